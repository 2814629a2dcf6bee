/*
 * Concrete binding for the booking feedback sheet that wires the submit button to the fragment
 * stored in mCallback and tracks pending work in a dirty-flag bitmask. Construction maps the
 * layout's views into an 18-slot array, hands them to the parent constructor, creates one click
 * listener and calls invalidateAll, which sets flag 0x2 and requests a rebind. When the runtime
 * later runs executeBindings, it reads and clears the flags under the instance lock and attaches
 * the listener to submitFeedback only if 0x2 was set. A click reaches _internalCallbackOnClick,
 * which reads mCallback at that moment and calls its submitFeedback method if it is non-null.
 */
package com.valdevio.bolt.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.generated.callback.OnClickListener;

public class FragmentBottomSheetBookingFeedbackBindingImpl extends FragmentBottomSheetBookingFeedbackBinding implements OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slot 0 (the root NestedScrollView) and slot 1
     * (submitFeedback) are not listed because mapBindings finds them through their binding tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_view, 2);
        sViewsWithIds.put(R.id.booking_details_layout, 3);
        sViewsWithIds.put(R.id.feedback_charging_station_name, 4);
        sViewsWithIds.put(R.id.feedback_booking_date_energy, 5);
        sViewsWithIds.put(R.id.feedback_sync_to_update_bill_info_text, 6);
        sViewsWithIds.put(R.id.qn_charging_experience, 7);
        sViewsWithIds.put(R.id.feedback_rating, 8);
        sViewsWithIds.put(R.id.feedback_type, 9);
        sViewsWithIds.put(R.id.divider_view, 10);
        sViewsWithIds.put(R.id.top_tags_list, 11);
        sViewsWithIds.put(R.id.button_view, 12);
        sViewsWithIds.put(R.id.add_review_cancel, 13);
        sViewsWithIds.put(R.id.success_msg_tv, 14);
        sViewsWithIds.put(R.id.close_btn, 15);
        sViewsWithIds.put(R.id.review_success_iv, 16);
        sViewsWithIds.put(R.id.success_msg_description_tv, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The only listener, created in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * 18 is the bindings array size, covering slots 0 through 17, and 17 is the highest slot in
     * sViewsWithIds.
     */
    public FragmentBottomSheetBookingFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetBookingFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the matching parent parameter, e.g. bindings[13] is
        // add_review_cancel and goes first as addReviewCancel; 0 means no observable fields are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.valdevio.bolt.android.utilities.SvgRatingBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tags on the root child and the button once mapping is done;
        // setRootTag then tags root with this binding so later bind calls can find it.
        this.mboundView0.setTag(null);
        this.submitFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Must come after mCallback2 is assigned, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any 0x1 callback bit; 0x2 is the bit
                // executeBindings tests before setting the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted, and the cast throws ClassCastException for a
        // value of another type; any other id returns false so the caller knows nothing was set.
        if (1 == variableId) {
            setCallback((com.valdevio.bolt.android.ui.fragments.BookingFeedbackFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x1, announces property 1 and asks for a rebind; the listener
     * is not rebuilt, since a click reads mCallback when it happens.
     */
    public void setCallback(@Nullable com.valdevio.bolt.android.ui.fragments.BookingFeedbackFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock, so a bit set by a concurrent setter after the
     * copy stays set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdevio.bolt.android.ui.fragments.BookingFeedbackFragment callback = mCallback;
        // Only the 0x2 bit from invalidateAll attaches the listener; flags of just 0x1, from a
        // callback change, skip this block and do no view work.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitFeedback.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackJavaLangObjectNull = false;
        com.valdevio.bolt.android.ui.fragments.BookingFeedbackFragment callback = mCallback;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.submitFeedback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
    flag mapping end*/
}
