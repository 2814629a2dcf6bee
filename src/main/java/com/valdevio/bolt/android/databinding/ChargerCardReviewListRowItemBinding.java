/*
 * Gives typed access to three views of the charger review row: the tag text, a
 * LinearProgressIndicator and the rating count. The layout declares no bindable variable, so there
 * is no callback field or setter. Factories reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.charger_card_review_list_row_item. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). A generated subclass supplies the views
 * through the protected constructor.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.valdevio.bolt.android.R;

public abstract class ChargerCardReviewListRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargerReviewRatingCount;

  @NonNull
  public final TextView chargerTagTextView;

  /**
   * Material linear progress bar from the Material Components library.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  /**
   * The subclass must pass the views in this order, count, tag and indicator, since the assignment
   * is positional.
   */
  protected ChargerCardReviewListRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chargerReviewRatingCount, TextView chargerTagTextView,
      LinearProgressIndicator linearProgressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargerReviewRatingCount = chargerReviewRatingCount;
    this.chargerTagTextView = chargerTagTextView;
    this.linearProgressIndicator = linearProgressIndicator;
  }

  @NonNull
  public static ChargerCardReviewListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachment to root follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargerCardReviewListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the review row layout and returns the binding made for it.
    return ViewDataBinding.<ChargerCardReviewListRowItemBinding>inflateInternal(inflater, R.layout.charger_card_review_list_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChargerCardReviewListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargerCardReviewListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a row not yet in any hierarchy.
    return ViewDataBinding.<ChargerCardReviewListRowItemBinding>inflateInternal(inflater, R.layout.charger_card_review_list_row_item, null, false, component);
  }

  public static ChargerCardReviewListRowItemBinding bind(@NonNull View view) {
    // Wraps an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargerCardReviewListRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout's binding class; otherwise
    // ClassCastException.
    return (ChargerCardReviewListRowItemBinding)bind(component, view, R.layout.charger_card_review_list_row_item);
  }
}
