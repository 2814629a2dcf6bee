/*
 * Binds the two text views of a payment_account_item row under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up each view by id and builds the object only when
 * both exist. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class PaymentAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkedAccountSelectTv;

  @NonNull
  public final TextView paymentAccountTv;

  /**
   * Only bind calls this, after both views have been found, so neither field is ever null.
   */
  private PaymentAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkedAccountSelectTv, @NonNull TextView paymentAccountTv) {
    this.rootView = rootView;
    this.linkedAccountSelectTv = linkedAccountSelectTv;
    this.paymentAccountTv = paymentAccountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.payment_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAccountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // The lookups run in order, so if both views are absent, only linked_account_select_tv is
    // reported.
    missingId: {
      id = R.id.linked_account_select_tv;
      TextView linkedAccountSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountSelectTv == null) {
        break missingId;
      }

      id = R.id.payment_account_tv;
      TextView paymentAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountTv == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new PaymentAccountItemBinding((ConstraintLayout) rootView, linkedAccountSelectTv,
          paymentAccountTv);
    }
    // The message carries the full resource name, such as one ending in id/payment_account_tv,
    // instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
