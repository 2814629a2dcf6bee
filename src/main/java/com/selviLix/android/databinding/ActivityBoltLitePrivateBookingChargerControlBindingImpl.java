/*
 * Concrete binding for the charger control screen. It builds a table from view IDs to array slots,
 * lets ViewDataBinding walk the inflated tree to fill a 55-slot array, and passes the slots to the
 * abstract class in its constructor order. A single dirty-flag word, guarded by synchronizing on
 * this, records whether a rebind is due. invalidateAll sets that word and requests a rebind, and
 * executeBindings clears it without writing to any view. The only variable is the activity
 * callback, and no observable fields are tracked, so field changes never trigger a rebind.
 */
package com.selviLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviLix.android.BR;
import com.selviLix.android.R;

public class ActivityBoltLitePrivateBookingChargerControlBindingImpl extends ActivityBoltLitePrivateBookingChargerControlBinding {

    /**
     * Set to null below, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slot 0 is reserved for the
        // root, so numbering starts at 1. For example, R.id.title maps to 6, and the constructor
        // later passes bindings[6] as the title argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.charger_control_back_button, 2);
        sViewsWithIds.put(R.id.home, 3);
        sViewsWithIds.put(R.id.line_horizontal, 4);
        sViewsWithIds.put(R.id.line_vertical, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.bolt_control_circle_progress_view, 7);
        sViewsWithIds.put(R.id.bolt_control_charging_lottie_view, 8);
        sViewsWithIds.put(R.id.bolt_control_discharging_lottie_view, 9);
        sViewsWithIds.put(R.id.remaining_time_linear_layout, 10);
        sViewsWithIds.put(R.id.remaining_time_text, 11);
        sViewsWithIds.put(R.id.remaining_time_text_desc, 12);
        sViewsWithIds.put(R.id.firmware_version_linear_layout, 13);
        sViewsWithIds.put(R.id.charger_control_firmware_version_text, 14);
        sViewsWithIds.put(R.id.charger_control_firmware_version_text_value, 15);
        sViewsWithIds.put(R.id.start_charging_layout, 16);
        sViewsWithIds.put(R.id.charging_img, 17);
        sViewsWithIds.put(R.id.charging_img_title, 18);
        sViewsWithIds.put(R.id.details_card, 19);
        sViewsWithIds.put(R.id.consumed_unit, 20);
        sViewsWithIds.put(R.id.consumed_unit_desc, 21);
        sViewsWithIds.put(R.id.current_soc, 22);
        sViewsWithIds.put(R.id.current_soc_value, 23);
        sViewsWithIds.put(R.id.booking_time_layout, 24);
        sViewsWithIds.put(R.id.booking_time_text, 25);
        sViewsWithIds.put(R.id.booking_time_text_desc, 26);
        sViewsWithIds.put(R.id.charger_cost_layout, 27);
        sViewsWithIds.put(R.id.total_cost_text, 28);
        sViewsWithIds.put(R.id.total_cost_text_desc, 29);
        sViewsWithIds.put(R.id.connector_type, 30);
        sViewsWithIds.put(R.id.socket_type_linear_layout, 31);
        sViewsWithIds.put(R.id.socket_type_3pin_img, 32);
        sViewsWithIds.put(R.id.socket_type_chademo_img, 33);
        sViewsWithIds.put(R.id.socket_type_css_male_img, 34);
        sViewsWithIds.put(R.id.socket_type_css_type2_img, 35);
        sViewsWithIds.put(R.id.socket_type_gb_t_img, 36);
        sViewsWithIds.put(R.id.socket_type_text_amps, 37);
        sViewsWithIds.put(R.id.socket_type_text_watts, 38);
        sViewsWithIds.put(R.id.charger_mode_view, 39);
        sViewsWithIds.put(R.id.charger_mode_img, 40);
        sViewsWithIds.put(R.id.charger_mode, 41);
        sViewsWithIds.put(R.id.charger_disconnected_ui, 42);
        sViewsWithIds.put(R.id.success_icon, 43);
        sViewsWithIds.put(R.id.custom_dialog_title, 44);
        sViewsWithIds.put(R.id.custom_dialog_content, 45);
        sViewsWithIds.put(R.id.owner_details_card, 46);
        sViewsWithIds.put(R.id.chargerOwnerDetails, 47);
        sViewsWithIds.put(R.id.ownerName, 48);
        sViewsWithIds.put(R.id.callOwner, 49);
        sViewsWithIds.put(R.id.bolt_ocpp_wait_lottie_view, 50);
        sViewsWithIds.put(R.id.ocpp_progress_view_status_info_text, 51);
        sViewsWithIds.put(R.id.endBooking, 52);
        sViewsWithIds.put(R.id.startCharging, 53);
        sViewsWithIds.put(R.id.icon_valdevio_logo, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills 55 entries: slot 0 for the root layout and slots 1 through
     * 54 for the IDs in sViewsWithIds. Any id that the tree lacks leaves its slot null.
     */
    public ActivityBoltLitePrivateBookingChargerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds assigned to that view, in the order the parent
     * constructor declares; the first argument, the charging animation, comes from slot 8. The 0
     * tells the parent that no observable fields are tracked, which is why onFieldChange has
     * nothing to report.
     */
    private ActivityBoltLitePrivateBookingChargerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (at.grabner.circleprogress.CircleProgressView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[50]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[52]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[53]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 always holds the root ConstraintLayout, which mapBindings places there regardless
        // of sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on root, so a later lookup of that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole flag word with one nonzero bit, so hasPendingBindings
                // reports true until executeBindings resets the word to 0.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    /**
     * Reads under the same lock as the writers. For example, flags of 0x2 give true and flags of 0
     * give false.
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
     * Routes a variable by its BR id. BR.callback stores the activity through setCallback and
     * returns true; any other id returns false, so the caller knows this layout has no such
     * variable. An object of the wrong type for callback fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.selviLix.android.ui.activities.BoltLitePrivateBookingChargerControlActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no flag bit is set and no rebind is requested.
     */
    @Override
    public void setCallback(@Nullable com.selviLix.android.ui.activities.BoltLitePrivateBookingChargerControlActivity Callback) {
        this.mCallback = Callback;
    }

    /**
     * Returns false because the parent was told there are 0 local fields, so no observable is
     * registered that could report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock and writes nothing to any view, so each view keeps the state
     * the layout gave it or that other code sets.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
