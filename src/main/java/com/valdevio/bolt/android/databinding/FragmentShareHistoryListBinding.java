/*
 * Declares the data-binding form of the share-history list layout: two view fields, a bindable
 * callback holding a ShareHistoryListFragment, and static factories. Every inflate and bind
 * overload funnels into ViewDataBinding, which builds the concrete subclass for this layout.
 * Overloads without a component argument supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.ShareHistoryListFragment;

public abstract class FragmentShareHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareHistory;

  @NonNull
  public final RecyclerView verticalListView;

  /**
   * Protected so the subclass's setCallback can write it; getCallback returns null until a
   * callback has been set.
   */
  @Bindable
  protected ShareHistoryListFragment mCallback;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * zero.
   */
  protected FragmentShareHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView shareHistory, @NonNull RecyclerView verticalListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareHistory = shareHistory;
    this.verticalListView = verticalListView;
  }

  public abstract void setCallback(@Nullable ShareHistoryListFragment callback);

  @Nullable
  public ShareHistoryListFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentShareHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the data-binding library together with the layout id rather than
    // handled here.
    return ViewDataBinding.<FragmentShareHistoryListBinding>inflateInternal(inflater, R.layout.fragment_share_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareHistoryListBinding>inflateInternal(inflater, R.layout.fragment_share_history_list, null, false, component);
  }

  public static FragmentShareHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding that the library selects for this layout id, and the
    // cast narrows it to this type.
    return (FragmentShareHistoryListBinding)bind(component, view, R.layout.fragment_share_history_list);
  }
}
