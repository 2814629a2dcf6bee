/*
 * Holds typed references to the views of the fragment_all_payments_accounts layout, each found
 * once by id so callers need no repeated lookups. inflate creates the view tree and passes its
 * root to bind, which looks up each required child in a fixed order and builds the instance only
 * when all thirteen are present. The first missing view ends the lookup and becomes a
 * NullPointerException naming that id's resource, so a layout that disagrees with this class fails
 * at bind time rather than on first use. The root must be a FrameLayout, and getRoot returns it.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

public final class FragmentAllPaymentsAccountsBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind; it is what callers attach or set as content.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each view field below is assigned once through the private constructor, which bind calls only
   * after finding every view, so none is null on a returned instance.
   */
  public final TextView accountNumber;

  public final ConstraintLayout addBankAccount;

  public final TextView addPaymentAccountTittle;

  public final ProgressBar allPaymentAccountsFetchingProgressBar;

  public final AppBarLayout allPaymentAccountsHeadingAppbarLayout;

  public final TextView allPaymentAccountsListFetchingTextView;

  public final TextView allPaymentAccountsListNoAccountsTextView;

  public final RecyclerView allPaymentAccountsListRecyclerView;

  public final TextView allPaymentAccountsTitleTextView;

  public final ConstraintLayout allPaymentAccountsTotalAccountsConstraintLayout;

  public final ImageView arrowNext;

  public final ImageView bankImg;

  public final MaterialToolbar myPaymentsToolbar;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentAllPaymentsAccountsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountNumber, @NonNull ConstraintLayout addBankAccount,
      @NonNull TextView addPaymentAccountTittle,
      @NonNull ProgressBar allPaymentAccountsFetchingProgressBar,
      @NonNull AppBarLayout allPaymentAccountsHeadingAppbarLayout,
      @NonNull TextView allPaymentAccountsListFetchingTextView,
      @NonNull TextView allPaymentAccountsListNoAccountsTextView,
      @NonNull RecyclerView allPaymentAccountsListRecyclerView,
      @NonNull TextView allPaymentAccountsTitleTextView,
      @NonNull ConstraintLayout allPaymentAccountsTotalAccountsConstraintLayout,
      @NonNull ImageView arrowNext, @NonNull ImageView bankImg,
      @NonNull MaterialToolbar myPaymentsToolbar) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.addBankAccount = addBankAccount;
    this.addPaymentAccountTittle = addPaymentAccountTittle;
    this.allPaymentAccountsFetchingProgressBar = allPaymentAccountsFetchingProgressBar;
    this.allPaymentAccountsHeadingAppbarLayout = allPaymentAccountsHeadingAppbarLayout;
    this.allPaymentAccountsListFetchingTextView = allPaymentAccountsListFetchingTextView;
    this.allPaymentAccountsListNoAccountsTextView = allPaymentAccountsListNoAccountsTextView;
    this.allPaymentAccountsListRecyclerView = allPaymentAccountsListRecyclerView;
    this.allPaymentAccountsTitleTextView = allPaymentAccountsTitleTextView;
    this.allPaymentAccountsTotalAccountsConstraintLayout = allPaymentAccountsTotalAccountsConstraintLayout;
    this.arrowNext = arrowNext;
    this.bankImg = bankImg;
    this.myPaymentsToolbar = myPaymentsToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPaymentsAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPaymentsAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so the returned root is always
    // the layout's own root rather than parent; parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.fragment_all_payments_accounts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPaymentsAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // for example, if every view before arrow_next is found but arrow_next is not, id stays
      // R.id.arrow_next.
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.add_bank_account;
      ConstraintLayout addBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccount == null) {
        break missingId;
      }

      id = R.id.add_payment_account_tittle;
      TextView addPaymentAccountTittle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentAccountTittle == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_fetching_progress_bar;
      ProgressBar allPaymentAccountsFetchingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsFetchingProgressBar == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_heading_appbar_layout;
      AppBarLayout allPaymentAccountsHeadingAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsHeadingAppbarLayout == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_list_fetching_text_view;
      TextView allPaymentAccountsListFetchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsListFetchingTextView == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_list_no_accounts_text_view;
      TextView allPaymentAccountsListNoAccountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsListNoAccountsTextView == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_list_recycler_view;
      RecyclerView allPaymentAccountsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_title_text_view;
      TextView allPaymentAccountsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsTitleTextView == null) {
        break missingId;
      }

      id = R.id.all_payment_accounts_total_accounts_constraint_layout;
      ConstraintLayout allPaymentAccountsTotalAccountsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (allPaymentAccountsTotalAccountsConstraintLayout == null) {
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

      id = R.id.my_payments_toolbar;
      MaterialToolbar myPaymentsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsToolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is some other ViewGroup.
      return new FragmentAllPaymentsAccountsBinding((FrameLayout) rootView, accountNumber,
          addBankAccount, addPaymentAccountTittle, allPaymentAccountsFetchingProgressBar,
          allPaymentAccountsHeadingAppbarLayout, allPaymentAccountsListFetchingTextView,
          allPaymentAccountsListNoAccountsTextView, allPaymentAccountsListRecyclerView,
          allPaymentAccountsTitleTextView, allPaymentAccountsTotalAccountsConstraintLayout,
          arrowNext, bankImg, myPaymentsToolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, such as one ending in id/arrow_next, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
