/*
 * Binds the charger-connection layout to typed view references. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent when asked, and then hand the root to bind.
 * bind looks up twenty required descendants by id and either builds the holder or throws, naming
 * the first absent id. A successful bind yields an immutable holder whose public fields are all
 * non-null. The holder keeps no other state, and the only order needed is that inflate or bind
 * comes first.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

/**
 * View binding for res/layout/fragment_charger_connection.xml.
 */
@SuppressWarnings({"InjectedReferenceClassGeneration", "InjectedReferenceViewIdGeneration"})
public final class FragmentChargerConnectionBinding implements ViewBinding {
  // Layout root passed to bind and exposed only through getRoot; the cast in bind means it is
  // always a ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  // Every public view field is final and set once by the private constructor. Because bind
  // constructs only after all lookups succeed, none of them is ever null.
  @NonNull
  public final TextView bottomSheetAddChargerFailedInstructionInfoTextView;

  @NonNull
  public final TextView bottomSheetAddChargerFailedTextView;

  @NonNull
  public final LottieAnimationView bottomSheetAddChargerSearchingImageView;

  // Fields ending in 1 map to separate ids ending in _1, so they are distinct views from their
  // unsuffixed namesakes, not aliases.
  @NonNull
  public final LottieAnimationView bottomSheetAddChargerSearchingImageView1;

  @NonNull
  public final TextView bottomSheetAddChargerSearchingInstructionInfoTextView;

  @NonNull
  public final TextView bottomSheetAddChargerSearchingInstructionInfoTextView1;

  @NonNull
  public final TextView bottomSheetAddChargerSearchingTextView;

  @NonNull
  public final TextView bottomSheetAddChargerSearchingTextView1;

  @NonNull
  public final TextView bottomSheetAddChargerSearchingTimeoutTextView;

  @NonNull
  public final TextView bottomSheetAddChargerSuccessTextView;

  @NonNull
  public final LottieAnimationView connectingProgressLottie;

  @NonNull
  public final LottieAnimationView connectingProgressLottie1;

  @NonNull
  public final LottieAnimationView failedConnectionView;

  // Each of the four Group fields is a ConstraintLayout helper that draws nothing itself. Setting
  // a Group's visibility applies it to every view the Group references, so one call shows or hides
  // that whole set of views.
  @NonNull
  public final Group groupConnectingFailedScreen;

  @NonNull
  public final Group groupConnectingScreen;

  @NonNull
  public final Group groupConnectingSuccessScreen;

  @NonNull
  public final Group groupConnectingTimeOutScreen;

  @NonNull
  public final TextView scanAgainInitialiseChargerSearchTv;

  @NonNull
  public final LottieAnimationView successConnectionView;

  @NonNull
  public final MaterialButton tryAgainButton;

