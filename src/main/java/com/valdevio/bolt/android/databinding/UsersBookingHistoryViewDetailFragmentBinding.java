/*
 * Holds typed, final references to the views of the users_booking_history_view_detail_fragment
 * layout, so callers can reach those views without looking them up by id. The public entry points
 * are the static inflate and bind overloads. The short forms add the library's default binding
 * component and pass it to their deprecated counterparts. Those counterparts hand the layout
 * resource to ViewDataBinding, which inflates or binds the layout and returns the concrete
 * binding. The protected constructor receives views that have already been located and stores each
 * one once, so a field keeps the same view for the life of the binding.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.SvgRatingBar;

/**
 * Abstract so that a layout-specific subclass supplies the located views, while callers can hold
 * and pass around this type alone.
 */
public abstract class UsersBookingHistoryViewDetailFragmentBinding extends ViewDataBinding {
  /**
   * Fields are declared in the case-sensitive alphabetical order of their names, and the
   * constructor takes its view parameters in that same order. A subclass that passes views out of
   * order puts the wrong view into a field, or fails on a cast.
   */
  @NonNull
  public final MaterialCardView amountDetailsCardview;

  @NonNull
  public final AppBarLayout bookDetailsAppBarLayout;

  @NonNull
  public final TextView bookingBookingDateTimeValue;

  @NonNull
  public final TextView bookingBookingTotalTimeValue;

  @NonNull
  public final TextView bookingDetailsSyncToGenerateBillTv;

  @NonNull
  public final MaterialToolbar bookingDetailsToolbar;

  @NonNull
  public final TextView bookingHistoryAmountValue;

  @NonNull
  public final TextView bookingHistoryChargingChargerId;

  /**
   * The charging price, platform fee and discount rows are each held as three separate views
   * (title, colon and value), so each part of a row can be changed on its own.
   */
  @NonNull
  public final TextView bookingHistoryChargingPriceColon;

  @NonNull
  public final TextView bookingHistoryChargingPriceTitle;

  @NonNull
  public final TextView bookingHistoryChargingPriceValue;

  @NonNull
  public final TextView bookingHistoryChargingStationTitle;

  @NonNull
  public final TextView bookingHistoryChargingStationValue;

  @NonNull
  public final TextView bookingHistoryChargingVehicleTypeValue;

  @NonNull
  public final TextView bookingHistoryDiscountColon;

  @NonNull
  public final TextView bookingHistoryDiscountTitle;

  @NonNull
  public final TextView bookingHistoryDiscountValue;

  @NonNull
  public final TextView bookingHistoryEnergyValue;

  @NonNull
  public final TextView bookingHistoryPaymentDateValue;

  @NonNull
  public final TextView bookingHistoryPaymentValue;

  @NonNull
  public final TextView bookingHistoryPlatformFeeColon;

  @NonNull
  public final TextView bookingHistoryPlatformFeeTitle;

  @NonNull
  public final TextView bookingHistoryPlatformFeeValue;

  @NonNull
  public final TextView cancelledStatusTextView;

  @NonNull
  public final TextView chargerDetailsBookingDateTimeColon;

  @NonNull
  public final TextView chargerDetailsBookingDateTimeTitle;

  @NonNull
  public final TextView chargerDetailsChargerIdColon;

  @NonNull
  public final TextView chargerDetailsChargerIdTitle;

  @NonNull
  public final TextView chargerDetailsEnergyColon;

  @NonNull
  public final TextView chargerDetailsEnergyTitle;

  @NonNull
  public final TextView chargerDetailsTotalAmountColon;

  @NonNull
  public final TextView chargerDetailsTotalAmountTitle;

  @NonNull
  public final TextView chargerDetailsVehicleColon;

  @NonNull
  public final TextView chargerDetailsVehicleTitle;

  @NonNull
  public final TextView chargerInfoChargerType;

  /**
   * chargerModeLayout and chargerModeIcons are separate LinearLayout references, so the outer
   * group and the inner icon row can be handled independently.
   */
  @NonNull
  public final LinearLayout chargerModeIcons;

  @NonNull
  public final LinearLayout chargerModeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView downloadInvoice;

  @NonNull
  public final ChipGroup feedbackChipGroup;

  /**
   * Held by its concrete SvgRatingBar type rather than a base view class, so that class's own
   * methods can be called without a cast.
   */
  @NonNull
  public final SvgRatingBar feedbackRating;

  @NonNull
  public final TextView feedbackType;

  /**
   * Held as ImageView so the image shown can be changed directly through the field.
   */
  @NonNull
  public final ImageView modeBluetoothLevel;

