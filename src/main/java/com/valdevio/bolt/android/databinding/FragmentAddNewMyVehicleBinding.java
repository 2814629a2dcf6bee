/*
 * Exposes the views of the fragment_add_new_my_vehicle layout as final fields of an abstract
 * data-binding class, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. The concrete subclass pulls each view out of the inflated tree
 * and hands it to the protected constructor, which stores it once. Callers then reach views
 * through these fields instead of repeated findViewById calls. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one, which are the ones that apply the layout id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;

/**
 * Abstract so that the layout-specific subclass supplies the views, while every static factory
 * here still returns this type and callers never name the subclass.
 */
public abstract class FragmentAddNewMyVehicleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout addNewVehicleAppbarLayout;

  @NonNull
  public final AppCompatButton addVehicleButton;

  @NonNull
  public final MaterialToolbar addVehicleToolbar;

  @NonNull
  public final TextView additionalDetailsTitle;

  @NonNull
  public final TextView batterCapacityTitle;

  @NonNull
  public final TextView batterCapacityValue;

  @NonNull
  public final TextView chargerPowerRatingTitle;

  @NonNull
  public final TextView chargerPowerRatingValue;

  @NonNull
  public final ImageView deleteVehicleBtn;

  @NonNull
  public final ProgressBar deleteVehicleProgressBar;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView nickNameDescription;

  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final TextView nickNameTitle;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final EditText otherVehicleName;

  @NonNull
  public final LinearLayout otherVehicleNameLayout;

  @NonNull
  public final TextView otherVehicleTitle;

  @NonNull
  public final TextInputLayout referralOutlineBoxPhone;

  @NonNull
  public final EditText regNumberEt;

  @NonNull
  public final LinearLayout registrationNumLayout;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView usageCapacityTitle;

  @NonNull
  public final TextView usageCapacityValue;

  @NonNull
  public final TextView vehicleDetailsTitle;

  @NonNull
  public final ImageView vehicleImg;

  @NonNull
  public final MaterialCardView vehicleItem;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final EditText vehicleNameEditText;

  @NonNull
  public final LinearLayout vehicleNameLayout;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores one view
   * per field; argument order must match field order, since many arguments share a type (most are
   * TextView or EditText) and a swap would still compile.
   */
  protected FragmentAddNewMyVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addNewVehicleAppbarLayout, AppCompatButton addVehicleButton,
      MaterialToolbar addVehicleToolbar, TextView additionalDetailsTitle,
      TextView batterCapacityTitle, TextView batterCapacityValue, TextView chargerPowerRatingTitle,
      TextView chargerPowerRatingValue, ImageView deleteVehicleBtn,
      ProgressBar deleteVehicleProgressBar, MaterialCardView materialCardView,
      TextView nickNameDescription, EditText nickNameEt, TextView nickNameTitle,
      LinearLayout nicknameLayout, EditText otherVehicleName, LinearLayout otherVehicleNameLayout,
      TextView otherVehicleTitle, TextInputLayout referralOutlineBoxPhone, EditText regNumberEt,
      LinearLayout registrationNumLayout, TextView registrationTitle, TextView textView2,
      TextView toolbarTitle, TextView usageCapacityTitle, TextView usageCapacityValue,
      TextView vehicleDetailsTitle, ImageView vehicleImg, MaterialCardView vehicleItem,
      TextView vehicleName, EditText vehicleNameEditText, LinearLayout vehicleNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewVehicleAppbarLayout = addNewVehicleAppbarLayout;
    this.addVehicleButton = addVehicleButton;
    this.addVehicleToolbar = addVehicleToolbar;
    this.additionalDetailsTitle = additionalDetailsTitle;
    this.batterCapacityTitle = batterCapacityTitle;
    this.batterCapacityValue = batterCapacityValue;
    this.chargerPowerRatingTitle = chargerPowerRatingTitle;
    this.chargerPowerRatingValue = chargerPowerRatingValue;
    this.deleteVehicleBtn = deleteVehicleBtn;
    this.deleteVehicleProgressBar = deleteVehicleProgressBar;
    this.materialCardView = materialCardView;
    this.nickNameDescription = nickNameDescription;
    this.nickNameEt = nickNameEt;
    this.nickNameTitle = nickNameTitle;
    this.nicknameLayout = nicknameLayout;
    this.otherVehicleName = otherVehicleName;
    this.otherVehicleNameLayout = otherVehicleNameLayout;
    this.otherVehicleTitle = otherVehicleTitle;
    this.referralOutlineBoxPhone = referralOutlineBoxPhone;
    this.regNumberEt = regNumberEt;
    this.registrationNumLayout = registrationNumLayout;
    this.registrationTitle = registrationTitle;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
    this.usageCapacityTitle = usageCapacityTitle;
    this.usageCapacityValue = usageCapacityValue;
    this.vehicleDetailsTitle = vehicleDetailsTitle;
    this.vehicleImg = vehicleImg;
    this.vehicleItem = vehicleItem;
    this.vehicleName = vehicleName;
    this.vehicleNameEditText = vehicleNameEditText;
    this.vehicleNameLayout = vehicleNameLayout;
  }

  /**
   * Uses DataBindingUtil's default component; parent supplies layout params for the inflated root,
   * and attachToParent true also adds that root to parent.
   */
  @NonNull
  public static FragmentAddNewMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking form is marked deprecated; inflateInternal inflates
   * R.layout.fragment_add_new_my_vehicle, and the explicit type witness fixes the returned binding
   * to this class.
   */
  @Deprecated
  @NonNull
  public static FragmentAddNewMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddNewMyVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_new_my_vehicle, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAddNewMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddNewMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, giving the same parentless inflation as the overload above.
    return ViewDataBinding.<FragmentAddNewMyVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_new_my_vehicle, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating again; the view must be the root
   * of fragment_add_new_my_vehicle.
   */
  public static FragmentAddNewMyVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNewMyVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast down to this class.
    return (FragmentAddNewMyVehicleBinding)bind(component, view, R.layout.fragment_add_new_my_vehicle);
  }
}
