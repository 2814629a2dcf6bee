/*
 * Declares the typed view fields and factory methods for the bookings tab layout's data binding,
 * leaving variable handling to a concrete subclass. Its inflate and bind overloads all delegate to
 * ViewDataBinding's static helpers with this layout's id. The one bindable variable is a
 * UsersBookingsTabLayoutFragment held in mCallback, written through the abstract setCallback and
 * read back through getCallback.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.valdevio.bolt.android.user.bookings.UsersBookingsTabLayoutFragment;

public abstract class FragmentUsersBookingsTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar myBookingsToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setCallback runs; protected so the subclass can write it.
   */
  @Bindable
  protected UsersBookingsTabLayoutFragment mCallback;

  /**
   * Views are taken in the order toolbar, tab layout, app bar, view pager, and a subclass must
   * pass them in that order; _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected FragmentUsersBookingsTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialToolbar myBookingsToolbar, TabLayout tabLayout,
      AppBarLayout topAppBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myBookingsToolbar = myBookingsToolbar;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  public abstract void setCallback(@Nullable UsersBookingsTabLayoutFragment callback);

  @Nullable
  public UsersBookingsTabLayoutFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentUsersBookingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBookingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersBookingsTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_users_bookings_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersBookingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBookingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersBookingsTabLayoutBinding>inflateInternal(inflater, R.layout.fragment_users_bookings_tab_layout, null, false, component);
  }

  /**
   * Uses the default component; the base bind returns a ViewDataBinding, which the overload below
   * casts to this type.
   */
  public static FragmentUsersBookingsTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersBookingsTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUsersBookingsTabLayoutBinding)bind(component, view, R.layout.fragment_users_bookings_tab_layout);
  }
}
