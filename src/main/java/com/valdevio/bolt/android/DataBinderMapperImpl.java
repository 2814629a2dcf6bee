/*
 * Maps layout resources to binding classes for the AndroidX data binding library. A layout
 * resource id is first turned into a small internal number. The tag on the inflated root view is
 * then checked against the one tag string expected for that layout, and the matching binding class
 * is constructed. Dispatch runs in two stages: a split into blocks of fifty internal numbers, then
 * a switch inside each block. A reverse table turns tag strings back into layout ids, a second
 * small table turns binding variable ids into names, and two further mapper instances are handed
 * back as dependencies.
 */
package com.valdevio.bolt.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.bolt.android.databinding.ActiveBookingRowItemBindingImpl;
import com.valdevio.bolt.android.databinding.ActivityBoltChargerOtaUpdateBindingImpl;
import com.valdevio.bolt.android.databinding.ActivityChargerKycBindingImpl;
import com.valdevio.bolt.android.databinding.ActivityCustomerSupportDetailsBindingImpl;
import com.valdevio.bolt.android.databinding.ActivityFullScreenBindingImpl;
import com.valdevio.bolt.android.databinding.AvailabilityUiAddChargerBindingImpl;
import com.valdevio.bolt.android.databinding.BookingCardReviewQuestionRowItemBindingImpl;
import com.valdevio.bolt.android.databinding.BookingHistoryListRowItemBindingImpl;
import com.valdevio.bolt.android.databinding.BottomSheetSearchingActivateChargerBindingImpl;
import com.valdevio.bolt.android.databinding.BottomSheetSearchingSyncBookingBindingImpl;
import com.valdevio.bolt.android.databinding.BottomsheetSelectCouponCodeBindingImpl;
import com.valdevio.bolt.android.databinding.CardviewShareHistoryBindingImpl;
import com.valdevio.bolt.android.databinding.ChargerCardReviewListRowItemBindingImpl;
import com.valdevio.bolt.android.databinding.FragImageBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentAddNewMyVehicleBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentBottomSheetBookingFeedbackBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentBottomSheetConfirmationBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentChargerActiveBookingBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentChargerConnectionDialogBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentChargerKycBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentChargerSaveChangesDialogBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentConfirmBookingBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentCustomDeleteDialogBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentCustomDialogBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentCustomFailedDialogBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentCustomProgressDialogBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentErrorNoBluetoothBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentErrorNoInternetBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentErrorOperationalBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentGeneralFaqsBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentMyChargersBookingDetailsBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentMyChargersListBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentMyChargersListReportTabsBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentMyVehicleListBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentOtaSearchingChargerBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentOtaUpdateChargerProgressBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentOtaUpdateChargerStartBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentReferEarnBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentSearchSuggestionBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentSearchVehicleBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentShareHistoryListBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentSharingHistoryBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentSyncBookingDataBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentUsersBookingsTabLayoutBindingImpl;
import com.valdevio.bolt.android.databinding.FragmentVehicleDetailBottomSheetBindingImpl;
import com.valdevio.bolt.android.databinding.HostChargersAnalyticsFragmentBindingImpl;
import com.valdevio.bolt.android.databinding.IncludeChargerCardBindingImpl;
import com.valdevio.bolt.android.databinding.LottieAnimationStatusLayoutBindingImpl;
import com.valdevio.bolt.android.databinding.MyChargerBookingRowItemBindingImpl;
import com.valdevio.bolt.android.databinding.MyChargerListRowItemBindingImpl;
import com.valdevio.bolt.android.databinding.MyVehicleListBindingImpl;
import com.valdevio.bolt.android.databinding.UsersBookingHistoryViewDetailFragmentBindingImpl;
import com.valdevio.bolt.android.databinding.UsersBookingsReportViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static and filled during class initialization,
 * so any number of instances share the same lookups. Adding a layout touches four places that must
 * agree: a new internal number, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the dispatch
 * method for that number's block, and an entry in InnerLayoutIdLookup whose key equals the tag
 * string tested in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "layout not handled here". The constants are dense and ascending,
   * which the block arithmetic in getDataBinder relies on.
   */
  private static final int LAYOUT_ACTIVEBOOKINGROWITEM = 1;

  private static final int LAYOUT_ACTIVITYBOLTCHARGEROTAUPDATE = 2;

  private static final int LAYOUT_ACTIVITYCHARGERKYC = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERSUPPORTDETAILS = 4;

  private static final int LAYOUT_ACTIVITYFULLSCREEN = 5;

  private static final int LAYOUT_AVAILABILITYUIADDCHARGER = 6;

  private static final int LAYOUT_BOOKINGCARDREVIEWQUESTIONROWITEM = 7;

  private static final int LAYOUT_BOOKINGHISTORYLISTROWITEM = 8;

  private static final int LAYOUT_BOTTOMSHEETSEARCHINGACTIVATECHARGER = 9;

  private static final int LAYOUT_BOTTOMSHEETSEARCHINGSYNCBOOKING = 10;

  private static final int LAYOUT_BOTTOMSHEETSELECTCOUPONCODE = 11;

  private static final int LAYOUT_CARDVIEWSHAREHISTORY = 12;

  private static final int LAYOUT_CHARGERCARDREVIEWLISTROWITEM = 13;

  private static final int LAYOUT_FRAGIMAGE = 14;

  private static final int LAYOUT_FRAGMENTADDNEWMYVEHICLE = 15;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETBOOKINGFEEDBACK = 16;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCONFIRMATION = 17;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETSEARCHINGUPDATECHARGERSTATUS = 18;

  private static final int LAYOUT_FRAGMENTCHARGERACTIVEBOOKING = 19;

  private static final int LAYOUT_FRAGMENTCHARGERCONNECTIONDIALOG = 20;

  private static final int LAYOUT_FRAGMENTCHARGERKYC = 21;

  private static final int LAYOUT_FRAGMENTCHARGERSAVECHANGESDIALOG = 22;

  private static final int LAYOUT_FRAGMENTCONFIRMBOOKING = 23;

  private static final int LAYOUT_FRAGMENTCUSTOMDELETEDIALOG = 24;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOG = 25;

  private static final int LAYOUT_FRAGMENTCUSTOMFAILEDDIALOG = 26;

  private static final int LAYOUT_FRAGMENTCUSTOMPROGRESSDIALOG = 27;

  private static final int LAYOUT_FRAGMENTERRORNOBLUETOOTH = 28;

  private static final int LAYOUT_FRAGMENTERRORNOINTERNET = 29;

  private static final int LAYOUT_FRAGMENTERROROPERATIONAL = 30;

  private static final int LAYOUT_FRAGMENTGENERALFAQS = 31;

  private static final int LAYOUT_FRAGMENTMYCHARGERSBOOKINGDETAILS = 32;

  private static final int LAYOUT_FRAGMENTMYCHARGERSLIST = 33;

  private static final int LAYOUT_FRAGMENTMYCHARGERSLISTREPORTTABS = 34;

  private static final int LAYOUT_FRAGMENTMYVEHICLELIST = 35;

  private static final int LAYOUT_FRAGMENTOTASEARCHINGCHARGER = 36;

  private static final int LAYOUT_FRAGMENTOTAUPDATECHARGERPROGRESS = 37;

  private static final int LAYOUT_FRAGMENTOTAUPDATECHARGERSTART = 38;

  private static final int LAYOUT_FRAGMENTREFEREARN = 39;

  private static final int LAYOUT_FRAGMENTSEARCHSUGGESTION = 40;

  private static final int LAYOUT_FRAGMENTSEARCHVEHICLE = 41;

  private static final int LAYOUT_FRAGMENTSHAREHISTORYLIST = 42;

  private static final int LAYOUT_FRAGMENTSHARINGHISTORY = 43;

  private static final int LAYOUT_FRAGMENTSYNCBOOKINGDATA = 44;

  private static final int LAYOUT_FRAGMENTUSERSBOOKINGSTABLAYOUT = 45;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAILBOTTOMSHEET = 46;

  private static final int LAYOUT_HOSTCHARGERSANALYTICSFRAGMENT = 47;

  private static final int LAYOUT_INCLUDECHARGERCARD = 48;

  private static final int LAYOUT_LOTTIEANIMATIONSTATUSLAYOUT = 49;

  /**
   * 50 is the last number in block 0: (50 - 1) / 50 = 0, so this case has to live in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_MYCHARGERBOOKINGROWITEM = 50;

  /**
   * 51 is the first number in block 1: (51 - 1) / 50 = 1. That is why this case sits in
   * internalGetViewDataBinding1 rather than next to number 50.
   */
  private static final int LAYOUT_MYCHARGERLISTROWITEM = 51;

  private static final int LAYOUT_MYVEHICLELIST = 52;

  private static final int LAYOUT_USERSBOOKINGHISTORYVIEWDETAILFRAGMENT = 53;

  /**
   * The highest internal number. It matches the initial capacity of 54 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup below; the capacity is only a sizing hint,
   * so going past it grows the tables and does not drop entries.
   */
  private static final int LAYOUT_USERSBOOKINGSREPORTVIEWLAYOUT = 54;

  /**
   * Keyed by the R.layout resource id and valued by the internal number above. Lookups on an
   * absent key return 0, which is how getDataBinder rejects layouts this mapper does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id appears exactly once, so no later put overwrites an earlier one; a
    // duplicate key would silently keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_booking_row_item, LAYOUT_ACTIVEBOOKINGROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bolt_charger_ota_update, LAYOUT_ACTIVITYBOLTCHARGEROTAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charger_kyc, LAYOUT_ACTIVITYCHARGERKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_support_details, LAYOUT_ACTIVITYCUSTOMERSUPPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.availability_ui_add_charger, LAYOUT_AVAILABILITYUIADDCHARGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_card_review_question_row_item, LAYOUT_BOOKINGCARDREVIEWQUESTIONROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_history_list_row_item, LAYOUT_BOOKINGHISTORYLISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_searching_activate_charger, LAYOUT_BOTTOMSHEETSEARCHINGACTIVATECHARGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_searching_sync_booking, LAYOUT_BOTTOMSHEETSEARCHINGSYNCBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_select_coupon_code, LAYOUT_BOTTOMSHEETSELECTCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_share_history, LAYOUT_CARDVIEWSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charger_card_review_list_row_item, LAYOUT_CHARGERCARDREVIEWLISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_image, LAYOUT_FRAGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_my_vehicle, LAYOUT_FRAGMENTADDNEWMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_booking_feedback, LAYOUT_FRAGMENTBOTTOMSHEETBOOKINGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_confirmation, LAYOUT_FRAGMENTBOTTOMSHEETCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_searching_update_charger_status, LAYOUT_FRAGMENTBOTTOMSHEETSEARCHINGUPDATECHARGERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charger_active_booking, LAYOUT_FRAGMENTCHARGERACTIVEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charger_connection_dialog, LAYOUT_FRAGMENTCHARGERCONNECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charger_kyc, LAYOUT_FRAGMENTCHARGERKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charger_save_changes_dialog, LAYOUT_FRAGMENTCHARGERSAVECHANGESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_booking, LAYOUT_FRAGMENTCONFIRMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_delete_dialog, LAYOUT_FRAGMENTCUSTOMDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_dialog, LAYOUT_FRAGMENTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_failed_dialog, LAYOUT_FRAGMENTCUSTOMFAILEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_progress_dialog, LAYOUT_FRAGMENTCUSTOMPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_no_bluetooth, LAYOUT_FRAGMENTERRORNOBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_no_internet, LAYOUT_FRAGMENTERRORNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_operational, LAYOUT_FRAGMENTERROROPERATIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_faqs, LAYOUT_FRAGMENTGENERALFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_chargers_booking_details, LAYOUT_FRAGMENTMYCHARGERSBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_chargers_list, LAYOUT_FRAGMENTMYCHARGERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_chargers_list_report_tabs, LAYOUT_FRAGMENTMYCHARGERSLISTREPORTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_vehicle_list, LAYOUT_FRAGMENTMYVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_searching_charger, LAYOUT_FRAGMENTOTASEARCHINGCHARGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_update_charger_progress, LAYOUT_FRAGMENTOTAUPDATECHARGERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_update_charger_start, LAYOUT_FRAGMENTOTAUPDATECHARGERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_earn, LAYOUT_FRAGMENTREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_suggestion, LAYOUT_FRAGMENTSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_vehicle, LAYOUT_FRAGMENTSEARCHVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_history_list, LAYOUT_FRAGMENTSHAREHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sharing_history, LAYOUT_FRAGMENTSHARINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sync_booking_data, LAYOUT_FRAGMENTSYNCBOOKINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_bookings_tab_layout, LAYOUT_FRAGMENTUSERSBOOKINGSTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_detail_bottom_sheet, LAYOUT_FRAGMENTVEHICLEDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.host_chargers_analytics_fragment, LAYOUT_HOSTCHARGERSANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_charger_card, LAYOUT_INCLUDECHARGERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_animation_status_layout, LAYOUT_LOTTIEANIMATIONSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_charger_booking_row_item, LAYOUT_MYCHARGERBOOKINGROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_charger_list_row_item, LAYOUT_MYCHARGERLISTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_vehicle_list, LAYOUT_MYVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_booking_history_view_detail_fragment, LAYOUT_USERSBOOKINGHISTORYVIEWDETAILFRAGMENT);
    // The last entry maps to 54, the only number in block 1 above 53, so every one of the 54
    // constants has exactly one entry in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_bookings_report_view_layout, LAYOUT_USERSBOOKINGSREPORTVIEWLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view. It throws if the view has no tag, or if
   * the tag does not match the layout; it returns null when the layout id is not in this mapper's
   * table. Both checks happen before any binding object is created.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the platform resource id into the dense internal number. An unknown id yields 0
    // and skips the whole branch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Numbers run from 1 to 54, so any positive value here came from the table. The tag check
    // below therefore applies only to layouts this mapper owns.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down so each case can compare it without calling getTag
      // again.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any expected tag string, so this fails fast with a
      // plain RuntimeException instead of reaching a case that would report a misleading
      // "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // ids 1..50 go to the first lookup, 51.. to the second
      int dataBindingLocalizedLayoutId = (localizedLayoutId - 1) / 50;
      // Worked numbers: internal 1 gives 0 / 50 = 0; internal 50 gives 49 / 50 = 0; internal 51
      // gives 50 / 50 = 1; internal 54 gives 53 / 50 = 1. Internal numbers from 101 upward would
      // give 2, which matches no case and falls through to return null.
      switch(dataBindingLocalizedLayoutId) {
        // Block 0 covers internal numbers 1 through 50; that method has one case for each of them.
        case 0: return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        // Block 1 covers 51 through 54; only those four cases exist there.
        case 1: return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in the table (lookup gave 0) or when the block index is
    // not 0 or 1. Callers receive null rather than an exception in both situations.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the tag to a single literal and either
   * constructs that layout's binding or throws IllegalArgumentException that names the layout and
   * echoes the tag it got. The tag is non-null by the time this runs, because getDataBinder has
   * already checked it.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    // The switch is on the internal number, not the resource id, so the case labels are the small
    // constants declared above.
    switch(internalLayoutId) {
      // Internal number 1 lands here. The same two-step pattern repeats in every case below:
      // compare the tag, then build the binding or throw.
      case  LAYOUT_ACTIVEBOOKINGROWITEM: {
        // The literal is on the left of equals, so a tag of any type can be passed. A non-String
        // tag, such as an Integer, never equals the literal and goes to the throw below. Only the
        // exact string matches; a tag with a different suffix or prefix is rejected.
        if ("layout/active_booking_row_item_0".equals(tag)) {
          // The component and view are handed straight to the binding constructor, so the new
          // binding works on this exact view instance.
          return new ActiveBookingRowItemBindingImpl(component, view);
        }
        // Tag mismatch is a hard error, not a null return. A wrong tag means the view was not
        // inflated from this layout, and continuing would bind the wrong view tree.
        throw new IllegalArgumentException("The tag for active_booking_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOLTCHARGEROTAUPDATE: {
        if ("layout/activity_bolt_charger_ota_update_0".equals(tag)) {
          return new ActivityBoltChargerOtaUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bolt_charger_ota_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGERKYC: {
        if ("layout/activity_charger_kyc_0".equals(tag)) {
          return new ActivityChargerKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charger_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSUPPORTDETAILS: {
        if ("layout/activity_customer_support_details_0".equals(tag)) {
          return new ActivityCustomerSupportDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_support_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREEN: {
        if ("layout/activity_full_screen_0".equals(tag)) {
          return new ActivityFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_AVAILABILITYUIADDCHARGER: {
        if ("layout/availability_ui_add_charger_0".equals(tag)) {
          return new AvailabilityUiAddChargerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for availability_ui_add_charger is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGCARDREVIEWQUESTIONROWITEM: {
        if ("layout/booking_card_review_question_row_item_0".equals(tag)) {
          return new BookingCardReviewQuestionRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_card_review_question_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGHISTORYLISTROWITEM: {
        if ("layout/booking_history_list_row_item_0".equals(tag)) {
          return new BookingHistoryListRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_history_list_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSEARCHINGACTIVATECHARGER: {
        if ("layout/bottom_sheet_searching_activate_charger_0".equals(tag)) {
          return new BottomSheetSearchingActivateChargerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_searching_activate_charger is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSEARCHINGSYNCBOOKING: {
        if ("layout/bottom_sheet_searching_sync_booking_0".equals(tag)) {
          return new BottomSheetSearchingSyncBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_searching_sync_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTCOUPONCODE: {
        if ("layout/bottomsheet_select_coupon_code_0".equals(tag)) {
          return new BottomsheetSelectCouponCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_select_coupon_code is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDVIEWSHAREHISTORY: {
        if ("layout/cardview_share_history_0".equals(tag)) {
          return new CardviewShareHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_share_history is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGERCARDREVIEWLISTROWITEM: {
        if ("layout/charger_card_review_list_row_item_0".equals(tag)) {
          return new ChargerCardReviewListRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charger_card_review_list_row_item is invalid. Received: " + tag);
      }
      // Internal number 14; the tag literal follows the same shape as every other case, the layout
      // name wrapped between the prefix and the suffix.
      case  LAYOUT_FRAGIMAGE: {
        if ("layout/frag_image_0".equals(tag)) {
          return new FragImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWMYVEHICLE: {
        if ("layout/fragment_add_new_my_vehicle_0".equals(tag)) {
          return new FragmentAddNewMyVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_my_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETBOOKINGFEEDBACK: {
        if ("layout/fragment_bottom_sheet_booking_feedback_0".equals(tag)) {
          return new FragmentBottomSheetBookingFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_booking_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETCONFIRMATION: {
        if ("layout/fragment_bottom_sheet_confirmation_0".equals(tag)) {
          return new FragmentBottomSheetConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETSEARCHINGUPDATECHARGERSTATUS: {
        if ("layout/fragment_bottom_sheet_searching_update_charger_status_0".equals(tag)) {
          return new FragmentBottomSheetSearchingUpdateChargerStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_searching_update_charger_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGERACTIVEBOOKING: {
        if ("layout/fragment_charger_active_booking_0".equals(tag)) {
          return new FragmentChargerActiveBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charger_active_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGERCONNECTIONDIALOG: {
        if ("layout/fragment_charger_connection_dialog_0".equals(tag)) {
          return new FragmentChargerConnectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charger_connection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGERKYC: {
        if ("layout/fragment_charger_kyc_0".equals(tag)) {
          return new FragmentChargerKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charger_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGERSAVECHANGESDIALOG: {
        if ("layout/fragment_charger_save_changes_dialog_0".equals(tag)) {
          return new FragmentChargerSaveChangesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charger_save_changes_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMBOOKING: {
        if ("layout/fragment_confirm_booking_0".equals(tag)) {
          return new FragmentConfirmBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDELETEDIALOG: {
        if ("layout/fragment_custom_delete_dialog_0".equals(tag)) {
          return new FragmentCustomDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_delete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOG: {
        if ("layout/fragment_custom_dialog_0".equals(tag)) {
          return new FragmentCustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMFAILEDDIALOG: {
        if ("layout/fragment_custom_failed_dialog_0".equals(tag)) {
          return new FragmentCustomFailedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_failed_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMPROGRESSDIALOG: {
        if ("layout/fragment_custom_progress_dialog_0".equals(tag)) {
          return new FragmentCustomProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORNOBLUETOOTH: {
        if ("layout/fragment_error_no_bluetooth_0".equals(tag)) {
          return new FragmentErrorNoBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_no_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORNOINTERNET: {
        if ("layout/fragment_error_no_internet_0".equals(tag)) {
          return new FragmentErrorNoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_no_internet is invalid. Received: " + tag);
      }
      // Internal number 30, roughly the middle of block 0; behavior is identical to the first
      // case, only the literal and the binding class differ.
      case  LAYOUT_FRAGMENTERROROPERATIONAL: {
        if ("layout/fragment_error_operational_0".equals(tag)) {
          return new FragmentErrorOperationalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_operational is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERALFAQS: {
        if ("layout/fragment_general_faqs_0".equals(tag)) {
          return new FragmentGeneralFaqsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_faqs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCHARGERSBOOKINGDETAILS: {
        if ("layout/fragment_my_chargers_booking_details_0".equals(tag)) {
          return new FragmentMyChargersBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_chargers_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCHARGERSLIST: {
        if ("layout/fragment_my_chargers_list_0".equals(tag)) {
          return new FragmentMyChargersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_chargers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCHARGERSLISTREPORTTABS: {
        if ("layout/fragment_my_chargers_list_report_tabs_0".equals(tag)) {
          return new FragmentMyChargersListReportTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_chargers_list_report_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYVEHICLELIST: {
        if ("layout/fragment_my_vehicle_list_0".equals(tag)) {
          return new FragmentMyVehicleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_vehicle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTASEARCHINGCHARGER: {
        if ("layout/fragment_ota_searching_charger_0".equals(tag)) {
          return new FragmentOtaSearchingChargerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_searching_charger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATECHARGERPROGRESS: {
        if ("layout/fragment_ota_update_charger_progress_0".equals(tag)) {
          return new FragmentOtaUpdateChargerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_update_charger_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATECHARGERSTART: {
        if ("layout/fragment_ota_update_charger_start_0".equals(tag)) {
          return new FragmentOtaUpdateChargerStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_update_charger_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFEREARN: {
        if ("layout/fragment_refer_earn_0".equals(tag)) {
          return new FragmentReferEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refer_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSUGGESTION: {
        if ("layout/fragment_search_suggestion_0".equals(tag)) {
          return new FragmentSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVEHICLE: {
        if ("layout/fragment_search_vehicle_0".equals(tag)) {
          return new FragmentSearchVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREHISTORYLIST: {
        if ("layout/fragment_share_history_list_0".equals(tag)) {
          return new FragmentShareHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARINGHISTORY: {
        if ("layout/fragment_sharing_history_0".equals(tag)) {
          return new FragmentSharingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sharing_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNCBOOKINGDATA: {
        if ("layout/fragment_sync_booking_data_0".equals(tag)) {
          return new FragmentSyncBookingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync_booking_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSBOOKINGSTABLAYOUT: {
        if ("layout/fragment_users_bookings_tab_layout_0".equals(tag)) {
          return new FragmentUsersBookingsTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_users_bookings_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLEDETAILBOTTOMSHEET: {
        if ("layout/fragment_vehicle_detail_bottom_sheet_0".equals(tag)) {
          return new FragmentVehicleDetailBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_HOSTCHARGERSANALYTICSFRAGMENT: {
        if ("layout/host_chargers_analytics_fragment_0".equals(tag)) {
          return new HostChargersAnalyticsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for host_chargers_analytics_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHARGERCARD: {
        if ("layout/include_charger_card_0".equals(tag)) {
          return new IncludeChargerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_charger_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LOTTIEANIMATIONSTATUSLAYOUT: {
        if ("layout/lottie_animation_status_layout_0".equals(tag)) {
          return new LottieAnimationStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lottie_animation_status_layout is invalid. Received: " + tag);
      }
      // Internal number 50, the last case this method can receive, because 51 and above are routed
      // to block 1 by the division in getDataBinder.
      case  LAYOUT_MYCHARGERBOOKINGROWITEM: {
        if ("layout/my_charger_booking_row_item_0".equals(tag)) {
          return new MyChargerBookingRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_charger_booking_row_item is invalid. Received: " + tag);
      }
    }
    // Only reached for a number in 1..50 that has no case here. As written, every number from 1 to
    // 50 has a case, so this return acts as the switch's fallback.
    return null;
  }

  /**
   * Handles internal numbers 51 to 54, with the same compare-then-construct-or-throw rule as block
   * 0. A new layout numbered 55 through 100 would also be routed here and needs its case added in
   * this switch.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    // Internal numbers from block 0 never arrive here, because getDataBinder splits on (number -
    // 1) / 50 before calling.
    switch(internalLayoutId) {
      // Internal number 51, the first one routed to this block.
      case  LAYOUT_MYCHARGERLISTROWITEM: {
        if ("layout/my_charger_list_row_item_0".equals(tag)) {
          return new MyChargerListRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_charger_list_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYVEHICLELIST: {
        if ("layout/my_vehicle_list_0".equals(tag)) {
          return new MyVehicleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_vehicle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSBOOKINGHISTORYVIEWDETAILFRAGMENT: {
        if ("layout/users_booking_history_view_detail_fragment_0".equals(tag)) {
          return new UsersBookingHistoryViewDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for users_booking_history_view_detail_fragment is invalid. Received: " + tag);
      }
      // Internal number 54, the highest one currently defined.
      case  LAYOUT_USERSBOOKINGSREPORTVIEWLAYOUT: {
        if ("layout/users_bookings_report_view_layout_0".equals(tag)) {
          return new UsersBookingsReportViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for users_bookings_report_view_layout is invalid. Received: " + tag);
      }
    }
    // Fallback for a block-1 number with no case; 51 through 54 all have one, so only a number
    // from 55 to 100 could reach this.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It validates only the tag of the first view,
   * and only for layouts in this mapper's table. Every path that does not throw returns null, so
   * callers get no binding object from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before the table is
    // read at all.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id to internal-number translation as the single-view method; 0 means the
    // layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view method: a known layout whose first root view has no tag
        // throws a plain RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag; both yield
    // null.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout resource id. The keys are the same
   * literals the dispatch cases compare against, so a tag that builds a binding also resolves to a
   * layout id here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so the holder class is not
    // initialized by a null call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, which fills all 54 entries. The table is built on the first call here, not when
    // the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag makes HashMap.get return null. The ternary checks for that before unboxing,
    // so the method returns 0 instead of throwing NullPointerException. For example,
    // "layout/frag_image_0" returns the frag_image resource id, and any string not in the table
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 and 1 give "_all" and
   * "callback"; any other id, such as 2 or -1, gives null because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first use of InnerBrLookup.sKeys initializes that holder class, and the value is
    // returned unchanged, with null passed through.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that are consulted alongside this one. A new list and new mapper
   * instances are built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the library's own base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from another package in the program, named by its fully qualified class because its
    // simple name clashes with this class.
    result.add(new com.selviLix.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-id names. Because it is a nested static class, its table is
   * filled the first time convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the two entries put below. The keys are small consecutive ints, which
     * suits SparseArray's sorted-key storage.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 maps to "_all"; convertBrIdToString returns this string for id 0.
      sKeys.put(0, "_all");
      // Key 1 maps to "callback"; it is the only other entry, so ids other than 0 and 1 resolve to
      // null.
      sKeys.put(1, "callback");
    }
  }

  /**
   * Holder class for the tag-string to resource-id table used by getLayoutId. It is initialized on
   * the first non-null lookup, which keeps building these 54 strings out of the outer class's own
   * initialization.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string and valued by the R.layout id. It is the inverse of the tag
     * comparisons in the dispatch methods, and its entries must use the same literals for
     * getLayoutId and getDataBinder to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // The resource ids are written with their fully qualified R class, so they resolve to this
      // package's R no matter what is imported; the value is the platform resource id, not the
      // internal number.
      sKeys.put("layout/active_booking_row_item_0", com.valdevio.bolt.android.R.layout.active_booking_row_item);
      sKeys.put("layout/activity_bolt_charger_ota_update_0", com.valdevio.bolt.android.R.layout.activity_bolt_charger_ota_update);
      sKeys.put("layout/activity_charger_kyc_0", com.valdevio.bolt.android.R.layout.activity_charger_kyc);
      sKeys.put("layout/activity_customer_support_details_0", com.valdevio.bolt.android.R.layout.activity_customer_support_details);
      sKeys.put("layout/activity_full_screen_0", com.valdevio.bolt.android.R.layout.activity_full_screen);
      sKeys.put("layout/availability_ui_add_charger_0", com.valdevio.bolt.android.R.layout.availability_ui_add_charger);
      sKeys.put("layout/booking_card_review_question_row_item_0", com.valdevio.bolt.android.R.layout.booking_card_review_question_row_item);
      sKeys.put("layout/booking_history_list_row_item_0", com.valdevio.bolt.android.R.layout.booking_history_list_row_item);
      sKeys.put("layout/bottom_sheet_searching_activate_charger_0", com.valdevio.bolt.android.R.layout.bottom_sheet_searching_activate_charger);
      sKeys.put("layout/bottom_sheet_searching_sync_booking_0", com.valdevio.bolt.android.R.layout.bottom_sheet_searching_sync_booking);
      sKeys.put("layout/bottomsheet_select_coupon_code_0", com.valdevio.bolt.android.R.layout.bottomsheet_select_coupon_code);
      sKeys.put("layout/cardview_share_history_0", com.valdevio.bolt.android.R.layout.cardview_share_history);
      sKeys.put("layout/charger_card_review_list_row_item_0", com.valdevio.bolt.android.R.layout.charger_card_review_list_row_item);
      sKeys.put("layout/frag_image_0", com.valdevio.bolt.android.R.layout.frag_image);
      sKeys.put("layout/fragment_add_new_my_vehicle_0", com.valdevio.bolt.android.R.layout.fragment_add_new_my_vehicle);
      sKeys.put("layout/fragment_bottom_sheet_booking_feedback_0", com.valdevio.bolt.android.R.layout.fragment_bottom_sheet_booking_feedback);
      sKeys.put("layout/fragment_bottom_sheet_confirmation_0", com.valdevio.bolt.android.R.layout.fragment_bottom_sheet_confirmation);
      sKeys.put("layout/fragment_bottom_sheet_searching_update_charger_status_0", com.valdevio.bolt.android.R.layout.fragment_bottom_sheet_searching_update_charger_status);
      sKeys.put("layout/fragment_charger_active_booking_0", com.valdevio.bolt.android.R.layout.fragment_charger_active_booking);
      sKeys.put("layout/fragment_charger_connection_dialog_0", com.valdevio.bolt.android.R.layout.fragment_charger_connection_dialog);
      sKeys.put("layout/fragment_charger_kyc_0", com.valdevio.bolt.android.R.layout.fragment_charger_kyc);
      sKeys.put("layout/fragment_charger_save_changes_dialog_0", com.valdevio.bolt.android.R.layout.fragment_charger_save_changes_dialog);
      sKeys.put("layout/fragment_confirm_booking_0", com.valdevio.bolt.android.R.layout.fragment_confirm_booking);
      sKeys.put("layout/fragment_custom_delete_dialog_0", com.valdevio.bolt.android.R.layout.fragment_custom_delete_dialog);
      sKeys.put("layout/fragment_custom_dialog_0", com.valdevio.bolt.android.R.layout.fragment_custom_dialog);
      sKeys.put("layout/fragment_custom_failed_dialog_0", com.valdevio.bolt.android.R.layout.fragment_custom_failed_dialog);
      sKeys.put("layout/fragment_custom_progress_dialog_0", com.valdevio.bolt.android.R.layout.fragment_custom_progress_dialog);
      sKeys.put("layout/fragment_error_no_bluetooth_0", com.valdevio.bolt.android.R.layout.fragment_error_no_bluetooth);
      sKeys.put("layout/fragment_error_no_internet_0", com.valdevio.bolt.android.R.layout.fragment_error_no_internet);
      sKeys.put("layout/fragment_error_operational_0", com.valdevio.bolt.android.R.layout.fragment_error_operational);
      sKeys.put("layout/fragment_general_faqs_0", com.valdevio.bolt.android.R.layout.fragment_general_faqs);
      sKeys.put("layout/fragment_my_chargers_booking_details_0", com.valdevio.bolt.android.R.layout.fragment_my_chargers_booking_details);
      sKeys.put("layout/fragment_my_chargers_list_0", com.valdevio.bolt.android.R.layout.fragment_my_chargers_list);
      sKeys.put("layout/fragment_my_chargers_list_report_tabs_0", com.valdevio.bolt.android.R.layout.fragment_my_chargers_list_report_tabs);
      sKeys.put("layout/fragment_my_vehicle_list_0", com.valdevio.bolt.android.R.layout.fragment_my_vehicle_list);
      sKeys.put("layout/fragment_ota_searching_charger_0", com.valdevio.bolt.android.R.layout.fragment_ota_searching_charger);
      sKeys.put("layout/fragment_ota_update_charger_progress_0", com.valdevio.bolt.android.R.layout.fragment_ota_update_charger_progress);
      sKeys.put("layout/fragment_ota_update_charger_start_0", com.valdevio.bolt.android.R.layout.fragment_ota_update_charger_start);
      sKeys.put("layout/fragment_refer_earn_0", com.valdevio.bolt.android.R.layout.fragment_refer_earn);
      sKeys.put("layout/fragment_search_suggestion_0", com.valdevio.bolt.android.R.layout.fragment_search_suggestion);
      sKeys.put("layout/fragment_search_vehicle_0", com.valdevio.bolt.android.R.layout.fragment_search_vehicle);
      sKeys.put("layout/fragment_share_history_list_0", com.valdevio.bolt.android.R.layout.fragment_share_history_list);
      sKeys.put("layout/fragment_sharing_history_0", com.valdevio.bolt.android.R.layout.fragment_sharing_history);
      sKeys.put("layout/fragment_sync_booking_data_0", com.valdevio.bolt.android.R.layout.fragment_sync_booking_data);
      sKeys.put("layout/fragment_users_bookings_tab_layout_0", com.valdevio.bolt.android.R.layout.fragment_users_bookings_tab_layout);
      sKeys.put("layout/fragment_vehicle_detail_bottom_sheet_0", com.valdevio.bolt.android.R.layout.fragment_vehicle_detail_bottom_sheet);
      sKeys.put("layout/host_chargers_analytics_fragment_0", com.valdevio.bolt.android.R.layout.host_chargers_analytics_fragment);
      sKeys.put("layout/include_charger_card_0", com.valdevio.bolt.android.R.layout.include_charger_card);
      sKeys.put("layout/lottie_animation_status_layout_0", com.valdevio.bolt.android.R.layout.lottie_animation_status_layout);
      sKeys.put("layout/my_charger_booking_row_item_0", com.valdevio.bolt.android.R.layout.my_charger_booking_row_item);
      sKeys.put("layout/my_charger_list_row_item_0", com.valdevio.bolt.android.R.layout.my_charger_list_row_item);
      sKeys.put("layout/my_vehicle_list_0", com.valdevio.bolt.android.R.layout.my_vehicle_list);
      sKeys.put("layout/users_booking_history_view_detail_fragment_0", com.valdevio.bolt.android.R.layout.users_booking_history_view_detail_fragment);
      // Last of the 54 entries. Each key is unique, so no put replaces an earlier one, and the map
      // ends up with as many entries as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/users_bookings_report_view_layout_0", com.valdevio.bolt.android.R.layout.users_bookings_report_view_layout);
    }
  }
}
