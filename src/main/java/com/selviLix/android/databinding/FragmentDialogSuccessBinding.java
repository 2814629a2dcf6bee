/*
 * Holds direct references to the views of the fragment_dialog_success layout through the
 * view-binding API. Both inflate methods end in bind, which checks for the content text, the title
 * text and the icon in that order. It builds the binding only when all three are found; the first
 * missing one produces a NullPointerException naming its resource.
 */
package com.selviLix.android.databinding;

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

import com.selviLix.android.R;

public final class FragmentDialogSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageView successIcon;

  private FragmentDialogSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customDialogContent, @NonNull TextView customDialogTitle,
      @NonNull ImageView successIcon) {
    this.rootView = rootView;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.successIcon = successIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root and can be cast in
    // bind; joining parent happens in the next step.
    View root = inflater.inflate(R.layout.fragment_dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSuccessBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup sets id first, so a break carries the failing id out of the block. Reaching the
    // return means all three views were found.
    missingId: {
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

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      return new FragmentDialogSuccessBinding((ConstraintLayout) rootView, customDialogContent,
          customDialogTitle, successIcon);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
