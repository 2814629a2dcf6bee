/*
 * Declares the data-binding holder for the fragment_search_suggestion layout: six public view
 * fields plus one bindable SearchFragment variable named callback. Each inflate and bind overload
 * either passes DataBindingUtil's default component or accepts one explicitly. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass that
 * fills in the views.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.SearchFragment;

public abstract class FragmentSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputLayout outlineBoxSearchingChargingStation;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final EditText searchingChargingStation;

  @NonNull
  public final CardView topBar;

  @NonNull
  public final RecyclerView verticalListView;

  /**
   * Stays null until setCallback is called. Subclasses store into it through their setCallback,
   * and getCallback reads it back.
   */
  @Bindable
  protected SearchFragment mCallback;

  /**
   * Receives the views already located by the subclass. _localFieldCount is the number of
   * observable fields the binding tracks, and it is passed on to ViewDataBinding.
   */
  protected FragmentSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextInputLayout outlineBoxSearchingChargingStation,
      NestedScrollView scrollview, EditText searchingChargingStation, CardView topBar,
      RecyclerView verticalListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.outlineBoxSearchingChargingStation = outlineBoxSearchingChargingStation;
    this.scrollview = scrollview;
    this.searchingChargingStation = searchingChargingStation;
    this.topBar = topBar;
    this.verticalListView = verticalListView;
  }

  /**
   * Abstract so the concrete binding decides what storing the callback also triggers.
   */
  public abstract void setCallback(@Nullable SearchFragment callback);

  @Nullable
  public SearchFragment getCallback() {
    return mCallback;
  }

  /**
   * Uses the default component, so no custom DataBindingComponent is involved unless one was
   * installed globally.
   */
  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot through means the view is added to root only when the flag is true;
    // root may be null only when the flag is false.
    return ViewDataBinding.<FragmentSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ attributes get no layout params
    // from a parent.
    return ViewDataBinding.<FragmentSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_search_suggestion, null, false, component);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns the ViewDataBinding created for this layout id; the cast succeeds because the
    // layout maps to this class's subclass.
    return (FragmentSearchSuggestionBinding)bind(component, view, R.layout.fragment_search_suggestion);
  }
}
