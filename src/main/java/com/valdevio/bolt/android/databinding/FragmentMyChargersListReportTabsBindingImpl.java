/*
 * Binds the my-chargers report tabs layout. The constructor maps the root ConstraintLayout, one
 * clickable text view and four views found by id (app bar, toolbar, tab layout, view pager) into
 * the base class fields, then marks everything dirty. The next rebind pass runs executeBindings,
 * which attaches a single shared click listener to the text view. A click comes back through
 * _internalCallbackOnClick, which reads the callback fragment at that moment, so setCallback only
 * has to store the fragment. mDirtyFlags is read and written only inside synchronized(this)
 * blocks.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class FragmentMyChargersListReportTabsBindingImpl extends FragmentMyChargersListReportTabsBinding implements com.valdevio.bolt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root. Slot 1 has no
        // id entry here; it is the text view whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.my_chargers_toolbar, 3);
        sViewsWithIds.put(R.id.my_chargers_tab_layout, 4);
        sViewsWithIds.put(R.id.myChargersViewPager, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMyChargersListReportTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots, indices 0 through 5, one per bound view, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyChargersListReportTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myChargersListAddNewChargerTextView.setTag(null);
        setRootTag(root);
        // Created once with source id 1, which comes back as sourceId in _internalCallbackOnClick;
        // executeBindings reuses this one instance.
        mCallback1 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit. Only the 0x2 bit makes executeBindings
                // attach the click listener.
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
        // Variable id 1 is the callback. Any other id is rejected by returning false, and no state
        // changes.
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.host.mychargers.MyChargersListReportTabsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.host.mychargers.MyChargersListReportTabsFragment mCallback) {
        this.mCallback = mCallback;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings acts only on 0x2. The change therefore just
            // schedules a rebind, and the new fragment is picked up at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdevio.bolt.android.host.mychargers.MyChargersListReportTabsFragment mCallback = this.mCallback;

        if ((dirtyFlags & 0x2L) != 0) {

            this.myChargersListAddNewChargerTextView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean mCallbackJavaLangObjectNull = false;
        com.valdevio.bolt.android.host.mychargers.MyChargersListReportTabsFragment mCallback = this.mCallback;


        // With no callback set, a click is ignored instead of throwing.
        mCallbackJavaLangObjectNull = (mCallback) != (null);
        if (mCallbackJavaLangObjectNull) {



            mCallback.scanAddCharger();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCallback
        flag 1 (0x2L): null
    flag mapping end*/
}
