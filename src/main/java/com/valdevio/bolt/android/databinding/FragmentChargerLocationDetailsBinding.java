/*
 * Holds typed references to the views of the charger location details layout, whose root is a
 * RelativeLayout, through AndroidX view binding without data expressions. Both inflate overloads
 * inflate the layout and hand the result to bind. bind looks up each required id beneath the root
 * in a fixed order. If any lookup returns null, it throws a NullPointerException naming the first
 * missing id; otherwise it passes every view to the private constructor, which only stores them.
 * Callers then read the public final fields and getRoot, with no further state or call order to
 * respect.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

/**
 * Instances come only from bind, so every field is non-null and never changes for the life of the
 * object.
 */
public final class FragmentChargerLocationDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type rests on the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addAddressBtn;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final ImageView box2W;

  @NonNull
  public final ImageView box3W;

  @NonNull
  public final ImageView box4W;

  @NonNull
  public final TextView changeAddressTv;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final MaterialButton editLocationDetails;

  @NonNull
  public final ChipGroup facilitiesChipGroup;

  @NonNull
  public final TextView facilitiesSpaceTitle;

  @NonNull
  public final ImageView imgCircleMyLocation;

  @NonNull
  public final TextView label2W;

  @NonNull
  public final TextView label3W;

  @NonNull
  public final TextView label4W;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references, so
   * the referenced views can be shown or hidden together.
   */
  @NonNull
  public final Group locationDetailsAddressViews;

  @NonNull
  public final TextView locationDetailsTitle;

  @NonNull
  public final TextView myLocationAddress;

  @NonNull
  public final TextView myLocationTitle;

  @NonNull
  public final LinearLayout option2W;

  @NonNull
  public final LinearLayout option3W;

  @NonNull
  public final LinearLayout option4W;

  @NonNull
  public final TextView supportedVehicleTypeTitle;

  @NonNull
  public final TextView textView2;

  /**
   * bind checks only that a view with this id exists. If the layout held another view type under
   * the id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete typeEstEditText;

  @NonNull
  public final TextInputLayout typeEstOutlineBoxPhone;

  @NonNull
  public final InstantAutoComplete typeParkEditText;

  @NonNull
  public final TextInputLayout typeParkOutlineBoxPhone;

  @NonNull
  public final TextView typeParkSpaceTitle;

  @NonNull
  public final MaterialButton undoLocationDetails;

  /**
   * Private, so every instance has passed bind's null checks; it copies each argument into the
   * field of the same name.
   */
  private FragmentChargerLocationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addAddressBtn, @NonNull CardView bottomView,
      @NonNull ImageView box2W, @NonNull ImageView box3W, @NonNull ImageView box4W,
      @NonNull TextView changeAddressTv, @NonNull LinearLayout checkboxContainer,
      @NonNull MaterialButton editLocationDetails, @NonNull ChipGroup facilitiesChipGroup,
      @NonNull TextView facilitiesSpaceTitle, @NonNull ImageView imgCircleMyLocation,
      @NonNull TextView label2W, @NonNull TextView label3W, @NonNull TextView label4W,
      @NonNull Group locationDetailsAddressViews, @NonNull TextView locationDetailsTitle,
      @NonNull TextView myLocationAddress, @NonNull TextView myLocationTitle,
      @NonNull LinearLayout option2W, @NonNull LinearLayout option3W,
      @NonNull LinearLayout option4W, @NonNull TextView supportedVehicleTypeTitle,
      @NonNull TextView textView2, @NonNull InstantAutoComplete typeEstEditText,
      @NonNull TextInputLayout typeEstOutlineBoxPhone,
      @NonNull InstantAutoComplete typeParkEditText,
      @NonNull TextInputLayout typeParkOutlineBoxPhone, @NonNull TextView typeParkSpaceTitle,
      @NonNull MaterialButton undoLocationDetails) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.bottomView = bottomView;
    this.box2W = box2W;
    this.box3W = box3W;
    this.box4W = box4W;
    this.changeAddressTv = changeAddressTv;
    this.checkboxContainer = checkboxContainer;
    this.editLocationDetails = editLocationDetails;
    this.facilitiesChipGroup = facilitiesChipGroup;
    this.facilitiesSpaceTitle = facilitiesSpaceTitle;
    this.imgCircleMyLocation = imgCircleMyLocation;
    this.label2W = label2W;
    this.label3W = label3W;
    this.label4W = label4W;
    this.locationDetailsAddressViews = locationDetailsAddressViews;
    this.locationDetailsTitle = locationDetailsTitle;
    this.myLocationAddress = myLocationAddress;
    this.myLocationTitle = myLocationTitle;
    this.option2W = option2W;
    this.option3W = option3W;
    this.option4W = option4W;
    this.supportedVehicleTypeTitle = supportedVehicleTypeTitle;
    this.textView2 = textView2;
    this.typeEstEditText = typeEstEditText;
    this.typeEstOutlineBoxPhone = typeEstOutlineBoxPhone;
    this.typeParkEditText = typeParkEditText;
    this.typeParkOutlineBoxPhone = typeParkOutlineBoxPhone;
    this.typeParkSpaceTitle = typeParkSpaceTitle;
    this.undoLocationDetails = undoLocationDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view has no container to resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. A given parent is still used to
    // build the root's layout params. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_charger_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups, so both inflate overloads share its fail-fast checks.
    return bind(root);
  }

  @NonNull
  public static FragmentChargerLocationDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break jumps past the constructor call to the error code after the block; later lookups
    // are skipped.
    missingId: {
      id = R.id.add_address_btn;
      // findChildViewById searches the views beneath rootView. Its generic return type means the
      // cast to MaterialButton happens at this assignment.
      MaterialButton addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Example: if box_2W is found but box_3W is not, id is left at R.id.box_3W when the break
      // runs, and the message names box_3W.
      id = R.id.box_2W;
      ImageView box2W = ViewBindings.findChildViewById(rootView, id);
      if (box2W == null) {
        break missingId;
      }

      id = R.id.box_3W;
      ImageView box3W = ViewBindings.findChildViewById(rootView, id);
      if (box3W == null) {
        break missingId;
      }

      id = R.id.box_4W;
      ImageView box4W = ViewBindings.findChildViewById(rootView, id);
      if (box4W == null) {
        break missingId;
      }

      id = R.id.change_address_tv;
      TextView changeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressTv == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.edit_location_details;
      MaterialButton editLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (editLocationDetails == null) {
        break missingId;
      }

      id = R.id.facilities_chip_group;
      ChipGroup facilitiesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesChipGroup == null) {
        break missingId;
      }

      id = R.id.facilities_space_title;
      TextView facilitiesSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesSpaceTitle == null) {
        break missingId;
      }

      id = R.id.img_circle_my_location;
      ImageView imgCircleMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleMyLocation == null) {
        break missingId;
      }

      id = R.id.label_2W;
      TextView label2W = ViewBindings.findChildViewById(rootView, id);
      if (label2W == null) {
        break missingId;
      }

      id = R.id.label_3W;
      TextView label3W = ViewBindings.findChildViewById(rootView, id);
      if (label3W == null) {
        break missingId;
      }

      id = R.id.label_4W;
      TextView label4W = ViewBindings.findChildViewById(rootView, id);
      if (label4W == null) {
        break missingId;
      }

      // Group is looked up like any other view, so it needs its own id in the layout even though
      // it draws nothing itself.
      id = R.id.location_details_address_views;
      Group locationDetailsAddressViews = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsAddressViews == null) {
        break missingId;
      }

      id = R.id.location_details_title;
      TextView locationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTitle == null) {
        break missingId;
      }

      id = R.id.my_location_address;
      TextView myLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (myLocationAddress == null) {
        break missingId;
      }

      id = R.id.my_location_title;
      TextView myLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTitle == null) {
        break missingId;
      }

      id = R.id.option_2W;
      LinearLayout option2W = ViewBindings.findChildViewById(rootView, id);
      if (option2W == null) {
        break missingId;
      }

      id = R.id.option_3W;
      LinearLayout option3W = ViewBindings.findChildViewById(rootView, id);
      if (option3W == null) {
        break missingId;
      }

      id = R.id.option_4W;
      LinearLayout option4W = ViewBindings.findChildViewById(rootView, id);
      if (option4W == null) {
        break missingId;
      }

      id = R.id.supported_vehicle_type_title;
      TextView supportedVehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportedVehicleTypeTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This assignment, like the others, checks the type of the found view only through the
      // implicit cast.
      id = R.id.type_est_edit_text;
      InstantAutoComplete typeEstEditText = ViewBindings.findChildViewById(rootView, id);
      if (typeEstEditText == null) {
        break missingId;
      }

      id = R.id.type_est_outline_box_phone;
      TextInputLayout typeEstOutlineBoxPhone = ViewBindings.findChildViewById(rootView, id);
      if (typeEstOutlineBoxPhone == null) {
        break missingId;
      }

      id = R.id.type_park_edit_text;
      InstantAutoComplete typeParkEditText = ViewBindings.findChildViewById(rootView, id);
      if (typeParkEditText == null) {
        break missingId;
      }

      id = R.id.type_park_outline_box_phone;
      TextInputLayout typeParkOutlineBoxPhone = ViewBindings.findChildViewById(rootView, id);
      if (typeParkOutlineBoxPhone == null) {
        break missingId;
      }

      id = R.id.type_park_space_title;
      TextView typeParkSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeParkSpaceTitle == null) {
        break missingId;
      }

      // Last in the order, so it is reported only when every earlier view was found.
      id = R.id.undo_location_details;
      MaterialButton undoLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (undoLocationDetails == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's top view is a RelativeLayout; for any other root
      // type it throws ClassCastException after every lookup has succeeded.
      return new FragmentChargerLocationDetailsBinding((RelativeLayout) rootView, addAddressBtn,
          bottomView, box2W, box3W, box4W, changeAddressTv, checkboxContainer, editLocationDetails,
          facilitiesChipGroup, facilitiesSpaceTitle, imgCircleMyLocation, label2W, label3W, label4W,
          locationDetailsAddressViews, locationDetailsTitle, myLocationAddress, myLocationTitle,
          option2W, option3W, option4W, supportedVehicleTypeTitle, textView2, typeEstEditText,
          typeEstOutlineBoxPhone, typeParkEditText, typeParkOutlineBoxPhone, typeParkSpaceTitle,
          undoLocationDetails);
    }
    // getResourceName returns the qualified name of the form package:id/entry, e.g. ending in
    // id/undo_location_details when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it reaches callers of inflate and bind without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
