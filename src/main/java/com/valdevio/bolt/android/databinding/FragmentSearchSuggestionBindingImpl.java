/*
 * Implements the search-suggestion binding: the constructor maps the layout's views into an array
 * slot per id and hands them to the superclass. The callback variable is only stored. Dirty-flag
 * bookkeeping is kept under a lock, and executeBindings has no expressions to evaluate, so it only
 * clears that state.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentSearchSuggestionBindingImpl extends FragmentSearchSuggestionBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which is why the count passed to mapBindings is 7, for slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.outline_box_searching_charging_station, 3);
        sViewsWithIds.put(R.id.searching_charging_station, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.vertical_list_view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and places each view whose id appears in
        // sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices follow the layout order, not the parameter order: for example topBar
        // comes from slot 1 but is the fifth view argument. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag stops it from being read as a binding-layout marker later on.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pending pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps writes to mDirtyFlags consistent with the reads in
                // hasPendingBindings and executeBindings on other threads.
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
        // True only between invalidateAll and the next executeBindings, since only those two
        // methods write the flags after construction.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 1 is accepted and routed to setCallback; any other id leaves state
        // unchanged and returns false.
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.SearchFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.SearchFragment Callback) {
        // Stores the reference only. Nothing is marked dirty and no rebind is requested, so
        // setting the callback causes no view update.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
