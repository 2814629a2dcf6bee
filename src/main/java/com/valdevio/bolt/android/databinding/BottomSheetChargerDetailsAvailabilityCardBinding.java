/*
 * Holds the views of the bottom_sheet_charger_details_availability_card layout, looked up once so
 * callers avoid repeated findViewById. inflate builds the layout without attaching it, adds it to
 * the parent itself when asked, and passes the result to bind. bind looks up eight required child
 * views in turn. It either returns a binding holding all of them or throws, naming the first ID it
 * could not find. getRoot returns the ConstraintLayout that bind was given.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public final class BottomSheetChargerDetailsAvailabilityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityTitle;

  @NonNull
  public final MaterialCardView available247Card;

  @NonNull
  public final TextView available247Text;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toTime;

  private BottomSheetChargerDetailsAvailabilityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityTitle, @NonNull MaterialCardView available247Card,
      @NonNull TextView available247Text, @NonNull LinearLayout daysLayout,
      @NonNull TextView fromTime, @NonNull ConstraintLayout timeContainer,
      @NonNull TextView toLabel, @NonNull TextView toTime) {
    this.rootView = rootView;
    this.availabilityTitle = availabilityTitle;
    this.available247Card = available247Card;
    this.available247Text = available247Text;
    this.daysLayout = daysLayout;
    this.fromTime = fromTime;
    this.timeContainer = timeContainer;
    this.toLabel = toLabel;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargerDetailsAvailabilityCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargerDetailsAvailabilityCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the inflated view itself, so bind receives the
    // layout's own root while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_charger_details_availability_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargerDetailsAvailabilityCardBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Breaking out of this labeled block is the single failure path. Reaching the return means
    // every required view was found.
    missingId: {
      id = R.id.availability_title;
      TextView availabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTitle == null) {
        break missingId;
      }

      id = R.id.available_24_7_card;
      MaterialCardView available247Card = ViewBindings.findChildViewById(rootView, id);
      if (available247Card == null) {
        break missingId;
      }

      id = R.id.available_24_7_text;
      TextView available247Text = ViewBindings.findChildViewById(rootView, id);
      if (available247Text == null) {
        break missingId;
      }

      id = R.id.days_layout;
      LinearLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.from_time;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_time;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new BottomSheetChargerDetailsAvailabilityCardBinding((ConstraintLayout) rootView,
          availabilityTitle, available247Card, available247Text, daysLayout, fromTime,
          timeContainer, toLabel, toTime);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if from_time
    // is absent, the message ends with that ID's package-qualified name in the form
    // package:id/from_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
