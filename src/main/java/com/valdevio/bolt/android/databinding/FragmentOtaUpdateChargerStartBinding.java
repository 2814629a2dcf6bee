/*
 * Lets callers create or attach the data binding for the fragment_ota_update_charger_start layout
 * and reach its update button as a field. Every inflate overload ends in inflateInternal with that
 * layout id. The overloads without a component argument pass the default component from
 * DataBindingUtil, and the deprecated ones take it from the caller. bind wraps a view tree that
 * already exists instead of inflating a new one.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

/**
 * Data binding for fragment_ota_update_charger_start, the sheet that starts an OTA update.
 */
public abstract class FragmentOtaUpdateChargerStartBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the concrete subclass maps, and final, so it is
   * the same button for the life of the binding.
   */
  @NonNull
  public final MaterialButton updateChargerOtaBtn;

  protected FragmentOtaUpdateChargerStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton updateChargerOtaBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateChargerOtaBtn = updateChargerOtaBtn;
  }

  @NonNull
  public static FragmentOtaUpdateChargerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so a caller never has to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtaUpdateChargerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the framework builds, and the type argument
    // fixes the return type.
    return ViewDataBinding.<FragmentOtaUpdateChargerStartBinding>inflateInternal(inflater, R.layout.fragment_ota_update_charger_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaUpdateChargerStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtaUpdateChargerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root gets no layout params from a container and is not
    // attached to one.
    return ViewDataBinding.<FragmentOtaUpdateChargerStartBinding>inflateInternal(inflater, R.layout.fragment_ota_update_charger_start, null, false, component);
  }

  public static FragmentOtaUpdateChargerStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaUpdateChargerStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework picks the binding class by layout id, and the cast narrows the general
    // ViewDataBinding it returns.
    return (FragmentOtaUpdateChargerStartBinding)bind(component, view, R.layout.fragment_ota_update_charger_start);
  }
}
