/*
 * Holds typed references to the views of the fragment_re_scanning layout, including a CameraX
 * PreviewView, an EditText wrapped in a TextInputLayout, two ConstraintLayout Groups and an app
 * bar with a toolbar. Instances come only from bind, because the constructor is private, and both
 * inflate overloads build the view tree and then pass its root to bind. bind resolves every field
 * from the tree once, so callers read the public final fields instead of repeating findViewById
 * calls. A layout that lacks any of the 22 child ids, or whose root is not a ConstraintLayout,
 * makes bind throw rather than return a partly filled object.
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
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing which layout it holds.
 */
public final class FragmentReScanningBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot as the view to place
   * on screen.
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
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group manualQrScanLayout;

  @NonNull
  public final TextView notAbleTv;

  @NonNull
  public final TextView notKnowTv;

  /**
   * The CameraX view shows a camera preview once a Preview use case is connected to its surface
   * provider.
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

  private FragmentReScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton connectToCharger, @NonNull TextView enterChargerDescription,
      @NonNull MaterialCardView enterChargerIdCard, @NonNull EditText enterChargerIdEt,
      @NonNull TextInputLayout enterChargerIdInputLayout, @NonNull TextView enterChargerIdTitle,
      @NonNull ImageView imageScannerRound, @NonNull Group manualQrScanLayout,
      @NonNull TextView notAbleTv, @NonNull TextView notKnowTv, @NonNull PreviewView previewView,
      @NonNull LinearLayout progressView, @NonNull AppBarLayout scanChargerIdAppBar,
      @NonNull ImageView scanChargerIdBackButton, @NonNull MaterialCardView scanChargerIdCardView,
      @NonNull ImageView scanChargerIdFlashImageView, @NonNull FrameLayout scanChargerIdScannerParent,
      @NonNull TextView scanChargerIdTitle, @NonNull TextView scanChargerIdTitleDesc,
      @NonNull MaterialToolbar scanChargerIdToolbar, @NonNull Group scanQrMainLayout,
      @NonNull TextView toolbarTitle) {
    // The references are stored as given, without rechecking for null, because bind has already
    // rejected any missing view.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no container to resolve against
    // and the view is not attached anywhere; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, even when attachToParent is true, because with false the
    // parent still supplies layout parameters and LayoutInflater returns the layout root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_re_scanning, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand; if parent is null while attachToParent is true, this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReScanningBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still names the view that failed; for
      // example, if the first three views exist but enter_charger_id_et does not, the fourth
      // lookup returns null and id holds R.id.enter_charger_id_et.
      id = R.id.connect_to_charger;
      // The search covers the views below rootView. If a view with this id exists but has another
      // class, the cast throws ClassCastException, and that failure does not go through the
      // missing-id report.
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
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scan_charger_id_app_bar;
      AppBarLayout scanChargerIdAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdAppBar == null) {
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

      id = R.id.scan_charger_id_toolbar;
      MaterialToolbar scanChargerIdToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (scanChargerIdToolbar == null) {
        break missingId;
      }

      id = R.id.scan_qr_main_layout;
      Group scanQrMainLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (scanQrMainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This line runs only after all 22 lookups have succeeded. The cast requires the layout root
      // to be a ConstraintLayout, so any other root type throws ClassCastException here even
      // though every child was found.
      return new FragmentReScanningBinding((ConstraintLayout) rootView, connectToCharger,
          enterChargerDescription, enterChargerIdCard, enterChargerIdEt, enterChargerIdInputLayout,
          enterChargerIdTitle, imageScannerRound, manualQrScanLayout, notAbleTv, notKnowTv,
          previewView, progressView, scanChargerIdAppBar, scanChargerIdBackButton,
          scanChargerIdCardView, scanChargerIdFlashImageView, scanChargerIdScannerParent,
          scanChargerIdTitle, scanChargerIdTitleDesc, scanChargerIdToolbar, scanQrMainLayout,
          toolbarTitle);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // full package:type/entry name, so the message points at the layout entry instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the error surfaces to whichever caller first binds a layout
    // that does not match these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
