/*
 * Declares the data-binding type for the bottom_sheet_searching_activate_charger layout: six typed
 * views plus a bindable callback variable holding a fragment. A concrete subclass fills the view
 * fields and implements setCallback. The static inflate and bind overloads route, with this
 * layout's resource id, to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which produce
 * that subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingToActivateChargerFragment;

public abstract class BottomSheetSearchingActivateChargerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bottomSheetActivateChargerButton;

  @NonNull
  public final ImageView bottomSheetActivateChargerSearchingImageView;

  @NonNull
  public final TextView bottomSheetActivateChargerSearchingInstructionInfoTextView;

  @NonNull
  public final TextView bottomSheetActivateChargerSearchingTextView;

  @NonNull
  public final TextView bottomSheetActivateChargerSearchingTimeoutTextView;

  @NonNull
  public final ShapeableImageView view;

  /**
   * Holds the fragment set through setCallback; getCallback returns it, and it is null until set.
   */
  @Bindable
  protected BottomSheetSearchingToActivateChargerFragment mCallback;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  protected BottomSheetSearchingActivateChargerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton bottomSheetActivateChargerButton,
      ImageView bottomSheetActivateChargerSearchingImageView,
      TextView bottomSheetActivateChargerSearchingInstructionInfoTextView,
      TextView bottomSheetActivateChargerSearchingTextView,
      TextView bottomSheetActivateChargerSearchingTimeoutTextView, ShapeableImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetActivateChargerButton = bottomSheetActivateChargerButton;
    this.bottomSheetActivateChargerSearchingImageView = bottomSheetActivateChargerSearchingImageView;
    this.bottomSheetActivateChargerSearchingInstructionInfoTextView = bottomSheetActivateChargerSearchingInstructionInfoTextView;
    this.bottomSheetActivateChargerSearchingTextView = bottomSheetActivateChargerSearchingTextView;
    this.bottomSheetActivateChargerSearchingTimeoutTextView = bottomSheetActivateChargerSearchingTimeoutTextView;
    this.view = view;
  }

  /**
   * Implemented by the concrete subclass, whose setVariable also routes the callback variable
   * here.
   */
  public abstract void setCallback(@Nullable BottomSheetSearchingToActivateChargerFragment callback);

  @Nullable
  public BottomSheetSearchingToActivateChargerFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static BottomSheetSearchingActivateChargerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSearchingActivateChargerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding
    // registered for this layout id, returned here as this type.
    return ViewDataBinding.<BottomSheetSearchingActivateChargerBinding>inflateInternal(inflater, R.layout.bottom_sheet_searching_activate_charger, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSearchingActivateChargerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSearchingActivateChargerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false leaves the inflated tree detached and without parent layout
    // params.
    return ViewDataBinding.<BottomSheetSearchingActivateChargerBinding>inflateInternal(inflater, R.layout.bottom_sheet_searching_activate_charger, null, false, component);
  }

  @NonNull
  public static BottomSheetSearchingActivateChargerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSearchingActivateChargerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; ViewDataBinding.bind returns the binding
    // registered for that layout id.
    return (BottomSheetSearchingActivateChargerBinding)bind(component, view, R.layout.bottom_sheet_searching_activate_charger);
  }
}
