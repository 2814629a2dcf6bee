/*
 * Declares the data-binding holder for the fragment_search_vehicle layout: 24 public view fields
 * and no bindable variables. The protected constructor stores the views that a concrete subclass
 * finds in the inflated tree. The inflate and bind overloads either pass DataBindingUtil's default
 * component or take one explicitly, and each delegates to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for the layout id. Callers reach every view through these final fields, so
 * lookups happen once at binding time, not on each access.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

public abstract class FragmentSearchVehicleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout addNewVehicleAppbarLayout;

  @NonNull
  public final MaterialToolbar addVehicleToolbar;

  @NonNull
  public final RadioButton allVehiclesRb;

  /**
   * Typed as plain View, so only generic View operations such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView fetchingDataTv;

  @NonNull
  public final RadioButton fourWheelerRb;

  @NonNull
  public final LinearLayout popularBrandsView;

  @NonNull
  public final TextView popularEvBrandsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView rvPopularBrands;

  @NonNull
  public final RecyclerView rvVehicleList;

  @NonNull
  public final TextView searchTextLabel;

  @NonNull
  public final TextInputLayout searchVehicleOutlineBoxPhone;

  @NonNull
  public final RadioButton threeWheelerRb;

  @NonNull
  public final RadioButton twoWheelerRb;

  @NonNull
  public final TextView vehicleBrandTitle;

  @NonNull
  public final ScrollView vehicleDataSv;

  @NonNull
  public final LinearLayout vehicleNameLayout;

  @NonNull
  public final EditText vehicleSearchEditText;

  /**
   * A FlexboxLayout from the flexbox library, which wraps its children onto new lines when a row
   * runs out of width.
   */
  @NonNull
  public final FlexboxLayout vehicleTypeContainer;

  @NonNull
  public final LinearLayout vehicleTypeLayout;

  @NonNull
  public final TextView vehicleTypeTitle;

  /**
   * Each argument is stored unchanged in the field of the same name, and _localFieldCount is
   * passed on to ViewDataBinding for tracking observable fields.
   */
  protected FragmentSearchVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout addNewVehicleAppbarLayout,
      MaterialToolbar addVehicleToolbar, RadioButton allVehiclesRb, View divider3, View divider4,
      TextView fetchingDataTv, RadioButton fourWheelerRb, LinearLayout popularBrandsView,
      TextView popularEvBrandsTitle, ProgressBar progressBar, LinearLayout progressLayout,
      RecyclerView rvPopularBrands, RecyclerView rvVehicleList, TextView searchTextLabel,
      TextInputLayout searchVehicleOutlineBoxPhone, RadioButton threeWheelerRb,
      RadioButton twoWheelerRb, TextView vehicleBrandTitle, ScrollView vehicleDataSv,
      LinearLayout vehicleNameLayout, EditText vehicleSearchEditText,
      FlexboxLayout vehicleTypeContainer, LinearLayout vehicleTypeLayout,
      TextView vehicleTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewVehicleAppbarLayout = addNewVehicleAppbarLayout;
    this.addVehicleToolbar = addVehicleToolbar;
    this.allVehiclesRb = allVehiclesRb;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.fetchingDataTv = fetchingDataTv;
    this.fourWheelerRb = fourWheelerRb;
    this.popularBrandsView = popularBrandsView;
    this.popularEvBrandsTitle = popularEvBrandsTitle;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rvPopularBrands = rvPopularBrands;
    this.rvVehicleList = rvVehicleList;
    this.searchTextLabel = searchTextLabel;
    this.searchVehicleOutlineBoxPhone = searchVehicleOutlineBoxPhone;
    this.threeWheelerRb = threeWheelerRb;
    this.twoWheelerRb = twoWheelerRb;
    this.vehicleBrandTitle = vehicleBrandTitle;
    this.vehicleDataSv = vehicleDataSv;
    this.vehicleNameLayout = vehicleNameLayout;
    this.vehicleSearchEditText = vehicleSearchEditText;
    this.vehicleTypeContainer = vehicleTypeContainer;
    this.vehicleTypeLayout = vehicleTypeLayout;
    this.vehicleTypeTitle = vehicleTypeTitle;
  }

  /**
   * Delegates with DataBindingUtil's default component. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentSearchVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search_vehicle and builds the binding for it.
    // root may be null only if attachToRoot is false.
    return ViewDataBinding.<FragmentSearchVehicleBinding>inflateInternal(inflater, R.layout.fragment_search_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no layout params built from its layout_ attributes.
    return ViewDataBinding.<FragmentSearchVehicleBinding>inflateInternal(inflater, R.layout.fragment_search_vehicle, null, false, component);
  }

  @NonNull
  public static FragmentSearchVehicleBinding bind(@NonNull View view) {
    // Use this for a view tree inflated elsewhere; it must come from the fragment_search_vehicle
    // layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and returns it as a
    // ViewDataBinding, so the cast narrows it to this type.
    return (FragmentSearchVehicleBinding)bind(component, view, R.layout.fragment_search_vehicle);
  }
}
