/*
 * Binds the add-amount-to-wallet layout to typed references for its root ConstraintLayout and
 * twelve child views: three radio buttons and their radio group, three text labels, an app bar, a
 * toolbar, a text input with its layout, and a button. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up every child by id in a fixed order and constructs the
 * binding only when all twelve are found. Otherwise the first missing id is thrown by name as a
 * NullPointerException, so a caller receives a fully populated binding or none.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

/**
 * The constructor is private, so bind creates every instance, and it does so only after each
 * reference has been checked.
 */
public final class FragmentAddAmountToWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * found, so none is null in a constructed binding.
   */
  @NonNull
  public final RadioButton addAmount100;

  @NonNull
  public final RadioButton addAmount1000;

  @NonNull
  public final RadioButton addAmount500;

  @NonNull
  public final TextView addAmountHeading;

  @NonNull
  public final AppBarLayout addToWalletAppBar;

  @NonNull
  public final MaterialButton addToWalletButton;

  @NonNull
  public final TextInputEditText addToWalletEditText;

  @NonNull
  public final TextInputLayout addToWalletInputLayout;

  @NonNull
  public final MaterialToolbar addToWalletToolbar;

  @NonNull
  public final RadioGroup amountOptionRg;

  @NonNull
  public final TextView customAmountTitle;

  @NonNull
  public final TextView maxAmountPermitted;

  private FragmentAddAmountToWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton addAmount100, @NonNull RadioButton addAmount1000,
      @NonNull RadioButton addAmount500, @NonNull TextView addAmountHeading,
      @NonNull AppBarLayout addToWalletAppBar, @NonNull MaterialButton addToWalletButton,
      @NonNull TextInputEditText addToWalletEditText,
      @NonNull TextInputLayout addToWalletInputLayout,
      @NonNull MaterialToolbar addToWalletToolbar, @NonNull RadioGroup amountOptionRg,
      @NonNull TextView customAmountTitle, @NonNull TextView maxAmountPermitted) {
    this.rootView = rootView;
    this.addAmount100 = addAmount100;
    this.addAmount1000 = addAmount1000;
    this.addAmount500 = addAmount500;
    this.addAmountHeading = addAmountHeading;
    this.addToWalletAppBar = addToWalletAppBar;
    this.addToWalletButton = addToWalletButton;
    this.addToWalletEditText = addToWalletEditText;
    this.addToWalletInputLayout = addToWalletInputLayout;
    this.addToWalletToolbar = addToWalletToolbar;
    this.amountOptionRg = amountOptionRg;
    this.customAmountTitle = customAmountTitle;
    this.maxAmountPermitted = maxAmountPermitted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAmountToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached, leaving the caller to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAmountToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and inflate
    // returns the layout's own root instead of parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.fragment_add_amount_to_wallet, parent, false);
    // Attachment is done explicitly here, which requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAmountToWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the failed
    // lookup; e.g. if add_amount_100 is found but add_amount_1000 is not, id stays
    // R.id.add_amount_1000, that is the name reported, and add_amount_500 is never looked up.
    missingId: {
      id = R.id.add_amount_100;
      RadioButton addAmount100 = ViewBindings.findChildViewById(rootView, id);
      if (addAmount100 == null) {
        break missingId;
      }

      id = R.id.add_amount_1000;
      RadioButton addAmount1000 = ViewBindings.findChildViewById(rootView, id);
      if (addAmount1000 == null) {
        break missingId;
      }

      id = R.id.add_amount_500;
      RadioButton addAmount500 = ViewBindings.findChildViewById(rootView, id);
      if (addAmount500 == null) {
        break missingId;
      }

      id = R.id.add_amount_heading;
      TextView addAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (addAmountHeading == null) {
        break missingId;
      }

      id = R.id.addToWalletAppBar;
      AppBarLayout addToWalletAppBar = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletAppBar == null) {
        break missingId;
      }

      id = R.id.addToWalletButton;
      MaterialButton addToWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletButton == null) {
        break missingId;
      }

      id = R.id.addToWalletEditText;
      TextInputEditText addToWalletEditText = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletEditText == null) {
        break missingId;
      }

      id = R.id.addToWalletInputLayout;
      TextInputLayout addToWalletInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletInputLayout == null) {
        break missingId;
      }

      id = R.id.addToWalletToolbar;
      MaterialToolbar addToWalletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToWalletToolbar == null) {
        break missingId;
      }

      id = R.id.amount_option_rg;
      RadioGroup amountOptionRg = ViewBindings.findChildViewById(rootView, id);
      if (amountOptionRg == null) {
        break missingId;
      }

      id = R.id.custom_amount_title;
      TextView customAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAmountTitle == null) {
        break missingId;
      }

      id = R.id.max_amount_permitted;
      TextView maxAmountPermitted = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountPermitted == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root view itself is not a ConstraintLayout.
      return new FragmentAddAmountToWalletBinding((ConstraintLayout) rootView, addAmount100,
          addAmount1000, addAmount500, addAmountHeading, addToWalletAppBar, addToWalletButton,
          addToWalletEditText, addToWalletInputLayout, addToWalletToolbar, amountOptionRg,
          customAmountTitle, maxAmountPermitted);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
