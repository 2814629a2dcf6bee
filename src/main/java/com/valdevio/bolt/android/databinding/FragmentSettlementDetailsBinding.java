/*
 * Holds typed references to the views of the settlement-details layout, whose root is a
 * LinearLayout, so callers can reach them without repeated findViewById calls. A caller either
 * inflates the layout through an inflate overload or hands an already inflated root to bind; both
 * paths end in bind, which looks up each required child by id in a fixed order. If all twenty-nine
 * lookups succeed, bind passes the views to the private constructor, which stores them in final
 * fields that never change afterwards. If any lookup fails, no binding is built and bind throws
 * instead.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

/**
 * Every public field is final and marked NonNull because bind refuses to build an instance while
 * any of them is absent.
 */
public final class FragmentSettlementDetailsBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView rather than AppCompatTextView, so any TextView subclass under
   * this id satisfies the assignment in bind.
   */
  @androidx.annotation.NonNull
  public final TextView downloadInvoice;

  /**
   * Most AppCompat text fields below are paired with one of the same name plus Heading, and bind
   * looks up the value view of each pair immediately before its heading.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView settledAmount;

  @androidx.annotation.NonNull
  public final AppCompatTextView settledAmountHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementDateTime;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementDateTimeHeading;

  /**
   * Container views are found in the same way as the text views; which views they hold is decided
   * by the layout resource, not here.
   */
  @androidx.annotation.NonNull
  public final LinearLayout settlementDetail;

  @androidx.annotation.NonNull
  public final AppCompatImageView settlementDetailStatusIcon;

  @androidx.annotation.NonNull
  public final AppBarLayout settlementDetailsAppbar;

  @androidx.annotation.NonNull
  public final MaterialToolbar settlementDetailsToolbar;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementEarnings;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementEarningsHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementHostFees;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementHostFeesHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementStatus;

  @androidx.annotation.NonNull
  public final LinearLayout settlementSummary;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTaxApplicable;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTaxApplicableHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTaxDeduction;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTaxDeductionHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTaxPayableBy;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTaxPayableByHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTotalBookings;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTotalBookingsHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTransactionId;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTransactionIdHeading;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTransactionInfo;

  @androidx.annotation.NonNull
  public final AppCompatTextView settlementTransactionInfoHeading;

  @androidx.annotation.NonNull
  public final AppCompatImageView walletTransactionDetailIcon;

  @androidx.annotation.NonNull
  public final AppCompatTextView walletTransactionDetailTitle;

  /**
   * Private, so bind is the only way to get an instance; the thirty parameters are positional and
   * must stay in the same order as the argument list at the return in bind, because many share the
   * type AppCompatTextView and a swap would still compile but wire fields to the wrong views.
   */
  private FragmentSettlementDetailsBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView downloadInvoice,
      @androidx.annotation.NonNull AppCompatTextView settledAmount,
      @androidx.annotation.NonNull AppCompatTextView settledAmountHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementDateTime,
      @androidx.annotation.NonNull AppCompatTextView settlementDateTimeHeading,
      @androidx.annotation.NonNull LinearLayout settlementDetail,
      @androidx.annotation.NonNull AppCompatImageView settlementDetailStatusIcon,
      @androidx.annotation.NonNull AppBarLayout settlementDetailsAppbar,
      @androidx.annotation.NonNull MaterialToolbar settlementDetailsToolbar,
      @androidx.annotation.NonNull AppCompatTextView settlementEarnings,
      @androidx.annotation.NonNull AppCompatTextView settlementEarningsHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementHostFees,
      @androidx.annotation.NonNull AppCompatTextView settlementHostFeesHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementStatus,
      @androidx.annotation.NonNull LinearLayout settlementSummary,
      @androidx.annotation.NonNull AppCompatTextView settlementTaxApplicable,
      @androidx.annotation.NonNull AppCompatTextView settlementTaxApplicableHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementTaxDeduction,
      @androidx.annotation.NonNull AppCompatTextView settlementTaxDeductionHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementTaxPayableBy,
      @androidx.annotation.NonNull AppCompatTextView settlementTaxPayableByHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementTotalBookings,
      @androidx.annotation.NonNull AppCompatTextView settlementTotalBookingsHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementTransactionId,
      @androidx.annotation.NonNull AppCompatTextView settlementTransactionIdHeading,
      @androidx.annotation.NonNull AppCompatTextView settlementTransactionInfo,
      @androidx.annotation.NonNull AppCompatTextView settlementTransactionInfoHeading,
      @androidx.annotation.NonNull AppCompatImageView walletTransactionDetailIcon,
      @androidx.annotation.NonNull AppCompatTextView walletTransactionDetailTitle) {
    // Only references are stored, so each field points at the live view in the hierarchy and any
    // change made through it shows on screen.
    this.rootView = rootView;
    this.downloadInvoice = downloadInvoice;
    this.settledAmount = settledAmount;
    this.settledAmountHeading = settledAmountHeading;
    this.settlementDateTime = settlementDateTime;
    this.settlementDateTimeHeading = settlementDateTimeHeading;
    this.settlementDetail = settlementDetail;
    this.settlementDetailStatusIcon = settlementDetailStatusIcon;
    this.settlementDetailsAppbar = settlementDetailsAppbar;
    this.settlementDetailsToolbar = settlementDetailsToolbar;
    this.settlementEarnings = settlementEarnings;
    this.settlementEarningsHeading = settlementEarningsHeading;
    this.settlementHostFees = settlementHostFees;
    this.settlementHostFeesHeading = settlementHostFeesHeading;
    this.settlementStatus = settlementStatus;
    this.settlementSummary = settlementSummary;
    this.settlementTaxApplicable = settlementTaxApplicable;
    this.settlementTaxApplicableHeading = settlementTaxApplicableHeading;
    this.settlementTaxDeduction = settlementTaxDeduction;
    this.settlementTaxDeductionHeading = settlementTaxDeductionHeading;
    this.settlementTaxPayableBy = settlementTaxPayableBy;
    this.settlementTaxPayableByHeading = settlementTaxPayableByHeading;
    this.settlementTotalBookings = settlementTotalBookings;
    this.settlementTotalBookingsHeading = settlementTotalBookingsHeading;
    this.settlementTransactionId = settlementTransactionId;
    this.settlementTransactionIdHeading = settlementTransactionIdHeading;
    this.settlementTransactionInfo = settlementTransactionInfo;
    this.settlementTransactionInfoHeading = settlementTransactionInfoHeading;
    this.walletTransactionDetailIcon = walletTransactionDetailIcon;
    this.walletTransactionDetailTitle = walletTransactionDetailTitle;
  }

  /**
   * Returns the LinearLayout that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from for the root's layout
   * attributes, so the returned root has none until the caller adds it to a container.
   */
  @androidx.annotation.NonNull
  public static FragmentSettlementDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater uses parent only to build the root's
   * LayoutParams and returns the layout's own LinearLayout, which bind needs for its cast;
   * attaching is then done by hand. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @androidx.annotation.NonNull
  public static FragmentSettlementDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settlement_details, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the LayoutParams the inflater already
      // derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and inflates nothing itself.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, so the root cannot be matched by one of these ids.
   */
  @androidx.annotation.NonNull
  public static FragmentSettlementDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the error path below still knows
    // which id failed.
    int id;
    // Each null lookup breaks out of this block, skipping the return, and control falls to the
    // error path; only a run where every lookup succeeds reaches the return.
    missingId: {
      // Lookups stop at the first null: if both settled_amount and settlement_status are missing,
      // id still holds R.id.settled_amount at the break, and only that name appears in the
      // exception.
      id = R.id.download_invoice;
      TextView downloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoice == null) {
        break missingId;
      }

      id = R.id.settled_amount;
      AppCompatTextView settledAmount = ViewBindings.findChildViewById(rootView, id);
      if (settledAmount == null) {
        break missingId;
      }

      id = R.id.settled_amount_heading;
      AppCompatTextView settledAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (settledAmountHeading == null) {
        break missingId;
      }

      id = R.id.settlement_date_time;
      AppCompatTextView settlementDateTime = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateTime == null) {
        break missingId;
      }

      id = R.id.settlement_date_time_heading;
      AppCompatTextView settlementDateTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateTimeHeading == null) {
        break missingId;
      }

      id = R.id.settlement_detail;
      LinearLayout settlementDetail = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetail == null) {
        break missingId;
      }

      id = R.id.settlement_detail_status_icon;
      AppCompatImageView settlementDetailStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetailStatusIcon == null) {
        break missingId;
      }

      // A view of another class under this id makes this assignment throw ClassCastException
      // rather than yield null, so the missingId path covers absent ids, not wrong types.
      id = R.id.settlement_details_appbar;
      AppBarLayout settlementDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.settlement_details_toolbar;
      MaterialToolbar settlementDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settlementDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.settlement_earnings;
      AppCompatTextView settlementEarnings = ViewBindings.findChildViewById(rootView, id);
      if (settlementEarnings == null) {
        break missingId;
      }

      id = R.id.settlement_earnings_heading;
      AppCompatTextView settlementEarningsHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementEarningsHeading == null) {
        break missingId;
      }

      id = R.id.settlement_host_fees;
      AppCompatTextView settlementHostFees = ViewBindings.findChildViewById(rootView, id);
      if (settlementHostFees == null) {
        break missingId;
      }

      id = R.id.settlement_host_fees_heading;
      AppCompatTextView settlementHostFeesHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementHostFeesHeading == null) {
        break missingId;
      }

      id = R.id.settlement_status;
      AppCompatTextView settlementStatus = ViewBindings.findChildViewById(rootView, id);
      if (settlementStatus == null) {
        break missingId;
      }

      id = R.id.settlement_summary;
      LinearLayout settlementSummary = ViewBindings.findChildViewById(rootView, id);
      if (settlementSummary == null) {
        break missingId;
      }

      id = R.id.settlement_tax_applicable;
      AppCompatTextView settlementTaxApplicable = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxApplicable == null) {
        break missingId;
      }

      id = R.id.settlement_tax_applicable_heading;
      AppCompatTextView settlementTaxApplicableHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxApplicableHeading == null) {
        break missingId;
      }

      id = R.id.settlement_tax_deduction;
      AppCompatTextView settlementTaxDeduction = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxDeduction == null) {
        break missingId;
      }

      id = R.id.settlement_tax_deduction_heading;
      AppCompatTextView settlementTaxDeductionHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxDeductionHeading == null) {
        break missingId;
      }

      id = R.id.settlement_tax_payable_by;
      AppCompatTextView settlementTaxPayableBy = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxPayableBy == null) {
        break missingId;
      }

      id = R.id.settlement_tax_payable_by_heading;
      AppCompatTextView settlementTaxPayableByHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementTaxPayableByHeading == null) {
        break missingId;
      }

      id = R.id.settlement_total_bookings;
      AppCompatTextView settlementTotalBookings = ViewBindings.findChildViewById(rootView, id);
      if (settlementTotalBookings == null) {
        break missingId;
      }

      id = R.id.settlement_total_bookings_heading;
      AppCompatTextView settlementTotalBookingsHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementTotalBookingsHeading == null) {
        break missingId;
      }

      id = R.id.settlement_transaction_id;
      AppCompatTextView settlementTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (settlementTransactionId == null) {
        break missingId;
      }

      id = R.id.settlement_transaction_id_heading;
      AppCompatTextView settlementTransactionIdHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementTransactionIdHeading == null) {
        break missingId;
      }

      id = R.id.settlement_transaction_info;
      AppCompatTextView settlementTransactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (settlementTransactionInfo == null) {
        break missingId;
      }

      id = R.id.settlement_transaction_info_heading;
      AppCompatTextView settlementTransactionInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (settlementTransactionInfoHeading == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_icon;
      AppCompatImageView walletTransactionDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailIcon == null) {
        break missingId;
      }

      // Getting past this check means all twenty-nine views exist; the lookups change nothing, so
      // a failure anywhere leaves the hierarchy as it was.
      id = R.id.wallet_transaction_detail_title;
      AppCompatTextView walletTransactionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child lookup has passed, so a root
      // of another class throws ClassCastException instead of the missing-view exception.
      return new FragmentSettlementDetailsBinding((LinearLayout) rootView, downloadInvoice,
          settledAmount, settledAmountHeading, settlementDateTime, settlementDateTimeHeading,
          settlementDetail, settlementDetailStatusIcon, settlementDetailsAppbar,
          settlementDetailsToolbar, settlementEarnings, settlementEarningsHeading,
          settlementHostFees, settlementHostFeesHeading, settlementStatus, settlementSummary,
          settlementTaxApplicable, settlementTaxApplicableHeading, settlementTaxDeduction,
          settlementTaxDeductionHeading, settlementTaxPayableBy, settlementTaxPayableByHeading,
          settlementTotalBookings, settlementTotalBookingsHeading, settlementTransactionId,
          settlementTransactionIdHeading, settlementTransactionInfo, settlementTransactionInfoHeading,
          walletTransactionDetailIcon, walletTransactionDetailTitle);
    }
    // Turns the numeric id into a readable name such as
    // "com.valdevio.bolt.android:id/download_invoice". If the id is unknown to these resources, this
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as an exception rather than a null result, so callers never
    // receive a partly filled binding; the message ends in id/settlement_status when that is the
    // first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
