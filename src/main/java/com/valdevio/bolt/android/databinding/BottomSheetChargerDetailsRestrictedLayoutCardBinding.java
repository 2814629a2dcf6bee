/*
 * Wraps the restricted-layout card with typed references to two alert cards, their two alert texts
 * and two further text views. inflate builds the view tree from the layout resource and hands its
 * root to bind, or a caller can pass an already inflated tree to bind directly. bind looks up
 * every required child by id. It either returns a binding holding all six views plus the root, or
 * throws naming the first id it could not find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsRestrictedLayoutCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot typed as ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargerInfoCardPortableChargerAlert;

  @NonNull
  public final TextView chargerLevelInfoTv2;

  @NonNull
  public final AppCompatTextView maintenanceAlert;

  @NonNull
  public final MaterialCardView maintenanceAlertCardBottomSheet;

  @NonNull
  public final AppCompatTextView restrictedLocationAlert;

  @NonNull
  public final MaterialCardView restrictedLocationAlertCardBottomSheet;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private BottomSheetChargerDetailsRestrictedLayoutCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView chargerInfoCardPortableChargerAlert,
      @NonNull TextView chargerLevelInfoTv2, @NonNull AppCompatTextView maintenanceAlert,
      @NonNull MaterialCardView maintenanceAlertCardBottomSheet,
      @NonNull AppCompatTextView restrictedLocationAlert,
      @NonNull MaterialCardView restrictedLocationAlertCardBottomSheet) {
    this.rootView = rootView;
    this.chargerInfoCardPortableChargerAlert = chargerInfoCardPortableChargerAlert;
    this.chargerLevelInfoTv2 = chargerLevelInfoTv2;
    this.maintenanceAlert = maintenanceAlert;
    this.maintenanceAlertCardBottomSheet = maintenanceAlertCardBottomSheet;
    this.restrictedLocationAlert = restrictedLocationAlert;
    this.restrictedLocationAlertCardBottomSheet = restrictedLocationAlertCardBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsRestrictedLayoutCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargerDetailsRestrictedLayoutCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, which bind needs, rather than the
    // parent; the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_restricted_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsRestrictedLayoutCardBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still naming that view, skipping the
    // constructor; when all six are found the return inside the block is reached instead.
    missingId: {
      id = R.id.charger_info_card_portable_charger_alert;
      TextView chargerInfoCardPortableChargerAlert = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCardPortableChargerAlert == null) {
        break missingId;
      }

      id = R.id.charger_level_info_tv_2;
      TextView chargerLevelInfoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (chargerLevelInfoTv2 == null) {
        break missingId;
      }

      id = R.id.maintenance_alert;
      AppCompatTextView maintenanceAlert = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlert == null) {
        break missingId;
      }

      id = R.id.maintenance_alert_card_bottom_sheet;
      MaterialCardView maintenanceAlertCardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceAlertCardBottomSheet == null) {
        break missingId;
      }

      id = R.id.restricted_location_alert;
      AppCompatTextView restrictedLocationAlert = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLocationAlert == null) {
        break missingId;
      }

      id = R.id.restricted_location_alert_card_bottom_sheet;
      MaterialCardView restrictedLocationAlertCardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLocationAlertCardBottomSheet == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new BottomSheetChargerDetailsRestrictedLayoutCardBinding((ConstraintLayout) rootView,
          chargerInfoCardPortableChargerAlert, chargerLevelInfoTv2, maintenanceAlert,
          maintenanceAlertCardBottomSheet, restrictedLocationAlert,
          restrictedLocationAlertCardBottomSheet);
    }
    // Example: if maintenance_alert is absent, the two lookups before it succeed, id is left at
    // R.id.maintenance_alert, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
