/*
 * Concrete binding for fragment_sync_booking_data. A static table maps five view ids to slots 1 to
 * 5, and mapBindings fills a six-slot array with the ConstraintLayout root at slot 0. The private
 * constructor then hands slots 1 to 5 to the base class in that class's own parameter order. A
 * dirty-flag word is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which writes nothing to views.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class FragmentSyncBookingDataBindingImpl extends FragmentSyncBookingDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes cast in the private constructor; for example,
        // syncLogsProgressBar goes in slot 3 and is read back from bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.syncLogsBackButton, 1);
        sViewsWithIds.put(R.id.syncLogsProgressLottieView, 2);
        sViewsWithIds.put(R.id.syncLogsProgressBar, 3);
        sViewsWithIds.put(R.id.syncLogsProgressText, 4);
        sViewsWithIds.put(R.id.syncLogsInfoLinearLayout, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSyncBookingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus the five ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSyncBookingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x2, so
                // hasPendingBindings stays true until executeBindings clears it.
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
        // 1 is the id of the "callback" variable
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.SyncBookingDataFragment) variable);
        }
        else {
            // Unknown variable ids return false with no change of state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.SyncBookingDataFragment Callback) {
        // Stores the fragment only; no dirty bit is raised because executeBindings never reads it.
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
}
