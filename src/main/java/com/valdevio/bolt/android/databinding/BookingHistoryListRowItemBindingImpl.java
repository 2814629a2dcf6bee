/*
 * Concrete binding for the booking history row that locates the row's views and feeds them to the
 * abstract parent. A static table maps each view ID to a slot in a 49-entry array. mapBindings
 * fills that array from the inflated root, with slot 0 holding the root itself, and the private
 * constructor casts each slot into the parent's constructor parameters. The row has no binding
 * expressions, so the dirty-flag cycle only marks itself dirty, asks for a rebind and clears the
 * flag when executeBindings runs. mDirtyFlags is the only mutable state and is touched only under
 * this object's lock.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class BookingHistoryListRowItemBindingImpl extends BookingHistoryListRowItemBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slots in the bindings array. For example,
        // R.id.not_synced_tv maps to 47, and bindings[47] becomes the parent's notSyncedTv. Slots
        // 1 to 48 are used and slot 0 is left for the root, which is why the array size is 49.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.usersPreviousBookingCard, 1);
        sViewsWithIds.put(R.id.booking_history_charging_station_value, 2);
        sViewsWithIds.put(R.id.booking_history_charging_station_title, 3);
        sViewsWithIds.put(R.id.booking_history_view_more, 4);
        sViewsWithIds.put(R.id.charger_mode_layout, 5);
        sViewsWithIds.put(R.id.charger_mode_icons, 6);
        sViewsWithIds.put(R.id.mode_bluetooth_level, 7);
        sViewsWithIds.put(R.id.mode_wifi_level, 8);
        sViewsWithIds.put(R.id.charger_info_charger_type, 9);
        sViewsWithIds.put(R.id.cancelled_bookings, 10);
        sViewsWithIds.put(R.id.charger_details_charger_id_title, 11);
        sViewsWithIds.put(R.id.charger_details_charger_id_colon, 12);
        sViewsWithIds.put(R.id.booking_history_charging_charger_id, 13);
        sViewsWithIds.put(R.id.charger_details_vehicle_title, 14);
        sViewsWithIds.put(R.id.charger_details_vehicle_colon, 15);
        sViewsWithIds.put(R.id.booking_history_charging_vehicle_type_value, 16);
        sViewsWithIds.put(R.id.charger_details_energy_title, 17);
        sViewsWithIds.put(R.id.charger_details_energy_colon, 18);
        sViewsWithIds.put(R.id.booking_history_energy_value, 19);
        sViewsWithIds.put(R.id.booking_history_charging_price_title, 20);
        sViewsWithIds.put(R.id.booking_history_charging_price_colon, 21);
        sViewsWithIds.put(R.id.booking_history_charging_price_value, 22);
        sViewsWithIds.put(R.id.booking_history_platform_fee_title, 23);
        sViewsWithIds.put(R.id.booking_history_platform_fee_colon, 24);
        sViewsWithIds.put(R.id.booking_history_platform_fee_value, 25);
        sViewsWithIds.put(R.id.booking_history_discount_title, 26);
        sViewsWithIds.put(R.id.booking_history_discount_colon, 27);
        sViewsWithIds.put(R.id.booking_history_discount_value, 28);
        sViewsWithIds.put(R.id.charger_details_total_amount_title, 29);
        sViewsWithIds.put(R.id.charger_details_total_amount_colon, 30);
        sViewsWithIds.put(R.id.booking_history_amount_value, 31);
        sViewsWithIds.put(R.id.top_row_item_layout, 32);
        sViewsWithIds.put(R.id.booking_history_charging_booking_id_value, 33);
        sViewsWithIds.put(R.id.booking_history_charging_date_value, 34);
        sViewsWithIds.put(R.id.booking_history_charging_time_value, 35);
        sViewsWithIds.put(R.id.rating_bar_layout, 36);
        sViewsWithIds.put(R.id.feedback_rating_ll, 37);
        sViewsWithIds.put(R.id.feedback_rating, 38);
        sViewsWithIds.put(R.id.add_review, 39);
        sViewsWithIds.put(R.id.review_tags_chip_group, 40);
        sViewsWithIds.put(R.id.booking_button_layout, 41);
        sViewsWithIds.put(R.id.need_help_button, 42);
        sViewsWithIds.put(R.id.booking_goto_location, 43);
        sViewsWithIds.put(R.id.previous_booking_horizontal_divider, 44);
        sViewsWithIds.put(R.id.not_synced_layout, 45);
        sViewsWithIds.put(R.id.not_synced_title, 46);
        sViewsWithIds.put(R.id.not_synced_tv, 47);
        sViewsWithIds.put(R.id.scan_to_sync_icon, 48);
    }

    public BookingHistoryListRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view under root whose ID is in sViewsWithIds at its slot. The 49
        // must stay one more than the highest slot, or a new entry would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private BookingHistoryListRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the parent's local field count, so no observable fields are watched. Slots are
        // listed in the parent's parameter order, not by number, and each cast must match the
        // view's real class or ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.valdevio.bolt.android.utilities.SvgRatingBar) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[44]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.chip.ChipGroup) bindings[40]
            , (android.widget.ImageView) bindings[48]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag on the root card, which the data binding library uses for layout markers.
        // setRootTag then stores this binding on root so the library can map the view back to it.
        this.materialCardView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind was requested but executeBindings has not yet cleared it.
            // The field starts with all bits set, so a fresh instance reports pending even before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the result is true regardless of the id
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this does. With no expressions to evaluate, no view is
            // changed, and hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
