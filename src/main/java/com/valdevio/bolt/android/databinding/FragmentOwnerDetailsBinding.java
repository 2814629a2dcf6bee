/*
 * Holds typed references to the owner details layout: a RelativeLayout root with a card, text
 * inputs with titles for charger name, owner name and email, a country code picker with a phone
 * number field, and edit, save and undo buttons. inflate builds the view tree from
 * R.layout.fragment_owner_details and passes it to bind. bind finds all eighteen children by id
 * and hands them to the private constructor, so a built instance has every field set. getRoot
 * returns the root view.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.valdevio.bolt.android.R;

/**
 * Final with only a private constructor, so an instance can be obtained only through bind or the
 * inflate overloads that call it.
 */
public final class FragmentOwnerDetailsBinding implements ViewBinding {
  /**
   * The layout's root; bind stores the very view it was given, cast to RelativeLayout, and getRoot
   * is the only way it leaves the class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view that bind already found
   * under the root, so none is null on a built instance.
   */
  @NonNull
  public final CardView bottomView;

  @NonNull
  public final EditText chargerNameEt;

  @NonNull
  public final TextInputLayout chargerNameInputLayout;

  @NonNull
  public final TextView chargerNameTitle;

  @NonNull
  public final MaterialButton editOwnerDetails;

  @NonNull
  public final TextView ownerDetailsTitle;

  @NonNull
  public final EditText ownerEmailEt;

  @NonNull
  public final TextInputLayout ownerEmailInputLayout;

  @NonNull
  public final TextView ownerEmailTitle;

  @NonNull
  public final EditText ownerNameEt;

  @NonNull
  public final TextInputLayout ownerNameInputLayout;

  @NonNull
  public final TextView ownerNameTitle;

  @NonNull
  public final CountryCodePicker ownerNumberCcp;

  @NonNull
  public final TextView ownerNumberTitle;

  @NonNull
  public final EditText ownerPhoneNumberEt;

  @NonNull
  public final LinearLayout ownerPhoneNumberLayout;

  @NonNull
  public final MaterialButton saveOwnerDetails;

  @NonNull
  public final MaterialButton undoOwnerDetails;

  /**
   * Private and free of checks: it relies on bind having rejected every absent view, and its
   * parameters follow the order in which bind looks them up.
   */
  private FragmentOwnerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomView, @NonNull EditText chargerNameEt,
      @NonNull TextInputLayout chargerNameInputLayout, @NonNull TextView chargerNameTitle,
      @NonNull MaterialButton editOwnerDetails, @NonNull TextView ownerDetailsTitle,
      @NonNull EditText ownerEmailEt, @NonNull TextInputLayout ownerEmailInputLayout,
      @NonNull TextView ownerEmailTitle, @NonNull EditText ownerNameEt,
      @NonNull TextInputLayout ownerNameInputLayout, @NonNull TextView ownerNameTitle,
      @NonNull CountryCodePicker ownerNumberCcp, @NonNull TextView ownerNumberTitle,
      @NonNull EditText ownerPhoneNumberEt, @NonNull LinearLayout ownerPhoneNumberLayout,
      @NonNull MaterialButton saveOwnerDetails, @NonNull MaterialButton undoOwnerDetails) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.chargerNameEt = chargerNameEt;
    this.chargerNameInputLayout = chargerNameInputLayout;
    this.chargerNameTitle = chargerNameTitle;
    this.editOwnerDetails = editOwnerDetails;
    this.ownerDetailsTitle = ownerDetailsTitle;
    this.ownerEmailEt = ownerEmailEt;
    this.ownerEmailInputLayout = ownerEmailInputLayout;
    this.ownerEmailTitle = ownerEmailTitle;
    this.ownerNameEt = ownerNameEt;
    this.ownerNameInputLayout = ownerNameInputLayout;
    this.ownerNameTitle = ownerNameTitle;
    this.ownerNumberCcp = ownerNumberCcp;
    this.ownerNumberTitle = ownerNumberTitle;
    this.ownerPhoneNumberEt = ownerPhoneNumberEt;
    this.ownerPhoneNumberLayout = ownerPhoneNumberLayout;
    this.saveOwnerDetails = saveOwnerDetails;
    this.undoOwnerDetails = undoOwnerDetails;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static FragmentOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams matching its type.
    // attachToRoot stays false so attaching happens in one place below, and the same root reaches
    // bind either way.
    View root = inflater.inflate(R.layout.fragment_owner_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // After a break, id still holds the last value assigned, which is the id that failed. For
    // example, if bottom_view is found but charger_name_et is not, id is R.id.charger_name_et when
    // the block ends. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById looks among the descendants of rootView. Its result is cast to the
      // declared type at this assignment, so a view with this id but of another class throws
      // ClassCastException rather than breaking out.
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.charger_name_et;
      EditText chargerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (chargerNameEt == null) {
        break missingId;
      }

      id = R.id.charger_name_input_layout;
      TextInputLayout chargerNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerNameInputLayout == null) {
        break missingId;
      }

      id = R.id.charger_name_title;
      TextView chargerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerNameTitle == null) {
        break missingId;
      }

      id = R.id.edit_owner_details;
      MaterialButton editOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (editOwnerDetails == null) {
        break missingId;
      }

      id = R.id.owner_details_title;
      TextView ownerDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerDetailsTitle == null) {
        break missingId;
      }

      id = R.id.owner_email_et;
      EditText ownerEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmailEt == null) {
        break missingId;
      }

      id = R.id.owner_email_input_layout;
      TextInputLayout ownerEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.owner_email_title;
      TextView ownerEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmailTitle == null) {
        break missingId;
      }

      id = R.id.owner_name_et;
      EditText ownerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameEt == null) {
        break missingId;
      }

      id = R.id.owner_name_input_layout;
      TextInputLayout ownerNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameInputLayout == null) {
        break missingId;
      }

      id = R.id.owner_name_title;
      TextView ownerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTitle == null) {
        break missingId;
      }

      id = R.id.owner_number_ccp;
      CountryCodePicker ownerNumberCcp = ViewBindings.findChildViewById(rootView, id);
      if (ownerNumberCcp == null) {
        break missingId;
      }

      id = R.id.owner_number_title;
      TextView ownerNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerNumberTitle == null) {
        break missingId;
      }

      id = R.id.owner_phone_number_et;
      EditText ownerPhoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhoneNumberEt == null) {
        break missingId;
      }

      id = R.id.owner_phone_number_layout;
      LinearLayout ownerPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.save_owner_details;
      MaterialButton saveOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (saveOwnerDetails == null) {
        break missingId;
      }

      id = R.id.undo_owner_details;
      MaterialButton undoOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (undoOwnerDetails == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root itself is not a RelativeLayout.
      return new FragmentOwnerDetailsBinding((RelativeLayout) rootView, bottomView, chargerNameEt,
          chargerNameInputLayout, chargerNameTitle, editOwnerDetails, ownerDetailsTitle,
          ownerEmailEt, ownerEmailInputLayout, ownerEmailTitle, ownerNameEt, ownerNameInputLayout,
          ownerNameTitle, ownerNumberCcp, ownerNumberTitle, ownerPhoneNumberEt,
          ownerPhoneNumberLayout, saveOwnerDetails, undoOwnerDetails);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // com.valdevio.bolt.android:id/charger_name_et, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
