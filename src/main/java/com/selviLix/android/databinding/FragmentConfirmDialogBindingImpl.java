/*
 * Concrete binding for fragment_confirm_dialog that finds its views in one pass and tracks whether
 * a rebind is pending. The constructor calls mapBindings to fill an eleven-slot array, casts each
 * slot into the parent constructor, then tags the root and calls invalidateAll. Rebinding is
 * driven by mDirtyFlags, which is guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.selviLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selviLix.android.R;

public class FragmentConfirmDialogBindingImpl extends FragmentConfirmDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left out of this map and
        // is cast to the card view below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ccMonitorDialogImageView, 1);
        sViewsWithIds.put(R.id.ccMonitorDialogProgressBar, 2);
        sViewsWithIds.put(R.id.ccMonitorDialogTitle, 3);
        sViewsWithIds.put(R.id.ccMonitorDialogSubTitle, 4);
        sViewsWithIds.put(R.id.ccMonitorDialogYesNoButtonLayout, 5);
        sViewsWithIds.put(R.id.lhsButton, 6);
        sViewsWithIds.put(R.id.rhsButton, 7);
        sViewsWithIds.put(R.id.ccMonitorDialogRetryGoBackLayout, 8);
        sViewsWithIds.put(R.id.goBackButton, 9);
        sViewsWithIds.put(R.id.retryButton, 10);
    }

    public FragmentConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[8], the
        // retry/go-back row, comes fourth and bindings[4], the subtitle, comes fifth. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.ccMonitorDialogCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 marks the binding dirty, so the following
                // requestRebind leads to executeBindings.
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
        // Returns true for any variableId and stores nothing, as the class keeps no variable
        // fields.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs
     * in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
