/*
 * Wraps the inflated add-new-account step 2 layout in an object whose final fields hold its views,
 * so callers read typed references instead of calling findViewById. Creation runs one way. Either
 * inflate overload inflates R.layout.fragment_add_new_account_step2, optionally adds the result to
 * a parent, and hands it to bind. bind looks up all 21 child ids in a fixed order and passes them
 * with the root to the private constructor. Any missing id aborts binding with a
 * NullPointerException naming that resource, so a returned binding always has every field filled.
 * The object holds no other state and does no further work after construction.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.customViews.TitleMandatoryField;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

public final class FragmentAddNewAccountStep2Binding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same View object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so they keep pointing at the views
   * found when bind ran, even if the hierarchy is later changed.
   */
  @NonNull
  public final EditText addNewAccountAddressLine1EditText;

  @NonNull
  public final TitleMandatoryField addNewAccountAddressLine1Title;

  @NonNull
  public final EditText addNewAccountAddressLine2EditText;

  @NonNull
  public final TitleMandatoryField addNewAccountAddressLine2Title;

  @NonNull
  public final EditText addNewAccountBeneficiaryEmailEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountBeneficiaryEmailTitle;

  @NonNull
  public final EditText addNewAccountBeneficiaryNameEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountBeneficiaryNameTitle;

  @NonNull
  public final EditText addNewAccountBeneficiaryPhoneEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountBeneficiaryPhoneTitle;

  @NonNull
  public final EditText addNewAccountCityEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountCityTitle;

  @NonNull
  public final EditText addNewAccountPincodeEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountPincodeTitle;

  @NonNull
  public final InstantAutoComplete addNewAccountStateAutoComplete;

  @NonNull
  public final TextInputLayout addNewAccountStateInputLayout;

  @NonNull
  public final TitleMandatoryField addNewAccountStateTitle;

  @NonNull
  public final AppBarLayout addNewAccountStep2HeadingAppBar;

  @NonNull
  public final MaterialButton addNewAccountStep2NextButton;

  @NonNull
  public final ScrollView addNewAccountStep2ScrollView;

  @NonNull
  public final MaterialToolbar addPaymentContactInfoToolbar;

  /**
   * Private, so bind is the only way to build an instance; it performs no lookups or checks of its
   * own and relies on bind having already rejected any null view.
   */
  private FragmentAddNewAccountStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addNewAccountAddressLine1EditText,
      @NonNull TitleMandatoryField addNewAccountAddressLine1Title,
      @NonNull EditText addNewAccountAddressLine2EditText,
      @NonNull TitleMandatoryField addNewAccountAddressLine2Title,
      @NonNull EditText addNewAccountBeneficiaryEmailEditText,
      @NonNull TitleMandatoryField addNewAccountBeneficiaryEmailTitle,
      @NonNull EditText addNewAccountBeneficiaryNameEditText,
      @NonNull TitleMandatoryField addNewAccountBeneficiaryNameTitle,
      @NonNull EditText addNewAccountBeneficiaryPhoneEditText,
      @NonNull TitleMandatoryField addNewAccountBeneficiaryPhoneTitle,
      @NonNull EditText addNewAccountCityEditText,
      @NonNull TitleMandatoryField addNewAccountCityTitle,
      @NonNull EditText addNewAccountPincodeEditText,
      @NonNull TitleMandatoryField addNewAccountPincodeTitle,
      @NonNull InstantAutoComplete addNewAccountStateAutoComplete,
      @NonNull TextInputLayout addNewAccountStateInputLayout,
      @NonNull TitleMandatoryField addNewAccountStateTitle,
      @NonNull AppBarLayout addNewAccountStep2HeadingAppBar,
      @NonNull MaterialButton addNewAccountStep2NextButton,
      @NonNull ScrollView addNewAccountStep2ScrollView,
      @NonNull MaterialToolbar addPaymentContactInfoToolbar) {
    this.rootView = rootView;
    this.addNewAccountAddressLine1EditText = addNewAccountAddressLine1EditText;
    this.addNewAccountAddressLine1Title = addNewAccountAddressLine1Title;
    this.addNewAccountAddressLine2EditText = addNewAccountAddressLine2EditText;
    this.addNewAccountAddressLine2Title = addNewAccountAddressLine2Title;
    this.addNewAccountBeneficiaryEmailEditText = addNewAccountBeneficiaryEmailEditText;
    this.addNewAccountBeneficiaryEmailTitle = addNewAccountBeneficiaryEmailTitle;
    this.addNewAccountBeneficiaryNameEditText = addNewAccountBeneficiaryNameEditText;
    this.addNewAccountBeneficiaryNameTitle = addNewAccountBeneficiaryNameTitle;
    this.addNewAccountBeneficiaryPhoneEditText = addNewAccountBeneficiaryPhoneEditText;
    this.addNewAccountBeneficiaryPhoneTitle = addNewAccountBeneficiaryPhoneTitle;
    this.addNewAccountCityEditText = addNewAccountCityEditText;
    this.addNewAccountCityTitle = addNewAccountCityTitle;
    this.addNewAccountPincodeEditText = addNewAccountPincodeEditText;
    this.addNewAccountPincodeTitle = addNewAccountPincodeTitle;
    this.addNewAccountStateAutoComplete = addNewAccountStateAutoComplete;
    this.addNewAccountStateInputLayout = addNewAccountStateInputLayout;
    this.addNewAccountStateTitle = addNewAccountStateTitle;
    this.addNewAccountStep2HeadingAppBar = addNewAccountStep2HeadingAppBar;
    this.addNewAccountStep2NextButton = addNewAccountStep2NextButton;
    this.addNewAccountStep2ScrollView = addNewAccountStep2ScrollView;
    this.addPaymentContactInfoToolbar = addPaymentContactInfoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level view, the one a caller places on screen; it is the root that
    // was inflated or passed to bind, not the optional parent.
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null is never dereferenced;
    // the inflated root then gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets LayoutInflater build layout params from a
    // non-null parent without attaching. With true, inflate would return the parent instead of the
    // layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_new_account_step2, parent, false);
    // Attachment is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent, so a layout missing an id
    // leaves that view attached when the exception is thrown.
    return bind(root);
  }

  /**
   * Usable on any already-inflated view of this layout; rootView must be a ConstraintLayout and
   * must contain every id below, or the call throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentAddNewAccountStep2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // The block never completes normally because it ends in a return, so the two statements after
    // it run only after a break, with id still holding the last id tried.
    missingId: {
      // Lookups follow this fixed order, so when several views are missing only the first one
      // reached is reported: with both the city edit text and the toolbar absent, the message
      // names the city edit text.
      id = R.id.add_new_account_address_line1_edit_text;
      EditText addNewAccountAddressLine1EditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountAddressLine1EditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_address_line1_title;
      TitleMandatoryField addNewAccountAddressLine1Title = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountAddressLine1Title == null) {
        break missingId;
      }

      id = R.id.add_new_account_address_line2_edit_text;
      EditText addNewAccountAddressLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountAddressLine2EditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_address_line2_title;
      TitleMandatoryField addNewAccountAddressLine2Title = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountAddressLine2Title == null) {
        break missingId;
      }

      id = R.id.add_new_account_beneficiary_email_edit_text;
      EditText addNewAccountBeneficiaryEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBeneficiaryEmailEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_beneficiary_email_title;
      TitleMandatoryField addNewAccountBeneficiaryEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBeneficiaryEmailTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_beneficiary_name_edit_text;
      EditText addNewAccountBeneficiaryNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBeneficiaryNameEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_beneficiary_name_title;
      TitleMandatoryField addNewAccountBeneficiaryNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBeneficiaryNameTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_beneficiary_phone_edit_text;
      EditText addNewAccountBeneficiaryPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBeneficiaryPhoneEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_beneficiary_phone_title;
      TitleMandatoryField addNewAccountBeneficiaryPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountBeneficiaryPhoneTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_city_edit_text;
      EditText addNewAccountCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountCityEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_city_title;
      TitleMandatoryField addNewAccountCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountCityTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_pincode_edit_text;
      EditText addNewAccountPincodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountPincodeEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_pincode_title;
      TitleMandatoryField addNewAccountPincodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountPincodeTitle == null) {
        break missingId;
      }

      // The state picker and its surrounding input layout are two separate ids and both are
      // required; finding one does not stand in for the other.
      id = R.id.add_new_account_state_auto_complete;
      InstantAutoComplete addNewAccountStateAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStateAutoComplete == null) {
        break missingId;
      }

      id = R.id.add_new_account_state_input_layout;
      TextInputLayout addNewAccountStateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStateInputLayout == null) {
        break missingId;
      }

      id = R.id.add_new_account_state_title;
      TitleMandatoryField addNewAccountStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStateTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_step2_heading_app_bar;
      AppBarLayout addNewAccountStep2HeadingAppBar = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep2HeadingAppBar == null) {
        break missingId;
      }

      id = R.id.add_new_account_step2_next_button;
      MaterialButton addNewAccountStep2NextButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep2NextButton == null) {
        break missingId;
      }

      id = R.id.add_new_account_step2_scroll_view;
      ScrollView addNewAccountStep2ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep2ScrollView == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all 20 earlier views were found.
      id = R.id.addPaymentContactInfoToolbar;
      MaterialToolbar addPaymentContactInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentContactInfoToolbar == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null, which satisfies every @NonNull
      // constructor parameter; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentAddNewAccountStep2Binding((ConstraintLayout) rootView,
          addNewAccountAddressLine1EditText, addNewAccountAddressLine1Title,
          addNewAccountAddressLine2EditText, addNewAccountAddressLine2Title,
          addNewAccountBeneficiaryEmailEditText, addNewAccountBeneficiaryEmailTitle,
          addNewAccountBeneficiaryNameEditText, addNewAccountBeneficiaryNameTitle,
          addNewAccountBeneficiaryPhoneEditText, addNewAccountBeneficiaryPhoneTitle,
          addNewAccountCityEditText, addNewAccountCityTitle, addNewAccountPincodeEditText,
          addNewAccountPincodeTitle, addNewAccountStateAutoComplete, addNewAccountStateInputLayout,
          addNewAccountStateTitle, addNewAccountStep2HeadingAppBar, addNewAccountStep2NextButton,
          addNewAccountStep2ScrollView, addPaymentContactInfoToolbar);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so the
    // message is readable; for the city edit text it ends in id/add_new_account_city_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between layout and binding at bind time, instead of as a
    // later null dereference in code that uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
