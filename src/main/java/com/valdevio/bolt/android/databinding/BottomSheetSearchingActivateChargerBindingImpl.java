/*
 * Concrete data binding for the same layout. It maps views by id into an array, hands them to the
 * abstract parent, and tracks pending work in a dirty-flag field. Construction marks the binding
 * dirty and requests a rebind, and executeBindings then only clears the flags. setCallback stores
 * the callback without scheduling another pass.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class BottomSheetSearchingActivateChargerBindingImpl extends BottomSheetSearchingActivateChargerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings, with slot 0 left for
        // the root; for example, R.id.view goes to slot 1, which the private constructor casts to
        // ShapeableImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.bottom_sheet_activate_charger_searching_image_view, 2);
        sViewsWithIds.put(R.id.bottom_sheet_activate_charger_searching_text_view, 3);
        sViewsWithIds.put(R.id.bottom_sheet_activate_charger_searching_timeout_text_view, 4);
        sViewsWithIds.put(R.id.bottom_sheet_activate_charger_searching_instruction_info_text_view, 5);
        sViewsWithIds.put(R.id.bottom_sheet_activate_charger_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSearchingActivateChargerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at index 0 plus the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetSearchingActivateChargerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which keeps hasPendingBindings true until executeBindings resets
                // the field to 0.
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
        // 1 is the variable id of callback
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingToActivateChargerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingToActivateChargerFragment Callback) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view here has a bound expression.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
