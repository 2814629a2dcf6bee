/*
 * Binds the shared_user_item layout, rooted at a ConstraintLayout, to six required children: a
 * LinearLayout, three TextViews and two ImageViews. Both inflate overloads end in bind, which
 * resolves each child by ID in declaration order. The private constructor runs only when every
 * child is found, so all public fields of a returned binding are non-null.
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

public final class SharedUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout iconView;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final ImageView removeUser;

  @NonNull
  public final TextView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userNameEmptyIcon;

  private SharedUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout iconView, @NonNull TextView phoneNo, @NonNull ImageView removeUser,
      @NonNull TextView userIcon, @NonNull TextView userName,
      @NonNull ImageView userNameEmptyIcon) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.phoneNo = phoneNo;
    this.removeUser = removeUser;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNameEmptyIcon = userNameEmptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. addView attaches the root only when
   * attachToParent is true, and the parent must then be non-null.
   */
  @NonNull
  public static SharedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is assigned to a local of its field type. If the layout puts a different
    // widget class under one of these IDs, the assignment throws ClassCastException instead of
    // taking the missing-view path.
    missingId: {
      id = R.id.icon_view;
      LinearLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.remove_user;
      ImageView removeUser = ViewBindings.findChildViewById(rootView, id);
      if (removeUser == null) {
        break missingId;
      }

      id = R.id.user_icon;
      TextView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_empty_icon;
      ImageView userNameEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userNameEmptyIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SharedUserItemBinding((ConstraintLayout) rootView, iconView, phoneNo, removeUser,
          userIcon, userName, userNameEmptyIcon);
    }
    // Example: if user_icon is absent, id is R.id.user_icon at the break, so its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
