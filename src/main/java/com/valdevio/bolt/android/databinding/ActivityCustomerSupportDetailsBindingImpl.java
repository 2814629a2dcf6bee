/*
 * Fills the support screen binding's seven view fields from one bindings array and tracks a single
 * dirty bit. mapBindings walks the root's view tree and places each view at the slot number given
 * in sViewsWithIds. The private constructor casts slots 1 to 7 into the parent's fields and keeps
 * slot 0, the root ConstraintLayout, for itself. invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear that bit, as no expression writes to any view.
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
 * The layout declares no variables, so this binding only maps its seven views.
 */
public class ActivityCustomerSupportDetailsBindingImpl extends ActivityCustomerSupportDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, found by its layout tag; the views with ids follow in field order.
    sViewsWithIds.put(R.id.bolt_customer_support_email_image_view, 1);
    sViewsWithIds.put(R.id.bolt_customer_support_email_value_text_view, 2);
    sViewsWithIds.put(R.id.bolt_customer_support_phone_image_view, 3);
    sViewsWithIds.put(R.id.bolt_customer_support_phone_text_view, 4);
    sViewsWithIds.put(R.id.bolt_customer_support_whatsapp_image_view, 5);
    sViewsWithIds.put(R.id.btn_raise_ticket, 6);
    sViewsWithIds.put(R.id.customer_support_details_toolbar_layout, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCustomerSupportDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots are the root plus the seven ids in the table, so each array index matches the number
    // put above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityCustomerSupportDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout. Slot 6 is btn_raise_ticket, so that view
    // must be a MaterialButton or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaving the constructor with bit 0x1 set marks one pass as pending.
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
    // Every variable id is accepted and ignored, as there is no variable field to hold it.
    return variableSet;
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
      // Clearing the bit is all the pass does; hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
