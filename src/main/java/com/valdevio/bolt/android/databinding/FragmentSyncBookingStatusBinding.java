/*
 * Holds typed references to the views of fragment_sync_booking_status: a RelativeLayout root, a
 * status TextView and a Lottie animation view. Every inflate path ends in bind, which looks up
 * each required child by id and builds the holder only when both are found; otherwise it throws,
 * naming the missing id. The constructor is private, so instances come only from bind.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;

/**
 * A view binding class for the layout resource fragment_sync_booking_status.xml.
 */
public final class FragmentSyncBookingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView syncStatus;

  @NonNull
  public final LottieAnimationView syncStatusDialogLottieView;

  private FragmentSyncBookingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView syncStatus, @NonNull LottieAnimationView syncStatusDialogLottieView) {
    this.rootView = rootView;
    this.syncStatus = syncStatus;
    this.syncStatusDialogLottieView = syncStatusDialogLottieView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncBookingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncBookingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, then adds the root by
    // hand. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sync_booking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncBookingStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed; reaching the return means both views were found.
    missingId: {
      id = R.id.sync_status;
      TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.id.syncStatusDialogLottieView;
      LottieAnimationView syncStatusDialogLottieView = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusDialogLottieView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSyncBookingStatusBinding((RelativeLayout) rootView, syncStatus,
          syncStatusDialogLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view: if both views are absent, the lookup of sync_status fails
    // first, and the message ends in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
