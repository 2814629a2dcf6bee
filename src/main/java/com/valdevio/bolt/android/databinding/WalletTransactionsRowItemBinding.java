/*
 * Binds one row of the wallet transactions list: a ConstraintLayout root with two images, a
 * divider view and five text views for amount, booking id, status, time and title. inflate creates
 * the row from R.layout.wallet_transactions_row_item and passes it to bind, which resolves all
 * eight children by id before constructing the binding. The constructor is private, so inflate and
 * bind are the only ways to get an instance. A returned binding always has every field non-null,
 * because bind throws as soon as any lookup comes back empty.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class WalletTransactionsRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowActionDetails;

  /**
   * Typed as plain View, so whatever widget carries R.id.divide is accepted without a cast.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionBookingId;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final TextView transactionStatus;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView transactionTitle;

  private WalletTransactionsRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowActionDetails, @NonNull View divide,
      @NonNull TextView transactionAmount, @NonNull TextView transactionBookingId,
      @NonNull ImageView transactionIcon, @NonNull TextView transactionStatus,
      @NonNull TextView transactionTime, @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.arrowActionDetails = arrowActionDetails;
    this.divide = divide;
    this.transactionAmount = transactionAmount;
    this.transactionBookingId = transactionBookingId;
    this.transactionIcon = transactionIcon;
    this.transactionStatus = transactionStatus;
    this.transactionTime = transactionTime;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the row to parent only when asked. bind then runs on the row
    // itself, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.wallet_transactions_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on the first null, so the exception
    // names exactly one view. Example: if transaction_status is missing, the five earlier lookups
    // succeed, id stays at R.id.transaction_status, and transaction_time and transaction_title are
    // never searched.
    missingId: {
      id = R.id.arrow_action_details;
      ImageView arrowActionDetails = ViewBindings.findChildViewById(rootView, id);
      if (arrowActionDetails == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_booking_id;
      TextView transactionBookingId = ViewBindings.findChildViewById(rootView, id);
      if (transactionBookingId == null) {
        break missingId;
      }

      id = R.id.transaction_icon;
      ImageView transactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionIcon == null) {
        break missingId;
      }

      id = R.id.transaction_status;
      TextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.transaction_time;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast assumes the row's top-level
      // view is a ConstraintLayout and throws ClassCastException otherwise.
      return new WalletTransactionsRowItemBinding((ConstraintLayout) rootView, arrowActionDetails,
          divide, transactionAmount, transactionBookingId, transactionIcon, transactionStatus,
          transactionTime, transactionTitle);
    }
    // Builds the message from the resource name of the failing id, so it shows the layout's view
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
