/*
 * Gives typed access to four views of fragment_custom_progress_dialog and to one layout variable,
 * a CustomProgressDialogFragment callback. The subclass locates the views and passes them to the
 * protected constructor. It also implements setCallback, which writes mCallback, while getCallback
 * here reads the value back. The static inflate and bind methods hand this layout id to
 * ViewDataBinding so the library builds the subclass, and the overloads without a component fill
 * in DataBindingUtil.getDefaultComponent().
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

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.CustomProgressDialogFragment;

public abstract class FragmentCustomProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stays null until setCallback, or setVariable with id 1, stores a value; getCallback returns it
   * as is.
   */
  @Bindable
  protected CustomProgressDialogFragment mCallback;

  protected FragmentCustomProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView customDialogContent,
      TextView customDialogTitle, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.progressBar = progressBar;
  }

  /**
   * Implemented by the subclass, which stores the value without requesting a rebind.
   */
  public abstract void setCallback(@Nullable CustomProgressDialogFragment callback);

  @Nullable
  public CustomProgressDialogFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view is left detached for the caller to place.
    return ViewDataBinding.<FragmentCustomProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_progress_dialog, null, false, component);
  }

  public static FragmentCustomProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library choosing the binding class from this layout id.
    return (FragmentCustomProgressDialogBinding)bind(component, view, R.layout.fragment_custom_progress_dialog);
  }
}
