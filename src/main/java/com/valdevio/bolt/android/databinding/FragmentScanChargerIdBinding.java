/*
 * Binds the charger-id scan layout to twenty-six typed fields plus the root ConstraintLayout. The
 * layout includes a CameraX PreviewView, an EditText inside a TextInputLayout and two
 * ConstraintLayout Group helpers. inflate creates the tree without letting the inflater attach it,
 * attaches it by hand when asked and passes it to bind. bind resolves each id once in field order
 * and stops at the first absent id, throwing with its resource name. Otherwise it passes every
 * view to the private constructor. Each field is final and set once, so reading a field never
 * repeats a lookup.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

public final class FragmentScanChargerIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton connectToCharger;

  /**
   * A second ConstraintLayout nested in the tree. It is looked up like any other child and is not
   * the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout copyChargerIdBannerLayout;

  @NonNull
  public final ViewPager copyChargerIdImageViewpager;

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
  public final TextView findChargerIdTitle;

  @NonNull
  public final ImageView imageScannerRound;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its own visibility to the views it
   * references in the layout, so changing this field's visibility shows or hides that whole set
   * together.
   */
  @NonNull
  public final Group manualQrScanLayout;

  @NonNull
  public final TextView notAbleTv;

  @NonNull
  public final TextView notKnowTv;

  /**
   * CameraX PreviewView. This binding only holds the reference; nothing here connects a camera to
   * it.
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

  /**
   * Second Group helper, with the same referenced-visibility behavior as manualQrScanLayout.
   */
  @NonNull
  public final Group scanQrMainLayout;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private and called only from bind, after all twenty-six lookups succeed, so no argument is
   * null.
   */
  private FragmentScanChargerIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton connectToCharger,
      @NonNull ConstraintLayout copyChargerIdBannerLayout,
      @NonNull ViewPager copyChargerIdImageViewpager, @NonNull TextView enterChargerDescription,
      @NonNull MaterialCardView enterChargerIdCard, @NonNull EditText enterChargerIdEt,
      @NonNull TextInputLayout enterChargerIdInputLayout, @NonNull TextView enterChargerIdTitle,
      @NonNull TextView findChargerIdTitle, @NonNull ImageView imageScannerRound,
      @NonNull Group manualQrScanLayout, @NonNull TextView notAbleTv, @NonNull TextView notKnowTv,
      @NonNull PreviewView previewView, @NonNull LinearLayout progressView,
      @NonNull AppBarLayout scanChargerIdAppBar, @NonNull ImageView scanChargerIdBackButton,
      @NonNull MaterialCardView scanChargerIdCardView,
      @NonNull ImageView scanChargerIdFlashImageView,
      @NonNull FrameLayout scanChargerIdScannerParent, @NonNull TextView scanChargerIdTitle,
      @NonNull TextView scanChargerIdTitleDesc, @NonNull MaterialToolbar scanChargerIdToolbar,
      @NonNull Group scanQrMainLayout, @NonNull TabLayout tabDots,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.connectToCharger = connectToCharger;
    this.copyChargerIdBannerLayout = copyChargerIdBannerLayout;
    this.copyChargerIdImageViewpager = copyChargerIdImageViewpager;
    this.enterChargerDescription = enterChargerDescription;
    this.enterChargerIdCard = enterChargerIdCard;
    this.enterChargerIdEt = enterChargerIdEt;
    this.enterChargerIdInputLayout = enterChargerIdInputLayout;
    this.enterChargerIdTitle = enterChargerIdTitle;
    this.findChargerIdTitle = findChargerIdTitle;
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
    this.tabDots = tabDots;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentScanChargerIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root wherever it needs it and
    // supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanChargerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root. The
    // parent only supplies LayoutParams built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_scan_charger_id, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so attaching callers must pass
      // a parent.
      parent.addView(root);
    }
    // Any missing-view error from bind comes after the attach above, leaving the root in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScanChargerIdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // id lives outside the labeled block so that after a break it still names the lookup that
    // failed. With twenty-six checks in a fixed order, only the first absent id is ever reported.
    missingId: {
      id = R.id.connect_to_charger;
      MaterialButton connectToCharger = ViewBindings.findChildViewById(rootView, id);
      if (connectToCharger == null) {
        break missingId;
      }

      id = R.id.copy_charger_id_banner_layout;
      // The lookup's generic type is inferred from the variable, so ConstraintLayout here acts as
      // a cast. A different view class under this id throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout copyChargerIdBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyChargerIdBannerLayout == null) {
        break missingId;
      }

      id = R.id.copy_charger_id_image_viewpager;
      ViewPager copyChargerIdImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (copyChargerIdImageViewpager == null) {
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

      id = R.id.find_charger_id_title;
      TextView findChargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (findChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.image_scanner_round;
      ImageView imageScannerRound = ViewBindings.findChildViewById(rootView, id);
      if (imageScannerRound == null) {
        break missingId;
      }

      id = R.id.manual_qr_scan_layout;
      // Group is a View subclass, so it is found by id like any widget even though it renders
      // nothing.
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
      // A null here means only that no view with this id exists under the root; whether a camera
      // is available is never checked during binding.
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

      id = R.id.tab_dots;
      // Looked up independently of copyChargerIdImageViewpager; nothing in this binding links the
      // TabLayout to the ViewPager.
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many arguments share a type
      // such as TextView or ImageView, so a swap would compile and silently put the wrong view in
      // a field.
      return new FragmentScanChargerIdBinding((ConstraintLayout) rootView, connectToCharger,
          copyChargerIdBannerLayout, copyChargerIdImageViewpager, enterChargerDescription,
          enterChargerIdCard, enterChargerIdEt, enterChargerIdInputLayout, enterChargerIdTitle,
          findChargerIdTitle, imageScannerRound, manualQrScanLayout, notAbleTv, notKnowTv,
          previewView, progressView, scanChargerIdAppBar, scanChargerIdBackButton,
          scanChargerIdCardView, scanChargerIdFlashImageView, scanChargerIdScannerParent,
          scanChargerIdTitle, scanChargerIdTitleDesc, scanChargerIdToolbar, scanQrMainLayout,
          tabDots, toolbarTitle);
    }
    // Converts the failing numeric id to its package:type/entry name. For example, a layout
    // lacking tab_dots yields a message ending in id/tab_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
