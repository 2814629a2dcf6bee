/*
 * Binds the payment processing layout, whose RelativeLayout root holds a Lottie animation view and
 * two text views. inflate creates the tree from R.layout.fragment_payment_processing and bind
 * finds the three children by id. bind throws with the first absent id's resource name, so an
 * instance exists only with all three set.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;

/**
 * The same child ids appear in FragmentPaymentStatusBinding, but each bind searches only under the
 * root it is given, so the two never pick up each other's views.
 */
public final class FragmentPaymentProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView paymentStatusDialogLottieView;

  @NonNull
  public final TextView paymentSuccessMessage;

  @NonNull
  public final TextView paymentSuccessTitle;

  /**
   * Stores the root and the three views bind found. It is private, so these fields are reachable
   * only from an instance built by bind.
   */
  private FragmentPaymentProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView paymentStatusDialogLottieView,
      @NonNull TextView paymentSuccessMessage, @NonNull TextView paymentSuccessTitle) {
    this.rootView = rootView;
    this.paymentStatusDialogLottieView = paymentStatusDialogLottieView;
    this.paymentSuccessMessage = paymentSuccessMessage;
    this.paymentSuccessTitle = paymentSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent. The
    // root is then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProcessingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // The Lottie view is looked up first, so if it and a text view are both absent, the message
      // names this id.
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

      // The cast of the root to RelativeLayout happens last, after the three lookups succeed.
      return new FragmentPaymentProcessingBinding((RelativeLayout) rootView,
          paymentStatusDialogLottieView, paymentSuccessMessage, paymentSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
