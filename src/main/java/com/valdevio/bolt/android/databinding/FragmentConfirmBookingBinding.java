/*
 * Declares the typed view fields and the callback variable for the booking-confirmation layout,
 * and leaves the tracking of variable changes to its subclass FragmentConfirmBookingBindingImpl.
 * Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with this
 * layout's id. The overloads that take no component pass DataBindingUtil's default one, so every
 * path ends in the same deprecated overload.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.ConfirmBookingFragment;

public abstract class FragmentConfirmBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView sucessBookingTitle;

  @NonNull
  public final ImageView sucessImg;

  /**
   * Holds the ConfirmBookingFragment given to setCallback; getCallback returns it, and it stays
   * null until a callback is set.
   */
  @Bindable
  protected ConfirmBookingFragment mCallback;

  /**
   * The view arguments arrive already found by the subclass; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected FragmentConfirmBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sucessBookingTitle, ImageView sucessImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sucessBookingTitle = sucessBookingTitle;
    this.sucessImg = sucessImg;
  }

  /**
   * Implemented by the subclass, whose setVariable also routes the callback's variable id here.
   */
  public abstract void setCallback(@Nullable ConfirmBookingFragment callback);

  @Nullable
  public ConfirmBookingFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so this path reaches the same four-argument overload as
    // callers that pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated view take layout params from it, and attachToRoot decides
    // whether it is also added to root.
    return ViewDataBinding.<FragmentConfirmBookingBinding>inflateInternal(inflater, R.layout.fragment_confirm_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached, with no parent layout params.
    return ViewDataBinding.<FragmentConfirmBookingBinding>inflateInternal(inflater, R.layout.fragment_confirm_booking, null, false, component);
  }

  @NonNull
  public static FragmentConfirmBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentConfirmBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for view under this layout's id; the cast relies on that id yielding this
    // binding type.
    return (FragmentConfirmBookingBinding)bind(component, view, R.layout.fragment_confirm_booking);
  }
}
