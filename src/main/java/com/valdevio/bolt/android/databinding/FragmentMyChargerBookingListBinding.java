/*
 * Gives typed access to the six named views of the fragment_my_charger_booking_list layout: a
 * list, a progress indicator, status texts and a count text inside an inner container. inflate
 * creates the view tree and passes its root to bind, which looks up each view by id in a fixed
 * order and builds the binding only when all are present. A missing id makes bind throw a
 * NullPointerException with that id's resource name, so callers never receive a partly filled
 * binding.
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

import com.valdevio.bolt.android.R;

public final class FragmentMyChargerBookingListBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; it is distinct from the inner container
   * field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id below the root, not the root itself, since
   * findChildViewById only searches under rootView.
   */
  @NonNull
  public final ConstraintLayout myChargersBookingsListConstraintLayout;

  @NonNull
  public final ProgressBar myChargersBookingsListFetchingProgressBar;

  @NonNull
  public final TextView myChargersBookingsListFetchingTextView;

  @NonNull
  public final TextView myChargersBookingsListNoBookingsTextView;

  @NonNull
  public final RecyclerView myChargersBookingsListRecyclerView;

  @NonNull
  public final TextView myChargersTotalBookingsListSize;

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private FragmentMyChargerBookingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myChargersBookingsListConstraintLayout,
      @NonNull ProgressBar myChargersBookingsListFetchingProgressBar,
      @NonNull TextView myChargersBookingsListFetchingTextView,
      @NonNull TextView myChargersBookingsListNoBookingsTextView,
      @NonNull RecyclerView myChargersBookingsListRecyclerView,
      @NonNull TextView myChargersTotalBookingsListSize) {
    this.rootView = rootView;
    this.myChargersBookingsListConstraintLayout = myChargersBookingsListConstraintLayout;
    this.myChargersBookingsListFetchingProgressBar = myChargersBookingsListFetchingProgressBar;
    this.myChargersBookingsListFetchingTextView = myChargersBookingsListFetchingTextView;
    this.myChargersBookingsListNoBookingsTextView = myChargersBookingsListNoBookingsTextView;
    this.myChargersBookingsListRecyclerView = myChargersBookingsListRecyclerView;
    this.myChargersTotalBookingsListSize = myChargersTotalBookingsListSize;
  }

  /**
   * Returns the view given to bind; after inflate this is the layout root, not any parent it was
   * added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentMyChargerBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChargerBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind expects; parent
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_my_charger_booking_list, parent, false);
    // Calling with attachToParent true requires a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing view tree; each found view must match its declared class or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentMyChargerBookingListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step stores the id before looking it up, so a break leaves id set to the first view not
    // found. Example: if the progress bar and the recycler view are both missing, the progress bar
    // is checked first and reported.
    missingId: {
      id = R.id.my_chargers_bookings_list_constraint_layout;
      ConstraintLayout myChargersBookingsListConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (myChargersBookingsListConstraintLayout == null) {
        break missingId;
      }

      id = R.id.my_chargers_bookings_list_fetching_progress_bar;
      ProgressBar myChargersBookingsListFetchingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myChargersBookingsListFetchingProgressBar == null) {
        break missingId;
      }

      id = R.id.my_chargers_bookings_list_fetching_text_view;
      TextView myChargersBookingsListFetchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (myChargersBookingsListFetchingTextView == null) {
        break missingId;
      }

      id = R.id.my_chargers_bookings_list_no_bookings_text_view;
      TextView myChargersBookingsListNoBookingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myChargersBookingsListNoBookingsTextView == null) {
        break missingId;
      }

      id = R.id.my_chargers_bookings_list_recycler_view;
      RecyclerView myChargersBookingsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myChargersBookingsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_chargers_total_bookings_list_size;
      TextView myChargersTotalBookingsListSize = ViewBindings.findChildViewById(rootView, id);
      if (myChargersTotalBookingsListSize == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout for
      // this cast.
      return new FragmentMyChargerBookingListBinding((ConstraintLayout) rootView,
          myChargersBookingsListConstraintLayout, myChargersBookingsListFetchingProgressBar,
          myChargersBookingsListFetchingTextView, myChargersBookingsListNoBookingsTextView,
          myChargersBookingsListRecyclerView, myChargersTotalBookingsListSize);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
