/*
 * Concrete binding for the start layout. The constructor maps the root ConstraintLayout and the
 * update button into a two-slot array, passes the button up to the parent, then schedules a
 * rebind. A rebind has no expressions to evaluate and only clears the dirty flags.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

/**
 * The layout declares no variables, so this binding only maps the update button.
 */
public class FragmentOtaUpdateChargerStartBindingImpl extends FragmentOtaUpdateChargerStartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, found by its layout tag; the views with ids follow in field order.
    sViewsWithIds.put(R.id.updateChargerOtaBtn, 1);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentOtaUpdateChargerStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: index 0 for the root and index 1 for the button registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentOtaUpdateChargerStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is watched, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tag was needed only to find slot 0 while mapping, so it is cleared afterwards.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every flag bit, narrowing the flags to the single
    // bit 0x1 and asking for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // There is no variable to store, so the value is dropped, and the result is true for every id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, so hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
