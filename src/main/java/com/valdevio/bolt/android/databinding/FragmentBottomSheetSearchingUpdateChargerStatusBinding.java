/*
 * Holds typed references to the views of the fragment_bottom_sheet_searching_update_charger_status
 * layout, together with a bindable BottomSheetSearchingUpdateChargerStatusFragment callback.
 * Callers get an instance from the static inflate or bind methods. All of them pass this layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass in
 * FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl fills the view fields through the
 * protected constructor. The views are fixed once constructed, and the callback is the only
 * mutable state: setCallback writes it and getCallback reads it back.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingUpdateChargerStatusFragment;

/**
 * Abstract so that setCallback is left to the subclass; the view fields are public final, so the
 * views bound at construction can never be swapped, only their content changed.
 */
public abstract class FragmentBottomSheetSearchingUpdateChargerStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomSheetUpdateStatusSearchingImageView;

    @NonNull
    public final TextView bottomSheetUpdateStatusSearchingInstructionInfoTextView;

    @NonNull
    public final TextView bottomSheetUpdateStatusSearchingTextView;

    @NonNull
    public final TextView bottomSheetUpdateStatusSearchingTimeoutTextView;

    @NonNull
    public final MaterialButton payDueAmountButton;

    @NonNull
    public final MaterialTextView payDueAmountTitle;

    @NonNull
    public final LottieAnimationView searchingBookChargerLottieView;

    /**
     * The four ConstraintLayouts split the sheet into root, searching, pay and payment-success
     * containers; nothing in this class switches between them, so their visibility is up to
     * whoever holds the binding.
     */
    @NonNull
    public final ConstraintLayout searchingBookChargerPayLayout;

    @NonNull
    public final ConstraintLayout searchingBookChargerPaymentSuccessLayout;

    @NonNull
    public final ConstraintLayout searchingBookChargerRootLayout;

    @NonNull
    public final ConstraintLayout searchingBookChargerSearchLayout;

    /**
     * A ShapeableImageView that happens to be named view; it is a plain field like the others.
     */
    @NonNull
    public final ShapeableImageView view;

    /**
     * Stays null until setCallback is called, so getCallback may return null.
     */
    @Bindable
    protected BottomSheetSearchingUpdateChargerStatusFragment mCallback;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the layout tracks, and the
     * Impl passes 0 because it observes none; each view argument is stored unchanged.
     */
    protected FragmentBottomSheetSearchingUpdateChargerStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView bottomSheetUpdateStatusSearchingImageView,
            TextView bottomSheetUpdateStatusSearchingInstructionInfoTextView,
            TextView bottomSheetUpdateStatusSearchingTextView,
            TextView bottomSheetUpdateStatusSearchingTimeoutTextView, MaterialButton payDueAmountButton,
            MaterialTextView payDueAmountTitle, LottieAnimationView searchingBookChargerLottieView,
            ConstraintLayout searchingBookChargerPayLayout,
            ConstraintLayout searchingBookChargerPaymentSuccessLayout,
            ConstraintLayout searchingBookChargerRootLayout, ConstraintLayout searchingBookChargerSearchLayout,
            ShapeableImageView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetUpdateStatusSearchingImageView = bottomSheetUpdateStatusSearchingImageView;
        this.bottomSheetUpdateStatusSearchingInstructionInfoTextView = bottomSheetUpdateStatusSearchingInstructionInfoTextView;
        this.bottomSheetUpdateStatusSearchingTextView = bottomSheetUpdateStatusSearchingTextView;
        this.bottomSheetUpdateStatusSearchingTimeoutTextView = bottomSheetUpdateStatusSearchingTimeoutTextView;
        this.payDueAmountButton = payDueAmountButton;
        this.payDueAmountTitle = payDueAmountTitle;
        this.searchingBookChargerLottieView = searchingBookChargerLottieView;
        this.searchingBookChargerPayLayout = searchingBookChargerPayLayout;
        this.searchingBookChargerPaymentSuccessLayout = searchingBookChargerPaymentSuccessLayout;
        this.searchingBookChargerRootLayout = searchingBookChargerRootLayout;
        this.searchingBookChargerSearchLayout = searchingBookChargerSearchLayout;
        this.view = view;
    }

    /**
     * In FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl this only assigns mCallback
     * and does not request a rebind.
     */
    public abstract void setCallback(@Nullable BottomSheetSearchingUpdateChargerStatusFragment callback);

    @Nullable
    public BottomSheetSearchingUpdateChargerStatusFragment getCallback() {
        return mCallback;
    }

    /**
     * Fills in DataBindingUtil's default component so callers need not pass one; root also
     * supplies layout parameters for the inflated root view even when attachToRoot is false.
     */
    @NonNull
    public static FragmentBottomSheetSearchingUpdateChargerStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload kept for callers that supply their own binding component object.
     */
    @NonNull
    @Deprecated
    public static FragmentBottomSheetSearchingUpdateChargerStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding created
        // for it, typed by the explicit generic argument.
        return ViewDataBinding.<FragmentBottomSheetSearchingUpdateChargerStatusBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_searching_update_charger_status, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBottomSheetSearchingUpdateChargerStatusBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes have no parent to turn
        // them into layout parameters until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBottomSheetSearchingUpdateChargerStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBottomSheetSearchingUpdateChargerStatusBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_searching_update_charger_status, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentBottomSheetSearchingUpdateChargerStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomSheetSearchingUpdateChargerStatusBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding is created, and the result is cast to this type.
        return (FragmentBottomSheetSearchingUpdateChargerStatusBinding)bind(component, view, R.layout.fragment_bottom_sheet_searching_update_charger_status);
    }
}
