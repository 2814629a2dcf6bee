/*
 * Wraps the feedback chip layout, whose top-level element is itself a Chip, so the binding holds
 * only that root and looks up no children. inflate inflates R.layout.chip_feedback_layout and
 * passes the result to bind, which checks for null and casts.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.valdevio.bolt.android.R;

public final class ChipFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipFeedbackLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, because with no child lookups nothing reads rootView before the cast, and
    // casting null would succeed and build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip fails here with ClassCastException.
    return new ChipFeedbackLayoutBinding((Chip) rootView);
  }
}
