/*
 * Concrete binding for the coupon sheet. The public constructor has mapBindings collect the root
 * and four tagged views into an array, indexed as set in sViewsWithIds, and the private
 * constructor hands that array to the base fields. mDirtyFlags, always read and written under
 * synchronized(this), is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings. executeBindings just clears it, since no view value here is computed from the
 * callback.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetCouponCodeFragment;

public class BottomsheetSelectCouponCodeBindingImpl extends BottomsheetSelectCouponCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the array mapBindings returns; slot 0 is the root and slots 1
        // to 4 hold these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_coupon_title, 1);
        sViewsWithIds.put(R.id.select_coupon_title_desc, 2);
        sViewsWithIds.put(R.id.noCoupons, 3);
        sViewsWithIds.put(R.id.coupon_list_view, 4);
    }
    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags = -1L;

    public BottomsheetSelectCouponCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes that array: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetSelectCouponCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so onFieldChange never has anything to react to. For example,
        // bindings[4] becomes couponListView because coupon_list_view was mapped to slot 4.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation, then setRootTag ties the root view back to
        // this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
        // Only variable id 1 is accepted, as the callback; any other id leaves state untouched and
        // returns false.
        if (1 == variableId) {
            setCallback((BottomSheetCouponCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable BottomSheetCouponCodeFragment Callback) {
        // Stores the fragment without marking anything dirty or requesting a rebind, because no
        // expression reads it.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here, ending the pending state set by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
