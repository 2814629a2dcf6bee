/*
 * Concrete binding for the my-vehicle-list layout. The constructor finds the root FrameLayout and
 * eight views by id and passes them to the base class fields. Nothing in the layout is bound to
 * data, so the dirty-flag cycle only meets ViewDataBinding's contract: invalidateAll sets one bit
 * and executeBindings clears it. hasPendingBindings is therefore true only from construction or
 * invalidateAll until the next bind pass.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class FragmentMyVehicleListBindingImpl extends FragmentMyVehicleListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 through 8 are the positions the private constructor reads from the
        // bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refer_Earn_heading_appbar_layout, 1);
        sViewsWithIds.put(R.id.my_vehicles_toolbar, 2);
        sViewsWithIds.put(R.id.layout_progress, 3);
        sViewsWithIds.put(R.id.fetching_tv_my_vehicles, 4);
        sViewsWithIds.put(R.id.fetching_progress_bar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.no_records_found, 7);
        sViewsWithIds.put(R.id.addVehicleButton, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMyVehicleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyVehicleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. That is why
        // slot 8, the add button, comes first and slot 1, the app bar, comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 stands for the full rebind; there are no variable bits
                // to keep.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset. There are no expressions to evaluate, so this just ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
