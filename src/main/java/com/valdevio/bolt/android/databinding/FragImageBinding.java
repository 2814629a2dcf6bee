/*
 * Binds the frag_image layout to a holder that exposes its PhotoView as ivImage and carries one
 * bindable ImageFragment variable. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.frag_image, and bind wraps a view that is already inflated. The overloads that
 * take no component pass DataBindingUtil's default component. The concrete subclass supplies
 * setCallback and the rebind logic.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.ui.fragments.ImageFragment;

public abstract class FragImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivImage;

  /**
   * Written only through setCallback, so getCallback returns whatever was last set, and null
   * before any call.
   */
  @Bindable
  protected ImageFragment mCallback;

  protected FragImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setCallback(@Nullable ImageFragment callback);

  @Nullable
  public ImageFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so the new view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragImageBinding>inflateInternal(inflater, R.layout.frag_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragImageBinding>inflateInternal(inflater, R.layout.frag_image, null, false, component);
  }

  public static FragImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the frag_image layout id and narrows it to this type.
    return (FragImageBinding)bind(component, view, R.layout.frag_image);
  }
}
