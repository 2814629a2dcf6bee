/*
 * Wraps one availability row (day, start time, arrow, end time) with plain view binding, without a
 * data-binding variable. Both inflate overloads end in bind, which looks up each child by ID and
 * either returns a binding holding all four TextViews or throws. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class ChargerAvailabilityTimingSlotRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView timeArrow;

  private ChargerAvailabilityTimingSlotRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayTv, @NonNull TextView endTimeTv, @NonNull TextView startTimeTv,
      @NonNull TextView timeArrow) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.endTimeTv = endTimeTv;
    this.startTimeTv = startTimeTv;
    this.timeArrow = timeArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerAvailabilityTimingSlotRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller adds it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerAvailabilityTimingSlotRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout params, then adds the
    // view explicitly if asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.charger_availability_timing_slot_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the same view that was just inflated.
    return bind(root);
  }

  @NonNull
  public static ChargerAvailabilityTimingSlotRowItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked in this fixed order: day, end time, start time, arrow.
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_arrow;
      TextView timeArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeArrow == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new ChargerAvailabilityTimingSlotRowItemBinding((ConstraintLayout) rootView, dayTv,
          endTimeTv, startTimeTv, timeArrow);
    }
    // Gives the full resource name, for example "com.valdevio.bolt.android:id/end_time_tv" when the
    // end time view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
