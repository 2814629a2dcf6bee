/*
 * Wraps a layout whose root is a single TextView. inflate loads the layout and bind casts that
 * root into the one field, so sectionTitle and getRoot return the same view.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdevio.bolt.android.R;

public final class UsersBookingsListTitleRowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionTitle;

  private UsersBookingsListTitleRowItemBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersBookingsListTitleRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersBookingsListTitleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; when
    // attachment is requested, it is done separately with addView.
    View root = inflater.inflate(R.layout.users_bookings_list_title_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersBookingsListTitleRowItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view fails here with an exception naming
    // rootView instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the title, so both constructor arguments are the same view; a root that
    // is not a TextView throws ClassCastException here.
    TextView sectionTitle = (TextView) rootView;
    return new UsersBookingsListTitleRowItemBinding((TextView) rootView, sectionTitle);
  }
}
