/*
 * Binds the select_usage_type_item layout, rooted at a LinearLayout, to five required children: a
 * divider, a ConstraintLayout and three TextViews. Both inflate overloads funnel into bind, which
 * resolves each child by ID in order and throws on the first one it cannot find. A binding is
 * constructed only when every child exists, so its fields are never null.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class SelectUsageTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class carrying the divider_view ID satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView selectUsageType;

  @NonNull
  public final ConstraintLayout selectUsageTypeView;

  @NonNull
  public final TextView usageTypeSubTitle;

  @NonNull
  public final TextView usageTypeTitle;

  private SelectUsageTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView selectUsageType, @NonNull ConstraintLayout selectUsageTypeView,
      @NonNull TextView usageTypeSubTitle, @NonNull TextView usageTypeTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.selectUsageType = selectUsageType;
    this.selectUsageTypeView = selectUsageTypeView;
    this.usageTypeSubTitle = usageTypeSubTitle;
    this.usageTypeTitle = usageTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUsageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching happens through addView
   * when attachToParent is true, and the parent must then be non-null.
   */
  @NonNull
  public static SelectUsageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_usage_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUsageTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves the failing ID
    // behind for the error message.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.select_usage_type;
      TextView selectUsageType = ViewBindings.findChildViewById(rootView, id);
      if (selectUsageType == null) {
        break missingId;
      }

      id = R.id.select_usage_type_view;
      ConstraintLayout selectUsageTypeView = ViewBindings.findChildViewById(rootView, id);
      if (selectUsageTypeView == null) {
        break missingId;
      }

      id = R.id.usage_type_sub_title;
      TextView usageTypeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.usage_type_title;
      TextView usageTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageTypeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SelectUsageTypeItemBinding((LinearLayout) rootView, dividerView, selectUsageType,
          selectUsageTypeView, usageTypeSubTitle, usageTypeTitle);
    }
    // Example: with usage_type_sub_title missing, id is R.id.usage_type_sub_title at the break,
    // and that resource name ends the message. The usage_type_title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
