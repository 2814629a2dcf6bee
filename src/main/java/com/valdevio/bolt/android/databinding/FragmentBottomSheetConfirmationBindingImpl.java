/*
 * Concrete binding for the confirmation sheet that stores its callback but keeps no view in sync
 * with data. The constructor maps the layout into a five-slot array, passes the four id-mapped
 * views to the parent and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings then only clears the flags, so after that pass hasPendingBindings reports false
 * until invalidateAll runs again.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentBottomSheetConfirmationBindingImpl extends FragmentBottomSheetConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 come from view ids; slot 0, the root ConstraintLayout, is not listed and is
     * found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_tittle_tv, 1);
        sViewsWithIds.put(R.id.confirmation_description_tv, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 5 is the array size for slots 0 through 4.
     */
    public FragmentBottomSheetConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (cancel_button) and slot 3 (confirm_button) go first to match the parent's
        // parameter order; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root child's binding tag after mapping; setRootTag then associates root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 leaves pending work that only the first executeBindings clears.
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
        // Only variable id 1 is accepted; it is cast to BottomSheetConfirmationFragment, so a
        // value of another type throws ClassCastException.
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.BottomSheetConfirmationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set, no property change is announced and no rebind is
     * requested, so hasPendingBindings does not change.
     */
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.BottomSheetConfirmationFragment Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding reads mCallback, so a pass only zeroes the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
    flag mapping end*/
}
