/*
 * Binds the search_vehicle_list layout, whose root is a CardView, to its two TextView children,
 * textView2 and vehicleNameTv. Both inflate overloads end in bind, which throws if either child is
 * absent, so a built binding always holds both references.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class SearchVehicleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView vehicleNameTv;

  private SearchVehicleListBinding(@NonNull CardView rootView, @NonNull TextView textView2,
      @NonNull TextView vehicleNameTv) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.vehicleNameTv = vehicleNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent to get layout params without attaching. addView runs only when
   * attachToParent is true, and the parent must then be non-null.
   */
  @NonNull
  public static SearchVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVehicleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new SearchVehicleListBinding((CardView) rootView, textView2, vehicleNameTv);
    }
    // id still holds the lookup that failed. For example, if only vehicle_name_tv is missing, id
    // is R.id.vehicle_name_tv, and that resource name fills the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
