/*
 * Binds the compatible vehicle row layout, a LinearLayout whose only required child is the
 * vehicle_model TextView. inflate inflates R.layout.compatible_vehicle_row, optionally adds it to
 * a parent and calls bind, which looks up vehicle_model and either builds the binding or throws
 * with that resource name.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class CompatibleVehicleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleModel;

  private CompatibleVehicleRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehicleModel) {
    this.rootView = rootView;
    this.vehicleModel = vehicleModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompatibleVehicleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompatibleVehicleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compatible_vehicle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompatibleVehicleRowBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // The break skips the return and falls to the error path with id set to R.id.vehicle_model,
    // the only ID that can be reported here.
    missingId: {
      id = R.id.vehicle_model;
      TextView vehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModel == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the child is found, so a root of the wrong
      // class that has the child throws ClassCastException.
      return new CompatibleVehicleRowBinding((LinearLayout) rootView, vehicleModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
