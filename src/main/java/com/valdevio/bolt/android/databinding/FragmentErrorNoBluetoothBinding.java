/*
 * Exposes the views of the fragment_error_no_bluetooth layout as typed final fields, and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. Every
 * inflate and bind overload ends up in ViewDataBinding with the same layout id. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent(). Callers hold
 * this abstract type, while the data binding library builds the concrete instance and passes the
 * views it found to the protected constructor.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public abstract class FragmentErrorNoBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetAddChargerFailedInstructionInfoTextView;

  @NonNull
  public final TextView bottomSheetAddChargerFailedTextView;

  @NonNull
  public final ImageView failedConnectionView;

  @NonNull
  public final ConstraintLayout scanAddChargerConnectionFailedLayout;

  @NonNull
  public final MaterialToolbar scanAddToolbar;

  @NonNull
  public final AppBarLayout searchAddHeadingAppbarLayout;

  @NonNull
  public final MaterialButton tryAgainButton;

  /**
   * Takes views the subclass has already looked up; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed local fields.
   */
  protected FragmentErrorNoBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomSheetAddChargerFailedInstructionInfoTextView,
      TextView bottomSheetAddChargerFailedTextView, ImageView failedConnectionView,
      ConstraintLayout scanAddChargerConnectionFailedLayout, MaterialToolbar scanAddToolbar,
      AppBarLayout searchAddHeadingAppbarLayout, MaterialButton tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAddChargerFailedInstructionInfoTextView = bottomSheetAddChargerFailedInstructionInfoTextView;
    this.bottomSheetAddChargerFailedTextView = bottomSheetAddChargerFailedTextView;
    this.failedConnectionView = failedConnectionView;
    this.scanAddChargerConnectionFailedLayout = scanAddChargerConnectionFailedLayout;
    this.scanAddToolbar = scanAddToolbar;
    this.searchAddHeadingAppbarLayout = searchAddHeadingAppbarLayout;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public static FragmentErrorNoBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorNoBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentErrorNoBluetoothBinding>inflateInternal(inflater, R.layout.fragment_error_no_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorNoBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorNoBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentErrorNoBluetoothBinding>inflateInternal(inflater, R.layout.fragment_error_no_bluetooth, null, false, component);
  }

  @NonNull
  public static FragmentErrorNoBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorNoBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast relies on the view having
    // been inflated from fragment_error_no_bluetooth.
    return (FragmentErrorNoBluetoothBinding)bind(component, view, R.layout.fragment_error_no_bluetooth);
  }
}
