/*
 * Declares the binding type for fragment_sync_booking_data, exposing five child views as final
 * public fields (a back ImageView, an info LinearLayout, a ProgressBar, a Lottie animation view
 * and a progress TextView) plus a bindable SyncBookingDataFragment callback. A subclass
 * constructor supplies those views once the layout has been mapped, so they are fixed for the
 * binding's lifetime. The static inflate and bind overloads pass DataBindingUtil's default
 * component into ViewDataBinding's inflateInternal or bind with this layout id and cast the result
 * to this type.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.SyncBookingDataFragment;

public abstract class FragmentSyncBookingDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView syncLogsBackButton;

  @NonNull
  public final LinearLayout syncLogsInfoLinearLayout;

  @NonNull
  public final ProgressBar syncLogsProgressBar;

  @NonNull
  public final LottieAnimationView syncLogsProgressLottieView;

  @NonNull
  public final TextView syncLogsProgressText;

  @Bindable
  protected SyncBookingDataFragment mCallback;

  /**
   * Views arrive in a fixed parameter order: back button, info layout, progress bar, Lottie view,
   * text. This differs from the slot order in the subclass mapping, so callers must match
   * arguments by position, not by slot number.
   */
  protected FragmentSyncBookingDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView syncLogsBackButton, LinearLayout syncLogsInfoLinearLayout,
      ProgressBar syncLogsProgressBar, LottieAnimationView syncLogsProgressLottieView,
      TextView syncLogsProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syncLogsBackButton = syncLogsBackButton;
    this.syncLogsInfoLinearLayout = syncLogsInfoLinearLayout;
    this.syncLogsProgressBar = syncLogsProgressBar;
    this.syncLogsProgressLottieView = syncLogsProgressLottieView;
    this.syncLogsProgressText = syncLogsProgressText;
  }

  public abstract void setCallback(@Nullable SyncBookingDataFragment callback);

  @Nullable
  public SyncBookingDataFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentSyncBookingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBookingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and binding key on R.layout.fragment_sync_booking_data; the framework creates
    // the subclass mapped to that id.
    return ViewDataBinding.<FragmentSyncBookingDataBinding>inflateInternal(inflater, R.layout.fragment_sync_booking_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncBookingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBookingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the inflated root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentSyncBookingDataBinding>inflateInternal(inflater, R.layout.fragment_sync_booking_data, null, false, component);
  }

  @NonNull
  public static FragmentSyncBookingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncBookingDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sync_booking_data.
    return (FragmentSyncBookingDataBinding)bind(component, view, R.layout.fragment_sync_booking_data);
  }
}
