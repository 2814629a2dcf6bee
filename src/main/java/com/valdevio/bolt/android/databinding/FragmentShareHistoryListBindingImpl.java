/*
 * Its constructor maps the inflated tree into a three-slot array, passes slots 1 and 2 to the
 * parent's view fields and keeps slot 0 as the root. The layout has no binding expressions, so the
 * dirty flags only record whether a rebind is pending, and executeBindings just clears them. The
 * callback is stored but never applied to any view.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentShareHistoryListBindingImpl extends FragmentShareHistoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_history, 1);
        sViewsWithIds.put(R.id.vertical_list_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShareHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length: the root plus the two entries above; sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShareHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, then setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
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
        // 1 is the callback variable id
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here; any other id
            // returns false, telling the caller the variable is not part of this layout.
            setCallback((com.valdevio.bolt.android.ui.fragments.ShareHistoryListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.ShareHistoryListFragment Callback) {
        // Stores the fragment without raising a dirty flag or requesting a rebind, since
        // executeBindings never reads it.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending from construction; invalidateAll
     * in the constructor then overwrites it with its own non-zero value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
