/*
 * Concrete binding for the bookings tab layout: mapBindings collects the root and four id'd views
 * into slots, which the constructor casts and passes to the parent. Dirty flags follow the
 * ViewDataBinding rebind cycle, but executeBindings has no expressions to evaluate and only clears
 * them.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class FragmentUsersBookingsTabLayoutBindingImpl extends FragmentUsersBookingsTabLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the array mapBindings builds; slot 0 holds the root, which is
        // why the constructor asks for 5 slots.
        sViewsWithIds.put(R.id.topAppBar, 1);
        sViewsWithIds.put(R.id.my_bookings_toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentUsersBookingsTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUsersBookingsTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: 2 toolbar, 3 tab layout, 1 app bar,
        // 4 view pager; a wrong index throws ClassCastException at these casts.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapping, then setRootTag stores this binding on
        // the root so it can later be found from the view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until requestRebind leads to
                // executeBindings, which resets the flags to 0.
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
            // A non-null object of another type throws ClassCastException here; null passes the
            // cast and clears the callback.
            setCallback((com.valdevio.bolt.android.user.bookings.UsersBookingsTabLayoutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.valdevio.bolt.android.user.bookings.UsersBookingsTabLayoutFragment Callback) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing.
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
