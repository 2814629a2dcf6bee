/*
 * Wraps the charger progress view layout, a LinearLayout containing one progress image, with view
 * binding. Both inflate overloads call bind. bind requires the progress_iv child and a
 * LinearLayout root, and returns a binding holding them or throws.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class ChargerProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressIv;

  private ChargerProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressIv) {
    this.rootView = rootView;
    this.progressIv = progressIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Always detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.charger_progress_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerProgressViewBinding bind(@NonNull View rootView) {
    // Reports the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.progress_iv;
      ImageView progressIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout.
      return new ChargerProgressViewBinding((LinearLayout) rootView, progressIv);
    }
    // Names the missing view, for example "com.valdevio.bolt.android:id/progress_iv".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout without progress_iv fails immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
