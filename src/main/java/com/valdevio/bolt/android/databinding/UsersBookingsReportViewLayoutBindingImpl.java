/*
 * Implements the report layout's binding. It maps the layout's 26 views into an array once, hands
 * them to the abstract parent, and wires the four time-range radio buttons to the
 * UserBookingsReportFragment callback. A long bit field records pending work, 0x1 after a callback
 * change and 0x2 for a full invalidation; executeBindings reads and clears it under a lock. Each
 * of the four click listeners is created with this binding as its Listener and a source id from 1
 * to 4, and _internalCallbackOnClick switches on that id. The constructor ends with invalidateAll,
 * so the first binding pass is what attaches the listeners.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class UsersBookingsReportViewLayoutBindingImpl extends UsersBookingsReportViewLayoutBinding implements com.valdevio.bolt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id in the layout to its slot in the array that mapBindings fills.
     * Slots 0 to 4 are not listed here: those are the root and the four radio buttons, the same
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_fetching_progress_bar, 5);
        sViewsWithIds.put(R.id.users_report_bar_graph_and_time_duration_buttons_constraint_layout, 6);
        sViewsWithIds.put(R.id.users_reports_time_duration_selector, 7);
        sViewsWithIds.put(R.id.users_reports_time_selector_radio_group, 8);
        sViewsWithIds.put(R.id.users_report_bar_graph_energy_axis_title, 9);
        sViewsWithIds.put(R.id.users_report_bar_graph_bookings_axis_title, 10);
        sViewsWithIds.put(R.id.users_booking_reports_bar_chart, 11);
        sViewsWithIds.put(R.id.users_report_bookings_title, 12);
        sViewsWithIds.put(R.id.user_reports_bookings_card_view, 13);
        sViewsWithIds.put(R.id.urb_card_linear_layout, 14);
        sViewsWithIds.put(R.id.urb_card_max_linear_layout, 15);
        sViewsWithIds.put(R.id.urb_card_max_bookings_value, 16);
        sViewsWithIds.put(R.id.urb_card_avg_bookings_value, 17);
        sViewsWithIds.put(R.id.urb_card_total_bookings_value, 18);
        sViewsWithIds.put(R.id.users_report_expenses_title, 19);
        sViewsWithIds.put(R.id.user_reports_expenses_card_view, 20);
        sViewsWithIds.put(R.id.ure_card_linear_layout, 21);
        sViewsWithIds.put(R.id.ure_card_max_linear_layout, 22);
        sViewsWithIds.put(R.id.urb_card_max_expense_value, 23);
        sViewsWithIds.put(R.id.urb_card_avg_expense_value, 24);
        sViewsWithIds.put(R.id.urb_card_total_expense_value, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The numbers in these listener field names differ from their source ids. mCallback12 has id 1
     * (one week), mCallback13 id 2 (one month), mCallback14 id 3 (three months) and mCallback15 id
     * 4 (six months).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks root and fills a 26-slot array, indices 0 to 25, using sViewsWithIds. The
     * private constructor then casts each slot to the view type the parent expects.
     */
    public UsersBookingsReportViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private UsersBookingsReportViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then the views in the parent constructor's parameter order. Slots
        // follow sViewsWithIds, so bindings[17] is urb_card_avg_bookings_value. bindings[1] to
        // bindings[4] are the one-week, one-month, three-month and six-month buttons.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.github.mikephil.charting.charts.BarChart) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the root and the four radio buttons once they are mapped; setRootTag
        // then records this binding on root.
        this.mboundView0.setTag(null);
        this.urtsOneMonthRadioButton.setTag(null);
        this.urtsOneWeekRadioButton.setTag(null);
        this.urtsSixMonthsRadioButton.setTag(null);
        this.urtsThreeMonthsRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation flag and schedules a rebind; that first pass is the only
        // place the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 flag is replaced. Nothing is lost,
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone after setCallback, even though
            // only 0x2 leads to work in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the only one this layout accepts, and its value is cast to the fragment
        // type, so another type under id 1 throws ClassCastException. Any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment Callback) {
        // The field is written before the flag is set. Clicks read mCallback directly, so a new
        // callback takes effect on the next click without reattaching listeners.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable uses for the callback,
        // before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since this binding was built with zero local observable
        // fields and has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setCallback that races with this pass
        // then leaves its bit for the following pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment callback = mCallback;
        // Listeners are attached only on a full invalidation, which the constructor triggers. They
        // stay attached and look up the callback on every click, so changing the callback needs no
        // reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.urtsOneMonthRadioButton.setOnClickListener(mCallback13);
            this.urtsOneWeekRadioButton.setOnClickListener(mCallback12);
            this.urtsSixMonthsRadioButton.setOnClickListener(mCallback15);
            this.urtsThreeMonthsRadioButton.setOnClickListener(mCallback14);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 is one week, 2 one
        // month, 3 three months, 4 six months. Each case reads mCallback at click time and skips
        // the call when it is null, so clicks before setCallback or after setting null are
        // ignored. An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.showOneWeeksDataOnGraph();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.showOneMonthDataOnGraph();
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.showThreeMonthsDataOnGraph();
                }
                break;
            }
            case 4: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.valdevio.bolt.android.user.bookings.UserBookingsReportFragment callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    // Same pattern as the other cases: the six-month button has source id 4 and
                    // reaches the fragment only when a callback is set.
                    callback.showSixMonthsDataOnGraph();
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
