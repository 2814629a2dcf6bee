/*
 * Concrete binding for the parent's layout: mapBindings places the root in slot 0 and the two id'd
 * children in slots 1 and 2, and the constructor hands the children to the parent while keeping
 * the root privately. With no variables or observables, the binding state is a single dirty flag
 * that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the
 * instance lock.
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

import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;

public class BookingCardReviewQuestionRowItemBindingImpl extends BookingCardReviewQuestionRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_tag_text_view, 1);
        sViewsWithIds.put(R.id.feedbackChipGroup, 2);
    }
    /**
     * Root ConstraintLayout from slot 0, held here because the parent class exposes only the two
     * children.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public BookingCardReviewQuestionRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookingCardReviewQuestionRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the ChipGroup and slot 1 the TextView, swapped relative to their order in the
        // id map.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use; setting it and calling requestRebind queues a rebind.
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
        // Accepts any variable id and keeps nothing, returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
