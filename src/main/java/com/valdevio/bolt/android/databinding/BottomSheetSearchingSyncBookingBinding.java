/*
 * Data-binding class for the sync-booking search bottom sheet; it holds the layout's five named
 * views and a bindable fragment reference that serves as the layout's callback variable. Every
 * inflate and bind factory defers to ViewDataBinding, which inflates or looks up the layout
 * resource and returns the concrete binding cast to this type. The abstract setCallback is left to
 * the subclass, while getCallback reads the shared protected field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.BottomSheetSearchingSyncBookingFragment;

public abstract class BottomSheetSearchingSyncBookingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetSyncBookingSearchingImageView;

  @NonNull
  public final TextView bottomSheetSyncBookingSearchingInstructionInfoTextView;

  @NonNull
  public final TextView bottomSheetSyncBookingSearchingTextView;

  @NonNull
  public final TextView bottomSheetSyncBookingSearchingTimeoutTextView;

  @NonNull
  public final ShapeableImageView view;

  /**
   * Protected so that the subclass's setCallback can write it; it stays null until a callback is
   * set.
   */
  @Bindable
  protected BottomSheetSearchingSyncBookingFragment mCallback;

  protected BottomSheetSearchingSyncBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomSheetSyncBookingSearchingImageView,
      TextView bottomSheetSyncBookingSearchingInstructionInfoTextView,
      TextView bottomSheetSyncBookingSearchingTextView,
      TextView bottomSheetSyncBookingSearchingTimeoutTextView, ShapeableImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSyncBookingSearchingImageView = bottomSheetSyncBookingSearchingImageView;
    this.bottomSheetSyncBookingSearchingInstructionInfoTextView = bottomSheetSyncBookingSearchingInstructionInfoTextView;
    this.bottomSheetSyncBookingSearchingTextView = bottomSheetSyncBookingSearchingTextView;
    this.bottomSheetSyncBookingSearchingTimeoutTextView = bottomSheetSyncBookingSearchingTimeoutTextView;
    this.view = view;
  }

  /**
   * The concrete binding implements this, and its setVariable routes the layout's callback
   * variable here.
   */
  public abstract void setCallback(@Nullable BottomSheetSearchingSyncBookingFragment callback);

  @Nullable
  public BottomSheetSearchingSyncBookingFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static BottomSheetSearchingSyncBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless one
    // was registered; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSearchingSyncBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding created for this layout resource.
    return ViewDataBinding.<BottomSheetSearchingSyncBookingBinding>inflateInternal(inflater, R.layout.bottom_sheet_searching_sync_booking, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSearchingSyncBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSearchingSyncBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<BottomSheetSearchingSyncBookingBinding>inflateInternal(inflater, R.layout.bottom_sheet_searching_sync_booking, null, false, component);
  }

  public static BottomSheetSearchingSyncBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSearchingSyncBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding that ViewDataBinding creates for this layout resource and casts it to this
    // type.
    return (BottomSheetSearchingSyncBookingBinding)bind(component, view, R.layout.bottom_sheet_searching_sync_booking);
  }
}
