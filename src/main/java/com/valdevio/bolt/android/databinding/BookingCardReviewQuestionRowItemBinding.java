/*
 * Declares a ChipGroup and a TextView as typed fields on a ViewDataBinding, with static factories
 * to inflate or bind its layout. Every factory reaches inflateInternal or the base bind with the
 * same layout id; the non-deprecated ones supply DataBindingUtil.getDefaultComponent() as the
 * component. The data binding library returns a concrete subclass, which fills the fields.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;

public abstract class BookingCardReviewQuestionRowItemBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup feedbackChipGroup;

  @NonNull
  public final TextView reviewTagTextView;

  /**
   * Fields are assigned as given, so the subclass must pass the views in this parameter order.
   */
  protected BookingCardReviewQuestionRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup feedbackChipGroup, TextView reviewTagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackChipGroup = feedbackChipGroup;
    this.reviewTagTextView = reviewTagTextView;
  }

  @NonNull
  public static BookingCardReviewQuestionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCardReviewQuestionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument types the result of inflateInternal; root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<BookingCardReviewQuestionRowItemBinding>inflateInternal(inflater, R.layout.booking_card_review_question_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingCardReviewQuestionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCardReviewQuestionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the result is a detached root.
    return ViewDataBinding.<BookingCardReviewQuestionRowItemBinding>inflateInternal(inflater, R.layout.booking_card_review_question_row_item, null, false, component);
  }

  @NonNull
  public static BookingCardReviewQuestionRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCardReviewQuestionRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast is needed because the base bind returns ViewDataBinding.
    return (BookingCardReviewQuestionRowItemBinding)bind(component, view, R.layout.booking_card_review_question_row_item);
  }
}
