/*
 * Gives typed access to the views of the active_booking_row_item layout, with one public final
 * field per view that has an id, so callers need no findViewById. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind, called with this layout's resource id.
 * The library then returns the concrete subclass, which locates the views and fills these fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(); the
 * deprecated ones take an explicit component. The fields are set once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built for.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

/**
 * Abstract so that only the subclass knows how the views were found. This class just stores the
 * references and offers the entry points for creating or attaching a binding.
 */
public abstract class ActiveBookingRowItemBinding extends ViewDataBinding {
  /**
   * Field names are camel-case forms of the layout ids, listed alphabetically. This is the same
   * order as the constructor's view parameters.
   */
  public final TextView activeBookingAmountValue;

  public final TextView activeBookingChargingBookingIdValue;

  public final TextView activeBookingChargingChargerId;

  public final TextView activeBookingChargingDateValue;

  public final TextView activeBookingChargingPriceColon;

  public final TextView activeBookingChargingPriceTitle;

  public final TextView activeBookingChargingPriceValue;

  public final TextView activeBookingChargingStationTitle;

  public final TextView activeBookingChargingStationValue;

  public final TextView activeBookingChargingTimeValue;

  public final TextView activeBookingChargingVehicleTypeValue;

  public final TextView activeBookingDiscountColon;

  public final TextView activeBookingDiscountTitle;

  public final TextView activeBookingDiscountValue;

  public final TextView activeBookingEnergyValue;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View activeBookingHorizontalDivider;

  public final MaterialCardView activeBookingIdDateTimeCard;

  /**
   * The one button in the row. This class attaches no listeners, so click handling is left to
   * whoever holds the binding.
   */
  public final MaterialButton activeBookingMonitorChargingButton;

  public final TextView activeBookingPlatformFeeColon;

  public final TextView activeBookingPlatformFeeFree;

  public final TextView activeBookingPlatformFeeStrike;

  public final TextView activeBookingPlatformFeeTitle;

  public final TextView activeBookingPlatformFeeValue;

  public final TextView chargerDetailsChargerIdColon;

  public final TextView chargerDetailsChargerIdTitle;

  public final TextView chargerDetailsEnergyColon;

  public final TextView chargerDetailsEnergyTitle;

  public final TextView chargerDetailsTotalAmountColon;

  public final TextView chargerDetailsTotalAmountTitle;

  public final TextView chargerDetailsVehicleColon;

  public final TextView chargerDetailsVehicleTitle;

  public final TextView chargerInfoChargerType;

  public final LinearLayout chargerModeIcons;

  public final LinearLayout chargerModeLayout;

  /**
   * Holds the layout's root view: the subclass passes bindings[0] here, which is the root the
   * binding was created from.
   */
  public final MaterialCardView materialCardView3;

  public final ImageView modeBluetoothLevel;

  public final ImageView modeWifiLevel;

