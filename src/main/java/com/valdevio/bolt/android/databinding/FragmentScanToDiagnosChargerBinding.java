/*
 * Gives typed, non-null access to the views of the fragment_scan_to_diagnos_charger layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up 22 child views by
 * id in a fixed order and passes them to the private constructor, which stores one view in each
 * public field. If any id is absent, bind throws at the first one it cannot find, so a returned
 * binding never holds a null view.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

/**
 * Instances exist only through bind, so callers get one by inflating the layout or by passing an
 * already inflated root to bind.
 */
public final class FragmentScanToDiagnosChargerBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. A layout whose top view is another
   * type fails with ClassCastException in bind.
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
   * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group manualQrScanLayout;

  @NonNull
  public final TextView notAbleTv;

  @NonNull
  public final TextView notKnowTv;

  /**
   * CameraX PreviewView: a use case can show its camera frames in this view.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final AppBarLayout scanChargerIdAppBar;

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

  @NonNull
  public final MaterialToolbar scanChargerIdToolbar;

  @NonNull
  public final Group scanQrMainLayout;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentScanToDiagnosChargerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton connectToCharger, @NonNull TextView enterChargerDescription,
      @NonNull MaterialCardView enterChargerIdCard, @NonNull EditText enterChargerIdEt,
      @NonNull TextInputLayout enterChargerIdInputLayout, @NonNull TextView enterChargerIdTitle,
      @NonNull ImageView imageScannerRound, @NonNull Group manualQrScanLayout,
      @NonNull TextView notAbleTv, @NonNull TextView notKnowTv, @NonNull PreviewView previewView,
      @NonNull LinearLayout progressView, @NonNull AppBarLayout scanChargerIdAppBar,
      @NonNull ImageView scanChargerIdBackButton, @NonNull MaterialCardView scanChargerIdCardView,
      @NonNull ImageView scanChargerIdFlashImageView,
      @NonNull FrameLayout scanChargerIdScannerParent, @NonNull TextView scanChargerIdTitle,
      @NonNull TextView scanChargerIdTitleDesc, @NonNull MaterialToolbar scanChargerIdToolbar,
      @NonNull Group scanQrMainLayout, @NonNull TextView toolbarTitle) {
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
    this.progressView = progressView;
    this.scanChargerIdAppBar = scanChargerIdAppBar;
    this.scanChargerIdBackButton = scanChargerIdBackButton;
    this.scanChargerIdCardView = scanChargerIdCardView;
    this.scanChargerIdFlashImageView = scanChargerIdFlashImageView;
    this.scanChargerIdScannerParent = scanChargerIdScannerParent;
    this.scanChargerIdTitle = scanChargerIdTitle;
    this.scanChargerIdTitleDesc = scanChargerIdTitleDesc;
    this.scanChargerIdToolbar = scanChargerIdToolbar;
    this.scanQrMainLayout = scanQrMainLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same root view that bind received, for example to hand back from a fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not build layout params for the root from its
   * layout_ attributes.
   */
  @NonNull
  public static FragmentScanToDiagnosChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanToDiagnosChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params but keeps the attach step below under this method's control. When attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scan_to_diagnos_charger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reaching bind after addView means a lookup failure still leaves the root attached to parent.
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, so a failed lookup leaves that id in place for the
   * error message. The returned binding shares the views with rootView rather than copying them.
   */
  @NonNull
  public static FragmentScanToDiagnosChargerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept in "id".
    int id;
    // A break out of this labeled block skips the return and jumps to the error path, with id
    // naming the view that was not found. The lookup order decides which view is reported when
    // several are missing.
    missingId: {
      id = R.id.connect_to_charger;
      // findChildViewById searches the views below rootView by id and returns null when none
      // matches, which is the case that leads to the break.
      MaterialButton connectToCharger = ViewBindings.findChildViewById(rootView, id);
      if (connectToCharger == null) {
        break missingId;
      }

      id = R.id.enter_charger_description;
      TextView enterChargerDescription = ViewBindings.findChildViewById(rootView, id);
      if (enterChargerDescription == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_card;
      MaterialCardView enterChargerIdCard = ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdCard == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_et;
      EditText enterChargerIdEt = ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdEt == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_input_layout;
      TextInputLayout enterChargerIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdInputLayout == null) {
        break missingId;
      }

      id = R.id.enter_charger_id_title;
      TextView enterChargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.image_scanner_round;
      ImageView imageScannerRound = ViewBindings.findChildViewById(rootView, id);
      if (imageScannerRound == null) {
        break missingId;
      }

      id = R.id.manual_qr_scan_layout;
      Group manualQrScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualQrScanLayout == null) {
        break missingId;
      }

      id = R.id.not_able_tv;
      TextView notAbleTv = ViewBindings.findChildViewById(rootView, id);
      if (notAbleTv == null) {
        break missingId;
      }

      id = R.id.not_know_tv;
      TextView notKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (notKnowTv == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_app_bar;
      AppBarLayout scanChargerIdAppBar = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdAppBar == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_back_button;
      ImageView scanChargerIdBackButton = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdBackButton == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_card_view;
      MaterialCardView scanChargerIdCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdCardView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_flash_image_view;
      ImageView scanChargerIdFlashImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdFlashImageView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_scanner_parent;
      FrameLayout scanChargerIdScannerParent = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdScannerParent == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_title;
      TextView scanChargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_title_desc;
      TextView scanChargerIdTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdTitleDesc == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_toolbar;
      MaterialToolbar scanChargerIdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdToolbar == null) {
        break missingId;
      }

      id = R.id.scan_qr_main_layout;
      Group scanQrMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanQrMainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so the constructor receives 22 non-null views in the same order as
      // its parameter list.
      return new FragmentScanToDiagnosChargerBinding((ConstraintLayout) rootView, connectToCharger,
          enterChargerDescription, enterChargerIdCard, enterChargerIdEt, enterChargerIdInputLayout,
          enterChargerIdTitle, imageScannerRound, manualQrScanLayout, notAbleTv, notKnowTv,
          previewView, progressView, scanChargerIdAppBar, scanChargerIdBackButton,
          scanChargerIdCardView, scanChargerIdFlashImageView, scanChargerIdScannerParent,
          scanChargerIdTitle, scanChargerIdTitleDesc, scanChargerIdToolbar, scanQrMainLayout,
          toolbarTitle);
    }
    // getResourceName turns the integer id into a readable "package:type/entry" name, for example
    // "com.valdevio.bolt.android:id/preview_view" if the preview lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one missing view only, even when later ids in the sequence are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
