/*
 * Binds one answer row of a FAQ list: the ConstraintLayout root, a divider and the answer text.
 * inflate creates the row and passes it to bind, which looks up both ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class FaqAnswerRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View answersDivider;

  @NonNull
  public final AppCompatTextView tvFaqAnswer;

  private FaqAnswerRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View answersDivider, @NonNull AppCompatTextView tvFaqAnswer) {
    this.rootView = rootView;
    this.answersDivider = answersDivider;
    this.tvFaqAnswer = tvFaqAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqAnswerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqAnswerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the row root for bind; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.faq_answer_row_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqAnswerRowItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The divider is checked before the answer text, so if both are missing the message names
      // answers_divider.
      id = R.id.answers_divider;
      View answersDivider = ViewBindings.findChildViewById(rootView, id);
      if (answersDivider == null) {
        break missingId;
      }

      id = R.id.tv_faq_answer;
      AppCompatTextView tvFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqAnswer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FaqAnswerRowItemBinding((ConstraintLayout) rootView, answersDivider, tvFaqAnswer);
    }
    // Only reached after a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
