/*
 * Declares the binding type for the fragment_sharing_history layout, which carries one bindable
 * variable, a SharingHistoryFragment callback, and exposes no child views. The static inflate and
 * bind overloads resolve that layout id and hand it to ViewDataBinding, which returns whichever
 * concrete subclass is mapped to the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both paths
 * end in the same inflateInternal or bind call.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.SharingHistoryFragment;

public abstract class FragmentSharingHistoryBinding extends ViewDataBinding {
  @Bindable
  protected SharingHistoryFragment mCallback;

  protected FragmentSharingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCallback(@Nullable SharingHistoryFragment callback);

  @Nullable
  public SharingHistoryFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentSharingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharingHistoryBinding>inflateInternal(inflater, R.layout.fragment_sharing_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the returned root is not in any hierarchy; the
    // caller must add it.
    return ViewDataBinding.<FragmentSharingHistoryBinding>inflateInternal(inflater, R.layout.fragment_sharing_history, null, false, component);
  }

  @NonNull
  public static FragmentSharingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sharing_history, the layout id passed
    // alongside it.
    return (FragmentSharingHistoryBinding)bind(component, view, R.layout.fragment_sharing_history);
  }
}
