/*
 * Connects the views of the wallet transaction detail layout to typed, final fields, so screen
 * code can use them directly instead of looking each one up. A caller either inflates the layout
 * with one of the two inflate overloads, which both end in bind, or passes a root view that is
 * already inflated straight to bind. bind looks up every required child by resource ID in a fixed
 * order. It builds the binding only when all of them are found; otherwise it throws and names the
 * first ID it could not find. The root view must be a ConstraintLayout, because bind casts it to
 * that type before it calls the private constructor.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

public final class FragmentWalletTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fetchingWalletTransactionDetail;

  @NonNull
  public final ProgressBar fetchingWalletTransactionDetailProgressBar;

  @NonNull
  public final LinearLayout walletSummary;

  @NonNull
  public final LinearLayout walletSummaryNa;

  @NonNull
  public final AppCompatTextView walletTransactionDateAndTimeTitle;

  @NonNull
  public final AppCompatTextView walletTransactionDateAndTimeValue;

  @NonNull
  public final LinearLayout walletTransactionDetail;

  @NonNull
  public final AppBarLayout walletTransactionDetailAppbar;

  @NonNull
  public final AppCompatTextView walletTransactionDetailBookingIdTitle;

  @NonNull
  public final AppCompatTextView walletTransactionDetailBookingIdValue;

  /**
   * Two image views, this one and the status icon, are the only AppCompatImageView fields. The
   * rest are text views, layouts, a progress bar and the app bar pieces.
   */
  @NonNull
  public final AppCompatImageView walletTransactionDetailIcon;

  @NonNull
  public final AppCompatTextView walletTransactionDetailPaidViaTitle;

  @NonNull
  public final AppCompatTextView walletTransactionDetailPaidViaValue;

  @NonNull
  public final AppCompatTextView walletTransactionDetailStatus;

  @NonNull
  public final AppCompatImageView walletTransactionDetailStatusIcon;

  @NonNull
  public final AppCompatTextView walletTransactionDetailTitle;

  @NonNull
  public final MaterialToolbar walletTransactionDetailToolbar;

  @NonNull
  public final AppCompatTextView walletTransactionDetailTransactionIdTitle;

  @NonNull
  public final AppCompatTextView walletTransactionDetailTransactionIdValue;

  @NonNull
  public final AppCompatTextView walletTransactionDetailTransactionInfoTitle;

  @NonNull
  public final AppCompatTextView walletTransactionDetailTransactionInfoValue;

  @NonNull
  public final AppCompatTextView walletTransactionDetailValue;

  @NonNull
  public final AppCompatTextView walletTransactionSummaryClosingBalanceTitle;

  @NonNull
  public final AppCompatTextView walletTransactionSummaryClosingBalanceValue;

  @NonNull
  public final AppCompatTextView walletTransactionSummaryInitialBalanceTitle;

  @NonNull
  public final AppCompatTextView walletTransactionSummaryInitialBalanceValue;

  @NonNull
  public final AppCompatTextView walletTransactionSummaryUserActionTitle;

  @NonNull
  public final AppCompatTextView walletTransactionSummaryUserActionValue;

  /**
   * This constructor is private and does no null checks itself; it relies on bind having found
   * every argument first. The parameters are positional, and several share the type
   * AppCompatTextView. Passing two of them in the wrong order would still compile but would wire
   * the wrong views.
   */
  private FragmentWalletTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fetchingWalletTransactionDetail,
      @NonNull ProgressBar fetchingWalletTransactionDetailProgressBar,
      @NonNull LinearLayout walletSummary, @NonNull LinearLayout walletSummaryNa,
      @NonNull AppCompatTextView walletTransactionDateAndTimeTitle,
      @NonNull AppCompatTextView walletTransactionDateAndTimeValue,
      @NonNull LinearLayout walletTransactionDetail, @NonNull AppBarLayout walletTransactionDetailAppbar,
      @NonNull AppCompatTextView walletTransactionDetailBookingIdTitle,
      @NonNull AppCompatTextView walletTransactionDetailBookingIdValue,
      @NonNull AppCompatImageView walletTransactionDetailIcon,
      @NonNull AppCompatTextView walletTransactionDetailPaidViaTitle,
      @NonNull AppCompatTextView walletTransactionDetailPaidViaValue,
      @NonNull AppCompatTextView walletTransactionDetailStatus,
      @NonNull AppCompatImageView walletTransactionDetailStatusIcon,
      @NonNull AppCompatTextView walletTransactionDetailTitle,
      @NonNull MaterialToolbar walletTransactionDetailToolbar,
      @NonNull AppCompatTextView walletTransactionDetailTransactionIdTitle,
      @NonNull AppCompatTextView walletTransactionDetailTransactionIdValue,
      @NonNull AppCompatTextView walletTransactionDetailTransactionInfoTitle,
      @NonNull AppCompatTextView walletTransactionDetailTransactionInfoValue,
      @NonNull AppCompatTextView walletTransactionDetailValue,
      @NonNull AppCompatTextView walletTransactionSummaryClosingBalanceTitle,
      @NonNull AppCompatTextView walletTransactionSummaryClosingBalanceValue,
      @NonNull AppCompatTextView walletTransactionSummaryInitialBalanceTitle,
      @NonNull AppCompatTextView walletTransactionSummaryInitialBalanceValue,
      @NonNull AppCompatTextView walletTransactionSummaryUserActionTitle,
      @NonNull AppCompatTextView walletTransactionSummaryUserActionValue) {
    // This is a plain field-by-field assignment. There is no copying or extra lookup, so each
    // field is the very view instance bind found.
    this.rootView = rootView;
    this.fetchingWalletTransactionDetail = fetchingWalletTransactionDetail;
    this.fetchingWalletTransactionDetailProgressBar = fetchingWalletTransactionDetailProgressBar;
    this.walletSummary = walletSummary;
    this.walletSummaryNa = walletSummaryNa;
    this.walletTransactionDateAndTimeTitle = walletTransactionDateAndTimeTitle;
    this.walletTransactionDateAndTimeValue = walletTransactionDateAndTimeValue;
    this.walletTransactionDetail = walletTransactionDetail;
    this.walletTransactionDetailAppbar = walletTransactionDetailAppbar;
    this.walletTransactionDetailBookingIdTitle = walletTransactionDetailBookingIdTitle;
    this.walletTransactionDetailBookingIdValue = walletTransactionDetailBookingIdValue;
    this.walletTransactionDetailIcon = walletTransactionDetailIcon;
    this.walletTransactionDetailPaidViaTitle = walletTransactionDetailPaidViaTitle;
    this.walletTransactionDetailPaidViaValue = walletTransactionDetailPaidViaValue;
    this.walletTransactionDetailStatus = walletTransactionDetailStatus;
    this.walletTransactionDetailStatusIcon = walletTransactionDetailStatusIcon;
    this.walletTransactionDetailTitle = walletTransactionDetailTitle;
    this.walletTransactionDetailToolbar = walletTransactionDetailToolbar;
    this.walletTransactionDetailTransactionIdTitle = walletTransactionDetailTransactionIdTitle;
    this.walletTransactionDetailTransactionIdValue = walletTransactionDetailTransactionIdValue;
    this.walletTransactionDetailTransactionInfoTitle = walletTransactionDetailTransactionInfoTitle;
    this.walletTransactionDetailTransactionInfoValue = walletTransactionDetailTransactionInfoValue;
    this.walletTransactionDetailValue = walletTransactionDetailValue;
    this.walletTransactionSummaryClosingBalanceTitle = walletTransactionSummaryClosingBalanceTitle;
    this.walletTransactionSummaryClosingBalanceValue = walletTransactionSummaryClosingBalanceValue;
    this.walletTransactionSummaryInitialBalanceTitle = walletTransactionSummaryInitialBalanceTitle;
    this.walletTransactionSummaryInitialBalanceValue = walletTransactionSummaryInitialBalanceValue;
    this.walletTransactionSummaryUserActionTitle = walletTransactionSummaryUserActionTitle;
    this.walletTransactionSummaryUserActionValue = walletTransactionSummaryUserActionValue;
  }

  /**
   * This returns the outermost view of the layout, which a fragment would hand back as its content
   * view. It is the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This uses no parent and no attaching, so the inflated root gets no layout params from a
   * container. It suits cases where the caller adds the view itself later.
   */
  @NonNull
  public static FragmentWalletTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that fit that container.
   * attachToParent then decides whether the new root is also added to it. The parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentWalletTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. This is because
    // LayoutInflater.inflate returns the parent rather than the new root when it attaches, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_wallet_transaction_detail, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation so that root still points at the inflated
      // layout. With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // The result goes through the same checks as a direct call to bind, so inflating a layout that
    // lacks a required ID throws here, after any attaching has already happened.
    return bind(root);
  }

  /**
   * This works on any view tree that holds the right IDs below rootView, whether it came from
   * inflate or from elsewhere. The caller gets either a fully populated binding or an exception,
   * never a partly filled one.
   */
  @NonNull
  public static FragmentWalletTransactionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // This is a labelled block. Each break jumps past the return straight to the throw below, and
    // the id variable still holds the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup so that, on failure, it names exactly the view that was
      // missing. Because the lookups run in this fixed order, only the first missing view is ever
      // reported.
      id = R.id.fetching_wallet_transaction_detail;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the ID. A view that has the ID but the wrong class is not null; the assignment
      // casts it and throws ClassCastException instead.
      AppCompatTextView fetchingWalletTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (fetchingWalletTransactionDetail == null) {
        break missingId;
      }

      id = R.id.fetching_wallet_transaction_detail_progress_bar;
      ProgressBar fetchingWalletTransactionDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fetchingWalletTransactionDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.wallet_summary;
      LinearLayout walletSummary = ViewBindings.findChildViewById(rootView, id);
      if (walletSummary == null) {
        break missingId;
      }

      id = R.id.wallet_summary_na;
      LinearLayout walletSummaryNa = ViewBindings.findChildViewById(rootView, id);
      if (walletSummaryNa == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_date_and_time_title;
      AppCompatTextView walletTransactionDateAndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_date_and_time_value;
      AppCompatTextView walletTransactionDateAndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDateAndTimeValue == null) {
        break missingId;
      }

      // The same ID-then-lookup-then-null-check pattern repeats for every field. A new view added
      // to the layout needs its own block here plus a matching field and constructor parameter.
      id = R.id.wallet_transaction_detail;
      LinearLayout walletTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetail == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_appbar;
      AppBarLayout walletTransactionDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailAppbar == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_booking_id_title;
      AppCompatTextView walletTransactionDetailBookingIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailBookingIdTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_booking_id_value;
      AppCompatTextView walletTransactionDetailBookingIdValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailBookingIdValue == null) {
        break missingId;
      }

      // Image views are checked in the same way as the text views. The cast target,
      // AppCompatImageView, comes from the local variable's declared type.
      id = R.id.wallet_transaction_detail_icon;
      AppCompatImageView walletTransactionDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailIcon == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_paid_via_title;
      AppCompatTextView walletTransactionDetailPaidViaTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailPaidViaTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_paid_via_value;
      AppCompatTextView walletTransactionDetailPaidViaValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailPaidViaValue == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_status;
      AppCompatTextView walletTransactionDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailStatus == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_status_icon;
      AppCompatImageView walletTransactionDetailStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailStatusIcon == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_title;
      AppCompatTextView walletTransactionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailTitle == null) {
        break missingId;
      }

      // The lookup returns whatever class is in the layout, and the assignment casts it to
      // MaterialToolbar. That makes the layout's choice of widget class part of what this code
      // requires.
      id = R.id.wallet_transaction_detail_toolbar;
      MaterialToolbar walletTransactionDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailToolbar == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_transaction_id_title;
      AppCompatTextView walletTransactionDetailTransactionIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailTransactionIdTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_transaction_id_value;
      AppCompatTextView walletTransactionDetailTransactionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailTransactionIdValue == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_transaction_info_title;
      AppCompatTextView walletTransactionDetailTransactionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailTransactionInfoTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_transaction_info_value;
      AppCompatTextView walletTransactionDetailTransactionInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailTransactionInfoValue == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_detail_value;
      AppCompatTextView walletTransactionDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionDetailValue == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_summary_closing_balance_title;
      AppCompatTextView walletTransactionSummaryClosingBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionSummaryClosingBalanceTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_summary_closing_balance_value;
      AppCompatTextView walletTransactionSummaryClosingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionSummaryClosingBalanceValue == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_summary_initial_balance_title;
      AppCompatTextView walletTransactionSummaryInitialBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionSummaryInitialBalanceTitle == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_summary_initial_balance_value;
      AppCompatTextView walletTransactionSummaryInitialBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionSummaryInitialBalanceValue == null) {
        break missingId;
      }

      id = R.id.wallet_transaction_summary_user_action_title;
      AppCompatTextView walletTransactionSummaryUserActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionSummaryUserActionTitle == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means all of the lookups
      // succeeded.
      id = R.id.wallet_transaction_summary_user_action_value;
      AppCompatTextView walletTransactionSummaryUserActionValue = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionSummaryUserActionValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found. A root
      // of any other type therefore fails with ClassCastException, not with the missing-view
      // message. The argument order must match the constructor's parameter order exactly.
      return new FragmentWalletTransactionDetailBinding((ConstraintLayout) rootView,
          fetchingWalletTransactionDetail, fetchingWalletTransactionDetailProgressBar,
          walletSummary, walletSummaryNa, walletTransactionDateAndTimeTitle,
          walletTransactionDateAndTimeValue, walletTransactionDetail, walletTransactionDetailAppbar,
          walletTransactionDetailBookingIdTitle, walletTransactionDetailBookingIdValue,
          walletTransactionDetailIcon, walletTransactionDetailPaidViaTitle,
          walletTransactionDetailPaidViaValue, walletTransactionDetailStatus,
          walletTransactionDetailStatusIcon, walletTransactionDetailTitle,
          walletTransactionDetailToolbar, walletTransactionDetailTransactionIdTitle,
          walletTransactionDetailTransactionIdValue, walletTransactionDetailTransactionInfoTitle,
          walletTransactionDetailTransactionInfoValue, walletTransactionDetailValue,
          walletTransactionSummaryClosingBalanceTitle, walletTransactionSummaryClosingBalanceValue,
          walletTransactionSummaryInitialBalanceTitle, walletTransactionSummaryInitialBalanceValue,
          walletTransactionSummaryUserActionTitle, walletTransactionSummaryUserActionValue);
    }
    // getResourceName turns the numeric ID into its full name. For example, if the wallet_summary
    // lookup fails, id was set to R.id.wallet_summary just before the break, and the message ends
    // with this app package's name followed by ":id/wallet_summary".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resolved ID name, not as a
    // null field, so the binding never exists with a gap in it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
