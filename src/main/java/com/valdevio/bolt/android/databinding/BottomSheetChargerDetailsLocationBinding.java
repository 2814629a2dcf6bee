/*
 * Gives typed access to four views of the bottom_sheet_charger_details_location layout: three
 * TextViews and an ImageView under a ConstraintLayout root. inflate builds the layout and
 * delegates to bind, which finds each view by id in a fixed order. bind returns an instance only
 * when all four exist; otherwise it throws with the name of the missing id.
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

import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargerAddressLocationTv;

  @NonNull
  public final TextView chargerDistance;

  @NonNull
  public final TextView locationDetailsTitle;

  @NonNull
  public final ImageView locationIcon;

  private BottomSheetChargerDetailsLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargerAddressLocationTv, @NonNull TextView chargerDistance,
      @NonNull TextView locationDetailsTitle, @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.chargerAddressLocationTv = chargerAddressLocationTv;
    this.chargerDistance = chargerDistance;
    this.locationDetailsTitle = locationDetailsTitle;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the return value as the layout root, which bind expects. The later
   * addView does the attaching, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BottomSheetChargerDetailsLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves the block early, so the return is reached only when all four
    // views were found.
    missingId: {
      id = R.id.charger_address_location_tv;
      TextView chargerAddressLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerAddressLocationTv == null) {
        break missingId;
      }

      id = R.id.charger_distance;
      TextView chargerDistance = ViewBindings.findChildViewById(rootView, id);
      if (chargerDistance == null) {
        break missingId;
      }

      id = R.id.location_details_title;
      TextView locationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsTitle == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout.
      return new BottomSheetChargerDetailsLocationBinding((ConstraintLayout) rootView,
          chargerAddressLocationTv, chargerDistance, locationDetailsTitle, locationIcon);
    }
    // Example: if location_details_title is missing, the third lookup breaks out, id equals
    // R.id.location_details_title, and getResourceName turns it into the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
