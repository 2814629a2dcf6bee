/*
 * Inflates or wraps the activity_lite_public_charger_control layout and exposes its root
 * ConstraintLayout and its child views as typed, non-null, final fields, so callers reach each
 * view without their own findViewById calls. Control runs from either inflate overload into bind.
 * bind looks up every required child by its R.id in a fixed order and hands the results to the
 * private constructor. bind can also be called directly on a root that was inflated elsewhere.
 * Either a complete binding comes back, or a NullPointerException names the first id that was not
 * found, so an instance never holds a null view. Instances keep no state beyond the view
 * references set once at construction.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are built
 * only by bind because the constructor is private, and the class is final, so its set of fields
 * cannot be extended by a subclass.
 */
public final class ActivityLitePublicChargerControlBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and returned by getRoot. bind obtains it by
   * casting the view it is given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are sorted by name. The constructor parameters, the assignments and the
   * lookups in bind follow the same order, which makes a missing or extra entry easy to spot when
   * the layout changes. Each field is final, so the reference stays the same for the life of the
   * binding even when the view's content or visibility changes.
   */
  @NonNull
  public final LottieAnimationView boltControlChargingLottieView;

  /**
   * Typed as CircleProgressView, so the layout element with this id must be that class or a
   * subclass of it. A different view type under the same id fails with a ClassCastException in
   * bind, not with the missing-view message.
   */
  @NonNull
  public final CircleProgressView boltControlCircleProgressView;

  @NonNull
  public final LottieAnimationView boltControlDischargingLottieView;

  @NonNull
  public final LottieAnimationView boltOcppWaitLottieView;

  @NonNull
  public final LinearLayout bookingTimeLayout;

  @NonNull
  public final TextView bookingTimeText;

  @NonNull
  public final TextView bookingTimeTextDesc;

  @NonNull
  public final ImageView callOwner;

  @NonNull
  public final ImageView chargerControlBackButton;

  @NonNull
  public final TextView chargerControlFirmwareVersionText;

  @NonNull
  public final TextView chargerControlFirmwareVersionTextValue;

  @NonNull
  public final LinearLayout chargerCostLayout;

  /**
   * A nested ConstraintLayout inside the root. Its own children are still reached from the root,
   * because each lookup in bind searches the whole subtree below rootView, not only its direct
   * children.
   */
  @NonNull
  public final ConstraintLayout chargerDisconnectedUi;

  @NonNull
  public final TextView chargerMode;

  @NonNull
  public final ImageView chargerModeImg;

  @NonNull
  public final LinearLayout chargerModeView;

  @NonNull
  public final TextView chargerOwnerDetails;

  @NonNull
  public final TextView chargerStatusDesc;

  @NonNull
  public final TextView chargerStatusTitle;

  @NonNull
  public final LinearLayout chargerStatusUpdateMsgView;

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

  @NonNull
  public final ImageView disconnectionErrorIcon;

  /**
   * One of the two MaterialButton fields; the other is startPauseCharging. Both are held with the
   * Material type, so button-specific methods are available without a cast.
   */
  @NonNull
  public final MaterialButton endBooking;

  @NonNull
  public final LinearLayout firmwareVersionLinearLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Guideline extends View, which is why it can be looked up and held like the other children even
   * though it draws nothing. lineVertical below works the same way.
   */
  @NonNull
  public final Guideline lineHorizontal;

  @NonNull
  public final Guideline lineVertical;

  @NonNull
  public final TextView ocppProgressViewStatusInfoText;

  /**
   * Held as CardView, so the element behind owner_details_card must be a CardView or a subclass of
   * it.
   */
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

  @NonNull
  public final MaterialButton startPauseCharging;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCostText;

  @NonNull
  public final TextView totalCostTextDesc;

  /**
   * Takes the root and the 55 looked-up children in field order and stores them unchanged. It does
   * no checks of its own. Its non-null values are guaranteed only because bind, its caller here,
   * breaks out before construction whenever a lookup returns null.
   */
  private ActivityLitePublicChargerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView boltControlChargingLottieView,
      @NonNull CircleProgressView boltControlCircleProgressView,
      @NonNull LottieAnimationView boltControlDischargingLottieView,
      @NonNull LottieAnimationView boltOcppWaitLottieView,
      @NonNull LinearLayout bookingTimeLayout,
      @NonNull TextView bookingTimeText,
      @NonNull TextView bookingTimeTextDesc,
      @NonNull ImageView callOwner,
      @NonNull ImageView chargerControlBackButton,
      @NonNull TextView chargerControlFirmwareVersionText,
      @NonNull TextView chargerControlFirmwareVersionTextValue,
      @NonNull LinearLayout chargerCostLayout,
      @NonNull ConstraintLayout chargerDisconnectedUi,
      @NonNull TextView chargerMode,
      @NonNull ImageView chargerModeImg,
      @NonNull LinearLayout chargerModeView,
      @NonNull TextView chargerOwnerDetails,
      @NonNull TextView chargerStatusDesc,
      @NonNull TextView chargerStatusTitle,
      @NonNull LinearLayout chargerStatusUpdateMsgView,
      @NonNull ImageView chargingImg,
      @NonNull TextView chargingImgTitle,
      @NonNull TextView connectorType,
      @NonNull TextView consumedUnit,
      @NonNull TextView consumedUnitDesc,
      @NonNull TextView currentSoc,
      @NonNull TextView currentSocValue,
      @NonNull TextView customDialogContent,
      @NonNull TextView customDialogTitle,
      @NonNull LinearLayout detailsCard,
      @NonNull ImageView disconnectionErrorIcon,
      @NonNull MaterialButton endBooking,
      @NonNull LinearLayout firmwareVersionLinearLayout,
      @NonNull ImageView imageView,
      @NonNull Guideline lineHorizontal,
      @NonNull Guideline lineVertical,
      @NonNull TextView ocppProgressViewStatusInfoText,
      @NonNull CardView ownerDetailsCard,
      @NonNull TextView ownerName,
      @NonNull LinearLayout remainingTimeLinearLayout,
      @NonNull TextView remainingTimeText,
      @NonNull TextView remainingTimeTextDesc,
      @NonNull ImageView socketType3pinImg,
      @NonNull ImageView socketTypeChademoImg,
      @NonNull ImageView socketTypeCssMaleImg,
      @NonNull ImageView socketTypeCssType2Img,
      @NonNull ImageView socketTypeGbTImg,
      @NonNull LinearLayout socketTypeLinearLayout,
      @NonNull TextView socketTypeTextAmps,
      @NonNull TextView socketTypeTextWatts,
      @NonNull LinearLayout startChargingLayout,
      @NonNull MaterialButton startPauseCharging,
      @NonNull TextView title,
      @NonNull TextView totalCostText,
      @NonNull TextView totalCostTextDesc) {
    this.rootView = rootView;
    this.boltControlChargingLottieView = boltControlChargingLottieView;
    this.boltControlCircleProgressView = boltControlCircleProgressView;
    this.boltControlDischargingLottieView = boltControlDischargingLottieView;
    this.boltOcppWaitLottieView = boltOcppWaitLottieView;
    this.bookingTimeLayout = bookingTimeLayout;
    this.bookingTimeText = bookingTimeText;
    this.bookingTimeTextDesc = bookingTimeTextDesc;
    this.callOwner = callOwner;
    this.chargerControlBackButton = chargerControlBackButton;
    this.chargerControlFirmwareVersionText = chargerControlFirmwareVersionText;
    this.chargerControlFirmwareVersionTextValue = chargerControlFirmwareVersionTextValue;
    this.chargerCostLayout = chargerCostLayout;
    this.chargerDisconnectedUi = chargerDisconnectedUi;
    this.chargerMode = chargerMode;
    this.chargerModeImg = chargerModeImg;
    this.chargerModeView = chargerModeView;
    this.chargerOwnerDetails = chargerOwnerDetails;
    this.chargerStatusDesc = chargerStatusDesc;
    this.chargerStatusTitle = chargerStatusTitle;
    this.chargerStatusUpdateMsgView = chargerStatusUpdateMsgView;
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
    this.disconnectionErrorIcon = disconnectionErrorIcon;
    this.endBooking = endBooking;
    this.firmwareVersionLinearLayout = firmwareVersionLinearLayout;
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
    this.title = title;
    this.totalCostText = totalCostText;
    this.totalCostTextDesc = totalCostTextDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on each call. The covariant return type narrows
    // ViewBinding's View, so callers can use ConstraintLayout methods without casting. When the
    // binding was inflated without attaching, the caller must place this root in a window or
    // container itself.
    return rootView;
  }

  @NonNull
  public static ActivityLitePublicChargerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to produce
    // LayoutParams from, and the root is left detached. The caller is responsible for placing
    // getRoot in the window or a container.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than by the inflater, so parent may be null only when
   * attachToParent is false. Passing true with a null parent reaches parent.addView on null and
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityLitePublicChargerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build
    // LayoutParams of the parent's type from the root's layout attributes. The root is not added
    // to parent at this step, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_lite_public_charger_control, parent, false);
    if (attachToParent) {
      // Adding after inflation uses the LayoutParams generated above. The result therefore matches
      // inflating with attachToRoot true, except that the inflated root, not the parent, is what
      // gets bound and returned.
      parent.addView(root);
    }
    // Binding runs after any attach. If bind throws, the root has already been added to parent and
    // stays there.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding, or throws when one is
   * absent. A root that is not a ConstraintLayout gets through every successful lookup and then
   * fails at the cast just before construction.
   */
  @NonNull
  public static ActivityLitePublicChargerControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call to the shared
    // error path with a single break, instead of repeating the throw after each lookup. Control
    // cannot fall out of the block normally, because the block ends with a return.
    missingId: {
      // id is updated before each lookup so that, at any break, it holds the id that just failed.
      // For example, if charger_mode were absent, the thirteen lookups before it succeed, id is
      // set to R.id.charger_mode, findChildViewById returns null, and the message names that id.
      id = R.id.bolt_control_charging_lottie_view;
      // findChildViewById returns null when no view below rootView has the id. Its generic return
      // type is inferred from the declared variable, so a view of the wrong class under this id
      // throws ClassCastException at this assignment.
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
        // Only the first missing id is reported. If both booking_time_text and title were absent,
        // this break fires first and the message names only booking_time_text; title is never
        // looked up.
        break missingId;
      }

      id = R.id.booking_time_text_desc;
      TextView bookingTimeTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeTextDesc == null) {
        break missingId;
      }

      // This id, and a few others such as chargerOwnerDetails, endBooking, imageView, ownerName
      // and startPauseCharging, are camelCase in R.id while the rest use underscores. Renaming an
      // id in the layout means changing the matching R.id reference here.
      id = R.id.callOwner;
      ImageView callOwner = ViewBindings.findChildViewById(rootView, id);
      if (callOwner == null) {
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

      id = R.id.charger_disconnected_ui;
      ConstraintLayout chargerDisconnectedUi = ViewBindings.findChildViewById(rootView, id);
      if (chargerDisconnectedUi == null) {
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

      id = R.id.charger_status_desc;
      TextView chargerStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusDesc == null) {
        break missingId;
      }

      id = R.id.charger_status_title;
      TextView chargerStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusTitle == null) {
        break missingId;
      }

      id = R.id.charger_status_update_msg_view;
      LinearLayout chargerStatusUpdateMsgView = ViewBindings.findChildViewById(rootView, id);
      if (chargerStatusUpdateMsgView == null) {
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

      id = R.id.disconnection_error_icon;
      ImageView disconnectionErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionErrorIcon == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      // A Guideline is required like any other child. If the layout drops it, binding fails even
      // though it never appears on screen.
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

      id = R.id.startPauseCharging;
      MaterialButton startPauseCharging = ViewBindings.findChildViewById(rootView, id);
      if (startPauseCharging == null) {
        break missingId;
      }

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

      // Last lookup. Once it passes, every local is non-null, which the constructor's @NonNull
      // parameters rely on.
      id = R.id.total_cost_text_desc;
      TextView totalCostTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTextDesc == null) {
        break missingId;
      }

      // The cast is checked only at runtime. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have succeeded, so a partial binding is never
      // returned.
      return new ActivityLitePublicChargerControlBinding((ConstraintLayout) rootView,
          boltControlChargingLottieView, boltControlCircleProgressView,
          boltControlDischargingLottieView, boltOcppWaitLottieView, bookingTimeLayout,
          bookingTimeText, bookingTimeTextDesc, callOwner, chargerControlBackButton,
          chargerControlFirmwareVersionText, chargerControlFirmwareVersionTextValue,
          chargerCostLayout, chargerDisconnectedUi, chargerMode, chargerModeImg, chargerModeView,
          chargerOwnerDetails, chargerStatusDesc, chargerStatusTitle, chargerStatusUpdateMsgView,
          chargingImg, chargingImgTitle, connectorType, consumedUnit, consumedUnitDesc, currentSoc,
          currentSocValue, customDialogContent, customDialogTitle, detailsCard,
          disconnectionErrorIcon, endBooking, firmwareVersionLinearLayout, imageView,
          lineHorizontal, lineVertical, ocppProgressViewStatusInfoText, ownerDetailsCard, ownerName,
          remainingTimeLinearLayout, remainingTimeText, remainingTimeTextDesc, socketType3pinImg,
          socketTypeChademoImg, socketTypeCssMaleImg, socketTypeCssType2Img, socketTypeGbTImg,
          socketTypeLinearLayout, socketTypeTextAmps, socketTypeTextWatts, startChargingLayout,
          startPauseCharging, title, totalCostText, totalCostTextDesc);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    // getResourceName returns the full "package:type/entry" form. A missing title view, for
    // instance, yields "Missing required view with ID: com.selviLix.android:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null binding being returned. Callers of both inflate
    // overloads and of bind therefore get no binding at all when the layout and this class
    // disagree about a required id, and concat only builds the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
