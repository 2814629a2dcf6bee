/*
 * Concrete binding for the layout declared by its parent: it maps the root and thirteen id'd views
 * into an array, hands them to the parent constructor, and otherwise manages only a dirty flag,
 * since setVariable stores nothing and executeBindings updates no views. Construction clears the
 * root's tag, attaches this binding to the root and schedules a first rebind; executeBindings then
 * just clears the flag.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;

public class AvailabilityUiAddChargerBindingImpl extends AvailabilityUiAddChargerBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is not listed because
        // it is filled from the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_charger_select_timing_days_layout, 1);
        sViewsWithIds.put(R.id.add_charger_timing_days_sun_radio_button, 2);
        sViewsWithIds.put(R.id.add_charger_timing_days_mon_radio_button, 3);
        sViewsWithIds.put(R.id.add_charger_timing_days_tue_radio_button, 4);
        sViewsWithIds.put(R.id.add_charger_timing_days_wed_radio_button, 5);
        sViewsWithIds.put(R.id.add_charger_timing_days_thu_radio_button, 6);
        sViewsWithIds.put(R.id.add_charger_timing_days_fri_radio_button, 7);
        sViewsWithIds.put(R.id.add_charger_timing_days_sat_radio_button, 8);
        sViewsWithIds.put(R.id.start_time_end_time_layout, 9);
        sViewsWithIds.put(R.id.add_charger_select_timing_start_time_outline_box, 10);
        sViewsWithIds.put(R.id.add_charger_select_timing_start_time_edit_text, 11);
        sViewsWithIds.put(R.id.add_charger_select_timing_end_time_outline_box, 12);
        sViewsWithIds.put(R.id.add_charger_select_timing_end_time_edit_text, 13);
    }

    public AvailabilityUiAddChargerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids mapped above at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AvailabilityUiAddChargerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Slots are picked per
        // parameter, not in slot order: the chip mapped to 7 is passed before the chip mapped to
        // 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (InstantAutoComplete) bindings[13]
            , (TextInputLayout) bindings[12]
            , (InstantAutoComplete) bindings[11]
            , (TextInputLayout) bindings[10]
            , (Chip) bindings[7]
            , (Chip) bindings[3]
            , (Chip) bindings[8]
            , (Chip) bindings[2]
            , (Chip) bindings[6]
            , (Chip) bindings[4]
            , (Chip) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[9]
            );
        // Clears the tag that marked the root during mapping.
        this.availabilityCommonLayout.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; setting it marks the whole binding as
                // needing a rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set by invalidateAll on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and the value is not stored, so this returns true for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views; clearing the flag ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
