/*
 * Binds the payment-accounts layout: a root ConstraintLayout holding one FragmentContainerView.
 * inflate inflates R.layout.activity_my_payment_accounts unattached, adds it to the parent on
 * request and passes the root to bind. bind finds the container by id and returns an immutable
 * holder of it and the root. If the container is missing, bind throws a NullPointerException
 * naming its resource.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.bolt.android.R;

public final class ActivityMyPaymentAccountsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostPaymentAccountsFragment;

    private ActivityMyPaymentAccountsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostPaymentAccountsFragment) {
        this.rootView = rootView;
        this.navHostPaymentAccountsFragment = navHostPaymentAccountsFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, reaches bind; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_my_payment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPaymentAccountsBinding bind(@NonNull View rootView) {
        int id = R.id.nav_host_payment_accounts_fragment;
        // Searches the views below rootView; null means the layout has no view with this id.
        FragmentContainerView navHostPaymentAccountsFragment = ViewBindings.findChildViewById(rootView, id);
        if (navHostPaymentAccountsFragment == null) {
            // Gives a resource name such as
            // "com.valdevio.bolt.android:id/nav_host_payment_accounts_fragment".
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        return new ActivityMyPaymentAccountsBinding((ConstraintLayout) rootView, navHostPaymentAccountsFragment);
    }
}
