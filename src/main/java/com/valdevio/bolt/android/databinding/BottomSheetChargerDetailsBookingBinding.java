/*
 * Binds the single RecyclerView of the bottom_sheet_charger_details_booking layout. inflate
 * inflates without attaching, adds the view to the parent itself when asked, then calls bind. bind
 * returns the binding, or throws NullPointerException naming connector_list_rv if that view is
 * absent.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView connectorListRv;

  private BottomSheetChargerDetailsBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView connectorListRv) {
    this.rootView = rootView;
    this.connectorListRv = connectorListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsBookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargerDetailsBookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connector_list_rv;
      RecyclerView connectorListRv = ViewBindings.findChildViewById(rootView, id);
      if (connectorListRv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetChargerDetailsBookingBinding((ConstraintLayout) rootView,
          connectorListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
