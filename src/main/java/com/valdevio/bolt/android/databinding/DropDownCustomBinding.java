/*
 * Binds the drop_down_custom layout, whose LinearLayout root holds a divider view, an item
 * TextView and a title TextView. inflate hands the fresh tree to bind. bind looks up the three ids
 * in order and throws a NullPointerException naming the first missing one, so a returned binding
 * has every field set.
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

public final class DropDownCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dropDownItemTv;

  @NonNull
  public final TextView titleCommon;

  private DropDownCustomBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView dropDownItemTv, @NonNull TextView titleCommon) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dropDownItemTv = dropDownItemTv;
    this.titleCommon = titleCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the LinearLayout that bind casts. Attaching is
    // done below only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.drop_down_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // divider_view is declared as a plain View, so any view class with this id is accepted.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, but findChildViewById searches only the
      // tree under rootView, so only this layout's drop_down_item_tv can match.
      id = R.id.drop_down_item_tv;
      TextView dropDownItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownItemTv == null) {
        break missingId;
      }

      // Checked last: if both title_common and drop_down_item_tv are missing, the message names
      // drop_down_item_tv.
      id = R.id.title_common;
      TextView titleCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleCommon == null) {
        break missingId;
      }

      return new DropDownCustomBinding((LinearLayout) rootView, dividerView, dropDownItemTv,
          titleCommon);
    }
    // id still holds the failed lookup; for example, a missing title_common gives a name of the
    // form package:id/title_common.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
