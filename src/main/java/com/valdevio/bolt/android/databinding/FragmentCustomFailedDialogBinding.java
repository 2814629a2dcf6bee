/*
 * Gives typed access to the five views of the fragment_custom_failed_dialog layout through the
 * data binding library. A concrete subclass finds the views and passes them to the protected
 * constructor, which keeps them in final fields. Callers get an instance only through the static
 * inflate and bind methods, which hand this layout id to ViewDataBinding so the library builds the
 * matching subclass. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates, so every path ends in the same library
 * call.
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

public abstract class FragmentCustomFailedDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView positiveBtn;

  /**
   * Views arrive already found and cast by the subclass, while _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  protected FragmentCustomFailedDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView customDialogContent,
      TextView customDialogTitle, LinearLayout iconLayout, TextView positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.iconLayout = iconLayout;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public static FragmentCustomFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomFailedDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_failed_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<FragmentCustomFailedDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_failed_dialog, null, false, component);
  }

  public static FragmentCustomFailedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomFailedDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library choosing the binding class from this layout id.
    return (FragmentCustomFailedDialogBinding)bind(component, view, R.layout.fragment_custom_failed_dialog);
  }
}
