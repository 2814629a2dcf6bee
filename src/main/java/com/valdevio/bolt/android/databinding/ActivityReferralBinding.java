/*
 * Binds the referral layout, whose root FrameLayout is also its only bound view, containerMain.
 * inflate inflates R.layout.activity_referral unattached, adds it to a parent on request and hands
 * it to bind. bind needs no id lookup and fails only on a null root or one that is not a
 * FrameLayout.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdevio.bolt.android.R;

public final class ActivityReferralBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerMain;

    private ActivityReferralBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerMain) {
        this.rootView = rootView;
        this.containerMain = containerMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent;
        // attaching to a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReferralBinding bind(@NonNull View rootView) {
        // Explicit null check with message "rootView", despite the @NonNull marking.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as containerMain; a root of another type throws ClassCastException
        // here.
        FrameLayout containerMain = (FrameLayout) rootView;

        return new ActivityReferralBinding((FrameLayout) rootView, containerMain);
    }
}
