/*
 * Binds the date_item layout: a LinearLayout root holding a single transaction_date TextView.
 * inflate passes the new tree to bind, and bind returns a binding only when that TextView is
 * present. Otherwise it throws a NullPointerException naming the missing id.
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

public final class DateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transactionDate;

  private DateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView transactionDate) {
    this.rootView = rootView;
    this.transactionDate = transactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without LayoutParams until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the LinearLayout and not the parent.
    // addView then attaches it only when asked, and a null parent fails at that point.
    View root = inflater.inflate(R.layout.date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one lookup, so a failure here always reports transaction_date.
      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new DateItemBinding((LinearLayout) rootView, transactionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
