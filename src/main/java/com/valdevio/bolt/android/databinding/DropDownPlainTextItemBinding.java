/*
 * Binds the drop_down_plain_text_item layout: a LinearLayout root with a single TextView. inflate
 * passes the new tree to bind, and bind returns the binding or throws a NullPointerException
 * naming drop_down_item_tv when that view is absent.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class DropDownPlainTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropDownItemTv;

  private DropDownPlainTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropDownItemTv) {
    this.rootView = rootView;
    this.dropDownItemTv = dropDownItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownPlainTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownPlainTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the LinearLayout itself. It is added to the
    // parent by hand below, which fails on a null parent.
    View root = inflater.inflate(R.layout.drop_down_plain_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownPlainTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only required child, so every failure reports this id.
      id = R.id.drop_down_item_tv;
      TextView dropDownItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownItemTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException.
      return new DropDownPlainTextItemBinding((LinearLayout) rootView, dropDownItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
