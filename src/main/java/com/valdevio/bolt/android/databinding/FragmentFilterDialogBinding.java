/*
 * Gives typed access to the views of the fragment_filter_dialog layout. Each inflate overload
 * creates the layout and hands its root to bind, which looks up every required child by id and
 * passes them to the private constructor. The checkboxes, radio buttons, groups, switch, titles,
 * toggle images, dividers and card banner become public final fields, set once and never null
 * afterwards. The lookups run in a fixed order and stop at the first absent id, which is reported
 * in a NullPointerException. The root must be a LinearLayout for the cast at the end of bind to
 * succeed.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.RadioGridGroup;

/**
 * Implements ViewBinding so callers can use it generically through getRoot. It holds no state
 * beyond the views found at bind time, and nothing here changes them after construction.
 */
public final class FragmentFilterDialogBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; it is the same object
   * that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ac001 is the first id looked up in bind, so when it is absent the exception names ac001 even
   * if later ids are also missing.
   */
  @NonNull
  public final CheckBox ac001;

  @NonNull
  public final RadioButton allVehiclesRb;

  @NonNull
  public final SwitchCompat availableChargerSwitch;

  @NonNull
  public final TextView availableTitle;

  /**
   * Declared and looked up as a CheckBox; the binding only stores it and sets no checked state.
   */
  @NonNull
  public final CheckBox chademoRb;

  @NonNull
  public final TextView chargerTypeTitle;

  @NonNull
  public final ImageView chargerTypeViewToggle;

  @NonNull
  public final CheckBox chogori;

  /**
   * Typed as the androidx GridLayout; bind checks only that a view with this id exists and can be
   * assigned to that type.
   */
  @NonNull
  public final GridLayout connectorTypeRg;

  @NonNull
  public final TextView connectorTypeTitle;

  @NonNull
  public final ImageView connectorTypeViewToggle;

  @NonNull
  public final CheckBox css2;

  @NonNull
  public final CheckBox dc001;

  /**
   * The three dividers are bound as plain View, so bind requires them to exist but places no
   * requirement on their class.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final RadioButton filterAllRb;

  @NonNull
  public final RadioButton filterFreeRb;

  @NonNull
  public final RadioButton fourWheelerRb;

  /**
   * A platform RadioGroup, unlike vehicleTypeRg, which uses the project's RadioGridGroup type.
   */
  @NonNull
  public final RadioGroup freeChargerRg;

  @NonNull
  public final CheckBox gbT;

  @NonNull
  public final MaterialCardView subscriptionBanner;

  @NonNull
  public final CheckBox tesla;

  @NonNull
  public final RadioButton threeWheelerRb;

  @NonNull
  public final RadioButton twoWheelerRb;

  @NonNull
  public final CheckBox type2;

  @NonNull
  public final CheckBox type6;

  @NonNull
  public final CheckBox type7;

  @NonNull
  public final CheckBox typeD;

  /**
   * The findChildViewById result is assigned straight to this type, so a view with this id of
   * another class fails in bind with ClassCastException rather than returning null.
   */
  @NonNull
  public final RadioGridGroup vehicleTypeRg;

  @NonNull
  public final TextView vehicleTypeTitle;

  @NonNull
  public final ImageView vehicleTypeViewToggle;

  private FragmentFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ac001,
      @NonNull RadioButton allVehiclesRb, @NonNull SwitchCompat availableChargerSwitch,
      @NonNull TextView availableTitle, @NonNull CheckBox chademoRb,
      @NonNull TextView chargerTypeTitle, @NonNull ImageView chargerTypeViewToggle,
      @NonNull CheckBox chogori, @NonNull GridLayout connectorTypeRg,
      @NonNull TextView connectorTypeTitle, @NonNull ImageView connectorTypeViewToggle,
      @NonNull CheckBox css2, @NonNull CheckBox dc001, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull RadioButton filterAllRb,
      @NonNull RadioButton filterFreeRb, @NonNull RadioButton fourWheelerRb,
      @NonNull RadioGroup freeChargerRg, @NonNull CheckBox gbT,
      @NonNull MaterialCardView subscriptionBanner, @NonNull CheckBox tesla,
      @NonNull RadioButton threeWheelerRb, @NonNull RadioButton twoWheelerRb,
      @NonNull CheckBox type2, @NonNull CheckBox type6, @NonNull CheckBox type7,
      @NonNull CheckBox typeD, @NonNull RadioGridGroup vehicleTypeRg,
      @NonNull TextView vehicleTypeTitle, @NonNull ImageView vehicleTypeViewToggle) {
    this.rootView = rootView;
    this.ac001 = ac001;
    this.allVehiclesRb = allVehiclesRb;
    this.availableChargerSwitch = availableChargerSwitch;
    this.availableTitle = availableTitle;
    this.chademoRb = chademoRb;
    this.chargerTypeTitle = chargerTypeTitle;
    this.chargerTypeViewToggle = chargerTypeViewToggle;
    this.chogori = chogori;
    this.connectorTypeRg = connectorTypeRg;
    this.connectorTypeTitle = connectorTypeTitle;
    this.connectorTypeViewToggle = connectorTypeViewToggle;
    this.css2 = css2;
    this.dc001 = dc001;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.filterAllRb = filterAllRb;
    this.filterFreeRb = filterFreeRb;
    this.fourWheelerRb = fourWheelerRb;
    this.freeChargerRg = freeChargerRg;
    this.gbT = gbT;
    this.subscriptionBanner = subscriptionBanner;
    this.tesla = tesla;
    this.threeWheelerRb = threeWheelerRb;
    this.twoWheelerRb = twoWheelerRb;
    this.type2 = type2;
    this.type6 = type6;
    this.type7 = type7;
    this.typeD = typeD;
    this.vehicleTypeRg = vehicleTypeRg;
    this.vehicleTypeTitle = vehicleTypeTitle;
    this.vehicleTypeViewToggle = vehicleTypeViewToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without searching again, narrowed to LinearLayout from ViewBinding's
    // View return type.
    return rootView;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root
    // element's layout_* attributes do not become params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_filter_dialog, parent, false);
    // attachToParent true requires a non-null parent; the view is added before bind runs, so a
    // missing id throws after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one made by inflate; each lookup searches rootView's
   * children and their descendants, not rootView itself.
   */
  @NonNull
  public static FragmentFilterDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // There are 32 lookups in this block, and reaching the return below means every one of them
    // found its view.
    missingId: {
      // Lookups follow the field order, so if ac001 and tesla were both absent, only ac001 would
      // be reported.
      id = R.id.ac001;
      CheckBox ac001 = ViewBindings.findChildViewById(rootView, id);
      if (ac001 == null) {
        break missingId;
      }

      id = R.id.all_vehicles_rb;
      RadioButton allVehiclesRb = ViewBindings.findChildViewById(rootView, id);
      if (allVehiclesRb == null) {
        break missingId;
      }

      id = R.id.available_charger_switch;
      SwitchCompat availableChargerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (availableChargerSwitch == null) {
        break missingId;
      }

      id = R.id.available_title;
      TextView availableTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableTitle == null) {
        break missingId;
      }

      id = R.id.chademo_rb;
      CheckBox chademoRb = ViewBindings.findChildViewById(rootView, id);
      if (chademoRb == null) {
        break missingId;
      }

      id = R.id.charger_type_title;
      TextView chargerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerTypeTitle == null) {
        break missingId;
      }

      id = R.id.charger_type_view_toggle;
      ImageView chargerTypeViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (chargerTypeViewToggle == null) {
        break missingId;
      }

      id = R.id.chogori;
      CheckBox chogori = ViewBindings.findChildViewById(rootView, id);
      if (chogori == null) {
        break missingId;
      }

      id = R.id.connector_type_rg;
      GridLayout connectorTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeRg == null) {
        break missingId;
      }

      id = R.id.connector_type_title;
      TextView connectorTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeTitle == null) {
        break missingId;
      }

      id = R.id.connector_type_view_toggle;
      ImageView connectorTypeViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeViewToggle == null) {
        break missingId;
      }

      // Resource ids keep their underscores (css_2, divider_2, gb_t, type_d) while the field names
      // drop them, so search layouts by the id form.
      id = R.id.css_2;
      CheckBox css2 = ViewBindings.findChildViewById(rootView, id);
      if (css2 == null) {
        break missingId;
      }

      id = R.id.dc001;
      CheckBox dc001 = ViewBindings.findChildViewById(rootView, id);
      if (dc001 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.filter_all_rb;
      RadioButton filterAllRb = ViewBindings.findChildViewById(rootView, id);
      if (filterAllRb == null) {
        break missingId;
      }

      id = R.id.filter_free_rb;
      RadioButton filterFreeRb = ViewBindings.findChildViewById(rootView, id);
      if (filterFreeRb == null) {
        break missingId;
      }

      id = R.id.four_wheeler_rb;
      RadioButton fourWheelerRb = ViewBindings.findChildViewById(rootView, id);
      if (fourWheelerRb == null) {
        break missingId;
      }

      id = R.id.free_charger_rg;
      RadioGroup freeChargerRg = ViewBindings.findChildViewById(rootView, id);
      if (freeChargerRg == null) {
        break missingId;
      }

      id = R.id.gb_t;
      CheckBox gbT = ViewBindings.findChildViewById(rootView, id);
      if (gbT == null) {
        break missingId;
      }

      // A Material card bound like the other views; no visibility or content is set on it here.
      id = R.id.subscription_banner;
      MaterialCardView subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }

      id = R.id.tesla;
      CheckBox tesla = ViewBindings.findChildViewById(rootView, id);
      if (tesla == null) {
        break missingId;
      }

      id = R.id.three_wheeler_rb;
      RadioButton threeWheelerRb = ViewBindings.findChildViewById(rootView, id);
      if (threeWheelerRb == null) {
        break missingId;
      }

      id = R.id.two_wheeler_rb;
      RadioButton twoWheelerRb = ViewBindings.findChildViewById(rootView, id);
      if (twoWheelerRb == null) {
        break missingId;
      }

      id = R.id.type_2;
      CheckBox type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_6;
      CheckBox type6 = ViewBindings.findChildViewById(rootView, id);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.type_7;
      CheckBox type7 = ViewBindings.findChildViewById(rootView, id);
      if (type7 == null) {
        break missingId;
      }

      id = R.id.type_d;
      CheckBox typeD = ViewBindings.findChildViewById(rootView, id);
      if (typeD == null) {
        break missingId;
      }

      id = R.id.vehicle_type_rg;
      RadioGridGroup vehicleTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeRg == null) {
        break missingId;
      }

      id = R.id.vehicle_type_title;
      TextView vehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_type_view_toggle;
      ImageView vehicleTypeViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeViewToggle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class fails here
      // with ClassCastException after all lookups have succeeded.
      return new FragmentFilterDialogBinding((LinearLayout) rootView, ac001, allVehiclesRb,
          availableChargerSwitch, availableTitle, chademoRb, chargerTypeTitle,
          chargerTypeViewToggle, chogori, connectorTypeRg, connectorTypeTitle,
          connectorTypeViewToggle, css2, dc001, divider2, divider3, divider4, filterAllRb,
          filterFreeRb, fourWheelerRb, freeChargerRg, gbT, subscriptionBanner, tesla,
          threeWheelerRb, twoWheelerRb, type2, type6, type7, typeD, vehicleTypeRg,
          vehicleTypeTitle, vehicleTypeViewToggle);
    }
    // getResourceName gives the package:type/entry form, so a missing chademo_rb would be reported
    // with a name ending in :id/chademo_rb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
