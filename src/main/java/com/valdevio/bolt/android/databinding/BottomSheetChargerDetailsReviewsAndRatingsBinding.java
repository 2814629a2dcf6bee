/*
 * Binds the reviews-and-ratings section, giving typed access to a feedback card, a chip group, a
 * header section, the root container and four text views. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves seven children by id and reuses the root
 * itself as the container field. It either returns the complete binding or throws with the name of
 * the first id not found.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsReviewsAndRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardRatingsFeedback;

  @NonNull
  public final ChipGroup chipGroupFeedback;

  @NonNull
  public final ConstraintLayout headerRatingSection;

  /**
   * Same object as the root view: bind assigns the root to this field rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout reviewRatingBlockContainer;

  @NonNull
  public final TextView tvOverallLabel;

  @NonNull
  public final AppCompatTextView tvOverallRating;

  @NonNull
  public final TextView tvRatingsCount;

  @NonNull
  public final TextView tvReviewsRatingsTitle;

  /**
   * Only bind calls this, after every child lookup has returned non-null.
   */
  private BottomSheetChargerDetailsReviewsAndRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardRatingsFeedback, @NonNull ChipGroup chipGroupFeedback,
      @NonNull ConstraintLayout headerRatingSection,
      @NonNull ConstraintLayout reviewRatingBlockContainer, @NonNull TextView tvOverallLabel,
      @NonNull AppCompatTextView tvOverallRating, @NonNull TextView tvRatingsCount,
      @NonNull TextView tvReviewsRatingsTitle) {
    this.rootView = rootView;
    this.cardRatingsFeedback = cardRatingsFeedback;
    this.chipGroupFeedback = chipGroupFeedback;
    this.headerRatingSection = headerRatingSection;
    this.reviewRatingBlockContainer = reviewRatingBlockContainer;
    this.tvOverallLabel = tvOverallLabel;
    this.tvOverallRating = tvOverallRating;
    this.tvRatingsCount = tvRatingsCount;
    this.tvReviewsRatingsTitle = tvReviewsRatingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsReviewsAndRatingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargerDetailsReviewsAndRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root instead of the parent;
    // the parent is still used for layout params and, when attachToParent is true, must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_reviews_and_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsReviewsAndRatingsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failing view and
    // skips the constructor; control only leaves the block normally through its return.
    missingId: {
      id = R.id.card_ratings_feedback;
      MaterialCardView cardRatingsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cardRatingsFeedback == null) {
        break missingId;
      }

      id = R.id.chip_group_feedback;
      ChipGroup chipGroupFeedback = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFeedback == null) {
        break missingId;
      }

      id = R.id.header_rating_section;
      ConstraintLayout headerRatingSection = ViewBindings.findChildViewById(rootView, id);
      if (headerRatingSection == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the container is the root itself, so it cannot be
      // missing, though the cast throws ClassCastException if the root is some other type.
      ConstraintLayout reviewRatingBlockContainer = (ConstraintLayout) rootView;

      id = R.id.tv_overall_label;
      TextView tvOverallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallLabel == null) {
        break missingId;
      }

      id = R.id.tv_overall_rating;
      AppCompatTextView tvOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRating == null) {
        break missingId;
      }

      id = R.id.tv_ratings_count;
      TextView tvRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsCount == null) {
        break missingId;
      }

      id = R.id.tv_reviews_ratings_title;
      TextView tvReviewsRatingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsRatingsTitle == null) {
        break missingId;
      }

      return new BottomSheetChargerDetailsReviewsAndRatingsBinding((ConstraintLayout) rootView,
          cardRatingsFeedback, chipGroupFeedback, headerRatingSection, reviewRatingBlockContainer,
          tvOverallLabel, tvOverallRating, tvRatingsCount, tvReviewsRatingsTitle);
    }
    // Example: with tv_ratings_count absent, the lookups before it succeed, id keeps
    // R.id.tv_ratings_count, and that full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
