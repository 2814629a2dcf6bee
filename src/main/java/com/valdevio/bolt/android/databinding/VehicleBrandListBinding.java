/*
 * Binds the vehicle brand list item, a CardView root holding an expand indicator image, a
 * ConstraintLayout and a brand TextView. inflate creates the view from R.layout.vehicle_brand_list
 * and passes it to bind. bind looks up the three children in a fixed order and either returns the
 * binding or throws for the first one it cannot find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class VehicleBrandListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final ConstraintLayout vehicleBrandListCl;

  @NonNull
  public final TextView vehicleBrandTv;

  private VehicleBrandListBinding(@NonNull CardView rootView, @NonNull ImageView expandIndicator,
      @NonNull ConstraintLayout vehicleBrandListCl, @NonNull TextView vehicleBrandTv) {
    this.rootView = rootView;
    this.expandIndicator = expandIndicator;
    this.vehicleBrandListCl = vehicleBrandListCl;
    this.vehicleBrandTv = vehicleBrandTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always gets the item's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.vehicle_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleBrandListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run expand_indicator, then vehicle_brand_list_cl, then vehicle_brand_tv. Example: if
    // the image exists but the ConstraintLayout does not, id is left at
    // R.id.vehicle_brand_list_cl, the thrown message names that resource, and the TextView is
    // never searched.
    missingId: {
      id = R.id.expand_indicator;
      ImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.vehicle_brand_list_cl;
      ConstraintLayout vehicleBrandListCl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrandListCl == null) {
        break missingId;
      }

      id = R.id.vehicle_brand_tv;
      TextView vehicleBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrandTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast assumes the item's top-level
      // view is a CardView.
      return new VehicleBrandListBinding((CardView) rootView, expandIndicator, vehicleBrandListCl,
          vehicleBrandTv);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
