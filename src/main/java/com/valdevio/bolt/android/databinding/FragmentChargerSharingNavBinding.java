/*
 * Wraps the inflated charger-sharing layout, whose root is a FrameLayout with no typed child
 * views, so callers reach it through getRoot. Both inflate overloads end in bind, which does the
 * null check and the cast to FrameLayout.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdevio.bolt.android.R;

public final class FragmentChargerSharingNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChargerSharingNavBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerSharingNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerSharingNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the returned view is the
    // layout's own root and not the parent; passing parent still gives that root layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_charger_sharing_nav, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerSharingNavBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced at run time, so a null root becomes a NullPointerException
    // naming the parameter; a root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChargerSharingNavBinding((FrameLayout) rootView);
  }
}
