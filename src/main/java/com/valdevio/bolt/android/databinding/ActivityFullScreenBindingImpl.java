/*
 * Concrete binding for the full-screen layout. The static block maps five view ids to slots 1 to
 * 5, mapBindings fills a six-slot array from the root view with the root ConstraintLayout in slot
 * 0, and the private constructor hands the typed slots to the abstract parent. mDirtyFlags records
 * pending work under this object's monitor: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. The single variable, callback, arrives through setVariable or
 * setCallback and is kept in the parent's mCallback.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.activities.FullScreenImageActivity;

@SuppressWarnings("unused")
public class ActivityFullScreenBindingImpl extends ActivityFullScreenBinding {

    /**
     * No included layouts are described, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot in the bindings array where that view lands; slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_app_bar, 1);
        sViewsWithIds.put(R.id.charger_photos_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.vpImage, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1L sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root in slot 0 plus the five id'd views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the static map; for example, charger_photos_toolbar was put at 2, so
        // bindings[2] is cast to MaterialToolbar, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[2], (AppBarLayout) bindings[1],
                (TabLayout) bindings[5], (TextView) bindings[3], (ViewPager2) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // requestRebind is called outside the lock so the scheduled pass can take the monitor
        // itself in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any id this layout does not define, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        // 1 is the generated id of the "callback" variable
        if (1 == variableId) {
            // A null value passes the cast, while any other type throws ClassCastException.
            setCallback((FullScreenImageActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable FullScreenImageActivity Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks zero local fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

}
