/*
 * Exposes the eleven views of the fragment_confirm_dialog layout as one data-binding object. The
 * views are a card with an image, a linear progress indicator, a title and subtitle, and two
 * button rows: one holds the left and right buttons, the other holds go-back and retry. The static
 * inflate overloads create the view tree from the layout id, and the bind overloads wrap an
 * existing tree. The component-free forms supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms. The class is abstract, so the object returned is a subclass
 * that looks up the views and passes them to the protected constructor.
 */
package com.selviLix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviLix.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView ccMonitorDialogCardView;

  @NonNull
  public final ImageView ccMonitorDialogImageView;

  @NonNull
  public final LinearProgressIndicator ccMonitorDialogProgressBar;

  @NonNull
  public final LinearLayout ccMonitorDialogRetryGoBackLayout;

  @NonNull
  public final TextView ccMonitorDialogSubTitle;

  @NonNull
  public final TextView ccMonitorDialogTitle;

  @NonNull
  public final LinearLayout ccMonitorDialogYesNoButtonLayout;

  /**
   * goBackButton is a MaterialTextView, not a MaterialButton like lhsButton, rhsButton and
   * retryButton, so only text-view and general view methods apply to it.
   */
  @NonNull
  public final MaterialTextView goBackButton;

  @NonNull
  public final MaterialButton lhsButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton rhsButton;

  /**
   * Each view argument is stored in the field of the same name. A subclass must pass them in this
   * parameter order, which matches the field names sorted alphabetically.
   */
  protected FragmentConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView ccMonitorDialogCardView, ImageView ccMonitorDialogImageView,
      LinearProgressIndicator ccMonitorDialogProgressBar,
      LinearLayout ccMonitorDialogRetryGoBackLayout, TextView ccMonitorDialogSubTitle,
      TextView ccMonitorDialogTitle, LinearLayout ccMonitorDialogYesNoButtonLayout,
      MaterialTextView goBackButton, MaterialButton lhsButton, MaterialButton retryButton,
      MaterialButton rhsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccMonitorDialogCardView = ccMonitorDialogCardView;
    this.ccMonitorDialogImageView = ccMonitorDialogImageView;
    this.ccMonitorDialogProgressBar = ccMonitorDialogProgressBar;
    this.ccMonitorDialogRetryGoBackLayout = ccMonitorDialogRetryGoBackLayout;
    this.ccMonitorDialogSubTitle = ccMonitorDialogSubTitle;
    this.ccMonitorDialogTitle = ccMonitorDialogTitle;
    this.ccMonitorDialogYesNoButtonLayout = ccMonitorDialogYesNoButtonLayout;
    this.goBackButton = goBackButton;
    this.lhsButton = lhsButton;
    this.retryButton = retryButton;
    this.rhsButton = rhsButton;
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_confirm_dialog under root, attaching it only when attachToRoot is true,
    // and returns the binding matched to that layout.
    return ViewDataBinding.<FragmentConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and with no container to resolve its
    // layout parameters against.
    return ViewDataBinding.<FragmentConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_confirm_dialog, null, false, component);
  }

  public static FragmentConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_confirm_dialog for the cast to this type to hold.
    return (FragmentConfirmDialogBinding)bind(component, view, R.layout.fragment_confirm_dialog);
  }
}
