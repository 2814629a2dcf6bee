/*
 * Binds the tooltip_bottom_layout layout, rooted at a LinearLayout, to two required children: the
 * ImageView tooltipNavUp and the TextView tooltipText. Both inflate overloads end in bind, which
 * throws if either child is absent, so a returned binding always holds both views.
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

public final class TooltipBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tooltipText;

  private TooltipBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tooltipNavUp, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipNavUp = tooltipNavUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params without attaching, then calls addView only when
   * attachToParent is true. A null parent is allowed only when not attaching.
   */
  @NonNull
  public static TooltipBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and a null result breaks here with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new TooltipBottomLayoutBinding((LinearLayout) rootView, tooltipNavUp, tooltipText);
    }
    // Example: a layout that lacks tooltip_text but has tooltip_nav_up fails on the second lookup,
    // so tooltip_text's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
