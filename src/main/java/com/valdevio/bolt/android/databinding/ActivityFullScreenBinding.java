/*
 * Holds typed references to the full-screen layout's toolbar, app bar, tab layout, title text and
 * ViewPager2, plus a bindable callback pointing at FullScreenImageActivity. A concrete subclass
 * finds those views in the inflated tree and passes them to the constructor. The static inflate
 * and bind methods all resolve through ViewDataBinding with R.layout.activity_full_screen. The
 * non-deprecated overloads only add DataBindingUtil's default component. Subclasses must implement
 * setCallback, and getCallback returns whatever that setter stored in mCallback.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.activities.FullScreenImageActivity;

@SuppressWarnings("unused")
public abstract class ActivityFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final MaterialToolbar chargerPhotosToolbar;
    @NonNull
    public final AppBarLayout imageViewAppBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ViewPager2 vpImage;
    /**
     * Value of the layout's callback variable; it is null until a subclass setter stores an
     * activity here, and protected so that setter can write it.
     */
    @Bindable
    protected FullScreenImageActivity mCallback;

    /**
     * The view arguments must already be the views found in the inflated tree; _localFieldCount
     * goes unchanged to ViewDataBinding and sets how many observable fields the binding tracks.
     */
    protected ActivityFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialToolbar chargerPhotosToolbar, AppBarLayout imageViewAppBar, TabLayout tabLayout,
            TextView toolbarTitle, ViewPager2 vpImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargerPhotosToolbar = chargerPhotosToolbar;
        this.imageViewAppBar = imageViewAppBar;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.vpImage = vpImage;
    }

    public abstract void setCallback(@Nullable FullScreenImageActivity callback);

    @Nullable
    public FullScreenImageActivity getCallback() {
        return mCallback;
    }


    @NonNull
    public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_full_screen under root and returns the binding object
        // created for that layout, so the layout must be a data-binding layout paired with this
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen, root, attachToRoot, component);
    }


    @NonNull
    public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root gets no layout params from a parent and
        // the caller must add it to the hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen, null, false, component);
    }


    @NonNull
    public static ActivityFullScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from activity_full_screen; the cast
        // assumes the binding found for that layout id is this class.
        return (ActivityFullScreenBinding) bind(component, view, R.layout.activity_full_screen);
    }
}
