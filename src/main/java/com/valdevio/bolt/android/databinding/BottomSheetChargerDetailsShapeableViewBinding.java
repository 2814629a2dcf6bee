/*
 * Binds a layout whose ConstraintLayout root holds one required ShapeableImageView. inflate builds
 * the tree and passes its root to bind, which finds the image view by id and returns the binding,
 * or throws naming the id if it is absent.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsShapeableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView view;

  private BottomSheetChargerDetailsShapeableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsShapeableViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargerDetailsShapeableViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside the inflater keeps the inflated root as the return value; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_shapeable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsShapeableViewBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // The single lookup either reaches the return or breaks out to the exception with id holding
    // R.id.view.
    missingId: {
      id = R.id.view;
      ShapeableImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetChargerDetailsShapeableViewBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
