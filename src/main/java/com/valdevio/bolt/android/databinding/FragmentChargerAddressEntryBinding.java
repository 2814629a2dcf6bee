/*
 * Finds and holds the views of the charger address-entry layout: text views, edit fields,
 * text-input boxes, cards, buttons and a Google Maps MapView. inflate builds the view tree from
 * R.layout.fragment_charger_address_entry and passes its root to bind, which looks up each
 * required child by ID in a fixed order and stops at the first one missing. Only when all 29
 * lookups succeed does bind call the private constructor, which copies each view into a public
 * final field, while the root stays private behind getRoot.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

/**
 * Implements ViewBinding so callers reach the root through getRoot; every view field is set once
 * at construction and never reassigned.
 */
public final class FragmentChargerAddressEntryBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressDetailsTitle;

  @NonNull
  public final ConstraintLayout addressEntryView;

  @NonNull
  public final ConstraintLayout bottomAddressFetchBar;

  @NonNull
  public final TextView changeAddressTv;

  @NonNull
  public final MaterialCardView chargerAddressPairedStatusCard;

  @NonNull
  public final ImageView chargerDetailsBleStatusIv;

  @NonNull
  public final TextView chargerDetailsBleStatusTv;

  @NonNull
  public final MaterialButton editAddressDetails;

  @NonNull
  public final CardView editBtnCardView;

  @NonNull
  public final TextInputLayout houseNameOutlineBox;

  @NonNull
  public final ImageView imMarkerCharger;

  @NonNull
  public final ImageView imgCircleMyLocation;

  @NonNull
  public final ImageView imgCircleMyLocationMap;

  @NonNull
  public final EditText landMarkEt;

  @NonNull
  public final TextInputLayout landMarkOutlineBox;

  @NonNull
  public final TextView landMarkTitle;

  /**
   * Only the reference is held; the Maps SDK expects the owner of a MapView to forward its
   * lifecycle calls, and this class does not do that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout mapViewLayout;

  @NonNull
  public final TextView myLocationAddress;

  @NonNull
  public final TextView myLocationAddressMap;

  @NonNull
  public final TextView myLocationBtn;

  @NonNull
  public final TextView myLocationTitle;

  @NonNull
  public final TextView myLocationTitleMap;

  @NonNull
  public final EditText plotNumberEditText;

  @NonNull
  public final MaterialButton saveMapLocationBtn;

  @NonNull
  public final TextView selectLocationAddress;

  @NonNull
  public final TextView selectLocationTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialButton undoAddressDetails;

  private FragmentChargerAddressEntryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressDetailsTitle, @NonNull ConstraintLayout addressEntryView,
      @NonNull ConstraintLayout bottomAddressFetchBar, @NonNull TextView changeAddressTv,
      @NonNull MaterialCardView chargerAddressPairedStatusCard,
      @NonNull ImageView chargerDetailsBleStatusIv, @NonNull TextView chargerDetailsBleStatusTv,
      @NonNull MaterialButton editAddressDetails, @NonNull CardView editBtnCardView,
      @NonNull TextInputLayout houseNameOutlineBox, @NonNull ImageView imMarkerCharger,
      @NonNull ImageView imgCircleMyLocation, @NonNull ImageView imgCircleMyLocationMap,
      @NonNull EditText landMarkEt, @NonNull TextInputLayout landMarkOutlineBox,
      @NonNull TextView landMarkTitle, @NonNull MapView mapView,
      @NonNull ConstraintLayout mapViewLayout, @NonNull TextView myLocationAddress,
      @NonNull TextView myLocationAddressMap, @NonNull TextView myLocationBtn,
      @NonNull TextView myLocationTitle, @NonNull TextView myLocationTitleMap,
      @NonNull EditText plotNumberEditText, @NonNull MaterialButton saveMapLocationBtn,
      @NonNull TextView selectLocationAddress, @NonNull TextView selectLocationTitle,
      @NonNull TextView textView2, @NonNull MaterialButton undoAddressDetails) {
    this.rootView = rootView;
    this.addressDetailsTitle = addressDetailsTitle;
    this.addressEntryView = addressEntryView;
    this.bottomAddressFetchBar = bottomAddressFetchBar;
    this.changeAddressTv = changeAddressTv;
    this.chargerAddressPairedStatusCard = chargerAddressPairedStatusCard;
    this.chargerDetailsBleStatusIv = chargerDetailsBleStatusIv;
    this.chargerDetailsBleStatusTv = chargerDetailsBleStatusTv;
    this.editAddressDetails = editAddressDetails;
    this.editBtnCardView = editBtnCardView;
    this.houseNameOutlineBox = houseNameOutlineBox;
    this.imMarkerCharger = imMarkerCharger;
    this.imgCircleMyLocation = imgCircleMyLocation;
    this.imgCircleMyLocationMap = imgCircleMyLocationMap;
    this.landMarkEt = landMarkEt;
    this.landMarkOutlineBox = landMarkOutlineBox;
    this.landMarkTitle = landMarkTitle;
    this.mapView = mapView;
    this.mapViewLayout = mapViewLayout;
    this.myLocationAddress = myLocationAddress;
    this.myLocationAddressMap = myLocationAddressMap;
    this.myLocationBtn = myLocationBtn;
    this.myLocationTitle = myLocationTitle;
    this.myLocationTitleMap = myLocationTitleMap;
    this.plotNumberEditText = plotNumberEditText;
    this.saveMapLocationBtn = saveMapLocationBtn;
    this.selectLocationAddress = selectLocationAddress;
    this.selectLocationTitle = selectLocationTitle;
    this.textView2 = textView2;
    this.undoAddressDetails = undoAddressDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received; nothing is rebuilt here.
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
   * from a container and stays detached.
   */
  @NonNull
  public static FragmentChargerAddressEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly; with
   * false, parent may be null.
   */
  @NonNull
  public static FragmentChargerAddressEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach the view itself, while parent is still
    // given so the root's layout params are built for that container. Because attaching happens
    // only in the next step, the view passed to bind is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_charger_address_entry, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the root stays added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether from inflate or already on screen; it throws NullPointerException if
   * a required child is missing and ClassCastException if a found view or the root has an
   * unexpected class.
   */
  @NonNull
  public static FragmentChargerAddressEntryBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after an early exit it still names the missing
    // view for the error message.
    int id;
    // A labeled block rather than a loop: break jumps past the constructor call straight to the
    // exception and skips every later lookup. For example, if R.id.address_entry_view is absent,
    // the first lookup succeeds, the second returns null, and the remaining 27 are never tried.
    missingId: {
      id = R.id.address_details_title;
      // The search covers only views under rootView, and the declared variable type acts as a
      // cast, so a view of another class under this ID raises ClassCastException instead of
      // yielding null.
      TextView addressDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsTitle == null) {
        break missingId;
      }

      id = R.id.address_entry_view;
      ConstraintLayout addressEntryView = ViewBindings.findChildViewById(rootView, id);
      if (addressEntryView == null) {
        break missingId;
      }

      id = R.id.bottom_address_fetch_bar;
      ConstraintLayout bottomAddressFetchBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddressFetchBar == null) {
        break missingId;
      }

      id = R.id.change_address_tv;
      TextView changeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressTv == null) {
        break missingId;
      }

      id = R.id.charger_address_paired_status_card;
      MaterialCardView chargerAddressPairedStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerAddressPairedStatusCard == null) {
        break missingId;
      }

      id = R.id.charger_details_ble_status_iv;
      ImageView chargerDetailsBleStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsBleStatusIv == null) {
        break missingId;
      }

      id = R.id.charger_details_ble_status_tv;
      TextView chargerDetailsBleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsBleStatusTv == null) {
        break missingId;
      }

      id = R.id.edit_address_details;
      MaterialButton editAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (editAddressDetails == null) {
        break missingId;
      }

      id = R.id.edit_btn_card_view;
      CardView editBtnCardView = ViewBindings.findChildViewById(rootView, id);
      if (editBtnCardView == null) {
        break missingId;
      }

      id = R.id.house_name_outline_box;
      TextInputLayout houseNameOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (houseNameOutlineBox == null) {
        break missingId;
      }

      id = R.id.im_marker_charger;
      ImageView imMarkerCharger = ViewBindings.findChildViewById(rootView, id);
      if (imMarkerCharger == null) {
        break missingId;
      }

      id = R.id.img_circle_my_location;
      ImageView imgCircleMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleMyLocation == null) {
        break missingId;
      }

      id = R.id.img_circle_my_location_map;
      ImageView imgCircleMyLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleMyLocationMap == null) {
        break missingId;
      }

      id = R.id.land_mark_et;
      EditText landMarkEt = ViewBindings.findChildViewById(rootView, id);
      if (landMarkEt == null) {
        break missingId;
      }

      id = R.id.land_mark_outline_box;
      TextInputLayout landMarkOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (landMarkOutlineBox == null) {
        break missingId;
      }

      id = R.id.land_mark_title;
      TextView landMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (landMarkTitle == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are missing; moving a
      // lookup changes only the message, not the outcome.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_view_layout;
      ConstraintLayout mapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLayout == null) {
        break missingId;
      }

      id = R.id.my_location_address;
      TextView myLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (myLocationAddress == null) {
        break missingId;
      }

      id = R.id.my_location_address_map;
      TextView myLocationAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (myLocationAddressMap == null) {
        break missingId;
      }

      id = R.id.my_location_btn;
      TextView myLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (myLocationBtn == null) {
        break missingId;
      }

      id = R.id.my_location_title;
      TextView myLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTitle == null) {
        break missingId;
      }

      id = R.id.my_location_title_map;
      TextView myLocationTitleMap = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTitleMap == null) {
        break missingId;
      }

      id = R.id.plot_number_edit_text;
      EditText plotNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (plotNumberEditText == null) {
        break missingId;
      }

      id = R.id.save_map_location_btn;
      MaterialButton saveMapLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveMapLocationBtn == null) {
        break missingId;
      }

      id = R.id.select_location_address;
      TextView selectLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationAddress == null) {
        break missingId;
      }

      id = R.id.select_location_title;
      TextView selectLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Last check; reaching the constructor call below means all 29 views were found.
      id = R.id.undo_address_details;
      MaterialButton undoAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (undoAddressDetails == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a layout whose children are all
      // present but whose root is not a FrameLayout fails here with ClassCastException.
      return new FragmentChargerAddressEntryBinding((FrameLayout) rootView, addressDetailsTitle,
          addressEntryView, bottomAddressFetchBar, changeAddressTv,
          chargerAddressPairedStatusCard, chargerDetailsBleStatusIv, chargerDetailsBleStatusTv,
          editAddressDetails, editBtnCardView, houseNameOutlineBox, imMarkerCharger,
          imgCircleMyLocation, imgCircleMyLocationMap, landMarkEt, landMarkOutlineBox,
          landMarkTitle, mapView, mapViewLayout, myLocationAddress, myLocationAddressMap,
          myLocationBtn, myLocationTitle, myLocationTitleMap, plotNumberEditText,
          saveMapLocationBtn, selectLocationAddress, selectLocationTitle, textView2,
          undoAddressDetails);
    }
    // Turns the ID into its full name, for example "com.valdevio.bolt.android:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding. They get either every view or this exception,
    // for example "Missing required view with ID: com.valdevio.bolt.android:id/mapView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
