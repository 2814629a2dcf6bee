/*
 * Holds typed references to the views of the host_chargers_analytics_fragment layout: two bar
 * charts (bookings versus energy, and expense versus revenue), each with a four-button time-range
 * selector, plus booking and earnings summary cards and a progress bar. Every static inflate and
 * bind method ends in ViewDataBinding, which builds the layout's concrete subclass, and that
 * subclass passes each view into the protected constructor. The one bindable variable, a
 * HostChargersReportFragment callback, is kept in mCallback and read back by getCallback. The
 * subclass implements setCallback and wires the radio buttons so that their clicks reach that
 * fragment.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.host.mychargers.HostChargersReportFragment;

/**
 * Abstract so that only the layout's subclass supplies setCallback and the binding logic, while
 * callers hold this type and use its static factories.
 */
public abstract class HostChargersAnalyticsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BarChart analyticsBookingVsEnergyBarChart;

  @NonNull
  public final ConstraintLayout analyticsBookingVsEnergyChartTimeDurationSelector;

  @NonNull
  public final RadioGroup analyticsBookingVsEnergyChartTimeSelectorRadioGroup;

  @NonNull
  public final RadioButton analyticsBookingVsEnergyOneMonthRadioButton;

  @NonNull
  public final RadioButton analyticsBookingVsEnergyOneWeekRadioButton;

  @NonNull
  public final RadioButton analyticsBookingVsEnergySixMonthsRadioButton;

  @NonNull
  public final RadioButton analyticsBookingVsEnergyThreeMonthsRadioButton;

  @NonNull
  public final TextView analyticsBookingsAvgBookingsValue;

  @NonNull
  public final TextView analyticsBookingsBookingsTitle;

  @NonNull
  public final LinearLayout analyticsBookingsCardLinearLayout;

  @NonNull
  public final MaterialCardView analyticsBookingsCardView;

  @NonNull
  public final TextView analyticsBookingsMaxBookingsValue;

  @NonNull
  public final LinearLayout analyticsBookingsMaxLinearLayout;

  @NonNull
  public final TextView analyticsBookingsTotalBookingsValue;

  @NonNull
  public final TextView analyticsBookingsVsEnergyBarGraphBookingsAxisTitle;

  @NonNull
  public final TextView analyticsBookingsVsEnergyBarGraphEnergyAxisTitle;

  @NonNull
  public final MaterialCardView analyticsEarningsCardView;

  @NonNull
  public final LinearLayout analyticsEarningsLinearLayout;

  @NonNull
  public final LinearLayout analyticsEarningsMaxLinearLayout;

  @NonNull
  public final TextView analyticsEarningsTitle;

  @NonNull
  public final TextView analyticsEarningsTotalEnergyConsumptionValue;

  @NonNull
  public final TextView analyticsEarningsTotalExpenseValue;

  @NonNull
  public final TextView analyticsEarningsTotalRevenueValue;

  @NonNull
  public final TextView analyticsExpenseVsRevenueBarGraphRupeesValueAxisTitle;

  @NonNull
  public final ConstraintLayout analyticsExpenseVsRevenueChartTimeDurationSelector;

  @NonNull
  public final RadioGroup analyticsExpenseVsRevenueChartTimeSelectorRadioGroup;

  @NonNull
  public final RadioButton analyticsExpenseVsRevenueOneMonthRadioButton;

  @NonNull
  public final RadioButton analyticsExpenseVsRevenueOneWeekRadioButton;

  @NonNull
  public final RadioButton analyticsExpenseVsRevenueSixMonthsRadioButton;

  @NonNull
  public final RadioButton analyticsExpenseVsRevenueThreeMonthsRadioButton;

  @NonNull
  public final BarChart analyticsExpensesVsRevenueBarChart;

  @NonNull
  public final ProgressBar analyticsReportFetchingProgressBar;

  @NonNull
  public final ConstraintLayout hostAnalyticsBookingsVsEnergyConstraintLayout;

  @NonNull
  public final ConstraintLayout hostAnalyticsExpenseVsRevenueBarGraphConstraintLayout;

  @Bindable
  protected HostChargersReportFragment mCallback;

  /**
   * Takes every view already found in the inflated hierarchy, in a fixed parameter order that the
   * subclass matches by index into its bindings array; for example its slot 15 becomes
   * analyticsBookingVsEnergyBarChart. _localFieldCount is the number of observable fields the
   * binding watches, and the subclass passes 0.
   */
  protected HostChargersAnalyticsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart analyticsBookingVsEnergyBarChart,
      ConstraintLayout analyticsBookingVsEnergyChartTimeDurationSelector,
      RadioGroup analyticsBookingVsEnergyChartTimeSelectorRadioGroup,
      RadioButton analyticsBookingVsEnergyOneMonthRadioButton,
      RadioButton analyticsBookingVsEnergyOneWeekRadioButton,
      RadioButton analyticsBookingVsEnergySixMonthsRadioButton,
      RadioButton analyticsBookingVsEnergyThreeMonthsRadioButton,
      TextView analyticsBookingsAvgBookingsValue, TextView analyticsBookingsBookingsTitle,
      LinearLayout analyticsBookingsCardLinearLayout,
      MaterialCardView analyticsBookingsCardView, TextView analyticsBookingsMaxBookingsValue,
      LinearLayout analyticsBookingsMaxLinearLayout, TextView analyticsBookingsTotalBookingsValue,
      TextView analyticsBookingsVsEnergyBarGraphBookingsAxisTitle,
      TextView analyticsBookingsVsEnergyBarGraphEnergyAxisTitle,
      MaterialCardView analyticsEarningsCardView, LinearLayout analyticsEarningsLinearLayout,
      LinearLayout analyticsEarningsMaxLinearLayout, TextView analyticsEarningsTitle,
      TextView analyticsEarningsTotalEnergyConsumptionValue,
      TextView analyticsEarningsTotalExpenseValue, TextView analyticsEarningsTotalRevenueValue,
      TextView analyticsExpenseVsRevenueBarGraphRupeesValueAxisTitle,
      ConstraintLayout analyticsExpenseVsRevenueChartTimeDurationSelector,
      RadioGroup analyticsExpenseVsRevenueChartTimeSelectorRadioGroup,
      RadioButton analyticsExpenseVsRevenueOneMonthRadioButton,
      RadioButton analyticsExpenseVsRevenueOneWeekRadioButton,
      RadioButton analyticsExpenseVsRevenueSixMonthsRadioButton,
      RadioButton analyticsExpenseVsRevenueThreeMonthsRadioButton,
      BarChart analyticsExpensesVsRevenueBarChart,
      ProgressBar analyticsReportFetchingProgressBar,
      ConstraintLayout hostAnalyticsBookingsVsEnergyConstraintLayout,
      ConstraintLayout hostAnalyticsExpenseVsRevenueBarGraphConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyticsBookingVsEnergyBarChart = analyticsBookingVsEnergyBarChart;
    this.analyticsBookingVsEnergyChartTimeDurationSelector = analyticsBookingVsEnergyChartTimeDurationSelector;
    this.analyticsBookingVsEnergyChartTimeSelectorRadioGroup = analyticsBookingVsEnergyChartTimeSelectorRadioGroup;
    this.analyticsBookingVsEnergyOneMonthRadioButton = analyticsBookingVsEnergyOneMonthRadioButton;
    this.analyticsBookingVsEnergyOneWeekRadioButton = analyticsBookingVsEnergyOneWeekRadioButton;
    this.analyticsBookingVsEnergySixMonthsRadioButton = analyticsBookingVsEnergySixMonthsRadioButton;
    this.analyticsBookingVsEnergyThreeMonthsRadioButton = analyticsBookingVsEnergyThreeMonthsRadioButton;
    this.analyticsBookingsAvgBookingsValue = analyticsBookingsAvgBookingsValue;
    this.analyticsBookingsBookingsTitle = analyticsBookingsBookingsTitle;
    this.analyticsBookingsCardLinearLayout = analyticsBookingsCardLinearLayout;
    this.analyticsBookingsCardView = analyticsBookingsCardView;
    this.analyticsBookingsMaxBookingsValue = analyticsBookingsMaxBookingsValue;
    this.analyticsBookingsMaxLinearLayout = analyticsBookingsMaxLinearLayout;
    this.analyticsBookingsTotalBookingsValue = analyticsBookingsTotalBookingsValue;
    this.analyticsBookingsVsEnergyBarGraphBookingsAxisTitle = analyticsBookingsVsEnergyBarGraphBookingsAxisTitle;
    this.analyticsBookingsVsEnergyBarGraphEnergyAxisTitle = analyticsBookingsVsEnergyBarGraphEnergyAxisTitle;
    this.analyticsEarningsCardView = analyticsEarningsCardView;
    this.analyticsEarningsLinearLayout = analyticsEarningsLinearLayout;
    this.analyticsEarningsMaxLinearLayout = analyticsEarningsMaxLinearLayout;
    this.analyticsEarningsTitle = analyticsEarningsTitle;
    this.analyticsEarningsTotalEnergyConsumptionValue = analyticsEarningsTotalEnergyConsumptionValue;
    this.analyticsEarningsTotalExpenseValue = analyticsEarningsTotalExpenseValue;
    this.analyticsEarningsTotalRevenueValue = analyticsEarningsTotalRevenueValue;
    this.analyticsExpenseVsRevenueBarGraphRupeesValueAxisTitle = analyticsExpenseVsRevenueBarGraphRupeesValueAxisTitle;
    this.analyticsExpenseVsRevenueChartTimeDurationSelector = analyticsExpenseVsRevenueChartTimeDurationSelector;
    this.analyticsExpenseVsRevenueChartTimeSelectorRadioGroup = analyticsExpenseVsRevenueChartTimeSelectorRadioGroup;
    this.analyticsExpenseVsRevenueOneMonthRadioButton = analyticsExpenseVsRevenueOneMonthRadioButton;
    this.analyticsExpenseVsRevenueOneWeekRadioButton = analyticsExpenseVsRevenueOneWeekRadioButton;
    this.analyticsExpenseVsRevenueSixMonthsRadioButton = analyticsExpenseVsRevenueSixMonthsRadioButton;
    this.analyticsExpenseVsRevenueThreeMonthsRadioButton = analyticsExpenseVsRevenueThreeMonthsRadioButton;
    this.analyticsExpensesVsRevenueBarChart = analyticsExpensesVsRevenueBarChart;
    this.analyticsReportFetchingProgressBar = analyticsReportFetchingProgressBar;
    this.hostAnalyticsBookingsVsEnergyConstraintLayout = hostAnalyticsBookingsVsEnergyConstraintLayout;
    this.hostAnalyticsExpenseVsRevenueBarGraphConstraintLayout = hostAnalyticsExpenseVsRevenueBarGraphConstraintLayout;
  }

  /**
   * Implemented by the subclass, which stores the fragment, sets dirty bit 0x1, notifies observers
   * of property 1 and requests a rebind.
   */
  public abstract void setCallback(@Nullable HostChargersReportFragment callback);

  @Nullable
  public HostChargersReportFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static HostChargersAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostChargersAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HostChargersAnalyticsFragmentBinding>inflateInternal(inflater, R.layout.host_chargers_analytics_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HostChargersAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HostChargersAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HostChargersAnalyticsFragmentBinding>inflateInternal(inflater, R.layout.host_chargers_analytics_fragment, null, false, component);
  }

  /**
   * For a view already inflated from host_chargers_analytics_fragment, bound with the default
   * component.
   */
  public static HostChargersAnalyticsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HostChargersAnalyticsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed with the view selecting this class's subclass.
    return (HostChargersAnalyticsFragmentBinding)bind(component, view, R.layout.host_chargers_analytics_fragment);
  }
}
