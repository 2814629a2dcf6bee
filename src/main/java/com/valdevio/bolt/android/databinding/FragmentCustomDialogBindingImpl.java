/*
 * Implements the custom-dialog binding. The constructor maps the layout's eight id'd views into an
 * array, passes them to the parent in field order and queues a first pass. Dirty flags guarded by
 * the object's lock record whether a pass is due. setVariable routes the callback id to
 * setCallback, and executeBindings only clears the flags.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.CustomDialogFragment;

public class FragmentCustomDialogBindingImpl extends FragmentCustomDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 follow the order of these entries; slot 0 is the root.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.icon_layout, 2);
    sViewsWithIds.put(R.id.dialog_icon, 3);
    sViewsWithIds.put(R.id.dialog_processing_icon, 4);
    sViewsWithIds.put(R.id.custom_dialog_title, 5);
    sViewsWithIds.put(R.id.custom_dialog_content, 6);
    sViewsWithIds.put(R.id.negative_btn, 7);
    sViewsWithIds.put(R.id.positive_btn, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentCustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order, so the slots read 1, 6, 5, 3, 4,
    // 2, 7, 8: content (6) comes before title (5), and icon_layout (2) comes after the two icons.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending pass, so hasPendingBindings stays true until
        // executeBindings resets the word to 0.
        mDirtyFlags = 0x2L;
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
    // Variable id 1 is the callback
    if (1 == variableId) {
      setCallback((CustomDialogFragment) variable);
    }
    else {
      // Any other id is reported with false, so the caller learns this binding has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable CustomDialogFragment Callback) {
    // Stores the reference only; executeBindings reads no variables, so no view changes and no
    // rebind is requested.
    this.mCallback = Callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so a pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
