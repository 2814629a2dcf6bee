/*
 * Gives typed access to the views of the booking history row layout through the data binding
 * library. Each view arrives once through the constructor and is kept in a public final field, so
 * callers reach row widgets without findViewById. The static inflate overloads build a row from
 * R.layout.booking_history_list_row_item, and bind wraps a view already inflated from that layout.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated ones. The class is abstract: the generated Impl subclass supplies the views in
 * this constructor's parameter order and implements the rebinding hooks.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.SvgRatingBar;

public abstract class BookingHistoryListRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addReview;

  @NonNull
  public final LinearLayout bookingButtonLayout;

  @NonNull
  public final MaterialButton bookingGotoLocation;

  @NonNull
  public final TextView bookingHistoryAmountValue;

  @NonNull
  public final TextView bookingHistoryChargingBookingIdValue;

  @NonNull
  public final TextView bookingHistoryChargingChargerId;

  @NonNull
  public final TextView bookingHistoryChargingDateValue;

  /**
   * The price, platform fee and discount rows, like the charger details rows, each come as a
   * title, colon and value TextView trio. The Impl fills each trio from consecutive slots; for
   * example, price title is slot 20, colon 21 and value 22.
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
  public final TextView bookingHistoryChargingTimeValue;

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
  public final TextView bookingHistoryPlatformFeeColon;

  @NonNull
  public final TextView bookingHistoryPlatformFeeTitle;

  @NonNull
  public final TextView bookingHistoryPlatformFeeValue;

  @NonNull
  public final TextView bookingHistoryViewMore;

  @NonNull
  public final TextView cancelledBookings;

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

  @NonNull
  public final LinearLayout chargerModeIcons;

  @NonNull
  public final LinearLayout chargerModeLayout;

  @NonNull
  public final SvgRatingBar feedbackRating;

  @NonNull
  public final LinearLayout feedbackRatingLl;

  /**
   * The row's outermost view. The Impl passes binding slot 0, the inflated root, here and clears
   * its tag during setup, so this field and getRoot refer to the same card.
   */
  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final ImageView modeBluetoothLevel;

  @NonNull
  public final ImageView modeWifiLevel;

  @NonNull
  public final TextView needHelpButton;

  @NonNull
  public final RelativeLayout notSyncedLayout;

  @NonNull
  public final TextView notSyncedTitle;

  @NonNull
  public final TextView notSyncedTv;

  @NonNull
  public final View previousBookingHorizontalDivider;

  @NonNull
  public final LinearLayout ratingBarLayout;

  @NonNull
  public final ChipGroup reviewTagsChipGroup;

  @NonNull
  public final ImageView scanToSyncIcon;

  /**
   * A second MaterialCardView, distinct from the root card. It sits under the root in slot 32 of
   * the Impl's bindings array.
   */
  @NonNull
  public final MaterialCardView topRowItemLayout;

  @NonNull
  public final ConstraintLayout usersPreviousBookingCard;

  /**
   * Parameters follow alphabetical field order, and the Impl passes its cast binding slots
   * positionally. Adding, removing or reordering a parameter must be matched there, or views land
   * in the wrong fields or fail a cast with ClassCastException.
   */
  protected BookingHistoryListRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addReview, LinearLayout bookingButtonLayout, MaterialButton bookingGotoLocation,
      TextView bookingHistoryAmountValue, TextView bookingHistoryChargingBookingIdValue,
      TextView bookingHistoryChargingChargerId, TextView bookingHistoryChargingDateValue,
      TextView bookingHistoryChargingPriceColon, TextView bookingHistoryChargingPriceTitle,
      TextView bookingHistoryChargingPriceValue, TextView bookingHistoryChargingStationTitle,
      TextView bookingHistoryChargingStationValue, TextView bookingHistoryChargingTimeValue,
      TextView bookingHistoryChargingVehicleTypeValue, TextView bookingHistoryDiscountColon,
      TextView bookingHistoryDiscountTitle, TextView bookingHistoryDiscountValue,
      TextView bookingHistoryEnergyValue, TextView bookingHistoryPlatformFeeColon,
      TextView bookingHistoryPlatformFeeTitle, TextView bookingHistoryPlatformFeeValue,
      TextView bookingHistoryViewMore, TextView cancelledBookings, TextView chargerDetailsChargerIdColon,
      TextView chargerDetailsChargerIdTitle, TextView chargerDetailsEnergyColon, TextView chargerDetailsEnergyTitle,
      TextView chargerDetailsTotalAmountColon, TextView chargerDetailsTotalAmountTitle,
      TextView chargerDetailsVehicleColon, TextView chargerDetailsVehicleTitle, TextView chargerInfoChargerType,
      LinearLayout chargerModeIcons, LinearLayout chargerModeLayout, SvgRatingBar feedbackRating,
      LinearLayout feedbackRatingLl, MaterialCardView materialCardView3, ImageView modeBluetoothLevel,
      ImageView modeWifiLevel, TextView needHelpButton, RelativeLayout notSyncedLayout, TextView notSyncedTitle,
      TextView notSyncedTv, View previousBookingHorizontalDivider, LinearLayout ratingBarLayout,
      ChipGroup reviewTagsChipGroup, ImageView scanToSyncIcon, MaterialCardView topRowItemLayout,
      ConstraintLayout usersPreviousBookingCard) {
    // _localFieldCount is the number of observable fields the superclass tracks. The Impl passes
    // 0, which matches its onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.addReview = addReview;
    this.bookingButtonLayout = bookingButtonLayout;
    this.bookingGotoLocation = bookingGotoLocation;
    this.bookingHistoryAmountValue = bookingHistoryAmountValue;
    this.bookingHistoryChargingBookingIdValue = bookingHistoryChargingBookingIdValue;
    this.bookingHistoryChargingChargerId = bookingHistoryChargingChargerId;
    this.bookingHistoryChargingDateValue = bookingHistoryChargingDateValue;
    this.bookingHistoryChargingPriceColon = bookingHistoryChargingPriceColon;
    this.bookingHistoryChargingPriceTitle = bookingHistoryChargingPriceTitle;
    this.bookingHistoryChargingPriceValue = bookingHistoryChargingPriceValue;
    this.bookingHistoryChargingStationTitle = bookingHistoryChargingStationTitle;
    this.bookingHistoryChargingStationValue = bookingHistoryChargingStationValue;
    this.bookingHistoryChargingTimeValue = bookingHistoryChargingTimeValue;
    this.bookingHistoryChargingVehicleTypeValue = bookingHistoryChargingVehicleTypeValue;
    this.bookingHistoryDiscountColon = bookingHistoryDiscountColon;
    this.bookingHistoryDiscountTitle = bookingHistoryDiscountTitle;
    this.bookingHistoryDiscountValue = bookingHistoryDiscountValue;
    this.bookingHistoryEnergyValue = bookingHistoryEnergyValue;
    this.bookingHistoryPlatformFeeColon = bookingHistoryPlatformFeeColon;
    this.bookingHistoryPlatformFeeTitle = bookingHistoryPlatformFeeTitle;
    this.bookingHistoryPlatformFeeValue = bookingHistoryPlatformFeeValue;
    this.bookingHistoryViewMore = bookingHistoryViewMore;
    this.cancelledBookings = cancelledBookings;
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
    this.feedbackRating = feedbackRating;
    this.feedbackRatingLl = feedbackRatingLl;
    this.materialCardView3 = materialCardView3;
    this.modeBluetoothLevel = modeBluetoothLevel;
    this.modeWifiLevel = modeWifiLevel;
    this.needHelpButton = needHelpButton;
    this.notSyncedLayout = notSyncedLayout;
    this.notSyncedTitle = notSyncedTitle;
    this.notSyncedTv = notSyncedTv;
    this.previousBookingHorizontalDivider = previousBookingHorizontalDivider;
    this.ratingBarLayout = ratingBarLayout;
    this.reviewTagsChipGroup = reviewTagsChipGroup;
    this.scanToSyncIcon = scanToSyncIcon;
    this.topRowItemLayout = topRowItemLayout;
    this.usersPreviousBookingCard = usersPreviousBookingCard;
  }

  @NonNull
  public static BookingHistoryListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one was
    // set, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookingHistoryListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout through the data binding library and returns the
    // binding the library maps to that layout. A non-null root also supplies the row's layout
    // params, and with attachToRoot true the row is added to it.
    return ViewDataBinding.<BookingHistoryListRowItemBinding>inflateInternal(inflater, R.layout.booking_history_list_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingHistoryListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookingHistoryListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the row's root element are not turned into
    // layout params until the view is added somewhere.
    return ViewDataBinding.<BookingHistoryListRowItemBinding>inflateInternal(inflater, R.layout.booking_history_list_row_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from the row layout instead of inflating a new one.
   */
  public static BookingHistoryListRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingHistoryListRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind hands the view and layout id to the library. The cast holds only if the
    // view was inflated from booking_history_list_row_item, so that the returned binding is of
    // this type.
    return (BookingHistoryListRowItemBinding)bind(component, view, R.layout.booking_history_list_row_item);
  }
}
