/*
 * Binds the drop_down_custom_time layout, a LinearLayout root with a divider view and one item
 * TextView. inflate creates the tree and passes it to bind. bind finds both ids or throws a
 * NullPointerException naming the first one absent, and casts the root to LinearLayout.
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

public final class DropDownCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dropDownItemTv;

  private DropDownCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView dropDownItemTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dropDownItemTv = dropDownItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the LinearLayout that bind needs. The manual
    // addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.drop_down_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownCustomTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A failed lookup breaks out with id still set to this value, so the order here decides
      // which id is reported when both views are missing.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.drop_down_item_tv;
      // The generic lookup casts to TextView on assignment; a view of another class with this id
      // throws a ClassCastException.
      TextView dropDownItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownItemTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a LinearLayout fails
      // this cast.
      return new DropDownCustomTimeBinding((LinearLayout) rootView, dividerView, dropDownItemTv);
    }
    // A missing drop_down_item_tv, for example, produces a name of the form
    // package:id/drop_down_item_tv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
