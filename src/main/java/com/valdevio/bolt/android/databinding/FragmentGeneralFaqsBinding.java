/*
 * Declares the data-binding class for the fragment_general_faqs layout. Every factory passes that
 * layout id to ViewDataBinding.inflateInternal or to bind, and the generated subclass supplies the
 * behaviour. The overloads without a component fill in DataBindingUtil's default component, while
 * the overloads that take an explicit component are deprecated.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.R;

public abstract class FragmentGeneralFaqsBinding extends ViewDataBinding {
  /**
   * Protected so that only subclasses construct it; the generated implementation passes 0 local
   * fields, so nothing is observed.
   */
  protected FragmentGeneralFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentGeneralFaqsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through unchanged, so unlike the view-binding classes, the inflater
    // itself attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentGeneralFaqsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentGeneralFaqsBinding>inflateInternal(inflater, R.layout.fragment_general_faqs, root, attachToRoot, component);
  }

  public static FragmentGeneralFaqsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentGeneralFaqsBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attach false yields a view with no parent and no container-derived layout
    // params.
    return ViewDataBinding.<FragmentGeneralFaqsBinding>inflateInternal(inflater, R.layout.fragment_general_faqs, null, false, component);
  }

  public static FragmentGeneralFaqsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentGeneralFaqsBinding bind(View view, Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout id, then
    // casts the result to this class.
    return (FragmentGeneralFaqsBinding)bind(component, view, R.layout.fragment_general_faqs);
  }
}
