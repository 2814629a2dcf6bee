/*
 * Holds typed references to the views of fragment_update_user_profile: a ShadowView, an inner
 * ConstraintLayout, a FrameLayout, two text labels, a submit button, and five input fields (email,
 * first name, last name, phone, referral), each paired with its TextInputLayout outline box. Every
 * inflate path ends in bind, which finds sixteen children by id in a fixed order and constructs
 * the holder only when all of them are present. The first missing view stops the search with a
 * NullPointerException naming it. getRoot returns the outer ConstraintLayout, which is not the
 * same view as the constraintLayout field.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.properties.ShadowView;

/**
 * A view binding class for the layout resource fragment_update_user_profile.xml.
 */
public final class FragmentUpdateUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowView accountDeleteIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout imageView2;

  @NonNull
  public final TextView loginContentTextView;

  @NonNull
  public final TextView loginHeadingTextView;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Each input comes as an EditText plus its TextInputLayout box; bind finds the two under
   * separate ids and checks each for presence on its own.
   */
  @NonNull
  public final EditText updateProfileEmailEditText;

  @NonNull
  public final TextInputLayout updateProfileEmailOutlineBox;

  @NonNull
  public final EditText updateProfileFirstnameEditText;

  @NonNull
  public final TextInputLayout updateProfileFirstnameOutlineBox;

  @NonNull
  public final EditText updateProfileLastnameEditText;

  @NonNull
  public final TextInputLayout updateProfileLastnameOutlineBox;

  @NonNull
  public final EditText updateProfilePhoneEditText;

  @NonNull
  public final TextInputLayout updateProfilePhoneOutlineBox;

  @NonNull
  public final EditText updateProfileReferralEditText;

  @NonNull
  public final TextInputLayout updateProfileReferralOutlineBox;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. Many parameters share a
   * type (five EditText, five TextInputLayout), so a swapped argument would still compile; keep
   * the call in bind aligned with this signature.
   */
  private FragmentUpdateUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowView accountDeleteIv, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout imageView2, @NonNull TextView loginContentTextView,
      @NonNull TextView loginHeadingTextView, @NonNull AppCompatButton submitButton,
      @NonNull EditText updateProfileEmailEditText,
      @NonNull TextInputLayout updateProfileEmailOutlineBox,
      @NonNull EditText updateProfileFirstnameEditText,
      @NonNull TextInputLayout updateProfileFirstnameOutlineBox,
      @NonNull EditText updateProfileLastnameEditText,
      @NonNull TextInputLayout updateProfileLastnameOutlineBox,
      @NonNull EditText updateProfilePhoneEditText,
      @NonNull TextInputLayout updateProfilePhoneOutlineBox,
      @NonNull EditText updateProfileReferralEditText,
      @NonNull TextInputLayout updateProfileReferralOutlineBox) {
    this.rootView = rootView;
    this.accountDeleteIv = accountDeleteIv;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.loginContentTextView = loginContentTextView;
    this.loginHeadingTextView = loginHeadingTextView;
    this.submitButton = submitButton;
    this.updateProfileEmailEditText = updateProfileEmailEditText;
    this.updateProfileEmailOutlineBox = updateProfileEmailOutlineBox;
    this.updateProfileFirstnameEditText = updateProfileFirstnameEditText;
    this.updateProfileFirstnameOutlineBox = updateProfileFirstnameOutlineBox;
    this.updateProfileLastnameEditText = updateProfileLastnameEditText;
    this.updateProfileLastnameOutlineBox = updateProfileLastnameOutlineBox;
    this.updateProfilePhoneEditText = updateProfilePhoneEditText;
    this.updateProfilePhoneOutlineBox = updateProfilePhoneOutlineBox;
    this.updateProfileReferralEditText = updateProfileReferralEditText;
    this.updateProfileReferralOutlineBox = updateProfileReferralOutlineBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, not a child looked up by id.
    return rootView;
  }

  @NonNull
  public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the root by
    // hand. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_update_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateUserProfileBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labelled block to the exception below; the return is
    // reached only when all sixteen views exist.
    missingId: {
      id = R.id.account_delete_iv;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a view with this
      // id nested at any depth satisfies the lookup.
      ShadowView accountDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      FrameLayout imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.login_content_text_view;
      TextView loginContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginContentTextView == null) {
        break missingId;
      }

      id = R.id.login_heading_text_view;
      TextView loginHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginHeadingTextView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // Lookups stop at the first missing view, so when several are absent only the earliest in
      // this order is reported.
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.update_profile_email_edit_text;
      // The input fields follow in pairs: email, first name, last name, phone, then referral, each
      // EditText looked up before its outline box.
      EditText updateProfileEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileEmailEditText == null) {
        break missingId;
      }

      id = R.id.update_profile_email_outline_box;
      TextInputLayout updateProfileEmailOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileEmailOutlineBox == null) {
        break missingId;
      }

      id = R.id.update_profile_firstname_edit_text;
      EditText updateProfileFirstnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileFirstnameEditText == null) {
        break missingId;
      }

      id = R.id.update_profile_firstname_outline_box;
      TextInputLayout updateProfileFirstnameOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileFirstnameOutlineBox == null) {
        break missingId;
      }

      id = R.id.update_profile_lastname_edit_text;
      EditText updateProfileLastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileLastnameEditText == null) {
        break missingId;
      }

      id = R.id.update_profile_lastname_outline_box;
      TextInputLayout updateProfileLastnameOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileLastnameOutlineBox == null) {
        break missingId;
      }

      id = R.id.update_profile_phone_edit_text;
      EditText updateProfilePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateProfilePhoneEditText == null) {
        break missingId;
      }

      id = R.id.update_profile_phone_outline_box;
      TextInputLayout updateProfilePhoneOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (updateProfilePhoneOutlineBox == null) {
        break missingId;
      }

      id = R.id.update_profile_referral_edit_text;
      EditText updateProfileReferralEditText = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileReferralEditText == null) {
        break missingId;
      }

      id = R.id.update_profile_referral_outline_box;
      TextInputLayout updateProfileReferralOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileReferralOutlineBox == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException here even though every child was found.
      return new FragmentUpdateUserProfileBinding((ConstraintLayout) rootView, accountDeleteIv,
          constraintLayout, imageView2, loginContentTextView, loginHeadingTextView, submitButton,
          updateProfileEmailEditText, updateProfileEmailOutlineBox, updateProfileFirstnameEditText,
          updateProfileFirstnameOutlineBox, updateProfileLastnameEditText,
          updateProfileLastnameOutlineBox, updateProfilePhoneEditText,
          updateProfilePhoneOutlineBox, updateProfileReferralEditText,
          updateProfileReferralOutlineBox);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the phone outline box is absent, the first thirteen lookups succeed and
    // the message ends in update_profile_phone_outline_box.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
