/*
 * Holds shared compile-time constants: names for preference stores, string keys for stored or
 * passed values, numeric limits and web addresses. Writers and readers of a value use these so
 * they agree on one key.
 */
package com.valdevio.bolt.android.utilities

/**
 * These values act as keys, so changing a string's value, not just the constant's name, cuts off
 * anything already saved under the old text.
 */
const val PERMISSION_PREFERENCES= "permissionSharedPrefs"
const val USER_PREFERENCES= "userPrefs"
const val VEHICLE_MY_VEHICLE_PREFERENCES= "myVehicleSaved"
const val BOOKING_CONNECTOR_VEHICLE_PREFERENCES= "connectorVehicleSaved"
const val BOOKING_MY_VEHICLE_PREFERENCES= "bookingVehicleSaved"
const val APP_ICON_PREFERENCES= "appIconSaved"
const val MY_ELIGIBLE_COUPONS_PREFERENCES = "myEligibleCoupons"
const val MY_REFERRAL_PREFERENCES = "myReferralsSaved"
const val MY_REFERRAL_EARNINGS_PREFERENCES = "myReferralsEarningsSaved"
const val SEARCHED_CHARGER_RESULT = "searched_charger"
const val OCPI_CHARGER_DATA = "ocpi_charger_data"
const val IS_OCPI_BOOKING = "is_ocpi_booking"
const val FROM_CHARGER_SCREEN = "fromChargerScreen"
const val FROM_BOOKING_SCREEN = "fromBookingScreen"
const val SCAN_ACTION = "scan_action"
const val KEY_SYNC_SUCCESS= "syncSuccess"
const val KEY_MESSAGE= "message"
const val USER_ID = "userId"
/**
 * Firmware series are kept as dotted version strings, not numbers.
 */
const val BOLT_LITE_FIRMWARE_SERIES = "5.0.0"
const val LEVAC_FIRMWARE_SERIES = "8.0.0"
const val VEHICLE_MODEL = "vehicleModel"
const val KEY_JUSPAY_ID = "jusPayId"
const val KEY_JUSPAY_PAYMENT_STATUS = "jusPayPaymentStatus"
const val KEY_CREATE_JUSPAY_ORDER_NOTES = "createOrderNotes"
const val KEY_PAYMENT_FOR = "paymentFor"
const val KEY_PAYMENT_AMOUNT = "paymentAmount"
const val KEY_PAYMENT_TYPE = "paymentType"
const val CREATE_WALLET = "createWallet"
const val KEY_FULL_PHONE_NUMBER= "full_phone_number"
const val KEY_PHONE_NUMBER= "phone_number"
const val CHARGER_ID = "chargerId"
const val CHARGER_MODEL_ID = "modelId"
/**
 * Number of items per page.
 */
const val NETWORK_PAGE_SIZE = 10
/**
 * The two per-unit caps share the value 45 but are separate constants, so each can change alone.
 * The hours and minutes caps of 20 and 59 let a duration reach 20 h 59 min.
 */
const val MAX_OWNER_COST_PER_UNIT = 45
const val MAX_PRICE_PER_UNIT = 45
const val MAX_CHARGING_HOURS = 20
const val MAX_CHARGING_MINUTES = 59
/**
 * External web addresses, stored as full URLs.
 */
const val TERMS_OF_SERVICE_URL = "https://vendor.example/general-terms"
const val PRIVACY_POLICY_URL = "https://vendor.example/privacy-policy"
const val SAVE_ENTERPRISE_PHONE_NO_SCREEN = "fromSaveEnterprisePhoneNoScreen"
const val EMAIL_VERIFICATION_SUCCESS = "email"
const val KEY_ENTERPRISE_LOGIN_TX_ID = "enterpriseEmailTxId"
const val KEY_ENTERPRISE_EMAIL = "enterpriseEmail"
const val FROM_BOOKING = "fromBooking"
const val ADD_NEW_CHARGER_KYC_SCREEN = "add_new_charger_kyc_screen"
const val REQUEST_REFUND_URL = "https://support.example/support/tickets/new"
const val BUY_CHARGER_URL = "https://vendor.example/all-products"
const val BOLT_EARTH_CONTACT_SUPPORT = "https://vendor.example/contact-us"
const val SELECT_USAGE_TYPE = "Select Usage Type"
const val ADD_NEW_VEHICLE = "Add New Vehicle"
const val FROM_LOGIN = "fromLogin"
const val MY_CHARGER_SCREEN = "myChargerScreen"
const val OTAUpdateKey = "OTA_UPDATE_POPUP"
const val DELETE_ACCOUNT_URL = "https://forms.example/to/grDYvs17"
/**
 * Range limits are Doubles. The OCPP limit of 50.0 is two and a half times the 20.0 limit for the
 * user's own charger.
 */
const val MY_CHARGER_LOCATION_MAX_RANGE = 20.0
const val OCPP_CHARGER_LOCATION_MAX_RANGE = 50.0
const val PreviousScreen = "previous_screen"
const val LEVAC_SUBSIDY_CONFIRM_LINK = "https://forms.example/LEVACdetails"
const val LEVAC_SUBSIDY_PAYMENT_LINK = "https://payments.example/forms/LEVAC"
const val LEVAC_SUBSIDY_APPLICATION_LINK = "https://vendor.example/levac"
const val SUBSCRIPTION_BOLT_CHARGER_BUNDLED_PLAN = "BOLT_CHARGER_BUNDLED_PLAN"
const val FROM_PROFILE_SCREEN = "fromProfileScreen"
const val USER_APP_LANGUAGE = "userAppLanguage"
const val FROM_SCREEN = "fromScreen"
const val FROM_EDIT_VEHICLE = "editVehicle"
const val IS_LITE_CHARGER_INITIALISED = "isLiteChargerInitialised"
const val PREF_KEY_USER_OBJ = "userObj"
const val PREF_KEY_USER_CONFIG_DATA = "userConfigData"
const val PREF_KEY_FORCE_LOGOUT_DONE = "forceLogoutUser_wallet_version_v2"
const val KEY_USER_FIREBASE_UID = "userUid"
/**
 * Ends with an empty user_id fragment parameter, so the id is appended directly, for example
 * giving "...#user_id=42".
 */
const val REQUEST_CHARGER_URL = "https://forms.example/requestacharger#user_id="
