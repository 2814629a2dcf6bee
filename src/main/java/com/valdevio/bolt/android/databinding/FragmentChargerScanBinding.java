/*
 * Looks up the views of the fragment_charger_scan layout once and keeps them as final fields, so
 * callers reach the camera preview, the manual charger id entry controls and the two
 * ConstraintLayout groups without repeated id searches. Control runs from either inflate overload
 * into bind, which finds the eighteen child views in a fixed order and builds the binding only
 * when all of them are present. A missing view stops the lookups at the first absent id and
 * becomes a NullPointerException naming that id, so no partly built binding is returned.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

public final class FragmentChargerScanBinding implements ViewBinding {
  /**
   * Private; callers reach the layout's root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton connectToCharger;

  @NonNull
  public final TextView enterChargerDescription;

  @NonNull
  public final MaterialCardView enterChargerIdCard;

  @NonNull
  public final EditText enterChargerIdEt;

  @NonNull
  public final TextInputLayout enterChargerIdInputLayout;

  @NonNull
  public final TextView enterChargerIdTitle;

  @NonNull
  public final ImageView imageScannerRound;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides the whole set.
   */
  @NonNull
  public final Group manualQrScanLayout;

  @NonNull
  public final TextView notAbleTv;

  @NonNull
  public final TextView notKnowTv;

  /**
   * CameraX view that displays a camera preview once a Preview use case is connected to its
   * surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView scanChargerIdBackButton;

  @NonNull
  public final MaterialCardView scanChargerIdCardView;

  @NonNull
  public final ImageView scanChargerIdFlashImageView;

  @NonNull
  public final FrameLayout scanChargerIdScannerParent;

  @NonNull
  public final TextView scanChargerIdTitle;

  @NonNull
  public final TextView scanChargerIdTitleDesc;

  /**
   * Like manualQrScanLayout, a Group whose visibility setting carries over to all the views it
   * references.
   */
  @NonNull
  public final Group scanQrMainLayout;

  /**
   * Private: instances come only from bind after every view has been found, so no field is null.
   */
  private FragmentChargerScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton connectToCharger, @NonNull TextView enterChargerDescription,
      @NonNull MaterialCardView enterChargerIdCard, @NonNull EditText enterChargerIdEt,
      @NonNull TextInputLayout enterChargerIdInputLayout, @NonNull TextView enterChargerIdTitle,
      @NonNull ImageView imageScannerRound, @NonNull Group manualQrScanLayout,
      @NonNull TextView notAbleTv, @NonNull TextView notKnowTv, @NonNull PreviewView previewView,
      @NonNull ImageView scanChargerIdBackButton, @NonNull MaterialCardView scanChargerIdCardView,
      @NonNull ImageView scanChargerIdFlashImageView,
      @NonNull FrameLayout scanChargerIdScannerParent, @NonNull TextView scanChargerIdTitle,
      @NonNull TextView scanChargerIdTitleDesc, @NonNull Group scanQrMainLayout) {
    this.rootView = rootView;
    this.connectToCharger = connectToCharger;
    this.enterChargerDescription = enterChargerDescription;
    this.enterChargerIdCard = enterChargerIdCard;
    this.enterChargerIdEt = enterChargerIdEt;
    this.enterChargerIdInputLayout = enterChargerIdInputLayout;
    this.enterChargerIdTitle = enterChargerIdTitle;
    this.imageScannerRound = imageScannerRound;
    this.manualQrScanLayout = manualQrScanLayout;
    this.notAbleTv = notAbleTv;
    this.notKnowTv = notKnowTv;
    this.previewView = previewView;
    this.scanChargerIdBackButton = scanChargerIdBackButton;
    this.scanChargerIdCardView = scanChargerIdCardView;
    this.scanChargerIdFlashImageView = scanChargerIdFlashImageView;
    this.scanChargerIdScannerParent = scanChargerIdScannerParent;
    this.scanChargerIdTitle = scanChargerIdTitle;
    this.scanChargerIdTitleDesc = scanChargerIdTitleDesc;
    this.scanQrMainLayout = scanQrMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind passed to the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentChargerScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, but it returns
    // the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_charger_scan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerScanBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.connect_to_charger;
      // findChildViewById searches the views under rootView; a view of another class with this id
      // fails the cast with ClassCastException instead of breaking out.
      MaterialButton connectToCharger = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (connectToCharger == null) {
        break missingId;
      }

      id = R.id.enter_charger_description;
      TextView enterChargerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterChargerDescription == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_card;
      MaterialCardView enterChargerIdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdCard == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_et;
      EditText enterChargerIdEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdEt == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_input_layout;
      TextInputLayout enterChargerIdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdInputLayout == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_title;
      TextView enterChargerIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.image_scanner_round;
      ImageView imageScannerRound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageScannerRound == null) {
        break missingId;
      }

      id = R.id.manual_qr_scan_layout;
      Group manualQrScanLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (manualQrScanLayout == null) {
        break missingId;
      }

      id = R.id.not_able_tv;
      TextView notAbleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAbleTv == null) {
        break missingId;
      }

      id = R.id.not_know_tv;
      TextView notKnowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notKnowTv == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // Example: if preview_view is absent, the ten lookups before it succeed, this one returns
      // null, and control jumps past the return with id equal to R.id.preview_view.
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_back_button;
      ImageView scanChargerIdBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdBackButton == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_card_view;
      MaterialCardView scanChargerIdCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdCardView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_flash_image_view;
      ImageView scanChargerIdFlashImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdFlashImageView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_scanner_parent;
      FrameLayout scanChargerIdScannerParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdScannerParent == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_title;
      TextView scanChargerIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_title_desc;
      TextView scanChargerIdTitleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdTitleDesc == null) {
        break missingId;
      }

      id = R.id.scan_qr_main_layout;
      Group scanQrMainLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      // Last check; reaching the return below means all eighteen views were found.
      if (scanQrMainLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even after all lookups
      // have passed.
      return new FragmentChargerScanBinding((ConstraintLayout) rootView, connectToCharger,
          enterChargerDescription, enterChargerIdCard, enterChargerIdEt, enterChargerIdInputLayout,
          enterChargerIdTitle, imageScannerRound, manualQrScanLayout, notAbleTv, notKnowTv,
          previewView, scanChargerIdBackButton, scanChargerIdCardView, scanChargerIdFlashImageView,
          scanChargerIdScannerParent, scanChargerIdTitle, scanChargerIdTitleDesc,
          scanQrMainLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent
    // view, for example ending in id/preview_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here rather than returning null, so callers never receive a binding with
    // an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
