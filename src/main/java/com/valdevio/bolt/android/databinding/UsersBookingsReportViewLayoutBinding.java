/*
 * Declares the abstract data-binding class for the users bookings report screen. It holds final
 * references to the layout's progress bar, radio buttons, summary cards, value text views, axis
 * titles and bar chart, plus one bindable fragment callback. Callers get an instance in one of two
 * ways: the inflate overloads create the views from R.layout.users_bookings_report_view_layout,
 * and bind attaches to a view already inflated from that layout. Both paths run through
 * ViewDataBinding. The concrete subclass in this document fills every view reference once through
 * the constructor. The callback can be replaced later through setCallback and read back with
 * getCallback.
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
import com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment;

public abstract class UsersBookingsReportViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar reportFetchingProgressBar;

  @NonNull
  public final TextView urbCardAvgBookingsValue;

  @NonNull
  public final TextView urbCardAvgExpenseValue;

  @NonNull
  public final LinearLayout urbCardLinearLayout;

  @NonNull
  public final TextView urbCardMaxBookingsValue;

  @NonNull
  public final TextView urbCardMaxExpenseValue;

  @NonNull
  public final LinearLayout urbCardMaxLinearLayout;

  @NonNull
  public final TextView urbCardTotalBookingsValue;

  @NonNull
  public final TextView urbCardTotalExpenseValue;

  @NonNull
  public final LinearLayout ureCardLinearLayout;

  @NonNull
  public final LinearLayout ureCardMaxLinearLayout;

  @NonNull
  public final RadioButton urtsOneMonthRadioButton;

  @NonNull
  public final RadioButton urtsOneWeekRadioButton;

  @NonNull
  public final RadioButton urtsSixMonthsRadioButton;

  @NonNull
  public final RadioButton urtsThreeMonthsRadioButton;

  @NonNull
  public final MaterialCardView userReportsBookingsCardView;

  @NonNull
  public final MaterialCardView userReportsExpensesCardView;

  @NonNull
  public final BarChart usersBookingReportsBarChart;

  @NonNull
  public final ConstraintLayout usersReportBarGraphAndTimeDurationButtonsConstraintLayout;

  @NonNull
  public final TextView usersReportBarGraphBookingsAxisTitle;

  @NonNull
  public final TextView usersReportBarGraphEnergyAxisTitle;

  @NonNull
  public final TextView usersReportBookingsTitle;

  @NonNull
  public final TextView usersReportExpensesTitle;

  @NonNull
  public final ConstraintLayout usersReportsTimeDurationSelector;

  @NonNull
  public final RadioGroup usersReportsTimeSelectorRadioGroup;

  /**
   * Fragment whose showOneWeeksDataOnGraph, showOneMonthDataOnGraph, showThreeMonthsDataOnGraph or
   * showSixMonthsDataOnGraph the subclass calls when a time-range radio button is clicked. While
   * it is null, those clicks do nothing. In the shown code it is written only by the subclass's
   * setCallback.
   */
  @Bindable
  protected UserBookingsReportFragment mCallback;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it binds no
   * observable fields. Each view argument must already be the matching view from this layout,
   * since the fields are final and are never reassigned afterwards.
   */
  protected UsersBookingsReportViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar reportFetchingProgressBar, TextView urbCardAvgBookingsValue,
      TextView urbCardAvgExpenseValue, LinearLayout urbCardLinearLayout,
      TextView urbCardMaxBookingsValue, TextView urbCardMaxExpenseValue,
      LinearLayout urbCardMaxLinearLayout, TextView urbCardTotalBookingsValue,
      TextView urbCardTotalExpenseValue, LinearLayout ureCardLinearLayout,
      LinearLayout ureCardMaxLinearLayout, RadioButton urtsOneMonthRadioButton,
      RadioButton urtsOneWeekRadioButton, RadioButton urtsSixMonthsRadioButton,
      RadioButton urtsThreeMonthsRadioButton, MaterialCardView userReportsBookingsCardView,
      MaterialCardView userReportsExpensesCardView, BarChart usersBookingReportsBarChart,
      ConstraintLayout usersReportBarGraphAndTimeDurationButtonsConstraintLayout,
      TextView usersReportBarGraphBookingsAxisTitle,
      TextView usersReportBarGraphEnergyAxisTitle, TextView usersReportBookingsTitle,
      TextView usersReportExpensesTitle, ConstraintLayout usersReportsTimeDurationSelector,
      RadioGroup usersReportsTimeSelectorRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportFetchingProgressBar = reportFetchingProgressBar;
    this.urbCardAvgBookingsValue = urbCardAvgBookingsValue;
    this.urbCardAvgExpenseValue = urbCardAvgExpenseValue;
    this.urbCardLinearLayout = urbCardLinearLayout;
    this.urbCardMaxBookingsValue = urbCardMaxBookingsValue;
    this.urbCardMaxExpenseValue = urbCardMaxExpenseValue;
    this.urbCardMaxLinearLayout = urbCardMaxLinearLayout;
    this.urbCardTotalBookingsValue = urbCardTotalBookingsValue;
    this.urbCardTotalExpenseValue = urbCardTotalExpenseValue;
    this.ureCardLinearLayout = ureCardLinearLayout;
    this.ureCardMaxLinearLayout = ureCardMaxLinearLayout;
    this.urtsOneMonthRadioButton = urtsOneMonthRadioButton;
    this.urtsOneWeekRadioButton = urtsOneWeekRadioButton;
    this.urtsSixMonthsRadioButton = urtsSixMonthsRadioButton;
    this.urtsThreeMonthsRadioButton = urtsThreeMonthsRadioButton;
    this.userReportsBookingsCardView = userReportsBookingsCardView;
    this.userReportsExpensesCardView = userReportsExpensesCardView;
    this.usersBookingReportsBarChart = usersBookingReportsBarChart;
    this.usersReportBarGraphAndTimeDurationButtonsConstraintLayout = usersReportBarGraphAndTimeDurationButtonsConstraintLayout;
    this.usersReportBarGraphBookingsAxisTitle = usersReportBarGraphBookingsAxisTitle;
    this.usersReportBarGraphEnergyAxisTitle = usersReportBarGraphEnergyAxisTitle;
    this.usersReportBookingsTitle = usersReportBookingsTitle;
    this.usersReportExpensesTitle = usersReportExpensesTitle;
    this.usersReportsTimeDurationSelector = usersReportsTimeDurationSelector;
    this.usersReportsTimeSelectorRadioGroup = usersReportsTimeSelectorRadioGroup;
  }

  /**
   * Abstract so the concrete subclass can do more than store the fragment: it also marks the
   * callback dirty, notifies observers and requests a rebind. setVariable with variable id 1 also
   * routes here.
   */
  public abstract void setCallback(@Nullable UserBookingsReportFragment callback);

  @Nullable
  public UserBookingsReportFragment getCallback() {
    return mCallback;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added to
   * root. With false, root only supplies layout params and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static UsersBookingsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.users_bookings_report_view_layout through ViewDataBinding.inflateInternal,
   * passing the caller's component, which may be null. The three-argument overload above delegates
   * here with the default component.
   */
  @NonNull
  @Deprecated
  public static UsersBookingsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsersBookingsReportViewLayoutBinding>inflateInternal(inflater, R.layout.users_bookings_report_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The returned binding's root is detached until
   * the caller places it in a container.
   */
  @NonNull
  public static UsersBookingsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the root-less overload above, but with an explicit component; it passes null and false
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static UsersBookingsReportViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UsersBookingsReportViewLayoutBinding>inflateInternal(inflater, R.layout.users_bookings_report_view_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component. The view must
   * come from R.layout.users_bookings_report_view_layout, because that layout id is what the
   * lookup below is keyed on.
   */
  public static UsersBookingsReportViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsersBookingsReportViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding built for this layout id.
    return (UsersBookingsReportViewLayoutBinding)bind(component, view, R.layout.users_bookings_report_view_layout);
  }
}
