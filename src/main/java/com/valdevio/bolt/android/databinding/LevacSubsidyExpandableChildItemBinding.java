/*
 * Binds the divider and content text of the levac_subsidy_expandable_child_item layout to a
 * ConstraintLayout-rooted holder. Both inflate overloads end in bind, which requires each child to
 * be present beneath the root before the private constructor runs. Callers can therefore use the
 * fields without null checks.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class LevacSubsidyExpandableChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying answers_divider satisfies the lookup; no narrower
   * type is checked.
   */
  @NonNull
  public final View answersDivider;

  @NonNull
  public final TextView tvLevacSubsidyChildContent;

  private LevacSubsidyExpandableChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View answersDivider, @NonNull TextView tvLevacSubsidyChildContent) {
    this.rootView = rootView;
    this.answersDivider = answersDivider;
    this.tvLevacSubsidyChildContent = tvLevacSubsidyChildContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacSubsidyExpandableChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacSubsidyExpandableChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.levac_subsidy_expandable_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacSubsidyExpandableChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answers_divider;
      // The lookup returns null when rootView is not a ViewGroup, since only its children are
      // searched, so a leaf view passed to bind fails on this first ID.
      View answersDivider = ViewBindings.findChildViewById(rootView, id);
      if (answersDivider == null) {
        break missingId;
      }

      id = R.id.tv_levac_subsidy_child_content;
      TextView tvLevacSubsidyChildContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevacSubsidyChildContent == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after both lookups have passed.
      return new LevacSubsidyExpandableChildItemBinding((ConstraintLayout) rootView, answersDivider,
          tvLevacSubsidyChildContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
