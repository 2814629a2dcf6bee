/*
 * Binds R.layout.coupon_list, a CardView holding an apply button, a description, an image and a
 * title, without data binding. inflate inflates the layout and passes the root to bind, which
 * looks up the four children and builds the immutable holder returned by getRoot and the fields.
 */
package com.selviLix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviLix.android.R;
import com.google.android.material.button.MaterialButton;

public final class CouponListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private CouponListBinding(@NonNull CardView rootView, @NonNull MaterialButton apply,
      @NonNull TextView description, @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.description = description;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false while still passing parent lets the inflater build layout
   * parameters from parent. The separate addView then attaches the view only when asked.
   */
  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast assumes the root view of coupon_list is a CardView; any other root throws
      // ClassCastException here.
      return new CouponListBinding((CardView) rootView, apply, description, img, title);
    }
    // Turns the numeric id into its resource name, for example the name of R.id.img, so that the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
