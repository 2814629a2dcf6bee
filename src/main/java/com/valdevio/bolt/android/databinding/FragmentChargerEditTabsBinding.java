/*
 * Gives typed access to the two children of the fragment_charger_edit_tabs layout, a FrameLayout
 * and a TabLayout, under a ConstraintLayout root. inflate builds the layout unattached, adds it to
 * the parent when asked and passes it to bind, which either returns a binding holding both views
 * or throws a NullPointerException naming the first id it did not find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valdevio.bolt.android.R;

public final class FragmentChargerEditTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout parentFrameLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentChargerEditTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout parentFrameLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.parentFrameLayout = parentFrameLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerEditTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerEditTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it has to be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_charger_edit_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerEditTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block exits at the first null, so a missing parentFrameLayout is reported even when
    // tabLayout is also absent.
    missingId: {
      id = R.id.parentFrameLayout;
      FrameLayout parentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after both children are found.
      return new FragmentChargerEditTabsBinding((ConstraintLayout) rootView, parentFrameLayout,
          tabLayout);
    }
    // The numeric id that failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
