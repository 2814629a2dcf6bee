/*
 * Declares the typed view references for the my-vehicle-list layout and the static entry points
 * that create a binding for it. Each inflate or bind overload without a component argument fills
 * in DataBindingUtil's default component. It then forwards to the deprecated overload that takes
 * one, which hands R.layout.fragment_my_vehicle_list to ViewDataBinding. A concrete subclass
 * passes the views to the protected constructor, so every public view field is set once and stays
 * final. No bindable variable is declared, so there are no setters.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

public abstract class FragmentMyVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addVehicleButton;

  @NonNull
  public final ProgressBar fetchingProgressBar;

  @NonNull
  public final TextView fetchingTvMyVehicles;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final MaterialToolbar myVehiclesToolbar;

  @NonNull
  public final TextView noRecordsFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout referEarnHeadingAppbarLayout;

  protected FragmentMyVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addVehicleButton, ProgressBar fetchingProgressBar,
      TextView fetchingTvMyVehicles, LinearLayout layoutProgress, MaterialToolbar myVehiclesToolbar,
      TextView noRecordsFound, RecyclerView recyclerView,
      AppBarLayout referEarnHeadingAppbarLayout) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleButton = addVehicleButton;
    this.fetchingProgressBar = fetchingProgressBar;
    this.fetchingTvMyVehicles = fetchingTvMyVehicles;
    this.layoutProgress = layoutProgress;
    this.myVehiclesToolbar = myVehiclesToolbar;
    this.noRecordsFound = noRecordsFound;
    this.recyclerView = recyclerView;
    this.referEarnHeadingAppbarLayout = referEarnHeadingAppbarLayout;
  }

  @NonNull
  public static FragmentMyVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one has been set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root supplies layout
    // parameters, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FragmentMyVehicleListBinding>inflateInternal(inflater, R.layout.fragment_my_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<FragmentMyVehicleListBinding>inflateInternal(inflater, R.layout.fragment_my_vehicle_list, null, false, component);
  }

  public static FragmentMyVehicleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id. The view must therefore come from
    // fragment_my_vehicle_list for this cast to hold.
    return (FragmentMyVehicleListBinding)bind(component, view, R.layout.fragment_my_vehicle_list);
  }
}
