/*
 * Supplies the concrete binding for the booking-confirmation layout. Its constructor maps the
 * layout's views that have ids into an array, passes them to the parent class and queues a first
 * binding pass. State is one dirty-flag word guarded by the object's lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.ConfirmBookingFragment;

public class FragmentConfirmBookingBindingImpl extends FragmentConfirmBookingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
    // sucess_img lands at 1 and sucess_booking_title at 2, matching the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.sucess_img, 1);
    sViewsWithIds.put(R.id.sucess_booking_title, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentConfirmBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentConfirmBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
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
      setCallback((ConfirmBookingFragment) variable);
    }
    else {
      // Any other id is reported with false, so the caller learns this binding has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable ConfirmBookingFragment Callback) {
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
