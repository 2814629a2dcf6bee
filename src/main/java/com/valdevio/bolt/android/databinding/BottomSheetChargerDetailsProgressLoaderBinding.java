/*
 * Binds the bottom_sheet_charger_details_progress_loader layout, whose ConstraintLayout root holds
 * one required LinearLayout. inflate builds the layout and passes its root to bind, which looks up
 * that single child and wraps both views in an instance.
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

import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout progressChargerDetails;

  private BottomSheetChargerDetailsProgressLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout progressChargerDetails) {
    this.rootView = rootView;
    this.progressChargerDetails = progressChargerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsProgressLoaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The view is attached by addView when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static BottomSheetChargerDetailsProgressLoaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsProgressLoaderBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: a missing view throws directly, and the
    // message carries the full resource name of progress_charger_details.
    int id = R.id.progress_charger_details;
    LinearLayout progressChargerDetails = ViewBindings.findChildViewById(rootView, id);
    if (progressChargerDetails == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new BottomSheetChargerDetailsProgressLoaderBinding((ConstraintLayout) rootView,
        progressChargerDetails);
  }
}
