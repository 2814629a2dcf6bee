/*
 * Holds direct references to the child views of the charger info card row layout, so callers can
 * read and update them without repeated ID searches. A caller gets an instance from inflate, which
 * inflates R.layout.chargers_info_card_list_row_item, optionally adds it to a parent and passes
 * the root to bind, or calls bind directly on a root that is already inflated. bind resolves each
 * required child by ID and then either builds the binding through the private constructor or
 * throws, naming the first child it could not find. A built instance exposes only its final fields
 * and the ConstraintLayout root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valdevio.bolt.android.R;

/**
 * Instances never change: every field is final and assigned once in the constructor, so a binding
 * points at the same view objects for its whole life, and new data has to be written into those
 * views.
 */
public final class ChargersInfoCardListRowItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; bind fills it
   * by casting the view it was given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled by one findChildViewById lookup in bind, and the result is
   * assigned to the declared type, so a view with the matching ID but an incompatible class fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ImageView callOwner;

  @NonNull
  public final MaterialCardView cardViewNearByCard;

  @NonNull
  public final MaterialCardView chargerBottomInfo;

  @NonNull
  public final ImageView chargerCpoIcon;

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

  @NonNull
  public final AppCompatTextView chargerModeCaptive;

  @NonNull
  public final AppCompatTextView chargerModeRestricted;

  @NonNull
  public final AppCompatTextView chargerRatingTv;

  /**
   * The four status text views are separate fields with their own IDs, and bind requires all four
   * to be present.
   */
  @NonNull
  public final AppCompatTextView chargerStatusAvailable;

  @NonNull
  public final AppCompatTextView chargerStatusInUse;

  /**
   * Declared as LinearLayout, unlike the AppCompatTextView status fields around it, so the child
   * with ID charger_status_ll must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout chargerStatusLl;

  @NonNull
  public final AppCompatTextView chargerStatusUnavailable;

  @NonNull
  public final AppCompatTextView chargerStatusUnderMaintenance;

  /**
   * The connector ImageView fields from here to connectorTypeTesla are eleven separate references,
   * each required by bind; bind checks presence, not visibility, so a view set to GONE in the
   * layout still satisfies it, while a layout that drops any one of them makes bind throw.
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

  /**
   * Typed as plain View, so bind accepts any view class with the ID divider_horizontal_1 without a
   * cast failure.
   */
  @NonNull
  public final View dividerHorizontal1;

  @NonNull
  public final View dividerHorizontal2;

  /**
   * The alert TextView and the MaterialCardView around it are separate fields, so the text and the
   * card can be changed independently; bind needs both IDs to succeed.
   */
  @NonNull
  public final TextView restrictedLocationAlert;

  @NonNull
  public final MaterialCardView restrictedLocationAlertCard;

  @NonNull
  public final TextView vehicleCompatibilityAlert;

  @NonNull
  public final MaterialCardView vehicleCompatibilityAlertCard;

  private ChargersInfoCardListRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callOwner, @NonNull MaterialCardView cardViewNearByCard,
      @NonNull MaterialCardView chargerBottomInfo, @NonNull ImageView chargerCpoIcon,
      @NonNull TextView chargerInfoCardCostValueTextView,
      @NonNull TextView chargerInfoCardStationAddressTextView,
      @NonNull TextView chargerInfoCardStationNameTextView,
      @NonNull MaterialButton chargerInfoNavigation,
      @NonNull ShapeableImageView chargerInfoTopView,
      @NonNull ImageView chargerInfoVehicleFourWheeler,
      @NonNull ImageView chargerInfoVehicleThreeWheeler,
      @NonNull ImageView chargerInfoVehicleTwoWheeler, @NonNull ShapeableImageView chargerKycIv,
      @NonNull FrameLayout chargerKycMain, @NonNull TextView chargerLevelInfoTv2,
      @NonNull ImageView chargerLevelIv, @NonNull AppCompatTextView chargerModeCaptive,
      @NonNull AppCompatTextView chargerModeRestricted, @NonNull AppCompatTextView chargerRatingTv,
      @NonNull AppCompatTextView chargerStatusAvailable,
      @NonNull AppCompatTextView chargerStatusInUse, @NonNull LinearLayout chargerStatusLl,
      @NonNull AppCompatTextView chargerStatusUnavailable,
      @NonNull AppCompatTextView chargerStatusUnderMaintenance, @NonNull ImageView connectorType3Pi,
      @NonNull ImageView connectorType6, @NonNull ImageView connectorType7,
      @NonNull ImageView connectorTypeAc001, @NonNull ImageView connectorTypeChadmo,
      @NonNull ImageView connectorTypeChogori, @NonNull ImageView connectorTypeCssMale,
      @NonNull ImageView connectorTypeCssType2, @NonNull ImageView connectorTypeDc001,
      @NonNull ImageView connectorTypeGbT, @NonNull ImageView connectorTypeTesla,
      @NonNull View dividerHorizontal1, @NonNull View dividerHorizontal2,
      @NonNull TextView restrictedLocationAlert,
      @NonNull MaterialCardView restrictedLocationAlertCard,
      @NonNull TextView vehicleCompatibilityAlert,
      @NonNull MaterialCardView vehicleCompatibilityAlertCard) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.callOwner = callOwner;
    this.cardViewNearByCard = cardViewNearByCard;
    this.chargerBottomInfo = chargerBottomInfo;
    this.chargerCpoIcon = chargerCpoIcon;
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
    this.chargerModeCaptive = chargerModeCaptive;
    this.chargerModeRestricted = chargerModeRestricted;
    this.chargerRatingTv = chargerRatingTv;
    this.chargerStatusAvailable = chargerStatusAvailable;
    this.chargerStatusInUse = chargerStatusInUse;
    this.chargerStatusLl = chargerStatusLl;
    this.chargerStatusUnavailable = chargerStatusUnavailable;
    this.chargerStatusUnderMaintenance = chargerStatusUnderMaintenance;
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
    this.dividerHorizontal1 = dividerHorizontal1;
    this.dividerHorizontal2 = dividerHorizontal2;
    this.restrictedLocationAlert = restrictedLocationAlert;
    this.restrictedLocationAlertCard = restrictedLocationAlertCard;
    this.vehicleCompatibilityAlert = vehicleCompatibilityAlert;
    this.vehicleCompatibilityAlertCard = vehicleCompatibilityAlertCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, cast to ConstraintLayout; after inflate with attachToParent
    // true, this is the view that was just added to the parent.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root element
   * are not turned into LayoutParams, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ChargersInfoCardListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException after inflation.
   */
  @NonNull
  public static ChargersInfoCardListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so LayoutInflater uses parent only to build
    // the root's LayoutParams and returns the inflated root itself; with true it would return
    // parent instead, which bind could not use as the row root.
    View root = inflater.inflate(R.layout.chargers_info_card_list_row_item, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation and before binding, so if bind then throws for a
      // missing child, the inflated view has already been added to parent.
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps the child lookups inside this row and
    // away from other children of parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's own top-level ConstraintLayout: the lookups search beneath it,
   * and the final cast fails for any other class.
   */
  @NonNull
  public static ChargersInfoCardListRowItemBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing is reported by its ID.
    int id;
    // The labelled block works as a forward jump: each failed lookup breaks out of it, skipping
    // the return, and control reaches the error path below with id still holding the ID that
    // failed. Only a full set of successful lookups reaches the return inside the block.
    missingId: {
      // id is set before each lookup, not after it, so that when the lookup returns null the error
      // path reports this ID and not the previous one.
      id = R.id.call_owner;
      // findChildViewById returns null when no matching child exists under rootView, and the null
      // check after it is the only presence test.
      ImageView callOwner = ViewBindings.findChildViewById(rootView, id);
      if (callOwner == null) {
        break missingId;
      }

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

      // Worked case: if the layout lacked charger_kyc_main, the thirteen lookups before this one
      // would succeed, this one would return null, id would equal R.id.charger_kyc_main, and the
      // exception message would end with id/charger_kyc_main.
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

      id = R.id.vehicle_compatibility_alert;
      TextView vehicleCompatibilityAlert = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompatibilityAlert == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds every local holds a non-null view and control
      // falls through to the return.
      id = R.id.vehicle_compatibility_alert_card;
      MaterialCardView vehicleCompatibilityAlertCard = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompatibilityAlertCard == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 41 children are found, so a root of the wrong
      // class that has every child fails here with ClassCastException instead of the missing-view
      // error. Argument order must match the constructor's parameter list exactly.
      return new ChargersInfoCardListRowItemBinding((ConstraintLayout) rootView, callOwner,
          cardViewNearByCard, chargerBottomInfo, chargerCpoIcon, chargerInfoCardCostValueTextView,
          chargerInfoCardStationAddressTextView, chargerInfoCardStationNameTextView,
          chargerInfoNavigation, chargerInfoTopView, chargerInfoVehicleFourWheeler,
          chargerInfoVehicleThreeWheeler, chargerInfoVehicleTwoWheeler, chargerKycIv,
          chargerKycMain, chargerLevelInfoTv2, chargerLevelIv, chargerModeCaptive,
          chargerModeRestricted, chargerRatingTv, chargerStatusAvailable, chargerStatusInUse,
          chargerStatusLl, chargerStatusUnavailable, chargerStatusUnderMaintenance, connectorType3Pi,
          connectorType6, connectorType7, connectorTypeAc001, connectorTypeChadmo,
          connectorTypeChogori, connectorTypeCssMale, connectorTypeCssType2, connectorTypeDc001,
          connectorTypeGbT, connectorTypeTesla, dividerHorizontal1, dividerHorizontal2,
          restrictedLocationAlert, restrictedLocationAlertCard, vehicleCompatibilityAlert,
          vehicleCompatibilityAlertCard);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the message is readable, for example ending in id/call_owner when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
