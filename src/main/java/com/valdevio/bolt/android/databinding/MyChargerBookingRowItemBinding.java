/*
 * Holds typed references to the root and forty-five views with ids in the
 * my_charger_booking_row_item layout. Their names cover charger and station details, billing rows,
 * booking id, date and time, a rating bar, feedback chips, help and locate actions, and a
 * not-synced notice. Every field is final and set once by the protected constructor, which a
 * subclass such as MyChargerBookingRowItemBindingImpl calls with views taken from the inflated
 * tree. The static inflate and bind overloads create or wrap that tree through ViewDataBinding and
 * supply DataBindingUtil.getDefaultComponent() when no component is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.SvgRatingBar;

@SuppressWarnings("unchecked")
public abstract class MyChargerBookingRowItemBinding extends ViewDataBinding {
  /**
   * Each field points at the view whose id is its snake-case form, so R.id.host_not_synced_layout
   * fills hostNotSyncedLayout. The one exception is myChargersBookingsListRowItem, the root.
   */
  @NonNull
  public final RelativeLayout hostNotSyncedLayout;

  @NonNull
  public final TextView myChargerBookingsChargerIdTitle;

  @NonNull
  public final LinearLayout myChargerBookingsCommModeIconLayout;

  @NonNull
  public final LinearLayout myChargerBookingsCommModeLevelTypeLayout;

  @NonNull
  public final TextView myChargerBookingsNotSyncedTitleTv;

  /**
   * Label, colon and value are separate TextViews here. The same pattern holds for the energy
   * billed, charging price, discount and earnings rows and the charger id row.
   */
  @NonNull
  public final TextView myChargersBookedVehicleColon;

  @NonNull
  public final TextView myChargersBookedVehicleName;

  @NonNull
  public final TextView myChargersBookedVehicleTitle;

  @NonNull
  public final TextView myChargersBookingEnergyBilled;

  @NonNull
  public final TextView myChargersBookingEnergyBilledColon;

  @NonNull
  public final TextView myChargersBookingEnergyBilledTitle;

  @NonNull
  public final TextView myChargersBookingsCancelledTag;

  @NonNull
  public final TextView myChargersBookingsChargerId;

  @NonNull
  public final TextView myChargersBookingsChargerIdColon;

  @NonNull
  public final TextView myChargersBookingsChargerName;

  @NonNull
  public final TextView myChargersBookingsChargingPrice;

  @NonNull
  public final TextView myChargersBookingsChargingPriceColon;

  @NonNull
  public final TextView myChargersBookingsChargingPriceTitle;

  @NonNull
  public final TextView myChargersBookingsDate;

  @NonNull
  public final TextView myChargersBookingsDiscount;

  @NonNull
  public final TextView myChargersBookingsDiscountColon;

  @NonNull
  public final TextView myChargersBookingsDiscountTitle;

  @NonNull
  public final TextView myChargersBookingsEarnings;

  @NonNull
  public final TextView myChargersBookingsEarningsColon;

  @NonNull
  public final TextView myChargersBookingsEarningsTitle;

  /**
   * Typed as a Material Components ChipGroup, the container that holds Chip children.
   */
  @NonNull
  public final ChipGroup myChargersBookingsFeedbackTagsChips;

  @NonNull
  public final LinearLayout myChargersBookingsHelpLocateButtonsLayout;

  @NonNull
  public final TextView myChargersBookingsId;

  @NonNull
  public final MaterialCardView myChargersBookingsIdDateTimeCard;

  /**
   * Filled from slot 0 of the Impl's array rather than by id, because it is the root of the
   * inflated tree and the same view that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView myChargersBookingsListRowItem;

  /**
   * The only MaterialButton in the binding; the need-help action beside it is typed as a plain
   * TextView.
   */
  @NonNull
  public final MaterialButton myChargersBookingsLocateChargerButton;

  @NonNull
  public final TextView myChargersBookingsNeedHelpButton;

  @NonNull
  public final TextView myChargersBookingsNotSyncedTv;

  @NonNull
  public final TextView myChargersBookingsPlatformFeeColon;

  /**
   * The platform fee row has three value views (strike, value and free), not the single value view
   * of the other rows.
   */
  @NonNull
  public final TextView myChargersBookingsPlatformFeeFree;

  @NonNull
  public final TextView myChargersBookingsPlatformFeeStrike;

  @NonNull
  public final TextView myChargersBookingsPlatformFeeTitle;

  @NonNull
  public final TextView myChargersBookingsPlatformFeeValue;

  /**
   * Uses the app's own SvgRatingBar from its utilities package, so inflating this layout needs
   * that class.
   */
  @NonNull
  public final SvgRatingBar myChargersBookingsRatingBar;

  @NonNull
  public final TextView myChargersBookingsStationAddress;

  @NonNull
  public final TextView myChargersBookingsTime;

  @NonNull
  public final TextView myChargersBookingsViewMore;

  @NonNull
  public final ImageView myChargersCommModeBluetoothIcon;

  @NonNull
  public final ImageView myChargersCommModeWifiIcon;

  @NonNull
  public final TextView myChargersLevelType;

  /**
   * Last by name, so it is also the last constructor parameter.
   */
  @NonNull
  public final ImageView scanToSyncIcon;

  /**
   * Parameters are sorted by field name, while the Impl's slot numbers follow a different order,
   * so the Impl passes each slot at the position of its name. For example, bindings[42] goes first
   * for hostNotSyncedLayout and bindings[45] goes last for scanToSyncIcon. Adding or removing a
   * view means changing the field, this list and the Impl's call together.
   */
  protected MyChargerBookingRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout hostNotSyncedLayout,
      TextView myChargerBookingsChargerIdTitle,
      LinearLayout myChargerBookingsCommModeIconLayout,
      LinearLayout myChargerBookingsCommModeLevelTypeLayout,
      TextView myChargerBookingsNotSyncedTitleTv, TextView myChargersBookedVehicleColon,
      TextView myChargersBookedVehicleName, TextView myChargersBookedVehicleTitle,
      TextView myChargersBookingEnergyBilled, TextView myChargersBookingEnergyBilledColon,
      TextView myChargersBookingEnergyBilledTitle, TextView myChargersBookingsCancelledTag,
      TextView myChargersBookingsChargerId, TextView myChargersBookingsChargerIdColon,
      TextView myChargersBookingsChargerName, TextView myChargersBookingsChargingPrice,
      TextView myChargersBookingsChargingPriceColon,
      TextView myChargersBookingsChargingPriceTitle, TextView myChargersBookingsDate,
      TextView myChargersBookingsDiscount, TextView myChargersBookingsDiscountColon,
      TextView myChargersBookingsDiscountTitle, TextView myChargersBookingsEarnings,
      TextView myChargersBookingsEarningsColon, TextView myChargersBookingsEarningsTitle,
      ChipGroup myChargersBookingsFeedbackTagsChips,
      LinearLayout myChargersBookingsHelpLocateButtonsLayout, TextView myChargersBookingsId,
      MaterialCardView myChargersBookingsIdDateTimeCard,
      MaterialCardView myChargersBookingsListRowItem,
      MaterialButton myChargersBookingsLocateChargerButton,
      TextView myChargersBookingsNeedHelpButton, TextView myChargersBookingsNotSyncedTv,
      TextView myChargersBookingsPlatformFeeColon,
      TextView myChargersBookingsPlatformFeeFree,
      TextView myChargersBookingsPlatformFeeStrike,
      TextView myChargersBookingsPlatformFeeTitle,
      TextView myChargersBookingsPlatformFeeValue, SvgRatingBar myChargersBookingsRatingBar,
      TextView myChargersBookingsStationAddress, TextView myChargersBookingsTime,
      TextView myChargersBookingsViewMore, ImageView myChargersCommModeBluetoothIcon,
      ImageView myChargersCommModeWifiIcon, TextView myChargersLevelType,
      ImageView scanToSyncIcon) {
    // The Impl passes 0 for _localFieldCount, which matches its onFieldChange, since that method
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.hostNotSyncedLayout = hostNotSyncedLayout;
    this.myChargerBookingsChargerIdTitle = myChargerBookingsChargerIdTitle;
    this.myChargerBookingsCommModeIconLayout = myChargerBookingsCommModeIconLayout;
    this.myChargerBookingsCommModeLevelTypeLayout = myChargerBookingsCommModeLevelTypeLayout;
    this.myChargerBookingsNotSyncedTitleTv = myChargerBookingsNotSyncedTitleTv;
    this.myChargersBookedVehicleColon = myChargersBookedVehicleColon;
    this.myChargersBookedVehicleName = myChargersBookedVehicleName;
    this.myChargersBookedVehicleTitle = myChargersBookedVehicleTitle;
    this.myChargersBookingEnergyBilled = myChargersBookingEnergyBilled;
    this.myChargersBookingEnergyBilledColon = myChargersBookingEnergyBilledColon;
    this.myChargersBookingEnergyBilledTitle = myChargersBookingEnergyBilledTitle;
    this.myChargersBookingsCancelledTag = myChargersBookingsCancelledTag;
    this.myChargersBookingsChargerId = myChargersBookingsChargerId;
    this.myChargersBookingsChargerIdColon = myChargersBookingsChargerIdColon;
    this.myChargersBookingsChargerName = myChargersBookingsChargerName;
    this.myChargersBookingsChargingPrice = myChargersBookingsChargingPrice;
    this.myChargersBookingsChargingPriceColon = myChargersBookingsChargingPriceColon;
    this.myChargersBookingsChargingPriceTitle = myChargersBookingsChargingPriceTitle;
    this.myChargersBookingsDate = myChargersBookingsDate;
    this.myChargersBookingsDiscount = myChargersBookingsDiscount;
    this.myChargersBookingsDiscountColon = myChargersBookingsDiscountColon;
    this.myChargersBookingsDiscountTitle = myChargersBookingsDiscountTitle;
    this.myChargersBookingsEarnings = myChargersBookingsEarnings;
    this.myChargersBookingsEarningsColon = myChargersBookingsEarningsColon;
    this.myChargersBookingsEarningsTitle = myChargersBookingsEarningsTitle;
    this.myChargersBookingsFeedbackTagsChips = myChargersBookingsFeedbackTagsChips;
    this.myChargersBookingsHelpLocateButtonsLayout = myChargersBookingsHelpLocateButtonsLayout;
    this.myChargersBookingsId = myChargersBookingsId;
    this.myChargersBookingsIdDateTimeCard = myChargersBookingsIdDateTimeCard;
    this.myChargersBookingsListRowItem = myChargersBookingsListRowItem;
    this.myChargersBookingsLocateChargerButton = myChargersBookingsLocateChargerButton;
    this.myChargersBookingsNeedHelpButton = myChargersBookingsNeedHelpButton;
    this.myChargersBookingsNotSyncedTv = myChargersBookingsNotSyncedTv;
    this.myChargersBookingsPlatformFeeColon = myChargersBookingsPlatformFeeColon;
    this.myChargersBookingsPlatformFeeFree = myChargersBookingsPlatformFeeFree;
    this.myChargersBookingsPlatformFeeStrike = myChargersBookingsPlatformFeeStrike;
    this.myChargersBookingsPlatformFeeTitle = myChargersBookingsPlatformFeeTitle;
    this.myChargersBookingsPlatformFeeValue = myChargersBookingsPlatformFeeValue;
    this.myChargersBookingsRatingBar = myChargersBookingsRatingBar;
    this.myChargersBookingsStationAddress = myChargersBookingsStationAddress;
    this.myChargersBookingsTime = myChargersBookingsTime;
    this.myChargersBookingsViewMore = myChargersBookingsViewMore;
    this.myChargersCommModeBluetoothIcon = myChargersCommModeBluetoothIcon;
    this.myChargersCommModeWifiIcon = myChargersCommModeWifiIcon;
    this.myChargersLevelType = myChargersLevelType;
    this.scanToSyncIcon = scanToSyncIcon;
  }

  @NonNull
  public static MyChargerBookingRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChargerBookingRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyChargerBookingRowItemBinding>inflateInternal(inflater, R.layout.my_charger_booking_row_item, null, false, component);
  }

  @NonNull
  public static MyChargerBookingRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect when parent is non-null; otherwise the root comes back
    // detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChargerBookingRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both parent-taking overloads end here, with the row item layout id fixed and the caller's
    // parent and attach choice passed through.
    return ViewDataBinding.<MyChargerBookingRowItemBinding>inflateInternal(inflater, R.layout.my_charger_booking_row_item, parent, attachToParent, component);
  }

  public static MyChargerBookingRowItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from my_charger_booking_row_item, giving typed access without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyChargerBookingRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup for this layout id yields a MyChargerBookingRowItemBinding.
    return (MyChargerBookingRowItemBinding)bind(component, view, R.layout.my_charger_booking_row_item);
  }
}
