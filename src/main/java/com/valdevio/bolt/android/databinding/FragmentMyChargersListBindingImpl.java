/*
 * Binds the my-chargers list layout and wires its add-new-charger button to the fragment set as
 * callback. The constructor maps 14 slots, creates one click listener with source id 1, and calls
 * invalidateAll, which sets flag 0x2. executeBindings attaches that listener to the button only
 * when 0x2 is set. setCallback stores the fragment and sets flag 0x1. A click reads whichever
 * fragment is stored at that moment and calls scanAddCharger on it, so swapping callbacks needs no
 * new listener.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public class FragmentMyChargersListBindingImpl extends FragmentMyChargersListBinding implements com.valdevio.bolt.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;
    /**
     * One listener for the binding's whole lifetime; it forwards clicks, tagged with source id 1,
     * to _internalCallbackOnClick on this object.
     */
    @NonNull
    private final View.OnClickListener mAddNewChargerClickListener;

    /**
     * Bit 0x1 marks a changed callback and bit 0x2 a full invalidation. The initial all-ones value
     * keeps hasPendingBindings true until invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 1, the add-new-charger button, has no entry in this table yet is still read from
        // bindings[1]; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_charger_layout, 2);
        sViewsWithIds.put(R.id.search_sv_outline_box_phone, 3);
        sViewsWithIds.put(R.id.search_sv, 4);
        sViewsWithIds.put(R.id.my_chargers_list_count_text_view, 5);
        sViewsWithIds.put(R.id.my_chargers_list_constraint_layout, 6);
        sViewsWithIds.put(R.id.my_chargers_list_fetching_text_view, 7);
        sViewsWithIds.put(R.id.my_chargers_list_fetching_progress_bar, 8);
        sViewsWithIds.put(R.id.subscription_plan_img, 9);
        sViewsWithIds.put(R.id.my_chargers_list_recycler_view, 10);
        sViewsWithIds.put(R.id.my_chargers_list_no_chargers_found_constraint_layout, 11);
        sViewsWithIds.put(R.id.my_charges_list_no_chargers_found_image_view, 12);
        sViewsWithIds.put(R.id.my_chargers_list_no_chargers_text_view, 13);
    }

    public FragmentMyChargersListBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        // 14 is one more than the highest slot used, 13.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMyChargersListBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.ProgressBar) bindings[8],
                (android.widget.TextView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (android.widget.TextView) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (android.widget.ImageView) bindings[12],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.EditText) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[3],
                (android.widget.ImageView) bindings[9]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the button's tag as well as the root's; the button is the only child view this
        // binding later changes.
        this.myChargersListAddNewChargerButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the field is set by the time the scheduled
        // executeBindings attaches it.
        mAddNewChargerClickListener = new com.valdevio.bolt.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, which is the bit executeBindings checks before attaching the click
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the callback variable, the same id setCallback reports through
     * notifyPropertyChanged. Any other id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.host.mychargers.MyChargersListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: after the first pass the flags are 0. Calling this sets them to 0x1, so the next
     * executeBindings skips setOnClickListener. The existing listener still reaches the new
     * fragment, because the click handler reads mCallback when it fires.
     */
    public void setCallback(@Nullable com.valdevio.bolt.android.host.mychargers.MyChargersListFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With a local field count of 0 nothing is observed, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a bit set by setCallback or
        // invalidateAll after this point stays for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdevio.bolt.android.host.mychargers.MyChargersListFragment callback = mCallback;
        // Only a full invalidation attaches the listener: once after construction and again after
        // any later invalidateAll. Each time it sets the same listener object again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.myChargersListAddNewChargerButton.setOnClickListener(mAddNewChargerClickListener);
        }
    }

    /**
     * sourceId is not consulted, since this binding creates a single listener with id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.valdevio.bolt.android.host.mychargers.MyChargersListFragment callback = mCallback;



        // When no fragment is set, the click is ignored instead of failing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.scanAddCharger();
        }
    }
}
