/*
 * Wraps the fragment_charger layout in one object that holds typed, final references to its root
 * FrameLayout and 80 child views, so callers use fields instead of repeated lookups. A caller
 * either inflates the layout through one of the two inflate overloads or passes an already
 * inflated root to bind. Both paths end in bind, which resolves every id in a fixed order and
 * calls the private constructor only after all of them are found. If any id is absent, no object
 * is made and bind throws with the resource name of the first missing id. Once built, the object
 * holds no mutable state, and getRoot returns the root for display.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final and
 * set once, so a binding always points at the view tree it was built from. A second inflation of
 * the layout needs a new binding, since these references stay on the old views.
 */
public final class FragmentChargerBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the view it receives
   * to FrameLayout, so the top element of fragment_charger must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activeBookingChargerIdTitle;

  @NonNull
  public final TextView activeBookingChargerIdValue;

  @NonNull
  public final TextView activeBookingCount;

  @NonNull
  public final TextView activeBookingEnergyTitle;

  @NonNull
  public final TextView activeBookingEnergyValue;

  /**
   * The field type is the exact class bind assigns into. If active_booking_ll were declared as
   * another kind of container in the layout, that assignment in bind would throw
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final RelativeLayout activeBookingLl;

  @NonNull
  public final TextView activeBookingRemTimeTitle;

  @NonNull
  public final TextView activeBookingRemTimeValue;

  @NonNull
  public final ImageView callOwner;

  @NonNull
  public final MaterialCardView cardViewNearByCard;

  @NonNull
  public final MaterialCardView chargerBottomInfo;

  @NonNull
  public final ImageView chargerCpoIcon;

  @NonNull
  public final LinearLayout chargerInfoCard;

  @NonNull
  public final TextView chargerInfoCardCostValueTextView;

  @NonNull
  public final TextView chargerInfoCardStationAddressTextView;

  @NonNull
  public final TextView chargerInfoCardStationNameTextView;

  @NonNull
  public final MaterialButton chargerInfoNavigation;

  @NonNull
  public final ShapeableImageView chargerInfoTopView;

  @NonNull
  public final ImageView chargerInfoVehicleFourWheeler;

  @NonNull
  public final ImageView chargerInfoVehicleThreeWheeler;

  @NonNull
  public final ImageView chargerInfoVehicleTwoWheeler;

  @NonNull
  public final ShapeableImageView chargerKycIv;

  @NonNull
  public final FrameLayout chargerKycMain;

  @NonNull
  public final TextView chargerLevelInfoTv2;

  @NonNull
  public final ImageView chargerLevelIv;

  /**
   * Holding this reference does not start the map. The Google Maps MapView expects its host to
   * forward lifecycle calls such as onCreate, onResume, onPause and onDestroy, and nothing in this
   * class makes those calls.
   */
  @NonNull
  public final MapView chargerMapView;

  /**
   * Declared as AppCompatTextView, so the view under charger_mode_captive must be an
   * AppCompatTextView or a subclass of it. The same applies to the other AppCompatTextView fields.
   * A plain TextView under one of these ids would fail the typed assignment in bind.
   */
  @NonNull
  public final AppCompatTextView chargerModeCaptive;

  @NonNull
  public final AppCompatTextView chargerModeRestricted;

  @NonNull
  public final AppCompatTextView chargerRatingTv;

  @NonNull
  public final AppCompatTextView chargerStatusAvailable;

  @NonNull
  public final AppCompatTextView chargerStatusInUse;

  @NonNull
  public final LinearLayout chargerStatusLl;

  @NonNull
  public final AppCompatTextView chargerStatusUnavailable;

  @NonNull
  public final AppCompatTextView chargerStatusUnderMaintenance;

  @NonNull
  public final ProgressBar chargersMapViewFetchingProgressBar;

  @NonNull
  public final ImageView closeCard;

  /**
   * The connector_type_* image views are eleven separate fields. bind requires every one of them
   * to be present in the layout, and none is treated as optional.
   */
  @NonNull
  public final ImageView connectorType3Pi;

  @NonNull
  public final ImageView connectorType6;

  @NonNull
  public final ImageView connectorType7;

  @NonNull
  public final ImageView connectorTypeAc001;

  @NonNull
  public final ImageView connectorTypeChadmo;

  @NonNull
  public final ImageView connectorTypeChogori;

  @NonNull
  public final ImageView connectorTypeCssMale;

  @NonNull
  public final ImageView connectorTypeCssType2;

  @NonNull
  public final ImageView connectorTypeDc001;

  @NonNull
  public final ImageView connectorTypeGbT;

  @NonNull
  public final ImageView connectorTypeTesla;

  @NonNull
  public final FrameLayout contactSupport;

  @NonNull
  public final AppCompatTextView currentLocation;

  /**
   * Typed as plain View, so bind accepts any view class the layout places under divide11. Only
   * View methods are reachable through this field, and the same holds for the other divider
   * fields.
   */
  @NonNull
  public final View divide11;

  @NonNull
  public final View divide21;

  @NonNull
  public final View dividerHorizontal1;

  @NonNull
  public final View dividerHorizontal2;

  @NonNull
  public final TextView filterBadge;

  @NonNull
  public final FrameLayout filterBadgeView;

  @NonNull
  public final FrameLayout filterCharger;

  @NonNull
  public final View filterDivider1;

  @NonNull
  public final View filterDivider2;

  @NonNull
  public final MaterialCardView filterView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final CardView locationProgressCard;

  @NonNull
  public final LinearLayout locationSearchCard;

  @NonNull
  public final MaterialCardView multipleActiveBookingInfoCard;

  /**
   * Bound with no adapter and no layout manager, because this class only stores the reference.
   * Whoever uses nearbyChargersRv must set both before the RecyclerView can lay out any items.
   */
  @NonNull
  public final RecyclerView nearbyChargersRv;

  @NonNull
  public final ImageView offerCouponIv;

  @NonNull
  public final FrameLayout offerCouponLayout;

  @NonNull
  public final TextView offerCouponTv;

  @NonNull
  public final TextView restrictedLocationAlert;

  @NonNull
  public final MaterialCardView restrictedLocationAlertCard;

  @NonNull
  public final ImageView selectedVehicle;

  @NonNull
  public final MaterialCardView singleActiveBookingInfoCard;

  @NonNull
  public final ImageView subscriptionTicker;

  @NonNull
  public final FrameLayout userLocation;

  @NonNull
  public final TextView vehicleCompatibilityAlert;

  @NonNull
  public final MaterialCardView vehicleCompatibilityAlertCard;

  @NonNull
  public final ConstraintLayout vehicleFilter;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility and elevation are applied to the
   * views it references. Changing the visibility of vehicleFilterGroup therefore also changes
   * every member view, and it can override visibility that was set directly on those members.
   */
  @NonNull
  public final Group vehicleFilterGroup;

  @NonNull
  public final ImageView vehicleType1;

  @NonNull
  public final ImageView vehicleType2;

  @NonNull
  public final ImageView vehicleType3;

  /**
   * Stores the root and the 80 resolved views exactly as given, with no checks of its own. It is
   * private, so the only way in is through bind, which has already proven every argument non-null
   * and of the declared type. The parameter order must match the argument order of the call at the
   * end of bind. Many parameters share a type, so a swap would still compile but would wire fields
   * to the wrong views.
   */
  private FragmentChargerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activeBookingChargerIdTitle,
      @NonNull TextView activeBookingChargerIdValue, @NonNull TextView activeBookingCount,
      @NonNull TextView activeBookingEnergyTitle, @NonNull TextView activeBookingEnergyValue,
      @NonNull RelativeLayout activeBookingLl, @NonNull TextView activeBookingRemTimeTitle,
      @NonNull TextView activeBookingRemTimeValue, @NonNull ImageView callOwner,
      @NonNull MaterialCardView cardViewNearByCard, @NonNull MaterialCardView chargerBottomInfo,
      @NonNull ImageView chargerCpoIcon, @NonNull LinearLayout chargerInfoCard,
      @NonNull TextView chargerInfoCardCostValueTextView,
      @NonNull TextView chargerInfoCardStationAddressTextView,
      @NonNull TextView chargerInfoCardStationNameTextView,
      @NonNull MaterialButton chargerInfoNavigation,
      @NonNull ShapeableImageView chargerInfoTopView,
      @NonNull ImageView chargerInfoVehicleFourWheeler,
      @NonNull ImageView chargerInfoVehicleThreeWheeler,
      @NonNull ImageView chargerInfoVehicleTwoWheeler, @NonNull ShapeableImageView chargerKycIv,
      @NonNull FrameLayout chargerKycMain, @NonNull TextView chargerLevelInfoTv2,
      @NonNull ImageView chargerLevelIv, @NonNull MapView chargerMapView,
      @NonNull AppCompatTextView chargerModeCaptive,
      @NonNull AppCompatTextView chargerModeRestricted,
      @NonNull AppCompatTextView chargerRatingTv,
      @NonNull AppCompatTextView chargerStatusAvailable,
      @NonNull AppCompatTextView chargerStatusInUse, @NonNull LinearLayout chargerStatusLl,
      @NonNull AppCompatTextView chargerStatusUnavailable,
      @NonNull AppCompatTextView chargerStatusUnderMaintenance,
      @NonNull ProgressBar chargersMapViewFetchingProgressBar, @NonNull ImageView closeCard,
      @NonNull ImageView connectorType3Pi, @NonNull ImageView connectorType6,
      @NonNull ImageView connectorType7, @NonNull ImageView connectorTypeAc001,
      @NonNull ImageView connectorTypeChadmo, @NonNull ImageView connectorTypeChogori,
      @NonNull ImageView connectorTypeCssMale, @NonNull ImageView connectorTypeCssType2,
      @NonNull ImageView connectorTypeDc001, @NonNull ImageView connectorTypeGbT,
      @NonNull ImageView connectorTypeTesla, @NonNull FrameLayout contactSupport,
      @NonNull AppCompatTextView currentLocation, @NonNull View divide11, @NonNull View divide21,
      @NonNull View dividerHorizontal1, @NonNull View dividerHorizontal2,
      @NonNull TextView filterBadge, @NonNull FrameLayout filterBadgeView,
      @NonNull FrameLayout filterCharger, @NonNull View filterDivider1,
      @NonNull View filterDivider2, @NonNull MaterialCardView filterView,
      @NonNull ImageView ivNext, @NonNull CardView locationProgressCard,
      @NonNull LinearLayout locationSearchCard,
      @NonNull MaterialCardView multipleActiveBookingInfoCard,
      @NonNull RecyclerView nearbyChargersRv, @NonNull ImageView offerCouponIv,
      @NonNull FrameLayout offerCouponLayout, @NonNull TextView offerCouponTv,
      @NonNull TextView restrictedLocationAlert,
      @NonNull MaterialCardView restrictedLocationAlertCard, @NonNull ImageView selectedVehicle,
      @NonNull MaterialCardView singleActiveBookingInfoCard, @NonNull ImageView subscriptionTicker,
      @NonNull FrameLayout userLocation, @NonNull TextView vehicleCompatibilityAlert,
      @NonNull MaterialCardView vehicleCompatibilityAlertCard,
      @NonNull ConstraintLayout vehicleFilter, @NonNull Group vehicleFilterGroup,
      @NonNull ImageView vehicleType1, @NonNull ImageView vehicleType2,
      @NonNull ImageView vehicleType3) {
    // These are plain assignments in declaration order. Nothing here touches the views, so
    // building the binding changes nothing in the view tree.
    this.rootView = rootView;
    this.activeBookingChargerIdTitle = activeBookingChargerIdTitle;
    this.activeBookingChargerIdValue = activeBookingChargerIdValue;
    this.activeBookingCount = activeBookingCount;
    this.activeBookingEnergyTitle = activeBookingEnergyTitle;
    this.activeBookingEnergyValue = activeBookingEnergyValue;
    this.activeBookingLl = activeBookingLl;
    this.activeBookingRemTimeTitle = activeBookingRemTimeTitle;
    this.activeBookingRemTimeValue = activeBookingRemTimeValue;
    this.callOwner = callOwner;
    this.cardViewNearByCard = cardViewNearByCard;
    this.chargerBottomInfo = chargerBottomInfo;
    this.chargerCpoIcon = chargerCpoIcon;
    this.chargerInfoCard = chargerInfoCard;
    this.chargerInfoCardCostValueTextView = chargerInfoCardCostValueTextView;
    this.chargerInfoCardStationAddressTextView = chargerInfoCardStationAddressTextView;
    this.chargerInfoCardStationNameTextView = chargerInfoCardStationNameTextView;
    this.chargerInfoNavigation = chargerInfoNavigation;
    this.chargerInfoTopView = chargerInfoTopView;
    this.chargerInfoVehicleFourWheeler = chargerInfoVehicleFourWheeler;
    this.chargerInfoVehicleThreeWheeler = chargerInfoVehicleThreeWheeler;
    this.chargerInfoVehicleTwoWheeler = chargerInfoVehicleTwoWheeler;
    this.chargerKycIv = chargerKycIv;
    this.chargerKycMain = chargerKycMain;
    this.chargerLevelInfoTv2 = chargerLevelInfoTv2;
    this.chargerLevelIv = chargerLevelIv;
    this.chargerMapView = chargerMapView;
    this.chargerModeCaptive = chargerModeCaptive;
    this.chargerModeRestricted = chargerModeRestricted;
    this.chargerRatingTv = chargerRatingTv;
    this.chargerStatusAvailable = chargerStatusAvailable;
    this.chargerStatusInUse = chargerStatusInUse;
    this.chargerStatusLl = chargerStatusLl;
    this.chargerStatusUnavailable = chargerStatusUnavailable;
    this.chargerStatusUnderMaintenance = chargerStatusUnderMaintenance;
    this.chargersMapViewFetchingProgressBar = chargersMapViewFetchingProgressBar;
    this.closeCard = closeCard;
    this.connectorType3Pi = connectorType3Pi;
    this.connectorType6 = connectorType6;
    this.connectorType7 = connectorType7;
    this.connectorTypeAc001 = connectorTypeAc001;
    this.connectorTypeChadmo = connectorTypeChadmo;
    this.connectorTypeChogori = connectorTypeChogori;
    this.connectorTypeCssMale = connectorTypeCssMale;
    this.connectorTypeCssType2 = connectorTypeCssType2;
    this.connectorTypeDc001 = connectorTypeDc001;
    this.connectorTypeGbT = connectorTypeGbT;
    this.connectorTypeTesla = connectorTypeTesla;
    this.contactSupport = contactSupport;
    this.currentLocation = currentLocation;
    this.divide11 = divide11;
    this.divide21 = divide21;
    this.dividerHorizontal1 = dividerHorizontal1;
    this.dividerHorizontal2 = dividerHorizontal2;
    this.filterBadge = filterBadge;
    this.filterBadgeView = filterBadgeView;
    this.filterCharger = filterCharger;
    this.filterDivider1 = filterDivider1;
    this.filterDivider2 = filterDivider2;
    this.filterView = filterView;
    this.ivNext = ivNext;
    this.locationProgressCard = locationProgressCard;
    this.locationSearchCard = locationSearchCard;
    this.multipleActiveBookingInfoCard = multipleActiveBookingInfoCard;
    this.nearbyChargersRv = nearbyChargersRv;
    this.offerCouponIv = offerCouponIv;
    this.offerCouponLayout = offerCouponLayout;
    this.offerCouponTv = offerCouponTv;
    this.restrictedLocationAlert = restrictedLocationAlert;
    this.restrictedLocationAlertCard = restrictedLocationAlertCard;
    this.selectedVehicle = selectedVehicle;
    this.singleActiveBookingInfoCard = singleActiveBookingInfoCard;
    this.subscriptionTicker = subscriptionTicker;
    this.userLocation = userLocation;
    this.vehicleCompatibilityAlert = vehicleCompatibilityAlert;
    this.vehicleCompatibilityAlertCard = vehicleCompatibilityAlertCard;
    this.vehicleFilter = vehicleFilter;
    this.vehicleFilterGroup = vehicleFilterGroup;
    this.vehicleType1 = vehicleType1;
    this.vehicleType2 = vehicleType2;
    this.vehicleType3 = vehicleType3;
  }

  /**
   * Satisfies ViewBinding by returning the same object passed to bind, already narrowed to
   * FrameLayout. When the three-argument inflate is called with attachToParent true, this root is
   * already a child of that parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachment off. Because the inflater has no
   * parent to build LayoutParams from, the root element's layout_width and layout_height
   * attributes are ignored. The returned root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentChargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_charger and then binds it. Passing parent to the inflater, while always
   * giving false for attachment, lets the inflater build the root's LayoutParams from the parent's
   * type without adding it. The explicit addView then attaches it when asked. bind still receives
   * the layout root rather than the parent, which LayoutInflater would return if it did the
   * attaching itself. When attachToParent is true, parent must be non-null, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charger, parent, false);
    // Attaching happens before binding. If bind then throws for a missing id, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root and never the parent, so the FrameLayout cast in bind
    // applies to the top element of fragment_charger.
    return bind(root);
  }

  /**
   * Resolves all 80 ids under rootView one after another, in the same order as the fields, each
   * through ViewBindings.findChildViewById, and builds the binding only when every one is found.
   * It works on any already inflated tree of this layout, not only on trees from inflate. Each
   * found view is assigned to a variable of its declared type, so a view of an unrelated class
   * under one of these ids fails with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public static FragmentChargerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step writes it before searching, so after a
    // break it names exactly the id whose lookup came back null.
    int id;
    // A labeled block that gives every failed lookup a single exit. break missingId jumps past the
    // return to the error code below, so success leaves only through the return and failure only
    // through the throw.
    missingId: {
      id = R.id.active_booking_charger_id_title;
      TextView activeBookingChargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      // When no view with this id is found, findChildViewById returns null and the break fires at
      // once. None of the later ids are checked, so the error reports only the first absent one.
      if (activeBookingChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.active_booking_charger_id_value;
      TextView activeBookingChargerIdValue = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingChargerIdValue == null) {
        break missingId;
      }

      id = R.id.active_booking_count;
      TextView activeBookingCount = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingCount == null) {
        break missingId;
      }

      id = R.id.active_booking_energy_title;
      TextView activeBookingEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingEnergyTitle == null) {
        break missingId;
      }

      id = R.id.active_booking_energy_value;
      TextView activeBookingEnergyValue = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingEnergyValue == null) {
        break missingId;
      }

      id = R.id.active_booking_ll;
      RelativeLayout activeBookingLl = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingLl == null) {
        break missingId;
      }

      id = R.id.active_booking_rem_time_title;
      TextView activeBookingRemTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingRemTimeTitle == null) {
        break missingId;
      }

      id = R.id.active_booking_rem_time_value;
      TextView activeBookingRemTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (activeBookingRemTimeValue == null) {
        break missingId;
      }

      id = R.id.call_owner;
      ImageView callOwner = ViewBindings.findChildViewById(rootView, id);
      if (callOwner == null) {
        break missingId;
      }

      // Example: if the first nine ids are present and card_view_near_by_card is absent, nine
      // lookups succeed. id holds R.id.card_view_near_by_card when this lookup returns null, and
      // the exception message names that id.
      id = R.id.card_view_near_by_card;
      MaterialCardView cardViewNearByCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNearByCard == null) {
        break missingId;
      }

      id = R.id.charger_bottom_info;
      MaterialCardView chargerBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (chargerBottomInfo == null) {
        break missingId;
      }

      id = R.id.charger_cpo_icon;
      ImageView chargerCpoIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargerCpoIcon == null) {
        break missingId;
      }

      id = R.id.charger_info_card;
      LinearLayout chargerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCard == null) {
        break missingId;
      }

      id = R.id.charger_info_card_cost_value_text_view;
      TextView chargerInfoCardCostValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCardCostValueTextView == null) {
        break missingId;
      }

      id = R.id.charger_info_card_station_address_text_view;
      TextView chargerInfoCardStationAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCardStationAddressTextView == null) {
        break missingId;
      }

      id = R.id.charger_info_card_station_name_text_view;
      TextView chargerInfoCardStationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoCardStationNameTextView == null) {
        break missingId;
      }

      id = R.id.charger_info_navigation;
      MaterialButton chargerInfoNavigation = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoNavigation == null) {
        break missingId;
      }

      id = R.id.charger_info_top_view;
      ShapeableImageView chargerInfoTopView = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoTopView == null) {
        break missingId;
      }

      id = R.id.charger_info_vehicle_four_wheeler;
      ImageView chargerInfoVehicleFourWheeler = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoVehicleFourWheeler == null) {
        break missingId;
      }

      id = R.id.charger_info_vehicle_three_wheeler;
      ImageView chargerInfoVehicleThreeWheeler = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoVehicleThreeWheeler == null) {
        break missingId;
      }

      id = R.id.charger_info_vehicle_two_wheeler;
      ImageView chargerInfoVehicleTwoWheeler = ViewBindings.findChildViewById(rootView, id);
      if (chargerInfoVehicleTwoWheeler == null) {
        break missingId;
      }

      id = R.id.charger_kyc_iv;
      ShapeableImageView chargerKycIv = ViewBindings.findChildViewById(rootView, id);
      if (chargerKycIv == null) {
        break missingId;
      }

      id = R.id.charger_kyc_main;
      FrameLayout chargerKycMain = ViewBindings.findChildViewById(rootView, id);
      if (chargerKycMain == null) {
        break missingId;
      }

      id = R.id.charger_level_info_tv_2;
      TextView chargerLevelInfoTv2 = ViewBindings.findChildViewById(rootView, id);
      if (chargerLevelInfoTv2 == null) {
        break missingId;
      }

      id = R.id.charger_level_iv;
      ImageView chargerLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (chargerLevelIv == null) {
        break missingId;
      }

      id = R.id.charger_map_view;
      MapView chargerMapView = ViewBindings.findChildViewById(rootView, id);
      if (chargerMapView == null) {
        break missingId;
      }

      id = R.id.charger_mode_captive;
      AppCompatTextView chargerModeCaptive = ViewBindings.findChildViewById(rootView, id);
      if (chargerModeCaptive == null) {
        break missingId;
      }

      id = R.id.charger_mode_restricted;
      AppCompatTextView chargerModeRestricted = ViewBindings.findChildViewById(rootView, id);
      if (chargerModeRestricted == null) {
        break missingId;
      }

      id = R.id.charger_rating_tv;
      AppCompatTextView chargerRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatingTv == null) {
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

      // charger_status_ll is looked up between the status text views because lookups follow field
      // order, not position in the layout. This order only affects which missing id is reported
      // first.
      id = R.id.charger_status_ll;
      LinearLayout chargerStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusLl == null) {
        break missingId;
      }

      id = R.id.charger_status_unavailable;
      AppCompatTextView chargerStatusUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusUnavailable == null) {
        break missingId;
      }

      id = R.id.charger_status_under_maintenance;
      AppCompatTextView chargerStatusUnderMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusUnderMaintenance == null) {
        break missingId;
      }

      id = R.id.chargers_map_view_fetching_progress_bar;
      ProgressBar chargersMapViewFetchingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chargersMapViewFetchingProgressBar == null) {
        break missingId;
      }

      id = R.id.close_card;
      ImageView closeCard = ViewBindings.findChildViewById(rootView, id);
      if (closeCard == null) {
        break missingId;
      }

      id = R.id.connector_type_3_pi;
      ImageView connectorType3Pi = ViewBindings.findChildViewById(rootView, id);
      if (connectorType3Pi == null) {
        break missingId;
      }

      id = R.id.connector_type_6;
      ImageView connectorType6 = ViewBindings.findChildViewById(rootView, id);
      if (connectorType6 == null) {
        break missingId;
      }

      id = R.id.connector_type_7;
      ImageView connectorType7 = ViewBindings.findChildViewById(rootView, id);
      if (connectorType7 == null) {
        break missingId;
      }

      id = R.id.connector_type_ac001;
      ImageView connectorTypeAc001 = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeAc001 == null) {
        break missingId;
      }

      id = R.id.connector_type_chadmo;
      ImageView connectorTypeChadmo = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeChadmo == null) {
        break missingId;
      }

      id = R.id.connector_type_chogori;
      ImageView connectorTypeChogori = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeChogori == null) {
        break missingId;
      }

      id = R.id.connector_type_css_male;
      ImageView connectorTypeCssMale = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeCssMale == null) {
        break missingId;
      }

      id = R.id.connector_type_css_type_2;
      ImageView connectorTypeCssType2 = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeCssType2 == null) {
        break missingId;
      }

      id = R.id.connector_type_dc001;
      ImageView connectorTypeDc001 = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeDc001 == null) {
        break missingId;
      }

      id = R.id.connector_type_gb_t;
      ImageView connectorTypeGbT = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeGbT == null) {
        break missingId;
      }

      id = R.id.connector_type_tesla;
      ImageView connectorTypeTesla = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeTesla == null) {
        break missingId;
      }

      id = R.id.contact_support;
      FrameLayout contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.current_location;
      AppCompatTextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.divide11;
      View divide11 = ViewBindings.findChildViewById(rootView, id);
      if (divide11 == null) {
        break missingId;
      }

      id = R.id.divide21;
      View divide21 = ViewBindings.findChildViewById(rootView, id);
      if (divide21 == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_1;
      View dividerHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal1 == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_2;
      View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal2 == null) {
        break missingId;
      }

      id = R.id.filter_badge;
      TextView filterBadge = ViewBindings.findChildViewById(rootView, id);
      if (filterBadge == null) {
        break missingId;
      }

      id = R.id.filter_badge_view;
      FrameLayout filterBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (filterBadgeView == null) {
        break missingId;
      }

      id = R.id.filter_charger;
      FrameLayout filterCharger = ViewBindings.findChildViewById(rootView, id);
      if (filterCharger == null) {
        break missingId;
      }

      id = R.id.filter_divider_1;
      View filterDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider1 == null) {
        break missingId;
      }

      id = R.id.filter_divider_2;
      View filterDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider2 == null) {
        break missingId;
      }

      id = R.id.filter_view;
      MaterialCardView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.location_progress_card;
      CardView locationProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (locationProgressCard == null) {
        break missingId;
      }

      id = R.id.location_search_card;
      LinearLayout locationSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchCard == null) {
        break missingId;
      }

      // multiple_active_booking_info_card and single_active_booking_info_card are both required.
      // bind does not treat either as an alternative to the other, so the layout must contain
      // both.
      id = R.id.multiple_active_booking_info_card;
      MaterialCardView multipleActiveBookingInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (multipleActiveBookingInfoCard == null) {
        break missingId;
      }

      id = R.id.nearby_chargers_rv;
      RecyclerView nearbyChargersRv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyChargersRv == null) {
        break missingId;
      }

      id = R.id.offer_coupon_iv;
      ImageView offerCouponIv = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponIv == null) {
        break missingId;
      }

      id = R.id.offer_coupon_layout;
      FrameLayout offerCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponLayout == null) {
        break missingId;
      }

      id = R.id.offer_coupon_tv;
      TextView offerCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (offerCouponTv == null) {
        break missingId;
      }

      id = R.id.restricted_location_alert;
      TextView restrictedLocationAlert = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLocationAlert == null) {
        break missingId;
      }

      id = R.id.restricted_location_alert_card;
      MaterialCardView restrictedLocationAlertCard = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLocationAlertCard == null) {
        break missingId;
      }

      id = R.id.selected_vehicle;
      ImageView selectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (selectedVehicle == null) {
        break missingId;
      }

      id = R.id.single_active_booking_info_card;
      MaterialCardView singleActiveBookingInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (singleActiveBookingInfoCard == null) {
        break missingId;
      }

      id = R.id.subscription_ticker;
      ImageView subscriptionTicker = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTicker == null) {
        break missingId;
      }

      id = R.id.user_location;
      FrameLayout userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.vehicle_compatibility_alert;
      TextView vehicleCompatibilityAlert = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompatibilityAlert == null) {
        break missingId;
      }

      id = R.id.vehicle_compatibility_alert_card;
      MaterialCardView vehicleCompatibilityAlertCard = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompatibilityAlertCard == null) {
        break missingId;
      }

      id = R.id.vehicle_filter;
      ConstraintLayout vehicleFilter = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFilter == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper but still a View with its own id, so it is found like
      // any other view and must exist in the layout.
      id = R.id.vehicle_filter_group;
      Group vehicleFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFilterGroup == null) {
        break missingId;
      }

      id = R.id.vehicle_type_1;
      ImageView vehicleType1 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType1 == null) {
        break missingId;
      }

      id = R.id.vehicle_type_2;
      ImageView vehicleType2 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType2 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 80 ids resolved to views of
      // their declared types.
      id = R.id.vehicle_type_3;
      ImageView vehicleType3 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleType3 == null) {
        break missingId;
      }

      // The cast to FrameLayout is the one check the missing-id block does not cover. A root of
      // another class throws ClassCastException here, after all lookups have already succeeded.
      // The arguments follow the constructor's parameter order one for one.
      return new FragmentChargerBinding((FrameLayout) rootView, activeBookingChargerIdTitle,
          activeBookingChargerIdValue, activeBookingCount, activeBookingEnergyTitle,
          activeBookingEnergyValue, activeBookingLl, activeBookingRemTimeTitle,
          activeBookingRemTimeValue, callOwner, cardViewNearByCard, chargerBottomInfo,
          chargerCpoIcon, chargerInfoCard, chargerInfoCardCostValueTextView,
          chargerInfoCardStationAddressTextView, chargerInfoCardStationNameTextView,
          chargerInfoNavigation, chargerInfoTopView, chargerInfoVehicleFourWheeler,
          chargerInfoVehicleThreeWheeler, chargerInfoVehicleTwoWheeler, chargerKycIv,
          chargerKycMain, chargerLevelInfoTv2, chargerLevelIv, chargerMapView, chargerModeCaptive,
          chargerModeRestricted, chargerRatingTv, chargerStatusAvailable, chargerStatusInUse,
          chargerStatusLl, chargerStatusUnavailable, chargerStatusUnderMaintenance,
          chargersMapViewFetchingProgressBar, closeCard, connectorType3Pi, connectorType6,
          connectorType7, connectorTypeAc001, connectorTypeChadmo, connectorTypeChogori,
          connectorTypeCssMale, connectorTypeCssType2, connectorTypeDc001, connectorTypeGbT,
          connectorTypeTesla, contactSupport, currentLocation, divide11, divide21, dividerHorizontal1,
          dividerHorizontal2, filterBadge, filterBadgeView, filterCharger, filterDivider1,
          filterDivider2, filterView, ivNext, locationProgressCard, locationSearchCard,
          multipleActiveBookingInfoCard, nearbyChargersRv, offerCouponIv, offerCouponLayout,
          offerCouponTv, restrictedLocationAlert, restrictedLocationAlertCard, selectedVehicle,
          singleActiveBookingInfoCard, subscriptionTicker, userLocation, vehicleCompatibilityAlert,
          vehicleCompatibilityAlertCard, vehicleFilter, vehicleFilterGroup, vehicleType1,
          vehicleType2, vehicleType3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, so the message carries a readable name rather than a
    // raw integer. The name is looked up in rootView's resources, and getResourceName throws
    // Resources.NotFoundException for an id those resources cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull promise on every field, so callers
    // see the failure at bind time instead of meeting a null field later. The message is the fixed
    // text followed by the name from getResourceName, for example ending in
    // id/card_view_near_by_card for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
