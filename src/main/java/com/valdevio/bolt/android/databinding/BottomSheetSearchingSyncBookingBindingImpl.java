/*
 * Concrete binding for the sync-booking search layout. The public constructor maps the inflated
 * tree into an array of slots, the private one assigns those slots to the superclass fields, and
 * mDirtyFlags drives the rebind cycle. invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings later clears the flag without writing to any view, and setCallback only
 * stores the fragment.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class BottomSheetSearchingSyncBookingBindingImpl extends BottomSheetSearchingSyncBookingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five ids
        // take slots 1 to 5, and mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.bottom_sheet_sync_booking_searching_image_view, 2);
        sViewsWithIds.put(R.id.bottom_sheet_sync_booking_searching_text_view, 3);
        sViewsWithIds.put(R.id.bottom_sheet_sync_booking_searching_timeout_text_view, 4);
        sViewsWithIds.put(R.id.bottom_sheet_sync_booking_searching_instruction_info_text_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSearchingSyncBookingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetSearchingSyncBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order: 2 is the image view, 5 the instruction text, 3 the searching text, 4 the timeout
        // text and 1 the shapeable image view. The 0 is the count of observed local fields, which
        // leaves onFieldChange nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "callback" variable
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingSyncBookingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingSyncBookingFragment Callback) {
        // Stores the field only: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads the callback.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
