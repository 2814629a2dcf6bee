/*
 * Gives code typed access to the four views of the coupon-selection bottom sheet and to one
 * bindable callback variable, and creates the binding either by inflating that layout or by
 * wrapping a view already inflated from it. Every factory ends in ViewDataBinding with
 * R.layout.bottomsheet_select_coupon_code. The overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads. The concrete
 * subclass supplies the views through the protected constructor and implements setCallback, so
 * getCallback returns whatever that subclass last stored in mCallback.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetCouponCodeFragment;

public abstract class BottomsheetSelectCouponCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponListView;

  @NonNull
  public final TextView noCoupons;

  @NonNull
  public final TextView selectCouponTitle;

  @NonNull
  public final TextView selectCouponTitleDesc;

  @Bindable
  protected BottomSheetCouponCodeFragment mCallback;

  /**
   * The subclass passes the views it located, and each is stored once in a final field.
   */
  protected BottomsheetSelectCouponCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView couponListView, TextView noCoupons,
      TextView selectCouponTitle, TextView selectCouponTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListView = couponListView;
    this.noCoupons = noCoupons;
    this.selectCouponTitle = selectCouponTitle;
    this.selectCouponTitleDesc = selectCouponTitleDesc;
  }

  /**
   * Only the subclass writes mCallback; this base class only reads it.
   */
  public abstract void setCallback(@Nullable BottomSheetCouponCodeFragment callback);

  @Nullable
  public BottomSheetCouponCodeFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static BottomsheetSelectCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload that supplies the default binding component and keeps attachToRoot as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetSelectCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the coupon layout into root, attaching it when attachToRoot is
    // true, and returns the binding created for the inflated tree.
    return ViewDataBinding.<BottomsheetSelectCouponCodeBinding>inflateInternal(inflater, R.layout.bottomsheet_select_coupon_code, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSelectCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes to the overload that never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetSelectCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated tree is returned detached from any parent.
    return ViewDataBinding.<BottomsheetSelectCouponCodeBinding>inflateInternal(inflater, R.layout.bottomsheet_select_coupon_code, null, false, component);
  }

  public static BottomsheetSelectCouponCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSelectCouponCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for a view inflated from this layout; the cast
    // throws ClassCastException if the result is another binding type.
    return (BottomsheetSelectCouponCodeBinding)bind(component, view, R.layout.bottomsheet_select_coupon_code);
  }
}
