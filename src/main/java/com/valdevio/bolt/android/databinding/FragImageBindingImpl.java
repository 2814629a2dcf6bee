/*
 * Implements the frag_image binding for a layout with one mapped view, the PhotoView. A single
 * long of dirty flags records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it. setVariable routes variable id 1 to setCallback,
 * which only stores the fragment.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.valdevio.bolt.android.ui.fragments.ImageFragment;

public class FragImageBindingImpl extends FragImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from the tagged views under root, and slot 0 becomes
        // ivImage in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhotoView) bindings[0]
            );
        // Clears the marker tag that mapBindings used to find ivImage before setRootTag records
        // this binding on root.
        this.ivImage.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so the all-ones starting value is
        // replaced by 0x2 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit this binding uses, and any nonzero value makes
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
        if (1 == variableId) {
            setCallback((ImageFragment) variable);
        }
        else {
            // Any id other than 1 leaves mCallback untouched, and returning false tells the caller
            // the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable ImageFragment Callback) {
        // Stores the fragment without touching mDirtyFlags or requesting a rebind.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags and writes no view property, so executing pending bindings
            // leaves ivImage unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