  /**
   * Filled from slot 1 of the subclass's bindings array, the first entry in its id table.
   */
  public final ConstraintLayout usersActiveBookingCard;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   * The view parameters come in alphabetical order by field name, not in layout order. A subclass
   * must therefore pass each array slot to the matching parameter by name, because a wrong index
   * would store the wrong view in a field.
   */
  protected ActiveBookingRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeBookingAmountValue, TextView activeBookingChargingBookingIdValue,
      TextView activeBookingChargingChargerId, TextView activeBookingChargingDateValue,
      TextView activeBookingChargingPriceColon, TextView activeBookingChargingPriceTitle,
      TextView activeBookingChargingPriceValue, TextView activeBookingChargingStationTitle,
      TextView activeBookingChargingStationValue, TextView activeBookingChargingTimeValue,
      TextView activeBookingChargingVehicleTypeValue, TextView activeBookingDiscountColon,
      TextView activeBookingDiscountTitle, TextView activeBookingDiscountValue,
      TextView activeBookingEnergyValue, View activeBookingHorizontalDivider,
      MaterialCardView activeBookingIdDateTimeCard,
      MaterialButton activeBookingMonitorChargingButton, TextView activeBookingPlatformFeeColon,
      TextView activeBookingPlatformFeeFree, TextView activeBookingPlatformFeeStrike,
      TextView activeBookingPlatformFeeTitle, TextView activeBookingPlatformFeeValue,
      TextView chargerDetailsChargerIdColon, TextView chargerDetailsChargerIdTitle,
      TextView chargerDetailsEnergyColon, TextView chargerDetailsEnergyTitle,
      TextView chargerDetailsTotalAmountColon, TextView chargerDetailsTotalAmountTitle,
      TextView chargerDetailsVehicleColon, TextView chargerDetailsVehicleTitle,
      TextView chargerInfoChargerType, LinearLayout chargerModeIcons,
      LinearLayout chargerModeLayout, MaterialCardView materialCardView3,
      ImageView modeBluetoothLevel, ImageView modeWifiLevel,
      ConstraintLayout usersActiveBookingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBookingAmountValue = activeBookingAmountValue;
    this.activeBookingChargingBookingIdValue = activeBookingChargingBookingIdValue;
    this.activeBookingChargingChargerId = activeBookingChargingChargerId;
    this.activeBookingChargingDateValue = activeBookingChargingDateValue;
    this.activeBookingChargingPriceColon = activeBookingChargingPriceColon;
    this.activeBookingChargingPriceTitle = activeBookingChargingPriceTitle;
    this.activeBookingChargingPriceValue = activeBookingChargingPriceValue;
    this.activeBookingChargingStationTitle = activeBookingChargingStationTitle;
    this.activeBookingChargingStationValue = activeBookingChargingStationValue;
    this.activeBookingChargingTimeValue = activeBookingChargingTimeValue;
    this.activeBookingChargingVehicleTypeValue = activeBookingChargingVehicleTypeValue;
    this.activeBookingDiscountColon = activeBookingDiscountColon;
    this.activeBookingDiscountTitle = activeBookingDiscountTitle;
    this.activeBookingDiscountValue = activeBookingDiscountValue;
    this.activeBookingEnergyValue = activeBookingEnergyValue;
    this.activeBookingHorizontalDivider = activeBookingHorizontalDivider;
    this.activeBookingIdDateTimeCard = activeBookingIdDateTimeCard;
    this.activeBookingMonitorChargingButton = activeBookingMonitorChargingButton;
    this.activeBookingPlatformFeeColon = activeBookingPlatformFeeColon;
    this.activeBookingPlatformFeeFree = activeBookingPlatformFeeFree;
    this.activeBookingPlatformFeeStrike = activeBookingPlatformFeeStrike;
    this.activeBookingPlatformFeeTitle = activeBookingPlatformFeeTitle;
    this.activeBookingPlatformFeeValue = activeBookingPlatformFeeValue;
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
    this.materialCardView3 = materialCardView3;
    this.modeBluetoothLevel = modeBluetoothLevel;
    this.modeWifiLevel = modeWifiLevel;
    this.usersActiveBookingCard = usersActiveBookingCard;
  }

  /**
   * Most common entry point: it takes the default component from DataBindingUtil and delegates to
   * the four-argument overload.
   */
  public static ActiveBookingRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.active_booking_row_item against root. As with LayoutInflater, attachToRoot
   * false uses root only for layout params and does not add the view to it.
   */
  @Deprecated
  public static ActiveBookingRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActiveBookingRowItemBinding>inflateInternal(inflater, R.layout.active_booking_row_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent-based layout params until the
   * caller adds it somewhere.
   */
  public static ActiveBookingRowItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveBookingRowItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<ActiveBookingRowItemBinding>inflateInternal(inflater, R.layout.active_booking_row_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActiveBookingRowItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveBookingRowItemBinding bind(View view, Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // then cast to this type.
    return (ActiveBookingRowItemBinding)bind(component, view, R.layout.active_booking_row_item);
  }
}
