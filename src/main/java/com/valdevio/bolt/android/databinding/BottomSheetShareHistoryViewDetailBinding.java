/*
 * Holds typed references to the views of the bottom_sheet_share_history_view_detail layout: text
 * views, two plain View fields and three MaterialButton instances, so callers can use them without
 * repeated id lookups. Either inflate overload inflates the layout and hands the root to bind, and
 * code that already has the inflated view can call bind directly. bind resolves each required id
 * in a fixed order. It then either builds an instance holding all of them or throws, naming the
 * first id it could not find. Instances never change after construction, and getRoot returns the
 * layout's top ConstraintLayout.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

/**
 * Every public field is non-null on a built instance, because bind throws before the constructor
 * runs if any lookup fails. The fields are final, so an instance stays tied to the one view tree
 * it was built from.
 */
public final class BottomSheetShareHistoryViewDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as ConstraintLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDesc;

  @NonNull
  public final TextView amountPaid;

  @NonNull
  public final TextView amountPaidDesc;

  @NonNull
  public final MaterialButton bookAgain;

  @NonNull
  public final TextView bookingBy;

  @NonNull
  public final TextView bookingByDesc;

  @NonNull
  public final TextView bookingId;

  @NonNull
  public final TextView bookingIdDesc;

  @NonNull
  public final TextView chargerId;

  @NonNull
  public final TextView chargerIdDesc;

  @NonNull
  public final TextView chargingTime;

  @NonNull
  public final TextView chargingTimeDesc;

  @NonNull
  public final TextView connector;

  @NonNull
  public final TextView connectorDesc;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTimeDesc;

  /**
   * divide and divide1 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final View divide1;

  @NonNull
  public final TextView energy;

  @NonNull
  public final TextView energyDesc;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView stationNameDesc;

  @NonNull
  public final MaterialButton syncBookingData;

  @NonNull
  public final MaterialButton syncBookingDataButton;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView vehicleNameDesc;

  /**
   * Private so that bind is the only way to get an instance, which ensures every argument was
   * actually found; each argument is stored unchanged.
   */
  private BottomSheetShareHistoryViewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView addressDesc, @NonNull TextView amountPaid,
      @NonNull TextView amountPaidDesc, @NonNull MaterialButton bookAgain,
      @NonNull TextView bookingBy, @NonNull TextView bookingByDesc, @NonNull TextView bookingId,
      @NonNull TextView bookingIdDesc, @NonNull TextView chargerId,
      @NonNull TextView chargerIdDesc, @NonNull TextView chargingTime,
      @NonNull TextView chargingTimeDesc, @NonNull TextView connector,
      @NonNull TextView connectorDesc, @NonNull TextView dateTime,
      @NonNull TextView dateTimeDesc, @NonNull View divide, @NonNull View divide1,
      @NonNull TextView energy, @NonNull TextView energyDesc, @NonNull TextView stationName,
      @NonNull TextView stationNameDesc, @NonNull MaterialButton syncBookingData,
      @NonNull MaterialButton syncBookingDataButton, @NonNull TextView vehicleName,
      @NonNull TextView vehicleNameDesc) {
    this.rootView = rootView;
    this.address = address;
    this.addressDesc = addressDesc;
    this.amountPaid = amountPaid;
    this.amountPaidDesc = amountPaidDesc;
    this.bookAgain = bookAgain;
    this.bookingBy = bookingBy;
    this.bookingByDesc = bookingByDesc;
    this.bookingId = bookingId;
    this.bookingIdDesc = bookingIdDesc;
    this.chargerId = chargerId;
    this.chargerIdDesc = chargerIdDesc;
    this.chargingTime = chargingTime;
    this.chargingTimeDesc = chargingTimeDesc;
    this.connector = connector;
    this.connectorDesc = connectorDesc;
    this.dateTime = dateTime;
    this.dateTimeDesc = dateTimeDesc;
    this.divide = divide;
    this.divide1 = divide1;
    this.energy = energy;
    this.energyDesc = energyDesc;
    this.stationName = stationName;
    this.stationNameDesc = stationNameDesc;
    this.syncBookingData = syncBookingData;
    this.syncBookingDataButton = syncBookingDataButton;
    this.vehicleName = vehicleName;
    this.vehicleNameDesc = vehicleNameDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareHistoryViewDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params on the XML root element are not resolved against any
    // container, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareHistoryViewDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_share_history_view_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if a lookup fails the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareHistoryViewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any null lookup breaks out to the throw after the block, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.address;
      // findChildViewById looks the id up inside rootView's hierarchy, and its generic result is
      // assigned without a check, so the view under this id must be a TextView or a
      // ClassCastException follows.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_desc;
      TextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      id = R.id.amount_paid;
      TextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }

      id = R.id.amount_paid_desc;
      TextView amountPaidDesc = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidDesc == null) {
        break missingId;
      }

      id = R.id.book_again;
      // Same pattern with MaterialButton as the expected type; the order of these checks decides
      // which id is reported when several are missing.
      MaterialButton bookAgain = ViewBindings.findChildViewById(rootView, id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.booking_by;
      TextView bookingBy = ViewBindings.findChildViewById(rootView, id);
      if (bookingBy == null) {
        break missingId;
      }

      id = R.id.booking_by_desc;
      TextView bookingByDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookingByDesc == null) {
        break missingId;
      }

      id = R.id.booking_id;
      TextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      id = R.id.booking_id_desc;
      TextView bookingIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookingIdDesc == null) {
        break missingId;
      }

      id = R.id.charger_id;
      TextView chargerId = ViewBindings.findChildViewById(rootView, id);
      if (chargerId == null) {
        break missingId;
      }

      id = R.id.charger_id_desc;
      TextView chargerIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdDesc == null) {
        break missingId;
      }

      id = R.id.charging_time;
      TextView chargingTime = ViewBindings.findChildViewById(rootView, id);
      if (chargingTime == null) {
        break missingId;
      }

      id = R.id.charging_time_desc;
      TextView chargingTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargingTimeDesc == null) {
        break missingId;
      }

      id = R.id.connector;
      TextView connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.connector_desc;
      TextView connectorDesc = ViewBindings.findChildViewById(rootView, id);
      if (connectorDesc == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.date_time_desc;
      TextView dateTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeDesc == null) {
        break missingId;
      }

      id = R.id.divide;
      // With plain View as the declared type, any view class under this id is accepted, so only
      // its presence is checked.
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.energy;
      TextView energy = ViewBindings.findChildViewById(rootView, id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.energy_desc;
      TextView energyDesc = ViewBindings.findChildViewById(rootView, id);
      if (energyDesc == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.station_name_desc;
      TextView stationNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (stationNameDesc == null) {
        break missingId;
      }

      id = R.id.sync_booking_data;
      MaterialButton syncBookingData = ViewBindings.findChildViewById(rootView, id);
      if (syncBookingData == null) {
        break missingId;
      }

      id = R.id.sync_booking_data_button;
      MaterialButton syncBookingDataButton = ViewBindings.findChildViewById(rootView, id);
      if (syncBookingDataButton == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicle_name_desc;
      TextView vehicleNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameDesc == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; it is reached only after every
      // lookup succeeded.
      return new BottomSheetShareHistoryViewDetailBinding((ConstraintLayout) rootView, address,
          addressDesc, amountPaid, amountPaidDesc, bookAgain, bookingBy, bookingByDesc, bookingId,
          bookingIdDesc, chargerId, chargerIdDesc, chargingTime, chargingTimeDesc, connector,
          connectorDesc, dateTime, dateTimeDesc, divide, divide1, energy, energyDesc, stationName,
          stationNameDesc, syncBookingData, syncBookingDataButton, vehicleName, vehicleNameDesc);
    }
    // id still holds the last id tried, which is the missing one. For example, if address is found
    // but address_desc is absent, the resource name ends in id/address_desc and no later id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
