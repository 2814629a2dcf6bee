/*
 * Declares the typed view fields and callback variable of the OTA update progress fragment's
 * binding, and the static ways to obtain one. inflate and bind go through the data binding library
 * with the fragment_ota_update_charger_progress layout. They use the default component unless one
 * is passed to the deprecated overloads. The callback is written to mCallback by a subclass's
 * setCallback and read back through getCallback.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.OtaUpdateChargerProgress;

/**
 * Data binding for fragment_ota_update_charger_progress, with the OtaUpdateChargerProgress
 * callback.
 */
public abstract class FragmentOtaUpdateChargerProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar otaProgressBar;

  @NonNull
  public final TextView otaProgressText;

  @NonNull
  public final MaterialToolbar otaProgressToolbar;

  @Bindable
  protected OtaUpdateChargerProgress mCallback;

  /**
   * The three views come from the subclass already cast; _localFieldCount tells the base how many
   * observed fields to track.
   */
  protected FragmentOtaUpdateChargerProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar otaProgressBar, TextView otaProgressText,
      MaterialToolbar otaProgressToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otaProgressBar = otaProgressBar;
    this.otaProgressText = otaProgressText;
    this.otaProgressToolbar = otaProgressToolbar;
  }

  /**
   * This class declares only the signature; each subclass stores the fragment in mCallback.
   */
  public abstract void setCallback(@Nullable OtaUpdateChargerProgress callback);

  @Nullable
  public OtaUpdateChargerProgress getCallback() {
    // Returns null until setCallback has been given a fragment, since the field starts unset.
    return mCallback;
  }

  @NonNull
  public static FragmentOtaUpdateChargerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which may be null, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtaUpdateChargerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtaUpdateChargerProgressBinding>inflateInternal(inflater, R.layout.fragment_ota_update_charger_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtaUpdateChargerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtaUpdateChargerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtaUpdateChargerProgressBinding>inflateInternal(inflater, R.layout.fragment_ota_update_charger_progress, null, false, component);
  }

  public static FragmentOtaUpdateChargerProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaUpdateChargerProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from fragment_ota_update_charger_progress.
    return (FragmentOtaUpdateChargerProgressBinding)bind(component, view, R.layout.fragment_ota_update_charger_progress);
  }
}
