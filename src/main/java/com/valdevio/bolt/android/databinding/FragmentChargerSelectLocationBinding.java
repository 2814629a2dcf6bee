/*
 * Binds the fragment_charger_select_location layout: a MapView, marker images, the my-location and
 * selected-location texts, a bottom bar and a button for entering a full address. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds the ten child views in
 * order and returns a binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class FragmentChargerSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomAddressFetchBar;

  @NonNull
  public final MaterialButton enterFullAddressBtn;

  @NonNull
  public final ImageView imMarkerCharger;

  @NonNull
  public final ImageView imgCircleMyLocation;

  /**
   * A Google Maps MapView; its owner has to forward lifecycle calls such as onCreate and onResume
   * to it for the map to render, and this binding does not do that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView myLocationAddress;

  @NonNull
  public final TextView myLocationBtn;

  @NonNull
  public final TextView myLocationTitle;

  @NonNull
  public final TextView selectLocationAddress;

  @NonNull
  public final TextView selectLocationTitle;

  /**
   * Private; only bind calls it, once all ten views are known to be non-null.
   */
  private FragmentChargerSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomAddressFetchBar, @NonNull MaterialButton enterFullAddressBtn,
      @NonNull ImageView imMarkerCharger, @NonNull ImageView imgCircleMyLocation,
      @NonNull MapView mapView, @NonNull TextView myLocationAddress,
      @NonNull TextView myLocationBtn, @NonNull TextView myLocationTitle,
      @NonNull TextView selectLocationAddress, @NonNull TextView selectLocationTitle) {
    this.rootView = rootView;
    this.bottomAddressFetchBar = bottomAddressFetchBar;
    this.enterFullAddressBtn = enterFullAddressBtn;
    this.imMarkerCharger = imMarkerCharger;
    this.imgCircleMyLocation = imgCircleMyLocation;
    this.mapView = mapView;
    this.myLocationAddress = myLocationAddress;
    this.myLocationBtn = myLocationBtn;
    this.myLocationTitle = myLocationTitle;
    this.selectLocationAddress = selectLocationAddress;
    this.selectLocationTitle = selectLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller then adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root that bind
    // expects instead of parent.
    View root = inflater.inflate(R.layout.fragment_charger_select_location, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerSelectLocationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_address_fetch_bar;
      // A view found with this id but of another class fails this cast instead of counting as
      // absent.
      ConstraintLayout bottomAddressFetchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressFetchBar == null) {
        break missingId;
      }

      id = R.id.enter_full_address_btn;
      MaterialButton enterFullAddressBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (enterFullAddressBtn == null) {
        break missingId;
      }

      id = R.id.im_marker_charger;
      ImageView imMarkerCharger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imMarkerCharger == null) {
        break missingId;
      }

      id = R.id.img_circle_my_location;
      ImageView imgCircleMyLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCircleMyLocation == null) {
        break missingId;
      }

      // Example: with mapView absent, four lookups succeed, this one returns null, and the break
      // leaves id at R.id.mapView.
      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.my_location_address;
      TextView myLocationAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myLocationAddress == null) {
        break missingId;
      }

      id = R.id.my_location_btn;
      TextView myLocationBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myLocationBtn == null) {
        break missingId;
      }

      id = R.id.my_location_title;
      TextView myLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myLocationTitle == null) {
        break missingId;
      }

      id = R.id.select_location_address;
      TextView selectLocationAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectLocationAddress == null) {
        break missingId;
      }

      id = R.id.select_location_title;
      TextView selectLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectLocationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every child
      // was found.
      return new FragmentChargerSelectLocationBinding((ConstraintLayout) rootView,
          bottomAddressFetchBar, enterFullAddressBtn, imMarkerCharger, imgCircleMyLocation, mapView,
          myLocationAddress, myLocationBtn, myLocationTitle, selectLocationAddress,
          selectLocationTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
