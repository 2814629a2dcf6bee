/*
 * Holds the OTA confirmation dialog layout's views without data binding. Under a LinearLayout root
 * it finds two image views, two text views, a nested LinearLayout, one more TextView and a
 * MaterialButton, keeping each as a final field. No behaviour is attached here. Every inflate path
 * ends in bind. bind returns an instance only when all seven ids are found; otherwise it throws
 * with the resource name of the first missing one.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class FragmentOtaConfirmationDialogBinding implements ViewBinding {
  /**
   * This is the outer LinearLayout returned by getRoot, distinct from the nested iconLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView confirmDialogIcon;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  private FragmentOtaConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView confirmDialogIcon,
      @NonNull TextView customDialogContent, @NonNull TextView customDialogTitle,
      @NonNull LinearLayout iconLayout, @NonNull TextView negativeBtn,
      @NonNull MaterialButton positiveBtn) {
    this.rootView = rootView;
    this.close = close;
    this.confirmDialogIcon = confirmDialogIcon;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.iconLayout = iconLayout;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is neither given parent layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; adding the view is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_ota_confirmation_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_dialog_icon;
      ImageView confirmDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogIcon == null) {
        break missingId;
      }

      id = R.id.custom_dialog_content;
      TextView customDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (customDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      // findChildViewById is generic, so the declared type decides the cast. If the view with this
      // id is not a TextView, this assignment throws ClassCastException rather than returning
      // null.
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new FragmentOtaConfirmationDialogBinding((LinearLayout) rootView, close,
          confirmDialogIcon, customDialogContent, customDialogTitle, iconLayout, negativeBtn,
          positiveBtn);
    }
    // Reports the missing view by resource name rather than by the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
