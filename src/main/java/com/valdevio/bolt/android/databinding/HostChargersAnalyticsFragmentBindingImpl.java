/*
 * Implements the analytics-screen binding: it finds the layout's 35 views once, hands the named
 * ones to the superclass constructor, and attaches click listeners to the eight time-range radio
 * buttons. Each listener carries a source id from 1 to 8 and calls back into
 * _internalCallbackOnClick, whose switch maps that id to one HostChargersReportFragment method for
 * one chart and range. Pending work is tracked in mDirtyFlags under a lock on this object:
 * invalidateAll and setCallback set bits and request a rebind, and executeBindings clears them.
 * executeBindings sets the listeners only when bit 0x2 is set, while the callback itself is read
 * at click time.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

/**
 * Acts as the Listener for every OnClickListener it creates, so one method serves all eight
 * buttons.
 */
public class HostChargersAnalyticsFragmentBindingImpl extends HostChargersAnalyticsFragmentBinding implements com.valdevio.bolt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.analytics_report_fetching_progress_bar, 9);
        sViewsWithIds.put(R.id.host_analytics_bookings_vs_energy_constraint_layout, 10);
        sViewsWithIds.put(R.id.analytics_booking_vs_energy_chart_time_duration_selector, 11);
        sViewsWithIds.put(R.id.analytics_booking_vs_energy_chart_time_selector_radio_group, 12);
        sViewsWithIds.put(R.id.analytics_bookings_vs_energy_bar_graph_energy_axis_title, 13);
        sViewsWithIds.put(R.id.analytics_bookings_vs_energy_bar_graph_bookings_axis_title, 14);
        sViewsWithIds.put(R.id.analytics_booking_vs_energy_bar_chart, 15);
        sViewsWithIds.put(R.id.analytics_bookings_bookings_title, 16);
        sViewsWithIds.put(R.id.analytics_bookings_card_view, 17);
        sViewsWithIds.put(R.id.analytics_bookings_card_linear_layout, 18);
        sViewsWithIds.put(R.id.analytics_bookings_max_linear_layout, 19);
        sViewsWithIds.put(R.id.analytics_bookings_max_bookings_value, 20);
        sViewsWithIds.put(R.id.analytics_bookings_avg_bookings_value, 21);
        sViewsWithIds.put(R.id.analytics_bookings_total_bookings_value, 22);
        sViewsWithIds.put(R.id.host_analytics_expense_vs_revenue_bar_graph_constraint_layout, 23);
        sViewsWithIds.put(R.id.analytics_expense_vs_revenue_chart_time_duration_selector, 24);
        sViewsWithIds.put(R.id.analytics_expense_vs_revenue_chart_time_selector_radio_group, 25);
        sViewsWithIds.put(R.id.analytics_expense_vs_revenue_bar_graph_rupees_value_axis_title, 26);
        sViewsWithIds.put(R.id.analytics_expenses_vs_revenue_bar_chart, 27);
        sViewsWithIds.put(R.id.analytics_earnings_title, 28);
        sViewsWithIds.put(R.id.analytics_earnings_card_view, 29);
        sViewsWithIds.put(R.id.analytics_earnings_linear_layout, 30);
        sViewsWithIds.put(R.id.analytics_earnings_max_linear_layout, 31);
        sViewsWithIds.put(R.id.analytics_earnings_total_revenue_value, 32);
        sViewsWithIds.put(R.id.analytics_earnings_total_expense_value, 33);
        sViewsWithIds.put(R.id.analytics_earnings_total_energy_consumption_value, 34);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The listener field names do not equal their source ids: each id is the number in the name
     * minus 2, so mCallback8 has id 6 and is set on the expense-versus-revenue one-month button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree once and fills a 35-slot array, one slot per view used,
     * and there are no included layouts, so sIncludes is null.
     */
    public HostChargersAnalyticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameters; for example slot
     * 1 becomes the bookings one-week button and slot 27 the expense-versus-revenue chart. The 0
     * passed as the local field count means no observable objects are watched.
     */
    private HostChargersAnalyticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (com.github.mikephil.charting.charts.BarChart) bindings[27]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // Clears the tags these views carried when they were looked up, so later getTag calls on
        // them return null.
        this.analyticsBookingVsEnergyOneMonthRadioButton.setTag(null);
        this.analyticsBookingVsEnergyOneWeekRadioButton.setTag(null);
        this.analyticsBookingVsEnergySixMonthsRadioButton.setTag(null);
        this.analyticsBookingVsEnergyThreeMonthsRadioButton.setTag(null);
        this.analyticsExpenseVsRevenueOneMonthRadioButton.setTag(null);
        this.analyticsExpenseVsRevenueOneWeekRadioButton.setTag(null);
        this.analyticsExpenseVsRevenueSixMonthsRadioButton.setTag(null);
        this.analyticsExpenseVsRevenueThreeMonthsRadioButton.setTag(null);
        // The root, in slot 0, is a NestedScrollView, and it is kept only so its tag can be
        // cleared as well.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are created, because it sets bit 0x2 and the first pass
        // then attaches all eight of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.host.mychargers.HostChargersReportFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.host.mychargers.HostChargersReportFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdevio.bolt.android.host.mychargers.HostChargersReportFragment callback = mCallback;

        // Listeners are attached only on a full invalidation, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.analyticsBookingVsEnergyOneMonthRadioButton.setOnClickListener(mCallback4);
            this.analyticsBookingVsEnergyOneWeekRadioButton.setOnClickListener(mCallback3);
            this.analyticsBookingVsEnergySixMonthsRadioButton.setOnClickListener(mCallback6);
            this.analyticsBookingVsEnergyThreeMonthsRadioButton.setOnClickListener(mCallback5);
            this.analyticsExpenseVsRevenueOneMonthRadioButton.setOnClickListener(mCallback8);
            this.analyticsExpenseVsRevenueOneWeekRadioButton.setOnClickListener(mCallback7);
            this.analyticsExpenseVsRevenueSixMonthsRadioButton.setOnClickListener(mCallback10);
            this.analyticsExpenseVsRevenueThreeMonthsRadioButton.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valdevio.bolt.android.host.mychargers.HostChargersReportFragment callback = mCallback;



        // sourceId is the id given to the listener in the constructor. Ids 1 to 4 choose the
        // bookings-versus-energy ranges of one week, one month, three months and six months, and
        // ids 5 to 8 choose the same ranges for expense versus revenue. Any other id does nothing.
        // mCallback was copied to a local first, so a concurrent setCallback(null) cannot slip
        // between the null check and the call.
        switch(sourceId) {
            case 8: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // Id 8 comes from mCallback10, which is set on the expense-versus-revenue
                    // six-month button.
                    callback.showSixMonthsExpenseVsRevenueDataOnGraph();
                }
                break;
            }
            case 6: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.showOneMonthExpenseVsRevenueDataOnGraph();
                }
                break;
            }
            case 4: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.showSixMonthsBookingsVsEnergyOnGraph();
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // Id 2 comes from mCallback4, which is set on the bookings-versus-energy
                    // one-month button.
                    callback.showOneMonthBookingsVsEnergyOnGraph();
                }
                break;
            }
            case 7: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.showThreeMonthsExpenseVsRevenueDataOnGraph();
                }
                break;
            }
            case 5: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // Id 5 comes from mCallback7, which is set on the expense-versus-revenue
                    // one-week button.
                    callback.showOneWeeksExpenseVsRevenueDataOnGraph();
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.showThreeMonthsBookingsVsEnergyOnGraph();
                }
                break;
            }
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // Id 1 comes from mCallback3, which is set on the bookings-versus-energy
                    // one-week button.
                    callback.showOneWeeksBookingsVsEnergyOnGraph();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
