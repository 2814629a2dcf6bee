/*
 * Exposes the divider, the two image views and the title text of the
 * levac_subsidy_expandable_header layout as non-null fields on a ConstraintLayout-rooted binding.
 * inflate creates the tree and forwards its root to bind. bind checks the four children in
 * declaration order and stops at the first absent one, reporting it by resource name. The fields
 * are final, so a re-inflated layout needs a new bind call to get a binding to its views.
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

public final class LevacSubsidyExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView imgIconHeaderLevacSubsidy;

  @NonNull
  public final ImageView ivLevacSubsidyArrow;

  @NonNull
  public final TextView tvLevacTitleQuestion;

  /**
   * Parameter order must follow the argument order in bind. The two ImageView parameters are
   * adjacent, so swapping imgIconHeaderLevacSubsidy and ivLevacSubsidyArrow would still compile
   * yet bind each field to the other view.
   */
  private LevacSubsidyExpandableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull ImageView imgIconHeaderLevacSubsidy,
      @NonNull ImageView ivLevacSubsidyArrow, @NonNull TextView tvLevacTitleQuestion) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.imgIconHeaderLevacSubsidy = imgIconHeaderLevacSubsidy;
    this.ivLevacSubsidyArrow = ivLevacSubsidyArrow;
    this.tvLevacTitleQuestion = tvLevacTitleQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevacSubsidyExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevacSubsidyExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.levac_subsidy_expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevacSubsidyExpandableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Checks run in the order header divider, icon, arrow, title. If both the arrow and the title
    // were absent, only the arrow's ID would be reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.img_icon_header_levac_subsidy;
      ImageView imgIconHeaderLevacSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (imgIconHeaderLevacSubsidy == null) {
        break missingId;
      }

      id = R.id.iv_levac_subsidy_arrow;
      ImageView ivLevacSubsidyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLevacSubsidyArrow == null) {
        break missingId;
      }

      id = R.id.tv_levac_title_question;
      TextView tvLevacTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLevacTitleQuestion == null) {
        break missingId;
      }

      return new LevacSubsidyExpandableHeaderBinding((ConstraintLayout) rootView, headerDivider,
          imgIconHeaderLevacSubsidy, ivLevacSubsidyArrow, tvLevacTitleQuestion);
    }
    // Reached only through a break, so id here always names a failed lookup. The exception is
    // thrown instead of returning null, which keeps the NonNull return contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
