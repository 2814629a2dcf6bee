/*
 * Exposes the two views of the lottie_animation_status_layout resource, a LottieAnimationView and
 * a TextView, as final public fields. The inflate overloads build a new view tree from that
 * resource, and the bind overloads wrap a tree that already exists. Both kinds hand the work to
 * ViewDataBinding with a binding component, and the overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). A subclass such as LottieAnimationStatusLayoutBindingImpl
 * looks up the views and passes them to the protected constructor.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.bolt.android.R;

@SuppressWarnings("unchecked")
public abstract class LottieAnimationStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView genericMessageLottieImageView;

  @NonNull
  public final TextView statusMessage;

  /**
   * Only subclasses call this, with views already found in the inflated tree; the first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected LottieAnimationStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView genericMessageLottieImageView,
      TextView statusMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericMessageLottieImageView = genericMessageLottieImageView;
    this.statusMessage = statusMessage;
  }

  @NonNull
  public static LottieAnimationStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree has no parent and is not attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieAnimationStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LottieAnimationStatusLayoutBinding>inflateInternal(inflater, R.layout.lottie_animation_status_layout, null, false, component);
  }

  @NonNull
  public static LottieAnimationStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, LayoutInflater ignores attachToParent, so the root comes back detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieAnimationStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LottieAnimationStatusLayoutBinding>inflateInternal(inflater, R.layout.lottie_animation_status_layout, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from lottie_animation_status_layout instead of inflating a new
   * one.
   */
  public static LottieAnimationStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieAnimationStatusLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LottieAnimationStatusLayoutBinding)bind(component, view, R.layout.lottie_animation_status_layout);
  }
}
