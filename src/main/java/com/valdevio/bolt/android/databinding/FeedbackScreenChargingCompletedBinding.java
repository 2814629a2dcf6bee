/*
 * Holds typed references to the views of the feedback_screen_charging_completed layout, so callers
 * read them as fields instead of looking each one up by id. The inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind finds each required child under that
 * root, checks that none is absent, and passes them all to the private constructor. The
 * constructor only stores what bind collected, so a binding object exists only once all of those
 * children were found; otherwise bind throws a NullPointerException naming the first absent id.
 * The root ConstraintLayout is reachable both through getRoot and through
 * activityBookChargerContainer, which bind fills with the same object.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;
import com.valdevio.bolt.android.utilities.SvgRatingBar;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding stays tied to the one view tree it was built from, and another tree needs a fresh
 * inflate or bind call.
 */
public final class FeedbackScreenChargingCompletedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it refers
   * to the same object as activityBookChargerContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * ConstraintLayout as rootView, and changes made through it apply to the whole screen's root.
   */
  @NonNull
  public final ConstraintLayout activityBookChargerContainer;

  @NonNull
  public final TextView addReviewCancel;

  @NonNull
  public final FrameLayout backgroundFrame;

  /**
   * Declared as MaterialCardView, so the layout element with this id must be that class or a
   * subclass of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView bookingDetailsCard;

  /**
   * A separate view from bookingDurationValue; both must exist in the layout, because bind treats
   * each id as required and fails on whichever is absent first.
   */
  @NonNull
  public final TextView bookingDurationColon;

  @NonNull
  public final TextView bookingDurationValue;

  @NonNull
  public final ConstraintLayout bookingHeader;

  @NonNull
  public final TextView bookingHistoryChargingPriceColon;

  @NonNull
  public final TextView bookingHistoryDiscountColon;

  @NonNull
  public final TextView bookingHistoryPlatformFeeColon;

  @NonNull
  public final TextView bookingScreenPaymentSummary;

  @NonNull
  public final MaterialCardView bookingScreenPaymentSummaryCard;

  @NonNull
  public final TextView bookingTimeAndDateValue;

  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final LinearLayout bottomLayout2;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final TextView chargerDetailsChargerIdColon;

  @NonNull
  public final TextView chargerDetailsEnergyColon;

  @NonNull
  public final TextView chargerDetailsVehicleColon;

  @NonNull
  public final LinearLayout chargingCompletedHeader;

  @NonNull
  public final ImageView chargingCompletedIcon;

  @NonNull
  public final TextView chargingPointAddress;

  @NonNull
  public final TextView chargingPointName;

  /**
   * Found by id under the root like the other children; it is a different object from the root
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentKeyValue;

  @NonNull
  public final TextView downloadInvoiceFeedbackScreen;

  @NonNull
  public final TextView feedbackAmountPaid;

  @NonNull
  public final TextView feedbackAmountPaidValue;

  @NonNull
  public final TextView feedbackBookingDurationTitle;

  @NonNull
  public final TextView feedbackBookingHistoryChargingPriceColon;

  @NonNull
  public final TextView feedbackBookingHistoryDiscountColon;

  @NonNull
  public final TextView feedbackBookingHistoryPlatformFeeColon;

  @NonNull
  public final TextView feedbackBookingIdTitle;

  @NonNull
  public final TextView feedbackBookingIdTitleColon;

  @NonNull
  public final TextView feedbackBookingIdValue;

  @NonNull
  public final TextView feedbackBookingTimeTitle;

  @NonNull
  public final TextView feedbackChargerDetailsTotalAmountColon;

  @NonNull
  public final TextView feedbackChargerDetailsTotalAmountTitle;

  @NonNull
  public final TextView feedbackChargerDetailsTotalAmountValue;

  @NonNull
  public final TextView feedbackChargerIdTitle;

  @NonNull
  public final TextView feedbackChargerIdValue;

  @NonNull
  public final TextView feedbackChargingPrice;

  @NonNull
  public final TextView feedbackChargingPriceValue;

  @NonNull
  public final TextView feedbackEnergyConsumed;

  @NonNull
  public final TextView feedbackEnergyConsumedValue;

  @NonNull
  public final TextView feedbackFlatDiscount;

  @NonNull
  public final TextView feedbackFlatDiscountValue;

  @NonNull
  public final TextView feedbackPlatformFee;

  @NonNull
  public final TextView feedbackPlatformFeeValue;

  /**
   * Typed as the app's SvgRatingBar, so the element with id feedback_rating must be that class or
   * a subclass; any other view under that id fails the cast in bind before the null check.
   */
  @NonNull
  public final SvgRatingBar feedbackRating;

  /**
   * A MaterialButton, while submitFeedback is an AppCompatButton; each field's declared class must
   * match what the layout puts under that id, so the two cannot be swapped in the layout without
   * changing these types.
   */
  @NonNull
  public final MaterialButton feedbackScanToSyncDataButton;

  @NonNull
  public final TextView feedbackSyncStatus;

  @NonNull
  public final TextView feedbackSyncStatusValue;

  @NonNull
  public final MaterialCardView feedbackSyncWarning;

  @NonNull
  public final TextView feedbackType;

  @NonNull
  public final TextView feedbackVehicleCharged;

  @NonNull
  public final TextView feedbackVehicleChargedValue;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; any widget class
   * in the layout satisfies this field.
   */
  @NonNull
  public final View myChargerBookingDetailsTotalAmountDivider;

  @NonNull
  public final LinearLayout paymentSummary;

  @NonNull
  public final TextView qnChargingExperience;

  /**
   * Only the reference is held here; its progress and visibility are whatever the layout sets
   * until a caller changes them.
   */
  @NonNull
  public final ProgressBar questionsProgressBar;

  @NonNull
  public final ConstraintLayout ratingHeader;

  @NonNull
  public final MaterialCardView ratingSection;

  @NonNull
  public final AppCompatButton submitFeedback;

  @NonNull
  public final TextView titleBookingDetails;

  /**
   * bind only finds this RecyclerView and attaches no adapter, so it shows no items until a caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView topTagsList;

  @NonNull
  public final View totalAmountDivider;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  /**
   * Takes the root followed by one argument per field, in the same order as the field list. bind
   * passes them by position, so two same-typed arguments swapped at the call would still compile
   * and quietly cross the two fields.
   */
  private FeedbackScreenChargingCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBookChargerContainer, @NonNull TextView addReviewCancel,
      @NonNull FrameLayout backgroundFrame, @NonNull MaterialCardView bookingDetailsCard,
      @NonNull TextView bookingDurationColon, @NonNull TextView bookingDurationValue,
      @NonNull ConstraintLayout bookingHeader,
      @NonNull TextView bookingHistoryChargingPriceColon,
      @NonNull TextView bookingHistoryDiscountColon,
      @NonNull TextView bookingHistoryPlatformFeeColon,
      @NonNull TextView bookingScreenPaymentSummary,
      @NonNull MaterialCardView bookingScreenPaymentSummaryCard,
      @NonNull TextView bookingTimeAndDateValue, @NonNull LinearLayout bottomLayout1,
      @NonNull LinearLayout bottomLayout2, @NonNull LinearLayout buttonView,
      @NonNull TextView chargerDetailsChargerIdColon,
      @NonNull TextView chargerDetailsEnergyColon, @NonNull TextView chargerDetailsVehicleColon,
      @NonNull LinearLayout chargingCompletedHeader, @NonNull ImageView chargingCompletedIcon,
      @NonNull TextView chargingPointAddress, @NonNull TextView chargingPointName,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout contentKeyValue,
      @NonNull TextView downloadInvoiceFeedbackScreen, @NonNull TextView feedbackAmountPaid,
      @NonNull TextView feedbackAmountPaidValue,
      @NonNull TextView feedbackBookingDurationTitle,
      @NonNull TextView feedbackBookingHistoryChargingPriceColon,
      @NonNull TextView feedbackBookingHistoryDiscountColon,
      @NonNull TextView feedbackBookingHistoryPlatformFeeColon,
      @NonNull TextView feedbackBookingIdTitle, @NonNull TextView feedbackBookingIdTitleColon,
      @NonNull TextView feedbackBookingIdValue, @NonNull TextView feedbackBookingTimeTitle,
      @NonNull TextView feedbackChargerDetailsTotalAmountColon,
      @NonNull TextView feedbackChargerDetailsTotalAmountTitle,
      @NonNull TextView feedbackChargerDetailsTotalAmountValue,
      @NonNull TextView feedbackChargerIdTitle, @NonNull TextView feedbackChargerIdValue,
      @NonNull TextView feedbackChargingPrice, @NonNull TextView feedbackChargingPriceValue,
      @NonNull TextView feedbackEnergyConsumed, @NonNull TextView feedbackEnergyConsumedValue,
      @NonNull TextView feedbackFlatDiscount, @NonNull TextView feedbackFlatDiscountValue,
      @NonNull TextView feedbackPlatformFee, @NonNull TextView feedbackPlatformFeeValue,
      @NonNull SvgRatingBar feedbackRating,
      @NonNull MaterialButton feedbackScanToSyncDataButton,
      @NonNull TextView feedbackSyncStatus, @NonNull TextView feedbackSyncStatusValue,
      @NonNull MaterialCardView feedbackSyncWarning, @NonNull TextView feedbackType,
      @NonNull TextView feedbackVehicleCharged, @NonNull TextView feedbackVehicleChargedValue,
      @NonNull TextView heading, @NonNull ImageView imageView,
      @NonNull View myChargerBookingDetailsTotalAmountDivider,
      @NonNull LinearLayout paymentSummary, @NonNull TextView qnChargingExperience,
      @NonNull ProgressBar questionsProgressBar, @NonNull ConstraintLayout ratingHeader,
      @NonNull MaterialCardView ratingSection, @NonNull AppCompatButton submitFeedback,
      @NonNull TextView titleBookingDetails, @NonNull RecyclerView topTagsList,
      @NonNull View totalAmountDivider, @NonNull ImageView warningIcon,
      @NonNull TextView warningText) {
    // Stores the references without checking them; that they are non-null is ensured only by
    // bind's lookups, not by this constructor.
    this.rootView = rootView;
    // Receives the same instance as rootView from bind, so the two fields are one object under two
    // names.
    this.activityBookChargerContainer = activityBookChargerContainer;
    this.addReviewCancel = addReviewCancel;
    this.backgroundFrame = backgroundFrame;
    this.bookingDetailsCard = bookingDetailsCard;
    this.bookingDurationColon = bookingDurationColon;
    this.bookingDurationValue = bookingDurationValue;
    this.bookingHeader = bookingHeader;
    this.bookingHistoryChargingPriceColon = bookingHistoryChargingPriceColon;
    this.bookingHistoryDiscountColon = bookingHistoryDiscountColon;
    this.bookingHistoryPlatformFeeColon = bookingHistoryPlatformFeeColon;
    this.bookingScreenPaymentSummary = bookingScreenPaymentSummary;
    this.bookingScreenPaymentSummaryCard = bookingScreenPaymentSummaryCard;
    this.bookingTimeAndDateValue = bookingTimeAndDateValue;
    this.bottomLayout1 = bottomLayout1;
    this.bottomLayout2 = bottomLayout2;
    this.buttonView = buttonView;
    this.chargerDetailsChargerIdColon = chargerDetailsChargerIdColon;
    this.chargerDetailsEnergyColon = chargerDetailsEnergyColon;
    this.chargerDetailsVehicleColon = chargerDetailsVehicleColon;
    this.chargingCompletedHeader = chargingCompletedHeader;
    this.chargingCompletedIcon = chargingCompletedIcon;
    this.chargingPointAddress = chargingPointAddress;
    this.chargingPointName = chargingPointName;
    this.content = content;
    this.contentKeyValue = contentKeyValue;
    this.downloadInvoiceFeedbackScreen = downloadInvoiceFeedbackScreen;
    this.feedbackAmountPaid = feedbackAmountPaid;
    this.feedbackAmountPaidValue = feedbackAmountPaidValue;
    this.feedbackBookingDurationTitle = feedbackBookingDurationTitle;
    this.feedbackBookingHistoryChargingPriceColon = feedbackBookingHistoryChargingPriceColon;
    this.feedbackBookingHistoryDiscountColon = feedbackBookingHistoryDiscountColon;
    this.feedbackBookingHistoryPlatformFeeColon = feedbackBookingHistoryPlatformFeeColon;
    this.feedbackBookingIdTitle = feedbackBookingIdTitle;
    this.feedbackBookingIdTitleColon = feedbackBookingIdTitleColon;
    this.feedbackBookingIdValue = feedbackBookingIdValue;
    this.feedbackBookingTimeTitle = feedbackBookingTimeTitle;
    this.feedbackChargerDetailsTotalAmountColon = feedbackChargerDetailsTotalAmountColon;
    this.feedbackChargerDetailsTotalAmountTitle = feedbackChargerDetailsTotalAmountTitle;
    this.feedbackChargerDetailsTotalAmountValue = feedbackChargerDetailsTotalAmountValue;
    this.feedbackChargerIdTitle = feedbackChargerIdTitle;
    this.feedbackChargerIdValue = feedbackChargerIdValue;
    this.feedbackChargingPrice = feedbackChargingPrice;
    this.feedbackChargingPriceValue = feedbackChargingPriceValue;
    this.feedbackEnergyConsumed = feedbackEnergyConsumed;
    this.feedbackEnergyConsumedValue = feedbackEnergyConsumedValue;
    this.feedbackFlatDiscount = feedbackFlatDiscount;
    this.feedbackFlatDiscountValue = feedbackFlatDiscountValue;
    this.feedbackPlatformFee = feedbackPlatformFee;
    this.feedbackPlatformFeeValue = feedbackPlatformFeeValue;
    // The rating widget is stored as found; any rating state it holds comes from the layout until
    // a caller sets it.
    this.feedbackRating = feedbackRating;
    this.feedbackScanToSyncDataButton = feedbackScanToSyncDataButton;
    this.feedbackSyncStatus = feedbackSyncStatus;
    this.feedbackSyncStatusValue = feedbackSyncStatusValue;
    this.feedbackSyncWarning = feedbackSyncWarning;
    this.feedbackType = feedbackType;
    this.feedbackVehicleCharged = feedbackVehicleCharged;
    this.feedbackVehicleChargedValue = feedbackVehicleChargedValue;
    this.heading = heading;
    this.imageView = imageView;
    this.myChargerBookingDetailsTotalAmountDivider = myChargerBookingDetailsTotalAmountDivider;
    this.paymentSummary = paymentSummary;
    this.qnChargingExperience = qnChargingExperience;
    this.questionsProgressBar = questionsProgressBar;
    this.ratingHeader = ratingHeader;
    this.ratingSection = ratingSection;
    this.submitFeedback = submitFeedback;
    this.titleBookingDetails = titleBookingDetails;
    // Stored as found; adapter and layout manager setup are left to the caller.
    this.topTagsList = topTagsList;
    this.totalAmountDivider = totalAmountDivider;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's real class
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view inflate produced or bind was given, the same instance held in
    // activityBookChargerContainer.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the root is attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FeedbackScreenChargingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the three-argument path from calling
    // addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView below.
   */
  @NonNull
  public static FeedbackScreenChargingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params built for that container, but always passes
    // false for attaching. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.feedback_screen_charging_completed, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params that inflate derived
      // from parent.
      parent.addView(root);
    }
    // The lookup runs after any attaching, so if a child is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding children with these ids. The
   * root cast runs before any child lookup, so a root of another class fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FeedbackScreenChargingCompletedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    // A labeled block: break jumps straight to the error code after it, while a full pass returns
    // from inside, so the code after the block runs only on failure. The label shares its name
    // with the String declared after it without conflict, because Java keeps labels and variables
    // in separate namespaces.
    missingId: {
      // A cast of the parameter itself, not a search; it cannot be null here, and a wrong root
      // type throws at this line.
      ConstraintLayout activityBookChargerContainer = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first null. If add_review_cancel and
      // background_frame are both absent, only add_review_cancel is reported, so reordering these
      // steps changes which id an error names.
      id = R.id.add_review_cancel;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id. Its generic result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      TextView addReviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (addReviewCancel == null) {
        break missingId;
      }

      id = R.id.background_frame;
      // Declared as FrameLayout, so the element with id background_frame must be a FrameLayout or
      // a subclass of it.
      FrameLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.bookingDetailsCard;
      MaterialCardView bookingDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetailsCard == null) {
        break missingId;
      }

      id = R.id.booking_duration_colon;
      TextView bookingDurationColon = ViewBindings.findChildViewById(rootView, id);
      if (bookingDurationColon == null) {
        break missingId;
      }

      id = R.id.booking_duration_value;
      TextView bookingDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (bookingDurationValue == null) {
        break missingId;
      }

      id = R.id.bookingHeader;
      // Found at any depth below the root, not only among its direct children, because the search
      // descends into nested view groups.
      ConstraintLayout bookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeader == null) {
        break missingId;
      }

      id = R.id.booking_history_charging_price_colon;
      TextView bookingHistoryChargingPriceColon = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryChargingPriceColon == null) {
        break missingId;
      }

      id = R.id.booking_history_discount_colon;
      TextView bookingHistoryDiscountColon = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryDiscountColon == null) {
        break missingId;
      }

      id = R.id.booking_history_platform_fee_colon;
      TextView bookingHistoryPlatformFeeColon = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryPlatformFeeColon == null) {
        break missingId;
      }

      id = R.id.bookingScreenPaymentSummary;
      TextView bookingScreenPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenPaymentSummary == null) {
        break missingId;
      }

      id = R.id.bookingScreenPaymentSummaryCard;
      // The same rule holds for camelCase and snake_case ids alike: the field name is independent
      // of how the id is spelled, and only the id value decides the match.
      MaterialCardView bookingScreenPaymentSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingScreenPaymentSummaryCard == null) {
        break missingId;
      }

      id = R.id.bookingTimeAndDateValue;
      TextView bookingTimeAndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeAndDateValue == null) {
        break missingId;
      }

      id = R.id.bottomLayout1;
      LinearLayout bottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout1 == null) {
        break missingId;
      }

      id = R.id.bottomLayout2;
      LinearLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout2 == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.charger_details_charger_id_colon;
      TextView chargerDetailsChargerIdColon = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsChargerIdColon == null) {
        break missingId;
      }

      id = R.id.charger_details_energy_colon;
      TextView chargerDetailsEnergyColon = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsEnergyColon == null) {
        break missingId;
      }

      id = R.id.charger_details_vehicle_colon;
      TextView chargerDetailsVehicleColon = ViewBindings.findChildViewById(rootView, id);
      if (chargerDetailsVehicleColon == null) {
        break missingId;
      }

      id = R.id.charging_completed_header;
      // A LinearLayout here; if the layout changes this element's class, this declaration and the
      // field must change with it, or bind throws a ClassCastException.
      LinearLayout chargingCompletedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chargingCompletedHeader == null) {
        break missingId;
      }

      id = R.id.charging_completed_icon;
      ImageView chargingCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingCompletedIcon == null) {
        break missingId;
      }

      id = R.id.charging_point_address;
      TextView chargingPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (chargingPointAddress == null) {
        break missingId;
      }

      id = R.id.charging_point_name;
      TextView chargingPointName = ViewBindings.findChildViewById(rootView, id);
      if (chargingPointName == null) {
        break missingId;
      }

      id = R.id.content;
      // The search covers only rootView's subtree, so a view with the same id elsewhere in the
      // window is never picked up. If two views inside the tree share an id, the first one met
      // while walking the children in order is returned, and the binding never sees the other.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentKeyValue;
      ConstraintLayout contentKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (contentKeyValue == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceFeedbackScreen;
      TextView downloadInvoiceFeedbackScreen = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceFeedbackScreen == null) {
        break missingId;
      }

      id = R.id.feedback_amount_paid;
      TextView feedbackAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAmountPaid == null) {
        break missingId;
      }

      id = R.id.feedback_amount_paid_value;
      TextView feedbackAmountPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAmountPaidValue == null) {
        break missingId;
      }

      id = R.id.feedback_booking_duration_title;
      TextView feedbackBookingDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingDurationTitle == null) {
        break missingId;
      }

      id = R.id.feedback_booking_history_charging_price_colon;
      TextView feedbackBookingHistoryChargingPriceColon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingHistoryChargingPriceColon == null) {
        break missingId;
      }

      id = R.id.feedback_booking_history_discount_colon;
      TextView feedbackBookingHistoryDiscountColon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingHistoryDiscountColon == null) {
        break missingId;
      }

      id = R.id.feedback_booking_history_platform_fee_colon;
      TextView feedbackBookingHistoryPlatformFeeColon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingHistoryPlatformFeeColon == null) {
        break missingId;
      }

      id = R.id.feedback_booking_id_title;
      TextView feedbackBookingIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingIdTitle == null) {
        break missingId;
      }

      id = R.id.feedback_booking_id_title_colon;
      TextView feedbackBookingIdTitleColon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingIdTitleColon == null) {
        break missingId;
      }

      id = R.id.feedback_booking_id_value;
      TextView feedbackBookingIdValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingIdValue == null) {
        break missingId;
      }

      id = R.id.feedback_booking_time_title;
      TextView feedbackBookingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBookingTimeTitle == null) {
        break missingId;
      }

      id = R.id.feedback_charger_details_total_amount_colon;
      TextView feedbackChargerDetailsTotalAmountColon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargerDetailsTotalAmountColon == null) {
        break missingId;
      }

      id = R.id.feedback_charger_details_total_amount_title;
      TextView feedbackChargerDetailsTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargerDetailsTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.feedback_charger_details_total_amount_value;
      TextView feedbackChargerDetailsTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargerDetailsTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.feedback_charger_id_title;
      TextView feedbackChargerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargerIdTitle == null) {
        break missingId;
      }

      id = R.id.feedback_charger_id_value;
      TextView feedbackChargerIdValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargerIdValue == null) {
        break missingId;
      }

      id = R.id.feedback_charging_price;
      TextView feedbackChargingPrice = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargingPrice == null) {
        break missingId;
      }

      id = R.id.feedback_charging_price_value;
      TextView feedbackChargingPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChargingPriceValue == null) {
        break missingId;
      }

      id = R.id.feedback_energy_consumed;
      TextView feedbackEnergyConsumed = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEnergyConsumed == null) {
        break missingId;
      }

      id = R.id.feedback_energy_consumed_value;
      TextView feedbackEnergyConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEnergyConsumedValue == null) {
        break missingId;
      }

      id = R.id.feedback_flat_discount;
      TextView feedbackFlatDiscount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFlatDiscount == null) {
        break missingId;
      }

      id = R.id.feedback_flat_discount_value;
      TextView feedbackFlatDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFlatDiscountValue == null) {
        break missingId;
      }

      id = R.id.feedback_platform_fee;
      TextView feedbackPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPlatformFee == null) {
        break missingId;
      }

      id = R.id.feedback_platform_fee_value;
      TextView feedbackPlatformFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPlatformFeeValue == null) {
        break missingId;
      }

      id = R.id.feedback_rating;
      // The custom SvgRatingBar is matched exactly like framework widgets; only the declared type
      // differs.
      SvgRatingBar feedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.feedbackScanToSyncDataButton;
      MaterialButton feedbackScanToSyncDataButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScanToSyncDataButton == null) {
        break missingId;
      }

      id = R.id.feedback_sync_status;
      TextView feedbackSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSyncStatus == null) {
        break missingId;
      }

      id = R.id.feedback_sync_status_value;
      TextView feedbackSyncStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSyncStatusValue == null) {
        break missingId;
      }

      id = R.id.feedback_sync_warning;
      // Like the other cards, this is required even though the layout may hide it at runtime; a
      // hidden view is still found, and only an absent one fails.
      MaterialCardView feedbackSyncWarning = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSyncWarning == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      TextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      id = R.id.feedback_vehicle_charged;
      TextView feedbackVehicleCharged = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVehicleCharged == null) {
        break missingId;
      }

      id = R.id.feedback_vehicle_charged_value;
      TextView feedbackVehicleChargedValue = ViewBindings.findChildViewById(rootView, id);
      if (feedbackVehicleChargedValue == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.my_charger_booking_details_total_amount_divider;
      // A plain View, so any element class under this id passes; only its absence stops bind.
      View myChargerBookingDetailsTotalAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (myChargerBookingDetailsTotalAmountDivider == null) {
        break missingId;
      }

      id = R.id.payment_summary;
      LinearLayout paymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummary == null) {
        break missingId;
      }

      id = R.id.qn_charging_experience;
      TextView qnChargingExperience = ViewBindings.findChildViewById(rootView, id);
      if (qnChargingExperience == null) {
        break missingId;
      }

      id = R.id.questionsProgressBar;
      // Typed as the framework ProgressBar, so any subclass in the layout is accepted.
      ProgressBar questionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionsProgressBar == null) {
        break missingId;
      }

      id = R.id.rating_header;
      ConstraintLayout ratingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratingHeader == null) {
        break missingId;
      }

      id = R.id.rating_section;
      MaterialCardView ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      // Declared as AppCompatButton; a MaterialButton in the layout would also pass, since it
      // extends that class.
      AppCompatButton submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.title_booking_details;
      TextView titleBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleBookingDetails == null) {
        break missingId;
      }

      id = R.id.top_tags_list;
      // Only the RecyclerView itself is looked up; its item views are created later by whatever
      // adapter a caller sets, and they are not part of this binding.
      RecyclerView topTagsList = ViewBindings.findChildViewById(rootView, id);
      if (topTagsList == null) {
        break missingId;
      }

      id = R.id.total_amount_divider;
      View totalAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDivider == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, every listed child was found and control reaches the
      // constructor call below.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and passed, already cast, as
      // activityBookChargerContainer, so both fields hold one object. The arguments must line up
      // by position with the constructor's parameters.
      return new FeedbackScreenChargingCompletedBinding((ConstraintLayout) rootView,
          activityBookChargerContainer, addReviewCancel, backgroundFrame, bookingDetailsCard,
          bookingDurationColon, bookingDurationValue, bookingHeader,
          bookingHistoryChargingPriceColon, bookingHistoryDiscountColon,
          bookingHistoryPlatformFeeColon, bookingScreenPaymentSummary,
          bookingScreenPaymentSummaryCard, bookingTimeAndDateValue, bottomLayout1, bottomLayout2,
          buttonView, chargerDetailsChargerIdColon, chargerDetailsEnergyColon,
          chargerDetailsVehicleColon, chargingCompletedHeader, chargingCompletedIcon,
          chargingPointAddress, chargingPointName, content, contentKeyValue,
          downloadInvoiceFeedbackScreen, feedbackAmountPaid, feedbackAmountPaidValue,
          feedbackBookingDurationTitle, feedbackBookingHistoryChargingPriceColon,
          feedbackBookingHistoryDiscountColon, feedbackBookingHistoryPlatformFeeColon,
          feedbackBookingIdTitle, feedbackBookingIdTitleColon, feedbackBookingIdValue,
          feedbackBookingTimeTitle, feedbackChargerDetailsTotalAmountColon,
          feedbackChargerDetailsTotalAmountTitle, feedbackChargerDetailsTotalAmountValue,
          feedbackChargerIdTitle, feedbackChargerIdValue, feedbackChargingPrice,
          feedbackChargingPriceValue, feedbackEnergyConsumed, feedbackEnergyConsumedValue,
          feedbackFlatDiscount, feedbackFlatDiscountValue, feedbackPlatformFee,
          feedbackPlatformFeeValue, feedbackRating, feedbackScanToSyncDataButton,
          feedbackSyncStatus, feedbackSyncStatusValue, feedbackSyncWarning, feedbackType,
          feedbackVehicleCharged, feedbackVehicleChargedValue, heading, imageView,
          myChargerBookingDetailsTotalAmountDivider, paymentSummary, qnChargingExperience,
          questionsProgressBar, ratingHeader, ratingSection, submitFeedback, titleBookingDetails,
          topTagsList, totalAmountDivider, warningIcon, warningText);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // the number into a package:type/entry string, so a missing warning_text yields
    // "<package>:id/warning_text".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. It surfaces at
    // inflate or bind time rather than later, when a missing field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
