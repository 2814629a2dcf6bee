/*
 * Gives typed, non-null access to the icon and two text views of the item_verified_rating_tags
 * card layout. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child once and hands the results to the private constructor, and it also accepts a root
 * inflated elsewhere. A missing child makes bind throw, so an instance exists only when all three
 * views were found.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class ItemVerifiedRatingTagsBinding implements ViewBinding {
  /**
   * Root card returned by getRoot. bind casts the given view to MaterialCardView, so a root of
   * another type fails with ClassCastException before any instance is built.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivVerifiedIcon;

  @NonNull
  public final TextView verifiedSliderContent;

  @NonNull
  public final TextView verifiedSliderTitle;

  private ItemVerifiedRatingTagsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivVerifiedIcon, @NonNull TextView verifiedSliderContent,
      @NonNull TextView verifiedSliderTitle) {
    this.rootView = rootView;
    this.ivVerifiedIcon = ivVerifiedIcon;
    this.verifiedSliderContent = verifiedSliderContent;
    this.verifiedSliderTitle = verifiedSliderTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifiedRatingTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifiedRatingTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still supplies matching layout params; attaching is then done by the addView call
    // below. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_verified_rating_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifiedRatingTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_verified_icon;
      ImageView ivVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.verified_slider_content;
      TextView verifiedSliderContent = ViewBindings.findChildViewById(rootView, id);
      if (verifiedSliderContent == null) {
        break missingId;
      }

      id = R.id.verified_slider_title;
      TextView verifiedSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifiedSliderTitle == null) {
        break missingId;
      }

      return new ItemVerifiedRatingTagsBinding((MaterialCardView) rootView, ivVerifiedIcon,
          verifiedSliderContent, verifiedSliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
