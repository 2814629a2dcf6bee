/*
 * Binds the confirmation dialog layout, a LinearLayout root, to typed fields for its icon, title
 * and content texts, icon container and two buttons. The inflate overloads use the parent only for
 * layout params, attach the view themselves when asked, and pass the root to bind. bind resolves
 * the six required children by id in a fixed order and returns the binding only when every one is
 * present; otherwise it throws a NullPointerException carrying the full resource name of the first
 * missing id.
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

import com.valdevio.bolt.android.R;

public final class FragmentConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView positiveBtn;

  private FragmentConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmDialogIcon, @NonNull TextView customDialogContent,
      @NonNull TextView customDialogTitle, @NonNull LinearLayout iconLayout,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn) {
    this.rootView = rootView;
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
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the returned view is the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one exit: the return inside is the success path, and
    // any break falls through to the error path after the block.
    missingId: {
      id = R.id.confirm_dialog_icon;
      // The view type is taken from the assignment, so a view with this id but another class would
      // fail here with a ClassCastException rather than a missing-id error.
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
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of the
      // wrong type fails here and not as a missing-id error.
      return new FragmentConfirmationDialogBinding((LinearLayout) rootView, confirmDialogIcon,
          customDialogContent, customDialogTitle, iconLayout, negativeBtn, positiveBtn);
    }
    // getResourceName gives the full name, such as com.valdevio.bolt.android:id/positive_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if negative_btn is absent, the icon, content, title and icon layout checks pass
    // first and the message names negative_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
