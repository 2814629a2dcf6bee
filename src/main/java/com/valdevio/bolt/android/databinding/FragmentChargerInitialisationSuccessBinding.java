/*
 * Binds the fragment_charger_initialisation_success layout, whose root is a FrameLayout, to ten
 * typed child views: five text views, two image views, two nested ConstraintLayouts and a Lottie
 * animation view. inflate creates the view tree unattached, optionally adds it to the parent, then
 * calls bind. bind looks up each id in a fixed order and either builds the immutable binding or
 * throws a NullPointerException carrying the resource name of the first missing id. Callers reach
 * the views through the public final fields and the root through getRoot.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;

public final class FragmentChargerInitialisationSuccessBinding implements ViewBinding {
  /**
   * Unlike the diagnostics and edit-tabs bindings, this root is a FrameLayout, so bind casts to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomSheetAddChargerSuccessTextView;

  @NonNull
  public final ImageView chargerBgInit;

  @NonNull
  public final TextView chargerIdTitle;

  /**
   * Nested containers are bound like leaf views; bind only requires that they exist somewhere
   * below the root, not any particular nesting.
   */
  @NonNull
  public final ConstraintLayout chargerImageLayout;

  @NonNull
  public final ImageView chargerIvBolt;

  @NonNull
  public final TextView chargerLevelTv;

  @NonNull
  public final TextView chargerPowerRatingTv;

  @NonNull
  public final ConstraintLayout chargerSuccessLayout;

  @NonNull
  public final TextView chargerTypeTitle;

  /**
   * The binding only holds this reference; it does not load, start or configure the animation.
   */
  @NonNull
  public final LottieAnimationView successConnectionView;

  /**
   * Private so that bind is the only caller, after all ten lookups have returned non-null views.
   */
  private FragmentChargerInitialisationSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomSheetAddChargerSuccessTextView, @NonNull ImageView chargerBgInit,
      @NonNull TextView chargerIdTitle, @NonNull ConstraintLayout chargerImageLayout,
      @NonNull ImageView chargerIvBolt, @NonNull TextView chargerLevelTv,
      @NonNull TextView chargerPowerRatingTv, @NonNull ConstraintLayout chargerSuccessLayout,
      @NonNull TextView chargerTypeTitle, @NonNull LottieAnimationView successConnectionView) {
    this.rootView = rootView;
    this.bottomSheetAddChargerSuccessTextView = bottomSheetAddChargerSuccessTextView;
    this.chargerBgInit = chargerBgInit;
    this.chargerIdTitle = chargerIdTitle;
    this.chargerImageLayout = chargerImageLayout;
    this.chargerIvBolt = chargerIvBolt;
    this.chargerLevelTv = chargerLevelTv;
    this.chargerPowerRatingTv = chargerPowerRatingTv;
    this.chargerSuccessLayout = chargerSuccessLayout;
    this.chargerTypeTitle = chargerTypeTitle;
    this.successConnectionView = successConnectionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentChargerInitialisationSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerInitialisationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charger_initialisation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as all ten ids exist below rootView and
   * rootView is a FrameLayout.
   */
  @NonNull
  public static FragmentChargerInitialisationSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves the labelled block with id set to the id just tried; only a full
    // run reaches the return.
    missingId: {
      // The order of these lookups decides which id is named when several are missing; here the
      // bottom sheet text view is checked first.
      id = R.id.bottom_sheet_add_charger_success_text_view;
      TextView bottomSheetAddChargerSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddChargerSuccessTextView == null) {
        break missingId;
      }

      id = R.id.charger_bg_init;
      ImageView chargerBgInit = ViewBindings.findChildViewById(rootView, id);
      if (chargerBgInit == null) {
        break missingId;
      }

      id = R.id.charger_id_title;
      TextView chargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdTitle == null) {
        break missingId;
      }

      id = R.id.charger_image_layout;
      ConstraintLayout chargerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerImageLayout == null) {
        break missingId;
      }

      id = R.id.charger_iv_bolt;
      ImageView chargerIvBolt = ViewBindings.findChildViewById(rootView, id);
      if (chargerIvBolt == null) {
        break missingId;
      }

      id = R.id.charger_level_tv;
      TextView chargerLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerLevelTv == null) {
        break missingId;
      }

      id = R.id.charger_power_rating_tv;
      TextView chargerPowerRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerPowerRatingTv == null) {
        break missingId;
      }

      id = R.id.charger_success_layout;
      ConstraintLayout chargerSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerSuccessLayout == null) {
        break missingId;
      }

      id = R.id.charger_type_title;
      TextView chargerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerTypeTitle == null) {
        break missingId;
      }

      id = R.id.success_connection_view;
      // Last lookup; the assignment needs the found view to be a LottieAnimationView, or it throws
      // a ClassCastException.
      LottieAnimationView successConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (successConnectionView == null) {
        break missingId;
      }

      // The root cast runs only after all the children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new FragmentChargerInitialisationSuccessBinding((FrameLayout) rootView,
          bottomSheetAddChargerSuccessTextView, chargerBgInit, chargerIdTitle, chargerImageLayout,
          chargerIvBolt, chargerLevelTv, chargerPowerRatingTv, chargerSuccessLayout,
          chargerTypeTitle, successConnectionView);
    }
    // getResourceName gives the id's package:type/name form, so a missing charger_level_tv yields
    // a message ending in id/charger_level_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
