/*
 * Finds the dialog's views once, in the constructor, and passes them with their types to the base
 * binding. After that, only a dirty flag is kept: invalidateAll sets it and executeBindings clears
 * it, because no expression writes to any view.
 */
package com.selviLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviLix.android.R;

/**
 * The layout declares no variables, so this binding only maps its seven views.
 */
public class FragmentBoltChargerTypeFragmentDialogBindingImpl extends FragmentBoltChargerTypeFragmentDialogBinding {

  /**
   * Null, because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, found by its layout tag; the views with ids follow in field order.
    sViewsWithIds.put(R.id.bolt_charger_type_img, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.custom_dialog_content, 3);
    sViewsWithIds.put(R.id.custom_dialog_title, 4);
    sViewsWithIds.put(R.id.icon_layout, 5);
    sViewsWithIds.put(R.id.positive_btn, 6);
    sViewsWithIds.put(R.id.this_is_title, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBoltChargerTypeFragmentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root goes in slot 0 and the seven ids in slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentBoltChargerTypeFragmentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observable fields the base class watches. Each cast must match that
    // view's type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag, which was only needed so mapBindings could find the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, where DataBindingUtil.getBinding looks it up.
    setRootTag(root);
    // Starts with a pending bind, so executeBindings runs once before the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag; every invalidation just sets it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag means a pending bind; with no included bindings there is nothing else to
      // check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
