/*
 * Binds the charger KYC fragment layout through Android data binding. A static table gives each
 * view with an id a slot in the array that mapBindings fills, and the private constructor passes
 * those slots, cast to their view types, to the generated superclass. The one variable, a
 * ChargerKycFragment callback, is set through setVariable or setCallback, and a dirty-flag mask
 * records what executeBindings must redo. The first binding pass gives kycCancel a click listener.
 * Each click reads the current callback and calls its cancel method, so the callback can be
 * replaced later without another binding pass.
 */
package com.valdevio.bolt.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevio.bolt.android.R;

/**
 * Also acts as the target of mCallback16, so clicks on kycCancel come back into
 * _internalCallbackOnClick with the source id given when the listener was built.
 */
public class FragmentChargerKycBindingImpl extends FragmentChargerKycBinding implements com.valdevio.bolt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no include layouts.
        sIncludes = null;
        // Maps each view id to its index in the 36-slot bindings array. Slot 0 (the root) and slot
        // 1 (kycCancel) are not listed here; the constructor reads both directly and clears their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charger_kyc_app_bar, 2);
        sViewsWithIds.put(R.id.charger_kyc_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.load_kyc_progress_bar, 5);
        sViewsWithIds.put(R.id.kyc_title_tv, 6);
        sViewsWithIds.put(R.id.kyc_charger_id_tv, 7);
        sViewsWithIds.put(R.id.kyc_status_tv, 8);
        sViewsWithIds.put(R.id.kyc_instructions, 9);
        sViewsWithIds.put(R.id.layout_uploaded_images, 10);
        sViewsWithIds.put(R.id.kyc_image_list, 11);
        sViewsWithIds.put(R.id.submit_kyc_cl, 12);
        sViewsWithIds.put(R.id.grid_top_layout, 13);
        sViewsWithIds.put(R.id.kyc_front_img, 14);
        sViewsWithIds.put(R.id.add_kyc_front_layout, 15);
        sViewsWithIds.put(R.id.add_kyc_front, 16);
        sViewsWithIds.put(R.id.kyc_front_imageView, 17);
        sViewsWithIds.put(R.id.kyc_front_image_bg, 18);
        sViewsWithIds.put(R.id.kyc_side_img, 19);
        sViewsWithIds.put(R.id.add_kyc_side, 20);
        sViewsWithIds.put(R.id.kyc_side_imageView, 21);
        sViewsWithIds.put(R.id.kyc_side_image_bg, 22);
        sViewsWithIds.put(R.id.grid_bottom_layout, 23);
        sViewsWithIds.put(R.id.kyc_parking_img, 24);
        sViewsWithIds.put(R.id.add_kyc_parking, 25);
        sViewsWithIds.put(R.id.kyc_parking_imageView, 26);
        sViewsWithIds.put(R.id.kyc_parking_image_bg, 27);
        sViewsWithIds.put(R.id.kyc_shop_img, 28);
        sViewsWithIds.put(R.id.add_kyc_shop, 29);
        sViewsWithIds.put(R.id.kyc_shop_imageView, 30);
        sViewsWithIds.put(R.id.kyc_shop_image_bg, 31);
        sViewsWithIds.put(R.id.add_more_faded, 32);
        sViewsWithIds.put(R.id.layout_example_images, 33);
        sViewsWithIds.put(R.id.button_view, 34);
        sViewsWithIds.put(R.id.kyc_submit, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click listener this binding creates; its source id of 1 travels with each click
     * routed back to this class.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentChargerKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 36-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentChargerKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange tracking
        // none. The casts must follow the superclass constructor's parameter order, and a view of
        // another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.kycCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback16 = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 1);
        // Sets the listener flag so that the first binding pass attaches mCallback16; without it,
        // kycCancel would never get its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of OR-ing it in, so a pending callback bit (0x1) is
                // dropped. That costs nothing, because executeBindings acts only on 0x2.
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
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.ChargerKycFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.ChargerKycFragment Callback) {
        // Clicks read this field each time, so the new callback takes effect at once, before any
        // rebinding runs.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask while holding the lock, so flags set while this pass runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdevio.bolt.android.ui.fragments.ChargerKycFragment callback = mCallback;
        // After construction the mask is 0x2, or 0x3 if setCallback has also run; either way the
        // listener is attached. A later setCallback alone leaves 0x1, which changes nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.kycCancel.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valdevio.bolt.android.ui.fragments.ChargerKycFragment callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.cancel();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
