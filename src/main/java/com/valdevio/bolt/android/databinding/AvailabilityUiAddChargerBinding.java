/*
 * Declares the typed view fields of a layout with seven Chips, two InstantAutoComplete fields
 * inside TextInputLayouts and their container layouts, on top of the data binding base class
 * ViewDataBinding. The class is abstract: every static factory gets a concrete instance from the
 * data binding library using the layout id, and that subclass fills these fields from the mapped
 * views. Three overloads take a component argument and are deprecated; the other three fetch
 * DataBindingUtil.getDefaultComponent() and delegate to them, so all six reach either
 * inflateInternal or the base bind with the same layout id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

public abstract class AvailabilityUiAddChargerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addChargerSelectTimingDaysLayout;

  @NonNull
  public final InstantAutoComplete addChargerSelectTimingEndTimeEditText;

  @NonNull
  public final TextInputLayout addChargerSelectTimingEndTimeOutlineBox;

  @NonNull
  public final InstantAutoComplete addChargerSelectTimingStartTimeEditText;

  @NonNull
  public final TextInputLayout addChargerSelectTimingStartTimeOutlineBox;

  @NonNull
  public final Chip addChargerTimingDaysFriRadioButton;

  @NonNull
  public final Chip addChargerTimingDaysMonRadioButton;

  @NonNull
  public final Chip addChargerTimingDaysSatRadioButton;

  @NonNull
  public final Chip addChargerTimingDaysSunRadioButton;

  @NonNull
  public final Chip addChargerTimingDaysThuRadioButton;

  @NonNull
  public final Chip addChargerTimingDaysTueRadioButton;

  @NonNull
  public final Chip addChargerTimingDaysWedRadioButton;

  @NonNull
  public final ConstraintLayout availabilityCommonLayout;

  @NonNull
  public final LinearLayout startTimeEndTimeLayout;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the remaining
   * arguments are stored as given, so the subclass must pass the views in exactly this parameter
   * order.
   */
  protected AvailabilityUiAddChargerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addChargerSelectTimingDaysLayout,
      InstantAutoComplete addChargerSelectTimingEndTimeEditText,
      TextInputLayout addChargerSelectTimingEndTimeOutlineBox,
      InstantAutoComplete addChargerSelectTimingStartTimeEditText,
      TextInputLayout addChargerSelectTimingStartTimeOutlineBox, Chip addChargerTimingDaysFriRadioButton,
      Chip addChargerTimingDaysMonRadioButton, Chip addChargerTimingDaysSatRadioButton,
      Chip addChargerTimingDaysSunRadioButton, Chip addChargerTimingDaysThuRadioButton,
      Chip addChargerTimingDaysTueRadioButton, Chip addChargerTimingDaysWedRadioButton,
      ConstraintLayout availabilityCommonLayout, LinearLayout startTimeEndTimeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addChargerSelectTimingDaysLayout = addChargerSelectTimingDaysLayout;
    this.addChargerSelectTimingEndTimeEditText = addChargerSelectTimingEndTimeEditText;
    this.addChargerSelectTimingEndTimeOutlineBox = addChargerSelectTimingEndTimeOutlineBox;
    this.addChargerSelectTimingStartTimeEditText = addChargerSelectTimingStartTimeEditText;
    this.addChargerSelectTimingStartTimeOutlineBox = addChargerSelectTimingStartTimeOutlineBox;
    this.addChargerTimingDaysFriRadioButton = addChargerTimingDaysFriRadioButton;
    this.addChargerTimingDaysMonRadioButton = addChargerTimingDaysMonRadioButton;
    this.addChargerTimingDaysSatRadioButton = addChargerTimingDaysSatRadioButton;
    this.addChargerTimingDaysSunRadioButton = addChargerTimingDaysSunRadioButton;
    this.addChargerTimingDaysThuRadioButton = addChargerTimingDaysThuRadioButton;
    this.addChargerTimingDaysTueRadioButton = addChargerTimingDaysTueRadioButton;
    this.addChargerTimingDaysWedRadioButton = addChargerTimingDaysWedRadioButton;
    this.availabilityCommonLayout = availabilityCommonLayout;
    this.startTimeEndTimeLayout = startTimeEndTimeLayout;
  }

  @NonNull
  public static AvailabilityUiAddChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailabilityUiAddChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and builds the
    // binding for the inflated view; the explicit type argument lets the result be returned
    // without a cast.
    return ViewDataBinding.<AvailabilityUiAddChargerBinding>inflateInternal(inflater, R.layout.availability_ui_add_charger, root, attachToRoot, component);
  }

  @NonNull
  public static AvailabilityUiAddChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailabilityUiAddChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the returned root has no layout params
    // from a container.
    return ViewDataBinding.<AvailabilityUiAddChargerBinding>inflateInternal(inflater, R.layout.availability_ui_add_charger, null, false, component);
  }

  @NonNull
  public static AvailabilityUiAddChargerBinding bind(@NonNull View view) {
    // Routes through the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailabilityUiAddChargerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view using the layout id and returns it as
    // ViewDataBinding, hence the downcast.
    return (AvailabilityUiAddChargerBinding)bind(component, view, R.layout.availability_ui_add_charger);
  }
}
