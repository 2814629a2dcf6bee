/*
 * Gives typed access to the share-history card: sixteen public view fields, set once through the
 * protected constructor, plus a bindable ShareChargerDetail kept in mCallback. Static inflate
 * overloads and bind reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.cardview_share_history. Those without a component first supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and implements
 * setCallback. getCallback only returns the stored value, null until a setter call.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.data.ShareChargerDetail;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Both this base and its subclass must keep the same constructor parameter order, because the
 * subclass passes views by position.
 */
public abstract class CardviewShareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView BookingIdTitle;

  @NonNull
  public final TextView availability;

  @NonNull
  public final TextView bookingIdDesc;

  @NonNull
  public final AppCompatButton btnAdvanced;

  @NonNull
  public final TextView chargerNameDesc;

  @NonNull
  public final TextView chargerNameTitle;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MaterialCardView detailsCard;

  /**
   * Plain View type, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  /**
   * An image view from the de.hdodenhof circleimageview library, not a platform widget.
   */
  @NonNull
  public final CircleImageView img;

  /**
   * The LinearLayout that contains the button area; kept as a field so code can change it
   * directly.
   */
  @NonNull
  public final LinearLayout lLayoutBeginAdv;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final TextView timingTitle;

  @Bindable
  protected ShareChargerDetail mCallback;

  /**
   * Parameters follow the field order, with BookingIdTitle first. A caller passing views in
   * another order would bind the wrong widget to a field of the same type without any error.
   */
  protected CardviewShareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BookingIdTitle, TextView availability, TextView bookingIdDesc,
      AppCompatButton btnAdvanced, TextView chargerNameDesc, TextView chargerNameTitle,
      TextView dateDesc, TextView dateTitle, TextView desc, MaterialCardView detailsCard,
      View divide1, View divide2, CircleImageView img, LinearLayout lLayoutBeginAdv,
      TextView timeDesc, TextView timingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BookingIdTitle = BookingIdTitle;
    this.availability = availability;
    this.bookingIdDesc = bookingIdDesc;
    this.btnAdvanced = btnAdvanced;
    this.chargerNameDesc = chargerNameDesc;
    this.chargerNameTitle = chargerNameTitle;
    this.dateDesc = dateDesc;
    this.dateTitle = dateTitle;
    this.desc = desc;
    this.detailsCard = detailsCard;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.img = img;
    this.lLayoutBeginAdv = lLayoutBeginAdv;
    this.timeDesc = timeDesc;
    this.timingTitle = timingTitle;
  }

  /**
   * Implemented by the subclass, which is the only writer of mCallback.
   */
  public abstract void setCallback(@Nullable ShareChargerDetail callback);

  @Nullable
  public ShareChargerDetail getCallback() {
    return mCallback;
  }

  @NonNull
  public static CardviewShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the inflated card is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout and returns the binding made for it.
    return ViewDataBinding.<CardviewShareHistoryBinding>inflateInternal(inflater, R.layout.cardview_share_history, root, attachToRoot, component);
  }

  @NonNull
  public static CardviewShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Always detached: it delegates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardviewShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the new card out of any view hierarchy.
    return ViewDataBinding.<CardviewShareHistoryBinding>inflateInternal(inflater, R.layout.cardview_share_history, null, false, component);
  }

  public static CardviewShareHistoryBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardviewShareHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view belongs to a layout with another binding
    // class.
    return (CardviewShareHistoryBinding)bind(component, view, R.layout.cardview_share_history);
  }
}
