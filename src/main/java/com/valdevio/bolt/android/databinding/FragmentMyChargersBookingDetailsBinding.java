/*
 * Holds direct, typed references to the views of the fragment_my_chargers_booking_details layout,
 * so a screen can read and change them without repeated view lookups. Callers get an instance only
 * through the static inflate or bind factories. Inflate builds a new view tree from the layout
 * resource, and bind attaches to a tree that already exists. Both go through the data binding
 * library with a binding component, which defaults to DataBindingUtil.getDefaultComponent(). The
 * library creates the concrete subclass and passes each located view into the protected
 * constructor, which stores it in a final public field, so the binding stays tied to one view tree
 * for its whole life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.SvgRatingBar;

/**
 * Abstract because the object the factories return is a subclass that supplies the ViewDataBinding
 * behaviour. Code using it declares variables of this type and calls the static methods here
 * rather than constructing it. Because it extends ViewDataBinding, the root of the bound tree is
 * available through getRoot().
 */
public abstract class FragmentMyChargersBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView myChargerBookingBilledAmountValue;

  /**
   * Card containers are typed as MaterialCardView, so callers can use card methods such as
   * setStrokeColor or setCardElevation without casting.
   */
  @NonNull
  public final MaterialCardView myChargerBookingDetailsAmountCardView;

  @NonNull
  public final AppBarLayout myChargerBookingDetailsAppBarLayout;

  /**
   * Fields whose names share a stem and end in Title, Colon or a value word are separate TextView
   * objects. The binding keeps no link between them, so updating one leaves the others as they
   * are.
   */
  @NonNull
  public final TextView myChargerBookingDetailsBilledAmountColon;

  @NonNull
  public final TextView myChargerBookingDetailsBilledAmountTitle;

  @NonNull
  public final TextView myChargerBookingDetailsCancelledTag;

  @NonNull
  public final TextView myChargerBookingDetailsChargerId;

  @NonNull
  public final TextView myChargerBookingDetailsChargerIdColon;

  @NonNull
  public final TextView myChargerBookingDetailsChargerIdTitle;

  @NonNull
  public final TextView myChargerBookingDetailsChargerLevel;

  @NonNull
  public final TextView myChargerBookingDetailsChargerName;

  @NonNull
  public final TextView myChargerBookingDetailsChargingPriceColon;

  @NonNull
  public final TextView myChargerBookingDetailsChargingPriceTitle;

  @NonNull
  public final TextView myChargerBookingDetailsChargingPriceValue;

  /**
   * Nothing in this class changes any view's text, image or visibility. It only hands out
   * references, so every visible state of these icons and the layouts around them is set by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageView myChargerBookingDetailsCommModeBluetooth;

  @NonNull
  public final LinearLayout myChargerBookingDetailsCommModeIconsLayout;

  @NonNull
  public final LinearLayout myChargerBookingDetailsCommModeLevelLayout;

  @NonNull
  public final ImageView myChargerBookingDetailsCommModeWifi;

  @NonNull
  public final TextView myChargerBookingDetailsDateTime;

  @NonNull
  public final TextView myChargerBookingDetailsDateTimeColon;

  @NonNull
  public final TextView myChargerBookingDetailsDateTimeTitle;

  @NonNull
  public final TextView myChargerBookingDetailsDiscountColon;

  @NonNull
  public final TextView myChargerBookingDetailsDiscountTitle;

  @NonNull
  public final TextView myChargerBookingDetailsDiscountValue;

  @NonNull
  public final TextView myChargerBookingDetailsEarnings;

  @NonNull
  public final TextView myChargerBookingDetailsEarningsColon;

  @NonNull
  public final TextView myChargerBookingDetailsEarningsTitle;

  @NonNull
  public final TextView myChargerBookingDetailsEnergy;

  @NonNull
  public final TextView myChargerBookingDetailsEnergyColon;

  @NonNull
  public final TextView myChargerBookingDetailsEnergyTitle;

  /**
   * ChipGroup is a ViewGroup, so chips added to it at runtime become its children rather than
   * fields of the binding. Only the group itself is tracked here.
   */
  @NonNull
  public final ChipGroup myChargerBookingDetailsFeedbackChipGroup;

  /**
   * SvgRatingBar is a class of this app. The binding only keeps the reference it was given and
   * does nothing else with it.
   */
  @NonNull
  public final SvgRatingBar myChargerBookingDetailsFeedbackRating;

  @NonNull
  public final TextView myChargerBookingDetailsFeedbackType;

  @NonNull
  public final LinearLayout myChargerBookingDetailsPaymentCompleteLayout;

  @NonNull
  public final TextView myChargerBookingDetailsPaymentDateValue;

  @NonNull
  public final LinearLayout myChargerBookingDetailsPaymentPendingLayout;

  @NonNull
  public final MaterialCardView myChargerBookingDetailsPaymentStatusCardView;

  @NonNull
  public final TextView myChargerBookingDetailsPaymentValue;

  @NonNull
  public final TextView myChargerBookingDetailsPlatformFeeColon;

  @NonNull
  public final TextView myChargerBookingDetailsPlatformFeeFree;

  @NonNull
  public final TextView myChargerBookingDetailsPlatformFeeStrike;

  @NonNull
  public final TextView myChargerBookingDetailsPlatformFeeTitle;

  @NonNull
  public final TextView myChargerBookingDetailsPlatformFeeValue;

  @NonNull
  public final TextView myChargerBookingDetailsServiceFeeDeduction;

  @NonNull
  public final TextView myChargerBookingDetailsServiceFeeDeductionColon;

  @NonNull
  public final TextView myChargerBookingDetailsServiceFeeDeductionTitle;

  @NonNull
  public final TextView myChargerBookingDetailsStationAddress;

  /**
   * The only field typed as a button. Exposing it as MaterialButton lets click listeners, icons or
   * the enabled state be set on this reference without a cast.
   */
  @NonNull
  public final MaterialButton myChargerBookingDetailsSyncDataButton;

  @NonNull
  public final LinearLayout myChargerBookingDetailsSyncInfoLayout;

  @NonNull
  public final TextView myChargerBookingDetailsSyncToGenerateBillTv;

  @NonNull
  public final TextView myChargerBookingDetailsTaxDeduction;

  @NonNull
  public final TextView myChargerBookingDetailsTaxDeductionColon;

  @NonNull
  public final TextView myChargerBookingDetailsTaxDeductionTitle;

  /**
   * Typed as MaterialToolbar, a Toolbar subclass, so it can be handed to setSupportActionBar or
   * given navigation and menu listeners directly.
   */
  @NonNull
  public final MaterialToolbar myChargerBookingDetailsToolbar;

  @NonNull
  public final TextView myChargerBookingDetailsToolbarTitle;

  /**
   * Declared as plain View, so only base View methods such as setVisibility or setBackground are
   * available on it without a cast.
   */
  @NonNull
  public final View myChargerBookingDetailsTotalAmountDivider;

  @NonNull
  public final TextView myChargerBookingDetailsTotalTime;

  @NonNull
  public final LinearLayout myChargerBookingDetailsUsersReviewLayout;

  @NonNull
  public final TextView myChargerBookingDetailsVehicle;

  @NonNull
  public final TextView myChargerBookingDetailsVehicleColon;

  @NonNull
  public final TextView myChargerBookingDetailsVehicleTitle;

  @NonNull
  public final View myChargerBookingDetailsViewToHoldCardBottom;

  /**
   * Protected so that only a subclass calls it. The view parameters arrive in the same order as
   * the fields are declared. Many share the type TextView, so two swapped arguments would still
   * compile but would store views under the wrong names.
   */
  protected FragmentMyChargersBookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView myChargerBookingBilledAmountValue,
      MaterialCardView myChargerBookingDetailsAmountCardView,
      AppBarLayout myChargerBookingDetailsAppBarLayout,
      TextView myChargerBookingDetailsBilledAmountColon,
      TextView myChargerBookingDetailsBilledAmountTitle,
      TextView myChargerBookingDetailsCancelledTag, TextView myChargerBookingDetailsChargerId,
      TextView myChargerBookingDetailsChargerIdColon,
      TextView myChargerBookingDetailsChargerIdTitle,
      TextView myChargerBookingDetailsChargerLevel, TextView myChargerBookingDetailsChargerName,
      TextView myChargerBookingDetailsChargingPriceColon,
      TextView myChargerBookingDetailsChargingPriceTitle,
      TextView myChargerBookingDetailsChargingPriceValue,
      ImageView myChargerBookingDetailsCommModeBluetooth,
      LinearLayout myChargerBookingDetailsCommModeIconsLayout,
      LinearLayout myChargerBookingDetailsCommModeLevelLayout,
      ImageView myChargerBookingDetailsCommModeWifi, TextView myChargerBookingDetailsDateTime,
      TextView myChargerBookingDetailsDateTimeColon, TextView myChargerBookingDetailsDateTimeTitle,
      TextView myChargerBookingDetailsDiscountColon,
      TextView myChargerBookingDetailsDiscountTitle, TextView myChargerBookingDetailsDiscountValue,
      TextView myChargerBookingDetailsEarnings, TextView myChargerBookingDetailsEarningsColon,
      TextView myChargerBookingDetailsEarningsTitle, TextView myChargerBookingDetailsEnergy,
      TextView myChargerBookingDetailsEnergyColon, TextView myChargerBookingDetailsEnergyTitle,
      ChipGroup myChargerBookingDetailsFeedbackChipGroup,
      SvgRatingBar myChargerBookingDetailsFeedbackRating,
      TextView myChargerBookingDetailsFeedbackType,
      LinearLayout myChargerBookingDetailsPaymentCompleteLayout,
      TextView myChargerBookingDetailsPaymentDateValue,
      LinearLayout myChargerBookingDetailsPaymentPendingLayout,
      MaterialCardView myChargerBookingDetailsPaymentStatusCardView,
      TextView myChargerBookingDetailsPaymentValue,
      TextView myChargerBookingDetailsPlatformFeeColon,
      TextView myChargerBookingDetailsPlatformFeeFree,
      TextView myChargerBookingDetailsPlatformFeeStrike,
      TextView myChargerBookingDetailsPlatformFeeTitle,
      TextView myChargerBookingDetailsPlatformFeeValue,
      TextView myChargerBookingDetailsServiceFeeDeduction,
      TextView myChargerBookingDetailsServiceFeeDeductionColon,
      TextView myChargerBookingDetailsServiceFeeDeductionTitle,
      TextView myChargerBookingDetailsStationAddress,
      MaterialButton myChargerBookingDetailsSyncDataButton,
      LinearLayout myChargerBookingDetailsSyncInfoLayout,
      TextView myChargerBookingDetailsSyncToGenerateBillTv,
      TextView myChargerBookingDetailsTaxDeduction,
      TextView myChargerBookingDetailsTaxDeductionColon,
      TextView myChargerBookingDetailsTaxDeductionTitle,
      MaterialToolbar myChargerBookingDetailsToolbar,
      TextView myChargerBookingDetailsToolbarTitle,
      View myChargerBookingDetailsTotalAmountDivider, TextView myChargerBookingDetailsTotalTime,
      LinearLayout myChargerBookingDetailsUsersReviewLayout,
      TextView myChargerBookingDetailsVehicle, TextView myChargerBookingDetailsVehicleColon,
      TextView myChargerBookingDetailsVehicleTitle,
      View myChargerBookingDetailsViewToHoldCardBottom) {
    // Java requires this call to run before any field assignment. The base class records the
    // binding component and the root that getRoot() later returns, and sizes its tracking of
    // observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here. Because the fields are final, none can later point
    // at a different view, so inflating the layout again needs a new binding instance.
    this.myChargerBookingBilledAmountValue = myChargerBookingBilledAmountValue;
    this.myChargerBookingDetailsAmountCardView = myChargerBookingDetailsAmountCardView;
    this.myChargerBookingDetailsAppBarLayout = myChargerBookingDetailsAppBarLayout;
    this.myChargerBookingDetailsBilledAmountColon = myChargerBookingDetailsBilledAmountColon;
    this.myChargerBookingDetailsBilledAmountTitle = myChargerBookingDetailsBilledAmountTitle;
    this.myChargerBookingDetailsCancelledTag = myChargerBookingDetailsCancelledTag;
    this.myChargerBookingDetailsChargerId = myChargerBookingDetailsChargerId;
    this.myChargerBookingDetailsChargerIdColon = myChargerBookingDetailsChargerIdColon;
    this.myChargerBookingDetailsChargerIdTitle = myChargerBookingDetailsChargerIdTitle;
    this.myChargerBookingDetailsChargerLevel = myChargerBookingDetailsChargerLevel;
    this.myChargerBookingDetailsChargerName = myChargerBookingDetailsChargerName;
    this.myChargerBookingDetailsChargingPriceColon = myChargerBookingDetailsChargingPriceColon;
    this.myChargerBookingDetailsChargingPriceTitle = myChargerBookingDetailsChargingPriceTitle;
    this.myChargerBookingDetailsChargingPriceValue = myChargerBookingDetailsChargingPriceValue;
    this.myChargerBookingDetailsCommModeBluetooth = myChargerBookingDetailsCommModeBluetooth;
    this.myChargerBookingDetailsCommModeIconsLayout = myChargerBookingDetailsCommModeIconsLayout;
    this.myChargerBookingDetailsCommModeLevelLayout = myChargerBookingDetailsCommModeLevelLayout;
    this.myChargerBookingDetailsCommModeWifi = myChargerBookingDetailsCommModeWifi;
    this.myChargerBookingDetailsDateTime = myChargerBookingDetailsDateTime;
    this.myChargerBookingDetailsDateTimeColon = myChargerBookingDetailsDateTimeColon;
    this.myChargerBookingDetailsDateTimeTitle = myChargerBookingDetailsDateTimeTitle;
    this.myChargerBookingDetailsDiscountColon = myChargerBookingDetailsDiscountColon;
    this.myChargerBookingDetailsDiscountTitle = myChargerBookingDetailsDiscountTitle;
    this.myChargerBookingDetailsDiscountValue = myChargerBookingDetailsDiscountValue;
    this.myChargerBookingDetailsEarnings = myChargerBookingDetailsEarnings;
    this.myChargerBookingDetailsEarningsColon = myChargerBookingDetailsEarningsColon;
    this.myChargerBookingDetailsEarningsTitle = myChargerBookingDetailsEarningsTitle;
    this.myChargerBookingDetailsEnergy = myChargerBookingDetailsEnergy;
    this.myChargerBookingDetailsEnergyColon = myChargerBookingDetailsEnergyColon;
    this.myChargerBookingDetailsEnergyTitle = myChargerBookingDetailsEnergyTitle;
    this.myChargerBookingDetailsFeedbackChipGroup = myChargerBookingDetailsFeedbackChipGroup;
    this.myChargerBookingDetailsFeedbackRating = myChargerBookingDetailsFeedbackRating;
    this.myChargerBookingDetailsFeedbackType = myChargerBookingDetailsFeedbackType;
    this.myChargerBookingDetailsPaymentCompleteLayout = myChargerBookingDetailsPaymentCompleteLayout;
    this.myChargerBookingDetailsPaymentDateValue = myChargerBookingDetailsPaymentDateValue;
    this.myChargerBookingDetailsPaymentPendingLayout = myChargerBookingDetailsPaymentPendingLayout;
    this.myChargerBookingDetailsPaymentStatusCardView = myChargerBookingDetailsPaymentStatusCardView;
    this.myChargerBookingDetailsPaymentValue = myChargerBookingDetailsPaymentValue;
    this.myChargerBookingDetailsPlatformFeeColon = myChargerBookingDetailsPlatformFeeColon;
    this.myChargerBookingDetailsPlatformFeeFree = myChargerBookingDetailsPlatformFeeFree;
    this.myChargerBookingDetailsPlatformFeeStrike = myChargerBookingDetailsPlatformFeeStrike;
    this.myChargerBookingDetailsPlatformFeeTitle = myChargerBookingDetailsPlatformFeeTitle;
    this.myChargerBookingDetailsPlatformFeeValue = myChargerBookingDetailsPlatformFeeValue;
    this.myChargerBookingDetailsServiceFeeDeduction = myChargerBookingDetailsServiceFeeDeduction;
    this.myChargerBookingDetailsServiceFeeDeductionColon = myChargerBookingDetailsServiceFeeDeductionColon;
    this.myChargerBookingDetailsServiceFeeDeductionTitle = myChargerBookingDetailsServiceFeeDeductionTitle;
    this.myChargerBookingDetailsStationAddress = myChargerBookingDetailsStationAddress;
    this.myChargerBookingDetailsSyncDataButton = myChargerBookingDetailsSyncDataButton;
    this.myChargerBookingDetailsSyncInfoLayout = myChargerBookingDetailsSyncInfoLayout;
    this.myChargerBookingDetailsSyncToGenerateBillTv = myChargerBookingDetailsSyncToGenerateBillTv;
    this.myChargerBookingDetailsTaxDeduction = myChargerBookingDetailsTaxDeduction;
    this.myChargerBookingDetailsTaxDeductionColon = myChargerBookingDetailsTaxDeductionColon;
    this.myChargerBookingDetailsTaxDeductionTitle = myChargerBookingDetailsTaxDeductionTitle;
    this.myChargerBookingDetailsToolbar = myChargerBookingDetailsToolbar;
    this.myChargerBookingDetailsToolbarTitle = myChargerBookingDetailsToolbarTitle;
    this.myChargerBookingDetailsTotalAmountDivider = myChargerBookingDetailsTotalAmountDivider;
    this.myChargerBookingDetailsTotalTime = myChargerBookingDetailsTotalTime;
    this.myChargerBookingDetailsUsersReviewLayout = myChargerBookingDetailsUsersReviewLayout;
    this.myChargerBookingDetailsVehicle = myChargerBookingDetailsVehicle;
    this.myChargerBookingDetailsVehicleColon = myChargerBookingDetailsVehicleColon;
    this.myChargerBookingDetailsVehicleTitle = myChargerBookingDetailsVehicleTitle;
    this.myChargerBookingDetailsViewToHoldCardBottom = myChargerBookingDetailsViewToHoldCardBottom;
  }

  /**
   * Uses the app-wide default binding component, which is null unless one was installed through
   * DataBindingUtil.setDefaultComponent. With attachToRoot true, the new root view is added to
   * root. With false, root only supplies layout parameters for it.
   */
  @NonNull
  public static FragmentMyChargersBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
   *   boolean)} or {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMyChargersBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_chargers_booking_details through
    // DataBindingUtil and returns the library's binding for that layout typed as ViewDataBinding.
    // The cast narrows it to this class so callers reach the fields above.
    return (FragmentMyChargersBookingDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_chargers_booking_details, root, attachToRoot, component);
  }

  /**
   * Single-argument form for cases where no parent is known at inflation time, such as building a
   * dialog's content or setting a whole screen's content view.
   */
  @NonNull
  public static FragmentMyChargersBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the same default component as the three-argument form, so both paths produce
    // bindings that behave alike when a global component is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)} or
   *   {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMyChargersBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. LayoutInflater therefore has no parent to build
    // layout parameters from, and the root element's layout_width and layout_height are not
    // applied. The caller must add getRoot() to a parent, whose default parameters then apply.
    return (FragmentMyChargersBookingDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_chargers_booking_details, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as the view a Fragment receives in
   * onViewCreated, instead of inflating a new one. The views found in that tree become the fields
   * above.
   */
  public static FragmentMyChargersBookingDetailsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate factories, so a global component applies
    // equally whether a binding was created by inflating or by binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)} or
   *   {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static FragmentMyChargersBookingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout's id so the library can choose the binding class
    // for that layout, then casts the result to this type. The view passed in is expected to be
    // the root of an inflation of this same layout.
    return (FragmentMyChargersBookingDetailsBinding)bind(component, view, R.layout.fragment_my_chargers_booking_details);
  }
}
