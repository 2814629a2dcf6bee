/*
 * Holds typed references to the views of the charger-booking screen layout, so screen code can
 * reach each widget through a field instead of looking it up by id. Callers get an instance from
 * one of the inflate methods, which inflate R.layout.fragment_book_charger and pass the root to
 * bind, or by calling bind on a root they already inflated. bind looks up each required id below
 * that root in a fixed order. On the first id it cannot find, it throws a NullPointerException
 * that names that id. Otherwise it hands every view it found to the private constructor, which
 * stores them in final fields and keeps no other state.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.InstantAutoComplete;
import com.valdevio.bolt.android.utilities.customui.BatteryView;

/**
 * Implements the ViewBinding contract, whose only required member is getRoot. Every public field
 * is final and set once by the constructor, so an instance always refers to the views of one
 * inflated hierarchy and cannot be re-pointed at another one. The only way to get an instance is
 * the static bind method, directly or through inflate.
 */
public final class FragmentBookChargerBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. It is typed
   * ConstraintLayout because bind casts the view it is given to that class before constructing the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so the element with this id in the layout must be a TextView or
   * a subclass of it. If the element is some other type, bind fails with a ClassCastException at
   * the lookup rather than with its missing-id message.
   */
  @NonNull
  public final TextView applyCouponButton;

  @NonNull
  public final MaterialButton bookChargerButton;

  @NonNull
  public final MaterialToolbar bookChargerHeadingToolbar;

  @NonNull
  public final RadioButton bookChargerVehicleTypeFourWheelerRadioButton;

  /**
   * Container of the three vehicle-type radio buttons below. Each button is still looked up by its
   * own id in bind, so the binding does not depend on their order or nesting inside the group.
   */
  @NonNull
  public final RadioGroup bookChargerVehicleTypeRadioGroup;

  @NonNull
  public final RadioButton bookChargerVehicleTypeThreeWheelerRadioButton;

  @NonNull
  public final TextView bookChargerVehicleTypeTitle;

  @NonNull
  public final RadioButton bookChargerVehicleTypeTwoWheelerRadioButton;

  @NonNull
  public final MaterialCardView bookingPaymentSummaryCard;

  @NonNull
  public final ImageView bookingScreenCallChargerHost;

  @NonNull
  public final MaterialCardView bookingScreenCouponCard;

  @NonNull
  public final EditText bookingScreenEnterCouponCodeEt;

  @NonNull
  public final TextView bookingScreenPaymentSummary;

  @NonNull
  public final TextView bookingScreenSetupWalletTv;

  @NonNull
  public final TextView bookingScreenWalletAmountTv;

  @NonNull
  public final MaterialCardView bookingScreenWalletDetailsCardView;

  @NonNull
  public final ImageView bookingScreenWalletImageView;

  @NonNull
  public final TextView bookingScreenWalletTitleTv;

  /**
   * Scroll container found below the root like any other view. It is a separate view from
   * rootView, which bind requires to be a ConstraintLayout.
   */
  @NonNull
  public final ScrollView bookingScrollView;

  @NonNull
  public final MaterialCardView bookingTimeEnergyCostCardView;

  @NonNull
  public final MaterialCardView bookingTimeExceedsMaxSocCard;

  @NonNull
  public final MaterialCardView bookingVehicleCompatibilityAlertCard;

  @NonNull
  public final ImageView campaignBookingImg1;

  @NonNull
  public final TextView carryChargerWarning;

  @NonNull
  public final ImageView chargerConnectorTypeImg;

  @NonNull
  public final MaterialCardView chargerDetailCard;

  @NonNull
  public final LinearLayout chargerIdLl;

  @NonNull
  public final TextView chargerIdTitle;

  @NonNull
  public final TextView chargerIdValue;

  @NonNull
  public final TextView chargerName;

  @NonNull
  public final TextView chargerPower;

  @NonNull
  public final TextView chargerRatePerUnitValue;

  @NonNull
  public final TextView chargingSocDescTv;

  @NonNull
  public final TextView chargingSocPercentageTv;

  /**
   * Material Slider. Its range, step and current value come from the layout or from code
   * elsewhere, not from this binding.
   */
  @NonNull
  public final Slider chargingTimeSlider;

  @NonNull
  public final TextView chargingTimeTitle;

  @NonNull
  public final TextView connectivityType;

  @NonNull
  public final TextView connectorTitle;

  @NonNull
  public final TextView connectorTypeGenericName;

  @NonNull
  public final LinearLayout connectorTypeLl;

  @NonNull
  public final TextView connectorTypeValue;

  @NonNull
  public final LinearLayout costDetailsLl;

  @NonNull
  public final TextView couponCodeAppliedLabelTv;

  @NonNull
  public final TextView couponCodeNameValueTv;

  /**
   * ConstraintLayout Group, whose visibility changes are applied to the views it references in the
   * layout. Hiding it can therefore hide several coupon views at once without a field for each
   * one.
   */
  @NonNull
  public final Group couponDiscountGroupView;

  @NonNull
  public final TextView couponDiscountTypeTv;

  @NonNull
  public final TextView couponDiscountedAmountForBooking;

  @NonNull
  public final TextView couponResponseMsgTv;

  @NonNull
  public final ImageView dottedLineEstimatedCost;

  @NonNull
  public final ImageView dottedLinePlatformFee;

  @NonNull
  public final LinearLayout energyDetailsLl;

  @NonNull
  public final TextView estimatedCostCurrencySymbolTv;

  @NonNull
  public final TextView estimatedCostTitle;

  @NonNull
  public final TextView estimatedCostValueTv;

  @NonNull
  public final TextView estimatedEnergyConsumedTitleTv;

  @NonNull
  public final TextView estimatedEnergyConsumedTv;

  @NonNull
  public final TextView estimatedEnergyUnitTv;

  @NonNull
  public final TextView inclusiveTaxesText;

  @NonNull
  public final RelativeLayout maxChargingTimeForVehicleMark;

  @NonNull
  public final TextView maxTimeForBookingOnSlider;

  @NonNull
  public final TextView minTimeForBookingOnSlider;

  @NonNull
  public final ImageView offerCouponIv;

  @NonNull
  public final FrameLayout offerCouponLayout;

  @NonNull
  public final TextView offerCouponTv;

  @NonNull
  public final TextView paymentSummaryEstimatedCostLabelTv;

  @NonNull
  public final TextView paymentSummaryEstimatedCostValueTv;

  @NonNull
  public final TextView paymentSummaryPlatformFeeFreeTv;

  @NonNull
  public final TextView paymentSummaryPlatformFeeStrikeThruTv;

  @NonNull
  public final TextView paymentSummaryPlatformFeeTitleTv;

  @NonNull
  public final TextView paymentSummaryPlatformFeeValueTv;

  @NonNull
  public final TextView rateValue;

  /**
   * Bound from the camelCase id selectChargingTimeTitle. selectChargingTimeTitle1 below is bound
   * from the separate snake_case id select_charging_time_title, and both ids must exist in the
   * layout.
   */
  @NonNull
  public final TextView selectChargingTimeTitle;

  @NonNull
  public final TextView selectChargingTimeTitle1;

  @NonNull
  public final MaterialCardView selectedChargingTimeCard;

  @NonNull
  public final TextView selectedChargingTimeColonSeparator;

  @NonNull
  public final TextView selectedChargingTimeHrValue;

  @NonNull
  public final TextView selectedChargingTimeHrValueLabel;

  @NonNull
  public final LinearLayout selectedChargingTimeLl;

  @NonNull
  public final TextView selectedChargingTimeMinutesLabel;

  @NonNull
  public final TextView selectedChargingTimeMinutesValue;

  /**
   * Another ConstraintLayout Group that makes its referenced views share one visibility.
   */
  @NonNull
  public final Group socGroup;

  @NonNull
  public final BatteryView socIcon;

  @NonNull
  public final LinearLayout socMsgLl;

  @NonNull
  public final ImageView socWarningIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final TextView totalPayableAmountLabelTv;

  @NonNull
  public final TextView totalPayableAmountValueTv;

  @NonNull
  public final TextView vehicleCompatibilityAlert;

  /**
   * A nested ConstraintLayout, distinct from rootView. It is found by its own id like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout vehicleDetailsCl;

  @NonNull
  public final TextView vehicleModelTitle;

  @NonNull
  public final TextView vehicleModelTitleMandatoryAsterisk;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout element must be that class or a
   * subclass of it for the lookup's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView vehicleNotSelectedAlertMsg;

  @NonNull
  public final MaterialCardView vehicleNotSelectedCard;

  @NonNull
  public final ImageView vehicleNotSelectedIcon;

  /**
   * Material TextInputLayout. bind locates it and vehicleTextView through two independent lookups,
   * so neither reference is derived from the other.
   */
  @NonNull
  public final TextInputLayout vehicleSearchLayout;

  @NonNull
  public final LinearLayout vehicleSpinnerLayout;

  @NonNull
  public final InstantAutoComplete vehicleTextView;

  /**
   * Private, so bind is the only caller. All arguments are positional and many share the type
   * TextView, so swapping two of them still compiles but silently binds the wrong widget to a
   * field. The constructor does no null checks of its own and relies on bind having rejected every
   * missing view first.
   */
  private FragmentBookChargerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCouponButton, @NonNull MaterialButton bookChargerButton,
      @NonNull MaterialToolbar bookChargerHeadingToolbar,
      @NonNull RadioButton bookChargerVehicleTypeFourWheelerRadioButton,
      @NonNull RadioGroup bookChargerVehicleTypeRadioGroup,
      @NonNull RadioButton bookChargerVehicleTypeThreeWheelerRadioButton,
      @NonNull TextView bookChargerVehicleTypeTitle,
      @NonNull RadioButton bookChargerVehicleTypeTwoWheelerRadioButton,
      @NonNull MaterialCardView bookingPaymentSummaryCard,
      @NonNull ImageView bookingScreenCallChargerHost,
      @NonNull MaterialCardView bookingScreenCouponCard,
      @NonNull EditText bookingScreenEnterCouponCodeEt,
      @NonNull TextView bookingScreenPaymentSummary, @NonNull TextView bookingScreenSetupWalletTv,
      @NonNull TextView bookingScreenWalletAmountTv,
      @NonNull MaterialCardView bookingScreenWalletDetailsCardView,
      @NonNull ImageView bookingScreenWalletImageView, @NonNull TextView bookingScreenWalletTitleTv,
      @NonNull ScrollView bookingScrollView,
      @NonNull MaterialCardView bookingTimeEnergyCostCardView,
      @NonNull MaterialCardView bookingTimeExceedsMaxSocCard,
      @NonNull MaterialCardView bookingVehicleCompatibilityAlertCard,
      @NonNull ImageView campaignBookingImg1, @NonNull TextView carryChargerWarning,
      @NonNull ImageView chargerConnectorTypeImg, @NonNull MaterialCardView chargerDetailCard,
      @NonNull LinearLayout chargerIdLl, @NonNull TextView chargerIdTitle,
      @NonNull TextView chargerIdValue, @NonNull TextView chargerName,
      @NonNull TextView chargerPower, @NonNull TextView chargerRatePerUnitValue,
      @NonNull TextView chargingSocDescTv, @NonNull TextView chargingSocPercentageTv,
      @NonNull Slider chargingTimeSlider, @NonNull TextView chargingTimeTitle,
      @NonNull TextView connectivityType, @NonNull TextView connectorTitle,
      @NonNull TextView connectorTypeGenericName, @NonNull LinearLayout connectorTypeLl,
      @NonNull TextView connectorTypeValue, @NonNull LinearLayout costDetailsLl,
      @NonNull TextView couponCodeAppliedLabelTv, @NonNull TextView couponCodeNameValueTv,
      @NonNull Group couponDiscountGroupView, @NonNull TextView couponDiscountTypeTv,
      @NonNull TextView couponDiscountedAmountForBooking, @NonNull TextView couponResponseMsgTv,
      @NonNull ImageView dottedLineEstimatedCost, @NonNull ImageView dottedLinePlatformFee,
      @NonNull LinearLayout energyDetailsLl, @NonNull TextView estimatedCostCurrencySymbolTv,
      @NonNull TextView estimatedCostTitle, @NonNull TextView estimatedCostValueTv,
      @NonNull TextView estimatedEnergyConsumedTitleTv,
      @NonNull TextView estimatedEnergyConsumedTv, @NonNull TextView estimatedEnergyUnitTv,
      @NonNull TextView inclusiveTaxesText,
      @NonNull RelativeLayout maxChargingTimeForVehicleMark,
      @NonNull TextView maxTimeForBookingOnSlider, @NonNull TextView minTimeForBookingOnSlider,
      @NonNull ImageView offerCouponIv, @NonNull FrameLayout offerCouponLayout,
      @NonNull TextView offerCouponTv, @NonNull TextView paymentSummaryEstimatedCostLabelTv,
      @NonNull TextView paymentSummaryEstimatedCostValueTv,
      @NonNull TextView paymentSummaryPlatformFeeFreeTv,
      @NonNull TextView paymentSummaryPlatformFeeStrikeThruTv,
      @NonNull TextView paymentSummaryPlatformFeeTitleTv,
      @NonNull TextView paymentSummaryPlatformFeeValueTv, @NonNull TextView rateValue,
      @NonNull TextView selectChargingTimeTitle, @NonNull TextView selectChargingTimeTitle1,
      @NonNull MaterialCardView selectedChargingTimeCard,
      @NonNull TextView selectedChargingTimeColonSeparator,
      @NonNull TextView selectedChargingTimeHrValue,
      @NonNull TextView selectedChargingTimeHrValueLabel,
      @NonNull LinearLayout selectedChargingTimeLl,
      @NonNull TextView selectedChargingTimeMinutesLabel,
      @NonNull TextView selectedChargingTimeMinutesValue, @NonNull Group socGroup,
      @NonNull BatteryView socIcon, @NonNull LinearLayout socMsgLl,
      @NonNull ImageView socWarningIcon, @NonNull TextView toolbarTitle,
      @NonNull AppBarLayout topAppBar, @NonNull TextView totalPayableAmountLabelTv,
      @NonNull TextView totalPayableAmountValueTv,
      @NonNull TextView vehicleCompatibilityAlert,
      @NonNull ConstraintLayout vehicleDetailsCl, @NonNull TextView vehicleModelTitle,
      @NonNull TextView vehicleModelTitleMandatoryAsterisk,
      @NonNull AppCompatTextView vehicleNotSelectedAlertMsg,
      @NonNull MaterialCardView vehicleNotSelectedCard,
      @NonNull ImageView vehicleNotSelectedIcon, @NonNull TextInputLayout vehicleSearchLayout,
      @NonNull LinearLayout vehicleSpinnerLayout, @NonNull InstantAutoComplete vehicleTextView) {
    // Plain field stores with no dependencies between them, so their order has no effect. A field
    // added here also needs a parameter, a lookup in bind and a matching argument in the
    // constructor call.
    this.rootView = rootView;
    this.applyCouponButton = applyCouponButton;
    this.bookChargerButton = bookChargerButton;
    this.bookChargerHeadingToolbar = bookChargerHeadingToolbar;
    this.bookChargerVehicleTypeFourWheelerRadioButton = bookChargerVehicleTypeFourWheelerRadioButton;
    this.bookChargerVehicleTypeRadioGroup = bookChargerVehicleTypeRadioGroup;
    this.bookChargerVehicleTypeThreeWheelerRadioButton = bookChargerVehicleTypeThreeWheelerRadioButton;
    this.bookChargerVehicleTypeTitle = bookChargerVehicleTypeTitle;
    this.bookChargerVehicleTypeTwoWheelerRadioButton = bookChargerVehicleTypeTwoWheelerRadioButton;
    this.bookingPaymentSummaryCard = bookingPaymentSummaryCard;
    this.bookingScreenCallChargerHost = bookingScreenCallChargerHost;
    this.bookingScreenCouponCard = bookingScreenCouponCard;
    this.bookingScreenEnterCouponCodeEt = bookingScreenEnterCouponCodeEt;
    this.bookingScreenPaymentSummary = bookingScreenPaymentSummary;
    this.bookingScreenSetupWalletTv = bookingScreenSetupWalletTv;
    this.bookingScreenWalletAmountTv = bookingScreenWalletAmountTv;
    this.bookingScreenWalletDetailsCardView = bookingScreenWalletDetailsCardView;
    this.bookingScreenWalletImageView = bookingScreenWalletImageView;
    this.bookingScreenWalletTitleTv = bookingScreenWalletTitleTv;
    this.bookingScrollView = bookingScrollView;
    this.bookingTimeEnergyCostCardView = bookingTimeEnergyCostCardView;
    this.bookingTimeExceedsMaxSocCard = bookingTimeExceedsMaxSocCard;
    this.bookingVehicleCompatibilityAlertCard = bookingVehicleCompatibilityAlertCard;
    this.campaignBookingImg1 = campaignBookingImg1;
    this.carryChargerWarning = carryChargerWarning;
    this.chargerConnectorTypeImg = chargerConnectorTypeImg;
    this.chargerDetailCard = chargerDetailCard;
    this.chargerIdLl = chargerIdLl;
    this.chargerIdTitle = chargerIdTitle;
    this.chargerIdValue = chargerIdValue;
    this.chargerName = chargerName;
    this.chargerPower = chargerPower;
    this.chargerRatePerUnitValue = chargerRatePerUnitValue;
    this.chargingSocDescTv = chargingSocDescTv;
    this.chargingSocPercentageTv = chargingSocPercentageTv;
    this.chargingTimeSlider = chargingTimeSlider;
    this.chargingTimeTitle = chargingTimeTitle;
    this.connectivityType = connectivityType;
    this.connectorTitle = connectorTitle;
    this.connectorTypeGenericName = connectorTypeGenericName;
    this.connectorTypeLl = connectorTypeLl;
    this.connectorTypeValue = connectorTypeValue;
    this.costDetailsLl = costDetailsLl;
    this.couponCodeAppliedLabelTv = couponCodeAppliedLabelTv;
    this.couponCodeNameValueTv = couponCodeNameValueTv;
    this.couponDiscountGroupView = couponDiscountGroupView;
    this.couponDiscountTypeTv = couponDiscountTypeTv;
    this.couponDiscountedAmountForBooking = couponDiscountedAmountForBooking;
    this.couponResponseMsgTv = couponResponseMsgTv;
    this.dottedLineEstimatedCost = dottedLineEstimatedCost;
    this.dottedLinePlatformFee = dottedLinePlatformFee;
    this.energyDetailsLl = energyDetailsLl;
    this.estimatedCostCurrencySymbolTv = estimatedCostCurrencySymbolTv;
    this.estimatedCostTitle = estimatedCostTitle;
    this.estimatedCostValueTv = estimatedCostValueTv;
    this.estimatedEnergyConsumedTitleTv = estimatedEnergyConsumedTitleTv;
    this.estimatedEnergyConsumedTv = estimatedEnergyConsumedTv;
    this.estimatedEnergyUnitTv = estimatedEnergyUnitTv;
    this.inclusiveTaxesText = inclusiveTaxesText;
    this.maxChargingTimeForVehicleMark = maxChargingTimeForVehicleMark;
    this.maxTimeForBookingOnSlider = maxTimeForBookingOnSlider;
    this.minTimeForBookingOnSlider = minTimeForBookingOnSlider;
    this.offerCouponIv = offerCouponIv;
    this.offerCouponLayout = offerCouponLayout;
    this.offerCouponTv = offerCouponTv;
    this.paymentSummaryEstimatedCostLabelTv = paymentSummaryEstimatedCostLabelTv;
    this.paymentSummaryEstimatedCostValueTv = paymentSummaryEstimatedCostValueTv;
    this.paymentSummaryPlatformFeeFreeTv = paymentSummaryPlatformFeeFreeTv;
    this.paymentSummaryPlatformFeeStrikeThruTv = paymentSummaryPlatformFeeStrikeThruTv;
    this.paymentSummaryPlatformFeeTitleTv = paymentSummaryPlatformFeeTitleTv;
    this.paymentSummaryPlatformFeeValueTv = paymentSummaryPlatformFeeValueTv;
    this.rateValue = rateValue;
    this.selectChargingTimeTitle = selectChargingTimeTitle;
    this.selectChargingTimeTitle1 = selectChargingTimeTitle1;
    this.selectedChargingTimeCard = selectedChargingTimeCard;
    this.selectedChargingTimeColonSeparator = selectedChargingTimeColonSeparator;
    this.selectedChargingTimeHrValue = selectedChargingTimeHrValue;
    this.selectedChargingTimeHrValueLabel = selectedChargingTimeHrValueLabel;
    this.selectedChargingTimeLl = selectedChargingTimeLl;
    this.selectedChargingTimeMinutesLabel = selectedChargingTimeMinutesLabel;
    this.selectedChargingTimeMinutesValue = selectedChargingTimeMinutesValue;
    this.socGroup = socGroup;
    this.socIcon = socIcon;
    this.socMsgLl = socMsgLl;
    this.socWarningIcon = socWarningIcon;
    this.toolbarTitle = toolbarTitle;
    this.topAppBar = topAppBar;
    this.totalPayableAmountLabelTv = totalPayableAmountLabelTv;
    this.totalPayableAmountValueTv = totalPayableAmountValueTv;
    this.vehicleCompatibilityAlert = vehicleCompatibilityAlert;
    this.vehicleDetailsCl = vehicleDetailsCl;
    this.vehicleModelTitle = vehicleModelTitle;
    this.vehicleModelTitleMandatoryAsterisk = vehicleModelTitleMandatoryAsterisk;
    this.vehicleNotSelectedAlertMsg = vehicleNotSelectedAlertMsg;
    this.vehicleNotSelectedCard = vehicleNotSelectedCard;
    this.vehicleNotSelectedIcon = vehicleNotSelectedIcon;
    this.vehicleSearchLayout = vehicleSearchLayout;
    this.vehicleSpinnerLayout = vehicleSpinnerLayout;
    this.vehicleTextView = vehicleTextView;
  }

  /**
   * Returns the same instance on every call and never null. The return type narrows ViewBinding's
   * View to ConstraintLayout, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because no parent is supplied, LayoutInflater
   * cannot turn the root element's layout attributes into layout params, and the caller must
   * attach the returned root themselves.
   */
  @NonNull
  public static FragmentBookChargerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination of arguments for which the
    // two-argument path never touches the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // layout root itself. Passing parent still lets the root receive layout params generated by
    // that parent.
    View root = inflater.inflate(R.layout.fragment_book_charger, parent, false);
    // Attaching is done by hand after inflation, so the view added to parent is exactly the root
    // that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach. If a required view is missing, bind throws while the root stays added
    // to parent.
    return bind(root);
  }

  /**
   * Gets every required view below rootView and returns a fully populated binding, or throws.
   * rootView must be the root of R.layout.fragment_book_charger or a hierarchy with the same ids
   * and view classes. Missing ids end in a NullPointerException, and a view of the wrong class
   * ends in a ClassCastException.
   */
  @NonNull
  public static FragmentBookChargerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. At that point it
    // holds the id of the lookup that came back null.
    int id;
    // The labeled block returns from inside on success, so control reaches the code after it only
    // through a break, that is, only when some lookup found nothing.
    missingId: {
      // Every step below follows the same order: store the id in id, look it up, then break on
      // null. Setting id before the lookup is what lets the error path name the exact view that
      // failed.
      id = R.id.applyCouponButton;
      // findChildViewById is generic and infers its result type from the local it is assigned to.
      // That is why the declared type of each local must match the class of the view in the
      // layout.
      TextView applyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponButton == null) {
        break missingId;
      }

      id = R.id.bookChargerButton;
      MaterialButton bookChargerButton = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerButton == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase. Only the R.id constant ties the two
      // together, so renaming the id in the layout also means changing this constant.
      id = R.id.book_charger_heading_toolbar;
      MaterialToolbar bookChargerHeadingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerHeadingToolbar == null) {
        break missingId;
      }

      // The three radio buttons and their group are checked separately. If the two-wheeler button
      // is missing, the failure is reported only after this four-wheeler button and the group have
      // both been found.
      id = R.id.book_charger_vehicle_type_four_wheeler_radio_button;
      RadioButton bookChargerVehicleTypeFourWheelerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerVehicleTypeFourWheelerRadioButton == null) {
        break missingId;
      }

      id = R.id.book_charger_vehicle_type_radio_group;
      RadioGroup bookChargerVehicleTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerVehicleTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.book_charger_vehicle_type_three_wheeler_radio_button;
      RadioButton bookChargerVehicleTypeThreeWheelerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerVehicleTypeThreeWheelerRadioButton == null) {
        break missingId;
      }

      id = R.id.book_charger_vehicle_type_title;
      TextView bookChargerVehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerVehicleTypeTitle == null) {
        break missingId;
      }

      id = R.id.book_charger_vehicle_type_two_wheeler_radio_button;
      RadioButton bookChargerVehicleTypeTwoWheelerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bookChargerVehicleTypeTwoWheelerRadioButton == null) {
        break missingId;
      }

      id = R.id.bookingPaymentSummaryCard;
      MaterialCardView bookingPaymentSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingPaymentSummaryCard == null) {
        break missingId;
      }

      // Mixed-style id with an underscore after the camelCase prefix. It must match the layout's
      // spelling exactly, or the R.id constant will not exist.
      id = R.id.bookingScreen_call_charger_host;
      ImageView bookingScreenCallChargerHost = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenCallChargerHost == null) {
        break missingId;
      }

      id = R.id.bookingScreenCouponCard;
      MaterialCardView bookingScreenCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenCouponCard == null) {
        break missingId;
      }

      id = R.id.bookingScreenEnterCouponCodeEt;
      EditText bookingScreenEnterCouponCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenEnterCouponCodeEt == null) {
        break missingId;
      }

      id = R.id.bookingScreenPaymentSummary;
      TextView bookingScreenPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenPaymentSummary == null) {
        break missingId;
      }

      id = R.id.bookingScreenSetupWalletTv;
      TextView bookingScreenSetupWalletTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenSetupWalletTv == null) {
        break missingId;
      }

      id = R.id.bookingScreenWalletAmountTv;
      TextView bookingScreenWalletAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenWalletAmountTv == null) {
        break missingId;
      }

      id = R.id.bookingScreenWalletDetailsCardView;
      MaterialCardView bookingScreenWalletDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenWalletDetailsCardView == null) {
        break missingId;
      }

      id = R.id.bookingScreenWalletImageView;
      ImageView bookingScreenWalletImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenWalletImageView == null) {
        break missingId;
      }

      id = R.id.bookingScreenWalletTitleTv;
      TextView bookingScreenWalletTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenWalletTitleTv == null) {
        break missingId;
      }

      // From here on, missing ids are reported in this order. If both booking_scroll_view and
      // charger_name are absent, only booking_scroll_view appears in the message, because it is
      // checked first.
      id = R.id.booking_scroll_view;
      ScrollView bookingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookingScrollView == null) {
        break missingId;
      }

      id = R.id.bookingTimeEnergyCostCardView;
      MaterialCardView bookingTimeEnergyCostCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeEnergyCostCardView == null) {
        break missingId;
      }

      id = R.id.bookingTimeExceedsMaxSocCard;
      MaterialCardView bookingTimeExceedsMaxSocCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeExceedsMaxSocCard == null) {
        break missingId;
      }

      id = R.id.booking_vehicle_compatibility_alert_card;
      MaterialCardView bookingVehicleCompatibilityAlertCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingVehicleCompatibilityAlertCard == null) {
        break missingId;
      }

      id = R.id.campaign_booking_img_1;
      ImageView campaignBookingImg1 = ViewBindings.findChildViewById(rootView, id);
      if (campaignBookingImg1 == null) {
        break missingId;
      }

      id = R.id.carry_charger_warning;
      TextView carryChargerWarning = ViewBindings.findChildViewById(rootView, id);
      if (carryChargerWarning == null) {
        break missingId;
      }

      id = R.id.charger_connector_type_img;
      ImageView chargerConnectorTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (chargerConnectorTypeImg == null) {
        break missingId;
      }

      id = R.id.charger_detail_card;
      MaterialCardView chargerDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailCard == null) {
        break missingId;
      }

      id = R.id.charger_id_ll;
      LinearLayout chargerIdLl = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdLl == null) {
        break missingId;
      }

      id = R.id.charger_id_title;
      TextView chargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdTitle == null) {
        break missingId;
      }

      id = R.id.charger_id_value;
      TextView chargerIdValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerIdValue == null) {
        break missingId;
      }

      id = R.id.charger_name;
      TextView chargerName = ViewBindings.findChildViewById(rootView, id);
      if (chargerName == null) {
        break missingId;
      }

      id = R.id.charger_power;
      TextView chargerPower = ViewBindings.findChildViewById(rootView, id);
      if (chargerPower == null) {
        break missingId;
      }

      id = R.id.chargerRatePerUnitValue;
      TextView chargerRatePerUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerRatePerUnitValue == null) {
        break missingId;
      }

      id = R.id.charging_soc_desc_tv;
      TextView chargingSocDescTv = ViewBindings.findChildViewById(rootView, id);
      if (chargingSocDescTv == null) {
        break missingId;
      }

      id = R.id.charging_soc_percentage_tv;
      TextView chargingSocPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (chargingSocPercentageTv == null) {
        break missingId;
      }

      // The slider's class is checked when the lookup result is assigned. An ordinary SeekBar with
      // this id would throw ClassCastException instead of the missing-id error.
      id = R.id.charging_time_slider;
      Slider chargingTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (chargingTimeSlider == null) {
        break missingId;
      }

      id = R.id.charging_time_title;
      TextView chargingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingTimeTitle == null) {
        break missingId;
      }

      id = R.id.connectivity_type;
      TextView connectivityType = ViewBindings.findChildViewById(rootView, id);
      if (connectivityType == null) {
        break missingId;
      }

      id = R.id.connector_title;
      TextView connectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectorTitle == null) {
        break missingId;
      }

      id = R.id.connector_type_generic_name;
      TextView connectorTypeGenericName = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeGenericName == null) {
        break missingId;
      }

      id = R.id.connector_type_ll;
      LinearLayout connectorTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeLl == null) {
        break missingId;
      }

      id = R.id.connector_type_value;
      TextView connectorTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeValue == null) {
        break missingId;
      }

      id = R.id.cost_details_ll;
      LinearLayout costDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (costDetailsLl == null) {
        break missingId;
      }

      id = R.id.couponCodeAppliedLabelTv;
      TextView couponCodeAppliedLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeAppliedLabelTv == null) {
        break missingId;
      }

      id = R.id.couponCodeNameValueTv;
      TextView couponCodeNameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeNameValueTv == null) {
        break missingId;
      }

      // ConstraintLayout Group objects are Views too, so they are found and null-checked the same
      // way as visible widgets.
      id = R.id.couponDiscountGroupView;
      Group couponDiscountGroupView = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountGroupView == null) {
        break missingId;
      }

      id = R.id.couponDiscountTypeTv;
      TextView couponDiscountTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountTypeTv == null) {
        break missingId;
      }

      id = R.id.couponDiscountedAmountForBooking;
      TextView couponDiscountedAmountForBooking = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountedAmountForBooking == null) {
        break missingId;
      }

      id = R.id.coupon_response_msg_tv;
      TextView couponResponseMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (couponResponseMsgTv == null) {
        break missingId;
      }

      id = R.id.dotted_line_estimatedCost;
      ImageView dottedLineEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineEstimatedCost == null) {
        break missingId;
      }

      id = R.id.dotted_line_platform_fee;
      ImageView dottedLinePlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (dottedLinePlatformFee == null) {
        break missingId;
      }

      id = R.id.energy_details_ll;
      LinearLayout energyDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (energyDetailsLl == null) {
        break missingId;
      }

      id = R.id.estimatedCostCurrencySymbolTv;
      TextView estimatedCostCurrencySymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCostCurrencySymbolTv == null) {
        break missingId;
      }

      id = R.id.estimatedCostTitle;
      TextView estimatedCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCostTitle == null) {
        break missingId;
      }

      id = R.id.estimatedCostValueTv;
      TextView estimatedCostValueTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCostValueTv == null) {
        break missingId;
      }

      id = R.id.estimatedEnergyConsumedTitleTv;
      TextView estimatedEnergyConsumedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEnergyConsumedTitleTv == null) {
        break missingId;
      }

      id = R.id.estimatedEnergyConsumedTv;
      TextView estimatedEnergyConsumedTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEnergyConsumedTv == null) {
        break missingId;
      }

      id = R.id.estimatedEnergyUnitTv;
      TextView estimatedEnergyUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEnergyUnitTv == null) {
        break missingId;
      }

      id = R.id.inclusive_taxes_text;
      TextView inclusiveTaxesText = ViewBindings.findChildViewById(rootView, id);
      if (inclusiveTaxesText == null) {
        break missingId;
      }

      // Looked up only as a RelativeLayout container. Its children are not bound through this id.
      id = R.id.max_charging_time_for_vehicle_mark;
      RelativeLayout maxChargingTimeForVehicleMark = ViewBindings.findChildViewById(rootView, id);
      if (maxChargingTimeForVehicleMark == null) {
        break missingId;
      }

      id = R.id.maxTimeForBookingOnSlider;
      TextView maxTimeForBookingOnSlider = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeForBookingOnSlider == null) {
        break missingId;
      }

      id = R.id.minTimeForBookingOnSlider;
      TextView minTimeForBookingOnSlider = ViewBindings.findChildViewById(rootView, id);
      if (minTimeForBookingOnSlider == null) {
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

      id = R.id.paymentSummaryEstimatedCostLabelTv;
      TextView paymentSummaryEstimatedCostLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryEstimatedCostLabelTv == null) {
        break missingId;
      }

      id = R.id.paymentSummaryEstimatedCostValueTv;
      TextView paymentSummaryEstimatedCostValueTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryEstimatedCostValueTv == null) {
        break missingId;
      }

      id = R.id.paymentSummaryPlatformFeeFreeTv;
      TextView paymentSummaryPlatformFeeFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryPlatformFeeFreeTv == null) {
        break missingId;
      }

      id = R.id.paymentSummaryPlatformFeeStrikeThruTv;
      TextView paymentSummaryPlatformFeeStrikeThruTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryPlatformFeeStrikeThruTv == null) {
        break missingId;
      }

      id = R.id.paymentSummaryPlatformFeeTitleTv;
      TextView paymentSummaryPlatformFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryPlatformFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.paymentSummaryPlatformFeeValueTv;
      TextView paymentSummaryPlatformFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryPlatformFeeValueTv == null) {
        break missingId;
      }

      id = R.id.rate_value;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // Checked just before select_charging_time_title. Both are required, so removing either id
      // from the layout makes bind throw.
      id = R.id.selectChargingTimeTitle;
      TextView selectChargingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTimeTitle == null) {
        break missingId;
      }

      id = R.id.select_charging_time_title;
      TextView selectChargingTimeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (selectChargingTimeTitle1 == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeCard;
      MaterialCardView selectedChargingTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeCard == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeColonSeparator;
      TextView selectedChargingTimeColonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeColonSeparator == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeHrValue;
      TextView selectedChargingTimeHrValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeHrValue == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeHrValueLabel;
      TextView selectedChargingTimeHrValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeHrValueLabel == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeLl;
      LinearLayout selectedChargingTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeLl == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeMinutesLabel;
      TextView selectedChargingTimeMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeMinutesLabel == null) {
        break missingId;
      }

      id = R.id.selectedChargingTimeMinutesValue;
      TextView selectedChargingTimeMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedChargingTimeMinutesValue == null) {
        break missingId;
      }

      // The second Group lookup in this method. Missing it fails the whole bind, just as a missing
      // widget would.
      id = R.id.soc_group;
      Group socGroup = ViewBindings.findChildViewById(rootView, id);
      if (socGroup == null) {
        break missingId;
      }

      // Custom view class. The layout element must inflate to BatteryView or a subclass of it for
      // this assignment to succeed.
      id = R.id.soc_icon;
      BatteryView socIcon = ViewBindings.findChildViewById(rootView, id);
      if (socIcon == null) {
        break missingId;
      }

      id = R.id.soc_msg_ll;
      LinearLayout socMsgLl = ViewBindings.findChildViewById(rootView, id);
      if (socMsgLl == null) {
        break missingId;
      }

      id = R.id.soc_warning_icon;
      ImageView socWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (socWarningIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Found by id below the root like every other view, even though it wraps the toolbar that
      // was found earlier.
      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.totalPayableAmountLabelTv;
      TextView totalPayableAmountLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayableAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.totalPayableAmountValueTv;
      TextView totalPayableAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayableAmountValueTv == null) {
        break missingId;
      }

      id = R.id.vehicle_compatibility_alert;
      TextView vehicleCompatibilityAlert = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompatibilityAlert == null) {
        break missingId;
      }

      id = R.id.vehicle_details_cl;
      ConstraintLayout vehicleDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsCl == null) {
        break missingId;
      }

      id = R.id.vehicle_model_title;
      TextView vehicleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_model_title_mandatory_asterisk;
      TextView vehicleModelTitleMandatoryAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTitleMandatoryAsterisk == null) {
        break missingId;
      }

      id = R.id.vehicle_not_selected_alert_msg;
      AppCompatTextView vehicleNotSelectedAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotSelectedAlertMsg == null) {
        break missingId;
      }

      id = R.id.vehicle_not_selected_card;
      MaterialCardView vehicleNotSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotSelectedCard == null) {
        break missingId;
      }

      id = R.id.vehicle_not_selected_icon;
      ImageView vehicleNotSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNotSelectedIcon == null) {
        break missingId;
      }

      id = R.id.vehicleSearchLayout;
      TextInputLayout vehicleSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchLayout == null) {
        break missingId;
      }

      id = R.id.vehicleSpinnerLayout;
      LinearLayout vehicleSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSpinnerLayout == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every local is non-null, which is what lets the
      // constructor accept them all as @NonNull.
      id = R.id.vehicleTextView;
      InstantAutoComplete vehicleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTextView == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, which throws ClassCastException if bind was
      // called on some other view type. The arguments must follow the constructor's parameter
      // order exactly, because the compiler cannot catch swaps between arguments of the same type.
      return new FragmentBookChargerBinding((ConstraintLayout) rootView, applyCouponButton,
          bookChargerButton, bookChargerHeadingToolbar,
          bookChargerVehicleTypeFourWheelerRadioButton, bookChargerVehicleTypeRadioGroup,
          bookChargerVehicleTypeThreeWheelerRadioButton, bookChargerVehicleTypeTitle,
          bookChargerVehicleTypeTwoWheelerRadioButton, bookingPaymentSummaryCard,
          bookingScreenCallChargerHost, bookingScreenCouponCard, bookingScreenEnterCouponCodeEt,
          bookingScreenPaymentSummary, bookingScreenSetupWalletTv, bookingScreenWalletAmountTv,
          bookingScreenWalletDetailsCardView, bookingScreenWalletImageView,
          bookingScreenWalletTitleTv, bookingScrollView, bookingTimeEnergyCostCardView,
          bookingTimeExceedsMaxSocCard, bookingVehicleCompatibilityAlertCard, campaignBookingImg1,
          carryChargerWarning, chargerConnectorTypeImg, chargerDetailCard, chargerIdLl,
          chargerIdTitle, chargerIdValue, chargerName, chargerPower, chargerRatePerUnitValue,
          chargingSocDescTv, chargingSocPercentageTv, chargingTimeSlider, chargingTimeTitle,
          connectivityType, connectorTitle, connectorTypeGenericName, connectorTypeLl,
          connectorTypeValue, costDetailsLl, couponCodeAppliedLabelTv, couponCodeNameValueTv,
          couponDiscountGroupView, couponDiscountTypeTv, couponDiscountedAmountForBooking,
          couponResponseMsgTv, dottedLineEstimatedCost, dottedLinePlatformFee, energyDetailsLl,
          estimatedCostCurrencySymbolTv, estimatedCostTitle, estimatedCostValueTv,
          estimatedEnergyConsumedTitleTv, estimatedEnergyConsumedTv, estimatedEnergyUnitTv,
          inclusiveTaxesText, maxChargingTimeForVehicleMark, maxTimeForBookingOnSlider,
          minTimeForBookingOnSlider, offerCouponIv, offerCouponLayout, offerCouponTv,
          paymentSummaryEstimatedCostLabelTv, paymentSummaryEstimatedCostValueTv,
          paymentSummaryPlatformFeeFreeTv, paymentSummaryPlatformFeeStrikeThruTv,
          paymentSummaryPlatformFeeTitleTv, paymentSummaryPlatformFeeValueTv, rateValue,
          selectChargingTimeTitle, selectChargingTimeTitle1, selectedChargingTimeCard,
          selectedChargingTimeColonSeparator, selectedChargingTimeHrValue,
          selectedChargingTimeHrValueLabel, selectedChargingTimeLl,
          selectedChargingTimeMinutesLabel, selectedChargingTimeMinutesValue, socGroup, socIcon,
          socMsgLl, socWarningIcon, toolbarTitle, topAppBar, totalPayableAmountLabelTv,
          totalPayableAmountValueTv, vehicleCompatibilityAlert, vehicleDetailsCl, vehicleModelTitle,
          vehicleModelTitleMandatoryAsterisk, vehicleNotSelectedAlertMsg, vehicleNotSelectedCard,
          vehicleNotSelectedIcon, vehicleSearchLayout, vehicleSpinnerLayout, vehicleTextView);
    }
    // Reached only through a break, so id is the first required id that had no matching view.
    // getResourceName returns the package:type/entry form. For example, a missing charger_name
    // yields a name ending in :id/charger_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever sees a binding with a null field.
    // Only the first missing id is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
