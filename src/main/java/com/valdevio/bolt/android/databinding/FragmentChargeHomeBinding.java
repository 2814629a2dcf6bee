/*
 * Gives typed access to the views of the fragment_charge_home layout, whose root is a FrameLayout
 * holding map and list sections, their buttons, two RecyclerViews and a MapView. inflate builds
 * the view tree and passes it to bind. bind looks up every required child by id and throws a
 * NullPointerException naming the first id it cannot find. A successful bind stores every view in
 * final fields, so an instance never holds a null view, and getRoot returns the FrameLayout it was
 * built on.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

/**
 * A plain view binding with no variables or rebind cycle: once bind returns, the fields only point
 * at views and never change.
 */
public final class FragmentChargeHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView alert;

    @NonNull
    public final ImageView autoDetect;

    @NonNull
    public final ImageView filter;

    /**
     * list and verticalListView are both RecyclerViews, and the binding sets no adapter or layout
     * manager on either, so the code holding the binding must do that before any items appear.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialButton listItem;

    @NonNull
    public final ConstraintLayout listLayout1;

    @NonNull
    public final ConstraintLayout listLayout2;

    @NonNull
    public final ConstraintLayout listLayout3;

    @NonNull
    public final MaterialButton listRoute;

    @NonNull
    public final MaterialButton listScan;

    @NonNull
    public final MaterialButton listViewClick;

    @NonNull
    public final TextView listViewTitle;

    @NonNull
    public final ConstraintLayout listviewLayout;

    @NonNull
    public final MaterialButton map;

    @NonNull
    public final MaterialButton mapClick;

    @NonNull
    public final ConstraintLayout mapLayout1;

    @NonNull
    public final ConstraintLayout mapLayout3;

    /**
     * A MapView needs its host to forward lifecycle calls such as onCreate, onResume and
     * onDestroy; the binding only holds the reference.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ConstraintLayout mapviewlayout;

    @NonNull
    public final ImageView pin;

    /**
     * This is the root itself, not a child: bind casts rootView rather than searching for it.
     */
    @NonNull
    public final FrameLayout rootFramelayout;

    @NonNull
    public final MaterialButton route;

    @NonNull
    public final MaterialButton scan;

    @NonNull
    public final RecyclerView verticalListView;

    /**
     * Private so that instances come only from bind, after every view has been found; the argument
     * order must match the call in bind.
     */
    private FragmentChargeHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView alert, @NonNull ImageView autoDetect,
            @NonNull ImageView filter, @NonNull RecyclerView list, @NonNull MaterialButton listItem,
            @NonNull ConstraintLayout listLayout1, @NonNull ConstraintLayout listLayout2,
            @NonNull ConstraintLayout listLayout3, @NonNull MaterialButton listRoute,
            @NonNull MaterialButton listScan, @NonNull MaterialButton listViewClick,
            @NonNull TextView listViewTitle, @NonNull ConstraintLayout listviewLayout,
            @NonNull MaterialButton map, @NonNull MaterialButton mapClick, @NonNull ConstraintLayout mapLayout1,
            @NonNull ConstraintLayout mapLayout3, @NonNull MapView mapView, @NonNull ConstraintLayout mapviewlayout,
            @NonNull ImageView pin, @NonNull FrameLayout rootFramelayout, @NonNull MaterialButton route,
            @NonNull MaterialButton scan, @NonNull RecyclerView verticalListView) {
        this.rootView = rootView;
        this.alert = alert;
        this.autoDetect = autoDetect;
        this.filter = filter;
        this.list = list;
        this.listItem = listItem;
        this.listLayout1 = listLayout1;
        this.listLayout2 = listLayout2;
        this.listLayout3 = listLayout3;
        this.listRoute = listRoute;
        this.listScan = listScan;
        this.listViewClick = listViewClick;
        this.listViewTitle = listViewTitle;
        this.listviewLayout = listviewLayout;
        this.map = map;
        this.mapClick = mapClick;
        this.mapLayout1 = mapLayout1;
        this.mapLayout3 = mapLayout3;
        this.mapView = mapView;
        this.mapviewlayout = mapviewlayout;
        this.pin = pin;
        this.rootFramelayout = rootFramelayout;
        this.route = route;
        this.scan = scan;
        this.verticalListView = verticalListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the view passed to bind, the one to hand back from a fragment's onCreateView.
        return rootView;
    }

    @NonNull
    public static FragmentChargeHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes cannot become layout parameters, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand below, so bind receives the layout's own
        // root rather than the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_charge_home, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChargeHomeBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        missingId: {
            // Each id is stored before its lookup, so when a break fires, id still names the view
            // that was not found; for example, if auto_detect is absent, alert has been found and
            // id holds R.id.auto_detect.
            id = R.id.alert;
            // findChildViewById searches the children of rootView, so each required view must sit
            // below the root to be found.
            ImageView alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.auto_detect;
            ImageView autoDetect = ViewBindings.findChildViewById(rootView, id);
            if (autoDetect == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_item;
            MaterialButton listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = R.id.list_layout1;
            ConstraintLayout listLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (listLayout1 == null) {
                break missingId;
            }

            id = R.id.list_layout2;
            ConstraintLayout listLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (listLayout2 == null) {
                break missingId;
            }

            id = R.id.list_layout3;
            ConstraintLayout listLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (listLayout3 == null) {
                break missingId;
            }

            id = R.id.list_route;
            MaterialButton listRoute = ViewBindings.findChildViewById(rootView, id);
            if (listRoute == null) {
                break missingId;
            }

            id = R.id.list_scan;
            MaterialButton listScan = ViewBindings.findChildViewById(rootView, id);
            if (listScan == null) {
                break missingId;
            }

            id = R.id.list_view_click;
            MaterialButton listViewClick = ViewBindings.findChildViewById(rootView, id);
            if (listViewClick == null) {
                break missingId;
            }

            id = R.id.list_view_title;
            TextView listViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (listViewTitle == null) {
                break missingId;
            }

            id = R.id.listview_layout;
            ConstraintLayout listviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (listviewLayout == null) {
                break missingId;
            }

            id = R.id.map;
            MaterialButton map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.map_click;
            MaterialButton mapClick = ViewBindings.findChildViewById(rootView, id);
            if (mapClick == null) {
                break missingId;
            }

            id = R.id.map_layout1;
            ConstraintLayout mapLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout1 == null) {
                break missingId;
            }

            id = R.id.map_layout3;
            ConstraintLayout mapLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout3 == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.mapviewlayout;
            ConstraintLayout mapviewlayout = ViewBindings.findChildViewById(rootView, id);
            if (mapviewlayout == null) {
                break missingId;
            }

            id = R.id.pin;
            ImageView pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            // No lookup here: the root itself is used, so rootView must be a FrameLayout or this
            // cast throws ClassCastException before the remaining ids are checked.
            FrameLayout rootFramelayout = (FrameLayout) rootView;

            id = R.id.route;
            MaterialButton route = ViewBindings.findChildViewById(rootView, id);
            if (route == null) {
                break missingId;
            }

            id = R.id.scan;
            MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.vertical_list_view;
            RecyclerView verticalListView = ViewBindings.findChildViewById(rootView, id);
            if (verticalListView == null) {
                break missingId;
            }

            // Reached only when no lookup returned null; rootView is passed both as the root and
            // as rootFramelayout.
            return new FragmentChargeHomeBinding((FrameLayout) rootView, alert, autoDetect, filter,
                    list, listItem, listLayout1, listLayout2, listLayout3, listRoute, listScan,
                    listViewClick, listViewTitle, listviewLayout, map, mapClick, mapLayout1,
                    mapLayout3, mapView, mapviewlayout, pin, rootFramelayout, route, scan,
                    verticalListView);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example
        // <package>:id/pin when the pin image is missing; an id absent from the resources would
        // throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
