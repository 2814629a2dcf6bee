/*
 * Declares the data-binding class for the fragment_charger_kyc layout: final references to its
 * views plus a bindable ChargerKycFragment callback variable. The class is abstract, so a concrete
 * subclass supplies setCallback and is what the factories actually return. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_charger_kyc. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The callback is set after creation and read back with
 * getCallback.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.ChargerKycFragment;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so view lookup and root handling
 * belong to the data-binding library instead of a bind method written here.
 */
public abstract class FragmentChargerKycBinding extends ViewDataBinding {
  @NonNull
  public final TextView addKycFront;

  @NonNull
  public final LinearLayout addKycFrontLayout;

  @NonNull
  public final TextView addKycParking;

  @NonNull
  public final TextView addKycShop;

  @NonNull
  public final TextView addKycSide;

  @NonNull
  public final FrameLayout addMoreFaded;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final AppBarLayout chargerKycAppBar;

  @NonNull
  public final MaterialToolbar chargerKycBack;

  @NonNull
  public final LinearLayout gridBottomLayout;

  @NonNull
  public final LinearLayout gridTopLayout;

  @NonNull
  public final TextView kycCancel;

  @NonNull
  public final TextView kycChargerIdTv;

  @NonNull
  public final FrameLayout kycFrontImageBg;

  @NonNull
  public final ImageView kycFrontImageView;

  @NonNull
  public final FrameLayout kycFrontImg;

  /**
   * The RecyclerView is only referenced here; its adapter and layout manager must be set by the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView kycImageList;

  @NonNull
  public final TextView kycInstructions;

  @NonNull
  public final FrameLayout kycParkingImageBg;

  @NonNull
  public final ImageView kycParkingImageView;

  @NonNull
  public final FrameLayout kycParkingImg;

  @NonNull
  public final FrameLayout kycShopImageBg;

  @NonNull
  public final ImageView kycShopImageView;

  @NonNull
  public final FrameLayout kycShopImg;

  @NonNull
  public final FrameLayout kycSideImageBg;

  @NonNull
  public final ImageView kycSideImageView;

  @NonNull
  public final FrameLayout kycSideImg;

  @NonNull
  public final TextView kycStatusTv;

  @NonNull
  public final AppCompatButton kycSubmit;

  @NonNull
  public final TextView kycTitleTv;

  @NonNull
  public final LinearLayout layoutExampleImages;

  @NonNull
  public final LinearLayout layoutUploadedImages;

  @NonNull
  public final ProgressBar loadKycProgressBar;

  @NonNull
  public final ConstraintLayout submitKycCl;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected ChargerKycFragment mCallback;

  /**
   * The first three parameters go unchanged to ViewDataBinding, where _localFieldCount sets how
   * many observable fields of the layout it tracks; the view references are stored after that.
   */
  protected FragmentChargerKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addKycFront, LinearLayout addKycFrontLayout, TextView addKycParking,
      TextView addKycShop, TextView addKycSide, FrameLayout addMoreFaded,
      LinearLayout buttonView, AppBarLayout chargerKycAppBar, MaterialToolbar chargerKycBack,
      LinearLayout gridBottomLayout, LinearLayout gridTopLayout, TextView kycCancel,
      TextView kycChargerIdTv, FrameLayout kycFrontImageBg, ImageView kycFrontImageView,
      FrameLayout kycFrontImg, RecyclerView kycImageList, TextView kycInstructions,
      FrameLayout kycParkingImageBg, ImageView kycParkingImageView, FrameLayout kycParkingImg,
      FrameLayout kycShopImageBg, ImageView kycShopImageView, FrameLayout kycShopImg,
      FrameLayout kycSideImageBg, ImageView kycSideImageView, FrameLayout kycSideImg,
      TextView kycStatusTv, AppCompatButton kycSubmit, TextView kycTitleTv,
      LinearLayout layoutExampleImages, LinearLayout layoutUploadedImages,
      ProgressBar loadKycProgressBar, ConstraintLayout submitKycCl, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addKycFront = addKycFront;
    this.addKycFrontLayout = addKycFrontLayout;
    this.addKycParking = addKycParking;
    this.addKycShop = addKycShop;
    this.addKycSide = addKycSide;
    this.addMoreFaded = addMoreFaded;
    this.buttonView = buttonView;
    this.chargerKycAppBar = chargerKycAppBar;
    this.chargerKycBack = chargerKycBack;
    this.gridBottomLayout = gridBottomLayout;
    this.gridTopLayout = gridTopLayout;
    this.kycCancel = kycCancel;
    this.kycChargerIdTv = kycChargerIdTv;
    this.kycFrontImageBg = kycFrontImageBg;
    this.kycFrontImageView = kycFrontImageView;
    this.kycFrontImg = kycFrontImg;
    this.kycImageList = kycImageList;
    this.kycInstructions = kycInstructions;
    this.kycParkingImageBg = kycParkingImageBg;
    this.kycParkingImageView = kycParkingImageView;
    this.kycParkingImg = kycParkingImg;
    this.kycShopImageBg = kycShopImageBg;
    this.kycShopImageView = kycShopImageView;
    this.kycShopImg = kycShopImg;
    this.kycSideImageBg = kycSideImageBg;
    this.kycSideImageView = kycSideImageView;
    this.kycSideImg = kycSideImg;
    this.kycStatusTv = kycStatusTv;
    this.kycSubmit = kycSubmit;
    this.kycTitleTv = kycTitleTv;
    this.layoutExampleImages = layoutExampleImages;
    this.layoutUploadedImages = layoutUploadedImages;
    this.loadKycProgressBar = loadKycProgressBar;
    this.submitKycCl = submitKycCl;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setCallback(@Nullable ChargerKycFragment callback);

  @Nullable
  public ChargerKycFragment getCallback() {
    return mCallback;
  }

  /**
   * The non-deprecated overload that takes a parent; it forwards the default component, so a
   * DataBindingComponent set through DataBindingUtil still applies.
   */
  @NonNull
  public static FragmentChargerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; the explicit type argument
    // fixes the result to this abstract type.
    return ViewDataBinding.<FragmentChargerKycBinding>inflateInternal(inflater, R.layout.fragment_charger_kyc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentChargerKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root gets no layout params from a parent and stays unattached.
    return ViewDataBinding.<FragmentChargerKycBinding>inflateInternal(inflater, R.layout.fragment_charger_kyc, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  @NonNull
  public static FragmentChargerKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding class to create for view; the
    // cast assumes view came from fragment_charger_kyc.
    return (FragmentChargerKycBinding)bind(component, view, R.layout.fragment_charger_kyc);
  }
}
