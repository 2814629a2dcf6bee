/*
 * Wires the active-booking charger screen's views into a data-binding object and tracks whether a
 * rebind is pending. A static table gives each view ID a slot, mapBindings fills a 22-slot array
 * from the inflated root, and the private constructor hands slots 1 to 21 to the superclass and
 * keeps slot 0 as the root layout. mDirtyFlags, guarded by the object's own lock, drives
 * rebinding: invalidateAll sets a bit and requests a rebind, and executeBindings clears it without
 * writing to any view. The only variable accepted is the callback fragment.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentChargerActiveBookingBindingImpl extends FragmentChargerActiveBookingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; for example R.id.stop_charging maps to
     * 21, so bindings[21] is cast to MaterialButton and passed to the superclass. Slot 0 is not
     * listed here and is read separately as the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.right_arrow, 2);
        sViewsWithIds.put(R.id.home, 3);
        sViewsWithIds.put(R.id.line_horizontal, 4);
        sViewsWithIds.put(R.id.line_vertical, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.bolt_control_circle_progress_view, 7);
        sViewsWithIds.put(R.id.progress_tv, 8);
        sViewsWithIds.put(R.id.remaing_time_text, 9);
        sViewsWithIds.put(R.id.remaing_time_text_desc, 10);
        sViewsWithIds.put(R.id.charging_img, 11);
        sViewsWithIds.put(R.id.charging_img_title, 12);
        sViewsWithIds.put(R.id.details_card, 13);
        sViewsWithIds.put(R.id.consumed_unit, 14);
        sViewsWithIds.put(R.id.consumed_unit_desc, 15);
        sViewsWithIds.put(R.id.booking_time_text, 16);
        sViewsWithIds.put(R.id.booking_time_text_desc, 17);
        sViewsWithIds.put(R.id.total_cost_text, 18);
        sViewsWithIds.put(R.id.total_cost_text_desc, 19);
        sViewsWithIds.put(R.id.pause_charging, 20);
        sViewsWithIds.put(R.id.stop_charging, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChargerActiveBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is one more than the highest slot, 21, so indexes 0 to 21 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentChargerActiveBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (at.grabner.circleprogress.CircleProgressView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 before the first rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings resets the mask, this returns
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 1 is the only variable accepted; any other ID returns false and the object is
        // ignored.
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.ChargerActiveBookingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.ChargerActiveBookingFragment Callback) {
        // Only stores the reference, null included; no dirty bit is set and no rebind is
        // requested.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every dirty bit and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
