/*
 * Gives typed access to a card item made of an icon, a title and a content text inside a
 * MaterialCardView. inflate creates the card from R.layout.item_verified_charging_tags and hands
 * it to bind. bind looks up the three children in a fixed order and either returns them together
 * or throws, so no instance holds a missing view. The parking and pricing variants use the same
 * three ids; only the layout resource differs.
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

public final class ItemVerifiedChargingTagsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivVerifiedIcon;

  @NonNull
  public final TextView verifiedSliderContent;

  @NonNull
  public final TextView verifiedSliderTitle;

  private ItemVerifiedChargingTagsBinding(@NonNull MaterialCardView rootView,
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
  public static ItemVerifiedChargingTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's top-level layout_* attributes are dropped and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifiedChargingTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated card, not the parent, comes back. Attaching happens
    // on the next step only if asked.
    View root = inflater.inflate(R.layout.item_verified_charging_tags, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifiedChargingTagsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is named when several are missing: the icon first, then
      // the content, then the title.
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

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemVerifiedChargingTagsBinding((MaterialCardView) rootView, ivVerifiedIcon,
          verifiedSliderContent, verifiedSliderTitle);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
