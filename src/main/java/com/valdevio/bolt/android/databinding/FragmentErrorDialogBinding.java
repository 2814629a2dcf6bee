/*
 * Finds and holds the six child views of fragment_error_dialog, plus its LinearLayout root, with
 * the view binding library. inflate always inflates without attaching, adds the root to parent
 * itself when asked, and then calls bind. bind looks up each id in turn and returns a new binding
 * once all are found; otherwise it throws NullPointerException for the first absent view. The
 * fields are only read afterwards, and nothing here updates the views.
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

public final class FragmentErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView customDialogDescription;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageView errorDialogIcon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private FragmentErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView customDialogDescription, @NonNull TextView customDialogTitle,
      @NonNull ImageView errorDialogIcon, @NonNull LinearLayout iconLayout,
      @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.close = close;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
    this.errorDialogIcon = errorDialogIcon;
    this.iconLayout = iconLayout;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root itself rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_error_dialog, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the one that failed. close is checked
    // first, so it is the one reported when several views are absent.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom_dialog_description;
      TextView customDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (customDialogDescription == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.error_dialog_icon;
      ImageView errorDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogIcon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentErrorDialogBinding((LinearLayout) rootView, close, customDialogDescription,
          customDialogTitle, errorDialogIcon, iconLayout, positiveBtn);
    }
    // id still holds the id that failed, so the message shows its full resource name, such as
    // com.valdevio.bolt.android:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because every successful path has already returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
