/*
 * Concrete binding for active_booking_row_item. A static table maps each view id in the layout to
 * a slot index, and mapBindings walks the view tree once to fill a 38-slot array. The private
 * constructor casts each slot and hands it to the parent in its field order. The layout has no
 * bound variables or observable fields, so the binding lifecycle reduces to setting and clearing a
 * single dirty flag.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class ActiveBookingRowItemBindingImpl extends ActiveBookingRowItemBinding  {

    /**
     * Null: no included layouts are mapped into the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 37 go to views found by id. Slot 0 is not in this table: the root card is
        // found through its binding tag, which is why the constructor clears that tag afterwards.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id usersActiveBookingCard lands in bindings[1], which the
        // constructor passes as the last argument, usersActiveBookingCard.
        sViewsWithIds.put(R.id.usersActiveBookingCard, 1);
        sViewsWithIds.put(R.id.active_booking_charging_station_value, 2);
        sViewsWithIds.put(R.id.active_booking_charging_station_title, 3);
        sViewsWithIds.put(R.id.charger_mode_layout, 4);
        sViewsWithIds.put(R.id.charger_mode_icons, 5);
        sViewsWithIds.put(R.id.mode_bluetooth_level, 6);
        sViewsWithIds.put(R.id.mode_wifi_level, 7);
        sViewsWithIds.put(R.id.charger_info_charger_type, 8);
        sViewsWithIds.put(R.id.charger_details_charger_id_title, 9);
        sViewsWithIds.put(R.id.charger_details_charger_id_colon, 10);
        sViewsWithIds.put(R.id.active_booking_charging_charger_id, 11);
        sViewsWithIds.put(R.id.charger_details_vehicle_title, 12);
        sViewsWithIds.put(R.id.charger_details_vehicle_colon, 13);
        sViewsWithIds.put(R.id.active_booking_charging_vehicle_type_value, 14);
        sViewsWithIds.put(R.id.charger_details_energy_title, 15);
        sViewsWithIds.put(R.id.charger_details_energy_colon, 16);
        sViewsWithIds.put(R.id.active_booking_energy_value, 17);
        sViewsWithIds.put(R.id.active_booking_charging_price_title, 18);
        sViewsWithIds.put(R.id.active_booking_charging_price_colon, 19);
        sViewsWithIds.put(R.id.active_booking_charging_price_value, 20);
        sViewsWithIds.put(R.id.active_booking_platform_fee_title, 21);
        sViewsWithIds.put(R.id.active_booking_platform_fee_colon, 22);
        sViewsWithIds.put(R.id.active_booking_platform_fee_strike, 23);
        sViewsWithIds.put(R.id.active_booking_platform_fee_value, 24);
        sViewsWithIds.put(R.id.active_booking_platform_fee_free, 25);
        sViewsWithIds.put(R.id.active_booking_discount_title, 26);
        sViewsWithIds.put(R.id.active_booking_discount_colon, 27);
        sViewsWithIds.put(R.id.active_booking_discount_value, 28);
        sViewsWithIds.put(R.id.charger_details_total_amount_title, 29);
        sViewsWithIds.put(R.id.charger_details_total_amount_colon, 30);
        sViewsWithIds.put(R.id.active_booking_amount_value, 31);
        sViewsWithIds.put(R.id.active_booking_id_date_time_card, 32);
        sViewsWithIds.put(R.id.active_booking_charging_booking_id_value, 33);
        sViewsWithIds.put(R.id.active_booking_charging_date_value, 34);
        sViewsWithIds.put(R.id.active_booking_charging_time_value, 35);
        sViewsWithIds.put(R.id.active_booking_horizontal_divider, 36);
        sViewsWithIds.put(R.id.active_booking_monitor_charging_button, 37);
    }

    public ActiveBookingRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 is the array size: slot 0 for the root plus the 37 ids in sViewsWithIds. Adding a
        // view id means raising both this count and the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parent's alphabetical field order, so the indices jump around. For
     * example, the first argument, activeBookingAmountValue, is slot 31, and materialCardView3 is
     * slot 0. The 0 before them says no observable local fields are tracked.
     */
    private ActiveBookingRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[36]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Removes the layout marker tag from the root card now that mapBindings has used it to
        // find the root.
        this.materialCardView3.setTag(null);
        // Records this binding on the root view, so later DataBindingUtil lookups on the same view
        // can return this instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pending pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because there are no variables that would need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling work does not run while holding
        // this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs. The flag field starts with every
            // bit set, invalidateAll narrows it to 0x1, and only executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and ignored, since the layout declares no variable to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification can
        // reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; no view is written, because nothing in the layout is
            // bound to data. Every read and write of the flag takes the lock on this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
