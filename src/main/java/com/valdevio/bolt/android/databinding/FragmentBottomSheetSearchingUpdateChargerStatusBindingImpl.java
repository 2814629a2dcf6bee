/*
 * Implements the bottom-sheet binding for a layout whose binding pass sets nothing on the views.
 * The static id table tells mapBindings which array slot each view goes into, and the private
 * constructor casts those slots into the parent's fields. invalidateAll, requestRebind and
 * executeBindings form the rebind cycle, and here that cycle only sets and clears mDirtyFlags,
 * which hasPendingBindings reads under the same lock.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingUpdateChargerStatusFragment;

public class FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl extends FragmentBottomSheetSearchingUpdateChargerStatusBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L with all bits set, so hasPendingBindings reports true before the first
     * executeBindings; later reads and writes all happen inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array; slot 0 is reserved for the root,
        // which is why the indices start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchingBookChargerSearchLayout, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.bottom_sheet_update_Status_searching_image_view, 3);
        sViewsWithIds.put(R.id.bottom_sheet_update_Status_searching_text_view, 4);
        sViewsWithIds.put(R.id.bottom_sheet_update_Status_searching_timeout_text_view, 5);
        sViewsWithIds.put(R.id.bottom_sheet_update_Status_searching_instruction_info_text_view, 6);
        sViewsWithIds.put(R.id.searchingBookChargerPayLayout, 7);
        sViewsWithIds.put(R.id.payDueAmountTitle, 8);
        sViewsWithIds.put(R.id.payDueAmountButton, 9);
        sViewsWithIds.put(R.id.searchingBookChargerPaymentSuccessLayout, 10);
        sViewsWithIds.put(R.id.searchingBookChargerLottieView, 11);
    }

    public FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the 11 ids registered above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the table. For example, slot 3 holds the view registered as
        // bottom_sheet_update_Status_searching_image_view, so it becomes
        // bottomSheetUpdateStatusSearchingImageView, and slot 0 becomes
        // searchingBookChargerRootLayout; the 0 field count matches onFieldChange observing
        // nothing.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (com.google.android.material.button.MaterialButton) bindings[9], (com.google.android.material.textview.MaterialTextView) bindings[8], (com.airbnb.lottie.LottieAnimationView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.google.android.material.imageview.ShapeableImageView) bindings[2]);
        // Clears the tag on the root layout so it carries no leftover value after mapping.
        this.searchingBookChargerRootLayout.setTag((Object)null);
        // Records this binding on the root view, then marks everything dirty so the first pass is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any existing flags with the nonzero value 2, so hasPendingBindings stays
            // true until executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    /**
     * Only variable id 1 is accepted and forwarded to setCallback; any other id returns false,
     * telling the caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((BottomSheetSearchingUpdateChargerStatusFragment)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable BottomSheetSearchingUpdateChargerStatusFragment Callback) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested, and
        // executeBindings applies nothing to the views in any case.
        this.mCallback = Callback;
    }

    /**
     * Always returns false because the binding registers no observable fields, so no field change
     * can trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view values are set here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
