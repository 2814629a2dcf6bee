/*
 * Holds typed references to the child views of the bookings-list layout: a progress bar, two text
 * views, a nested ConstraintLayout, a RecyclerView and a MaterialButton, plus the ConstraintLayout
 * root. Both inflate overloads funnel into bind, which looks the views up in a fixed order and
 * either builds the binding or throws naming the first absent id. No view state is changed here;
 * filling the list and showing or hiding the other views is left to the caller.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class FragmentUsersBookingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bookingHistoryListFetchingProgressBar;

  @NonNull
  public final TextView bookingHistoryListFetchingTextView;

  @NonNull
  public final TextView bookingHistoryListNoBookingsTextView;

  /**
   * A child view distinct from rootView, although both have the type ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bookingHistoryTotalBookingsConstraintLayout;

  @NonNull
  public final RecyclerView bookingsListRecyclerView;

  @NonNull
  public final MaterialButton loadMoreUserBookingsButton;

  /**
   * Arguments arrive in the same order bind resolves them; two are TextViews, so swapping those
   * would still compile but attach each field to the wrong view.
   */
  private FragmentUsersBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bookingHistoryListFetchingProgressBar,
      @NonNull TextView bookingHistoryListFetchingTextView,
      @NonNull TextView bookingHistoryListNoBookingsTextView,
      @NonNull ConstraintLayout bookingHistoryTotalBookingsConstraintLayout,
      @NonNull RecyclerView bookingsListRecyclerView,
      @NonNull MaterialButton loadMoreUserBookingsButton) {
    this.rootView = rootView;
    this.bookingHistoryListFetchingProgressBar = bookingHistoryListFetchingProgressBar;
    this.bookingHistoryListFetchingTextView = bookingHistoryListFetchingTextView;
    this.bookingHistoryListNoBookingsTextView = bookingHistoryListNoBookingsTextView;
    this.bookingHistoryTotalBookingsConstraintLayout = bookingHistoryTotalBookingsConstraintLayout;
    this.bookingsListRecyclerView = bookingsListRecyclerView;
    this.loadMoreUserBookingsButton = loadMoreUserBookingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the returned root is
   * detached.
   */
  @NonNull
  public static FragmentUsersBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so attaching happens only through the addView below;
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_users_bookings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBookingsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break skips the constructor call and falls through to the exception; e.g. if
    // bookings_list_recycler_view is missing, four lookups have succeeded, id equals that
    // RecyclerView's id, and the load-more button is never looked up.
    missingId: {
      id = R.id.booking_history_list_fetching_progress_bar;
      ProgressBar bookingHistoryListFetchingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryListFetchingProgressBar == null) {
        break missingId;
      }

      id = R.id.booking_history_list_fetching_text_view;
      TextView bookingHistoryListFetchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryListFetchingTextView == null) {
        break missingId;
      }

      id = R.id.booking_history_list_no_bookings_text_view;
      TextView bookingHistoryListNoBookingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryListNoBookingsTextView == null) {
        break missingId;
      }

      id = R.id.booking_history_total_bookings_constraint_layout;
      ConstraintLayout bookingHistoryTotalBookingsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryTotalBookingsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bookings_list_recycler_view;
      RecyclerView bookingsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.load_more_user_bookings_button;
      MaterialButton loadMoreUserBookingsButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreUserBookingsButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentUsersBookingsListBinding((ConstraintLayout) rootView,
          bookingHistoryListFetchingProgressBar, bookingHistoryListFetchingTextView,
          bookingHistoryListNoBookingsTextView, bookingHistoryTotalBookingsConstraintLayout,
          bookingsListRecyclerView, loadMoreUserBookingsButton);
    }
    // id is assigned before every lookup, so at this point it names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
