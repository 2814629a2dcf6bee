/*
 * Concrete binding for fragment_refer_earn, holding views but no variables or expressions. A
 * static table maps each view id to a slot in the array that mapBindings fills: slot 0 is the
 * FrameLayout root, and slots 1 to 26 go to the superclass constructor in its parameter order.
 * invalidateAll marks work and requests a rebind, and executeBindings, which runs later, only
 * clears the flags because there is nothing to write into the views.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

public class FragmentReferEarnBindingImpl extends FragmentReferEarnBinding {

    /**
     * Left null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array; the indices run
        // from 1 to 26 without gaps, and the array size of 27 passed to mapBindings leaves slot 0
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refer_Earn_heading_appbar_layout, 1);
        sViewsWithIds.put(R.id.refer_earn_toolbar, 2);
        sViewsWithIds.put(R.id.progressBarReferral, 3);
        sViewsWithIds.put(R.id.referTv, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.total_earnings_layout, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.total_referral_earning_count, 8);
        sViewsWithIds.put(R.id.how_it_works, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.referral_earn_step_1, 11);
        sViewsWithIds.put(R.id.divider_1, 12);
        sViewsWithIds.put(R.id.frameLayout2, 13);
        sViewsWithIds.put(R.id.referral_earn_step_2, 14);
        sViewsWithIds.put(R.id.divider_2, 15);
        sViewsWithIds.put(R.id.frameLayout3, 16);
        sViewsWithIds.put(R.id.referral_earn_step_3, 17);
        sViewsWithIds.put(R.id.referral_code_title, 18);
        sViewsWithIds.put(R.id.refer_code_layout, 19);
        sViewsWithIds.put(R.id.referral_code_tv, 20);
        sViewsWithIds.put(R.id.tap_to_copy, 21);
        sViewsWithIds.put(R.id.or_share_via, 22);
        sViewsWithIds.put(R.id.share_layout, 23);
        sViewsWithIds.put(R.id.share_via_whatsapp, 24);
        sViewsWithIds.put(R.id.share_via_mail, 25);
        sViewsWithIds.put(R.id.share_via_other, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReferEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentReferEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters: for example, bindings[12],
        // divider_1, comes first because divider1 is the first parameter. The 0 is the local field
        // count, which fits onFieldChange having nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root view after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // This runs after the field initializer at the bottom of the class, so mDirtyFlags changes
        // from all bits set to 0x1 before the first rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, so setting them here and
        // clearing them in executeBindings cannot interleave.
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
        // No variable ids exist for this layout; every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the object reports pending bindings from construction until
     * the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
