/*
 * Wraps the inflated add-new-account step 3 layout in an object whose final fields hold its 20
 * child views plus the root. Either inflate overload inflates
 * R.layout.fragment_add_new_account_step3, optionally adds the result to a parent, then calls
 * bind. bind looks up each id in a fixed order and passes the views to the private constructor.
 * The first id not found stops binding with a NullPointerException naming that resource, so a
 * returned binding never has a null field. Besides the root, its fields cover a checkbox, GST and
 * PAN edit texts with their titles, a state picker, a ConstraintLayout Group, a toolbar and a
 * submit button.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.customViews.TitleMandatoryField;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

public final class FragmentAddNewAccountStep3Binding implements ViewBinding {
  /**
   * Private and returned only through getRoot, as the same View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like every other field; any link between this checkbox and the GST views below is made
   * by callers, not in this class.
   */
  @NonNull
  public final CheckBox addGstCheckbox;

  @NonNull
  public final EditText addNewAccountGstAddressEditText;

  @NonNull
  public final EditText addNewAccountGstAddressLine2EditText;

  @NonNull
  public final TitleMandatoryField addNewAccountGstAddressLine2Title;

  @NonNull
  public final TitleMandatoryField addNewAccountGstAddressTitle;

  @NonNull
  public final EditText addNewAccountGstCityEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountGstCityTitle;

  @NonNull
  public final EditText addNewAccountGstInfoEditText;

  @NonNull
  public final EditText addNewAccountGstPincodeEditText;

  @NonNull
  public final TitleMandatoryField addNewAccountGstPincodeTitle;

  @NonNull
  public final InstantAutoComplete addNewAccountGstStateAutoComplete;

  @NonNull
  public final TextInputLayout addNewAccountGstStateInputLayout;

  @NonNull
  public final TitleMandatoryField addNewAccountGstStateTitle;

  @NonNull
  public final TitleMandatoryField addNewAccountGstinTitle;

  @NonNull
  public final EditText addNewAccountPanCardEditText;

  @NonNull
  public final AppBarLayout addNewAccountStep3HeadingAppBar;

  @NonNull
  public final MaterialButton addNewAccountStep3SubmitButton;

  /**
   * The only title held as a plain TextView; every other title field is a TitleMandatoryField, so
   * code treating titles alike must handle this type separately.
   */
  @NonNull
  public final TextView addNewPanNumberTitle;

  @NonNull
  public final MaterialToolbar addPaymentAdditionalInfoToolbar;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility and elevation set on it to
   * the views it references; which views those are is fixed in the layout, not in this class.
   */
  @NonNull
  public final Group gstDetailsGroup;

  /**
   * Only stores references; bind guarantees each argument is non-null before calling it.
   */
  private FragmentAddNewAccountStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox addGstCheckbox, @NonNull EditText addNewAccountGstAddressEditText,
      @NonNull EditText addNewAccountGstAddressLine2EditText,
      @NonNull TitleMandatoryField addNewAccountGstAddressLine2Title,
      @NonNull TitleMandatoryField addNewAccountGstAddressTitle,
      @NonNull EditText addNewAccountGstCityEditText,
      @NonNull TitleMandatoryField addNewAccountGstCityTitle,
      @NonNull EditText addNewAccountGstInfoEditText,
      @NonNull EditText addNewAccountGstPincodeEditText,
      @NonNull TitleMandatoryField addNewAccountGstPincodeTitle,
      @NonNull InstantAutoComplete addNewAccountGstStateAutoComplete,
      @NonNull TextInputLayout addNewAccountGstStateInputLayout,
      @NonNull TitleMandatoryField addNewAccountGstStateTitle,
      @NonNull TitleMandatoryField addNewAccountGstinTitle,
      @NonNull EditText addNewAccountPanCardEditText,
      @NonNull AppBarLayout addNewAccountStep3HeadingAppBar,
      @NonNull MaterialButton addNewAccountStep3SubmitButton,
      @NonNull TextView addNewPanNumberTitle,
      @NonNull MaterialToolbar addPaymentAdditionalInfoToolbar, @NonNull Group gstDetailsGroup) {
    this.rootView = rootView;
    this.addGstCheckbox = addGstCheckbox;
    this.addNewAccountGstAddressEditText = addNewAccountGstAddressEditText;
    this.addNewAccountGstAddressLine2EditText = addNewAccountGstAddressLine2EditText;
    this.addNewAccountGstAddressLine2Title = addNewAccountGstAddressLine2Title;
    this.addNewAccountGstAddressTitle = addNewAccountGstAddressTitle;
    this.addNewAccountGstCityEditText = addNewAccountGstCityEditText;
    this.addNewAccountGstCityTitle = addNewAccountGstCityTitle;
    this.addNewAccountGstInfoEditText = addNewAccountGstInfoEditText;
    this.addNewAccountGstPincodeEditText = addNewAccountGstPincodeEditText;
    this.addNewAccountGstPincodeTitle = addNewAccountGstPincodeTitle;
    this.addNewAccountGstStateAutoComplete = addNewAccountGstStateAutoComplete;
    this.addNewAccountGstStateInputLayout = addNewAccountGstStateInputLayout;
    this.addNewAccountGstStateTitle = addNewAccountGstStateTitle;
    this.addNewAccountGstinTitle = addNewAccountGstinTitle;
    this.addNewAccountPanCardEditText = addNewAccountPanCardEditText;
    this.addNewAccountStep3HeadingAppBar = addNewAccountStep3HeadingAppBar;
    this.addNewAccountStep3SubmitButton = addNewAccountStep3SubmitButton;
    this.addNewPanNumberTitle = addNewPanNumberTitle;
    this.addPaymentAdditionalInfoToolbar = addPaymentAdditionalInfoToolbar;
    this.gstDetailsGroup = gstDetailsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level view for the caller to place on screen, never the optional
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAccountStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no parent-derived layout params
    // and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAccountStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater uses a non-null parent only for layout params and
    // returns the layout root itself. With true it would return the parent, and bind would search
    // from the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_new_account_step3, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too; it must be a ConstraintLayout holding all 20 ids, else
   * a NullPointerException or ClassCastException is thrown instead of a partial binding.
   */
  @NonNull
  public static FragmentAddNewAccountStep3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // Ends in a return, so control reaches the code after the block only through a break, with id
    // left at the id that failed.
    missingId: {
      // Order matters for reporting only: if both the checkbox and the Group are absent, the
      // checkbox id is the one named.
      id = R.id.add_gst_checkbox;
      CheckBox addGstCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addGstCheckbox == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_address_edit_text;
      EditText addNewAccountGstAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstAddressEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_address_line2_edit_text;
      EditText addNewAccountGstAddressLine2EditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstAddressLine2EditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_address_line2_title;
      TitleMandatoryField addNewAccountGstAddressLine2Title = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstAddressLine2Title == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_address_title;
      TitleMandatoryField addNewAccountGstAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstAddressTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_city_edit_text;
      EditText addNewAccountGstCityEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstCityEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_city_title;
      TitleMandatoryField addNewAccountGstCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstCityTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_info_edit_text;
      EditText addNewAccountGstInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstInfoEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_pincode_edit_text;
      EditText addNewAccountGstPincodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstPincodeEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_pincode_title;
      TitleMandatoryField addNewAccountGstPincodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstPincodeTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_state_auto_complete;
      InstantAutoComplete addNewAccountGstStateAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstStateAutoComplete == null) {
        break missingId;
      }

      id = R.id.add_new_account_gst_state_input_layout;
      TextInputLayout addNewAccountGstStateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstStateInputLayout == null) {
        break missingId;
      }

      // The resource entry is add_new_account_gst_state__title, with two underscores, while the
      // field name drops one; renaming in the layout means changing this R.id reference, not just
      // the field.
      id = R.id.add_new_account_gst_state__title;
      TitleMandatoryField addNewAccountGstStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstStateTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_gstin_title;
      TitleMandatoryField addNewAccountGstinTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountGstinTitle == null) {
        break missingId;
      }

      id = R.id.add_new_account_pan_card_edit_text;
      EditText addNewAccountPanCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountPanCardEditText == null) {
        break missingId;
      }

      id = R.id.add_new_account_step3_heading_app_bar;
      AppBarLayout addNewAccountStep3HeadingAppBar = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep3HeadingAppBar == null) {
        break missingId;
      }

      id = R.id.add_new_account_step3_submit_button;
      MaterialButton addNewAccountStep3SubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccountStep3SubmitButton == null) {
        break missingId;
      }

      id = R.id.add_new_pan_number_title;
      TextView addNewPanNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewPanNumberTitle == null) {
        break missingId;
      }

      id = R.id.addPaymentAdditionalInfoToolbar;
      MaterialToolbar addPaymentAdditionalInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentAdditionalInfoToolbar == null) {
        break missingId;
      }

      // A Group is itself a view in the hierarchy, so it is found by id like the others and its
      // absence fails binding too.
      id = R.id.gst_details_group;
      Group gstDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (gstDetailsGroup == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast fails with ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentAddNewAccountStep3Binding((ConstraintLayout) rootView, addGstCheckbox,
          addNewAccountGstAddressEditText, addNewAccountGstAddressLine2EditText,
          addNewAccountGstAddressLine2Title, addNewAccountGstAddressTitle,
          addNewAccountGstCityEditText, addNewAccountGstCityTitle, addNewAccountGstInfoEditText,
          addNewAccountGstPincodeEditText, addNewAccountGstPincodeTitle,
          addNewAccountGstStateAutoComplete, addNewAccountGstStateInputLayout,
          addNewAccountGstStateTitle, addNewAccountGstinTitle, addNewAccountPanCardEditText,
          addNewAccountStep3HeadingAppBar, addNewAccountStep3SubmitButton, addNewPanNumberTitle,
          addPaymentAdditionalInfoToolbar, gstDetailsGroup);
    }
    // getResourceName gives the readable package:id/entry form, so a missing PAN field reports an
    // id/add_new_account_pan_card_edit_text entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time ties the failure to the layout instead of to a later use of an
    // unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
