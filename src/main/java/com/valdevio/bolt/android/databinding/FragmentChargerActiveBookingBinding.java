/*
 * Holds typed references to the fragment_charger_active_booking layout's views: text views and
 * their descriptions, images, a card, two guidelines, a circular progress view and two buttons. It
 * also holds a bindable ChargerActiveBookingFragment callback. Instances come from the static
 * inflate and bind methods, which route through ViewDataBinding with this layout's id, and a
 * subclass supplies setCallback. The view fields are final and set once in the constructor, and
 * the callback is the only mutable state.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.ChargerActiveBookingFragment;

/**
 * Abstract so that only setCallback is left to a subclass.
 */
public abstract class FragmentChargerActiveBookingBinding extends ViewDataBinding {
    /**
     * A circular progress view from the CircleProgressView library; the binding sets no value on
     * it, so whoever holds the binding drives it.
     */
    @NonNull
    public final CircleProgressView boltControlCircleProgressView;

    @NonNull
    public final TextView bookingTimeText;

    @NonNull
    public final TextView bookingTimeTextDesc;

    @NonNull
    public final ImageView chargingImg;

    @NonNull
    public final TextView chargingImgTitle;

    @NonNull
    public final TextView consumedUnit;

    @NonNull
    public final TextView consumedUnitDesc;

    @NonNull
    public final MaterialCardView detailsCard;

    @NonNull
    public final ImageView home;

    @NonNull
    public final ImageView imageView;

    /**
     * Guidelines are invisible ConstraintLayout anchors that position other views; they are held
     * here only as references and draw nothing.
     */
    @NonNull
    public final Guideline lineHorizontal;

    @NonNull
    public final Guideline lineVertical;

    /**
     * The binding attaches no click listener to pauseCharging or stopCharging.
     */
    @NonNull
    public final MaterialButton pauseCharging;

    @NonNull
    public final ImageView progressTv;

    @NonNull
    public final TextView remaingTimeText;

    @NonNull
    public final TextView remaingTimeTextDesc;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final MaterialButton stopCharging;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalCostText;

    @NonNull
    public final TextView totalCostTextDesc;

    /**
     * Null until setCallback runs, so getCallback may return null.
     */
    @Bindable
    protected ChargerActiveBookingFragment mCallback;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields a
     * subclass tracks; the views are stored exactly as passed.
     */
    protected FragmentChargerActiveBookingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CircleProgressView boltControlCircleProgressView,
            TextView bookingTimeText, TextView bookingTimeTextDesc, ImageView chargingImg,
            TextView chargingImgTitle, TextView consumedUnit, TextView consumedUnitDesc,
            MaterialCardView detailsCard, ImageView home, ImageView imageView,
            Guideline lineHorizontal, Guideline lineVertical, MaterialButton pauseCharging,
            ImageView progressTv, TextView remaingTimeText, TextView remaingTimeTextDesc,
            ImageView rightArrow, MaterialButton stopCharging, TextView title, TextView totalCostText,
            TextView totalCostTextDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boltControlCircleProgressView = boltControlCircleProgressView;
        this.bookingTimeText = bookingTimeText;
        this.bookingTimeTextDesc = bookingTimeTextDesc;
        this.chargingImg = chargingImg;
        this.chargingImgTitle = chargingImgTitle;
        this.consumedUnit = consumedUnit;
        this.consumedUnitDesc = consumedUnitDesc;
        this.detailsCard = detailsCard;
        this.home = home;
        this.imageView = imageView;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.pauseCharging = pauseCharging;
        this.progressTv = progressTv;
        this.remaingTimeText = remaingTimeText;
        this.remaingTimeTextDesc = remaingTimeTextDesc;
        this.rightArrow = rightArrow;
        this.stopCharging = stopCharging;
        this.title = title;
        this.totalCostText = totalCostText;
        this.totalCostTextDesc = totalCostTextDesc;
    }

    /**
     * Each subclass decides whether assigning the callback also triggers a rebind.
     */
    public abstract void setCallback(@Nullable ChargerActiveBookingFragment callback);

    @Nullable
    public ChargerActiveBookingFragment getCallback() {
        return mCallback;
    }

    @NonNull
    public static FragmentChargerActiveBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; when attachToRoot is true, the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChargerActiveBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload for callers with an explicit component; inflateInternal inflates
        // fragment_charger_active_booking and returns its binding.
        return ViewDataBinding.<FragmentChargerActiveBookingBinding>inflateInternal(inflater, R.layout.fragment_charger_active_booking, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChargerActiveBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChargerActiveBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentChargerActiveBookingBinding>inflateInternal(inflater, R.layout.fragment_charger_active_booking, null, false, component);
    }

    public static FragmentChargerActiveBookingBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChargerActiveBookingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding to create, and the result is cast to this type.
        return (FragmentChargerActiveBookingBinding)bind(component, view, R.layout.fragment_charger_active_booking);
    }
}
