/*
 * Gives typed access to the fragment_charger_sharing layout: a RecyclerView, three
 * ConstraintLayout containers, two icons with text labels, a title and two buttons. inflate hands
 * the inflated root to bind, which resolves the eleven child views one by one. bind constructs the
 * binding only if none is absent; otherwise it throws a NullPointerException that names the first
 * absent id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class FragmentChargerSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty, list and public containers are separate views; the binding sets none of their
   * visibility, so the owner decides which one shows.
   */
  @NonNull
  public final ConstraintLayout chargerSharingEmptyView;

  /**
   * The binding only holds this view; an adapter and a layout manager must come from the owner or
   * the layout XML before it shows any rows.
   */
  @NonNull
  public final RecyclerView chargerSharingList;

  @NonNull
  public final ConstraintLayout chargerSharingPublicView;

  @NonNull
  public final TextView chargerSharingTitle;

  @NonNull
  public final ImageView shareChargerNotShared;

  @NonNull
  public final TextView shareChargerNotSharedTextView;

  @NonNull
  public final ImageView shareChargerPublic;

  @NonNull
  public final TextView shareChargerPublicTextView;

  @NonNull
  public final MaterialButton shareWithNewUsers;

  @NonNull
  public final ConstraintLayout sharedUserListView;

  @NonNull
  public final MaterialButton startSharingNow;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentChargerSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chargerSharingEmptyView,
      @NonNull RecyclerView chargerSharingList,
      @NonNull ConstraintLayout chargerSharingPublicView, @NonNull TextView chargerSharingTitle,
      @NonNull ImageView shareChargerNotShared, @NonNull TextView shareChargerNotSharedTextView,
      @NonNull ImageView shareChargerPublic, @NonNull TextView shareChargerPublicTextView,
      @NonNull MaterialButton shareWithNewUsers, @NonNull ConstraintLayout sharedUserListView,
      @NonNull MaterialButton startSharingNow) {
    this.rootView = rootView;
    this.chargerSharingEmptyView = chargerSharingEmptyView;
    this.chargerSharingList = chargerSharingList;
    this.chargerSharingPublicView = chargerSharingPublicView;
    this.chargerSharingTitle = chargerSharingTitle;
    this.shareChargerNotShared = shareChargerNotShared;
    this.shareChargerNotSharedTextView = shareChargerNotSharedTextView;
    this.shareChargerPublic = shareChargerPublic;
    this.shareChargerPublicTextView = shareChargerPublicTextView;
    this.shareWithNewUsers = shareWithNewUsers;
    this.sharedUserListView = sharedUserListView;
    this.startSharingNow = startSharingNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the root's XML layout params then have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to the layout root; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_charger_sharing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerSharingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failing id survives the break into the code after the labeled
    // block.
    int id;
    missingId: {
      id = R.id.charger_sharing_empty_view;
      ConstraintLayout chargerSharingEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargerSharingEmptyView == null) {
        break missingId;
      }

      id = R.id.charger_sharing_list;
      // findChildViewById looks among rootView's descendants, not at rootView itself; the cast
      // fails with ClassCastException if a different view type carries this id.
      RecyclerView chargerSharingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chargerSharingList == null) {
        break missingId;
      }

      id = R.id.charger_sharing_public_view;
      ConstraintLayout chargerSharingPublicView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chargerSharingPublicView == null) {
        break missingId;
      }

      id = R.id.charger_sharing_title;
      TextView chargerSharingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargerSharingTitle == null) {
        break missingId;
      }

      id = R.id.share_charger_not_shared;
      ImageView shareChargerNotShared = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareChargerNotShared == null) {
        break missingId;
      }

      id = R.id.share_charger_not_shared_text_view;
      TextView shareChargerNotSharedTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareChargerNotSharedTextView == null) {
        break missingId;
      }

      id = R.id.share_charger_public;
      ImageView shareChargerPublic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareChargerPublic == null) {
        break missingId;
      }

      id = R.id.share_charger_public_text_view;
      TextView shareChargerPublicTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareChargerPublicTextView == null) {
        break missingId;
      }

      id = R.id.share_with_new_users;
      MaterialButton shareWithNewUsers = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareWithNewUsers == null) {
        break missingId;
      }

      id = R.id.shared_user_list_view;
      // Example: with shared_user_list_view absent, the nine lookups before it pass, this one
      // returns null, and id is left at R.id.shared_user_list_view.
      ConstraintLayout sharedUserListView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sharedUserListView == null) {
        break missingId;
      }

      id = R.id.start_sharing_now;
      MaterialButton startSharingNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startSharingNow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another type fails only after all
      // eleven children were found.
      return new FragmentChargerSharingBinding((ConstraintLayout) rootView, chargerSharingEmptyView,
          chargerSharingList, chargerSharingPublicView, chargerSharingTitle, shareChargerNotShared,
          shareChargerNotSharedTextView, shareChargerPublic, shareChargerPublicTextView,
          shareWithNewUsers, sharedUserListView, startSharingNow);
    }
    // Only a break reaches here; the resource name, in package:id/entry form, goes into the
    // exception message in place of the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
