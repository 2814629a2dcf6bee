/*
 * Wraps one inflated charger-monitor layout and hands callers typed references to its child views,
 * so screen code can set texts, toggle cards and wire buttons without calling findViewById itself.
 * Callers either hand over a view tree they already have via bind, or call an inflate overload,
 * which inflates R.layout.new_charger_monitor_screen, optionally adds the result to a parent, and
 * then calls bind. bind resolves every required id in a fixed order and fails on the first one it
 * cannot find, so a returned instance always holds a non-null reference in every field. The object
 * keeps no state beyond these final view references and the root.
 */
package com.selviLix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selviLix.android.R;
import com.selviLix.android.ui.activities.NeonCircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds final references only, so one instance stays tied to the single view tree it was built
 * from; inflating the layout again needs a new instance from inflate or bind.
 */
public final class NewChargerMonitorScreenBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView amountPaidCardView;

  @NonNull
  public final TextView amountPaidLabel;

  @NonNull
  public final ImageView amountPaidLabelIcon;

  @NonNull
  public final TextView amountPaidUnit;

  @NonNull
  public final TextView amountPaidValue;

  /**
   * One of two animation views on the screen; the other, boltControlDischargingLottieView, is
   * resolved from a separate id, so each can be shown, hidden or played on its own.
   */
  @NonNull
  public final LottieAnimationView boltControlChargingLottieView;

  @NonNull
  public final LottieAnimationView boltControlDischargingLottieView;

  @NonNull
  public final ImageView callHostIcon;

  @NonNull
  public final TextView callHostLabel;

  @NonNull
  public final LinearLayout callHostLl;

  /**
   * Declared as a TextView even though the name ends in Layout, because bind looks up
   * charger_monitor_back_button_layout with that type; callers get TextView methods only.
   */
  @NonNull
  public final TextView chargerMonitorBackButtonLayout;

  @NonNull
  public final CardView chargerMonitorProgressCardView;

  @NonNull
  public final ImageView chargingConnectorIcon;

  @NonNull
  public final TextView chargingConnectorLabel;

  @NonNull
  public final TextView chargingStatusStaticText;

  @NonNull
  public final MaterialCardView connectorDetailsCard;

  @NonNull
  public final TextView connectorGenericName;

  @NonNull
  public final TextView connectorName;

  @NonNull
  public final TextView contactSupportPhoneNumber;

  @NonNull
  public final TextView contactSupportText;

  /**
   * One of the two MaterialButton fields; the other is startPauseCharging, which sits under a
   * different id in the same layout.
   */
  @NonNull
  public final MaterialButton endBooking;

  @NonNull
  public final CardView energyConsumedCardView;

  @NonNull
  public final TextView energyConsumedLabel;

  @NonNull
  public final ImageView energyConsumedLabelIcon;

  @NonNull
  public final TextView energyConsumedUnit;

  @NonNull
  public final TextView energyConsumedValue;

  @NonNull
  public final LinearLayout errorCardContactSupportLayout;

  @NonNull
  public final TextView errorHeadingSubtext;

  @NonNull
  public final TextView errorHeadingText;

  /**
   * The card holding the error heading, subtext, warning icon and contact-support row; each of
   * those is its own field, so code that hides the card still has to fill the inner views
   * separately.
   */
  @NonNull
  public final MaterialCardView errorWarningCardView;

  @NonNull
  public final ImageView errorWarningIcon;

  @NonNull
  public final MaterialCardView evModelDetailsCard;

  @NonNull
  public final ImageView evModelIcon;

  @NonNull
  public final TextView evModelLabel;

  @NonNull
  public final TextView evModelName;

  @NonNull
  public final TextView evRegistrationNumber;

  @NonNull
  public final TextView firmwareVersionLabel;

  @NonNull
  public final LinearLayout firmwareVersionLayout;

  @NonNull
  public final TextView firmwareVersionValue;

  @NonNull
  public final MaterialCardView hostCard;

  @NonNull
  public final TextView hostLabel;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final TextView inCaseOfQueryLabel;

  @NonNull
  public final TextView minuteLabel;

  @NonNull
  public final TextView minuteValue;

  /**
   * Typed as the app's own NeonCircularProgressView, so whatever the layout declares under
   * R.id.neonProgress must be that class or a subclass for the lookup to work.
   */
  @NonNull
  public final NeonCircularProgressView neonProgress;

  @NonNull
  public final TextView powerRatingLabelText;

  @NonNull
  public final TextView powerRatingUnitValue;

  @NonNull
  public final TextView powerRatingValue;

  @NonNull
  public final TextView remainingTimeLabel;

  @NonNull
  public final LinearLayout remainingTimeLayout;

  /**
   * A LinearLayout rather than a TextView despite the Value suffix; the hour, minute and seconds
   * value and label TextViews are exposed as separate fields.
   */
  @NonNull
  public final LinearLayout remainingTimeValue;

  /**
   * The ScrollView under R.id.scrollableDetails; code that needs the scroll position or wants to
   * scroll programmatically must use this reference rather than the root.
   */
  @NonNull
  public final ScrollView scrollableDetails;

  @NonNull
  public final TextView secondsLabel;

  @NonNull
  public final TextView secondsValue;

  @NonNull
  public final TextView socLabel;

  @NonNull
  public final TextView socPercent;

  @NonNull
  public final TextView socValue;

  @NonNull
  public final LinearLayout starEndChargingButtonContainer;

  @NonNull
  public final MaterialButton startPauseCharging;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup has succeeded,
   * which is why each parameter can be marked non-null.
   */
  private NewChargerMonitorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView amountPaidCardView, @NonNull TextView amountPaidLabel,
      @NonNull ImageView amountPaidLabelIcon, @NonNull TextView amountPaidUnit,
      @NonNull TextView amountPaidValue, @NonNull LottieAnimationView boltControlChargingLottieView,
      @NonNull LottieAnimationView boltControlDischargingLottieView,
      @NonNull ImageView callHostIcon, @NonNull TextView callHostLabel,
      @NonNull LinearLayout callHostLl, @NonNull TextView chargerMonitorBackButtonLayout,
      @NonNull CardView chargerMonitorProgressCardView, @NonNull ImageView chargingConnectorIcon,
      @NonNull TextView chargingConnectorLabel, @NonNull TextView chargingStatusStaticText,
      @NonNull MaterialCardView connectorDetailsCard, @NonNull TextView connectorGenericName,
      @NonNull TextView connectorName, @NonNull TextView contactSupportPhoneNumber,
      @NonNull TextView contactSupportText, @NonNull MaterialButton endBooking,
      @NonNull CardView energyConsumedCardView, @NonNull TextView energyConsumedLabel,
      @NonNull ImageView energyConsumedLabelIcon, @NonNull TextView energyConsumedUnit,
      @NonNull TextView energyConsumedValue,
      @NonNull LinearLayout errorCardContactSupportLayout, @NonNull TextView errorHeadingSubtext,
      @NonNull TextView errorHeadingText, @NonNull MaterialCardView errorWarningCardView,
      @NonNull ImageView errorWarningIcon, @NonNull MaterialCardView evModelDetailsCard,
      @NonNull ImageView evModelIcon, @NonNull TextView evModelLabel,
      @NonNull TextView evModelName, @NonNull TextView evRegistrationNumber,
      @NonNull TextView firmwareVersionLabel, @NonNull LinearLayout firmwareVersionLayout,
      @NonNull TextView firmwareVersionValue, @NonNull MaterialCardView hostCard,
      @NonNull TextView hostLabel, @NonNull TextView hostName, @NonNull TextView hourLabel,
      @NonNull TextView hourValue, @NonNull TextView inCaseOfQueryLabel,
      @NonNull TextView minuteLabel, @NonNull TextView minuteValue,
      @NonNull NeonCircularProgressView neonProgress, @NonNull TextView powerRatingLabelText,
      @NonNull TextView powerRatingUnitValue, @NonNull TextView powerRatingValue,
      @NonNull TextView remainingTimeLabel, @NonNull LinearLayout remainingTimeLayout,
      @NonNull LinearLayout remainingTimeValue, @NonNull ScrollView scrollableDetails,
      @NonNull TextView secondsLabel, @NonNull TextView secondsValue, @NonNull TextView socLabel,
      @NonNull TextView socPercent, @NonNull TextView socValue,
      @NonNull LinearLayout starEndChargingButtonContainer,
      @NonNull MaterialButton startPauseCharging) {
    // Plain assignments with no checks of their own; the non-null promise on every field rests
    // entirely on the checks in bind, so any new caller of this constructor would have to repeat
    // them.
    this.rootView = rootView;
    this.amountPaidCardView = amountPaidCardView;
    this.amountPaidLabel = amountPaidLabel;
    this.amountPaidLabelIcon = amountPaidLabelIcon;
    this.amountPaidUnit = amountPaidUnit;
    this.amountPaidValue = amountPaidValue;
    this.boltControlChargingLottieView = boltControlChargingLottieView;
    this.boltControlDischargingLottieView = boltControlDischargingLottieView;
    this.callHostIcon = callHostIcon;
    this.callHostLabel = callHostLabel;
    this.callHostLl = callHostLl;
    this.chargerMonitorBackButtonLayout = chargerMonitorBackButtonLayout;
    this.chargerMonitorProgressCardView = chargerMonitorProgressCardView;
    this.chargingConnectorIcon = chargingConnectorIcon;
    this.chargingConnectorLabel = chargingConnectorLabel;
    this.chargingStatusStaticText = chargingStatusStaticText;
    this.connectorDetailsCard = connectorDetailsCard;
    this.connectorGenericName = connectorGenericName;
    this.connectorName = connectorName;
    this.contactSupportPhoneNumber = contactSupportPhoneNumber;
    this.contactSupportText = contactSupportText;
    this.endBooking = endBooking;
    this.energyConsumedCardView = energyConsumedCardView;
    this.energyConsumedLabel = energyConsumedLabel;
    this.energyConsumedLabelIcon = energyConsumedLabelIcon;
    this.energyConsumedUnit = energyConsumedUnit;
    this.energyConsumedValue = energyConsumedValue;
    this.errorCardContactSupportLayout = errorCardContactSupportLayout;
    this.errorHeadingSubtext = errorHeadingSubtext;
    this.errorHeadingText = errorHeadingText;
    this.errorWarningCardView = errorWarningCardView;
    this.errorWarningIcon = errorWarningIcon;
    this.evModelDetailsCard = evModelDetailsCard;
    this.evModelIcon = evModelIcon;
    this.evModelLabel = evModelLabel;
    this.evModelName = evModelName;
    this.evRegistrationNumber = evRegistrationNumber;
    this.firmwareVersionLabel = firmwareVersionLabel;
    this.firmwareVersionLayout = firmwareVersionLayout;
    this.firmwareVersionValue = firmwareVersionValue;
    this.hostCard = hostCard;
    this.hostLabel = hostLabel;
    this.hostName = hostName;
    this.hourLabel = hourLabel;
    this.hourValue = hourValue;
    this.inCaseOfQueryLabel = inCaseOfQueryLabel;
    this.minuteLabel = minuteLabel;
    this.minuteValue = minuteValue;
    this.neonProgress = neonProgress;
    this.powerRatingLabelText = powerRatingLabelText;
    this.powerRatingUnitValue = powerRatingUnitValue;
    this.powerRatingValue = powerRatingValue;
    this.remainingTimeLabel = remainingTimeLabel;
    this.remainingTimeLayout = remainingTimeLayout;
    this.remainingTimeValue = remainingTimeValue;
    this.scrollableDetails = scrollableDetails;
    this.secondsLabel = secondsLabel;
    this.secondsValue = secondsValue;
    this.socLabel = socLabel;
    this.socPercent = socPercent;
    this.socValue = socValue;
    this.starEndChargingButtonContainer = starEndChargingButtonContainer;
    this.startPauseCharging = startPauseCharging;
  }

  /**
   * Satisfies the ViewBinding contract; callers typically pass this root to setContentView or
   * return it from a fragment's view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy, so changes made through it
    // show on screen.
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, for example when the result goes straight to an
   * activity's setContentView.
   */
  @NonNull
  public static NewChargerMonitorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to build layout params,
    // so the root's layout_ attributes from the XML are not applied until some caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and null, parent.addView
   * below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static NewChargerMonitorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, yet still hands over parent, so the inflater can build
    // layout params that match the parent while this method keeps control of when the view is
    // added.
    View root = inflater.inflate(R.layout.new_charger_monitor_screen, parent, false);
    // Adding the view by hand, rather than letting inflate attach it, means the view returned by
    // inflate is still the layout's own root and not the parent, which is what bind needs to cast
    // to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing id throws only once the view is already in the
    // parent; a caller that catches the exception would have to remove the view itself.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and that contains every required id;
   * it does not inflate anything, so it also fits views made elsewhere, such as by an inflated
   * include or a fragment's own inflate.
   */
  @NonNull
  public static NewChargerMonitorScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id being tried when a lookup fails is still
    // readable after the break, which is how the error message can name the exact missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call at the end; the
    // only ways out are the return inside and the throw after it.
    missingId: {
      id = R.id.amountPaidCardView;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // nothing there matches; the generic return type takes on the declared local type, so a view
      // of a different class under this id would throw ClassCastException rather than take the
      // null branch.
      CardView amountPaidCardView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written and stop at the first miss; if both amountPaidCardView
      // and amountPaidLabel were missing, only the card's id would appear in the exception.
      if (amountPaidCardView == null) {
        break missingId;
      }

      id = R.id.amountPaidLabel;
      TextView amountPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLabel == null) {
        break missingId;
      }

      id = R.id.amountPaidLabelIcon;
      ImageView amountPaidLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidLabelIcon == null) {
        break missingId;
      }

      id = R.id.amountPaidUnit;
      TextView amountPaidUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidUnit == null) {
        break missingId;
      }

      id = R.id.amountPaidValue;
      TextView amountPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidValue == null) {
        break missingId;
      }

      // The resource id here is snake_case while the field is camelCase; renaming either the XML
      // id or this constant without the other turns this lookup into the reported missing view.
      id = R.id.bolt_control_charging_lottie_view;
      LottieAnimationView boltControlChargingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (boltControlChargingLottieView == null) {
        break missingId;
      }

      id = R.id.bolt_control_discharging_lottie_view;
      LottieAnimationView boltControlDischargingLottieView = ViewBindings.findChildViewById(rootView, id);
      if (boltControlDischargingLottieView == null) {
        break missingId;
      }

      id = R.id.callHostIcon;
      ImageView callHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (callHostIcon == null) {
        break missingId;
      }

      id = R.id.callHostLabel;
      TextView callHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (callHostLabel == null) {
        break missingId;
      }

      id = R.id.callHostLl;
      LinearLayout callHostLl = ViewBindings.findChildViewById(rootView, id);
      if (callHostLl == null) {
        break missingId;
      }

      // Looked up as a TextView, so the layout must declare a TextView or subclass under this id,
      // whatever its name suggests.
      id = R.id.charger_monitor_back_button_layout;
      TextView chargerMonitorBackButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerMonitorBackButtonLayout == null) {
        break missingId;
      }

      id = R.id.chargerMonitorProgressCardView;
      CardView chargerMonitorProgressCardView = ViewBindings.findChildViewById(rootView, id);
      if (chargerMonitorProgressCardView == null) {
        break missingId;
      }

      id = R.id.chargingConnectorIcon;
      ImageView chargingConnectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingConnectorIcon == null) {
        break missingId;
      }

      id = R.id.chargingConnectorLabel;
      TextView chargingConnectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargingConnectorLabel == null) {
        break missingId;
      }

      id = R.id.chargingStatusStaticText;
      TextView chargingStatusStaticText = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusStaticText == null) {
        break missingId;
      }

      id = R.id.connectorDetailsCard;
      MaterialCardView connectorDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (connectorDetailsCard == null) {
        break missingId;
      }

      id = R.id.connectorGenericName;
      TextView connectorGenericName = ViewBindings.findChildViewById(rootView, id);
      if (connectorGenericName == null) {
        break missingId;
      }

      id = R.id.connectorName;
      TextView connectorName = ViewBindings.findChildViewById(rootView, id);
      if (connectorName == null) {
        break missingId;
      }

      id = R.id.contactSupportPhoneNumber;
      TextView contactSupportPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contactSupportText;
      TextView contactSupportText = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportText == null) {
        break missingId;
      }

      // A MaterialButton lookup; because the generic result is assigned to this type, a plain
      // Button under the same id would throw ClassCastException when assigned, not take the
      // missing-view path.
      id = R.id.endBooking;
      MaterialButton endBooking = ViewBindings.findChildViewById(rootView, id);
      if (endBooking == null) {
        break missingId;
      }

      id = R.id.energyConsumedCardView;
      CardView energyConsumedCardView = ViewBindings.findChildViewById(rootView, id);
      if (energyConsumedCardView == null) {
        break missingId;
      }

      id = R.id.energyConsumedLabel;
      TextView energyConsumedLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyConsumedLabel == null) {
        break missingId;
      }

      id = R.id.energyConsumedLabelIcon;
      ImageView energyConsumedLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (energyConsumedLabelIcon == null) {
        break missingId;
      }

      id = R.id.energyConsumedUnit;
      TextView energyConsumedUnit = ViewBindings.findChildViewById(rootView, id);
      if (energyConsumedUnit == null) {
        break missingId;
      }

      id = R.id.energyConsumedValue;
      TextView energyConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (energyConsumedValue == null) {
        break missingId;
      }

      id = R.id.errorCardContactSupportLayout;
      LinearLayout errorCardContactSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorCardContactSupportLayout == null) {
        break missingId;
      }

      id = R.id.errorHeadingSubtext;
      TextView errorHeadingSubtext = ViewBindings.findChildViewById(rootView, id);
      if (errorHeadingSubtext == null) {
        break missingId;
      }

      id = R.id.errorHeadingText;
      TextView errorHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (errorHeadingText == null) {
        break missingId;
      }

      id = R.id.errorWarningCardView;
      MaterialCardView errorWarningCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorWarningCardView == null) {
        break missingId;
      }

      id = R.id.errorWarningIcon;
      ImageView errorWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorWarningIcon == null) {
        break missingId;
      }

      id = R.id.evModelDetailsCard;
      MaterialCardView evModelDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (evModelDetailsCard == null) {
        break missingId;
      }

      id = R.id.evModelIcon;
      ImageView evModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (evModelIcon == null) {
        break missingId;
      }

      id = R.id.evModelLabel;
      TextView evModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (evModelLabel == null) {
        break missingId;
      }

      id = R.id.evModelName;
      TextView evModelName = ViewBindings.findChildViewById(rootView, id);
      if (evModelName == null) {
        break missingId;
      }

      id = R.id.evRegistrationNumber;
      TextView evRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (evRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.firmwareVersionLabel;
      TextView firmwareVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionLabel == null) {
        break missingId;
      }

      id = R.id.firmwareVersionLayout;
      LinearLayout firmwareVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.firmwareVersionValue;
      TextView firmwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionValue == null) {
        break missingId;
      }

      id = R.id.hostCard;
      MaterialCardView hostCard = ViewBindings.findChildViewById(rootView, id);
      if (hostCard == null) {
        break missingId;
      }

      id = R.id.hostLabel;
      TextView hostLabel = ViewBindings.findChildViewById(rootView, id);
      if (hostLabel == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hourValue;
      TextView hourValue = ViewBindings.findChildViewById(rootView, id);
      if (hourValue == null) {
        break missingId;
      }

      id = R.id.inCaseOfQueryLabel;
      TextView inCaseOfQueryLabel = ViewBindings.findChildViewById(rootView, id);
      if (inCaseOfQueryLabel == null) {
        break missingId;
      }

      id = R.id.minuteLabel;
      TextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.minuteValue;
      TextView minuteValue = ViewBindings.findChildViewById(rootView, id);
      if (minuteValue == null) {
        break missingId;
      }

      // Resolved to the custom progress view type, so a layout that swapped it for a stock
      // ProgressBar would fail here on the cast rather than on the null check.
      id = R.id.neonProgress;
      NeonCircularProgressView neonProgress = ViewBindings.findChildViewById(rootView, id);
      if (neonProgress == null) {
        break missingId;
      }

      id = R.id.powerRatingLabelText;
      TextView powerRatingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (powerRatingLabelText == null) {
        break missingId;
      }

      id = R.id.powerRatingUnitValue;
      TextView powerRatingUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (powerRatingUnitValue == null) {
        break missingId;
      }

      id = R.id.powerRatingValue;
      TextView powerRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (powerRatingValue == null) {
        break missingId;
      }

      id = R.id.remainingTimeLabel;
      TextView remainingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLabel == null) {
        break missingId;
      }

      id = R.id.remainingTimeLayout;
      LinearLayout remainingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLayout == null) {
        break missingId;
      }

      // Typed as LinearLayout to match the field, even though its siblings with Value in the name
      // are TextViews.
      id = R.id.remainingTimeValue;
      LinearLayout remainingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeValue == null) {
        break missingId;
      }

      id = R.id.scrollableDetails;
      ScrollView scrollableDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollableDetails == null) {
        break missingId;
      }

      id = R.id.secondsLabel;
      TextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.secondsValue;
      TextView secondsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.socLabel;
      TextView socLabel = ViewBindings.findChildViewById(rootView, id);
      if (socLabel == null) {
        break missingId;
      }

      id = R.id.socPercent;
      TextView socPercent = ViewBindings.findChildViewById(rootView, id);
      if (socPercent == null) {
        break missingId;
      }

      id = R.id.socValue;
      TextView socValue = ViewBindings.findChildViewById(rootView, id);
      if (socValue == null) {
        break missingId;
      }

      id = R.id.starEndChargingButtonContainer;
      LinearLayout starEndChargingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (starEndChargingButtonContainer == null) {
        break missingId;
      }

      // Last of the required lookups; reaching the return below means every id from
      // amountPaidCardView through startPauseCharging resolved to a non-null view of the expected
      // type.
      id = R.id.startPauseCharging;
      MaterialButton startPauseCharging = ViewBindings.findChildViewById(rootView, id);
      if (startPauseCharging == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is a further precondition on callers of bind: passing
      // a different root type throws ClassCastException here, after all the lookups have already
      // succeeded.
      return new NewChargerMonitorScreenBinding((ConstraintLayout) rootView, amountPaidCardView,
          amountPaidLabel, amountPaidLabelIcon, amountPaidUnit, amountPaidValue,
          boltControlChargingLottieView, boltControlDischargingLottieView, callHostIcon,
          callHostLabel, callHostLl, chargerMonitorBackButtonLayout, chargerMonitorProgressCardView,
          chargingConnectorIcon, chargingConnectorLabel, chargingStatusStaticText,
          connectorDetailsCard, connectorGenericName, connectorName, contactSupportPhoneNumber,
          contactSupportText, endBooking, energyConsumedCardView, energyConsumedLabel,
          energyConsumedLabelIcon, energyConsumedUnit, energyConsumedValue,
          errorCardContactSupportLayout, errorHeadingSubtext, errorHeadingText,
          errorWarningCardView, errorWarningIcon, evModelDetailsCard, evModelIcon, evModelLabel,
          evModelName, evRegistrationNumber, firmwareVersionLabel, firmwareVersionLayout,
          firmwareVersionValue, hostCard, hostLabel, hostName, hourLabel, hourValue,
          inCaseOfQueryLabel, minuteLabel, minuteValue, neonProgress, powerRatingLabelText,
          powerRatingUnitValue, powerRatingValue, remainingTimeLabel, remainingTimeLayout,
          remainingTimeValue, scrollableDetails, secondsLabel, secondsValue, socLabel, socPercent,
          socValue, starEndChargingButtonContainer, startPauseCharging);
    }
    // Reached only through a break, so id holds the failing constant; getResourceName gives the
    // full name in package:type/entry form, which makes the message readable without mapping raw
    // integers back to ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so callers see which view the
    // layout lacks instead of a later crash on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
