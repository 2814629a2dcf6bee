/*
 * Holds typed references to sixteen views of the bottom_sheet_charger_details_header_booking
 * layout, found once at bind time so that later code reads fields instead of searching the view
 * tree. The two inflate methods build the layout and pass its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind walks the ids in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. Once an instance
 * exists none of its fields is null, and it holds no state beyond these view references.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsHeaderBookingBinding implements ViewBinding {
  /**
   * The layout root; it is kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargerInfoVehicleFourWheeler;

  @NonNull
  public final ImageView chargerInfoVehicleThreeWheeler;

  @NonNull
  public final ImageView chargerInfoVehicleTwoWheeler;

  /**
   * Typed as ShapeableImageView, so the view carrying this id must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView chargerKycIv;

  @NonNull
  public final FrameLayout chargerKycMain;

  @NonNull
  public final TextView chargerNetworkStatus;

  /**
   * Declared as AppCompatTextView rather than TextView, so, like chargerKycIv, it depends on the
   * layout declaring this id on a view of that exact kind.
   */
  @NonNull
  public final AppCompatTextView chargerRatingTv;

  @NonNull
  public final TextView chargerSocketType;

  @NonNull
  public final TextView chargerStationName;

  @NonNull
  public final ConstraintLayout networkContainer;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final ConstraintLayout socketContainer;

  @NonNull
  public final ImageView socketIcon;

  @NonNull
  public final ConstraintLayout vehicleContainer;

  @NonNull
  public final MaterialCardView vehicleContainerIcon;

  @NonNull
  public final TextView vehicleTypeStatus;

  /**
   * Called only from bind after all sixteen lookups succeed; its parameter order must match the
   * argument order of the return statement in bind, because several adjacent parameters share a
   * type and a swap would still compile.
   */
  private BottomSheetChargerDetailsHeaderBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargerInfoVehicleFourWheeler,
      @NonNull ImageView chargerInfoVehicleThreeWheeler,
      @NonNull ImageView chargerInfoVehicleTwoWheeler, @NonNull ShapeableImageView chargerKycIv,
      @NonNull FrameLayout chargerKycMain, @NonNull TextView chargerNetworkStatus,
      @NonNull AppCompatTextView chargerRatingTv, @NonNull TextView chargerSocketType,
      @NonNull TextView chargerStationName, @NonNull ConstraintLayout networkContainer,
      @NonNull ImageView networkIcon, @NonNull ConstraintLayout socketContainer,
      @NonNull ImageView socketIcon, @NonNull ConstraintLayout vehicleContainer,
      @NonNull MaterialCardView vehicleContainerIcon, @NonNull TextView vehicleTypeStatus) {
    this.rootView = rootView;
    this.chargerInfoVehicleFourWheeler = chargerInfoVehicleFourWheeler;
    this.chargerInfoVehicleThreeWheeler = chargerInfoVehicleThreeWheeler;
    this.chargerInfoVehicleTwoWheeler = chargerInfoVehicleTwoWheeler;
    this.chargerKycIv = chargerKycIv;
    this.chargerKycMain = chargerKycMain;
    this.chargerNetworkStatus = chargerNetworkStatus;
    this.chargerRatingTv = chargerRatingTv;
    this.chargerSocketType = chargerSocketType;
    this.chargerStationName = chargerStationName;
    this.networkContainer = networkContainer;
    this.networkIcon = networkIcon;
    this.socketContainer = socketContainer;
    this.socketIcon = socketIcon;
    this.vehicleContainer = vehicleContainer;
    this.vehicleContainerIcon = vehicleContainerIcon;
    this.vehicleTypeStatus = vehicleTypeStatus;
  }

  /**
   * Returns the root view that was passed to bind, cast once to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static BottomSheetChargerDetailsHeaderBookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that the inflater returns the layout root rather than parent.
   * parent is still passed so the root gets layout params suited to it. Attaching is done
   * afterwards by addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static BottomSheetChargerDetailsHeaderBookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_header_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsHeaderBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return below to the error path. Lookups after the first
    // missing view are never made.
    missingId: {
      id = R.id.charger_info_vehicle_four_wheeler;
      ImageView chargerInfoVehicleFourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoVehicleFourWheeler == null) {
        break missingId;
      }

      id = R.id.charger_info_vehicle_three_wheeler;
      ImageView chargerInfoVehicleThreeWheeler = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoVehicleThreeWheeler == null) {
        break missingId;
      }

      id = R.id.charger_info_vehicle_two_wheeler;
      ImageView chargerInfoVehicleTwoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoVehicleTwoWheeler == null) {
        break missingId;
      }

      id = R.id.charger_kyc_iv;
      ShapeableImageView chargerKycIv = ViewBindings.findChildViewById(rootView, id);
      if (chargerKycIv == null) {
        break missingId;
      }

      id = R.id.charger_kyc_main;
      FrameLayout chargerKycMain = ViewBindings.findChildViewById(rootView, id);
      if (chargerKycMain == null) {
        break missingId;
      }

      id = R.id.charger_network_status;
      TextView chargerNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (chargerNetworkStatus == null) {
        break missingId;
      }

      id = R.id.charger_rating_tv;
      AppCompatTextView chargerRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatingTv == null) {
        break missingId;
      }

      id = R.id.charger_socket_type;
      TextView chargerSocketType = ViewBindings.findChildViewById(rootView, id);
      if (chargerSocketType == null) {
        break missingId;
      }

      id = R.id.charger_station_name;
      TextView chargerStationName = ViewBindings.findChildViewById(rootView, id);
      if (chargerStationName == null) {
        break missingId;
      }

      id = R.id.network_container;
      ConstraintLayout networkContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkContainer == null) {
        break missingId;
      }

      id = R.id.network_icon;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.socket_container;
      ConstraintLayout socketContainer = ViewBindings.findChildViewById(rootView, id);
      if (socketContainer == null) {
        break missingId;
      }

      id = R.id.socket_icon;
      ImageView socketIcon = ViewBindings.findChildViewById(rootView, id);
      if (socketIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_container;
      ConstraintLayout vehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_container_icon;
      MaterialCardView vehicleContainerIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContainerIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_type_status;
      TextView vehicleTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeStatus == null) {
        break missingId;
      }

      // Reached only with all sixteen views found; the root cast assumes the layout root is a
      // ConstraintLayout.
      return new BottomSheetChargerDetailsHeaderBookingBinding((ConstraintLayout) rootView,
          chargerInfoVehicleFourWheeler, chargerInfoVehicleThreeWheeler, chargerInfoVehicleTwoWheeler,
          chargerKycIv, chargerKycMain, chargerNetworkStatus, chargerRatingTv, chargerSocketType,
          chargerStationName, networkContainer, networkIcon, socketContainer, socketIcon,
          vehicleContainer, vehicleContainerIcon, vehicleTypeStatus);
    }
    // Example: if socket_icon is missing, twelve lookups succeed and the thirteenth breaks out
    // with id equal to R.id.socket_icon, so the message names socket_icon even if
    // vehicle_container is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
