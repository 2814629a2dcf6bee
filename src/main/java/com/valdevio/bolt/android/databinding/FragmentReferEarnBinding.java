/*
 * Declares the data-binding holder for the fragment_refer_earn layout: 26 public final view
 * references supplied by a subclass constructor, plus static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_refer_earn, and every bind
 * overload ends in the inherited bind(component, view, layoutId). The library builds the binding,
 * and its result is returned as this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so the deprecated forms that take a component do the
 * actual work. The class declares no binding variables of its own.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.valdevio.bolt.android.R;

public abstract class FragmentReferEarnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView orShareVia;

  /**
   * ContentLoadingProgressBar delays appearing and stays visible for a minimum time, so a short
   * load does not flash a spinner; that timing applies only when its show and hide methods are
   * used instead of setVisibility.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBarReferral;

  @NonNull
  public final LinearLayout referCodeLayout;

  @NonNull
  public final AppBarLayout referEarnHeadingAppbarLayout;

  @NonNull
  public final MaterialToolbar referEarnToolbar;

  @NonNull
  public final TextView referTv;

  @NonNull
  public final TextView referralCodeTitle;

  @NonNull
  public final TextView referralCodeTv;

  @NonNull
  public final TextView referralEarnStep1;

  @NonNull
  public final TextView referralEarnStep2;

  @NonNull
  public final TextView referralEarnStep3;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final FrameLayout shareViaMail;

  @NonNull
  public final FrameLayout shareViaOther;

  @NonNull
  public final FrameLayout shareViaWhatsapp;

  @NonNull
  public final TextView tapToCopy;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout totalEarningsLayout;

  @NonNull
  public final TextView totalReferralEarningCount;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The views are
   * stored as given, and because many parameters share a type, two swapped arguments of the same
   * type still compile but bind the wrong view.
   */
  protected FragmentReferEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider1, ImageView divider2, FrameLayout frameLayout, FrameLayout frameLayout2,
      FrameLayout frameLayout3, TextView howItWorks, ImageView imageView5, TextView orShareVia,
      ContentLoadingProgressBar progressBarReferral, LinearLayout referCodeLayout,
      AppBarLayout referEarnHeadingAppbarLayout, MaterialToolbar referEarnToolbar,
      TextView referTv, TextView referralCodeTitle, TextView referralCodeTv,
      TextView referralEarnStep1, TextView referralEarnStep2, TextView referralEarnStep3,
      LinearLayout shareLayout, FrameLayout shareViaMail, FrameLayout shareViaOther,
      FrameLayout shareViaWhatsapp, TextView tapToCopy, TextView textView2,
      ConstraintLayout totalEarningsLayout, TextView totalReferralEarningCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.howItWorks = howItWorks;
    this.imageView5 = imageView5;
    this.orShareVia = orShareVia;
    this.progressBarReferral = progressBarReferral;
    this.referCodeLayout = referCodeLayout;
    this.referEarnHeadingAppbarLayout = referEarnHeadingAppbarLayout;
    this.referEarnToolbar = referEarnToolbar;
    this.referTv = referTv;
    this.referralCodeTitle = referralCodeTitle;
    this.referralCodeTv = referralCodeTv;
    this.referralEarnStep1 = referralEarnStep1;
    this.referralEarnStep2 = referralEarnStep2;
    this.referralEarnStep3 = referralEarnStep3;
    this.shareLayout = shareLayout;
    this.shareViaMail = shareViaMail;
    this.shareViaOther = shareViaOther;
    this.shareViaWhatsapp = shareViaWhatsapp;
    this.tapToCopy = tapToCopy;
    this.textView2 = textView2;
    this.totalEarningsLayout = totalEarningsLayout;
    this.totalReferralEarningCount = totalReferralEarningCount;
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the view's parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the explicit type argument
    // lets its generic result be returned as this class.
    return ViewDataBinding.<FragmentReferEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_earn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with no parent and no attachment, so the root's
    // layout_ attributes are not resolved against a container.
    return ViewDataBinding.<FragmentReferEarnBinding>inflateInternal(inflater, R.layout.fragment_refer_earn, null, false, component);
  }

  @NonNull
  public static FragmentReferEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited protected static bind of ViewDataBinding binds the existing view tree for this
    // layout id; the cast narrows its ViewDataBinding result to this type.
    return (FragmentReferEarnBinding)bind(component, view, R.layout.fragment_refer_earn);
  }
}
