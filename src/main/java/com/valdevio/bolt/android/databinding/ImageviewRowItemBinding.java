/*
 * Holds the label and image views of the imageview_row_item layout, a LinearLayout row, looked up
 * once by id so callers need no findViewById. Both inflate paths end in bind, which throws a
 * NullPointerException naming the first required id it cannot find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class ImageviewRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final ImageView imageView;

  private ImageviewRowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imageLabel,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageLabel = imageLabel;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so that root is always the
    // row itself rather than the parent, which LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.imageview_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id last looked up, so leaving the labelled block reports exactly which view was
    // missing.
    missingId: {
      id = R.id.image_label;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new ImageviewRowItemBinding((LinearLayout) rootView, imageLabel, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
