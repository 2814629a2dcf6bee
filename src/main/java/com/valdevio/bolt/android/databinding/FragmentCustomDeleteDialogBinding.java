/*
 * Declares typed fields for the delete dialog's close icon, texts, icon container and buttons,
 * with no bindable variables, and leaves the dirty-flag bookkeeping to
 * FragmentCustomDeleteDialogBindingImpl. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The overloads that take no component use
 * DataBindingUtil's default one.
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

public abstract class FragmentCustomDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  /**
   * The views come in field order, already found by the subclass through the layout's id table;
   * _localFieldCount is the number of observables to watch.
   */
  protected FragmentCustomDeleteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView customDialogContent,
      TextView customDialogTitle, LinearLayout iconLayout, TextView negativeBtn,
      TextView positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.iconLayout = iconLayout;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public static FragmentCustomDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentCustomDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root supplies layout params, and attachToRoot decides whether the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentCustomDeleteDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCustomDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached, with no parent layout params.
    return ViewDataBinding.<FragmentCustomDeleteDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_delete_dialog, null, false, component);
  }

  @NonNull
  public static FragmentCustomDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCustomDeleteDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for view under this layout's id; the cast relies on that id yielding this
    // binding type.
    return (FragmentCustomDeleteDialogBinding)bind(component, view, R.layout.fragment_custom_delete_dialog);
  }
}
