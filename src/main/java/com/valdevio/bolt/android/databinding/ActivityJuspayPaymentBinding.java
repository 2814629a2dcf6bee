/*
 * Binds a payment layout holding a progress bar, a toolbar and an app bar under a root
 * ConstraintLayout. inflate inflates the layout unattached, optionally adds it to a parent, and
 * hands the root to bind. bind looks up the three views by id in order inside a labeled block. If
 * all are found, it returns an immutable holder of them and the root. The first null lookup leaves
 * the block with id still set to the missing view's id, and bind reports it through a
 * NullPointerException.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

public final class ActivityJuspayPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar paymentProgressBar;
    @NonNull
    public final MaterialToolbar paymentToolbar;
    @NonNull
    public final AppBarLayout topAppBarPayment;

    private ActivityJuspayPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContentLoadingProgressBar paymentProgressBar, @NonNull MaterialToolbar paymentToolbar,
            @NonNull AppBarLayout topAppBarPayment) {
        this.rootView = rootView;
        this.paymentProgressBar = paymentProgressBar;
        this.paymentToolbar = paymentToolbar;
        this.topAppBarPayment = topAppBarPayment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static ActivityJuspayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given a parent's layout params; the
        // caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJuspayPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root and not the parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.activity_juspay_payment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJuspayPaymentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id survives the break.
        int id;
        missingId: {
            id = R.id.paymentProgressBar;
            // The lookups run in a fixed order: progress bar, toolbar, app bar, so only the first
            // missing one of these is named.
            ContentLoadingProgressBar paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (paymentProgressBar == null) {
                break missingId;
            }

            id = R.id.payment_toolbar;
            MaterialToolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (paymentToolbar == null) {
                break missingId;
            }

            id = R.id.topAppBarPayment;
            AppBarLayout topAppBarPayment = ViewBindings.findChildViewById(rootView, id);
            if (topAppBarPayment == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException even when
            // all three views exist.
            return new ActivityJuspayPaymentBinding((ConstraintLayout) rootView, paymentProgressBar, paymentToolbar,
                    topAppBarPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, such as
        // "com.valdevio.bolt.android:id/payment_toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
