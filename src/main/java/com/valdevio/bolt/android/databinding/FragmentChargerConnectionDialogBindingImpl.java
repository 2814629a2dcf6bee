/*
 * Concrete binding for the dialog layout. A static table maps six view ids to slots, mapBindings
 * fills a seven-slot array from the inflated tree, and the constructor hands those slots to the
 * base-class fields. The layout declares no variables or observables, so the dirty flag only moves
 * from set to cleared and executeBindings has nothing to apply.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentChargerConnectionDialogBindingImpl extends FragmentChargerConnectionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array; slot 0 is reserved for the root, so the six ids
        // use slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_layout, 1);
        sViewsWithIds.put(R.id.dialog_icon, 2);
        sViewsWithIds.put(R.id.custom_dialog_title, 3);
        sViewsWithIds.put(R.id.custom_dialog_content, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.positive_btn, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentChargerConnectionDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChargerConnectionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is bound. Each cast slot must match the
        // parameter order, so cancelBtn takes slot 5 and positiveBtn takes slot 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then setting it through setRootTag marks the tree as bound
        // to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is guarded by the instance lock here and in every other method that
                // touches it; a single bit means everything needs rebinding.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted without storing anything, since the layout has no
        // variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clearing the flag is all that happens, so hasPendingBindings reports false afterwards until
     * the next invalidateAll. The flag starts as all ones before the constructor replaces it with
     * 1.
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
