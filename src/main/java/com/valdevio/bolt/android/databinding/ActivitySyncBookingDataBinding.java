/*
 * Binds the sync-booking layout: a root ConstraintLayout that also serves as
 * activitySyncChargerContainer, plus an app bar, toolbar, fragment container, progress view and
 * title text. inflate inflates R.layout.activity_sync_booking_data unattached, adds it to a parent
 * on request and passes the root to bind. bind casts the root first, then looks up the five child
 * views by id in order inside a labeled block. The first null lookup breaks out with id still
 * naming that view, and bind turns the id into a resource name in a NullPointerException. On
 * success it returns an immutable holder of the root and all six views.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

@SuppressWarnings("unused")
public final class ActivitySyncBookingDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout activitySyncChargerContainer;
    @NonNull
    public final AppBarLayout chargerDetailsAppBar;
    @NonNull
    public final MaterialToolbar chargerDetailsToolbar;
    @NonNull
    public final FragmentContainerView navHostFragmentSyncBooking;
    @NonNull
    public final LinearLayout progressView;
    @NonNull
    public final TextView toolbarTitle;

    private ActivitySyncBookingDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activitySyncChargerContainer, @NonNull AppBarLayout chargerDetailsAppBar,
            @NonNull MaterialToolbar chargerDetailsToolbar, @NonNull FragmentContainerView navHostFragmentSyncBooking,
            @NonNull LinearLayout progressView, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.activitySyncChargerContainer = activitySyncChargerContainer;
        this.chargerDetailsAppBar = chargerDetailsAppBar;
        this.chargerDetailsToolbar = chargerDetailsToolbar;
        this.navHostFragmentSyncBooking = navHostFragmentSyncBooking;
        this.progressView = progressView;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyncBookingDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyncBookingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root comes back for bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sync_booking_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyncBookingDataBinding bind(@NonNull View rootView) {
        // Declared before the block so the id of a failed lookup is still available after the
        // break.
        int id;
        missingId: {
            // The root itself is the container, so a root that is not a ConstraintLayout throws
            // ClassCastException before any lookup.
            ConstraintLayout activitySyncChargerContainer = (ConstraintLayout) rootView;

            id = R.id.charger_details_app_bar;
            // The lookups run in a fixed order, from charger_details_app_bar to toolbar_title, so
            // if several views are missing only the first is reported.
            AppBarLayout chargerDetailsAppBar = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsAppBar == null) {
                break missingId;
            }

            id = R.id.charger_details_toolbar;
            MaterialToolbar chargerDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailsToolbar == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment_sync_booking;
            FragmentContainerView navHostFragmentSyncBooking = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentSyncBooking == null) {
                break missingId;
            }

            id = R.id.progress_view;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as activitySyncChargerContainer, so both
            // fields refer to one view.
            return new ActivitySyncBookingDataBinding((ConstraintLayout) rootView, activitySyncChargerContainer,
                    chargerDetailsAppBar, chargerDetailsToolbar, navHostFragmentSyncBooking, progressView,
                    toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the full resource, for example
        // "com.valdevio.bolt.android:id/progress_view".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
