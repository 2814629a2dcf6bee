/*
 * Binds the compatible-vehicle dialog layout, whose root is a MaterialCardView, to typed fields
 * for its close icon, title and vehicle RecyclerView. The inflate overloads inflate the layout,
 * add it to a parent when asked, and pass the root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only if all of them are found.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class FragmentCompatibleVehicleListDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView close;

  /**
   * Refers to the same object as rootView, so changes made through this field affect the whole
   * card.
   */
  @NonNull
  public final MaterialCardView subscriptionBanner;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView vehicleListRv;

  private FragmentCompatibleVehicleListDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView close, @NonNull MaterialCardView subscriptionBanner,
      @NonNull TextView title, @NonNull RecyclerView vehicleListRv) {
    this.rootView = rootView;
    this.close = close;
    this.subscriptionBanner = subscriptionBanner;
    this.title = title;
    this.vehicleListRv = vehicleListRv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompatibleVehicleListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibleVehicleListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment is done below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compatible_vehicle_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibleVehicleListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found; for example, a missing title leaves id equal to R.id.title for the message below.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views under the root, not the root itself, and gives null
      // when none has the id.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root card itself is the subscription banner
      MaterialCardView subscriptionBanner = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicle_list_rv;
      RecyclerView vehicleListRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListRv == null) {
        break missingId;
      }

      // The root is cast again here, so a root of another type would already have failed at the
      // earlier cast before any lookup ran.
      return new FragmentCompatibleVehicleListDialogBinding((MaterialCardView) rootView, close,
          subscriptionBanner, title, vehicleListRv);
    }
    // getResourceName gives the full name, such as com.valdevio.bolt.android:id/title, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the first missing view in the order
    // close, title, vehicle_list_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
