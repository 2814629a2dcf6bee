/*
 * Binds the first add-new-account layout to typed references for its root ConstraintLayout and
 * fifteen child views. These are six EditText inputs, the labels over them (five
 * TitleMandatoryField views and one plain TextView for the nickname), an app bar, a toolbar and a
 * MaterialButton. Both inflate overloads inflate that layout and pass its root to bind, which
 * resolves the children by id one after another. bind builds the object only after every lookup
 * has returned a view. A missing view stops the sequence at that id and raises a
 * NullPointerException naming it, so a returned binding has all sixteen references set.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.customViews.TitleMandatoryField;

/**
 * Only bind can construct an instance because the constructor is private; apart from getRoot, the
 * object just holds the view references.
 */
public final class FragmentAddNewAccountStep1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view handed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and assigned only in the constructor, so each reference stays
   * fixed for the life of the binding.
   */
  @NonNull
  public final TitleMandatoryField accountHolderNameTitle;

  @NonNull
  public final TitleMandatoryField accountNumberTitle;

  @NonNull
  public final EditText addNewAccountBankNameEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountBankNameTitle;

  @NonNull
  public final EditText addNewAccountHolderNameEditText;

  @NonNull
  public final EditText addNewAccountIfscEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountIfscTittle;

  @NonNull
  public final EditText addNewAccountNicknameEditText;

  /**
   * Typed as TextView, not TitleMandatoryField like the other labels, so the view with this id
   * must be a TextView or one of its subclasses for bind to succeed.
   */
  @NonNull
  public final TextView addNewAccountNicknameTittle;

  @NonNull
  public final EditText addNewAccountNumberEditText;

  @NonNull
  public final AppBarLayout addNewAccountStep1HeadingAppBar;

  @NonNull
  public final MaterialButton addNewAccountStep1NextButton;

  @NonNull
  public final EditText addNewConfirmAccountNumberEditText;

  @NonNull
  public final TitleMandatoryField addNewConfirmAccountNumberTittle;

  @NonNull
  public final MaterialToolbar addPaymentAccount1Toolbar;

  private FragmentAddNewAccountStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleMandatoryField accountHolderNameTitle,
      @NonNull TitleMandatoryField accountNumberTitle,
      @NonNull EditText addNewAccountBankNameEditText,
      @NonNull TitleMandatoryField addNewAccountBankNameTitle,
      @NonNull EditText addNewAccountHolderNameEditText,
      @NonNull EditText addNewAccountIfscEditText,
      @NonNull TitleMandatoryField addNewAccountIfscTittle,
      @NonNull EditText addNewAccountNicknameEditText,
      @NonNull TextView addNewAccountNicknameTittle, @NonNull EditText addNewAccountNumberEditText,
      @NonNull AppBarLayout addNewAccountStep1HeadingAppBar,
      @NonNull MaterialButton addNewAccountStep1NextButton,
      @NonNull EditText addNewConfirmAccountNumberEditText,
      @NonNull TitleMandatoryField addNewConfirmAccountNumberTittle,
      @NonNull MaterialToolbar addPaymentAccount1Toolbar) {
    this.rootView = rootView;
    this.accountHolderNameTitle = accountHolderNameTitle;
    this.accountNumberTitle = accountNumberTitle;
    this.addNewAccountBankNameEditText = addNewAccountBankNameEditText;
    this.addNewAccountBankNameTitle = addNewAccountBankNameTitle;
    this.addNewAccountHolderNameEditText = addNewAccountHolderNameEditText;
    this.addNewAccountIfscEditText = addNewAccountIfscEditText;
    this.addNewAccountIfscTittle = addNewAccountIfscTittle;
    this.addNewAccountNicknameEditText = addNewAccountNicknameEditText;
    this.addNewAccountNicknameTittle = addNewAccountNicknameTittle;
    this.addNewAccountNumberEditText = addNewAccountNumberEditText;
    this.addNewAccountStep1HeadingAppBar = addNewAccountStep1HeadingAppBar;
    this.addNewAccountStep1NextButton = addNewAccountStep1NextButton;
    this.addNewConfirmAccountNumberEditText = addNewConfirmAccountNumberEditText;
    this.addNewConfirmAccountNumberTittle = addNewConfirmAccountNumberTittle;
    this.addPaymentAccount1Toolbar = addPaymentAccount1Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params and inflate
    // returns the layout root itself rather than the parent, which bind needs as its starting
    // view.
    View root = inflater.inflate(R.layout.fragment_add_new_account_step1, parent, false);
    // Attachment happens here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewAccountStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries control past the return to the error lines, with id left on the view that
    // failed. For example, if the two title views are found but
    // add_new_account_bank_name_edit_text is absent, id equals that entry, the reported name ends
    // in add_new_account_bank_name_edit_text, and the remaining twelve ids are never looked up.
    missingId: {
      id = R.id.account_holder_name_title;
      // The local's declared type is applied to the generic result, so a view with this id of
      // another class raises ClassCastException here rather than the missing-view error.
      TitleMandatoryField accountHolderNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameTitle == null) {
        break missingId;
      }

      id = R.id.account_number_title;
      TitleMandatoryField accountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_bank_name_edit_text;
      EditText addNewAccountBankNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBankNameEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_bank_name_title;
      TitleMandatoryField addNewAccountBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBankNameTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_holder_name_edit_text;
      EditText addNewAccountHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_ifsc_edit_text;
      EditText addNewAccountIfscEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountIfscEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_ifsc_tittle;
      TitleMandatoryField addNewAccountIfscTittle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountIfscTittle == null) {
        break missingId;
      }

      id = R.id.add_new_account_nickname_edit_text;
      EditText addNewAccountNicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountNicknameEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_nickname_tittle;
      TextView addNewAccountNicknameTittle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountNicknameTittle == null) {
        break missingId;
      }

      id = R.id.add_new_account_number_edit_text;
      EditText addNewAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_step1_heading_app_bar;
      AppBarLayout addNewAccountStep1HeadingAppBar = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep1HeadingAppBar == null) {
        break missingId;
      }

      id = R.id.add_new_account_step1_next_button;
      MaterialButton addNewAccountStep1NextButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep1NextButton == null) {
        break missingId;
      }

      id = R.id.add_new_confirm_account_number_edit_text;
      EditText addNewConfirmAccountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewConfirmAccountNumberEditText == null) {
        break missingId;
      }

      id = R.id.add_new_confirm_account_number_tittle;
      TitleMandatoryField addNewConfirmAccountNumberTittle = ViewBindings.findChildViewById(rootView, id);
      if (addNewConfirmAccountNumberTittle == null) {
        break missingId;
      }

      id = R.id.add_payment_account_1_toolbar;
      MaterialToolbar addPaymentAccount1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentAccount1Toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root view itself to
      // be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentAddNewAccountStep1Binding((ConstraintLayout) rootView,
          accountHolderNameTitle, accountNumberTitle, addNewAccountBankNameEditText,
          addNewAccountBankNameTitle, addNewAccountHolderNameEditText, addNewAccountIfscEditText,
          addNewAccountIfscTittle, addNewAccountNicknameEditText, addNewAccountNicknameTittle,
          addNewAccountNumberEditText, addNewAccountStep1HeadingAppBar,
          addNewAccountStep1NextButton, addNewConfirmAccountNumberEditText,
          addNewConfirmAccountNumberTittle, addPaymentAccount1Toolbar);
    }
    // Converts the integer id to its package:type/entry resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
