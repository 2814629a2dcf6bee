/*
 * Binding for the activity_bolt_charger_ota_update layout. It exposes no view fields, only one
 * bindable variable, callback, which holds a BoltChargerOtaUpdateActivity that layout expressions
 * can reach. The setter is abstract, so the concrete subclass stores the value in mCallback and
 * triggers the rebind; getCallback just reads that field. The inflate and bind overloads work like
 * the other bindings: those without a component use DataBindingUtil.getDefaultComponent(), and all
 * of them reach inflateInternal or bind with this layout id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.activities.BoltChargerOtaUpdateActivity;

public abstract class ActivityBoltChargerOtaUpdateBinding extends ViewDataBinding {
  @Bindable
  protected BoltChargerOtaUpdateActivity mCallback;

  protected ActivityBoltChargerOtaUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which both stores the value and schedules the rebind.
   */
  public abstract void setCallback(BoltChargerOtaUpdateActivity callback);

  public BoltChargerOtaUpdateActivity getCallback() {
    return mCallback;
  }

  public static ActivityBoltChargerOtaUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoltChargerOtaUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBoltChargerOtaUpdateBinding>inflateInternal(inflater, R.layout.activity_bolt_charger_ota_update, root, attachToRoot, component);
  }

  public static ActivityBoltChargerOtaUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoltChargerOtaUpdateBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityBoltChargerOtaUpdateBinding>inflateInternal(inflater, R.layout.activity_bolt_charger_ota_update, null, false, component);
  }

  public static ActivityBoltChargerOtaUpdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoltChargerOtaUpdateBinding bind(View view,
      Object component) {
    return (ActivityBoltChargerOtaUpdateBinding)bind(component, view, R.layout.activity_bolt_charger_ota_update);
  }
}
