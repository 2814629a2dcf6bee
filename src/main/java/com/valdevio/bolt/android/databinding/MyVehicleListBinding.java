/*
 * Gives typed access to the views of the my_vehicle_list layout, which describes a vehicle card
 * with an image, nickname, name, registration number and a battery-capacity title and value. The
 * inflate overloads pass the layout resource to ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * MyVehicleListBindingImpl supplies the views through the protected constructor. The two card
 * fields are distinct: vehicleItem receives the root view and materialCardView receives a card
 * inside it.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public abstract class MyVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView batterCapacityTitle;

  @NonNull
  public final TextView batterCapacityValue;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView registrationNum;

  @NonNull
  public final ImageView vehicleImg;

  @NonNull
  public final MaterialCardView vehicleItem;

  @NonNull
  public final TextView vehicleName;

  /**
   * The parameters follow the alphabetical order of the fields, and each is stored in the field
   * with the same name. A caller that swaps two TextViews still compiles but mislabels them.
   */
  protected MyVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batterCapacityTitle, TextView batterCapacityValue,
      MaterialCardView materialCardView, TextView nickName, TextView registrationNum,
      ImageView vehicleImg, MaterialCardView vehicleItem, TextView vehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batterCapacityTitle = batterCapacityTitle;
    this.batterCapacityValue = batterCapacityValue;
    this.materialCardView = materialCardView;
    this.nickName = nickName;
    this.registrationNum = registrationNum;
    this.vehicleImg = vehicleImg;
    this.vehicleItem = vehicleItem;
    this.vehicleName = vehicleName;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters. This is the usual way to
   * create a row for a list adapter.
   */
  @NonNull
  public static MyVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.my_vehicle_list and returns the binding data binding associates with it,
    // typed as this abstract class.
    return ViewDataBinding.<MyVehicleListBinding>inflateInternal(inflater, R.layout.my_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  public static MyVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root view into a
    // hierarchy itself.
    return ViewDataBinding.<MyVehicleListBinding>inflateInternal(inflater, R.layout.my_vehicle_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated from my_vehicle_list, using the default component.
   */
  public static MyVehicleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and narrows the result. The view
    // should be the root of that layout.
    return (MyVehicleListBinding)bind(component, view, R.layout.my_vehicle_list);
  }
}
