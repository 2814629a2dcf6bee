/*
 * Holds typed references to the views of the payment layout under a ConstraintLayout root: a
 * nested layout with its progress text, a content loading progress bar, an app bar with a toolbar,
 * and a WebView. inflate builds the tree from R.layout.fragment_payment and passes it to bind.
 * bind finds all six children by id before the private constructor stores them, so a built
 * instance has no null field.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.valdevio.bolt.android.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fetchWalletLayout;

  @NonNull
  public final MaterialTextView fetchWalletProgressText;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppBarLayout paymentAppBar;

  @NonNull
  public final MaterialToolbar paymentToolbar;

  @NonNull
  public final WebView webView;

  /**
   * Fields are assigned in the order bind finds the views; nothing is checked here because bind
   * never calls this with an absent view.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fetchWalletLayout, @NonNull MaterialTextView fetchWalletProgressText,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppBarLayout paymentAppBar,
      @NonNull MaterialToolbar paymentToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fetchWalletLayout = fetchWalletLayout;
    this.fetchWalletProgressText = fetchWalletProgressText;
    this.loading = loading;
    this.paymentAppBar = paymentAppBar;
    this.paymentToolbar = paymentToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the root View is returned and is added by hand only when
    // asked. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Lookups run in declaration order and fetchWalletLayout is checked first, so if several ids
      // are absent only the earliest is named.
      id = R.id.fetchWalletLayout;
      ConstraintLayout fetchWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (fetchWalletLayout == null) {
        break missingId;
      }

      id = R.id.fetchWalletProgressText;
      MaterialTextView fetchWalletProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fetchWalletProgressText == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.paymentAppBar;
      AppBarLayout paymentAppBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentAppBar == null) {
        break missingId;
      }

      id = R.id.paymentToolbar;
      MaterialToolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is the last lookup; if it is absent, id already equals R.id.webView when the break
      // happens, so the message names webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, fetchWalletLayout,
          fetchWalletProgressText, loading, paymentAppBar, paymentToolbar, webView);
    }
    // Converts id to its resource name for a readable message. This runs only on the break path,
    // since a successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
