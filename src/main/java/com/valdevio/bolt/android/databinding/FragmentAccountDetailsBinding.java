/*
 * Holds typed references to the views of the fragment_account_details layout, whose top view must
 * be a ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each
 * required id beneath the root in a fixed order. It then either passes every view to the private
 * constructor or throws a NullPointerException that names the first id it could not find. Once
 * built, the holder only exposes views: it sets no text or visibility, and its final fields never
 * change which views they point to.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankAccountDesc;

  @NonNull
  public final MaterialCardView bankAccountDetailsCard;

  @NonNull
  public final TextView bankAccountTitle;

  /**
   * Named exactly like its id R.id.bankContactInfoDeatilsCard, spelling included, so callers must
   * use this spelling.
   */
  @NonNull
  public final MaterialCardView bankContactInfoDeatilsCard;

  @NonNull
  public final TextView bankIFSCDesc;

  @NonNull
  public final TextView bankIFSCTitle;

  /**
   * Typed as MaterialToolbar, and it is held apart from the AppBarLayout in
   * topAppBarBankAccountInfo even though both are required.
   */
  @NonNull
  public final MaterialToolbar bankInfoToolbar;

  @NonNull
  public final TextView bankNameDesc;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView bankNickNameDesc;

  @NonNull
  public final TextView bankNickNameTitle;

  @NonNull
  public final TextView beneficiaryAddressDesc;

  @NonNull
  public final TextView beneficiaryAddressTitle;

  @NonNull
  public final TextView beneficiaryCityDesc;

  @NonNull
  public final TextView beneficiaryCityTitle;

  @NonNull
  public final TextView beneficiaryEmailDesc;

  @NonNull
  public final TextView beneficiaryEmailTitle;

  @NonNull
  public final TextView beneficiaryNameDesc;

  @NonNull
  public final TextView beneficiaryNameTitle;

  @NonNull
  public final TextView beneficiaryPhoneDesc;

  @NonNull
  public final TextView beneficiaryPhoneTitle;

  @NonNull
  public final TextView beneficiaryPinCodeDesc;

  @NonNull
  public final TextView beneficiaryPinCodeTitle;

  @NonNull
  public final TextView beneficiaryStateDesc;

  @NonNull
  public final TextView beneficiaryStateTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView gstDesc;

  @NonNull
  public final TextView gstTitle;

  @NonNull
  public final TextView panCardDesc;

  @NonNull
  public final TextView panCardTitle;

  @NonNull
  public final ContentLoadingProgressBar progressBarAccountInfo;

  @NonNull
  public final AppBarLayout topAppBarBankAccountInfo;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankAccountDesc, @NonNull MaterialCardView bankAccountDetailsCard,
      @NonNull TextView bankAccountTitle, @NonNull MaterialCardView bankContactInfoDeatilsCard,
      @NonNull TextView bankIFSCDesc, @NonNull TextView bankIFSCTitle,
      @NonNull MaterialToolbar bankInfoToolbar, @NonNull TextView bankNameDesc,
      @NonNull TextView bankNameTitle, @NonNull TextView bankNickNameDesc,
      @NonNull TextView bankNickNameTitle, @NonNull TextView beneficiaryAddressDesc,
      @NonNull TextView beneficiaryAddressTitle, @NonNull TextView beneficiaryCityDesc,
      @NonNull TextView beneficiaryCityTitle, @NonNull TextView beneficiaryEmailDesc,
      @NonNull TextView beneficiaryEmailTitle, @NonNull TextView beneficiaryNameDesc,
      @NonNull TextView beneficiaryNameTitle, @NonNull TextView beneficiaryPhoneDesc,
      @NonNull TextView beneficiaryPhoneTitle, @NonNull TextView beneficiaryPinCodeDesc,
      @NonNull TextView beneficiaryPinCodeTitle, @NonNull TextView beneficiaryStateDesc,
      @NonNull TextView beneficiaryStateTitle, @NonNull View divider1, @NonNull View divider10,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
      @NonNull TextView gstDesc, @NonNull TextView gstTitle, @NonNull TextView panCardDesc,
      @NonNull TextView panCardTitle, @NonNull ContentLoadingProgressBar progressBarAccountInfo,
      @NonNull AppBarLayout topAppBarBankAccountInfo) {
    // Each assignment matches a parameter of the same name. Adding a view means adding a field, a
    // parameter, an assignment and a lookup in bind, all in matching order.
    this.rootView = rootView;
    this.bankAccountDesc = bankAccountDesc;
    this.bankAccountDetailsCard = bankAccountDetailsCard;
    this.bankAccountTitle = bankAccountTitle;
    this.bankContactInfoDeatilsCard = bankContactInfoDeatilsCard;
    this.bankIFSCDesc = bankIFSCDesc;
    this.bankIFSCTitle = bankIFSCTitle;
    this.bankInfoToolbar = bankInfoToolbar;
    this.bankNameDesc = bankNameDesc;
    this.bankNameTitle = bankNameTitle;
    this.bankNickNameDesc = bankNickNameDesc;
    this.bankNickNameTitle = bankNickNameTitle;
    this.beneficiaryAddressDesc = beneficiaryAddressDesc;
    this.beneficiaryAddressTitle = beneficiaryAddressTitle;
    this.beneficiaryCityDesc = beneficiaryCityDesc;
    this.beneficiaryCityTitle = beneficiaryCityTitle;
    this.beneficiaryEmailDesc = beneficiaryEmailDesc;
    this.beneficiaryEmailTitle = beneficiaryEmailTitle;
    this.beneficiaryNameDesc = beneficiaryNameDesc;
    this.beneficiaryNameTitle = beneficiaryNameTitle;
    this.beneficiaryPhoneDesc = beneficiaryPhoneDesc;
    this.beneficiaryPhoneTitle = beneficiaryPhoneTitle;
    this.beneficiaryPinCodeDesc = beneficiaryPinCodeDesc;
    this.beneficiaryPinCodeTitle = beneficiaryPinCodeTitle;
    this.beneficiaryStateDesc = beneficiaryStateDesc;
    this.beneficiaryStateTitle = beneficiaryStateTitle;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.gstDesc = gstDesc;
    this.gstTitle = gstTitle;
    this.panCardDesc = panCardDesc;
    this.panCardTitle = panCardTitle;
    this.progressBarAccountInfo = progressBarAccountInfo;
    this.topAppBarBankAccountInfo = topAppBarBankAccountInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, which is the top of the tree that every
    // field points into.
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
    // against and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the inflated root itself rather
    // than parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks any required id fails here rather than
    // at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id that failed.
    int id;
    // The labelled block gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the exception after the block.
    missingId: {
      id = R.id.bankAccountDesc;
      // findChildViewById searches beneath rootView and returns null when the id is absent or
      // rootView is not a ViewGroup. The result type is inferred from the local variable, so a
      // view of another class with this id fails with a ClassCastException rather than a null.
      TextView bankAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountDesc == null) {
        break missingId;
      }

      id = R.id.bankAccountDetailsCard;
      // Requires a MaterialCardView here, so a plain card or other container with this id would
      // not pass the cast.
      MaterialCardView bankAccountDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountDetailsCard == null) {
        break missingId;
      }

      id = R.id.bankAccountTitle;
      TextView bankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTitle == null) {
        break missingId;
      }

      id = R.id.bankContactInfoDeatilsCard;
      MaterialCardView bankContactInfoDeatilsCard = ViewBindings.findChildViewById(rootView, id);
      if (bankContactInfoDeatilsCard == null) {
        break missingId;
      }

      id = R.id.bankIFSCDesc;
      TextView bankIFSCDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankIFSCDesc == null) {
        break missingId;
      }

      id = R.id.bankIFSCTitle;
      TextView bankIFSCTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankIFSCTitle == null) {
        break missingId;
      }

      // The id constant keeps its underscore, bankInfo_toolbar, while the local and the field are
      // both bankInfoToolbar; searching for one name will not find the other.
      id = R.id.bankInfo_toolbar;
      MaterialToolbar bankInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoToolbar == null) {
        break missingId;
      }

      id = R.id.bankNameDesc;
      TextView bankNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankNameDesc == null) {
        break missingId;
      }

      id = R.id.bankNameTitle;
      TextView bankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.bankNickNameDesc;
      TextView bankNickNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (bankNickNameDesc == null) {
        break missingId;
      }

      id = R.id.bankNickNameTitle;
      TextView bankNickNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNickNameTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryAddressDesc;
      // Beneficiary lookups follow the bank ones, so when both a bank and a beneficiary view are
      // absent, the error names the bank id.
      TextView beneficiaryAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryAddressDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryAddressTitle;
      TextView beneficiaryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryAddressTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryCityDesc;
      TextView beneficiaryCityDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCityDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryCityTitle;
      TextView beneficiaryCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCityTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryEmailDesc;
      TextView beneficiaryEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryEmailDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryEmailTitle;
      TextView beneficiaryEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryEmailTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameDesc;
      TextView beneficiaryNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameTitle;
      TextView beneficiaryNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryPhoneDesc;
      TextView beneficiaryPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryPhoneDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryPhoneTitle;
      TextView beneficiaryPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryPhoneTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryPinCodeDesc;
      TextView beneficiaryPinCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryPinCodeDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryPinCodeTitle;
      TextView beneficiaryPinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryPinCodeTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryStateDesc;
      TextView beneficiaryStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryStateDesc == null) {
        break missingId;
      }

      id = R.id.beneficiaryStateTitle;
      TextView beneficiaryStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryStateTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Typed as plain View, so any widget class carrying this id satisfies the lookup.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Checked right after divider1, so when both divider10 and divider2 are absent the error
      // names divider10, not divider2.
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.gstDesc;
      // Each of these TextView lookups fails for a missing id and for an id on a view that is not
      // a TextView, but only the missing case reaches the exception below.
      TextView gstDesc = ViewBindings.findChildViewById(rootView, id);
      if (gstDesc == null) {
        break missingId;
      }

      id = R.id.gstTitle;
      TextView gstTitle = ViewBindings.findChildViewById(rootView, id);
      if (gstTitle == null) {
        break missingId;
      }

      id = R.id.panCardDesc;
      TextView panCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (panCardDesc == null) {
        break missingId;
      }

      id = R.id.panCardTitle;
      TextView panCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (panCardTitle == null) {
        break missingId;
      }

      id = R.id.progressBarAccountInfo;
      // Must be a ContentLoadingProgressBar or a subclass; a plain ProgressBar with this id fails
      // the cast.
      ContentLoadingProgressBar progressBarAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAccountInfo == null) {
        break missingId;
      }

      id = R.id.topAppBarBankAccountInfo;
      // This is the last lookup, so reaching the return means every required view was found.
      AppBarLayout topAppBarBankAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarBankAccountInfo == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups succeed, so
      // a wrong root class is reported only when no id is missing.
      return new FragmentAccountDetailsBinding((ConstraintLayout) rootView, bankAccountDesc,
          bankAccountDetailsCard, bankAccountTitle, bankContactInfoDeatilsCard, bankIFSCDesc,
          bankIFSCTitle, bankInfoToolbar, bankNameDesc, bankNameTitle, bankNickNameDesc,
          bankNickNameTitle, beneficiaryAddressDesc, beneficiaryAddressTitle, beneficiaryCityDesc,
          beneficiaryCityTitle, beneficiaryEmailDesc, beneficiaryEmailTitle, beneficiaryNameDesc,
          beneficiaryNameTitle, beneficiaryPhoneDesc, beneficiaryPhoneTitle, beneficiaryPinCodeDesc,
          beneficiaryPinCodeTitle, beneficiaryStateDesc, beneficiaryStateTitle, divider1, divider10,
          divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, gstDesc,
          gstTitle, panCardDesc, panCardTitle, progressBarAccountInfo, topAppBarBankAccountInfo);
    }
    // getResourceName turns the numeric id back into its full resource name. For example, it gives
    // a name ending in id/divider10 when that lookup broke out. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only clue to which view was missing, and the exception type is unchecked,
    // so callers of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
