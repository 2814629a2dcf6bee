/*
 * Gives typed access to the views of the charger reconnect dialog layout, whose root is a
 * ConstraintLayout, through AndroidX view binding. The inflate overloads inflate the layout and
 * delegate to bind. bind finds five required ids in order, stores them through the private
 * constructor, and throws a NullPointerException naming the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

/**
 * Instances come only from bind, so each public field refers to a view that was present when the
 * binding was made.
 */
public final class FragmentChargerReconnectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView positiveBtn;

  private FragmentChargerReconnectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView customDialogContent,
      @NonNull TextView customDialogTitle, @NonNull LinearLayout iconLayout,
      @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.close = close;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.iconLayout = iconLayout;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerReconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerReconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself when asked. A given parent still
    // supplies layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_charger_reconnect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerReconnectDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block. For example, if close is found but
    // custom_dialog_content is not, id still holds R.id.custom_dialog_content for the message
    // below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new FragmentChargerReconnectDialogBinding((ConstraintLayout) rootView, close,
          customDialogContent, customDialogTitle, iconLayout, positiveBtn);
    }
    // Turns the numeric id into its resource name, so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
