/*
 * Holds the image view and text view of the levac_menu_product layout, whose root is a
 * ConstraintLayout. Inflation goes through bind, which finds both children beneath the root, casts
 * the root and returns a binding whose fields never change afterwards. A missing child ends in an
 * exception that names it.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class LevacMenuProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView levacMenuIv;

  @NonNull
  public final TextView levacMenuTv;

  private LevacMenuProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView levacMenuIv, @NonNull TextView levacMenuTv) {
    this.rootView = rootView;
    this.levacMenuIv = levacMenuIv;
    this.levacMenuTv = levacMenuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacMenuProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacMenuProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.levac_menu_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacMenuProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.levac_menu_iv;
      // The search covers the views beneath rootView, not rootView itself, so an ID placed on the
      // root would not be found here.
      ImageView levacMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (levacMenuIv == null) {
        break missingId;
      }

      id = R.id.levac_menu_tv;
      TextView levacMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (levacMenuTv == null) {
        break missingId;
      }

      return new LevacMenuProductBinding((ConstraintLayout) rootView, levacMenuIv, levacMenuTv);
    }
    // If only levac_menu_tv is absent, id was last set to it, so the message names that view even
    // though the image lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
