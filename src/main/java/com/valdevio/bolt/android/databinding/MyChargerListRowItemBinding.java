/*
 * Gives typed access to every view of the my_charger_list_row_item layout, which describes a
 * charger list row: status labels, warranty cards, KYC images, detail rows and the update and
 * charging buttons. Each view is reached through a public final field rather than a findViewById
 * lookup. The static inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Every overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. MyChargerListRowItemBindingImpl fills all
 * the fields through the protected constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

public abstract class MyChargerListRowItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView chargerAvailabilityAlert;

  @NonNull
  public final AppCompatTextView chargerCardKycCount;

  @NonNull
  public final TextView chargerDetailsChargerConnectorColon;

  @NonNull
  public final LinearLayout chargerDetailsChargerConnectorLayout;

  @NonNull
  public final TextView chargerDetailsChargerConnectorTitle;

  @NonNull
  public final TextView chargerDetailsChargerIdColon;

  @NonNull
  public final TextView chargerDetailsChargerIdTitle;

  @NonNull
  public final TextView chargerDetailsChargerUsageColon;

  @NonNull
  public final TextView chargerDetailsChargerUsageTitle;

  @NonNull
  public final TextView chargerInfoChargerType;

  @NonNull
  public final LinearLayout chargerInfoRestrictedAccess;

  @NonNull
  public final TextView chargerModeTv;

  @NonNull
  public final AppCompatTextView chargerRatingCountTv;

  @NonNull
  public final AppCompatTextView chargerRatingTv;

  @NonNull
  public final AppCompatTextView chargerSessionCountTv;

  @NonNull
  public final AppCompatTextView chargerStatusAvailable;

  @NonNull
  public final AppCompatTextView chargerStatusInUse;

  @NonNull
  public final LinearLayout chargerStatusLl;

  @NonNull
  public final AppCompatTextView chargerStatusUnavailable;

  @NonNull
  public final MaterialCardView chargerWarrantyExpiredCard;

  @NonNull
  public final TextView chargerWarrantyExpiredDesc;

  @NonNull
  public final LinearLayout chargerWarrantyLayout;

  @NonNull
  public final MaterialCardView chargerWarrantyValidCard;

  @NonNull
  public final TextView chargerWarrantyValidDesc;

  @NonNull
  public final ImageView connectorTypeIv;

  @NonNull
  public final MaterialCardView kycImageLayout1;

  @NonNull
  public final MaterialCardView kycImageLayout2;

  @NonNull
  public final ImageView kycImg1;

  @NonNull
  public final ImageView kycImg2;

  @NonNull
  public final LinearLayout kycImgLayout;

  @NonNull
  public final AppCompatTextView kycStatus;

  @NonNull
  public final TextView myChargerAddressTv;

  @NonNull
  public final TextView myChargerCostValueTextView;

  @NonNull
  public final TextView myChargerNameMain;

  @NonNull
  public final ConstraintLayout myChargerRowItemConstraintLayout;

  @NonNull
  public final TextView myChargerUidValueTextView;

  @NonNull
  public final TextView myChargerUsageType;

  @NonNull
  public final AppCompatTextView myChargerViewDetailsButton;

  @NonNull
  public final LinearLayout myChargersEditViewDetailsLinearLayout;

  @NonNull
  public final MaterialButton otaUpdateAvailableButton;

  @NonNull
  public final MaterialCardView restrictedLocationAlertCard;

  @NonNull
  public final MaterialButton scanToUpdate;

  @NonNull
  public final TextView socketTypeWattCurrent;

  @NonNull
  public final AppCompatButton startCharging;

  @NonNull
  public final View topDivider;

  /**
   * Each parameter is stored in the field with the same name, and the parameters follow the
   * alphabetical order of the fields. A subclass must pass the views in exactly this order.
   * Swapping two parameters of the same type, for example two TextViews, still compiles but wires
   * the wrong view into a field. _localFieldCount is the number of observable fields the binding
   * tracks; MyChargerListRowItemBindingImpl passes 0.
   */
  protected MyChargerListRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, TextView chargerAvailabilityAlert, AppCompatTextView chargerCardKycCount,
      TextView chargerDetailsChargerConnectorColon,
      LinearLayout chargerDetailsChargerConnectorLayout,
      TextView chargerDetailsChargerConnectorTitle, TextView chargerDetailsChargerIdColon,
      TextView chargerDetailsChargerIdTitle, TextView chargerDetailsChargerUsageColon,
      TextView chargerDetailsChargerUsageTitle, TextView chargerInfoChargerType,
      LinearLayout chargerInfoRestrictedAccess, TextView chargerModeTv,
      AppCompatTextView chargerRatingCountTv, AppCompatTextView chargerRatingTv,
      AppCompatTextView chargerSessionCountTv, AppCompatTextView chargerStatusAvailable,
      AppCompatTextView chargerStatusInUse, LinearLayout chargerStatusLl,
      AppCompatTextView chargerStatusUnavailable, MaterialCardView chargerWarrantyExpiredCard,
      TextView chargerWarrantyExpiredDesc, LinearLayout chargerWarrantyLayout,
      MaterialCardView chargerWarrantyValidCard, TextView chargerWarrantyValidDesc,
      ImageView connectorTypeIv, MaterialCardView kycImageLayout1,
      MaterialCardView kycImageLayout2, ImageView kycImg1, ImageView kycImg2,
      LinearLayout kycImgLayout, AppCompatTextView kycStatus, TextView myChargerAddressTv,
      TextView myChargerCostValueTextView, TextView myChargerNameMain,
      ConstraintLayout myChargerRowItemConstraintLayout, TextView myChargerUidValueTextView,
      TextView myChargerUsageType, AppCompatTextView myChargerViewDetailsButton,
      LinearLayout myChargersEditViewDetailsLinearLayout,
      MaterialButton otaUpdateAvailableButton, MaterialCardView restrictedLocationAlertCard,
      MaterialButton scanToUpdate, TextView socketTypeWattCurrent, AppCompatButton startCharging,
      View topDivider) {
    // The ViewDataBinding superclass must be set up with the component, root view and
    // tracked-field count before any field is assigned, as Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    // A plain one-to-one copy of parameters into fields; it does no null checks or casts, so the
    // values the subclass passes are exactly what callers see.
    this.bottomDivider = bottomDivider;
    this.chargerAvailabilityAlert = chargerAvailabilityAlert;
    this.chargerCardKycCount = chargerCardKycCount;
    this.chargerDetailsChargerConnectorColon = chargerDetailsChargerConnectorColon;
    this.chargerDetailsChargerConnectorLayout = chargerDetailsChargerConnectorLayout;
    this.chargerDetailsChargerConnectorTitle = chargerDetailsChargerConnectorTitle;
    this.chargerDetailsChargerIdColon = chargerDetailsChargerIdColon;
    this.chargerDetailsChargerIdTitle = chargerDetailsChargerIdTitle;
    this.chargerDetailsChargerUsageColon = chargerDetailsChargerUsageColon;
    this.chargerDetailsChargerUsageTitle = chargerDetailsChargerUsageTitle;
    this.chargerInfoChargerType = chargerInfoChargerType;
    this.chargerInfoRestrictedAccess = chargerInfoRestrictedAccess;
    this.chargerModeTv = chargerModeTv;
    this.chargerRatingCountTv = chargerRatingCountTv;
    this.chargerRatingTv = chargerRatingTv;
    this.chargerSessionCountTv = chargerSessionCountTv;
    this.chargerStatusAvailable = chargerStatusAvailable;
    this.chargerStatusInUse = chargerStatusInUse;
    this.chargerStatusLl = chargerStatusLl;
    this.chargerStatusUnavailable = chargerStatusUnavailable;
    this.chargerWarrantyExpiredCard = chargerWarrantyExpiredCard;
    this.chargerWarrantyExpiredDesc = chargerWarrantyExpiredDesc;
    this.chargerWarrantyLayout = chargerWarrantyLayout;
    this.chargerWarrantyValidCard = chargerWarrantyValidCard;
    this.chargerWarrantyValidDesc = chargerWarrantyValidDesc;
    this.connectorTypeIv = connectorTypeIv;
    this.kycImageLayout1 = kycImageLayout1;
    this.kycImageLayout2 = kycImageLayout2;
    this.kycImg1 = kycImg1;
    this.kycImg2 = kycImg2;
    this.kycImgLayout = kycImgLayout;
    this.kycStatus = kycStatus;
    this.myChargerAddressTv = myChargerAddressTv;
    this.myChargerCostValueTextView = myChargerCostValueTextView;
    this.myChargerNameMain = myChargerNameMain;
    this.myChargerRowItemConstraintLayout = myChargerRowItemConstraintLayout;
    this.myChargerUidValueTextView = myChargerUidValueTextView;
    this.myChargerUsageType = myChargerUsageType;
    this.myChargerViewDetailsButton = myChargerViewDetailsButton;
    this.myChargersEditViewDetailsLinearLayout = myChargersEditViewDetailsLinearLayout;
    this.otaUpdateAvailableButton = otaUpdateAvailableButton;
    this.restrictedLocationAlertCard = restrictedLocationAlertCard;
    this.scanToUpdate = scanToUpdate;
    this.socketTypeWattCurrent = socketTypeWattCurrent;
    this.startCharging = startCharging;
    this.topDivider = topDivider;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated row is added to
   * root. When it is false, root only supplies layout parameters, which is the usual case inside a
   * list adapter's view-holder creation.
   */
  @NonNull
  public static MyChargerListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChargerListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.my_charger_list_row_item and returns the binding that data
    // binding maps to that layout. The explicit type argument makes the return value this abstract
    // type.
    return ViewDataBinding.<MyChargerListRowItemBinding>inflateInternal(inflater, R.layout.my_charger_list_row_item, root, attachToRoot, component);
  }

  /**
   * With no parent given, the row is inflated without parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static MyChargerListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChargerListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false means the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<MyChargerListRowItemBinding>inflateInternal(inflater, R.layout.my_charger_list_row_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from my_charger_list_row_item, for example a recycled
   * row, using the default component.
   */
  public static MyChargerListRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyChargerListRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's resource id and narrows the result to
    // this type. The view passed in should be the root of that layout.
    return (MyChargerListRowItemBinding)bind(component, view, R.layout.my_charger_list_row_item);
  }
}
