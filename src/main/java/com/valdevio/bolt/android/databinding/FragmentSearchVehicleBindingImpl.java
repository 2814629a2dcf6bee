/*
 * Connects a fragment layout's views to a data-binding object that has no bound variables or
 * expressions. The static table gives each of 24 view ids a slot from 1 to 24. The public
 * constructor has mapBindings fill a 25-element array from the view tree, with slot 0 for the root
 * frame, and hands the cast slots to the superclass. The dirty flag is the only mutable state: the
 * constructor sets it through invalidateAll, executeBindings clears it, and hasPendingBindings
 * reads it, each inside a lock on this.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

public class FragmentSearchVehicleBindingImpl extends FragmentSearchVehicleBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve into the
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The numbers are array slots, not counts: each id claims one index of the bindings array,
        // 1 through 24, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_new_vehicle_appbar_layout, 1);
        sViewsWithIds.put(R.id.add_vehicle_toolbar, 2);
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.fetching_data_tv, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.vehicle_name_layout, 6);
        sViewsWithIds.put(R.id.search_vehicle_outline_box_phone, 7);
        sViewsWithIds.put(R.id.vehicle_search_edit_text, 8);
        sViewsWithIds.put(R.id.vehicle_type_layout, 9);
        sViewsWithIds.put(R.id.vehicle_type_title, 10);
        sViewsWithIds.put(R.id.vehicleTypeContainer, 11);
        sViewsWithIds.put(R.id.all_vehicles_rb, 12);
        sViewsWithIds.put(R.id.two_wheeler_rb, 13);
        sViewsWithIds.put(R.id.three_wheeler_rb, 14);
        sViewsWithIds.put(R.id.four_wheeler_rb, 15);
        sViewsWithIds.put(R.id.search_text_label, 16);
        sViewsWithIds.put(R.id.divider_4, 17);
        sViewsWithIds.put(R.id.popular_brands_view, 18);
        sViewsWithIds.put(R.id.popular_ev_brands_title, 19);
        sViewsWithIds.put(R.id.rv_popular_brands, 20);
        sViewsWithIds.put(R.id.divider_3, 21);
        sViewsWithIds.put(R.id.vehicle_brand_title, 22);
        sViewsWithIds.put(R.id.vehicle_data_sv, 23);
        sViewsWithIds.put(R.id.rv_vehicle_list, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * The 25 passed to mapBindings is the array length: 24 id slots plus slot 0 for the root, so a
     * new id needs both a new table entry and a larger length.
     */
    public FragmentSearchVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSearchVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which matches onFieldChange returning
        // false. Each cast must match the view type in the layout at that slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialToolbar) bindings[2]
            , (RadioButton) bindings[12]
            , (View) bindings[21]
            , (View) bindings[17]
            , (TextView) bindings[4]
            , (RadioButton) bindings[15]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[16]
            , (TextInputLayout) bindings[7]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[13]
            , (TextView) bindings[22]
            , (ScrollView) bindings[23]
            , (LinearLayout) bindings[6]
            , (EditText) bindings[8]
            , (FlexboxLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            );
        // Slot 0 holds the root frame; its tag is cleared, and setRootTag then attaches this
        // binding to the root view.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Narrows the flag to 1 and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes here consistent with reads in hasPendingBindings and the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from the time of construction until executeBindings has cleared the
        // flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