  // Private so that bind is the only way to build an instance, which is what guarantees the
  // non-null fields; arguments arrive in the same order bind resolves them.
  private FragmentChargerConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetAddChargerFailedInstructionInfoTextView,
      @NonNull TextView bottomSheetAddChargerFailedTextView,
      @NonNull LottieAnimationView bottomSheetAddChargerSearchingImageView,
      @NonNull LottieAnimationView bottomSheetAddChargerSearchingImageView1,
      @NonNull TextView bottomSheetAddChargerSearchingInstructionInfoTextView,
      @NonNull TextView bottomSheetAddChargerSearchingInstructionInfoTextView1,
      @NonNull TextView bottomSheetAddChargerSearchingTextView,
      @NonNull TextView bottomSheetAddChargerSearchingTextView1,
      @NonNull TextView bottomSheetAddChargerSearchingTimeoutTextView,
      @NonNull TextView bottomSheetAddChargerSuccessTextView,
      @NonNull LottieAnimationView connectingProgressLottie,
      @NonNull LottieAnimationView connectingProgressLottie1,
      @NonNull LottieAnimationView failedConnectionView, @NonNull Group groupConnectingFailedScreen,
      @NonNull Group groupConnectingScreen, @NonNull Group groupConnectingSuccessScreen,
      @NonNull Group groupConnectingTimeOutScreen, @NonNull TextView scanAgainInitialiseChargerSearchTv,
      @NonNull LottieAnimationView successConnectionView, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.bottomSheetAddChargerFailedInstructionInfoTextView = bottomSheetAddChargerFailedInstructionInfoTextView;
    this.bottomSheetAddChargerFailedTextView = bottomSheetAddChargerFailedTextView;
    this.bottomSheetAddChargerSearchingImageView = bottomSheetAddChargerSearchingImageView;
    this.bottomSheetAddChargerSearchingImageView1= bottomSheetAddChargerSearchingImageView1;
    this.bottomSheetAddChargerSearchingInstructionInfoTextView = bottomSheetAddChargerSearchingInstructionInfoTextView;
    this.bottomSheetAddChargerSearchingInstructionInfoTextView1 = bottomSheetAddChargerSearchingInstructionInfoTextView1;
    this.bottomSheetAddChargerSearchingTextView = bottomSheetAddChargerSearchingTextView;
    this.bottomSheetAddChargerSearchingTextView1 = bottomSheetAddChargerSearchingTextView1;
    this.bottomSheetAddChargerSearchingTimeoutTextView = bottomSheetAddChargerSearchingTimeoutTextView;
    this.bottomSheetAddChargerSuccessTextView = bottomSheetAddChargerSuccessTextView;
    this.connectingProgressLottie = connectingProgressLottie;
    this.connectingProgressLottie1 = connectingProgressLottie1;
    this.failedConnectionView = failedConnectionView;
    this.groupConnectingFailedScreen = groupConnectingFailedScreen;
    this.groupConnectingScreen = groupConnectingScreen;
    this.groupConnectingSuccessScreen = groupConnectingSuccessScreen;
    this.groupConnectingTimeOutScreen = groupConnectingTimeOutScreen;
    this.scanAgainInitialiseChargerSearchTv = scanAgainInitialiseChargerSearchTv;
    this.successConnectionView = successConnectionView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; all the public fields are descendants of this view.
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static FragmentChargerConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so whoever adds it to a container
    // later decides its sizing rules.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static FragmentChargerConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root rather than the
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_charger_connection, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment has already happened.
    return bind(root);
  }

  // Works on any view inflated from this layout, not only ones from inflate; rootView must be a
  // ConstraintLayout or the final cast throws ClassCastException.
  @NonNull
  @CheckResult
  public static FragmentChargerConnectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the resource that was not found. For example, if connecting_progress_lottie_1 is absent,
    // the first eleven lookups succeed, id holds R.id.connecting_progress_lottie_1, and the
    // exception names that id.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when the id is absent. Its generic result is cast to the local's
      // type, so a view of another class under this id fails with ClassCastException.
      id = R.id.bottom_sheet_add_charger_failed_instruction_info_text_view;
      TextView bottomSheetAddChargerFailedInstructionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerFailedInstructionInfoTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_failed_text_view;
      TextView bottomSheetAddChargerFailedTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerFailedTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_image_view;
      LottieAnimationView bottomSheetAddChargerSearchingImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingImageView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_image_view_1;
      LottieAnimationView bottomSheetAddChargerSearchingImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingImageView1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_instruction_info_text_view;
      TextView bottomSheetAddChargerSearchingInstructionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingInstructionInfoTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_instruction_info_text_view_1;
      TextView bottomSheetAddChargerSearchingInstructionInfoTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingInstructionInfoTextView1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_text_view;
      TextView bottomSheetAddChargerSearchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_text_view_1;
      TextView bottomSheetAddChargerSearchingTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingTextView1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_searching_timeout_text_view;
      TextView bottomSheetAddChargerSearchingTimeoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSearchingTimeoutTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_add_charger_success_text_view;
      TextView bottomSheetAddChargerSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSuccessTextView == null) {
        break missingId;
      }

      id = R.id.connecting_progress_lottie;
      LottieAnimationView connectingProgressLottie = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgressLottie == null) {
        break missingId;
      }

      id = R.id.connecting_progress_lottie_1;
      LottieAnimationView connectingProgressLottie1 = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgressLottie1 == null) {
        break missingId;
      }

      id = R.id.failed_connection_view;
      LottieAnimationView failedConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (failedConnectionView == null) {
        break missingId;
      }

      // Groups are looked up like ordinary views because a ConstraintLayout Group is itself a
      // child view in the layout.
      id = R.id.group_connecting_failed_screen;
      Group groupConnectingFailedScreen = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectingFailedScreen == null) {
        break missingId;
      }

      id = R.id.group_connecting_screen;
      Group groupConnectingScreen = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectingScreen == null) {
        break missingId;
      }

      id = R.id.group_connecting_success_screen;
      Group groupConnectingSuccessScreen = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectingSuccessScreen == null) {
        break missingId;
      }

      id = R.id.group_connecting_time_out_screen;
      Group groupConnectingTimeOutScreen = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectingTimeOutScreen == null) {
        break missingId;
      }

      id = R.id.scan_again_initialise_charger_search_tv;
      TextView scanAgainInitialiseChargerSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (scanAgainInitialiseChargerSearchTv == null) {
        break missingId;
      }

      id = R.id.success_connection_view;
      LottieAnimationView successConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (successConnectionView == null) {
        break missingId;
      }

      // Last of the twenty lookups; the order matters only for which id gets reported when several
      // are missing.
      id = R.id.try_again_button;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the cast of rootView is the
      // one assumption left unchecked.
      return new FragmentChargerConnectionBinding((ConstraintLayout) rootView,
          bottomSheetAddChargerFailedInstructionInfoTextView, bottomSheetAddChargerFailedTextView,
          bottomSheetAddChargerSearchingImageView, bottomSheetAddChargerSearchingImageView1,
          bottomSheetAddChargerSearchingInstructionInfoTextView,
          bottomSheetAddChargerSearchingInstructionInfoTextView1, bottomSheetAddChargerSearchingTextView,
          bottomSheetAddChargerSearchingTextView1, bottomSheetAddChargerSearchingTimeoutTextView,
          bottomSheetAddChargerSuccessTextView, connectingProgressLottie, connectingProgressLottie1,
          failedConnectionView, groupConnectingFailedScreen, groupConnectingScreen,
          groupConnectingSuccessScreen, groupConnectingTimeOutScreen, scanAgainInitialiseChargerSearchTv,
          successConnectionView, tryAgainButton);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows the
    // readable id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot catch a distinct
    // exception type for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
