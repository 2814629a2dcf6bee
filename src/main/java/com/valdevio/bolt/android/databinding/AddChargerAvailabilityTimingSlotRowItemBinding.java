/*
 * Holds typed references to the views of one row layout: two ImageViews, two EditTexts each
 * wrapped in a TextInputLayout, and a TextView, all under a ConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order and
 * fails fast with the resource name of the first one that is absent, so a returned binding has all
 * seven fields set. The fields are final and public, and getRoot returns the root.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

public final class AddChargerAvailabilityTimingSlotRowItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached only through getRoot, so the
   * public fields are just the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAvailabilityTimingDeleteImageView;

  @NonNull
  public final EditText addAvailabilityTimingEndTimeEditText;

  @NonNull
  public final TextInputLayout addAvailabilityTimingEndTimeOutlineBox;

  @NonNull
  public final ImageView addAvailabilityTimingForwardArrowImageView;

  @NonNull
  public final TextView addAvailabilityTimingSlotDayTextView;

  @NonNull
  public final EditText addAvailabilityTimingStartTimeEditText;

  @NonNull
  public final TextInputLayout addAvailabilityTimingStartTimeOutlineBox;

  /**
   * Private so instances come only from bind, which has already checked every view for null before
   * calling it.
   */
  private AddChargerAvailabilityTimingSlotRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAvailabilityTimingDeleteImageView,
      @NonNull EditText addAvailabilityTimingEndTimeEditText,
      @NonNull TextInputLayout addAvailabilityTimingEndTimeOutlineBox,
      @NonNull ImageView addAvailabilityTimingForwardArrowImageView,
      @NonNull TextView addAvailabilityTimingSlotDayTextView,
      @NonNull EditText addAvailabilityTimingStartTimeEditText,
      @NonNull TextInputLayout addAvailabilityTimingStartTimeOutlineBox) {
    this.rootView = rootView;
    this.addAvailabilityTimingDeleteImageView = addAvailabilityTimingDeleteImageView;
    this.addAvailabilityTimingEndTimeEditText = addAvailabilityTimingEndTimeEditText;
    this.addAvailabilityTimingEndTimeOutlineBox = addAvailabilityTimingEndTimeOutlineBox;
    this.addAvailabilityTimingForwardArrowImageView = addAvailabilityTimingForwardArrowImageView;
    this.addAvailabilityTimingSlotDayTextView = addAvailabilityTimingSlotDayTextView;
    this.addAvailabilityTimingStartTimeEditText = addAvailabilityTimingStartTimeEditText;
    this.addAvailabilityTimingStartTimeOutlineBox = addAvailabilityTimingStartTimeOutlineBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddChargerAvailabilityTimingSlotRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChargerAvailabilityTimingSlotRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent;
    // parent is still given so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.add_charger_availability_timing_slot_row_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChargerAvailabilityTimingSlotRowItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup below runs in order and breaks out of this labeled block at the first null,
    // leaving id set to the view that was not found; the code after the block then reports that
    // id.
    missingId: {
      id = R.id.add_availability_timing_delete_image_view;
      // findChildViewById searches the views under rootView, so an id that sits only on rootView
      // itself is not matched.
      ImageView addAvailabilityTimingDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingDeleteImageView == null) {
        break missingId;
      }

      id = R.id.add_availability_timing_end_time_edit_text;
      EditText addAvailabilityTimingEndTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingEndTimeEditText == null) {
        break missingId;
      }

      id = R.id.add_availability_timing_end_time_outline_box;
      TextInputLayout addAvailabilityTimingEndTimeOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingEndTimeOutlineBox == null) {
        break missingId;
      }

      id = R.id.add_availability_timing_forward_arrow_image_view;
      ImageView addAvailabilityTimingForwardArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingForwardArrowImageView == null) {
        break missingId;
      }

      id = R.id.add_availability_timing_slot_day_text_view;
      TextView addAvailabilityTimingSlotDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingSlotDayTextView == null) {
        break missingId;
      }

      id = R.id.add_availability_timing_start_time_edit_text;
      EditText addAvailabilityTimingStartTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingStartTimeEditText == null) {
        break missingId;
      }

      id = R.id.add_availability_timing_start_time_outline_box;
      TextInputLayout addAvailabilityTimingStartTimeOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (addAvailabilityTimingStartTimeOutlineBox == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new AddChargerAvailabilityTimingSlotRowItemBinding((ConstraintLayout) rootView,
          addAvailabilityTimingDeleteImageView, addAvailabilityTimingEndTimeEditText,
          addAvailabilityTimingEndTimeOutlineBox, addAvailabilityTimingForwardArrowImageView,
          addAvailabilityTimingSlotDayTextView, addAvailabilityTimingStartTimeEditText,
          addAvailabilityTimingStartTimeOutlineBox);
    }
    // getResourceName turns the numeric id into its full resource name, so if only the last lookup
    // fails the message ends with add_availability_timing_start_time_outline_box.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time rather than later, on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
