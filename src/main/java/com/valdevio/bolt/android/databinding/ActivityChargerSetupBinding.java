/*
 * Looks up the charger set-up screen's toolbar, step row and title view by id once and holds them
 * as typed fields. inflate inflates the layout, adds it to the parent itself only when asked, and
 * hands the root to bind. bind checks each view in turn and throws naming the first id it cannot
 * find. The root must be a LinearLayout, as bind casts it.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

/**
 * View binding for activity_charger_setup: the toolbar with its title and step row above the
 * set-up navigation host.
 */
public final class ActivityChargerSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar chargerDetailsToolbar;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityChargerSetupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar chargerDetailsToolbar, @NonNull LinearLayout progressView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.chargerDetailsToolbar = chargerDetailsToolbar;
    this.progressView = progressView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargerSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charger_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargerSetupBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is named in the exception below.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view not found. For
      // example, a layout without progress_view fails with that id's resource name.
      id = R.id.charger_details_toolbar;
      MaterialToolbar chargerDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityChargerSetupBinding((LinearLayout) rootView, chargerDetailsToolbar,
          progressView, toolbarTitle);
    }
    // getResourceName turns the int id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
