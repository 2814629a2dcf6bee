/*
 * Finds and holds four views of the charger booking-history layout: a NestedScrollView, a
 * TabLayout, an AppBarLayout and a RecyclerView. inflate creates
 * R.layout.fragment_charger_booking_history and passes its root to bind, which checks the four IDs
 * in order. It builds the binding only when all four are found and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valdevio.bolt.android.R;

public final class FragmentChargerBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final RecyclerView verticalListView;

  /**
   * Private; bind has already null-checked every argument, so all four fields are non-null for the
   * object's whole life.
   */
  private FragmentChargerBookingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollview, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout topAppBar, @NonNull RecyclerView verticalListView) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.verticalListView = verticalListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charger_booking_history, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches, so
    // bind receives the layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerBookingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, if
    // tabLayout is missing, scrollview is found, the tabLayout check breaks, and topAppBar and
    // vertical_list_view are never searched.
    missingId: {
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vertical_list_view;
      RecyclerView verticalListView = ViewBindings.findChildViewById(rootView, id);
      if (verticalListView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; a root of
      // another class gives ClassCastException here.
      return new FragmentChargerBookingHistoryBinding((ConstraintLayout) rootView, scrollview,
          tabLayout, topAppBar, verticalListView);
    }
    // Gives a message such as "Missing required view with ID:
    // com.valdevio.bolt.android:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
