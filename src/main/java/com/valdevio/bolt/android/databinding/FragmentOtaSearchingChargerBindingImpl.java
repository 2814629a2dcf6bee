/*
 * Binds the OTA charger search fragment's layout. mapBindings fills a six-slot array, with the
 * root at 0 and the five ids at the numbers set in sViewsWithIds. The private constructor then
 * casts slots 1 to 5 into the parent's view fields. The fragment is accepted as variable 1,
 * through setVariable or setCallback, and held in mCallback. The dirty word starts as all ones, is
 * set to 0x2 by invalidateAll and cleared by executeBindings, which writes nothing to the views.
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
 * Maps the five views of fragment_ota_searching_charger; the callback is stored but no expression
 * reads it.
 */
public class FragmentOtaSearchingChargerBindingImpl extends FragmentOtaSearchingChargerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, found by its layout tag; the views with ids follow in field order.
    sViewsWithIds.put(R.id.desc, 1);
    sViewsWithIds.put(R.id.searching, 2);
    sViewsWithIds.put(R.id.share_image, 3);
    sViewsWithIds.put(R.id.timeout_searching_charging, 4);
    sViewsWithIds.put(R.id.view, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentOtaSearchingChargerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: slot 0 for the root and 1 to 5 for the ids put in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentOtaSearchingChargerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types in the layout: slot 5, R.id.view, must be a
    // ShapeableImageView and slot 3 an ImageView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ends with one pass pending, so hasPendingBindings is true until executeBindings clears the
    // word.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 1 is the id of the "callback" variable.
    if (1 == variableId) {
      // The cast throws ClassCastException for any other object type; null is stored as is.
      setCallback((com.valdevio.bolt.android.ui.fragments.SearchingChargerForOtaFragment) variable);
    }
    else {
      // Unknown ids return false so the caller knows the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.SearchingChargerForOtaFragment Callback) {
    // executeBindings reads no variable, so storing the field is all there is to do.
    this.mCallback = Callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the constructor passes a count of 0, so no change is ever
    // handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
