/*
 * Binds the settlement_info_item layout, whose root is a ConstraintLayout, to six required
 * children: two ImageViews, a plain View divider and three TextViews. The inflate overloads create
 * the tree and pass it to bind, and bind can also wrap an existing root. Lookups run in a fixed
 * order and stop at the first missing ID, so a binding that is returned always has every field
 * set.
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

public final class SettlementInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowActionDetails;

  /**
   * Declared as plain View, so the divide ID matches whatever widget class the layout uses for it.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView settlementAmount;

  @NonNull
  public final TextView settlementDate;

  @NonNull
  public final ImageView settlementIcon;

  @NonNull
  public final TextView settlementTitle;

  private SettlementInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowActionDetails, @NonNull View divide,
      @NonNull TextView settlementAmount, @NonNull TextView settlementDate,
      @NonNull ImageView settlementIcon, @NonNull TextView settlementTitle) {
    this.rootView = rootView;
    this.arrowActionDetails = arrowActionDetails;
    this.divide = divide;
    this.settlementAmount = settlementAmount;
    this.settlementDate = settlementDate;
    this.settlementIcon = settlementIcon;
    this.settlementTitle = settlementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent only to resolve layout params. The root is attached by addView
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static SettlementInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settlement_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, and id always holds the ID most
    // recently tried.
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

      id = R.id.settlement_amount;
      TextView settlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (settlementAmount == null) {
        break missingId;
      }

      id = R.id.settlement_date;
      TextView settlementDate = ViewBindings.findChildViewById(rootView, id);
      if (settlementDate == null) {
        break missingId;
      }

      id = R.id.settlement_icon;
      ImageView settlementIcon = ViewBindings.findChildViewById(rootView, id);
      if (settlementIcon == null) {
        break missingId;
      }

      id = R.id.settlement_title;
      TextView settlementTitle = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SettlementInfoItemBinding((ConstraintLayout) rootView, arrowActionDetails, divide,
          settlementAmount, settlementDate, settlementIcon, settlementTitle);
    }
    // Example: if settlement_date is missing, the lookups for settlement_icon and settlement_title
    // never run, and the message names settlement_date. Any other missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
