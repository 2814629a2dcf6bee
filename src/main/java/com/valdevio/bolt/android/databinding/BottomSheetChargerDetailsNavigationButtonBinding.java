/*
 * Wraps the bottom_sheet_charger_details_navigation_button layout, exposing a LinearLayout and two
 * MaterialButtons as final fields next to the ConstraintLayout root. Instances come from inflate,
 * which delegates to bind, or from calling bind on an existing root. bind checks each id in order
 * and throws on the first one that is absent.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsNavigationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final MaterialButton callOwner;

  @NonNull
  public final MaterialButton chargerInfoNavigation;

  private BottomSheetChargerDetailsNavigationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonView, @NonNull MaterialButton callOwner,
      @NonNull MaterialButton chargerInfoNavigation) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.callOwner = callOwner;
    this.chargerInfoNavigation = chargerInfoNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller places the
   * returned root.
   */
  @NonNull
  public static BottomSheetChargerDetailsNavigationButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the layout params here. When attachToParent is true, addView attaches the
   * root and needs parent to be non-null.
   */
  @NonNull
  public static BottomSheetChargerDetailsNavigationButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsNavigationButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block carries the current id to the error path below. The return inside
    // is reached only when all three views are non-null.
    missingId: {
      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.call_owner;
      MaterialButton callOwner = ViewBindings.findChildViewById(rootView, id);
      if (callOwner == null) {
        break missingId;
      }

      id = R.id.charger_info_navigation;
      MaterialButton chargerInfoNavigation = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoNavigation == null) {
        break missingId;
      }

      return new BottomSheetChargerDetailsNavigationButtonBinding((ConstraintLayout) rootView,
          buttonView, callOwner, chargerInfoNavigation);
    }
    // Example: if call_owner is absent, button_view is found first, then id becomes
    // R.id.call_owner and the message names it; charger_info_navigation is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
