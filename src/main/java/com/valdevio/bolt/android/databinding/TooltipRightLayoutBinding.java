/*
 * Binds the tooltip_right_layout layout, rooted at a LinearLayout, to an ImageView and a TextView.
 * It looks up the same tooltip_nav_up and tooltip_text IDs as the bottom tooltip binding, but
 * inflates a different layout. bind throws if either child is missing, so built bindings always
 * hold both views.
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

public final class TooltipRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tooltipText;

  private TooltipRightLayoutBinding(@NonNull LinearLayout rootView,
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
  public static TooltipRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params. The root is added with addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static TooltipRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipRightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control breaks to the error path with id holding that lookup's ID.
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

      // Reached only with both children found. The cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new TooltipRightLayoutBinding((LinearLayout) rootView, tooltipNavUp, tooltipText);
    }
    // Example: if tooltip_nav_up is missing, the tooltip_text lookup is skipped and tooltip_nav_up
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
