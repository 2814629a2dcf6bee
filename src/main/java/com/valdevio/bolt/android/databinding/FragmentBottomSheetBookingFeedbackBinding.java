/*
 * Declares the data-binding contract for the booking feedback bottom sheet: public references to
 * its views plus one bindable variable, mCallback, holding the BookingFeedbackFragment. The class
 * is abstract and setCallback has no body here. The inflate and bind entry points return whatever
 * instance ViewDataBinding creates for this layout id. The convenience overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * the inherited bind with R.layout.fragment_bottom_sheet_booking_feedback.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BookingFeedbackFragment;
import com.valdevio.bolt.android.utilities.SvgRatingBar;

/**
 * A subclass supplies setCallback and the rebinding logic; the view fields here are set once in
 * the constructor and never change.
 */
public abstract class FragmentBottomSheetBookingFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView addReviewCancel;

  @NonNull
  public final LinearLayout bookingDetailsLayout;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView feedbackBookingDateEnergy;

  @NonNull
  public final TextView feedbackChargingStationName;

  @NonNull
  public final SvgRatingBar feedbackRating;

  @NonNull
  public final TextView feedbackSyncToUpdateBillInfoText;

  @NonNull
  public final TextView feedbackType;

  @NonNull
  public final ConstraintLayout feedbackView;

  @NonNull
  public final TextView qnChargingExperience;

  @NonNull
  public final ImageView reviewSuccessIv;

  @NonNull
  public final AppCompatButton submitFeedback;

  @NonNull
  public final TextView successMsgDescriptionTv;

  @NonNull
  public final TextView successMsgTv;

  @NonNull
  public final RecyclerView topTagsList;

  @Bindable
  protected BookingFeedbackFragment mCallback;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already found, in the order the subclass casts them from its bindings array.
   */
  protected FragmentBottomSheetBookingFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addReviewCancel, LinearLayout bookingDetailsLayout,
      LinearLayout buttonView, ImageView closeBtn, View dividerView,
      TextView feedbackBookingDateEnergy, TextView feedbackChargingStationName,
      SvgRatingBar feedbackRating, TextView feedbackSyncToUpdateBillInfoText,
      TextView feedbackType, ConstraintLayout feedbackView, TextView qnChargingExperience,
      ImageView reviewSuccessIv, AppCompatButton submitFeedback,
      TextView successMsgDescriptionTv, TextView successMsgTv, RecyclerView topTagsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReviewCancel = addReviewCancel;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.buttonView = buttonView;
    this.closeBtn = closeBtn;
    this.dividerView = dividerView;
    this.feedbackBookingDateEnergy = feedbackBookingDateEnergy;
    this.feedbackChargingStationName = feedbackChargingStationName;
    this.feedbackRating = feedbackRating;
    this.feedbackSyncToUpdateBillInfoText = feedbackSyncToUpdateBillInfoText;
    this.feedbackType = feedbackType;
    this.feedbackView = feedbackView;
    this.qnChargingExperience = qnChargingExperience;
    this.reviewSuccessIv = reviewSuccessIv;
    this.submitFeedback = submitFeedback;
    this.successMsgDescriptionTv = successMsgDescriptionTv;
    this.successMsgTv = successMsgTv;
    this.topTagsList = topTagsList;
  }

  /**
   * Abstract so the subclass can set dirty flags and request a rebind along with storing the
   * value.
   */
  public abstract void setCallback(@Nullable BookingFeedbackFragment callback);

  @Nullable
  public BookingFeedbackFragment getCallback() {
    return mCallback;
  }

  /**
   * Inflates with no parent, no attach and the default component.
   */
  @NonNull
  public static FragmentBottomSheetBookingFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBottomSheetBookingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the feedback layout and returns the binding the data-binding runtime
   * associates with that layout, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomSheetBookingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetBookingFeedbackBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_booking_feedback, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomSheetBookingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetBookingFeedbackBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_booking_feedback, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentBottomSheetBookingFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetBookingFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for the given layout id; the cast assumes the view
    // was inflated from fragment_bottom_sheet_booking_feedback.
    return (FragmentBottomSheetBookingFeedbackBinding)bind(component, view, R.layout.fragment_bottom_sheet_booking_feedback);
  }
}
