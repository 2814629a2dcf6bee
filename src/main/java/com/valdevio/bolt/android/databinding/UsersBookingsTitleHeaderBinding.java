/*
 * Binds the users bookings title header layout, whose ConstraintLayout root holds one required
 * TextView. inflate creates the view from R.layout.users_bookings_title_header and hands the root
 * to bind. bind finds the TextView by id and either builds the binding or throws, naming the
 * missing view.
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

public final class UsersBookingsTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView usersBookingsTitleHeader;

  private UsersBookingsTitleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView usersBookingsTitleHeader) {
    this.rootView = rootView;
    this.usersBookingsTitleHeader = usersBookingsTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersBookingsTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersBookingsTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. That way bind always receives
    // the inflated root, not the parent that LayoutInflater returns when it attaches; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.users_bookings_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersBookingsTitleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when the lookup fails, leaving id set to the view that was not
    // found so the error message can name it.
    missingId: {
      id = R.id.users_bookings_title_header;
      TextView usersBookingsTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (usersBookingsTitleHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UsersBookingsTitleHeaderBinding((ConstraintLayout) rootView,
          usersBookingsTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
