/*
 * Binds the bottom_sheet_charger_details_photos layout: a RecyclerView and a TextView found by id,
 * plus the root ConstraintLayout. bind looks up the two children in order and throws with the
 * missing id's name if either is absent. Otherwise it builds the instance from them.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView kycImageList;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout kycPhotosCl;

  @NonNull
  public final TextView kycPhotosTitle;

  private BottomSheetChargerDetailsPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView kycImageList, @NonNull ConstraintLayout kycPhotosCl,
      @NonNull TextView kycPhotosTitle) {
    this.rootView = rootView;
    this.kycImageList = kycImageList;
    this.kycPhotosCl = kycPhotosCl;
    this.kycPhotosTitle = kycPhotosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargerDetailsPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kyc_image_list;
      RecyclerView kycImageList = ViewBindings.findChildViewById(rootView, id);
      if (kycImageList == null) {
        break missingId;
      }

      // This container is the root itself, so it is taken by cast instead of a child lookup and
      // can never be reported as missing.
      ConstraintLayout kycPhotosCl = (ConstraintLayout) rootView;

      id = R.id.kyc_photos_title;
      TextView kycPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycPhotosTitle == null) {
        break missingId;
      }

      return new BottomSheetChargerDetailsPhotosBinding((ConstraintLayout) rootView, kycImageList,
          kycPhotosCl, kycPhotosTitle);
    }
    // Only kyc_image_list or kyc_photos_title can reach this point. For a missing title, id still
    // holds R.id.kyc_photos_title from the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
