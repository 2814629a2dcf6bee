/*
 * Inflates or binds the KYC activity's layout through the data binding library, returning it typed
 * as this binding. The overloads without a component pass the library's default component to the
 * deprecated ones, which give the layout id to inflateInternal; bind goes the same way through the
 * base class's bind. The constructor only passes its arguments on, as the layout adds no view
 * fields.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

/**
 * Data binding for activity_charger_kyc, which only hosts the KYC navigation fragment.
 */
public abstract class ActivityChargerKycBinding extends ViewDataBinding {
  protected ActivityChargerKycBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChargerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the DataBindingComponent set for the whole app, or null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargerKycBinding>inflateInternal(inflater, R.layout.activity_charger_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargerKycBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached, as the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargerKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargerKycBinding>inflateInternal(inflater, R.layout.activity_charger_kyc, null, false, component);
  }

  public static ActivityChargerKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargerKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_charger_kyc.
    return (ActivityChargerKycBinding)bind(component, view, R.layout.activity_charger_kyc);
  }
}
