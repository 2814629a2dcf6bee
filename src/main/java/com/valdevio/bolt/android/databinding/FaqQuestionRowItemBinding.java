/*
 * Binds one question row of a FAQ list: an arrow image, a divider and the question text, held
 * beside the ConstraintLayout root. inflate creates the row and hands its root to bind, which
 * finds the three views in a fixed order. The first id that is not found stops the search with a
 * NullPointerException naming that resource, so a returned binding always has all three fields
 * set.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class FaqQuestionRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFaqArrow;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View questionsDivider;

  @NonNull
  public final AppCompatTextView tvFaqQuestion;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private FaqQuestionRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFaqArrow, @NonNull View questionsDivider,
      @NonNull AppCompatTextView tvFaqQuestion) {
    this.rootView = rootView;
    this.ivFaqArrow = ivFaqArrow;
    this.questionsDivider = questionsDivider;
    this.tvFaqQuestion = tvFaqQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqQuestionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqQuestionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this return the row root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.faq_question_row_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqQuestionRowItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Order is arrow, divider, then question text; with the arrow missing, the message names
      // iv_faq_arrow whatever else is absent.
      id = R.id.iv_faq_arrow;
      AppCompatImageView ivFaqArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqArrow == null) {
        break missingId;
      }

      id = R.id.questions_divider;
      View questionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (questionsDivider == null) {
        break missingId;
      }

      id = R.id.tv_faq_question;
      AppCompatTextView tvFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqQuestion == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FaqQuestionRowItemBinding((ConstraintLayout) rootView, ivFaqArrow, questionsDivider,
          tvFaqQuestion);
    }
    // Only a break leads here, so id holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
