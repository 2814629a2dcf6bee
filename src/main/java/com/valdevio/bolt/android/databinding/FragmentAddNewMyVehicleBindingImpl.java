/*
 * Builds the vehicle-form binding by collecting the layout's views into a 33-slot array and
 * passing each slot to the parent constructor. A static table pairs each view id with its slot,
 * and slot 0 holds the root FrameLayout. The layout declares no binding variables and observes no
 * fields, so the rebind cycle tracks only a dirty flag: construction calls invalidateAll,
 * requestRebind schedules executeBindings, and executeBindings just clears the flag. Every read
 * and write of mDirtyFlags is synchronized on the instance.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentAddNewMyVehicleBindingImpl extends FragmentAddNewMyVehicleBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; for example R.id.toolbar_title maps to
        // 3, so bindings[3] becomes toolbarTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_new_vehicle_appbar_layout, 1);
        sViewsWithIds.put(R.id.add_vehicle_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.delete_vehicle_btn, 4);
        sViewsWithIds.put(R.id.delete_vehicle_progress_bar, 5);
        sViewsWithIds.put(R.id.vehicle_details_title, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.vehicle_name_layout, 8);
        sViewsWithIds.put(R.id.referral_outline_box_phone, 9);
        sViewsWithIds.put(R.id.vehicle_name_edit_text, 10);
        sViewsWithIds.put(R.id.other_vehicle_name_layout, 11);
        sViewsWithIds.put(R.id.other_vehicle_title, 12);
        sViewsWithIds.put(R.id.other_vehicle_name, 13);
        sViewsWithIds.put(R.id.registration_title, 14);
        sViewsWithIds.put(R.id.registration_num_layout, 15);
        sViewsWithIds.put(R.id.reg_number_et, 16);
        sViewsWithIds.put(R.id.nick_name_title, 17);
        sViewsWithIds.put(R.id.nickname_layout, 18);
        sViewsWithIds.put(R.id.nick_name_et, 19);
        sViewsWithIds.put(R.id.nick_name_description, 20);
        sViewsWithIds.put(R.id.additional_details_title, 21);
        sViewsWithIds.put(R.id.vehicle_item, 22);
        sViewsWithIds.put(R.id.materialCardView, 23);
        sViewsWithIds.put(R.id.vehicle_img, 24);
        sViewsWithIds.put(R.id.vehicle_name, 25);
        sViewsWithIds.put(R.id.batter_capacity_title, 26);
        sViewsWithIds.put(R.id.batter_capacity_value, 27);
        sViewsWithIds.put(R.id.usage_capacity_title, 28);
        sViewsWithIds.put(R.id.usage_capacity_value, 29);
        sViewsWithIds.put(R.id.charger_power_rating_title, 30);
        sViewsWithIds.put(R.id.charger_power_rating_value, 31);
        sViewsWithIds.put(R.id.add_vehicle_button, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    /**
     * mapBindings walks root and fills an array of 33 entries, one root slot plus 32 mapped ids;
     * the size must stay one above the highest slot in the table, or slot 32 would fall outside
     * the array.
     */
    public FragmentAddNewMyVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentAddNewMyVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed; the casts follow the parent
        // constructor's argument order, not slot order, so the second argument is bindings[32],
        // the add-vehicle button.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears any tag on the root FrameLayout before setRootTag stores this binding on root,
        // where it can later be looked up from the view.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