  @NonNull
  public final ImageView modeWifiLevel;

  @NonNull
  public final LinearLayout myReviewLayout;

  @NonNull
  public final LinearLayout paymentCompleteLayout;

  @NonNull
  public final LinearLayout paymentPendingLayout;

  @NonNull
  public final MaterialCardView paymentStatusCardView;

  @NonNull
  public final MaterialButton syncData;

  @NonNull
  public final LinearLayout syncInfoLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * totalAmountDivider and viewToHoldCardBottom are typed only as View, so only base View
   * operations such as visibility or layout params are available through them.
   */
  @NonNull
  public final View totalAmountDivider;

  @NonNull
  public final View viewToHoldCardBottom;

  /**
   * The first three arguments go straight to ViewDataBinding: the binding component, the root view
   * and the number of observed local fields. One view per field then follows, in field order.
   * Protected, so only a subclass that has already found the views can create the binding.
   */
  protected UsersBookingHistoryViewDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView amountDetailsCardview,
      AppBarLayout bookDetailsAppBarLayout, TextView bookingBookingDateTimeValue,
      TextView bookingBookingTotalTimeValue, TextView bookingDetailsSyncToGenerateBillTv,
      MaterialToolbar bookingDetailsToolbar, TextView bookingHistoryAmountValue,
      TextView bookingHistoryChargingChargerId, TextView bookingHistoryChargingPriceColon,
      TextView bookingHistoryChargingPriceTitle, TextView bookingHistoryChargingPriceValue,
      TextView bookingHistoryChargingStationTitle, TextView bookingHistoryChargingStationValue,
      TextView bookingHistoryChargingVehicleTypeValue, TextView bookingHistoryDiscountColon,
      TextView bookingHistoryDiscountTitle, TextView bookingHistoryDiscountValue,
      TextView bookingHistoryEnergyValue, TextView bookingHistoryPaymentDateValue,
      TextView bookingHistoryPaymentValue, TextView bookingHistoryPlatformFeeColon,
      TextView bookingHistoryPlatformFeeTitle, TextView bookingHistoryPlatformFeeValue,
      TextView cancelledStatusTextView, TextView chargerDetailsBookingDateTimeColon,
      TextView chargerDetailsBookingDateTimeTitle, TextView chargerDetailsChargerIdColon,
      TextView chargerDetailsChargerIdTitle, TextView chargerDetailsEnergyColon,
      TextView chargerDetailsEnergyTitle, TextView chargerDetailsTotalAmountColon,
      TextView chargerDetailsTotalAmountTitle, TextView chargerDetailsVehicleColon,
      TextView chargerDetailsVehicleTitle, TextView chargerInfoChargerType,
      LinearLayout chargerModeIcons, LinearLayout chargerModeLayout,
      ConstraintLayout constraintLayout2, TextView downloadInvoice, ChipGroup feedbackChipGroup,
      SvgRatingBar feedbackRating, TextView feedbackType, ImageView modeBluetoothLevel,
      ImageView modeWifiLevel, LinearLayout myReviewLayout, LinearLayout paymentCompleteLayout,
      LinearLayout paymentPendingLayout, MaterialCardView paymentStatusCardView,
      MaterialButton syncData, LinearLayout syncInfoLayout, TextView toolbarTitle,
      View totalAmountDivider, View viewToHoldCardBottom) {
    // Must run before any field is assigned, because Java requires the super call first.
    // ViewDataBinding keeps the root and uses _localFieldCount to size its per-field observer
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // Every parameter is copied as given, with no checks, so the non-null promise on each field
    // rests on the caller.
    this.amountDetailsCardview = amountDetailsCardview;
    this.bookDetailsAppBarLayout = bookDetailsAppBarLayout;
    this.bookingBookingDateTimeValue = bookingBookingDateTimeValue;
    this.bookingBookingTotalTimeValue = bookingBookingTotalTimeValue;
    this.bookingDetailsSyncToGenerateBillTv = bookingDetailsSyncToGenerateBillTv;
    this.bookingDetailsToolbar = bookingDetailsToolbar;
    this.bookingHistoryAmountValue = bookingHistoryAmountValue;
    this.bookingHistoryChargingChargerId = bookingHistoryChargingChargerId;
    this.bookingHistoryChargingPriceColon = bookingHistoryChargingPriceColon;
    this.bookingHistoryChargingPriceTitle = bookingHistoryChargingPriceTitle;
    this.bookingHistoryChargingPriceValue = bookingHistoryChargingPriceValue;
    this.bookingHistoryChargingStationTitle = bookingHistoryChargingStationTitle;
    this.bookingHistoryChargingStationValue = bookingHistoryChargingStationValue;
    this.bookingHistoryChargingVehicleTypeValue = bookingHistoryChargingVehicleTypeValue;
    this.bookingHistoryDiscountColon = bookingHistoryDiscountColon;
    this.bookingHistoryDiscountTitle = bookingHistoryDiscountTitle;
    this.bookingHistoryDiscountValue = bookingHistoryDiscountValue;
    this.bookingHistoryEnergyValue = bookingHistoryEnergyValue;
    this.bookingHistoryPaymentDateValue = bookingHistoryPaymentDateValue;
    this.bookingHistoryPaymentValue = bookingHistoryPaymentValue;
    this.bookingHistoryPlatformFeeColon = bookingHistoryPlatformFeeColon;
    this.bookingHistoryPlatformFeeTitle = bookingHistoryPlatformFeeTitle;
    this.bookingHistoryPlatformFeeValue = bookingHistoryPlatformFeeValue;
    this.cancelledStatusTextView = cancelledStatusTextView;
    this.chargerDetailsBookingDateTimeColon = chargerDetailsBookingDateTimeColon;
    this.chargerDetailsBookingDateTimeTitle = chargerDetailsBookingDateTimeTitle;
    this.chargerDetailsChargerIdColon = chargerDetailsChargerIdColon;
    this.chargerDetailsChargerIdTitle = chargerDetailsChargerIdTitle;
    this.chargerDetailsEnergyColon = chargerDetailsEnergyColon;
    this.chargerDetailsEnergyTitle = chargerDetailsEnergyTitle;
    this.chargerDetailsTotalAmountColon = chargerDetailsTotalAmountColon;
    this.chargerDetailsTotalAmountTitle = chargerDetailsTotalAmountTitle;
    this.chargerDetailsVehicleColon = chargerDetailsVehicleColon;
    this.chargerDetailsVehicleTitle = chargerDetailsVehicleTitle;
    this.chargerInfoChargerType = chargerInfoChargerType;
    this.chargerModeIcons = chargerModeIcons;
    this.chargerModeLayout = chargerModeLayout;
    this.constraintLayout2 = constraintLayout2;
    this.downloadInvoice = downloadInvoice;
    this.feedbackChipGroup = feedbackChipGroup;
    this.feedbackRating = feedbackRating;
    this.feedbackType = feedbackType;
    this.modeBluetoothLevel = modeBluetoothLevel;
    this.modeWifiLevel = modeWifiLevel;
    this.myReviewLayout = myReviewLayout;
    this.paymentCompleteLayout = paymentCompleteLayout;
    this.paymentPendingLayout = paymentPendingLayout;
    this.paymentStatusCardView = paymentStatusCardView;
    this.syncData = syncData;
    this.syncInfoLayout = syncInfoLayout;
    this.toolbarTitle = toolbarTitle;
    this.totalAmountDivider = totalAmountDivider;
    this.viewToHoldCardBottom = viewToHoldCardBottom;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view and
   * does not receive it as a child. This follows the usual LayoutInflater rules.
   */
  @NonNull
  public static UsersBookingHistoryViewDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so that every inflation with a parent goes through one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is used.
   */
  @Deprecated
  @NonNull
  public static UsersBookingHistoryViewDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. The type argument
    // makes the result this abstract type, whatever concrete subclass the library builds.
    return ViewDataBinding.<UsersBookingHistoryViewDetailFragmentBinding>inflateInternal(inflater, R.layout.users_booking_history_view_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UsersBookingHistoryViewDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root view
    // has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if no DataBindingComponent is used.
   */
  @Deprecated
  @NonNull
  public static UsersBookingHistoryViewDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve the root element's layout attributes, so
    // whoever later adds the root to a container must supply its layout parameters.
    return ViewDataBinding.<UsersBookingHistoryViewDetailFragmentBinding>inflateInternal(inflater, R.layout.users_booking_history_view_detail_fragment, null, false, component);
  }

  public static UsersBookingHistoryViewDetailFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component, as the parameterless inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if no DataBindingComponent is used.
   */
  @Deprecated
  public static UsersBookingHistoryViewDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited three-argument bind resolves the binding for this layout id and the given view
    // and returns it as a plain ViewDataBinding, hence the cast. A view from a different layout
    // makes that cast fail.
    return (UsersBookingHistoryViewDetailFragmentBinding)bind(component, view, R.layout.users_booking_history_view_detail_fragment);
  }
}
