/*
 * Gives typed access to the required child views of the activity_bolt_lite_charger_control layout,
 * so callers use fields instead of repeated id lookups. Control runs one way: either inflate
 * overload builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the tree's root to bind. bind looks up every required id beneath that root. It then
 * either calls the private constructor with all of the found views or throws, naming the first id
 * it could not find. Every field is final and set once, so each binding stays tied to the single
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.airbnb.lottie.LottieAnimationView;
import com.selviLix.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding by returning the layout root from getRoot. The constructor is private and
 * is called only at the end of bind, after every lookup has returned non-null. Because of that,
 * any instance a caller receives has all of its fields populated.
 */
public final class ActivityBoltLiteChargerControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested beneath the root. It is a separate object from rootView even though
   * both have the same type, so the two must not be swapped when editing the constructor call.
   */
  @NonNull
  public final ConstraintLayout bluetoothDisconnectedUi;

  /**
   * This field, boltControlDischargingLottieView and boltOcppWaitLottieView all share the
   * LottieAnimationView type. The compiler cannot catch them being passed to the constructor in
   * the wrong order; only argument position keeps each one tied to its own id.
   */
  @NonNull
  public final LottieAnimationView boltControlChargingLottieView;

  /**
   * Declared with the CircleProgressView class from the at.grabner library. bind's generic lookup
   * casts to this type, so a view of another class under bolt_control_circle_progress_view fails
   * with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final CircleProgressView boltControlCircleProgressView;

  @NonNull
  public final LottieAnimationView boltControlDischargingLottieView;

  @NonNull
  public final LottieAnimationView boltOcppWaitLottieView;

  /**
   * LinearLayout containers such as this one are looked up separately from the TextViews inside
   * them, so fields exist for both a group and its children.
   */
  @NonNull
  public final LinearLayout bookingTimeLayout;

  @NonNull
  public final TextView bookingTimeText;

  @NonNull
  public final TextView bookingTimeTextDesc;

  /**
   * An ImageView, not a button class. Click handling, if any, has to be attached to it by whoever
   * holds the binding.
   */
  @NonNull
  public final ImageView callOwner;

  @NonNull
  public final CardView cardViewVerified;

  @NonNull
  public final ImageView chargerControlBackButton;

  @NonNull
  public final TextView chargerControlFirmwareVersionText;

  @NonNull
  public final TextView chargerControlFirmwareVersionTextValue;

  @NonNull
  public final LinearLayout chargerCostLayout;

  @NonNull
  public final TextView chargerMode;

  @NonNull
  public final ImageView chargerModeImg;

  @NonNull
  public final LinearLayout chargerModeView;

  @NonNull
  public final TextView chargerOwnerDetails;

  @NonNull
  public final ImageView chargingImg;

  @NonNull
  public final TextView chargingImgTitle;

  @NonNull
  public final TextView connectorType;

  @NonNull
  public final TextView consumedUnit;

  @NonNull
  public final TextView consumedUnitDesc;

  @NonNull
  public final TextView currentSoc;

  @NonNull
  public final TextView currentSocValue;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final LinearLayout detailsCard;

  /**
   * Typed as MaterialButton. A plain Button under the endBooking id would pass the lookup and then
   * fail the cast in bind.
   */
  @NonNull
  public final MaterialButton endBooking;

  @NonNull
  public final LinearLayout firmwareVersionLinearLayout;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView iconValdevioLogo;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout Guideline, which views in the layout constrain against. It is bound like
   * any other child, so it must carry the line_horizontal id.
   */
  @NonNull
  public final Guideline lineHorizontal;

  @NonNull
  public final Guideline lineVertical;

  @NonNull
  public final TextView ocppProgressViewStatusInfoText;

  @NonNull
  public final CardView ownerDetailsCard;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final LinearLayout remainingTimeLinearLayout;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final TextView remainingTimeTextDesc;

  @NonNull
  public final ImageView socketType3pinImg;

  @NonNull
  public final ImageView socketTypeChademoImg;

  @NonNull
  public final ImageView socketTypeCssMaleImg;

  @NonNull
  public final ImageView socketTypeCssType2Img;

  @NonNull
  public final ImageView socketTypeGbTImg;

  @NonNull
  public final LinearLayout socketTypeLinearLayout;

  @NonNull
  public final TextView socketTypeTextAmps;

  @NonNull
  public final TextView socketTypeTextWatts;

  @NonNull
  public final LinearLayout startChargingLayout;

  /**
   * The second MaterialButton field, alongside endBooking. Both have the same type, so their
   * constructor arguments must stay in declaration order.
   */
  @NonNull
  public final MaterialButton startPauseCharging;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCostText;

  @NonNull
  public final TextView totalCostTextDesc;

  @NonNull
  public final ImageView verifiedChargingIv;

  @NonNull
  public final ImageView verifiedIv;

  @NonNull
  public final ImageView verifiedMonitoryPricingIv;

  @NonNull
  public final ImageView verifiedParkingIv;

  @NonNull
  public final ImageView verifiedRatingIv;

  @NonNull
  public final TextView verifiedTitleTv;

  /**
   * Declared as plain View, so bind accepts any view class carrying the view_top_verified id
   * without a narrowing cast.
   */
  @NonNull
  public final View viewTopVerified;

  /**
   * Takes one argument per field in declaration order. Many parameters share a type (most are
   * TextView or ImageView), so a reordered call still compiles and silently binds fields to the
   * wrong views. Adding a field means editing this signature, the assignments and the call in bind
   * together.
   */
  private ActivityBoltLiteChargerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bluetoothDisconnectedUi,
      @NonNull LottieAnimationView boltControlChargingLottieView,
      @NonNull CircleProgressView boltControlCircleProgressView,
      @NonNull LottieAnimationView boltControlDischargingLottieView,
      @NonNull LottieAnimationView boltOcppWaitLottieView,
      @NonNull LinearLayout bookingTimeLayout, @NonNull TextView bookingTimeText,
      @NonNull TextView bookingTimeTextDesc, @NonNull ImageView callOwner,
      @NonNull CardView cardViewVerified, @NonNull ImageView chargerControlBackButton,
      @NonNull TextView chargerControlFirmwareVersionText,
      @NonNull TextView chargerControlFirmwareVersionTextValue,
      @NonNull LinearLayout chargerCostLayout, @NonNull TextView chargerMode,
      @NonNull ImageView chargerModeImg, @NonNull LinearLayout chargerModeView,
      @NonNull TextView chargerOwnerDetails, @NonNull ImageView chargingImg,
      @NonNull TextView chargingImgTitle, @NonNull TextView connectorType,
      @NonNull TextView consumedUnit, @NonNull TextView consumedUnitDesc,
      @NonNull TextView currentSoc, @NonNull TextView currentSocValue,
      @NonNull TextView customDialogContent, @NonNull TextView customDialogTitle,
      @NonNull LinearLayout detailsCard, @NonNull MaterialButton endBooking,
      @NonNull LinearLayout firmwareVersionLinearLayout, @NonNull ImageView home,
      @NonNull ImageView iconValdevioLogo, @NonNull ImageView imageView,
      @NonNull Guideline lineHorizontal, @NonNull Guideline lineVertical,
      @NonNull TextView ocppProgressViewStatusInfoText, @NonNull CardView ownerDetailsCard,
      @NonNull TextView ownerName, @NonNull LinearLayout remainingTimeLinearLayout,
      @NonNull TextView remainingTimeText, @NonNull TextView remainingTimeTextDesc,
      @NonNull ImageView socketType3pinImg, @NonNull ImageView socketTypeChademoImg,
      @NonNull ImageView socketTypeCssMaleImg, @NonNull ImageView socketTypeCssType2Img,
      @NonNull ImageView socketTypeGbTImg, @NonNull LinearLayout socketTypeLinearLayout,
      @NonNull TextView socketTypeTextAmps, @NonNull TextView socketTypeTextWatts,
      @NonNull LinearLayout startChargingLayout, @NonNull MaterialButton startPauseCharging,
      @NonNull ImageView successIcon, @NonNull TextView title, @NonNull TextView totalCostText,
      @NonNull TextView totalCostTextDesc, @NonNull ImageView verifiedChargingIv,
      @NonNull ImageView verifiedIv, @NonNull ImageView verifiedMonitoryPricingIv,
      @NonNull ImageView verifiedParkingIv, @NonNull ImageView verifiedRatingIv,
      @NonNull TextView verifiedTitleTv, @NonNull View viewTopVerified) {
    // Assigns the arguments with no checks. The @NonNull annotations are not enforced at run time,
    // so the non-null guarantee comes entirely from bind's checks before the call.
    this.rootView = rootView;
    this.bluetoothDisconnectedUi = bluetoothDisconnectedUi;
    this.boltControlChargingLottieView = boltControlChargingLottieView;
    this.boltControlCircleProgressView = boltControlCircleProgressView;
    this.boltControlDischargingLottieView = boltControlDischargingLottieView;
    this.boltOcppWaitLottieView = boltOcppWaitLottieView;
    this.bookingTimeLayout = bookingTimeLayout;
    this.bookingTimeText = bookingTimeText;
    this.bookingTimeTextDesc = bookingTimeTextDesc;
    this.callOwner = callOwner;
    this.cardViewVerified = cardViewVerified;
    this.chargerControlBackButton = chargerControlBackButton;
    this.chargerControlFirmwareVersionText = chargerControlFirmwareVersionText;
    this.chargerControlFirmwareVersionTextValue = chargerControlFirmwareVersionTextValue;
    this.chargerCostLayout = chargerCostLayout;
    this.chargerMode = chargerMode;
    this.chargerModeImg = chargerModeImg;
    this.chargerModeView = chargerModeView;
    this.chargerOwnerDetails = chargerOwnerDetails;
    this.chargingImg = chargingImg;
    this.chargingImgTitle = chargingImgTitle;
    this.connectorType = connectorType;
    this.consumedUnit = consumedUnit;
    this.consumedUnitDesc = consumedUnitDesc;
    this.currentSoc = currentSoc;
    this.currentSocValue = currentSocValue;
    this.customDialogContent = customDialogContent;
    this.customDialogTitle = customDialogTitle;
    this.detailsCard = detailsCard;
    this.endBooking = endBooking;
    this.firmwareVersionLinearLayout = firmwareVersionLinearLayout;
    this.home = home;
    this.iconValdevioLogo = iconValdevioLogo;
    this.imageView = imageView;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.ocppProgressViewStatusInfoText = ocppProgressViewStatusInfoText;
    this.ownerDetailsCard = ownerDetailsCard;
    this.ownerName = ownerName;
    this.remainingTimeLinearLayout = remainingTimeLinearLayout;
    this.remainingTimeText = remainingTimeText;
    this.remainingTimeTextDesc = remainingTimeTextDesc;
    this.socketType3pinImg = socketType3pinImg;
    this.socketTypeChademoImg = socketTypeChademoImg;
    this.socketTypeCssMaleImg = socketTypeCssMaleImg;
    this.socketTypeCssType2Img = socketTypeCssType2Img;
    this.socketTypeGbTImg = socketTypeGbTImg;
    this.socketTypeLinearLayout = socketTypeLinearLayout;
    this.socketTypeTextAmps = socketTypeTextAmps;
    this.socketTypeTextWatts = socketTypeTextWatts;
    this.startChargingLayout = startChargingLayout;
    this.startPauseCharging = startPauseCharging;
    this.successIcon = successIcon;
    this.title = title;
    this.totalCostText = totalCostText;
    this.totalCostTextDesc = totalCostTextDesc;
    this.verifiedChargingIv = verifiedChargingIv;
    this.verifiedIv = verifiedIv;
    this.verifiedMonitoryPricingIv = verifiedMonitoryPricingIv;
    this.verifiedParkingIv = verifiedParkingIv;
    this.verifiedRatingIv = verifiedRatingIv;
    this.verifiedTitleTv = verifiedTitleTv;
    this.viewTopVerified = viewTopVerified;
  }

  /**
   * Satisfies ViewBinding; the returned root is the view to hand to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, so repeated calls give the identical object.
    return rootView;
  }

  /**
   * Convenience overload for a top-level view such as an activity's content. It passes no parent
   * and no attachment.
   */
  @NonNull
  public static ActivityBoltLiteChargerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the XML root are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. If parent is null, attachToParent must be
   * false.
   */
  @NonNull
  public static ActivityBoltLiteChargerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when a parent is given. The parent lets the inflater
    // build LayoutParams from the XML root, while false makes inflate return the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_bolt_lite_charger_control, parent, false);
    // Attaches manually after inflation. With attachToParent true and a null parent, the addView
    // call below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required id is missing the view tree is already
    // attached to the parent when bind throws.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root view of this layout and must be a ConstraintLayout.
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView.
   * Every id below must therefore sit somewhere inside the tree, and rootView's own id is not
   * matched.
   */
  @NonNull
  public static ActivityBoltLiteChargerControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block works as a forward jump. Any break skips the return and lands on the error
    // path, where id still holds the last id assigned. Because id is set before each lookup, that
    // is exactly the id that was not found. Example: if only booking_time_text is absent, the
    // first six lookups succeed, id is R.id.booking_time_text at the break, and the exception
    // names that resource.
    missingId: {
      // Lookup order follows the field order. When several ids are missing, only the earliest in
      // this sequence is reported, so fixing one may reveal the next on a later run.
      id = R.id.bluetooth_disconnected_ui;
      // findChildViewById is generic, and the result is cast to the declared variable type at this
      // assignment. A view with the right id but an incompatible class throws ClassCastException
      // here instead of taking the missing-id path.
      ConstraintLayout bluetoothDisconnectedUi = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDisconnectedUi == null) {
        break missingId;
      }

      id = R.id.bolt_control_charging_lottie_view;
      LottieAnimationView boltControlChargingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (boltControlChargingLottieView == null) {
        break missingId;
      }

      id = R.id.bolt_control_circle_progress_view;
      CircleProgressView boltControlCircleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (boltControlCircleProgressView == null) {
        break missingId;
      }

      id = R.id.bolt_control_discharging_lottie_view;
      LottieAnimationView boltControlDischargingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (boltControlDischargingLottieView == null) {
        break missingId;
      }

      id = R.id.bolt_ocpp_wait_lottie_view;
      LottieAnimationView boltOcppWaitLottieView = ViewBindings.findChildViewById(rootView, id);
      if (boltOcppWaitLottieView == null) {
        break missingId;
      }

      id = R.id.booking_time_layout;
      LinearLayout bookingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeLayout == null) {
        break missingId;
      }

      id = R.id.booking_time_text;
      TextView bookingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeText == null) {
        break missingId;
      }

      id = R.id.booking_time_text_desc;
      TextView bookingTimeTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeTextDesc == null) {
        break missingId;
      }

      // Resource names in this method mix camelCase (callOwner, chargerOwnerDetails, endBooking,
      // imageView, ownerName) with snake_case. Each must match the layout's android:id exactly,
      // since the R.id constant is generated from that name.
      id = R.id.callOwner;
      ImageView callOwner = ViewBindings.findChildViewById(rootView, id);
      if (callOwner == null) {
        break missingId;
      }

      id = R.id.card_view_verified;
      CardView cardViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVerified == null) {
        break missingId;
      }

      id = R.id.charger_control_back_button;
      ImageView chargerControlBackButton = ViewBindings.findChildViewById(rootView, id);
      if (chargerControlBackButton == null) {
        break missingId;
      }

      id = R.id.charger_control_firmware_version_text;
      TextView chargerControlFirmwareVersionText = ViewBindings.findChildViewById(rootView, id);
      if (chargerControlFirmwareVersionText == null) {
        break missingId;
      }

      id = R.id.charger_control_firmware_version_text_value;
      TextView chargerControlFirmwareVersionTextValue = ViewBindings.findChildViewById(rootView, id);
      if (chargerControlFirmwareVersionTextValue == null) {
        break missingId;
      }

      id = R.id.charger_cost_layout;
      LinearLayout chargerCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerCostLayout == null) {
        break missingId;
      }

      id = R.id.charger_mode;
      TextView chargerMode = ViewBindings.findChildViewById(rootView, id);
      if (chargerMode == null) {
        break missingId;
      }

      id = R.id.charger_mode_img;
      ImageView chargerModeImg = ViewBindings.findChildViewById(rootView, id);
      if (chargerModeImg == null) {
        break missingId;
      }

      id = R.id.charger_mode_view;
      LinearLayout chargerModeView = ViewBindings.findChildViewById(rootView, id);
      if (chargerModeView == null) {
        break missingId;
      }

      id = R.id.chargerOwnerDetails;
      TextView chargerOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (chargerOwnerDetails == null) {
        break missingId;
      }

      id = R.id.charging_img;
      ImageView chargingImg = ViewBindings.findChildViewById(rootView, id);
      if (chargingImg == null) {
        break missingId;
      }

      id = R.id.charging_img_title;
      TextView chargingImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingImgTitle == null) {
        break missingId;
      }

      id = R.id.connector_type;
      TextView connectorType = ViewBindings.findChildViewById(rootView, id);
      if (connectorType == null) {
        break missingId;
      }

      id = R.id.consumed_unit;
      TextView consumedUnit = ViewBindings.findChildViewById(rootView, id);
      if (consumedUnit == null) {
        break missingId;
      }

      id = R.id.consumed_unit_desc;
      TextView consumedUnitDesc = ViewBindings.findChildViewById(rootView, id);
      if (consumedUnitDesc == null) {
        break missingId;
      }

      id = R.id.current_soc;
      TextView currentSoc = ViewBindings.findChildViewById(rootView, id);
      if (currentSoc == null) {
        break missingId;
      }

      id = R.id.current_soc_value;
      TextView currentSocValue = ViewBindings.findChildViewById(rootView, id);
      if (currentSocValue == null) {
        break missingId;
      }

      // The custom_dialog ids are still looked up in the activity's own view tree, so views with
      // these ids must exist inside this layout for bind to succeed.
      id = R.id.custom_dialog_content;
      TextView customDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (customDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.details_card;
      LinearLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.endBooking;
      MaterialButton endBooking = ViewBindings.findChildViewById(rootView, id);
      if (endBooking == null) {
        break missingId;
      }

      id = R.id.firmware_version_linear_layout;
      LinearLayout firmwareVersionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionLinearLayout == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.icon_valdevio_logo;
      ImageView iconValdevioLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconValdevioLogo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Guidelines are found by id like ordinary views, so removing the id from either guideline
      // in the layout makes bind fail.
      id = R.id.line_horizontal;
      Guideline lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      Guideline lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.ocpp_progress_view_status_info_text;
      TextView ocppProgressViewStatusInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ocppProgressViewStatusInfoText == null) {
        break missingId;
      }

      id = R.id.owner_details_card;
      CardView ownerDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerDetailsCard == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.remaining_time_linear_layout;
      LinearLayout remainingTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.remaining_time_text;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      id = R.id.remaining_time_text_desc;
      TextView remainingTimeTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTextDesc == null) {
        break missingId;
      }

      // This lookup and the four after it bind socket-type ImageViews. All five must be present
      // even though they share a container, since each is checked on its own.
      id = R.id.socket_type_3pin_img;
      ImageView socketType3pinImg = ViewBindings.findChildViewById(rootView, id);
      if (socketType3pinImg == null) {
        break missingId;
      }

      id = R.id.socket_type_chademo_img;
      ImageView socketTypeChademoImg = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeChademoImg == null) {
        break missingId;
      }

      id = R.id.socket_type_css_male_img;
      ImageView socketTypeCssMaleImg = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeCssMaleImg == null) {
        break missingId;
      }

      id = R.id.socket_type_css_type2_img;
      ImageView socketTypeCssType2Img = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeCssType2Img == null) {
        break missingId;
      }

      id = R.id.socket_type_gb_t_img;
      ImageView socketTypeGbTImg = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeGbTImg == null) {
        break missingId;
      }

      id = R.id.socket_type_linear_layout;
      LinearLayout socketTypeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeLinearLayout == null) {
        break missingId;
      }

      id = R.id.socket_type_text_amps;
      TextView socketTypeTextAmps = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeTextAmps == null) {
        break missingId;
      }

      id = R.id.socket_type_text_watts;
      TextView socketTypeTextWatts = ViewBindings.findChildViewById(rootView, id);
      if (socketTypeTextWatts == null) {
        break missingId;
      }

      id = R.id.start_charging_layout;
      LinearLayout startChargingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startChargingLayout == null) {
        break missingId;
      }

      id = R.id.start_pause_charging;
      MaterialButton startPauseCharging = ViewBindings.findChildViewById(rootView, id);
      if (startPauseCharging == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // R.id.title is a generic name. The lookup succeeds as long as some view under the root
      // carries it, and that view must be a TextView or the cast fails.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_cost_text;
      TextView totalCostText = ViewBindings.findChildViewById(rootView, id);
      if (totalCostText == null) {
        break missingId;
      }

      id = R.id.total_cost_text_desc;
      TextView totalCostTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTextDesc == null) {
        break missingId;
      }

      id = R.id.verified_charging_iv;
      ImageView verifiedChargingIv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedChargingIv == null) {
        break missingId;
      }

      id = R.id.verified_iv;
      ImageView verifiedIv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIv == null) {
        break missingId;
      }

      id = R.id.verified_monitory_pricing_iv;
      ImageView verifiedMonitoryPricingIv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedMonitoryPricingIv == null) {
        break missingId;
      }

      id = R.id.verified_parking_iv;
      ImageView verifiedParkingIv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedParkingIv == null) {
        break missingId;
      }

      id = R.id.verified_rating_iv;
      ImageView verifiedRatingIv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedRatingIv == null) {
        break missingId;
      }

      id = R.id.verified_title_tv;
      TextView verifiedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTitleTv == null) {
        break missingId;
      }

      // Last lookup. Declared as View, it cannot fail a cast, so only an absent id stops it.
      id = R.id.view_top_verified;
      View viewTopVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewTopVerified == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The ConstraintLayout cast of
      // rootView happens only now, so a wrong root type surfaces as ClassCastException after all
      // the lookups have passed. Arguments must follow the constructor's parameter order.
      return new ActivityBoltLiteChargerControlBinding((ConstraintLayout) rootView,
          bluetoothDisconnectedUi, boltControlChargingLottieView, boltControlCircleProgressView,
          boltControlDischargingLottieView, boltOcppWaitLottieView, bookingTimeLayout,
          bookingTimeText, bookingTimeTextDesc, callOwner, cardViewVerified,
          chargerControlBackButton, chargerControlFirmwareVersionText,
          chargerControlFirmwareVersionTextValue, chargerCostLayout, chargerMode, chargerModeImg,
          chargerModeView, chargerOwnerDetails, chargingImg, chargingImgTitle, connectorType,
          consumedUnit, consumedUnitDesc, currentSoc, currentSocValue, customDialogContent,
          customDialogTitle, detailsCard, endBooking, firmwareVersionLinearLayout, home,
          iconValdevioLogo, imageView, lineHorizontal, lineVertical, ocppProgressViewStatusInfoText,
          ownerDetailsCard, ownerName, remainingTimeLinearLayout, remainingTimeText,
          remainingTimeTextDesc, socketType3pinImg, socketTypeChademoImg, socketTypeCssMaleImg,
          socketTypeCssType2Img, socketTypeGbTImg, socketTypeLinearLayout, socketTypeTextAmps,
          socketTypeTextWatts, startChargingLayout, startPauseCharging, successIcon, title,
          totalCostText, totalCostTextDesc, verifiedChargingIv, verifiedIv,
          verifiedMonitoryPricingIv, verifiedParkingIv, verifiedRatingIv, verifiedTitleTv,
          viewTopVerified);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the layout id rather than an integer. The id always comes from R, so it resolves in
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as NullPointerException carrying the resource name. Callers that want
    // to recover must catch that type, and an id present but of the wrong class surfaces instead
    // as ClassCastException from the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
