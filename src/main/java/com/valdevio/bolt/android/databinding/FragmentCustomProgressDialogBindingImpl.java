/*
 * Holds the concrete binding for fragment_custom_progress_dialog. The public constructor has the
 * library collect the tree's views into a five-slot array by the indexes in sViewsWithIds, and the
 * private constructor passes them up and schedules a first rebind. setVariable routes id 1 to
 * setCallback. Since executeBindings reads no variable, the dirty-flag cycle only sets one bit in
 * invalidateAll and clears it again, and the callback never reaches a view here.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class FragmentCustomProgressDialogBindingImpl extends FragmentCustomProgressDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so the four views take slots 1 to 4 and mapBindings is asked
        // for 5.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.custom_dialog_title, 2);
        sViewsWithIds.put(R.id.custom_dialog_content, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCustomProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCustomProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse, from cancelBtn in slot 4 down to progressBar in slot 1,
        // which matches the parent constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) is the only mapped flag, and any nonzero value makes
                // hasPendingBindings return true.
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
        // variable id 1 is the callback
        if (1 == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // callback.
            setCallback((com.valdevio.bolt.android.utilities.CustomProgressDialogFragment) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.utilities.CustomProgressDialogFragment Callback) {
        // Only stores the value: no flag is set and no rebind is requested, because
        // executeBindings never reads it.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
