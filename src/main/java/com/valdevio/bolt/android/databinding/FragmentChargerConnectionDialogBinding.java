/*
 * Declares the data-binding holder for the charger-connection dialog layout: six final view fields
 * plus static factories that all resolve to the same layout resource. Each non-deprecated inflate
 * or bind overload fills in DataBindingUtil's default component and forwards to a deprecated
 * overload that takes an explicit component. That overload calls into ViewDataBinding, which
 * returns an instance of a concrete subclass that sets the fields.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

@SuppressWarnings("deprecation")
public abstract class FragmentChargerConnectionDialogBinding extends ViewDataBinding {

  /**
   * View fields are set once by the protected constructor and never reassigned.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView positiveBtn;

  /**
   * _localFieldCount is passed up to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected FragmentChargerConnectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView customDialogContent,
      TextView customDialogTitle, ImageView dialogIcon, LinearLayout iconLayout,
      TextView positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.dialogIcon = dialogIcon;
    this.iconLayout = iconLayout;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public static FragmentChargerConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds it; with attachToRoot true, it attaches to
    // root as LayoutInflater does.
    return ViewDataBinding.<FragmentChargerConnectionDialogBinding>inflateInternal(inflater, R.layout.fragment_charger_connection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargerConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargerConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root has no layout params until a caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentChargerConnectionDialogBinding>inflateInternal(inflater, R.layout.fragment_charger_connection_dialog, null, false, component);
  }

  public static FragmentChargerConnectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargerConnectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type, so view must have been inflated from this layout
    // resource.
    return (FragmentChargerConnectionDialogBinding)bind(component, view, R.layout.fragment_charger_connection_dialog);
  }
}
