/*
 * Inflates the waiting-for-booking dialog layout and looks up its six child views by id once, so
 * callers reach them as typed final fields. Both inflate overloads end in bind, which either wraps
 * the root and the six views in a new binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

/**
 * View binding for fragment_waiting_for_booking_dialog, the dialog shown while a booking is
 * confirmed.
 */
public final class FragmentWaitingForBookingDialogBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ensureGunIsConnectedCard;

  @NonNull
  public final MaterialButton waitForBookingOkButton;

  @NonNull
  public final ImageView waitingForBookingImageView;

  @NonNull
  public final ProgressBar waitingForBookingProgressBar;

  @NonNull
  public final TextView waitingForBookingSubtext;

  @NonNull
  public final TextView waitingForBookingTitle;

  private FragmentWaitingForBookingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ensureGunIsConnectedCard,
      @NonNull MaterialButton waitForBookingOkButton, @NonNull ImageView waitingForBookingImageView,
      @NonNull ProgressBar waitingForBookingProgressBar, @NonNull TextView waitingForBookingSubtext,
      @NonNull TextView waitingForBookingTitle) {
    this.rootView = rootView;
    this.ensureGunIsConnectedCard = ensureGunIsConnectedCard;
    this.waitForBookingOkButton = waitForBookingOkButton;
    this.waitingForBookingImageView = waitingForBookingImageView;
    this.waitingForBookingProgressBar = waitingForBookingProgressBar;
    this.waitingForBookingSubtext = waitingForBookingSubtext;
    this.waitingForBookingTitle = waitingForBookingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingForBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingForBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params for
    // the root. Attaching is done afterwards with addView, which keeps the returned view the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_waiting_for_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookups and checks as views that callers bind themselves.
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingForBookingDialogBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is named in the exception below.
    int id;
    // Each failed lookup leaves this block with id still holding that lookup's id. For example, if
    // the card and button are found but the image view is not, id is
    // R.id.waiting_for_booking_image_view on exit, and the last three views are never looked up.
    missingId: {
      id = R.id.ensure_gun_is_connected_card;
      MaterialCardView ensureGunIsConnectedCard = ViewBindings.findChildViewById(rootView, id);
      if (ensureGunIsConnectedCard == null) {
        break missingId;
      }

      id = R.id.wait_for_booking_ok_button;
      MaterialButton waitForBookingOkButton = ViewBindings.findChildViewById(rootView, id);
      if (waitForBookingOkButton == null) {
        break missingId;
      }

      id = R.id.waiting_for_booking_image_view;
      ImageView waitingForBookingImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitingForBookingImageView == null) {
        break missingId;
      }

      id = R.id.waiting_for_booking_progress_bar;
      ProgressBar waitingForBookingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitingForBookingProgressBar == null) {
        break missingId;
      }

      id = R.id.waiting_for_booking_subtext;
      TextView waitingForBookingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (waitingForBookingSubtext == null) {
        break missingId;
      }

      id = R.id.waiting_for_booking_title;
      TextView waitingForBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingForBookingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even when all six views exist.
      return new FragmentWaitingForBookingDialogBinding((ConstraintLayout) rootView,
          ensureGunIsConnectedCard, waitForBookingOkButton, waitingForBookingImageView,
          waitingForBookingProgressBar, waitingForBookingSubtext, waitingForBookingTitle);
    }
    // Resources.getResourceName gives the full package:type/entry form, so the message names the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
