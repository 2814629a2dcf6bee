/*
 * Binds a payment_account_row_item card, exposing its account number text and two images under a
 * MaterialCardView root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the three views in order and constructs the object only when all are present. Otherwise
 * it throws a NullPointerException with the name of the first missing id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class PaymentAccountRowItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ImageView bankImg;

  /**
   * Only bind calls this, after all three lookups succeed; the arguments follow the field order.
   */
  private PaymentAccountRowItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountNumber, @NonNull ImageView arrowNext, @NonNull ImageView bankImg) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.arrowNext = arrowNext;
    this.bankImg = bankImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAccountRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAccountRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.payment_account_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAccountRowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Each lookup first stores its id, so a break leaves the id of the failed view for the error
    // below.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.arrow_next;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.bankImg;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a MaterialCardView for this
      // cast to succeed.
      return new PaymentAccountRowItemBinding((MaterialCardView) rootView, accountNumber, arrowNext,
          bankImg);
    }
    // The id becomes a full resource name, for example ending in id/bankImg, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
