/*
 * Binds a LinearLayout root holding an ImageView and a TextView to typed fields. The two inflate
 * overloads inflate the layout and pass the result to bind, which looks both children up by id and
 * throws, naming the absent id, if either is missing.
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

public final class BannerImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerItem;

  @NonNull
  public final TextView findChargerIdDesc;

  private BannerImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerItem,
      @NonNull TextView findChargerIdDesc) {
    this.rootView = rootView;
    this.bannerItem = bannerItem;
    this.findChargerIdDesc = findChargerIdDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, not parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.banner_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If the ImageView is missing the block is left with id still holding its id, so the TextView
    // is never looked up and the message names the first gap.
    missingId: {
      id = R.id.bannerItem;
      ImageView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      id = R.id.find_charger_id_desc;
      TextView findChargerIdDesc = ViewBindings.findChildViewById(rootView, id);
      if (findChargerIdDesc == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new BannerImageViewBinding((LinearLayout) rootView, bannerItem, findChargerIdDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
