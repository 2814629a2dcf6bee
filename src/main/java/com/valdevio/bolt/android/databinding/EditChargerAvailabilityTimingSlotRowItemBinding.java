/*
 * Binds one row of a charger availability editor: it inflates or receives the row layout, finds
 * seven required child views by id and keeps them in final fields next to the ConstraintLayout
 * root. Callers either use inflate, which inflates the layout and then hands the new root to bind,
 * or call bind on a view they already hold. Lookups run in a fixed order and stop at the first
 * view that is not found, throwing a NullPointerException that names its resource, so an instance
 * only exists when every field is filled.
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

public final class EditChargerAvailabilityTimingSlotRowItemBinding implements ViewBinding {
  /**
   * Root of the row; bind casts its argument to this type and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editAvailabilityTimingDeleteImageView;

  /**
   * Start and end time each come as an EditText and a TextInputLayout found under separate ids, so
   * all four views must be present for bind to succeed.
   */
  @NonNull
  public final EditText editAvailabilityTimingEndTimeEditText;

  @NonNull
  public final TextInputLayout editAvailabilityTimingEndTimeOutlineBox;

  @NonNull
  public final ImageView editAvailabilityTimingForwardArrowImageView;

  @NonNull
  public final TextView editAvailabilityTimingSlotDayTextView;

  @NonNull
  public final EditText editAvailabilityTimingStartTimeEditText;

  @NonNull
  public final TextInputLayout editAvailabilityTimingStartTimeOutlineBox;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private EditChargerAvailabilityTimingSlotRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editAvailabilityTimingDeleteImageView,
      @NonNull EditText editAvailabilityTimingEndTimeEditText,
      @NonNull TextInputLayout editAvailabilityTimingEndTimeOutlineBox,
      @NonNull ImageView editAvailabilityTimingForwardArrowImageView,
      @NonNull TextView editAvailabilityTimingSlotDayTextView,
      @NonNull EditText editAvailabilityTimingStartTimeEditText,
      @NonNull TextInputLayout editAvailabilityTimingStartTimeOutlineBox) {
    this.rootView = rootView;
    this.editAvailabilityTimingDeleteImageView = editAvailabilityTimingDeleteImageView;
    this.editAvailabilityTimingEndTimeEditText = editAvailabilityTimingEndTimeEditText;
    this.editAvailabilityTimingEndTimeOutlineBox = editAvailabilityTimingEndTimeOutlineBox;
    this.editAvailabilityTimingForwardArrowImageView = editAvailabilityTimingForwardArrowImageView;
    this.editAvailabilityTimingSlotDayTextView = editAvailabilityTimingSlotDayTextView;
    this.editAvailabilityTimingStartTimeEditText = editAvailabilityTimingStartTimeEditText;
    this.editAvailabilityTimingStartTimeOutlineBox = editAvailabilityTimingStartTimeOutlineBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The views held in the fields were all found below this same root by bind.
    return rootView;
  }

  @NonNull
  public static EditChargerAvailabilityTimingSlotRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditChargerAvailabilityTimingSlotRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of the row root; the parent only supplies layout params here, and the attach happens
    // below.
    View root = inflater.inflate(R.layout.edit_charger_availability_timing_slot_row_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditChargerAvailabilityTimingSlotRowItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in field order; if both the delete image and the end time field were
      // absent, the message would name only the delete image, because the block exits at the first
      // null.
      id = R.id.edit_availability_timing_delete_image_view;
      ImageView editAvailabilityTimingDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingDeleteImageView == null) {
        break missingId;
      }

      id = R.id.edit_availability_timing_end_time_edit_text;
      EditText editAvailabilityTimingEndTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingEndTimeEditText == null) {
        break missingId;
      }

      id = R.id.edit_availability_timing_end_time_outline_box;
      TextInputLayout editAvailabilityTimingEndTimeOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingEndTimeOutlineBox == null) {
        break missingId;
      }

      id = R.id.edit_availability_timing_forward_arrow_image_view;
      ImageView editAvailabilityTimingForwardArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingForwardArrowImageView == null) {
        break missingId;
      }

      id = R.id.edit_availability_timing_slot_day_text_view;
      TextView editAvailabilityTimingSlotDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingSlotDayTextView == null) {
        break missingId;
      }

      id = R.id.edit_availability_timing_start_time_edit_text;
      EditText editAvailabilityTimingStartTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingStartTimeEditText == null) {
        break missingId;
      }

      id = R.id.edit_availability_timing_start_time_outline_box;
      TextInputLayout editAvailabilityTimingStartTimeOutlineBox = ViewBindings.findChildViewById(rootView, id);
      if (editAvailabilityTimingStartTimeOutlineBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all seven lookups have passed.
      return new EditChargerAvailabilityTimingSlotRowItemBinding((ConstraintLayout) rootView,
          editAvailabilityTimingDeleteImageView, editAvailabilityTimingEndTimeEditText,
          editAvailabilityTimingEndTimeOutlineBox, editAvailabilityTimingForwardArrowImageView,
          editAvailabilityTimingSlotDayTextView, editAvailabilityTimingStartTimeEditText,
          editAvailabilityTimingStartTimeOutlineBox);
    }
    // Only reached through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
