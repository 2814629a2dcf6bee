/*
 * Gives typed, final access to the seven views of the fragment_bolt_charger_type_fragment_dialog
 * layout as a data-binding object. The inflate overloads build a new view tree from that layout,
 * and the bind overloads wrap a tree that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. Because
 * the class is abstract, every instance returned is a subclass that hands the looked-up views to
 * the protected constructor.
 */
package com.selviLix.android.databinding;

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

import com.selviLix.android.R;

public abstract class FragmentBoltChargerTypeFragmentDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boltChargerTypeImg;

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

  @NonNull
  public final TextView thisIsTitle;

  /**
   * _localFieldCount goes to ViewDataBinding for its observable-field tracking. The other
   * arguments must arrive in this exact order, since each one is stored straight into the field of
   * the same name.
   */
  protected FragmentBoltChargerTypeFragmentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView boltChargerTypeImg, ImageView close,
      TextView customDialogContent, TextView customDialogTitle, LinearLayout iconLayout,
      TextView positiveBtn, TextView thisIsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boltChargerTypeImg = boltChargerTypeImg;
    this.close = close;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.iconLayout = iconLayout;
    this.positiveBtn = positiveBtn;
    this.thisIsTitle = thisIsTitle;
  }

  @NonNull
  public static FragmentBoltChargerTypeFragmentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoltChargerTypeFragmentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it; the explicit
    // type argument types the result as this class.
    return ViewDataBinding.<FragmentBoltChargerTypeFragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_bolt_charger_type_fragment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoltChargerTypeFragmentDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoltChargerTypeFragmentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach set to false, the new tree comes back detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentBoltChargerTypeFragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_bolt_charger_type_fragment_dialog, null, false, component);
  }

  public static FragmentBoltChargerTypeFragmentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoltChargerTypeFragmentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (FragmentBoltChargerTypeFragmentDialogBinding)bind(component, view, R.layout.fragment_bolt_charger_type_fragment_dialog);
  }
}
