/*
 * Gives typed access to the views of the fragment_view_charger_details layout, so callers read
 * fields instead of searching the tree themselves. inflate builds the hierarchy and passes its
 * root to bind. bind looks up each required id below that root, one at a time and always in the
 * same alphabetical order. Only when every lookup succeeds does it call the private constructor,
 * which stores the views. The first id that cannot be found stops the lookups and throws, so a
 * partly filled binding is never returned, and the root must be a NestedScrollView.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

/**
 * View binding for fragment_view_charger_details: the read-only charger page with its status,
 * pricing, specification, KYC, reviews and map.
 */
public final class FragmentViewChargerDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. The cast in bind requires the layout root
   * to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A RecyclerView shows no rows until the caller attaches an adapter, and the binding attaches
   * none.
   */
  @NonNull
  public final RecyclerView chargerAvailabilityList;

  /**
   * Typed AppCompatTextView rather than TextView, so the view under this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView chargerCardKycCount;

  /**
   * Declared as plain View, so a widget of any type with this id satisfies bind.
   */
  @NonNull
  public final View chargerDetailsAvailabilityDivider;

  /**
   * The binding sets no drawable, so whatever image the layout gives this view shows until calling
   * code changes it.
   */
  @NonNull
  public final ImageView chargerDetailsAvailableModeBle;

  /**
   * A ConstraintLayout Group holds no children. It refers to views by id, and visibility set on
   * the group is applied to every view it refers to, overriding visibility set on them one by one.
   */
  @NonNull
  public final Group chargerDetailsAvailableModeGroup;

  @NonNull
  public final ImageView chargerDetailsAvailableModeSim;

  @NonNull
  public final ImageView chargerDetailsAvailableModeWifi;

  /**
   * Like every TextView here, it keeps the text from the layout until calling code sets one,
   * because the binding writes nothing.
   */
  @NonNull
  public final TextView chargerDetailsBasePricePricing;

  @NonNull
  public final ImageView chargerDetailsBleStatusIv;

  @NonNull
  public final TextView chargerDetailsBleStatusTv;

  @NonNull
  public final TextView chargerDetailsChargerConsumptionTitle;

  @NonNull
  public final TextView chargerDetailsChargerEnergyTariffTitle;

  @NonNull
  public final TextView chargerDetailsChargerId;

  @NonNull
  public final TextView chargerDetailsChargerName;

  @NonNull
  public final TextView chargerDetailsChargerPricing;

  @NonNull
  public final TextView chargerDetailsChargerPricingTitle;

  @NonNull
  public final TextView chargerDetailsChargerUsage;

  @NonNull
  public final TextView chargerDetailsCommModeChangeTv;

  /**
   * The binding attaches no click listener to this or to any other view, so all click handling is
   * wired by the code that uses it.
   */
  @NonNull
  public final ImageView chargerDetailsEdit;

  /**
   * One of several separate ImageViews under different ids. Each has to be handled on its own,
   * since nothing here groups them.
   */
  @NonNull
  public final ImageView chargerDetailsEditAddressDetails;

  @NonNull
  public final ImageView chargerDetailsEditLocationDetails;

  @NonNull
  public final ImageView chargerDetailsEditOwnerDetails;

  @NonNull
  public final TextView chargerDetailsEnergyTariffPricing;

  @NonNull
  public final TextView chargerDetailsHostFees;

  @NonNull
  public final TextView chargerDetailsHostFeesColon;

  @NonNull
  public final TextView chargerDetailsHostFeesTitle;

  @NonNull
  public final TextView chargerDetailsLocationEstablishment;

  @NonNull
  public final TextView chargerDetailsLocationFacilities;

  @NonNull
  public final TextView chargerDetailsLocationSpaces;

  @NonNull
  public final TextView chargerDetailsLocationSupportedVehicle;

  @NonNull
  public final TextView chargerDetailsOpStatusPricing;

  @NonNull
  public final TextView chargerDetailsOwnerEmail;

  @NonNull
  public final TextView chargerDetailsOwnerName;

  @NonNull
  public final TextView chargerDetailsOwnerPhone;

  /**
   * MaterialCardView is a FrameLayout underneath, so hiding the card also hides everything inside
   * it.
   */
  @NonNull
  public final MaterialCardView chargerDetailsPairedStatusCard;

  /**
   * Group membership comes from the layout. Changing this field's visibility shows or hides all
   * its members at once, and the layout pass reapplies that state over changes made to a single
   * member.
   */
  @NonNull
  public final Group chargerDetailsPaymentGroup;

  @NonNull
  public final TextView chargerDetailsStationAddress;

  /**
   * A MapView stays blank until the host forwards lifecycle calls such as onCreate, onResume,
   * onPause and onDestroy to it, and the binding forwards none.
   */
  @NonNull
  public final MapView chargerDetailsStationLocationMapView;

  @NonNull
  public final TextView chargerDetailsTotalChargesPricing;

  @NonNull
  public final TextView chargerInfoChargerType;

  @NonNull
  public final TextView chargerModeTv;

  /**
   * A plain TextView, whereas chargerRatingCountTv below requires an AppCompatTextView. The two
   * counts are separate views under separate ids.
   */
  @NonNull
  public final TextView chargerRatingCardCountTv;

  @NonNull
  public final TextView chargerRatingCardTv;

  /**
   * Must be found as an AppCompatTextView. Changing it to a plain TextView in the layout would
   * break bind unless this field's type changes too.
   */
  @NonNull
  public final AppCompatTextView chargerRatingCountTv;

  @NonNull
  public final AppCompatTextView chargerRatingTv;

  /**
   * The spec value fields are independent TextViews with no shared container in this class.
   * Clearing or hiding them takes one call per field.
   */
  @NonNull
  public final TextView chargerSpecActivePowerFactorValue;

  @NonNull
  public final TextView chargerSpecCurrentFactorValue;

  @NonNull
  public final TextView chargerSpecOverCurrentCutoffValue;

  @NonNull
  public final TextView chargerSpecOverCurrentDurationValue;

  @NonNull
  public final TextView chargerSpecOverTempCutoffValue;

  @NonNull
  public final TextView chargerSpecOverTempDurationValue;

  @NonNull
  public final TextView chargerSpecOverVolt;

  @NonNull
  public final TextView chargerSpecOverVoltCutoffValue;

  @NonNull
  public final TextView chargerSpecUnderTempCutoffValue;

  @NonNull
  public final TextView chargerSpecUnderTempDurationValue;

  @NonNull
  public final TextView chargerSpecUnderVolt;

  @NonNull
  public final TextView chargerSpecUnderVoltCutoff;

  @NonNull
  public final TextView chargerSpecVoltageFactorValue;

  /**
   * The binding sets no visibility on any card, so this card starts with whatever visibility the
   * layout gives it.
   */
  @NonNull
  public final MaterialCardView chargerSpecificationCard;

  @NonNull
  public final TextView chargerSpecificationTitle;

  /**
   * The three status views are separate AppCompatTextViews. Any choice of which one to show is
   * made outside the binding.
   */
  @NonNull
  public final AppCompatTextView chargerStatusAvailable;

  @NonNull
  public final AppCompatTextView chargerStatusInUse;

  @NonNull
  public final AppCompatTextView chargerStatusUnavailable;

  /**
   * The expired and valid warranty cards are two distinct views, and both start at the visibility
   * set in the layout.
   */
  @NonNull
  public final MaterialCardView chargerWarrantyExpiredCard;

  @NonNull
  public final TextView chargerWarrantyExpiredDesc;

  @NonNull
  public final MaterialCardView chargerWarrantyValidCard;

  @NonNull
  public final TextView chargerWarrantyValidDesc;

  @NonNull
  public final ImageView connectorTypeIv;

  /**
   * A second Group beside groupAvailabilityCustom. Setting one group's visibility does not change
   * the other's, even though calling code may toggle them together.
   */
  @NonNull
  public final Group groupAvailability247;

  @NonNull
  public final Group groupAvailabilityCustom;

  /**
   * Like the other group fields, it refers only to ids listed in the layout. Renaming a member's
   * id there silently drops that member from the group without any failure in bind.
   */
  @NonNull
  public final Group groupBasePriceViews;

  @NonNull
  public final Group groupChargerPriceViews;

  @NonNull
  public final Group groupEnergyTariffViews;

  /**
   * A MaterialButton found by id with no listener attached, so taps do nothing until calling code
   * sets one.
   */
  @NonNull
  public final MaterialButton kycBtn;

  /**
   * kycImageLayout1 and kycImageLayout2 are distinct cards under distinct ids. Each has to be
   * handled on its own.
   */
  @NonNull
  public final MaterialCardView kycImageLayout1;

  @NonNull
  public final MaterialCardView kycImageLayout2;

  /**
   * A second RecyclerView beside chargerAvailabilityList and ratingReviewListRv. Each needs its
   * own adapter from the caller.
   */
  @NonNull
  public final RecyclerView kycImageList;

  @NonNull
  public final ImageView kycImg1;

  @NonNull
  public final ImageView kycImg2;

  /**
   * Typed LinearLayout, so changing the layout element to another ViewGroup makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout kycImgLayout;

  @NonNull
  public final LinearLayout kycLayout;

  /**
   * A nested ConstraintLayout, separate from the NestedScrollView that serves as the root.
   */
  @NonNull
  public final ConstraintLayout kycPhotosCl;

  @NonNull
  public final TextView kycPhotosTitle;

  @NonNull
  public final AppCompatTextView kycStatus;

  @NonNull
  public final TextView kycStatusQn;

  /**
   * modeBluetooth, modeSim and modeWifi are distinct views from the chargerDetailsAvailableMode
   * fields and are found under other ids.
   */
  @NonNull
  public final ImageView modeBluetooth;

  @NonNull
  public final ImageView modeSim;

  @NonNull
  public final ImageView modeWifi;

  /**
   * Sits inside the NestedScrollView root. How it scrolls or sizes there depends on settings this
   * class does not make.
   */
  @NonNull
  public final RecyclerView ratingReviewListRv;

  /**
   * The two restricted-location cards are separate fields, so each one's visibility is controlled
   * on its own.
   */
  @NonNull
  public final MaterialCardView restrictedLocationAlertCard;

  @NonNull
  public final MaterialCardView restrictedLocationAlertCardTwo;

  @NonNull
  public final MaterialCardView reviewCardLayout;

  @NonNull
  public final TextView reviewSummaryTitle;

  /**
   * The binding only holds a reference to this button, and any click behaviour is added by the
   * caller.
   */
  @NonNull
  public final MaterialButton scanToSync;

  /**
   * Last in the alphabetical order of ids that the fields, the constructor parameters and the
   * lookups in bind all follow.
   */
  @NonNull
  public final TextView socketTypeWattCurrent;

  private FragmentViewChargerDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView chargerAvailabilityList, @NonNull AppCompatTextView chargerCardKycCount,
      @NonNull View chargerDetailsAvailabilityDivider,
      @NonNull ImageView chargerDetailsAvailableModeBle,
      @NonNull Group chargerDetailsAvailableModeGroup,
      @NonNull ImageView chargerDetailsAvailableModeSim,
      @NonNull ImageView chargerDetailsAvailableModeWifi,
      @NonNull TextView chargerDetailsBasePricePricing,
      @NonNull ImageView chargerDetailsBleStatusIv, @NonNull TextView chargerDetailsBleStatusTv,
      @NonNull TextView chargerDetailsChargerConsumptionTitle,
      @NonNull TextView chargerDetailsChargerEnergyTariffTitle,
      @NonNull TextView chargerDetailsChargerId, @NonNull TextView chargerDetailsChargerName,
      @NonNull TextView chargerDetailsChargerPricing,
      @NonNull TextView chargerDetailsChargerPricingTitle,
      @NonNull TextView chargerDetailsChargerUsage,
      @NonNull TextView chargerDetailsCommModeChangeTv, @NonNull ImageView chargerDetailsEdit,
      @NonNull ImageView chargerDetailsEditAddressDetails,
      @NonNull ImageView chargerDetailsEditLocationDetails,
      @NonNull ImageView chargerDetailsEditOwnerDetails,
      @NonNull TextView chargerDetailsEnergyTariffPricing, @NonNull TextView chargerDetailsHostFees,
      @NonNull TextView chargerDetailsHostFeesColon, @NonNull TextView chargerDetailsHostFeesTitle,
      @NonNull TextView chargerDetailsLocationEstablishment,
      @NonNull TextView chargerDetailsLocationFacilities,
      @NonNull TextView chargerDetailsLocationSpaces,
      @NonNull TextView chargerDetailsLocationSupportedVehicle,
      @NonNull TextView chargerDetailsOpStatusPricing, @NonNull TextView chargerDetailsOwnerEmail,
      @NonNull TextView chargerDetailsOwnerName, @NonNull TextView chargerDetailsOwnerPhone,
      @NonNull MaterialCardView chargerDetailsPairedStatusCard,
      @NonNull Group chargerDetailsPaymentGroup, @NonNull TextView chargerDetailsStationAddress,
      @NonNull MapView chargerDetailsStationLocationMapView,
      @NonNull TextView chargerDetailsTotalChargesPricing, @NonNull TextView chargerInfoChargerType,
      @NonNull TextView chargerModeTv, @NonNull TextView chargerRatingCardCountTv,
      @NonNull TextView chargerRatingCardTv, @NonNull AppCompatTextView chargerRatingCountTv,
      @NonNull AppCompatTextView chargerRatingTv,
      @NonNull TextView chargerSpecActivePowerFactorValue,
      @NonNull TextView chargerSpecCurrentFactorValue,
      @NonNull TextView chargerSpecOverCurrentCutoffValue,
      @NonNull TextView chargerSpecOverCurrentDurationValue,
      @NonNull TextView chargerSpecOverTempCutoffValue,
      @NonNull TextView chargerSpecOverTempDurationValue, @NonNull TextView chargerSpecOverVolt,
      @NonNull TextView chargerSpecOverVoltCutoffValue,
      @NonNull TextView chargerSpecUnderTempCutoffValue,
      @NonNull TextView chargerSpecUnderTempDurationValue, @NonNull TextView chargerSpecUnderVolt,
      @NonNull TextView chargerSpecUnderVoltCutoff, @NonNull TextView chargerSpecVoltageFactorValue,
      @NonNull MaterialCardView chargerSpecificationCard,
      @NonNull TextView chargerSpecificationTitle,
      @NonNull AppCompatTextView chargerStatusAvailable,
      @NonNull AppCompatTextView chargerStatusInUse,
      @NonNull AppCompatTextView chargerStatusUnavailable,
      @NonNull MaterialCardView chargerWarrantyExpiredCard,
      @NonNull TextView chargerWarrantyExpiredDesc,
      @NonNull MaterialCardView chargerWarrantyValidCard,
      @NonNull TextView chargerWarrantyValidDesc, @NonNull ImageView connectorTypeIv,
      @NonNull Group groupAvailability247, @NonNull Group groupAvailabilityCustom,
      @NonNull Group groupBasePriceViews, @NonNull Group groupChargerPriceViews,
      @NonNull Group groupEnergyTariffViews, @NonNull MaterialButton kycBtn,
      @NonNull MaterialCardView kycImageLayout1, @NonNull MaterialCardView kycImageLayout2,
      @NonNull RecyclerView kycImageList, @NonNull ImageView kycImg1, @NonNull ImageView kycImg2,
      @NonNull LinearLayout kycImgLayout, @NonNull LinearLayout kycLayout,
      @NonNull ConstraintLayout kycPhotosCl, @NonNull TextView kycPhotosTitle,
      @NonNull AppCompatTextView kycStatus, @NonNull TextView kycStatusQn,
      @NonNull ImageView modeBluetooth, @NonNull ImageView modeSim, @NonNull ImageView modeWifi,
      @NonNull RecyclerView ratingReviewListRv,
      @NonNull MaterialCardView restrictedLocationAlertCard,
      @NonNull MaterialCardView restrictedLocationAlertCardTwo,
      @NonNull MaterialCardView reviewCardLayout, @NonNull TextView reviewSummaryTitle,
      @NonNull MaterialButton scanToSync, @NonNull TextView socketTypeWattCurrent) {
    // Each parameter is stored as given and is not checked again, since bind has already rejected
    // nulls.
    this.rootView = rootView;
    this.chargerAvailabilityList = chargerAvailabilityList;
    this.chargerCardKycCount = chargerCardKycCount;
    this.chargerDetailsAvailabilityDivider = chargerDetailsAvailabilityDivider;
    this.chargerDetailsAvailableModeBle = chargerDetailsAvailableModeBle;
    this.chargerDetailsAvailableModeGroup = chargerDetailsAvailableModeGroup;
    this.chargerDetailsAvailableModeSim = chargerDetailsAvailableModeSim;
    this.chargerDetailsAvailableModeWifi = chargerDetailsAvailableModeWifi;
    this.chargerDetailsBasePricePricing = chargerDetailsBasePricePricing;
    this.chargerDetailsBleStatusIv = chargerDetailsBleStatusIv;
    this.chargerDetailsBleStatusTv = chargerDetailsBleStatusTv;
    this.chargerDetailsChargerConsumptionTitle = chargerDetailsChargerConsumptionTitle;
    this.chargerDetailsChargerEnergyTariffTitle = chargerDetailsChargerEnergyTariffTitle;
    this.chargerDetailsChargerId = chargerDetailsChargerId;
    this.chargerDetailsChargerName = chargerDetailsChargerName;
    this.chargerDetailsChargerPricing = chargerDetailsChargerPricing;
    this.chargerDetailsChargerPricingTitle = chargerDetailsChargerPricingTitle;
    this.chargerDetailsChargerUsage = chargerDetailsChargerUsage;
    this.chargerDetailsCommModeChangeTv = chargerDetailsCommModeChangeTv;
    this.chargerDetailsEdit = chargerDetailsEdit;
    this.chargerDetailsEditAddressDetails = chargerDetailsEditAddressDetails;
    this.chargerDetailsEditLocationDetails = chargerDetailsEditLocationDetails;
    this.chargerDetailsEditOwnerDetails = chargerDetailsEditOwnerDetails;
    this.chargerDetailsEnergyTariffPricing = chargerDetailsEnergyTariffPricing;
    this.chargerDetailsHostFees = chargerDetailsHostFees;
    this.chargerDetailsHostFeesColon = chargerDetailsHostFeesColon;
    this.chargerDetailsHostFeesTitle = chargerDetailsHostFeesTitle;
    this.chargerDetailsLocationEstablishment = chargerDetailsLocationEstablishment;
    this.chargerDetailsLocationFacilities = chargerDetailsLocationFacilities;
    this.chargerDetailsLocationSpaces = chargerDetailsLocationSpaces;
    this.chargerDetailsLocationSupportedVehicle = chargerDetailsLocationSupportedVehicle;
    this.chargerDetailsOpStatusPricing = chargerDetailsOpStatusPricing;
    this.chargerDetailsOwnerEmail = chargerDetailsOwnerEmail;
    this.chargerDetailsOwnerName = chargerDetailsOwnerName;
    this.chargerDetailsOwnerPhone = chargerDetailsOwnerPhone;
    this.chargerDetailsPairedStatusCard = chargerDetailsPairedStatusCard;
    this.chargerDetailsPaymentGroup = chargerDetailsPaymentGroup;
    this.chargerDetailsStationAddress = chargerDetailsStationAddress;
    this.chargerDetailsStationLocationMapView = chargerDetailsStationLocationMapView;
    this.chargerDetailsTotalChargesPricing = chargerDetailsTotalChargesPricing;
    this.chargerInfoChargerType = chargerInfoChargerType;
    this.chargerModeTv = chargerModeTv;
    this.chargerRatingCardCountTv = chargerRatingCardCountTv;
    this.chargerRatingCardTv = chargerRatingCardTv;
    this.chargerRatingCountTv = chargerRatingCountTv;
    this.chargerRatingTv = chargerRatingTv;
    this.chargerSpecActivePowerFactorValue = chargerSpecActivePowerFactorValue;
    this.chargerSpecCurrentFactorValue = chargerSpecCurrentFactorValue;
    this.chargerSpecOverCurrentCutoffValue = chargerSpecOverCurrentCutoffValue;
    this.chargerSpecOverCurrentDurationValue = chargerSpecOverCurrentDurationValue;
    this.chargerSpecOverTempCutoffValue = chargerSpecOverTempCutoffValue;
    this.chargerSpecOverTempDurationValue = chargerSpecOverTempDurationValue;
    this.chargerSpecOverVolt = chargerSpecOverVolt;
    this.chargerSpecOverVoltCutoffValue = chargerSpecOverVoltCutoffValue;
    this.chargerSpecUnderTempCutoffValue = chargerSpecUnderTempCutoffValue;
    this.chargerSpecUnderTempDurationValue = chargerSpecUnderTempDurationValue;
    this.chargerSpecUnderVolt = chargerSpecUnderVolt;
    this.chargerSpecUnderVoltCutoff = chargerSpecUnderVoltCutoff;
    this.chargerSpecVoltageFactorValue = chargerSpecVoltageFactorValue;
    this.chargerSpecificationCard = chargerSpecificationCard;
    this.chargerSpecificationTitle = chargerSpecificationTitle;
    this.chargerStatusAvailable = chargerStatusAvailable;
    this.chargerStatusInUse = chargerStatusInUse;
    this.chargerStatusUnavailable = chargerStatusUnavailable;
    this.chargerWarrantyExpiredCard = chargerWarrantyExpiredCard;
    this.chargerWarrantyExpiredDesc = chargerWarrantyExpiredDesc;
    this.chargerWarrantyValidCard = chargerWarrantyValidCard;
    this.chargerWarrantyValidDesc = chargerWarrantyValidDesc;
    this.connectorTypeIv = connectorTypeIv;
    this.groupAvailability247 = groupAvailability247;
    this.groupAvailabilityCustom = groupAvailabilityCustom;
    this.groupBasePriceViews = groupBasePriceViews;
    this.groupChargerPriceViews = groupChargerPriceViews;
    this.groupEnergyTariffViews = groupEnergyTariffViews;
    this.kycBtn = kycBtn;
    this.kycImageLayout1 = kycImageLayout1;
    this.kycImageLayout2 = kycImageLayout2;
    this.kycImageList = kycImageList;
    this.kycImg1 = kycImg1;
    this.kycImg2 = kycImg2;
    this.kycImgLayout = kycImgLayout;
    this.kycLayout = kycLayout;
    this.kycPhotosCl = kycPhotosCl;
    this.kycPhotosTitle = kycPhotosTitle;
    this.kycStatus = kycStatus;
    this.kycStatusQn = kycStatusQn;
    this.modeBluetooth = modeBluetooth;
    this.modeSim = modeSim;
    this.modeWifi = modeWifi;
    this.ratingReviewListRv = ratingReviewListRv;
    this.restrictedLocationAlertCard = restrictedLocationAlertCard;
    this.restrictedLocationAlertCardTwo = restrictedLocationAlertCardTwo;
    this.reviewCardLayout = reviewCardLayout;
    this.reviewSummaryTitle = reviewSummaryTitle;
    this.scanToSync = scanToSync;
    // Parameters and fields share names and order. Several neighbours are TextViews, so
    // mismatching two of them compiles and still assigns the wrong view.
    this.socketTypeWattCurrent = socketTypeWattCurrent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView given to the constructor, which is the layout root itself
    // and not one of its children.
    return rootView;
  }

  @NonNull
  public static FragmentViewChargerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller has to add
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewChargerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only supplies layout params
    // here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_view_charger_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id throws when the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentViewChargerDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is named in the exception below.
    int id;
    // Any break jumps past the return at the end of this block to the exception code. By then, id
    // holds the id of the lookup that failed.
    missingId: {
      // id is updated before each lookup so the code after the block can name the right view if
      // this one is absent.
      id = R.id.charger_availability_list;
      // The generic return type is inferred from the variable, so a view of an unrelated class
      // under this id throws ClassCastException here rather than the missing-view exception.
      RecyclerView chargerAvailabilityList = ViewBindings.findChildViewById(rootView, id);
      if (chargerAvailabilityList == null) {
        break missingId;
      }

      // Lookups run strictly in order. A view missing further down still costs all the earlier
      // searches before the failure is reported.
      id = R.id.charger_card_kyc_count;
      AppCompatTextView chargerCardKycCount = ViewBindings.findChildViewById(rootView, id);
      if (chargerCardKycCount == null) {
        break missingId;
      }

      id = R.id.charger_details_availability_divider;
      // Because the target type is View, only an absent id can make this step fail.
      View chargerDetailsAvailabilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsAvailabilityDivider == null) {
        break missingId;
      }

      id = R.id.charger_details_available_mode_ble;
      // findChildViewById searches the descendants of rootView and not rootView itself, so the
      // root's own id would never match here.
      ImageView chargerDetailsAvailableModeBle = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsAvailableModeBle == null) {
        break missingId;
      }

      id = R.id.charger_details_available_mode_group;
      // A Group is still a View with an id, so the same descendant search finds it even though it
      // has no children.
      Group chargerDetailsAvailableModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsAvailableModeGroup == null) {
        break missingId;
      }

      id = R.id.charger_details_available_mode_sim;
      ImageView chargerDetailsAvailableModeSim = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsAvailableModeSim == null) {
        break missingId;
      }

      id = R.id.charger_details_available_mode_wifi;
      ImageView chargerDetailsAvailableModeWifi = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsAvailableModeWifi == null) {
        break missingId;
      }

      id = R.id.charger_details_base_price_pricing;
      TextView chargerDetailsBasePricePricing = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsBasePricePricing == null) {
        break missingId;
      }

      id = R.id.charger_details_ble_status_iv;
      ImageView chargerDetailsBleStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsBleStatusIv == null) {
        break missingId;
      }

      id = R.id.charger_details_ble_status_tv;
      TextView chargerDetailsBleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsBleStatusTv == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_consumption_title;
      TextView chargerDetailsChargerConsumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerConsumptionTitle == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_energy_tariff_title;
      TextView chargerDetailsChargerEnergyTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerEnergyTariffTitle == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_id;
      TextView chargerDetailsChargerId = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerId == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_name;
      TextView chargerDetailsChargerName = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerName == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_pricing;
      TextView chargerDetailsChargerPricing = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerPricing == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_pricing_title;
      TextView chargerDetailsChargerPricingTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerPricingTitle == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_usage;
      TextView chargerDetailsChargerUsage = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerUsage == null) {
        break missingId;
      }

      id = R.id.charger_details_comm_mode_change_tv;
      TextView chargerDetailsCommModeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsCommModeChangeTv == null) {
        break missingId;
      }

      id = R.id.charger_details_edit;
      ImageView chargerDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsEdit == null) {
        break missingId;
      }

      id = R.id.charger_details_edit_address_details;
      ImageView chargerDetailsEditAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsEditAddressDetails == null) {
        break missingId;
      }

      id = R.id.charger_details_edit_location_details;
      ImageView chargerDetailsEditLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsEditLocationDetails == null) {
        break missingId;
      }

      id = R.id.charger_details_edit_owner_details;
      ImageView chargerDetailsEditOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsEditOwnerDetails == null) {
        break missingId;
      }

      id = R.id.charger_details_energy_tariff_pricing;
      TextView chargerDetailsEnergyTariffPricing = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsEnergyTariffPricing == null) {
        break missingId;
      }

      id = R.id.charger_details_host_fees;
      TextView chargerDetailsHostFees = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsHostFees == null) {
        break missingId;
      }

      id = R.id.charger_details_host_fees_colon;
      TextView chargerDetailsHostFeesColon = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsHostFeesColon == null) {
        break missingId;
      }

      id = R.id.charger_details_host_fees_title;
      TextView chargerDetailsHostFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsHostFeesTitle == null) {
        break missingId;
      }

      id = R.id.charger_details_location_establishment;
      TextView chargerDetailsLocationEstablishment = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsLocationEstablishment == null) {
        break missingId;
      }

      id = R.id.charger_details_location_facilities;
      TextView chargerDetailsLocationFacilities = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsLocationFacilities == null) {
        break missingId;
      }

      id = R.id.charger_details_location_spaces;
      TextView chargerDetailsLocationSpaces = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsLocationSpaces == null) {
        break missingId;
      }

      id = R.id.charger_details_location_supported_vehicle;
      TextView chargerDetailsLocationSupportedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsLocationSupportedVehicle == null) {
        break missingId;
      }

      id = R.id.charger_details_op_status_pricing;
      TextView chargerDetailsOpStatusPricing = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsOpStatusPricing == null) {
        break missingId;
      }

      id = R.id.charger_details_owner_email;
      TextView chargerDetailsOwnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsOwnerEmail == null) {
        break missingId;
      }

      id = R.id.charger_details_owner_name;
      TextView chargerDetailsOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsOwnerName == null) {
        break missingId;
      }

      id = R.id.charger_details_owner_phone;
      TextView chargerDetailsOwnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsOwnerPhone == null) {
        break missingId;
      }

      id = R.id.charger_details_paired_status_card;
      // Finding the card only confirms it exists. Its visibility and contents are left as the
      // layout sets them.
      MaterialCardView chargerDetailsPairedStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsPairedStatusCard == null) {
        break missingId;
      }

      id = R.id.charger_details_payment_group;
      // The second Group in the lookup order. Its referenced views are not looked up through it,
      // so each one also needs its own lookup if it is a field.
      Group chargerDetailsPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsPaymentGroup == null) {
        break missingId;
      }

      id = R.id.charger_details_station_address;
      TextView chargerDetailsStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsStationAddress == null) {
        break missingId;
      }

      id = R.id.charger_details_station_location_map_view;
      // Only checks that the MapView exists. It stays uninitialised until its lifecycle methods
      // are called.
      MapView chargerDetailsStationLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsStationLocationMapView == null) {
        break missingId;
      }

      id = R.id.charger_details_total_charges_pricing;
      TextView chargerDetailsTotalChargesPricing = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsTotalChargesPricing == null) {
        break missingId;
      }

      id = R.id.charger_info_charger_type;
      TextView chargerInfoChargerType = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoChargerType == null) {
        break missingId;
      }

      id = R.id.charger_mode_tv;
      TextView chargerModeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerModeTv == null) {
        break missingId;
      }

      id = R.id.charger_rating_card_count_tv;
      TextView chargerRatingCardCountTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatingCardCountTv == null) {
        break missingId;
      }

      id = R.id.charger_rating_card_tv;
      TextView chargerRatingCardTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatingCardTv == null) {
        break missingId;
      }

      id = R.id.charger_rating_count_tv;
      // The variable's type makes this step stricter than the plain TextView lookups around it,
      // because a TextView that is not an AppCompatTextView fails the cast.
      AppCompatTextView chargerRatingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatingCountTv == null) {
        break missingId;
      }

      id = R.id.charger_rating_tv;
      AppCompatTextView chargerRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatingTv == null) {
        break missingId;
      }

      id = R.id.charger_spec_active_power_factor_value;
      TextView chargerSpecActivePowerFactorValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecActivePowerFactorValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_current_factor_value;
      TextView chargerSpecCurrentFactorValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecCurrentFactorValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_over_current_cutoff_value;
      TextView chargerSpecOverCurrentCutoffValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecOverCurrentCutoffValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_over_current_duration_value;
      TextView chargerSpecOverCurrentDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecOverCurrentDurationValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_over_temp_cutoff_value;
      TextView chargerSpecOverTempCutoffValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecOverTempCutoffValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_over_temp_duration_value;
      TextView chargerSpecOverTempDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecOverTempDurationValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_over_volt;
      // chargerSpecOverVolt and chargerSpecOverVoltCutoffValue are distinct ids. Each has its own
      // lookup, and either one can be the reported missing view.
      TextView chargerSpecOverVolt = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecOverVolt == null) {
        break missingId;
      }

      id = R.id.charger_spec_over_volt_cutoff_value;
      TextView chargerSpecOverVoltCutoffValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecOverVoltCutoffValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_under_temp_cutoff_value;
      TextView chargerSpecUnderTempCutoffValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecUnderTempCutoffValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_under_temp_duration_value;
      TextView chargerSpecUnderTempDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecUnderTempDurationValue == null) {
        break missingId;
      }

      id = R.id.charger_spec_under_volt;
      TextView chargerSpecUnderVolt = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecUnderVolt == null) {
        break missingId;
      }

      id = R.id.charger_spec_under_volt_cutoff;
      TextView chargerSpecUnderVoltCutoff = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecUnderVoltCutoff == null) {
        break missingId;
      }

      id = R.id.charger_spec_voltage_factor_value;
      TextView chargerSpecVoltageFactorValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecVoltageFactorValue == null) {
        break missingId;
      }

      id = R.id.charger_specification_card;
      MaterialCardView chargerSpecificationCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecificationCard == null) {
        break missingId;
      }

      id = R.id.charger_specification_title;
      TextView chargerSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerSpecificationTitle == null) {
        break missingId;
      }

      id = R.id.charger_status_available;
      AppCompatTextView chargerStatusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusAvailable == null) {
        break missingId;
      }

      id = R.id.charger_status_in_use;
      AppCompatTextView chargerStatusInUse = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusInUse == null) {
        break missingId;
      }

      id = R.id.charger_status_unavailable;
      AppCompatTextView chargerStatusUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusUnavailable == null) {
        break missingId;
      }

      id = R.id.charger_warranty_expired_card;
      MaterialCardView chargerWarrantyExpiredCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerWarrantyExpiredCard == null) {
        break missingId;
      }

      id = R.id.charger_warranty_expired_desc;
      TextView chargerWarrantyExpiredDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargerWarrantyExpiredDesc == null) {
        break missingId;
      }

      id = R.id.charger_warranty_valid_card;
      MaterialCardView chargerWarrantyValidCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerWarrantyValidCard == null) {
        break missingId;
      }

      id = R.id.charger_warranty_valid_desc;
      TextView chargerWarrantyValidDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargerWarrantyValidDesc == null) {
        break missingId;
      }

      id = R.id.connector_type_iv;
      ImageView connectorTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeIv == null) {
        break missingId;
      }

      id = R.id.group_availability_247;
      // Group lookups have the same failure mode as the others: a group removed from the layout
      // stops bind with the missing-view exception.
      Group groupAvailability247 = ViewBindings.findChildViewById(rootView, id);
      if (groupAvailability247 == null) {
        break missingId;
      }

      id = R.id.group_availability_custom;
      Group groupAvailabilityCustom = ViewBindings.findChildViewById(rootView, id);
      if (groupAvailabilityCustom == null) {
        break missingId;
      }

      id = R.id.group_base_price_views;
      Group groupBasePriceViews = ViewBindings.findChildViewById(rootView, id);
      if (groupBasePriceViews == null) {
        break missingId;
      }

      id = R.id.group_charger_price_views;
      Group groupChargerPriceViews = ViewBindings.findChildViewById(rootView, id);
      if (groupChargerPriceViews == null) {
        break missingId;
      }

      id = R.id.group_energy_tariff_views;
      Group groupEnergyTariffViews = ViewBindings.findChildViewById(rootView, id);
      if (groupEnergyTariffViews == null) {
        break missingId;
      }

      // Example: if kyc_btn were absent, every lookup before it would succeed, id would be left at
      // R.id.kyc_btn, the break would skip the remaining lookups, and the exception would name
      // kyc_btn.
      id = R.id.kyc_btn;
      MaterialButton kycBtn = ViewBindings.findChildViewById(rootView, id);
      if (kycBtn == null) {
        break missingId;
      }

      id = R.id.kyc_image_layout_1;
      MaterialCardView kycImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (kycImageLayout1 == null) {
        break missingId;
      }

      id = R.id.kyc_image_layout_2;
      MaterialCardView kycImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (kycImageLayout2 == null) {
        break missingId;
      }

      id = R.id.kyc_image_list;
      // A RecyclerView found here comes back with no adapter, and bind does not configure it.
      RecyclerView kycImageList = ViewBindings.findChildViewById(rootView, id);
      if (kycImageList == null) {
        break missingId;
      }

      id = R.id.kyc_img_1;
      ImageView kycImg1 = ViewBindings.findChildViewById(rootView, id);
      if (kycImg1 == null) {
        break missingId;
      }

      id = R.id.kyc_img_2;
      ImageView kycImg2 = ViewBindings.findChildViewById(rootView, id);
      if (kycImg2 == null) {
        break missingId;
      }

      id = R.id.kyc_img_layout;
      // If the layout used another ViewGroup under this id, the assignment would throw
      // ClassCastException before the null check is reached.
      LinearLayout kycImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycImgLayout == null) {
        break missingId;
      }

      id = R.id.kyc_layout;
      LinearLayout kycLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycLayout == null) {
        break missingId;
      }

      id = R.id.kyc_photos_cl;
      // Searched like every other id below the root, so it does not matter that this
      // ConstraintLayout is nested deeper in the tree.
      ConstraintLayout kycPhotosCl = ViewBindings.findChildViewById(rootView, id);
      if (kycPhotosCl == null) {
        break missingId;
      }

      id = R.id.kyc_photos_title;
      TextView kycPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycPhotosTitle == null) {
        break missingId;
      }

      id = R.id.kyc_status;
      AppCompatTextView kycStatus = ViewBindings.findChildViewById(rootView, id);
      if (kycStatus == null) {
        break missingId;
      }

      id = R.id.kyc_status_qn;
      TextView kycStatusQn = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusQn == null) {
        break missingId;
      }

      id = R.id.mode_bluetooth;
      ImageView modeBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (modeBluetooth == null) {
        break missingId;
      }

      id = R.id.mode_sim;
      ImageView modeSim = ViewBindings.findChildViewById(rootView, id);
      if (modeSim == null) {
        break missingId;
      }

      id = R.id.mode_wifi;
      ImageView modeWifi = ViewBindings.findChildViewById(rootView, id);
      if (modeWifi == null) {
        break missingId;
      }

      id = R.id.rating_review_list_rv;
      RecyclerView ratingReviewListRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewListRv == null) {
        break missingId;
      }

      id = R.id.restricted_location_alert_card;
      MaterialCardView restrictedLocationAlertCard = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLocationAlertCard == null) {
        break missingId;
      }

      id = R.id.restricted_location_alert_card_two;
      MaterialCardView restrictedLocationAlertCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLocationAlertCardTwo == null) {
        break missingId;
      }

      id = R.id.review_card_layout;
      MaterialCardView reviewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewCardLayout == null) {
        break missingId;
      }

      id = R.id.review_summary_title;
      TextView reviewSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryTitle == null) {
        break missingId;
      }

      id = R.id.scan_to_sync;
      // A MaterialButton target, so a plain Button under this id fails the cast.
      MaterialButton scanToSync = ViewBindings.findChildViewById(rootView, id);
      if (scanToSync == null) {
        break missingId;
      }

      id = R.id.socket_type_watt_current;
      // The final lookup. Passing it means every required view has been found.
      TextView socketTypeWattCurrent = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeWattCurrent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the layout root is not a NestedScrollView.
      return new FragmentViewChargerDetailsBinding((NestedScrollView) rootView,
          chargerAvailabilityList, chargerCardKycCount, chargerDetailsAvailabilityDivider,
          chargerDetailsAvailableModeBle, chargerDetailsAvailableModeGroup,
          chargerDetailsAvailableModeSim, chargerDetailsAvailableModeWifi,
          chargerDetailsBasePricePricing, chargerDetailsBleStatusIv, chargerDetailsBleStatusTv,
          chargerDetailsChargerConsumptionTitle, chargerDetailsChargerEnergyTariffTitle,
          chargerDetailsChargerId, chargerDetailsChargerName, chargerDetailsChargerPricing,
          chargerDetailsChargerPricingTitle, chargerDetailsChargerUsage,
          chargerDetailsCommModeChangeTv, chargerDetailsEdit, chargerDetailsEditAddressDetails,
          chargerDetailsEditLocationDetails, chargerDetailsEditOwnerDetails,
          chargerDetailsEnergyTariffPricing, chargerDetailsHostFees, chargerDetailsHostFeesColon,
          chargerDetailsHostFeesTitle, chargerDetailsLocationEstablishment,
          chargerDetailsLocationFacilities, chargerDetailsLocationSpaces,
          chargerDetailsLocationSupportedVehicle, chargerDetailsOpStatusPricing,
          chargerDetailsOwnerEmail, chargerDetailsOwnerName, chargerDetailsOwnerPhone,
          chargerDetailsPairedStatusCard, chargerDetailsPaymentGroup, chargerDetailsStationAddress,
          chargerDetailsStationLocationMapView, chargerDetailsTotalChargesPricing,
          chargerInfoChargerType, chargerModeTv, chargerRatingCardCountTv, chargerRatingCardTv,
          chargerRatingCountTv, chargerRatingTv, chargerSpecActivePowerFactorValue,
          chargerSpecCurrentFactorValue, chargerSpecOverCurrentCutoffValue,
          chargerSpecOverCurrentDurationValue, chargerSpecOverTempCutoffValue,
          chargerSpecOverTempDurationValue, chargerSpecOverVolt, chargerSpecOverVoltCutoffValue,
          chargerSpecUnderTempCutoffValue, chargerSpecUnderTempDurationValue, chargerSpecUnderVolt,
          chargerSpecUnderVoltCutoff, chargerSpecVoltageFactorValue, chargerSpecificationCard,
          chargerSpecificationTitle, chargerStatusAvailable, chargerStatusInUse,
          chargerStatusUnavailable, chargerWarrantyExpiredCard, chargerWarrantyExpiredDesc,
          chargerWarrantyValidCard, chargerWarrantyValidDesc, connectorTypeIv, groupAvailability247,
          groupAvailabilityCustom, groupBasePriceViews, groupChargerPriceViews,
          groupEnergyTariffViews, kycBtn, kycImageLayout1, kycImageLayout2, kycImageList, kycImg1,
          kycImg2, kycImgLayout, kycLayout, kycPhotosCl, kycPhotosTitle, kycStatus, kycStatusQn,
          modeBluetooth, modeSim, modeWifi, ratingReviewListRv, restrictedLocationAlertCard,
          restrictedLocationAlertCardTwo, reviewCardLayout, reviewSummaryTitle, scanToSync,
          socketTypeWattCurrent);
    }
    // getResourceName returns the full package:type/entry form, so a missing scan_to_sync gives a
    // message ending in id/scan_to_sync.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
