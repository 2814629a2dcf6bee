/*
 * Wraps the row layout for the charger card image with view binding. inflate leads to bind, which
 * requires the image_view child and returns a binding holding it, or throws naming the missing ID.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class ChargerCardImageviewRowItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  private ChargerCardImageviewRowItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerCardImageviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerCardImageviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent passed only for layout params; attachment happens on the next line when requested.
    View root = inflater.inflate(R.layout.charger_card_imageview_row_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerCardImageviewRowItemBinding bind(@NonNull View rootView) {
    // Reports the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new ChargerCardImageviewRowItemBinding((MaterialCardView) rootView, imageView);
    }
    // Names the missing view, for example "com.valdevio.bolt.android:id/image_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception makes a layout without the image view show up at bind time, not at
    // later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
