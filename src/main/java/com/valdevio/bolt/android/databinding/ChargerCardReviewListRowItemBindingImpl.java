/*
 * Concrete binding for the review row. mapBindings fills a four-slot array from sViewsWithIds, and
 * the private constructor passes slots 3, 1 and 2 to the base fields. mDirtyFlags, always accessed
 * under synchronized(this), is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings. There are no variables or observed fields, so a binding pass only resets the
 * flag.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valdevio.bolt.android.R;

public class ChargerCardReviewListRowItemBindingImpl extends ChargerCardReviewListRowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the puts; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charger_tag_text_view, 1);
        sViewsWithIds.put(R.id.linearProgressIndicator, 2);
        sViewsWithIds.put(R.id.charger_review_rating_count, 3);
    }
    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags = -1L;

    public ChargerCardReviewListRowItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChargerCardReviewListRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, charger_review_rating_count was put at slot 3, so bindings[3] becomes
        // chargerReviewRatingCount.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearProgressIndicator) bindings[2]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's inflation tag, and setRootTag then associates the root with this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only marker used to show a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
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
        // Nothing is observed because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass; the three views are never written here.
            mDirtyFlags = 0;
        }
    }
}
