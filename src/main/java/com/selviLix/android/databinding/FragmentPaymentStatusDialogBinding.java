/*
 * Binds the fragment_payment_status_dialog layout through the view-binding API: a ConstraintLayout
 * holding a Lottie animation view, a ContentLoadingProgressBar and a MaterialTextView. inflate
 * creates the tree unattached, optionally adds it to parent, and hands it to bind. bind resolves
 * the three children by id in order and returns them wrapped with the root. A missing child stops
 * the lookup at once and raises a NullPointerException that names it, so the binding is never
 * built partly filled.
 */
package com.selviLix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selviLix.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPaymentStatusDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three view fields are final and set only by the private constructor, so every instance
   * comes from bind after its null checks.
   */
  @NonNull
  public final LottieAnimationView paymentStatusDialogLottieView;

  @NonNull
  public final ContentLoadingProgressBar paymentStatusDialogProgressBar;

  @NonNull
  public final MaterialTextView paymentStatusDialogProgressTimer;

  private FragmentPaymentStatusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView paymentStatusDialogLottieView,
      @NonNull ContentLoadingProgressBar paymentStatusDialogProgressBar,
      @NonNull MaterialTextView paymentStatusDialogProgressTimer) {
    this.rootView = rootView;
    this.paymentStatusDialogLottieView = paymentStatusDialogLottieView;
    this.paymentStatusDialogProgressBar = paymentStatusDialogProgressBar;
    this.paymentStatusDialogProgressTimer = paymentStatusDialogProgressTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_payment_status_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.paymentStatusDialogLottieView;
      // findChildViewById searches rootView's children for the id and returns null on no match,
      // which the check after it relies on.
      LottieAnimationView paymentStatusDialogLottieView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusDialogLottieView == null) {
        break missingId;
      }

      id = R.id.paymentStatusDialogProgressBar;
      ContentLoadingProgressBar paymentStatusDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.paymentStatusDialogProgressTimer;
      MaterialTextView paymentStatusDialogProgressTimer = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusDialogProgressTimer == null) {
        break missingId;
      }

      return new FragmentPaymentStatusDialogBinding((ConstraintLayout) rootView,
          paymentStatusDialogLottieView, paymentStatusDialogProgressBar,
          paymentStatusDialogProgressTimer);
    }
    // Only reached through a break. For example, if paymentStatusDialogProgressTimer is absent, id
    // still holds R.id.paymentStatusDialogProgressTimer and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
