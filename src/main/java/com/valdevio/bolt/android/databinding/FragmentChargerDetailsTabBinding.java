/*
 * Binds the charger-details tab layout, whose ConstraintLayout root holds a TabLayout and a
 * ViewPager2. Inflation creates the root unattached and adds it to the parent when asked. bind
 * then looks up both children and throws, naming the first absent id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdevio.bolt.android.R;

/**
 * View binding for res/layout/fragment_charger_details_tab.xml.
 */
@SuppressWarnings({"InjectedReferenceClassGeneration", "InjectedReferenceViewIdGeneration"})
public final class FragmentChargerDetailsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Both child fields are non-null after bind; nothing here links the tabs to the pager's pages,
  // so callers must connect them.
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentChargerDetailsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static FragmentChargerDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static FragmentChargerDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; with attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_charger_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static FragmentChargerDetailsTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out here with id still naming the failed view. If only viewPager is
    // absent, the tabLayout lookup succeeds and the message names R.id.viewPager.
    missingId: {
      // These ids use camelCase names, so the error message shows tabLayout or viewPager exactly
      // as written in the layout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views are found; rootView must be a ConstraintLayout or the cast
      // throws.
      return new FragmentChargerDetailsTabBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
