/*
 * Keeps direct references to the views of the my_wallet_fragment layout so callers can use them
 * without repeated lookups. Both inflate overloads end in bind, and a caller holding an already
 * inflated tree can call bind directly. bind looks up each required child by resource id in a
 * fixed order and calls the private constructor only after every lookup succeeds, so no public
 * field is ever null. The first absent view stops binding with a NullPointerException that names
 * its resource id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.valdevio.bolt.android.R;

/**
 * Instances come only from bind, so each one reflects a single lookup pass over one view tree, and
 * its public final fields never change afterwards.
 */
public final class MyWalletFragmentBinding implements ViewBinding {
  /**
   * The outermost view is exposed through getRoot; bind casts its argument to ConstraintLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMoney;

  @NonNull
  public final TextView addMoneyCollapsedCard;

  /**
   * Two separate app bars are bound here, appBarLayout from R.id.app_bar_layout and walletAppBar
   * from R.id.wallet_app_bar, and so are two toolbars, myWalletToolbar (a MaterialToolbar) and
   * toolbar (an AppCompat Toolbar); code must pick the field whose id matches the intended view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ConstraintLayout fetchWalletLayout;

  @NonNull
  public final ContentLoadingProgressBar fetchWalletProgressBar;

  @NonNull
  public final MaterialTextView fetchWalletProgressText;

  @NonNull
  public final MaterialToolbar myWalletToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppBarLayout walletAppBar;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final CoordinatorLayout walletDetails;

  @NonNull
  public final RelativeLayout walletDetailsView;

  @NonNull
  public final MaterialTextView walletNoTransactionsText;

  @NonNull
  public final MaterialTextView walletTransactionTextView;

  @NonNull
  public final RecyclerView walletTransactionsList;

  /**
   * Only bind calls this, after checking that every argument is non-null; the parameters follow
   * the field order, so adding a view means changing the fields, this list, these assignments and
   * the call in bind together.
   */
  private MyWalletFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addMoney,
      @NonNull TextView addMoneyCollapsedCard, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView expandedImage,
      @NonNull ConstraintLayout fetchWalletLayout,
      @NonNull ContentLoadingProgressBar fetchWalletProgressBar,
      @NonNull MaterialTextView fetchWalletProgressText, @NonNull MaterialToolbar myWalletToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView userName,
      @NonNull AppBarLayout walletAppBar, @NonNull TextView walletBalance,
      @NonNull CoordinatorLayout walletDetails, @NonNull RelativeLayout walletDetailsView,
      @NonNull MaterialTextView walletNoTransactionsText,
      @NonNull MaterialTextView walletTransactionTextView,
      @NonNull RecyclerView walletTransactionsList) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.addMoneyCollapsedCard = addMoneyCollapsedCard;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.expandedImage = expandedImage;
    this.fetchWalletLayout = fetchWalletLayout;
    this.fetchWalletProgressBar = fetchWalletProgressBar;
    this.fetchWalletProgressText = fetchWalletProgressText;
    this.myWalletToolbar = myWalletToolbar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userName = userName;
    this.walletAppBar = walletAppBar;
    this.walletBalance = walletBalance;
    this.walletDetails = walletDetails;
    this.walletDetailsView = walletDetailsView;
    this.walletNoTransactionsText = walletNoTransactionsText;
    this.walletTransactionTextView = walletTransactionTextView;
    this.walletTransactionsList = walletTransactionsList;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static MyWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always receives false for attaching, so the parent only supplies layout params;
   * the optional attach then happens through addView, before the views are bound. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static MyWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_wallet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated some other way, provided its root is a ConstraintLayout and
   * every listed id exists beneath it.
   */
  @NonNull
  public static MyWalletFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // because the checks run in the order listed, only the first missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.add_money;
      // The generic return type lets the result be assigned to the declared widget type; a view
      // with this id but of an incompatible class fails with ClassCastException at this
      // assignment.
      TextView addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.add_money_collapsed_card;
      TextView addMoneyCollapsedCard = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyCollapsedCard == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.fetchWalletLayout;
      ConstraintLayout fetchWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (fetchWalletLayout == null) {
        break missingId;
      }

      id = R.id.fetchWalletProgressBar;
      ContentLoadingProgressBar fetchWalletProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fetchWalletProgressBar == null) {
        break missingId;
      }

      id = R.id.fetchWalletProgressText;
      MaterialTextView fetchWalletProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fetchWalletProgressText == null) {
        break missingId;
      }

      id = R.id.myWalletToolbar;
      MaterialToolbar myWalletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myWalletToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wallet_app_bar;
      AppBarLayout walletAppBar = ViewBindings.findChildViewById(rootView, id);
      if (walletAppBar == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_details;
      CoordinatorLayout walletDetails = ViewBindings.findChildViewById(rootView, id);
      if (walletDetails == null) {
        break missingId;
      }

      id = R.id.wallet_details_view;
      RelativeLayout walletDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailsView == null) {
        break missingId;
      }

      id = R.id.walletNoTransactionsText;
      MaterialTextView walletNoTransactionsText = ViewBindings.findChildViewById(rootView, id);
      if (walletNoTransactionsText == null) {
        break missingId;
      }

      id = R.id.walletTransactionTextView;
      MaterialTextView walletTransactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionTextView == null) {
        break missingId;
      }

      id = R.id.walletTransactionsList;
      RecyclerView walletTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (walletTransactionsList == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null.
      return new MyWalletFragmentBinding((ConstraintLayout) rootView, addMoney,
          addMoneyCollapsedCard, appBarLayout, collapsingToolbar, expandedImage, fetchWalletLayout,
          fetchWalletProgressBar, fetchWalletProgressText, myWalletToolbar, toolbar, toolbarTitle,
          userName, walletAppBar, walletBalance, walletDetails, walletDetailsView,
          walletNoTransactionsText, walletTransactionTextView, walletTransactionsList);
    }
    // Turns the failing id into its full resource name of the form package:id/entry, for example
    // ending in id/add_money when the first lookup fails, so the message names the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
