/*
 * Holds final references to the views of the private booking charger control screen, together with
 * a bindable activity callback. Static factories build the binding either by inflating the layout
 * or by wrapping a view tree that already exists. Each factory without a component argument looks
 * up DataBindingUtil's default component and forwards to the overload that takes one. Those
 * overloads pass the layout resource to ViewDataBinding, which must return a concrete subclass
 * because this class is abstract. The constructor only copies the supplied views into fields, so
 * the references never change for the life of the binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import com.airbnb.lottie.LottieAnimationView;
import com.selviLix.android.R;
import com.selviLix.android.ui.activities.BoltLitePrivateBookingChargerControlActivity;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so every instance comes from a subclass that implements setCallback plus
 * ViewDataBinding's abstract rebinding hooks.
 */
public abstract class ActivityBoltLitePrivateBookingChargerControlBinding extends ViewDataBinding {
  @Bindable
  protected BoltLitePrivateBookingChargerControlActivity mCallback;

  public final LottieAnimationView boltControlChargingLottieView;

  /**
   * Typed as the at.grabner circular progress widget, so the layout must use that same widget
   * class or the subclass's cast of its slot fails.
   */
  public final CircleProgressView boltControlCircleProgressView;

  public final LottieAnimationView boltControlDischargingLottieView;

  public final LottieAnimationView boltOcppWaitLottieView;

  public final LinearLayout bookingTimeLayout;

  public final TextView bookingTimeText;

  public final TextView bookingTimeTextDesc;

  public final ImageView callOwner;

  public final ImageView chargerControlBackButton;

  public final TextView chargerControlFirmwareVersionText;

  public final TextView chargerControlFirmwareVersionTextValue;

  public final LinearLayout chargerCostLayout;

  public final ConstraintLayout chargerDisconnectedUi;

  public final TextView chargerMode;

  public final ImageView chargerModeImg;

  public final LinearLayout chargerModeView;

  public final TextView chargerOwnerDetails;

  public final ImageView chargingImg;

  public final TextView chargingImgTitle;

  public final TextView connectorType;

  public final TextView consumedUnit;

  public final TextView consumedUnitDesc;

  public final TextView currentSoc;

  public final TextView currentSocValue;

  public final TextView customDialogContent;

  public final TextView customDialogTitle;

  public final LinearLayout detailsCard;

  public final MaterialButton endBooking;

  public final LinearLayout firmwareVersionLinearLayout;

  public final ImageView home;

  public final ImageView iconValdevioLogo;

  public final ImageView imageView;

  /**
   * Guidelines are invisible ConstraintLayout anchors; this field and the next are kept only as
   * references and draw nothing.
   */
  public final Guideline lineHorizontal;

  public final Guideline lineVertical;

  public final TextView ocppProgressViewStatusInfoText;

  public final CardView ownerDetailsCard;

  public final TextView ownerName;

  public final LinearLayout remainingTimeLinearLayout;

  public final TextView remainingTimeText;

  public final TextView remainingTimeTextDesc;

  public final ImageView socketType3pinImg;

  public final ImageView socketTypeChademoImg;

  public final ImageView socketTypeCssMaleImg;

  public final ImageView socketTypeCssType2Img;

  public final ImageView socketTypeGbTImg;

  public final LinearLayout socketTypeLinearLayout;

  public final TextView socketTypeTextAmps;

  public final TextView socketTypeTextWatts;

  public final MaterialButton startCharging;

  public final LinearLayout startChargingLayout;

  public final ImageView successIcon;

  public final TextView title;

  public final TextView totalCostText;

  public final TextView totalCostTextDesc;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so a caller must pass the
   * views in exactly this sequence. Swapping two views of the same type still compiles but wires
   * the wrong view to a field. _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass tracks.
   */
  protected ActivityBoltLitePrivateBookingChargerControlBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LottieAnimationView boltControlChargingLottieView,
      CircleProgressView boltControlCircleProgressView,
      LottieAnimationView boltControlDischargingLottieView,
      LottieAnimationView boltOcppWaitLottieView, LinearLayout bookingTimeLayout,
      TextView bookingTimeText, TextView bookingTimeTextDesc, ImageView callOwner,
      ImageView chargerControlBackButton, TextView chargerControlFirmwareVersionText,
      TextView chargerControlFirmwareVersionTextValue, LinearLayout chargerCostLayout,
      ConstraintLayout chargerDisconnectedUi, TextView chargerMode, ImageView chargerModeImg,
      LinearLayout chargerModeView, TextView chargerOwnerDetails, ImageView chargingImg,
      TextView chargingImgTitle, TextView connectorType, TextView consumedUnit,
      TextView consumedUnitDesc, TextView currentSoc, TextView currentSocValue,
      TextView customDialogContent, TextView customDialogTitle, LinearLayout detailsCard,
      MaterialButton endBooking, LinearLayout firmwareVersionLinearLayout, ImageView home,
      ImageView iconValdevioLogo, ImageView imageView, Guideline lineHorizontal,
      Guideline lineVertical, TextView ocppProgressViewStatusInfoText, CardView ownerDetailsCard,
      TextView ownerName, LinearLayout remainingTimeLinearLayout, TextView remainingTimeText,
      TextView remainingTimeTextDesc, ImageView socketType3pinImg, ImageView socketTypeChademoImg,
      ImageView socketTypeCssMaleImg, ImageView socketTypeCssType2Img, ImageView socketTypeGbTImg,
      LinearLayout socketTypeLinearLayout, TextView socketTypeTextAmps, TextView socketTypeTextWatts,
      MaterialButton startCharging, LinearLayout startChargingLayout, ImageView successIcon,
      TextView title, TextView totalCostText, TextView totalCostTextDesc) {
    // Java requires the superclass call first; ViewDataBinding keeps the component and root before
    // any view field here is filled in.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.startCharging = startCharging;
    this.startChargingLayout = startChargingLayout;
    this.successIcon = successIcon;
    this.title = title;
    this.totalCostText = totalCostText;
    this.totalCostTextDesc = totalCostTextDesc;
  }

  /**
   * Implemented by the subclass, which writes mCallback; getCallback then reads that same field.
   */
  public abstract void setCallback(BoltLitePrivateBookingChargerControlActivity callback);

  /**
   * Returns whatever setCallback last stored, or null if it was never called.
   */
  public BoltLitePrivateBookingChargerControlActivity getCallback() {
    return mCallback;
  }

  /**
   * Inflates a new view tree from the layout using the default binding component; root and
   * attachToRoot are passed through unchanged with their usual LayoutInflater meaning.
   */
  @NonNull
  public static ActivityBoltLitePrivateBookingChargerControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; inflateInternal inflates the layout
   * resource and returns its binding, typed to this class by the type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityBoltLitePrivateBookingChargerControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoltLitePrivateBookingChargerControlBinding>inflateInternal(inflater, R.layout.activity_bolt_lite_private_booking_charger_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the caller must attach the root
   * itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityBoltLitePrivateBookingChargerControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoltLitePrivateBookingChargerControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false gives the same result as inflate(inflater, null, false), but with the
    // given component.
    return ViewDataBinding.<ActivityBoltLitePrivateBookingChargerControlBinding>inflateInternal(inflater, R.layout.activity_bolt_lite_private_booking_charger_control, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivityBoltLitePrivateBookingChargerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoltLitePrivateBookingChargerControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for this layout id on the given view;
    // the cast throws ClassCastException if that binding belongs to another class.
    return (ActivityBoltLitePrivateBookingChargerControlBinding)bind(component, view, R.layout.activity_bolt_lite_private_booking_charger_control);
  }
}
