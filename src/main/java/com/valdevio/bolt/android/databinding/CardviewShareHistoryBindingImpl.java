/*
 * Concrete binding for the share-history card. The public constructor lets mapBindings gather the
 * root and sixteen tagged views into an array, indexed as listed in sViewsWithIds. The private
 * constructor then passes each slot to the base field of matching type and marks the binding
 * dirty. mDirtyFlags, guarded by synchronized(this), links invalidateAll, hasPendingBindings and
 * executeBindings. executeBindings only resets it, because the ShareChargerDetail variable drives
 * no view value here.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.data.ShareChargerDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardviewShareHistoryBindingImpl extends CardviewShareHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 follow the order of the puts, and slot 0 is reserved for the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charger_name_title, 1);
        sViewsWithIds.put(R.id.availability, 2);
        sViewsWithIds.put(R.id.charger_name_desc, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.details_card, 6);
        sViewsWithIds.put(R.id.booking_id_desc, 7);
        sViewsWithIds.put(R.id.date_desc, 8);
        sViewsWithIds.put(R.id.time_desc, 9);
        sViewsWithIds.put(R.id.Booking_id_title, 10);
        sViewsWithIds.put(R.id.timing_title, 11);
        sViewsWithIds.put(R.id.date_title, 12);
        sViewsWithIds.put(R.id.divide1, 13);
        sViewsWithIds.put(R.id.divide2, 14);
        sViewsWithIds.put(R.id.lLayoutBeginAdv, 15);
        sViewsWithIds.put(R.id.btnAdvanced, 16);
    }
    @NonNull
    private final MaterialCardView rootView;
    private long mDirtyFlags = -1L;

    public CardviewShareHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardviewShareHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot feeds the base parameter at its position. For example, Booking_id_title was
        // put at 10, so bindings[10] becomes BookingIdTitle, and btnAdvanced at 16 becomes the
        // AppCompatButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (AppCompatButton) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (MaterialCardView) bindings[6]
            , (View) bindings[13]
            , (View) bindings[14]
            , (CircleImageView) bindings[4]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            );
        // The root is itself a MaterialCardView, separate from detailsCard in slot 6.
        this.rootView = (MaterialCardView) bindings[0];
        // Removes the inflation tag from the root before setRootTag links the root to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero marker so hasPendingBindings returns true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the callback and is cast to ShareChargerDetail; a value of another type
        // throws ClassCastException, and other ids return false.
        if (1 == variableId) {
            setCallback((ShareChargerDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable ShareChargerDetail Callback) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since 0 local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
