/*
 * Binds the booking-details layout to typed view references without evaluating any binding
 * expressions. The static table gives each view id a slot, and the public constructor has
 * mapBindings fill a 63-slot array from the inflated root. The private constructor then casts
 * those slots into the superclass fields. A single dirty flag records whether a pass is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it because there is
 * nothing to apply. No variables or observable fields are tracked, so setVariable and
 * onFieldChange have no cases.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentMyChargersBookingDetailsBindingImpl extends FragmentMyChargersBookingDetailsBinding {

    /**
     * Stays null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is not listed because it
     * holds the root, and slots 1 to 62 each appear once, so the array needs 63 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout, read from slot 0 of the mapped bindings rather than handed to the
     * superclass.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bit set of pending work. It starts with every bit set, so the binding reports pending
     * bindings until the constructor's invalidateAll narrows it to 0x1; executeBindings later
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the private constructor reads. For example, the
        // app bar goes to slot 1 and is cast to AppBarLayout from bindings[1], so renumbering one
        // side alone puts the wrong view into a field or makes the cast throw ClassCastException.
        sViewsWithIds.put(R.id.my_charger_booking_details_app_bar_layout, 1);
        sViewsWithIds.put(R.id.my_charger_booking_details_toolbar, 2);
        sViewsWithIds.put(R.id.my_charger_booking_details_toolbar_title, 3);
        sViewsWithIds.put(R.id.my_charger_booking_details_cancelled_tag, 4);
        sViewsWithIds.put(R.id.my_charger_booking_details_charger_name, 5);
        sViewsWithIds.put(R.id.my_charger_booking_details_station_address, 6);
        sViewsWithIds.put(R.id.my_charger_booking_details_comm_mode_level_layout, 7);
        sViewsWithIds.put(R.id.my_charger_booking_details_comm_mode_icons_layout, 8);
        sViewsWithIds.put(R.id.my_charger_booking_details_comm_mode_bluetooth, 9);
        sViewsWithIds.put(R.id.my_charger_booking_details_comm_mode_wifi, 10);
        sViewsWithIds.put(R.id.my_charger_booking_details_charger_level, 11);
        sViewsWithIds.put(R.id.my_charger_booking_details_charger_id_title, 12);
        sViewsWithIds.put(R.id.my_charger_booking_details_charger_id_colon, 13);
        sViewsWithIds.put(R.id.my_charger_booking_details_charger_id, 14);
        sViewsWithIds.put(R.id.my_charger_booking_details_vehicle_title, 15);
        sViewsWithIds.put(R.id.my_charger_booking_details_vehicle_colon, 16);
        sViewsWithIds.put(R.id.my_charger_booking_details_vehicle, 17);
        sViewsWithIds.put(R.id.my_charger_booking_details_energy_title, 18);
        sViewsWithIds.put(R.id.my_charger_booking_details_energy_colon, 19);
        sViewsWithIds.put(R.id.my_charger_booking_details_energy, 20);
        sViewsWithIds.put(R.id.my_charger_booking_details_date_time_title, 21);
        sViewsWithIds.put(R.id.my_charger_booking_details_date_time_colon, 22);
        sViewsWithIds.put(R.id.my_charger_booking_details_date_time, 23);
        sViewsWithIds.put(R.id.my_charger_booking_details_total_time, 24);
        sViewsWithIds.put(R.id.my_charger_booking_details_amount_card_view, 25);
        sViewsWithIds.put(R.id.my_charger_booking_details_charging_price_title, 26);
        sViewsWithIds.put(R.id.my_charger_booking_details_charging_price_colon, 27);
        sViewsWithIds.put(R.id.my_charger_booking_details_charging_price_value, 28);
        sViewsWithIds.put(R.id.my_charger_booking_details_platform_fee_title, 29);
        sViewsWithIds.put(R.id.my_charger_booking_details_platform_fee_colon, 30);
        sViewsWithIds.put(R.id.my_charger_booking_details_platform_fee_strike, 31);
        sViewsWithIds.put(R.id.my_charger_booking_details_platform_fee_value, 32);
        sViewsWithIds.put(R.id.my_charger_booking_details_platform_fee_free, 33);
        sViewsWithIds.put(R.id.my_charger_booking_details_discount_title, 34);
        sViewsWithIds.put(R.id.my_charger_booking_details_discount_colon, 35);
        sViewsWithIds.put(R.id.my_charger_booking_details_discount_value, 36);
        sViewsWithIds.put(R.id.my_charger_booking_details_total_amount_divider, 37);
        sViewsWithIds.put(R.id.my_charger_booking_details_billed_amount_title, 38);
        sViewsWithIds.put(R.id.my_charger_booking_details_billed_amount_colon, 39);
        sViewsWithIds.put(R.id.my_charger_booking_billed_amount_value, 40);
        sViewsWithIds.put(R.id.my_charger_booking_details_tax_deduction_title, 41);
        sViewsWithIds.put(R.id.my_charger_booking_details_tax_deduction_colon, 42);
        sViewsWithIds.put(R.id.my_charger_booking_details_tax_deduction, 43);
        sViewsWithIds.put(R.id.my_charger_booking_details_service_fee_deduction_title, 44);
        sViewsWithIds.put(R.id.my_charger_booking_details_service_fee_deduction_colon, 45);
        sViewsWithIds.put(R.id.my_charger_booking_details_service_fee_deduction, 46);
        sViewsWithIds.put(R.id.my_charger_booking_details_earnings_title, 47);
        sViewsWithIds.put(R.id.my_charger_booking_details_earnings_colon, 48);
        sViewsWithIds.put(R.id.my_charger_booking_details_earnings, 49);
        sViewsWithIds.put(R.id.my_charger_booking_details_payment_status_card_view, 50);
        sViewsWithIds.put(R.id.my_charger_booking_details_payment_complete_layout, 51);
        sViewsWithIds.put(R.id.my_charger_booking_details_payment_pending_layout, 52);
        sViewsWithIds.put(R.id.my_charger_booking_details_payment_value, 53);
        sViewsWithIds.put(R.id.my_charger_booking_details_payment_date_value, 54);
        sViewsWithIds.put(R.id.my_charger_booking_details_sync_info_layout, 55);
        sViewsWithIds.put(R.id.my_charger_booking_details_sync_to_generate_bill_tv, 56);
        sViewsWithIds.put(R.id.my_charger_booking_details_view_to_hold_card_bottom, 57);
        sViewsWithIds.put(R.id.my_charger_booking_details_users_review_layout, 58);
        sViewsWithIds.put(R.id.my_charger_booking_details_feedback_rating, 59);
        sViewsWithIds.put(R.id.my_charger_booking_details_feedback_type, 60);
        sViewsWithIds.put(R.id.my_charger_booking_details_feedback_chip_group, 61);
        // The sync data button takes the highest slot, 62, which is why mapBindings is asked for
        // 63 slots.
        sViewsWithIds.put(R.id.my_charger_booking_details_sync_data_button, 62);
    }

    /**
     * Entry point for an already inflated root. mapBindings walks the view tree, puts each view
     * listed in sViewsWithIds into its slot and the root into slot 0, and the resulting array
     * feeds the private constructor.
     */
    public FragmentMyChargersBookingDetailsBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        // The 63 is the array length; it must stay one more than the highest slot in sViewsWithIds
        // so every listed view has a place.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    private FragmentMyChargersBookingDetailsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so each position must pair the right slot
        // with the right field type.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[40],
                (com.google.android.material.card.MaterialCardView) bindings[25],
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[38],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[28],
                (android.widget.ImageView) bindings[9],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.ImageView) bindings[10],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[36],
                (android.widget.TextView) bindings[49],
                (android.widget.TextView) bindings[48],
                (android.widget.TextView) bindings[47],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[18],
                (com.google.android.material.chip.ChipGroup) bindings[61],
                (com.valdevio.bolt.android.utilities.SvgRatingBar) bindings[59],
                (android.widget.TextView) bindings[60],
                (android.widget.LinearLayout) bindings[51],
                (android.widget.TextView) bindings[54],
                (android.widget.LinearLayout) bindings[52],
                (com.google.android.material.card.MaterialCardView) bindings[50],
                (android.widget.TextView) bindings[53],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[46],
                (android.widget.TextView) bindings[45],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[62],
                (android.widget.LinearLayout) bindings[55],
                (android.widget.TextView) bindings[56],
                (android.widget.TextView) bindings[43],
                (android.widget.TextView) bindings[42],
                (android.widget.TextView) bindings[41],
                (com.google.android.material.appbar.MaterialToolbar) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[37],
                (android.widget.TextView) bindings[24],
                (android.widget.LinearLayout) bindings[58],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[15],
                (android.view.View) bindings[57]);
        // Slot 0 holds the root view that mapBindings started from, here a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, so the view no longer carries it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later request for the root's binding returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, even though that pass only clears
        // the flag.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1, the only bit this binding uses, under the object's lock so a
     * concurrent executeBindings cannot interleave its reset. It then asks the framework to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a pass is still owed. Right after construction this returns true
     * until the scheduled executeBindings sets the flags back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The switch has no case, so the passed variable is never stored, and the method returns true
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        }
        return true;
    }

    /**
     * With a local field count of 0 nothing is observed, so there is nothing to react to, and
     * false tells the caller no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * No view has a bound expression, so a pass only clears the flags under the lock. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
