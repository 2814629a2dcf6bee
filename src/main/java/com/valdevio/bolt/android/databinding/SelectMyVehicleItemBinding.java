/*
 * Wraps the select_my_vehicle_item layout, rooted at a LinearLayout, in a binding that exposes
 * five required children: three TextViews, a ConstraintLayout and an ImageView. The inflate
 * overloads build the view tree and hand it to bind, and bind can also take a root inflated
 * elsewhere. Lookups run in a fixed order, and the object is built only after all of them succeed,
 * so no public field is ever null.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class SelectMyVehicleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNewVehicle;

  @NonNull
  public final TextView vehicleCompanyModel;

  @NonNull
  public final TextView vehicleNickName;

  @NonNull
  public final ConstraintLayout vehicleSelectionView;

  @NonNull
  public final ImageView vehicleType;

  private SelectMyVehicleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNewVehicle, @NonNull TextView vehicleCompanyModel,
      @NonNull TextView vehicleNickName, @NonNull ConstraintLayout vehicleSelectionView,
      @NonNull ImageView vehicleType) {
    this.rootView = rootView;
    this.addNewVehicle = addNewVehicle;
    this.vehicleCompanyModel = vehicleCompanyModel;
    this.vehicleNickName = vehicleNickName;
    this.vehicleSelectionView = vehicleSelectionView;
    this.vehicleType = vehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and does not attach, so the root gets no container
   * layout params.
   */
  @NonNull
  public static SelectMyVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it by addView
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static SelectMyVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_my_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMyVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block to the error path, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.add_new_vehicle;
      TextView addNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (addNewVehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_company_model;
      TextView vehicleCompanyModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompanyModel == null) {
        break missingId;
      }

      id = R.id.vehicle_nick_name;
      TextView vehicleNickName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNickName == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_view;
      ConstraintLayout vehicleSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionView == null) {
        break missingId;
      }

      id = R.id.vehicle_type;
      ImageView vehicleType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType == null) {
        break missingId;
      }

      // Reached only with all five views found. rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SelectMyVehicleItemBinding((LinearLayout) rootView, addNewVehicle,
          vehicleCompanyModel, vehicleNickName, vehicleSelectionView, vehicleType);
    }
    // Example: if vehicle_selection_view and vehicle_type are both absent, the break happens at
    // vehicle_selection_view, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
