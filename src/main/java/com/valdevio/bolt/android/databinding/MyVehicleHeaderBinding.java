/*
 * Provides plain view binding, without data binding, for the my_vehicle_header layout: a
 * ConstraintLayout root holding a title TextView and a divider View. inflate always inflates
 * without attaching, optionally adds the root to the parent itself, and then calls bind. bind
 * looks up both children by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class MyVehicleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vehicleTitleTv;

  @NonNull
  public final View viewDividerTitle;

  /**
   * Private, so instances can only come from bind, which has already confirmed that both child
   * views exist.
   */
  private MyVehicleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vehicleTitleTv, @NonNull View viewDividerTitle) {
    this.rootView = rootView;
    this.vehicleTitleTv = vehicleTitleTv;
    this.viewDividerTitle = viewDividerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_vehicle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVehicleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the view
    // that was missing. For example, if view_divider_title is absent, the exception message
    // carries that resource's name.
    missingId: {
      id = R.id.vehicle_title_tv;
      TextView vehicleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitleTv == null) {
        break missingId;
      }

      id = R.id.view_divider_title;
      View viewDividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitle == null) {
        break missingId;
      }

      // rootView must be the layout's root ConstraintLayout. Any other view type makes this cast
      // throw a ClassCastException.
      return new MyVehicleHeaderBinding((ConstraintLayout) rootView, vehicleTitleTv,
          viewDividerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
