/*
 * Holds typed references to the views of R.layout.activity_charger_control and one bindable
 * callback variable, and offers static factories that inflate or bind that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * which build the concrete subclass. The subclass finds every view and passes it into the
 * protected constructor, so each view field is assigned once and never changes. setCallback is
 * abstract so that the subclass can both store the callback and schedule a rebind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import com.airbnb.lottie.LottieAnimationView;
import com.selviLix.android.R;
import com.selviLix.android.ui.activities.ChargerControlActivity;
import com.google.android.material.button.MaterialButton;

/**
 * Callers hold this abstract type, get instances only from the static inflate and bind factories,
 * and reach views through the public final fields rather than through findViewById.
 */
public abstract class ActivityChargerControlBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView boltControlChargingLottieView;

  /**
   * No code in this class sets a progress value on this view, so whoever owns the binding must
   * drive it directly.
   */
  @NonNull
  public final CircleProgressView boltControlCircleProgressView;

  @NonNull
  public final LottieAnimationView boltControlDischargingLottieView;

  @NonNull
  public final LottieAnimationView boltOcppWaitLottieView;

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
  public final LinearLayout chargerStatusView;

  @NonNull
  public final ImageView chargingImg;

  @NonNull
  public final TextView chargingImgTitle;

  @NonNull
  public final LinearLayout chargingStateLinearLayout;

  @NonNull
  public final TextView connectorType;

  @NonNull
  public final ImageView connectorType6;

  @NonNull
  public final ImageView connectorType7;

  @NonNull
  public final ImageView connectorTypeAc001;

  @NonNull
  public final ImageView connectorTypeChogori;

  @NonNull
  public final ImageView connectorTypeDc001;

  @NonNull
  public final ImageView connectorTypeTesla;

  @NonNull
  public final TextView consumedUnit;

  @NonNull
  public final TextView consumedUnitDesc;

  @NonNull
  public final TextView currentSoc;

  @NonNull
  public final TextView currentSocValue;

  @NonNull
  public final LinearLayout detailsCard;

  /**
   * This is the one view whose click handling the binding installs itself:
   * ActivityChargerControlBindingImpl attaches a listener that forwards clicks to the callback's
   * showEndBookingConfirmation.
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

  /**
   * The binding attaches no listener here, unlike endBooking, so any click handling for this
   * button must be set by the code that owns the binding.
   */
  @NonNull
  public final MaterialButton startStopCharging;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCostText;

  @NonNull
  public final TextView totalCostTextDesc;

  @Bindable
  protected ChargerControlActivity mCallback;

  /**
   * _localFieldCount is the number of observable fields that the base class tracks for change
   * notification; the subclass passes 0 because nothing here is observed. The view arguments come
   * in field-name order, not layout order, so whoever calls this constructor must match each
   * argument to its parameter by name, because two views of the same type can be swapped with no
   * error.
   */
  protected ActivityChargerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView boltControlChargingLottieView,
      CircleProgressView boltControlCircleProgressView,
      LottieAnimationView boltControlDischargingLottieView,
      LottieAnimationView boltOcppWaitLottieView, TextView bookingTimeText,
      TextView bookingTimeTextDesc, ImageView callOwner, ImageView chargerControlBackButton,
      TextView chargerControlFirmwareVersionText, TextView chargerControlFirmwareVersionTextValue,
      TextView chargerMode, ImageView chargerModeImg, LinearLayout chargerModeView,
      TextView chargerOwnerDetails, TextView chargerStatusDesc, TextView chargerStatusTitle,
      LinearLayout chargerStatusView, ImageView chargingImg, TextView chargingImgTitle,
      LinearLayout chargingStateLinearLayout, TextView connectorType, ImageView connectorType6,
      ImageView connectorType7, ImageView connectorTypeAc001, ImageView connectorTypeChogori,
      ImageView connectorTypeDc001, ImageView connectorTypeTesla, TextView consumedUnit,
      TextView consumedUnitDesc, TextView currentSoc, TextView currentSocValue,
      LinearLayout detailsCard, MaterialButton endBooking, LinearLayout firmwareVersionLinearLayout,
      ImageView home, ImageView iconValdevioLogo, ImageView imageView, Guideline lineHorizontal,
      Guideline lineVertical, TextView ocppProgressViewStatusInfoText, CardView ownerDetailsCard,
      TextView ownerName, LinearLayout remainingTimeLinearLayout, TextView remainingTimeText,
      TextView remainingTimeTextDesc, ImageView socketType3pinImg, ImageView socketTypeChademoImg,
      ImageView socketTypeCssMaleImg, ImageView socketTypeCssType2Img, ImageView socketTypeGbTImg,
      LinearLayout socketTypeLinearLayout, TextView socketTypeTextAmps,
      TextView socketTypeTextWatts, MaterialButton startStopCharging, TextView title,
      TextView totalCostText, TextView totalCostTextDesc) {
    // The base class records the component and root view before any field is filled in, so its
    // state is ready by the time the subclass continues its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.boltControlChargingLottieView = boltControlChargingLottieView;
    this.boltControlCircleProgressView = boltControlCircleProgressView;
    this.boltControlDischargingLottieView = boltControlDischargingLottieView;
    this.boltOcppWaitLottieView = boltOcppWaitLottieView;
    this.bookingTimeText = bookingTimeText;
    this.bookingTimeTextDesc = bookingTimeTextDesc;
    this.callOwner = callOwner;
    this.chargerControlBackButton = chargerControlBackButton;
    this.chargerControlFirmwareVersionText = chargerControlFirmwareVersionText;
    this.chargerControlFirmwareVersionTextValue = chargerControlFirmwareVersionTextValue;
    this.chargerMode = chargerMode;
    this.chargerModeImg = chargerModeImg;
    this.chargerModeView = chargerModeView;
    this.chargerOwnerDetails = chargerOwnerDetails;
    this.chargerStatusDesc = chargerStatusDesc;
    this.chargerStatusTitle = chargerStatusTitle;
    this.chargerStatusView = chargerStatusView;
    this.chargingImg = chargingImg;
    this.chargingImgTitle = chargingImgTitle;
    this.chargingStateLinearLayout = chargingStateLinearLayout;
    this.connectorType = connectorType;
    this.connectorType6 = connectorType6;
    this.connectorType7 = connectorType7;
    this.connectorTypeAc001 = connectorTypeAc001;
    this.connectorTypeChogori = connectorTypeChogori;
    this.connectorTypeDc001 = connectorTypeDc001;
    this.connectorTypeTesla = connectorTypeTesla;
    this.consumedUnit = consumedUnit;
    this.consumedUnitDesc = consumedUnitDesc;
    this.currentSoc = currentSoc;
    this.currentSocValue = currentSocValue;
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
    this.startStopCharging = startStopCharging;
    this.title = title;
    this.totalCostText = totalCostText;
    this.totalCostTextDesc = totalCostTextDesc;
  }

  /**
   * Implementations must store the value in mCallback and request a rebind; getCallback reads that
   * field directly.
   */
  public abstract void setCallback(@Nullable ChargerControlActivity callback);

  /**
   * Returns the value most recently passed to setCallback, or null if setCallback was never called
   * or was last given null.
   */
  @Nullable
  public ChargerControlActivity getCallback() {
    return mCallback;
  }

  /**
   * root supplies layout parameters for the inflated root even when attachToRoot is false; when
   * attachToRoot is true, the new hierarchy is also added to root.
   */
  @NonNull
  public static ActivityChargerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own DataBindingComponent; the non-deprecated overloads reach
   * this one with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityChargerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for this layout id, and the type
    // argument returns it already typed as this class.
    return ViewDataBinding.<ActivityChargerControlBinding>inflateInternal(inflater, R.layout.activity_charger_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the new root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityChargerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargerControlBinding>inflateInternal(inflater, R.layout.activity_charger_control, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_charger_control layout, because the lookup goes
   * by that layout id.
   */
  public static ActivityChargerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargerControlBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class for the layout id, and the cast narrows the
    // result to this type.
    return (ActivityChargerControlBinding)bind(component, view, R.layout.activity_charger_control);
  }
}
