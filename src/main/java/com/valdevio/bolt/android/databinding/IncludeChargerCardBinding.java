/*
 * Declares the typed handle for the charger card layout: one public field per child view, each
 * filled in once through the protected constructor by a concrete subclass. Callers get an instance
 * in one of two ways: by inflating R.layout.include_charger_card through the static inflate
 * overloads, which all end in ViewDataBinding.inflateInternal, or by wrapping an already inflated
 * view with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it, so both routes
 * share one code path each.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract: this class only stores the views and offers the static factories, while
 * IncludeChargerCardBindingImpl pulls each view out of the inflated tree and passes it up through
 * the constructor.
 */
public abstract class IncludeChargerCardBinding extends ViewDataBinding {
  /**
   * Every public view field is final and assigned exactly once in the constructor, so a binding
   * never switches to a different view after creation.
   */
  @NonNull
  public final ImageView callOwner;

  @NonNull
  public final MaterialCardView chargerInfoCard;

  @NonNull
  public final TextView chargerInfoCardChargerIdTitle;

  @NonNull
  public final TextView chargerInfoCardChargerIdValueTextView;

  @NonNull
  public final TextView chargerInfoCardCostTitle;

  @NonNull
  public final TextView chargerInfoCardCostValueTextView;

  @NonNull
  public final MaterialCardView chargerInfoCardDetailsCardView;

  @NonNull
  public final TextView chargerInfoCardDistanceTitle;

  @NonNull
  public final TextView chargerInfoCardDistanceValueTextView;

  @NonNull
  public final CircleImageView chargerInfoCardImageView;

  @NonNull
  public final TextView chargerInfoCardStationAddressTextView;

  @NonNull
  public final TextView chargerInfoCardStationNameTextView;

  @NonNull
  public final LinearLayout chargerInfoLastUsedLinearLayout;

  @NonNull
  public final AppCompatTextView chargerStatusAvailable;

  @NonNull
  public final AppCompatTextView chargerStatusInUse;

  @NonNull
  public final LinearLayout chargerStatusLl;

  @NonNull
  public final ImageView closeCard;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final ImageView lastUsedTimeImageView;

  @NonNull
  public final AppCompatTextView lastUsedTimeTv;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final ConstraintLayout navigationCallCl;

  @NonNull
  public final ConstraintLayout socketDetailsCl;

  @NonNull
  public final ImageView socketTypeImg;

  @NonNull
  public final TextView socketTypeTextAmps;

  @NonNull
  public final TextView socketTypeTextWatts;

  @NonNull
  public final ImageView vehicleFourWheeler;

  @NonNull
  public final ConstraintLayout vehicleSupportCl;

  @NonNull
  public final TextView vehicleSupportTitle;

  @NonNull
  public final ImageView vehicleThreeWheeler;

  @NonNull
  public final ImageView vehicleTwoWheeler;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view parameters
   * follow the alphabetical order of the field names, not their order in the layout, so a caller
   * must match positions by name.
   */
  protected IncludeChargerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callOwner, MaterialCardView chargerInfoCard,
      TextView chargerInfoCardChargerIdTitle, TextView chargerInfoCardChargerIdValueTextView,
      TextView chargerInfoCardCostTitle, TextView chargerInfoCardCostValueTextView,
      MaterialCardView chargerInfoCardDetailsCardView, TextView chargerInfoCardDistanceTitle,
      TextView chargerInfoCardDistanceValueTextView, CircleImageView chargerInfoCardImageView,
      TextView chargerInfoCardStationAddressTextView,
      TextView chargerInfoCardStationNameTextView, LinearLayout chargerInfoLastUsedLinearLayout,
      AppCompatTextView chargerStatusAvailable, AppCompatTextView chargerStatusInUse,
      LinearLayout chargerStatusLl, ImageView closeCard, TextView desc, View divide1, View divide2,
      ImageView lastUsedTimeImageView, AppCompatTextView lastUsedTimeTv, ImageView navigation,
      ConstraintLayout navigationCallCl, ConstraintLayout socketDetailsCl, ImageView socketTypeImg,
      TextView socketTypeTextAmps, TextView socketTypeTextWatts, ImageView vehicleFourWheeler,
      ConstraintLayout vehicleSupportCl, TextView vehicleSupportTitle,
      ImageView vehicleThreeWheeler, ImageView vehicleTwoWheeler) {
    // super must run first, so ViewDataBinding records the component, the root and the
    // observable-field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.callOwner = callOwner;
    this.chargerInfoCard = chargerInfoCard;
    this.chargerInfoCardChargerIdTitle = chargerInfoCardChargerIdTitle;
    this.chargerInfoCardChargerIdValueTextView = chargerInfoCardChargerIdValueTextView;
    this.chargerInfoCardCostTitle = chargerInfoCardCostTitle;
    this.chargerInfoCardCostValueTextView = chargerInfoCardCostValueTextView;
    this.chargerInfoCardDetailsCardView = chargerInfoCardDetailsCardView;
    this.chargerInfoCardDistanceTitle = chargerInfoCardDistanceTitle;
    this.chargerInfoCardDistanceValueTextView = chargerInfoCardDistanceValueTextView;
    this.chargerInfoCardImageView = chargerInfoCardImageView;
    this.chargerInfoCardStationAddressTextView = chargerInfoCardStationAddressTextView;
    this.chargerInfoCardStationNameTextView = chargerInfoCardStationNameTextView;
    this.chargerInfoLastUsedLinearLayout = chargerInfoLastUsedLinearLayout;
    this.chargerStatusAvailable = chargerStatusAvailable;
    this.chargerStatusInUse = chargerStatusInUse;
    this.chargerStatusLl = chargerStatusLl;
    this.closeCard = closeCard;
    this.desc = desc;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.lastUsedTimeImageView = lastUsedTimeImageView;
    this.lastUsedTimeTv = lastUsedTimeTv;
    this.navigation = navigation;
    this.navigationCallCl = navigationCallCl;
    this.socketDetailsCl = socketDetailsCl;
    this.socketTypeImg = socketTypeImg;
    this.socketTypeTextAmps = socketTypeTextAmps;
    this.socketTypeTextWatts = socketTypeTextWatts;
    this.vehicleFourWheeler = vehicleFourWheeler;
    this.vehicleSupportCl = vehicleSupportCl;
    this.vehicleSupportTitle = vehicleSupportTitle;
    this.vehicleThreeWheeler = vehicleThreeWheeler;
    this.vehicleTwoWheeler = vehicleTwoWheeler;
  }

  /**
   * root also supplies layout params for the card's top view even when attachToRoot is false and
   * the card is not added to it.
   */
  @NonNull
  public static IncludeChargerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChargerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding
    // registered for it. The explicit type argument fixes the return type to this class.
    return ViewDataBinding.<IncludeChargerCardBinding>inflateInternal(inflater, R.layout.include_charger_card, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChargerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's top-level layout_* attributes are not resolved and the view stays
    // detached until a caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChargerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves attaching the returned root view to the caller.
    return ViewDataBinding.<IncludeChargerCardBinding>inflateInternal(inflater, R.layout.include_charger_card, null, false, component);
  }

  public static IncludeChargerCardBinding bind(@NonNull View view) {
    // view must be the top view of an inflated include_charger_card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChargerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast narrows
    // its general return type.
    return (IncludeChargerCardBinding)bind(component, view, R.layout.include_charger_card);
  }
}
