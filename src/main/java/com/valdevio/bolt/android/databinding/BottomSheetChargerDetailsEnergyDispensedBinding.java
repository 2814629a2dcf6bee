/*
 * Binds the views of the bottom_sheet_charger_details_energy_dispensed layout to final fields, so
 * callers reach them without repeated lookups. Callers use one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up eight child views by id in a fixed order and builds the object
 * only if every one of them is present. Otherwise it throws, naming the first id it could not
 * find. getRoot returns the ConstraintLayout root that all of the fields sit under.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsEnergyDispensedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView chargerInfoCardRestrictedInfo;

  @NonNull
  public final ConstraintLayout containerForEnergyConsumed;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView energyCount;

  @NonNull
  public final TextView energyCountUnit;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final TextView sessionCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private BottomSheetChargerDetailsEnergyDispensedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView chargerInfoCardRestrictedInfo,
      @NonNull ConstraintLayout containerForEnergyConsumed, @NonNull View divider,
      @NonNull TextView energyCount, @NonNull TextView energyCountUnit,
      @NonNull LinearLayout leftBlock, @NonNull LinearLayout rightBlock,
      @NonNull TextView sessionCount) {
    this.rootView = rootView;
    this.chargerInfoCardRestrictedInfo = chargerInfoCardRestrictedInfo;
    this.containerForEnergyConsumed = containerForEnergyConsumed;
    this.divider = divider;
    this.energyCount = energyCount;
    this.energyCountUnit = energyCountUnit;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.sessionCount = sessionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsEnergyDispensedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attachToRoot false, so it returns the layout's own root, with
   * layout params taken from parent, instead of parent itself, and bind needs that root. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static BottomSheetChargerDetailsEnergyDispensedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_energy_dispensed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsEnergyDispensedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the view that was not found.
    missingId: {
      id = R.id.charger_info_card_restricted_info;
      MaterialCardView chargerInfoCardRestrictedInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCardRestrictedInfo == null) {
        break missingId;
      }

      id = R.id.container_for_energy_consumed;
      ConstraintLayout containerForEnergyConsumed = ViewBindings.findChildViewById(rootView, id);
      if (containerForEnergyConsumed == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.energy_count;
      TextView energyCount = ViewBindings.findChildViewById(rootView, id);
      if (energyCount == null) {
        break missingId;
      }

      id = R.id.energy_count_unit;
      TextView energyCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (energyCountUnit == null) {
        break missingId;
      }

      id = R.id.left_block;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.right_block;
      LinearLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.session_count;
      TextView sessionCount = ViewBindings.findChildViewById(rootView, id);
      if (sessionCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new BottomSheetChargerDetailsEnergyDispensedBinding((ConstraintLayout) rootView,
          chargerInfoCardRestrictedInfo, containerForEnergyConsumed, divider, energyCount,
          energyCountUnit, leftBlock, rightBlock, sessionCount);
    }
    // Example: if energy_count_unit is absent, the first four lookups pass, id is
    // R.id.energy_count_unit at the break, and the message ends with that id's full name in
    // package:type/entry form. Only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
