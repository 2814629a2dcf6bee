/*
 * Holds direct references to the views of the address-entry bottom sheet layout, looked up once so
 * callers don't search the view tree again. Callers either inflate the layout with one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each of the seventeen child views in a fixed order. On the first missing view it
 * throws with that view's resource name; otherwise it builds the binding through the private
 * constructor. getRoot hands back the layout's root ConstraintLayout.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

/**
 * Every view field is final and is set only by the private constructor, so an instance can come
 * only from inflate or bind.
 */
public final class FragmentBottomSheetAddressEntryBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed only through getRoot; bind casts the
   * passed root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDetailsTitle;

  @NonNull
  public final TextView addressFullTv;

  /**
   * Group is a ConstraintLayout helper that references other views by id, and changing its
   * visibility changes all the views it lists; each of addressHeaderViews1 and addressHeaderViews2
   * shows or hides its own set of views in one call.
   */
  @NonNull
  public final Group addressHeaderViews1;

  @NonNull
  public final Group addressHeaderViews2;

  @NonNull
  public final TextView addressLocalityTv;

  @NonNull
  public final TextView changeAddressTv;

  @NonNull
  public final CardView editBtnCardView;

  @NonNull
  public final TextInputLayout houseNameOutlineBox;

  @NonNull
  public final ImageView imgCircleMyLocation;

  @NonNull
  public final EditText landMarkEt;

  @NonNull
  public final TextInputLayout landMarkOutlineBox;

  @NonNull
  public final TextView landMarkTitle;

  @NonNull
  public final TextView myLocationAddress;

  @NonNull
  public final TextView myLocationTitle;

  @NonNull
  public final EditText plotNumberEditText;

  @NonNull
  public final AppCompatButton saveAddressBtn;

  @NonNull
  public final TextView textView2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentBottomSheetAddressEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDetailsTitle, @NonNull TextView addressFullTv,
      @NonNull Group addressHeaderViews1, @NonNull Group addressHeaderViews2,
      @NonNull TextView addressLocalityTv, @NonNull TextView changeAddressTv,
      @NonNull CardView editBtnCardView, @NonNull TextInputLayout houseNameOutlineBox,
      @NonNull ImageView imgCircleMyLocation, @NonNull EditText landMarkEt,
      @NonNull TextInputLayout landMarkOutlineBox, @NonNull TextView landMarkTitle,
      @NonNull TextView myLocationAddress, @NonNull TextView myLocationTitle,
      @NonNull EditText plotNumberEditText, @NonNull AppCompatButton saveAddressBtn,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.addressDetailsTitle = addressDetailsTitle;
    this.addressFullTv = addressFullTv;
    this.addressHeaderViews1 = addressHeaderViews1;
    this.addressHeaderViews2 = addressHeaderViews2;
    this.addressLocalityTv = addressLocalityTv;
    this.changeAddressTv = changeAddressTv;
    this.editBtnCardView = editBtnCardView;
    this.houseNameOutlineBox = houseNameOutlineBox;
    this.imgCircleMyLocation = imgCircleMyLocation;
    this.landMarkEt = landMarkEt;
    this.landMarkOutlineBox = landMarkOutlineBox;
    this.landMarkTitle = landMarkTitle;
    this.myLocationAddress = myLocationAddress;
    this.myLocationTitle = myLocationTitle;
    this.plotNumberEditText = plotNumberEditText;
    this.saveAddressBtn = saveAddressBtn;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the three-argument path never touches a
   * parent and the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentBottomSheetAddressEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetAddressEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the inflater uses
    // parent only for layout params and returns the layout's own root rather than the parent; the
    // root is then added by hand below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_address_entry, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; findChildViewById searches below rootView, so
   * every required id must lie inside it.
   */
  @NonNull
  public static FragmentBottomSheetAddressEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // On success the method returns from inside this labelled block; any break leaves id holding
    // the last id tried, which is the missing one. For example, if land_mark_et is absent, the
    // nine earlier lookups succeed and id equals R.id.land_mark_et when the block exits.
    missingId: {
      id = R.id.address_details_title;
      TextView addressDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsTitle == null) {
        break missingId;
      }

      id = R.id.address_full_tv;
      TextView addressFullTv = ViewBindings.findChildViewById(rootView, id);
      if (addressFullTv == null) {
        break missingId;
      }

      id = R.id.address_header_views_1;
      Group addressHeaderViews1 = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderViews1 == null) {
        break missingId;
      }

      id = R.id.address_header_views_2;
      Group addressHeaderViews2 = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderViews2 == null) {
        break missingId;
      }

      id = R.id.address_locality_tv;
      TextView addressLocalityTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLocalityTv == null) {
        break missingId;
      }

      id = R.id.change_address_tv;
      TextView changeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressTv == null) {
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

      id = R.id.img_circle_my_location;
      ImageView imgCircleMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleMyLocation == null) {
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

      id = R.id.plot_number_edit_text;
      EditText plotNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (plotNumberEditText == null) {
        break missingId;
      }

      id = R.id.save_address_btn;
      AppCompatButton saveAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBottomSheetAddressEntryBinding((ConstraintLayout) rootView,
          addressDetailsTitle, addressFullTv, addressHeaderViews1, addressHeaderViews2,
          addressLocalityTv, changeAddressTv, editBtnCardView, houseNameOutlineBox,
          imgCircleMyLocation, landMarkEt, landMarkOutlineBox, landMarkTitle, myLocationAddress,
          myLocationTitle, plotNumberEditText, saveAddressBtn, textView2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
