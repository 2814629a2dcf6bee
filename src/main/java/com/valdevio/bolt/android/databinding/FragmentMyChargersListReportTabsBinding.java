/*
 * Declares the typed handle to the report-tabs layout. It exposes the toolbar, app bar, tab strip,
 * pager and add-new-charger text as final fields, and holds a callback fragment for layout
 * expressions. The protected constructor stores the views a subclass passes in, and setCallback is
 * left for that subclass to implement. The static inflate and bind methods create or wrap the
 * binding for R.layout.fragment_my_chargers_list_report_tabs, using DataBindingUtil's default
 * component when none is given.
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
import com.valdevio.bolt.android.host.mychargers.MyChargersListReportTabsFragment;

public abstract class FragmentMyChargersListReportTabsBinding extends ViewDataBinding {
  @NonNull
  public final TextView myChargersListAddNewChargerTextView;

  @NonNull
  public final TabLayout myChargersTabLayout;

  @NonNull
  public final MaterialToolbar myChargersToolbar;

  @NonNull
  public final ViewPager2 myChargersViewPager;

  @NonNull
  public final AppBarLayout topAppBar;

  @Bindable
  protected MyChargersListReportTabsFragment mCallback;

  /**
   * The view arguments are assigned to the fields in the order given, so a subclass must pass them
   * in this declared order.
   */
  protected FragmentMyChargersListReportTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView myChargersListAddNewChargerTextView,
      TabLayout myChargersTabLayout, MaterialToolbar myChargersToolbar,
      ViewPager2 myChargersViewPager, AppBarLayout topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myChargersListAddNewChargerTextView = myChargersListAddNewChargerTextView;
    this.myChargersTabLayout = myChargersTabLayout;
    this.myChargersToolbar = myChargersToolbar;
    this.myChargersViewPager = myChargersViewPager;
    this.topAppBar = topAppBar;
  }

  /**
   * Abstract so the concrete binding decides how storing the callback triggers a rebind.
   */
  public abstract void setCallback(@Nullable MyChargersListReportTabsFragment callback);

  @Nullable
  public MyChargersListReportTabsFragment getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, the tree is inflated against root's layout parameters but not added
   * to it.
   */
  @NonNull
  public static FragmentMyChargersListReportTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and passes the report-tabs layout id to inflateInternal, which
   * returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMyChargersListReportTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyChargersListReportTabsBinding>inflateInternal(inflater, R.layout.fragment_my_chargers_list_report_tabs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentMyChargersListReportTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyChargersListReportTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyChargersListReportTabsBinding>inflateInternal(inflater, R.layout.fragment_my_chargers_list_report_tabs, null, false, component);
  }

  /**
   * Wraps a tree already inflated from the report-tabs layout, using the default component.
   */
  public static FragmentMyChargersListReportTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this binding type, so the view must come from
   * fragment_my_chargers_list_report_tabs.
   */
  @Deprecated
  public static FragmentMyChargersListReportTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyChargersListReportTabsBinding)bind(component, view, R.layout.fragment_my_chargers_list_report_tabs);
  }
}
