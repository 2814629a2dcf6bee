/*
 * Binds a layout with a dismiss button, a title, a description text and an image under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes its root to
 * bind. bind checks each of the four children by id. It returns a binding that holds them with the
 * root, or throws with the resource name of the first one missing. A binding is only built once
 * all four are found, so callers can read its public fields without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class BottomSheetRegisteredSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bottomSheetRegisterChargerDismissButton;

  @NonNull
  public final TextView bottomSheetRegisterChargerSuccessBookingTitle;

  @NonNull
  public final TextView bottomSheetRegisterChargerSuccessBookingTitleDesc;

  @NonNull
  public final ImageView bottomSheetRegisterChargerSuccessImageView;

  /**
   * Private; the only caller is bind, after all four lookups have succeeded.
   */
  private BottomSheetRegisteredSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bottomSheetRegisterChargerDismissButton,
      @NonNull TextView bottomSheetRegisterChargerSuccessBookingTitle,
      @NonNull TextView bottomSheetRegisterChargerSuccessBookingTitleDesc,
      @NonNull ImageView bottomSheetRegisterChargerSuccessImageView) {
    this.rootView = rootView;
    this.bottomSheetRegisterChargerDismissButton = bottomSheetRegisterChargerDismissButton;
    this.bottomSheetRegisterChargerSuccessBookingTitle = bottomSheetRegisterChargerSuccessBookingTitle;
    this.bottomSheetRegisterChargerSuccessBookingTitleDesc = bottomSheetRegisterChargerSuccessBookingTitleDesc;
    this.bottomSheetRegisterChargerSuccessImageView = bottomSheetRegisterChargerSuccessImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRegisteredSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRegisteredSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, which bind needs as its argument,
    // while a given parent still supplies layout params. With attachToParent true, parent must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_registered_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRegisteredSuccessfullyBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // A break from this block jumps past the constructor to the exception code, with id naming the
    // lookup that returned null.
    missingId: {
      id = R.id.bottom_sheet_register_charger_dismiss_button;
      MaterialButton bottomSheetRegisterChargerDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRegisterChargerDismissButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_register_charger_success_booking_title;
      TextView bottomSheetRegisterChargerSuccessBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRegisterChargerSuccessBookingTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_register_charger_success_booking_title_desc;
      TextView bottomSheetRegisterChargerSuccessBookingTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRegisterChargerSuccessBookingTitleDesc == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_register_charger_success_image_view;
      ImageView bottomSheetRegisterChargerSuccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRegisterChargerSuccessImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetRegisteredSuccessfullyBinding((ConstraintLayout) rootView,
          bottomSheetRegisterChargerDismissButton, bottomSheetRegisterChargerSuccessBookingTitle,
          bottomSheetRegisterChargerSuccessBookingTitleDesc,
          bottomSheetRegisterChargerSuccessImageView);
    }
    // Example: if the image view is absent, the first three lookups succeed and id stays at
    // R.id.bottom_sheet_register_charger_success_image_view, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
