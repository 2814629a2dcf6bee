/*
 * Concrete binding for the users_booking_history_view_detail_fragment layout. It finds the
 * layout's views once, hands them to the abstract parent's constructor, then takes part in the
 * library's rebind cycle without writing any values to views. A static table maps each view id to
 * a slot in a 54-entry array; the public constructor asks mapBindings to fill that array from the
 * root's view tree, and the private constructor casts each slot to the matching parent field type.
 * After construction, the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings is mDirtyFlags: invalidating sets it and schedules a rebind, and executing
 * clears it.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class UsersBookingHistoryViewDetailFragmentBindingImpl extends UsersBookingHistoryViewDetailFragmentBinding  {

    /**
     * Null because the layout pulls in no nested layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. The puts below use slots 1 to 53, once
     * each, and slot 0 is the root, which is why mapBindings is given an array size of 54.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_details_app_bar_layout, 1);
        sViewsWithIds.put(R.id.booking_details_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.booking_history_charging_station_value, 5);
        sViewsWithIds.put(R.id.cancelled_status_text_view, 6);
        sViewsWithIds.put(R.id.booking_history_charging_station_title, 7);
        sViewsWithIds.put(R.id.download_invoice, 8);
        sViewsWithIds.put(R.id.charger_mode_layout, 9);
        sViewsWithIds.put(R.id.charger_mode_icons, 10);
        sViewsWithIds.put(R.id.mode_bluetooth_level, 11);
        sViewsWithIds.put(R.id.mode_wifi_level, 12);
        sViewsWithIds.put(R.id.charger_info_charger_type, 13);
        sViewsWithIds.put(R.id.charger_details_charger_id_title, 14);
        sViewsWithIds.put(R.id.charger_details_charger_id_colon, 15);
        sViewsWithIds.put(R.id.booking_history_charging_charger_id, 16);
        sViewsWithIds.put(R.id.charger_details_vehicle_title, 17);
        sViewsWithIds.put(R.id.charger_details_vehicle_colon, 18);
        sViewsWithIds.put(R.id.booking_history_charging_vehicle_type_value, 19);
        sViewsWithIds.put(R.id.charger_details_energy_title, 20);
        sViewsWithIds.put(R.id.charger_details_energy_colon, 21);
        sViewsWithIds.put(R.id.booking_history_energy_value, 22);
        sViewsWithIds.put(R.id.charger_details_booking_date_time_title, 23);
        sViewsWithIds.put(R.id.charger_details_booking_date_time_colon, 24);
        sViewsWithIds.put(R.id.booking_booking_date_time_value, 25);
        sViewsWithIds.put(R.id.booking_booking_total_time_value, 26);
        // Slot 27 is read back as the first view argument, amountDetailsCardview. This table and
        // the casts in the private constructor must agree slot by slot, or a cast fails when the
        // binding is built.
        sViewsWithIds.put(R.id.amount_details_cardview, 27);
        sViewsWithIds.put(R.id.booking_history_charging_price_title, 28);
        sViewsWithIds.put(R.id.booking_history_charging_price_colon, 29);
        sViewsWithIds.put(R.id.booking_history_charging_price_value, 30);
        sViewsWithIds.put(R.id.booking_history_platform_fee_title, 31);
        sViewsWithIds.put(R.id.booking_history_platform_fee_colon, 32);
        sViewsWithIds.put(R.id.booking_history_platform_fee_value, 33);
        sViewsWithIds.put(R.id.booking_history_discount_title, 34);
        sViewsWithIds.put(R.id.booking_history_discount_colon, 35);
        sViewsWithIds.put(R.id.booking_history_discount_value, 36);
        sViewsWithIds.put(R.id.total_amount_divider, 37);
        sViewsWithIds.put(R.id.charger_details_total_amount_title, 38);
        sViewsWithIds.put(R.id.charger_details_total_amount_colon, 39);
        sViewsWithIds.put(R.id.booking_history_amount_value, 40);
        sViewsWithIds.put(R.id.payment_status_card_view, 41);
        sViewsWithIds.put(R.id.payment_complete_layout, 42);
        sViewsWithIds.put(R.id.payment_pending_layout, 43);
        sViewsWithIds.put(R.id.booking_history_payment_value, 44);
        sViewsWithIds.put(R.id.booking_history_payment_date_value, 45);
        sViewsWithIds.put(R.id.sync_info_layout, 46);
        sViewsWithIds.put(R.id.booking_details_sync_to_generate_bill_tv, 47);
        sViewsWithIds.put(R.id.view_to_hold_card_bottom, 48);
        sViewsWithIds.put(R.id.my_review_layout, 49);
        sViewsWithIds.put(R.id.feedback_rating, 50);
        sViewsWithIds.put(R.id.feedback_type, 51);
        sViewsWithIds.put(R.id.feedbackChipGroup, 52);
        sViewsWithIds.put(R.id.sync_data, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and places each view whose id appears in
     * sViewsWithIds at its slot, with the root itself in slot 0. The filled array then goes to the
     * private constructor.
     */
    public UsersBookingHistoryViewDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Kept separate from the public constructor so the bindings array can be computed before the
     * super call, which Java requires to be the constructor's first statement.
     */
    private UsersBookingHistoryViewDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then one cast slot per parent parameter. For example,
        // bookDetailsAppBarLayout receives slot 1 because sViewsWithIds maps
        // book_details_app_bar_layout to 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.chip.ChipGroup) bindings[52]
            , (com.valdevio.bolt.android.utilities.SvgRatingBar) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (com.google.android.material.card.MaterialCardView) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[48]
            );
        // Slot 0 is the root ConstraintLayout. The parent has no field for it, so it is kept only
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later library lookup on that view returns
        // this instance instead of building another.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once for the
        // freshly mapped views.
        invalidateAll();
    }

    /**
     * Narrows the flags from their all-ones starting value to the single bit 0x1, then asks the
     * library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Locked on this so that this write cannot interleave with the read in hasPendingBindings
        // or the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock because it only schedules work, and executeBindings takes the
        // lock itself when it runs.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because the flags start all
     * ones and invalidateAll leaves bit 0 set; it returns false once executeBindings has zeroed
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, so no variable value passed in ever
     * reaches the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, so a change in an observed object never marks the binding dirty. With
     * 0 local fields passed to the parent, nothing is registered for observation here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the dirty flags under the lock and writes nothing to any view, so a rebind only ends
     * the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
