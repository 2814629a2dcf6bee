/*
 * Binds a pick_contact_item card holding a selection checkbox, name and phone texts, and icon
 * views. Both inflate overloads inflate the layout and pass its root to bind. bind looks up seven
 * children by id in a fixed order and creates the object only after every lookup succeeds. The
 * first absent child ends binding with a NullPointerException that names its resource id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

/**
 * Instances exist only through bind, so every public field refers to a view found under the same
 * CardView root.
 */
public final class PickContactItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox contactSelectionCheckbox;

  /**
   * iconView is a LinearLayout container, while userIcon is a TextView and userNameEmptyIcon an
   * ImageView, so the icon-named fields are three different kinds of view.
   */
  @NonNull
  public final LinearLayout iconView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView sharedView;

  @NonNull
  public final TextView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userNameEmptyIcon;

  /**
   * Only bind calls this; the arguments are already checked as non-null and follow the field
   * order.
   */
  private PickContactItemBinding(@NonNull CardView rootView,
      @NonNull CheckBox contactSelectionCheckbox, @NonNull LinearLayout iconView,
      @NonNull TextView phoneNumber, @NonNull TextView sharedView, @NonNull TextView userIcon,
      @NonNull TextView userName, @NonNull ImageView userNameEmptyIcon) {
    this.rootView = rootView;
    this.contactSelectionCheckbox = contactSelectionCheckbox;
    this.iconView = iconView;
    this.phoneNumber = phoneNumber;
    this.sharedView = sharedView;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNameEmptyIcon = userNameEmptyIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the optional attach happens
    // afterwards through addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is updated before each lookup, so when a break happens it still names the failed view;
    // with several views absent, only the first in this order is reported.
    missingId: {
      id = R.id.contact_selection_checkbox;
      CheckBox contactSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.icon_view;
      LinearLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.shared_view;
      TextView sharedView = ViewBindings.findChildViewById(rootView, id);
      if (sharedView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      TextView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // R.id.user_name is also looked up by the wallet screen binding, but each search runs only
      // beneath the rootView passed in, so the two layouts do not interfere.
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

      // Reached only after all seven lookups succeed; the root must be a CardView, or the cast
      // throws ClassCastException.
      return new PickContactItemBinding((CardView) rootView, contactSelectionCheckbox, iconView,
          phoneNumber, sharedView, userIcon, userName, userNameEmptyIcon);
    }
    // The full resource name, such as one ending in id/contact_selection_checkbox, goes into the
    // exception message so a missing view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
