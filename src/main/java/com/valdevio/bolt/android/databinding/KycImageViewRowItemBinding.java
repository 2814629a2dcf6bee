/*
 * Wraps the kyc_image_view_row_item card layout: one image view, the frame layout
 * kyc_rejected_layout and the image view rejected_img_view, all exposed as final fields. Callers
 * inflate through either overload or call bind on an existing root. bind resolves the three
 * children in a fixed order and builds the instance only when each one exists, and getRoot returns
 * the same card that bind was given.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class KycImageViewRowItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout kycRejectedLayout;

  @NonNull
  public final ImageView rejectedImgView;

  private KycImageViewRowItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout kycRejectedLayout,
      @NonNull ImageView rejectedImgView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.kycRejectedLayout = kycRejectedLayout;
    this.rejectedImgView = rejectedImgView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KycImageViewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycImageViewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_image_view_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycImageViewRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The label shares its name with the local String below, which compiles because Java keeps
    // labels in a separate namespace. Each break skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kyc_rejected_layout;
      FrameLayout kycRejectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycRejectedLayout == null) {
        break missingId;
      }

      id = R.id.rejected_img_view;
      ImageView rejectedImgView = ViewBindings.findChildViewById(rootView, id);
      if (rejectedImgView == null) {
        break missingId;
      }

      return new KycImageViewRowItemBinding((MaterialCardView) rootView, imageView,
          kycRejectedLayout, rejectedImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
