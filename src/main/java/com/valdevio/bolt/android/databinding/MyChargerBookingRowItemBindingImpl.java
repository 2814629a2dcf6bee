/*
 * Concrete binding for the booking row layout. The public constructor has mapBindings walk the
 * inflated tree into a 46-slot array, using sViewsWithIds to place each of the 45 views that have
 * ids. The private constructor casts each slot to its widget type and hands them all to the parent
 * constructor. No variable or observed field is handled, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty bit.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class MyChargerBookingRowItemBindingImpl extends MyChargerBookingRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slots run from 1 to 45 with no gaps or repeats,
        // which leaves slot 0 for the root, matched without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_chargers_bookings_charger_name, 1);
        sViewsWithIds.put(R.id.my_chargers_bookings_station_address, 2);
        sViewsWithIds.put(R.id.my_chargers_bookings_view_more, 3);
        sViewsWithIds.put(R.id.my_charger_bookings_comm_mode_level_type_layout, 4);
        sViewsWithIds.put(R.id.my_charger_bookings_comm_mode_icon_layout, 5);
        sViewsWithIds.put(R.id.my_chargers_comm_mode_bluetooth_icon, 6);
        sViewsWithIds.put(R.id.my_chargers_comm_mode_wifi_icon, 7);
        sViewsWithIds.put(R.id.my_chargers_level_type, 8);
        sViewsWithIds.put(R.id.my_chargers_bookings_cancelled_tag, 9);
        sViewsWithIds.put(R.id.my_charger_bookings_charger_id_title, 10);
        sViewsWithIds.put(R.id.my_chargers_bookings_charger_id_colon, 11);
        sViewsWithIds.put(R.id.my_chargers_bookings_charger_id, 12);
        sViewsWithIds.put(R.id.my_chargers_booked_vehicle_title, 13);
        sViewsWithIds.put(R.id.my_chargers_booked_vehicle_colon, 14);
        sViewsWithIds.put(R.id.my_chargers_booked_vehicle_name, 15);
        sViewsWithIds.put(R.id.my_chargers_booking_energy_billed_title, 16);
        sViewsWithIds.put(R.id.my_chargers_booking_energy_billed_colon, 17);
        sViewsWithIds.put(R.id.my_chargers_booking_energy_billed, 18);
        sViewsWithIds.put(R.id.my_chargers_bookings_charging_price_title, 19);
        sViewsWithIds.put(R.id.my_chargers_bookings_charging_price_colon, 20);
        sViewsWithIds.put(R.id.my_chargers_bookings_charging_price, 21);
        sViewsWithIds.put(R.id.my_chargers_bookings_platform_fee_title, 22);
        sViewsWithIds.put(R.id.my_chargers_bookings_platform_fee_colon, 23);
        sViewsWithIds.put(R.id.my_chargers_bookings_platform_fee_strike, 24);
        sViewsWithIds.put(R.id.my_chargers_bookings_platform_fee_value, 25);
        sViewsWithIds.put(R.id.my_chargers_bookings_platform_fee_free, 26);
        sViewsWithIds.put(R.id.my_chargers_bookings_discount_title, 27);
        sViewsWithIds.put(R.id.my_chargers_bookings_discount_colon, 28);
        sViewsWithIds.put(R.id.my_chargers_bookings_discount, 29);
        sViewsWithIds.put(R.id.my_chargers_bookings_earnings_title, 30);
        sViewsWithIds.put(R.id.my_chargers_bookings_earnings_colon, 31);
        sViewsWithIds.put(R.id.my_chargers_bookings_earnings, 32);
        sViewsWithIds.put(R.id.my_chargers_bookings_id_date_time_card, 33);
        sViewsWithIds.put(R.id.my_chargers_bookings_id, 34);
        sViewsWithIds.put(R.id.my_chargers_bookings_date, 35);
        sViewsWithIds.put(R.id.my_chargers_bookings_time, 36);
        sViewsWithIds.put(R.id.my_chargers_bookings_rating_bar, 37);
        sViewsWithIds.put(R.id.my_chargers_bookings_feedback_tags_chips, 38);
        sViewsWithIds.put(R.id.my_chargers_bookings_help_locate_buttons_layout, 39);
        sViewsWithIds.put(R.id.my_chargers_bookings_need_help_button, 40);
        sViewsWithIds.put(R.id.my_chargers_bookings_locate_charger_button, 41);
        sViewsWithIds.put(R.id.host_not_synced_layout, 42);
        sViewsWithIds.put(R.id.my_charger_bookings_not_synced_title_tv, 43);
        sViewsWithIds.put(R.id.my_chargers_bookings_not_synced_tv, 44);
        sViewsWithIds.put(R.id.scan_to_sync_icon, 45);
    }

    public MyChargerBookingRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 46 is the 45 views with ids plus the root. A new id placed at slot 46 needs
        // this size raised to 47 so it fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private MyChargerBookingRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type of the matching parameter. For example,
        // R.id.host_not_synced_layout maps to 42, so bindings[42] becomes the RelativeLayout
        // hostNotSyncedLayout, and bindings[0] becomes the MaterialCardView
        // myChargersBookingsListRowItem. If the layout holds a different widget type, the cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.chip.ChipGroup) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (com.valdevio.bolt.android.utilities.SvgRatingBar) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[45]
            );
        // The root is reached through the parent's public field, not a private copy. Its tag is
        // cleared before setRootTag stores this binding on root.
        this.myChargersBookingsListRowItem.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use; writing it replaces the all-ones start value
                // from the field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change notice never asks for a rebind, since no field is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flag under the lock just marks the pending
            // work done, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
