/*
 * Declares the binding contract for the confirmation bottom sheet: public references to its text
 * and button views plus a bindable mCallback holding the BottomSheetConfirmationFragment. The
 * static inflate and bind overloads funnel into inflateInternal or the inherited bind with
 * R.layout.fragment_bottom_sheet_confirmation. They use DataBindingUtil's default component unless
 * the caller passes one. The class is abstract, so the returned instance and the behaviour of
 * setCallback come from a subclass.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetConfirmationFragment;

/**
 * View fields are final and set once by the constructor.
 */
public abstract class FragmentBottomSheetConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView confirmationDescriptionTv;

  @NonNull
  public final TextView confirmationTittleTv;

  /**
   * Null until a subclass's setCallback stores a value; getCallback returns that reference.
   */
  @Bindable
  protected BottomSheetConfirmationFragment mCallback;

  /**
   * The view arguments arrive already found, in the order the subclass casts them from its
   * bindings array.
   */
  protected FragmentBottomSheetConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelButton, MaterialButton confirmButton,
      TextView confirmationDescriptionTv, TextView confirmationTittleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmationDescriptionTv = confirmationDescriptionTv;
    this.confirmationTittleTv = confirmationTittleTv;
  }

  /**
   * Abstract so the subclass decides whether storing the callback also schedules a rebind.
   */
  public abstract void setCallback(@Nullable BottomSheetConfirmationFragment callback);

  @Nullable
  public BottomSheetConfirmationFragment getCallback() {
    return mCallback;
  }

  /**
   * No parent, no attach, default component.
   */
  @NonNull
  public static FragmentBottomSheetConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and receives the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBottomSheetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the confirmation layout and returns the binding the runtime associates with it.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomSheetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetConfirmationBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetConfirmationBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_confirmation, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  @NonNull
  public static FragmentBottomSheetConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_bottom_sheet_confirmation.
    return (FragmentBottomSheetConfirmationBinding)bind(component, view, R.layout.fragment_bottom_sheet_confirmation);
  }
}
