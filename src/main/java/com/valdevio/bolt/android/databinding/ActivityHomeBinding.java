/*
 * Binds the home layout. inflate inflates R.layout.activity_home and passes the root to bind,
 * which looks up eight child views by id and wraps them with the root ConstraintLayout in an
 * immutable holder. bind checks the ids one at a time inside a labeled block. The first lookup
 * that returns null breaks out while id still holds that view's id, and bind turns it into a
 * resource name for a NullPointerException. The holder only keeps references and changes nothing
 * on the views.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.properties.ShadowView;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowView bottomAppBar;
    @NonNull
    public final Group bottomNav;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final ImageView fabScan;
    @NonNull
    public final FrameLayout fabScanBg;
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppBarLayout topAppBar;

    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowView bottomAppBar,
            @NonNull Group bottomNav, @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView fabScan,
            @NonNull FrameLayout fabScanBg, @NonNull FragmentContainerView navHostFragment,
            @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout topAppBar) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.bottomNav = bottomNav;
        this.bottomNavigationView = bottomNavigationView;
        this.fabScan = fabScan;
        this.fabScanBg = fabScanBg;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.topAppBar = topAppBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root with the
        // parent's layout params, rather than the parent itself, so bind always receives the
        // layout root.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still names the lookup that failed.
        int id;
        missingId: {
            id = R.id.bottom_app_bar;
            // findChildViewById searches the views below rootView and returns null when the id is
            // absent.
            ShadowView bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.bottom_nav;
            Group bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.fab_scan;
            ImageView fabScan = ViewBindings.findChildViewById(rootView, id);
            if (fabScan == null) {
                break missingId;
            }

            id = R.id.fab_scan_bg;
            FrameLayout fabScanBg = ViewBindings.findChildViewById(rootView, id);
            if (fabScanBg == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topAppBar;
            AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
            // thrown instead of the missing-view error.
            return new ActivityHomeBinding((ConstraintLayout) rootView, bottomAppBar, bottomNav,
                    bottomNavigationView, fabScan, fabScanBg, navHostFragment, toolbar, topAppBar);
        }
        // getResourceName returns the "package:type/entry" form, for example
        // "com.valdevio.bolt.android:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // The checks run in a fixed order from bottom_app_bar to topAppBar, so if several views
        // are missing only the first in that order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
