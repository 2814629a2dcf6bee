/*
 * Concrete binding for the charger card: it finds every child view by its layout id in a single
 * pass over the inflated tree and hands them to IncludeChargerCardBinding. The static table
 * sViewsWithIds fixes which slot of the bindings array each id lands in, and the private
 * constructor reads the views back from those same slots. The class binds no variables or
 * observables, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a flag without writing to any view.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class IncludeChargerCardBindingImpl extends IncludeChargerCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings has nothing to resolve through
        // sIncludes.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots run from 1 to 33, and
        // slot 0 is left for the root view, which is read back as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charger_info_card, 1);
        sViewsWithIds.put(R.id.close_card, 2);
        sViewsWithIds.put(R.id.charger_info_card_station_name_text_view, 3);
        sViewsWithIds.put(R.id.charger_info_card_station_address_text_view, 4);
        sViewsWithIds.put(R.id.charger_status_ll, 5);
        sViewsWithIds.put(R.id.charger_status_in_use, 6);
        sViewsWithIds.put(R.id.charger_status_available, 7);
        sViewsWithIds.put(R.id.charger_info_last_used_linear_layout, 8);
        sViewsWithIds.put(R.id.last_used_time_image_view, 9);
        sViewsWithIds.put(R.id.last_used_time_tv, 10);
        sViewsWithIds.put(R.id.charger_info_card_image_view, 11);
        sViewsWithIds.put(R.id.desc, 12);
        sViewsWithIds.put(R.id.charger_info_card_details_card_view, 13);
        sViewsWithIds.put(R.id.charger_info_card_distance_value_text_view, 14);
        sViewsWithIds.put(R.id.charger_info_card_charger_id_value_text_view, 15);
        sViewsWithIds.put(R.id.charger_info_card_cost_value_text_view, 16);
        sViewsWithIds.put(R.id.charger_info_card_distance_title, 17);
        sViewsWithIds.put(R.id.charger_info_card_cost_title, 18);
        sViewsWithIds.put(R.id.charger_info_card_charger_id_title, 19);
        sViewsWithIds.put(R.id.divide1, 20);
        sViewsWithIds.put(R.id.divide2, 21);
        sViewsWithIds.put(R.id.vehicle_support_cl, 22);
        sViewsWithIds.put(R.id.vehicle_support_title, 23);
        sViewsWithIds.put(R.id.vehicle_two_wheeler, 24);
        sViewsWithIds.put(R.id.vehicle_three_wheeler, 25);
        sViewsWithIds.put(R.id.vehicle_four_wheeler, 26);
        sViewsWithIds.put(R.id.socket_details_cl, 27);
        sViewsWithIds.put(R.id.socket_type_img, 28);
        sViewsWithIds.put(R.id.socket_type_text_amps, 29);
        sViewsWithIds.put(R.id.socket_type_text_watts, 30);
        sViewsWithIds.put(R.id.navigation_call_cl, 31);
        sViewsWithIds.put(R.id.navigation, 32);
        sViewsWithIds.put(R.id.call_owner, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree once and returns an array of 34 slots: one for the root plus one
     * for each of the 33 ids in sViewsWithIds.
     */
    public IncludeChargerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private IncludeChargerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each argument casts
        // the slot registered for its view. For example, callOwner reads bindings[33] because
        // R.id.call_owner was put with 33, so a changed slot number in the static table must be
        // matched here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            );
        // Slot 0 holds the layout's top ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to root, so a later lookup of the binding from that view returns this
        // object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which can be read and written from more than one thread
        // through invalidateAll, hasPendingBindings and executeBindings.
        synchronized(this) {
                // A single bit is enough because nothing is bound to a variable; it only records
                // that a rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every call returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock ends the pending state. There are no expressions to
        // evaluate, so no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
