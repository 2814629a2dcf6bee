/*
 * Implements the charger control binding: it maps the layout's views into fixed slots, hands them
 * to the base class, and wires the endBooking click to the callback. Changes are tracked in
 * mDirtyFlags, where bit 0x1 means the callback changed and bit 0x2 means a full rebind.
 * invalidateAll and setCallback set these bits and call requestRebind, and executeBindings later
 * reads and clears them under the same lock. A click goes through a shared OnClickListener that
 * calls _internalCallbackOnClick. That method reads mCallback at click time and calls
 * showEndBookingConfirmation only when a callback is set.
 */
package com.selviLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selviLix.android.BR;
import com.selviLix.android.R;

/**
 * Implementing Listener lets the OnClickListener created in the constructor call back into
 * _internalCallbackOnClick, passing the source id it was built with.
 */
public class ActivityChargerControlBindingImpl extends ActivityChargerControlBinding implements com.selviLix.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array that mapBindings returns. The private
     * constructor reads those indexes back, so for example R.id.title put at 7 becomes bindings[7]
     * and then the title field. Slots 0 and 1 are not listed; those are the root ConstraintLayout
     * and endBooking, which mapBindings finds by their binding tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.charger_control_back_button, 3);
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.line_horizontal, 5);
        sViewsWithIds.put(R.id.line_vertical, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.bolt_control_circle_progress_view, 8);
        sViewsWithIds.put(R.id.bolt_control_charging_lottie_view, 9);
        sViewsWithIds.put(R.id.bolt_control_discharging_lottie_view, 10);
        sViewsWithIds.put(R.id.remaining_time_linear_layout, 11);
        sViewsWithIds.put(R.id.remaining_time_text, 12);
        sViewsWithIds.put(R.id.remaining_time_text_desc, 13);
        sViewsWithIds.put(R.id.firmware_version_linear_layout, 14);
        sViewsWithIds.put(R.id.charger_control_firmware_version_text, 15);
        sViewsWithIds.put(R.id.charger_control_firmware_version_text_value, 16);
        sViewsWithIds.put(R.id.charging_state_linear_layout, 17);
        sViewsWithIds.put(R.id.charging_img, 18);
        sViewsWithIds.put(R.id.charging_img_title, 19);
        sViewsWithIds.put(R.id.details_card, 20);
        sViewsWithIds.put(R.id.consumed_unit, 21);
        sViewsWithIds.put(R.id.consumed_unit_desc, 22);
        sViewsWithIds.put(R.id.current_soc, 23);
        sViewsWithIds.put(R.id.current_soc_value, 24);
        sViewsWithIds.put(R.id.booking_time_text, 25);
        sViewsWithIds.put(R.id.booking_time_text_desc, 26);
        sViewsWithIds.put(R.id.total_cost_text, 27);
        sViewsWithIds.put(R.id.total_cost_text_desc, 28);
        sViewsWithIds.put(R.id.connector_type, 29);
        sViewsWithIds.put(R.id.socket_type_linear_layout, 30);
        sViewsWithIds.put(R.id.socket_type_3pin_img, 31);
        sViewsWithIds.put(R.id.socket_type_chademo_img, 32);
        sViewsWithIds.put(R.id.socket_type_css_male_img, 33);
        sViewsWithIds.put(R.id.socket_type_css_type2_img, 34);
        sViewsWithIds.put(R.id.socket_type_gb_t_img, 35);
        sViewsWithIds.put(R.id.connector_type_6, 36);
        sViewsWithIds.put(R.id.connector_type_7, 37);
        sViewsWithIds.put(R.id.connector_type_chogori, 38);
        sViewsWithIds.put(R.id.connector_type_ac001, 39);
        sViewsWithIds.put(R.id.connector_type_dc001, 40);
        sViewsWithIds.put(R.id.connector_type_tesla, 41);
        sViewsWithIds.put(R.id.socket_type_text_amps, 42);
        sViewsWithIds.put(R.id.socket_type_text_watts, 43);
        sViewsWithIds.put(R.id.charger_mode_view, 44);
        sViewsWithIds.put(R.id.charger_mode_img, 45);
        sViewsWithIds.put(R.id.charger_mode, 46);
        sViewsWithIds.put(R.id.charger_status_view, 47);
        sViewsWithIds.put(R.id.charger_status_title, 48);
        sViewsWithIds.put(R.id.charger_status_desc, 49);
        sViewsWithIds.put(R.id.owner_details_card, 50);
        sViewsWithIds.put(R.id.chargerOwnerDetails, 51);
        sViewsWithIds.put(R.id.ownerName, 52);
        sViewsWithIds.put(R.id.callOwner, 53);
        sViewsWithIds.put(R.id.bolt_ocpp_wait_lottie_view, 54);
        sViewsWithIds.put(R.id.ocpp_progress_view_status_info_text, 55);
        sViewsWithIds.put(R.id.startStop_charging, 56);
        sViewsWithIds.put(R.id.icon_valdevio_logo, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener endBookingClickListener;

    /**
     * The size 58 covers slots 0 to 57, one more than the highest slot in sViewsWithIds. A larger
     * slot added to the map without raising this size would index past the end of the array.
     */
    public ActivityChargerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must name the slot that sViewsWithIds gave the matching view, in the base
     * constructor's field-name order. For example, connectorTypeAc001 comes before
     * connectorTypeChogori as a parameter, yet their slots are 39 and 38. A wrong slot either
     * throws ClassCastException or silently swaps two views of the same type.
     */
    private ActivityChargerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (at.grabner.circleprogress.CircleProgressView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[54]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (com.google.android.material.button.MaterialButton) bindings[56]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the binding tag that mapBindings used to find endBooking, leaving the view's tag
        // free for other use.
        this.endBooking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same root view can return
        // this binding again.
        setRootTag(root);
        // listeners
        endBookingClickListener = new com.selviLix.android.generated.callback.OnClickListener(this, 1);
        // The listener is created before this call because the first executeBindings, triggered by
        // the 0x2 flag set here, is what attaches it to endBooking.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so any pending 0x1 is replaced. This loses nothing,
     * because 0x2 alone makes executeBindings do all of its work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set flag means executeBindings still has work to do; reading the flags inside the lock
     * keeps this in step with setters on other threads.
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
     * BR.callback is the only variable this binding accepts; any other id returns false and stores
     * nothing. A value of the wrong type for BR.callback throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.selviLix.android.ui.activities.ChargerControlActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 and notifies BR.callback observers. executeBindings does no work for 0x1
     * alone, because the click path reads mCallback when the click happens, so a new callback
     * applies from the next click on.
     */
    public void setCallback(@Nullable com.selviLix.android.ui.activities.ChargerControlActivity Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    /**
     * Returns false for every change, since the binding was built with zero observable local
     * fields and has nothing to refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and resets them to 0 in one locked step, so a setter running during binding
     * marks a new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selviLix.android.ui.activities.ChargerControlActivity callback = mCallback;
        // Only a full invalidation reattaches the listener; a callback change alone leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.endBooking.setOnClickListener(endBookingClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selviLix.android.ui.activities.ChargerControlActivity callback = mCallback;



        // mCallback is copied once into a local, so a setCallback(null) on another thread between
        // this check and the call below cannot cause a NullPointerException. sourceId is not
        // checked, because endBooking's listener, built with id 1, is the only one that calls this
        // method.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {



            // While no callback is set, the click is dropped silently.
            callback.showEndBookingConfirmation();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
