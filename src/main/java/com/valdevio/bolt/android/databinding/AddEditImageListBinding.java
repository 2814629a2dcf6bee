/*
 * Binds a layout of three ImageViews and a LinearLayout under a ConstraintLayout root to final
 * public fields. Both inflate overloads funnel into bind, which resolves each child by id in a
 * fixed order and throws, naming the first missing id, so a returned binding never holds a null
 * view.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class AddEditImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout imageViewLayout;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private AddEditImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull LinearLayout imageViewLayout) {
    this.rootView = rootView;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.imageViewLayout = imageViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; attachment, if
    // asked for, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.add_edit_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditImageListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id keeps the last id tried, so breaking out here lets the code after the block name exactly
    // the view that was missing, e.g. image3 if image and image2 were found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageView_layout;
      LinearLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new AddEditImageListBinding((ConstraintLayout) rootView, image, image2, image3,
          imageViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
