/*
 * Binds the payment status layout: a RelativeLayout root with a Lottie animation view, title and
 * message text views, and a ProgressBar. It has the same three views as
 * FragmentPaymentProcessingBinding plus the progress bar. inflate builds the tree from
 * R.layout.fragment_payment_status, and bind collects all four children before the private
 * constructor stores them, so every field of a built instance is set.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView paymentStatusDialogLottieView;

  @NonNull
  public final TextView paymentSuccessMessage;

  @NonNull
  public final TextView paymentSuccessTitle;

  @NonNull
  public final ProgressBar pbPaymentStatus;

  /**
   * Parameters come in the order bind looks the views up; the fields are final, so a binding never
   * points at a different view later.
   */
  private FragmentPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView paymentStatusDialogLottieView,
      @NonNull TextView paymentSuccessMessage, @NonNull TextView paymentSuccessTitle,
      @NonNull ProgressBar pbPaymentStatus) {
    this.rootView = rootView;
    this.paymentStatusDialogLottieView = paymentStatusDialogLottieView;
    this.paymentSuccessMessage = paymentSuccessMessage;
    this.paymentSuccessTitle = paymentSuccessTitle;
    this.pbPaymentStatus = pbPaymentStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false, so the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams for the root without the inflater attaching it;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.paymentStatusDialogLottieView;
      LottieAnimationView paymentStatusDialogLottieView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusDialogLottieView == null) {
        break missingId;
      }

      id = R.id.payment_success_message;
      TextView paymentSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessMessage == null) {
        break missingId;
      }

      id = R.id.payment_success_title;
      TextView paymentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessTitle == null) {
        break missingId;
      }

      // The progress bar is the one lookup beyond the processing layout's three; if only it is
      // absent, the message names pb_payment_status.
      id = R.id.pb_payment_status;
      ProgressBar pbPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbPaymentStatus == null) {
        break missingId;
      }

      return new FragmentPaymentStatusBinding((RelativeLayout) rootView,
          paymentStatusDialogLottieView, paymentSuccessMessage, paymentSuccessTitle,
          pbPaymentStatus);
    }
    // Reached only by a break; id then holds the first id in lookup order whose view was absent,
    // turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
