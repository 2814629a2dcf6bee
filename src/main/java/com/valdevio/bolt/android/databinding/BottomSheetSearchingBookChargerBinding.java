/*
 * Wraps the inflated charger-booking search bottom sheet and holds typed references to its views,
 * so callers use fields instead of repeated lookups. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind finds each required child by id, stops at the first one
 * that is absent and reports its resource name in a NullPointerException. On success the private
 * constructor stores the root and every view in final fields, and getRoot hands the root back for
 * use as content. Nothing is cached: each bind call runs all lookups again and returns a new
 * instance.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;

public final class BottomSheetSearchingBookChargerBinding implements ViewBinding {
  /**
   * Private root behind getRoot; it is the same object as searchingBookChargerRootLayout, because
   * bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetBookChargerAttentionTextView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so the searching views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group bottomSheetBookChargerSearchingGroup;

  @NonNull
  public final ImageView bottomSheetBookChargerSearchingImageView;

  @NonNull
  public final TextView bottomSheetBookChargerSearchingInstructionInfoTextView;

  /**
   * Same mechanism as the searching group, for a second set of views that the layout resource
   * assigns to it.
   */
  @NonNull
  public final Group bottomSheetBookChargerSearchingOcpiConnectGunGroup;

  @NonNull
  public final TextView bottomSheetBookChargerSearchingTextView;

  @NonNull
  public final TextView bottomSheetBookChargerSearchingTimeoutTextView;

  @NonNull
  public final TextView bottomSheetBookOcpiDetectingConnectorTextView;

  @NonNull
  public final TextView bottomSheetBookOcpiReconnectGunInstructionInfoTextView;

  @NonNull
  public final ProgressBar bottomSheetBookOcpiReconnectGunProgressBar;

  @NonNull
  public final TextView bottomSheetBookOcpiReconnectGunTimerTextView;

  @NonNull
  public final LottieAnimationView searchingBookChargerLottieView;

  @NonNull
  public final ConstraintLayout searchingBookChargerPaymentSuccessLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changes made here act on the
   * whole sheet.
   */
  @NonNull
  public final ConstraintLayout searchingBookChargerRootLayout;

  @NonNull
  public final ConstraintLayout searchingBookChargerSearchLayout;

  /**
   * Required like every other field, so a layout without this id makes bind throw instead of
   * leaving the field null.
   */
  @NonNull
  public final ShapeableImageView view;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before it is stored here.
   */
  private BottomSheetSearchingBookChargerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetBookChargerAttentionTextView,
      @NonNull Group bottomSheetBookChargerSearchingGroup,
      @NonNull ImageView bottomSheetBookChargerSearchingImageView,
      @NonNull TextView bottomSheetBookChargerSearchingInstructionInfoTextView,
      @NonNull Group bottomSheetBookChargerSearchingOcpiConnectGunGroup,
      @NonNull TextView bottomSheetBookChargerSearchingTextView,
      @NonNull TextView bottomSheetBookChargerSearchingTimeoutTextView,
      @NonNull TextView bottomSheetBookOcpiDetectingConnectorTextView,
      @NonNull TextView bottomSheetBookOcpiReconnectGunInstructionInfoTextView,
      @NonNull ProgressBar bottomSheetBookOcpiReconnectGunProgressBar,
      @NonNull TextView bottomSheetBookOcpiReconnectGunTimerTextView,
      @NonNull LottieAnimationView searchingBookChargerLottieView,
      @NonNull ConstraintLayout searchingBookChargerPaymentSuccessLayout,
      @NonNull ConstraintLayout searchingBookChargerRootLayout,
      @NonNull ConstraintLayout searchingBookChargerSearchLayout,
      @NonNull ShapeableImageView view) {
    this.rootView = rootView;
    this.bottomSheetBookChargerAttentionTextView = bottomSheetBookChargerAttentionTextView;
    this.bottomSheetBookChargerSearchingGroup = bottomSheetBookChargerSearchingGroup;
    this.bottomSheetBookChargerSearchingImageView = bottomSheetBookChargerSearchingImageView;
    this.bottomSheetBookChargerSearchingInstructionInfoTextView = bottomSheetBookChargerSearchingInstructionInfoTextView;
    this.bottomSheetBookChargerSearchingOcpiConnectGunGroup = bottomSheetBookChargerSearchingOcpiConnectGunGroup;
    this.bottomSheetBookChargerSearchingTextView = bottomSheetBookChargerSearchingTextView;
    this.bottomSheetBookChargerSearchingTimeoutTextView = bottomSheetBookChargerSearchingTimeoutTextView;
    this.bottomSheetBookOcpiDetectingConnectorTextView = bottomSheetBookOcpiDetectingConnectorTextView;
    this.bottomSheetBookOcpiReconnectGunInstructionInfoTextView = bottomSheetBookOcpiReconnectGunInstructionInfoTextView;
    this.bottomSheetBookOcpiReconnectGunProgressBar = bottomSheetBookOcpiReconnectGunProgressBar;
    this.bottomSheetBookOcpiReconnectGunTimerTextView = bottomSheetBookOcpiReconnectGunTimerTextView;
    this.searchingBookChargerLottieView = searchingBookChargerLottieView;
    this.searchingBookChargerPaymentSuccessLayout = searchingBookChargerPaymentSuccessLayout;
    this.searchingBookChargerRootLayout = searchingBookChargerRootLayout;
    this.searchingBookChargerSearchLayout = searchingBookChargerSearchLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchingBookChargerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root from its XML layout
    // attributes, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchingBookChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below. The returned View
    // is therefore the layout root itself, not the parent that attaching during inflation would
    // return, and a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_searching_book_charger, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchingBookChargerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a failed lookup, id still names the missing view
    // when control leaves the block, and the code after the block turns it into the error message.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks straight to the throw, and
    // only the return at its end leaves the method with a binding.
    missingId: {
      id = R.id.bottom_sheet_book_charger_attention_text_view;
      // findChildViewById returns null when no child of the root carries the id. The lookups run
      // in a fixed order, so with two views missing the message names the earlier one: if both the
      // attention text view and the view id are absent, the attention text view is reported.
      TextView bottomSheetBookChargerAttentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerAttentionTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_charger_searching_group;
      Group bottomSheetBookChargerSearchingGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerSearchingGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_charger_searching_image_view;
      ImageView bottomSheetBookChargerSearchingImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerSearchingImageView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_charger_searching_instruction_info_text_view;
      TextView bottomSheetBookChargerSearchingInstructionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerSearchingInstructionInfoTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_charger_searching_ocpi_connect_gun_group;
      Group bottomSheetBookChargerSearchingOcpiConnectGunGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerSearchingOcpiConnectGunGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_charger_searching_text_view;
      TextView bottomSheetBookChargerSearchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerSearchingTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_charger_searching_timeout_text_view;
      TextView bottomSheetBookChargerSearchingTimeoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookChargerSearchingTimeoutTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_ocpi_detecting_connector_text_view;
      TextView bottomSheetBookOcpiDetectingConnectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookOcpiDetectingConnectorTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_ocpi_reconnect_gun_instruction_info_text_view;
      TextView bottomSheetBookOcpiReconnectGunInstructionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookOcpiReconnectGunInstructionInfoTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_ocpi_reconnect_gun_progress_bar;
      ProgressBar bottomSheetBookOcpiReconnectGunProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookOcpiReconnectGunProgressBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_book_ocpi_reconnect_gun_timer_text_view;
      TextView bottomSheetBookOcpiReconnectGunTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBookOcpiReconnectGunTimerTextView == null) {
        break missingId;
      }

      id = R.id.searchingBookChargerLottieView;
      LottieAnimationView searchingBookChargerLottieView = ViewBindings.findChildViewById(rootView, id);
      if (searchingBookChargerLottieView == null) {
        break missingId;
      }

      id = R.id.searchingBookChargerPaymentSuccessLayout;
      ConstraintLayout searchingBookChargerPaymentSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchingBookChargerPaymentSuccessLayout == null) {
        break missingId;
      }

      // No lookup for this one. If bind is given a root that is not a ConstraintLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout searchingBookChargerRootLayout = (ConstraintLayout) rootView;

      id = R.id.searchingBookChargerSearchLayout;
      ConstraintLayout searchingBookChargerSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchingBookChargerSearchLayout == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeableImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root goes in twice, once as the private root and once as
      // searchingBookChargerRootLayout, so the constructor receives seventeen arguments for
      // sixteen public fields plus the root.
      return new BottomSheetSearchingBookChargerBinding((ConstraintLayout) rootView,
          bottomSheetBookChargerAttentionTextView, bottomSheetBookChargerSearchingGroup,
          bottomSheetBookChargerSearchingImageView, bottomSheetBookChargerSearchingInstructionInfoTextView,
          bottomSheetBookChargerSearchingOcpiConnectGunGroup, bottomSheetBookChargerSearchingTextView,
          bottomSheetBookChargerSearchingTimeoutTextView, bottomSheetBookOcpiDetectingConnectorTextView,
          bottomSheetBookOcpiReconnectGunInstructionInfoTextView,
          bottomSheetBookOcpiReconnectGunProgressBar, bottomSheetBookOcpiReconnectGunTimerTextView,
          searchingBookChargerLottieView, searchingBookChargerPaymentSuccessLayout,
          searchingBookChargerRootLayout, searchingBookChargerSearchLayout, view);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.valdevio.bolt.android:id/view".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so bind never returns null: callers get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
