/*
 * Binds the three views of the fragment_dialog_error layout through the view-binding API, with no
 * data binding or observation. inflate always inflates without attaching, adds the root to parent
 * afterwards if asked, then passes the root to bind. bind looks up each required child by id and
 * either returns a binding holding them or throws if any is missing.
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

public final class FragmentDialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageView successIcon;

  private FragmentDialogErrorBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return parent instead of the layout root, so the root is
    // added by hand below and bind gets the layout itself.
    View root = inflater.inflate(R.layout.fragment_dialog_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogErrorBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break leaves the block with id still naming the lookup that failed. For example, if
    // custom_dialog_title is absent, success_icon is never searched.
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

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDialogErrorBinding((ConstraintLayout) rootView, customDialogContent,
          customDialogTitle, successIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
