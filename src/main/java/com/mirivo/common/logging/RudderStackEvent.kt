/*
 * Defines event-name strings for analytics logging. Call sites copy these constants in at compile
 * time, so renaming a constant changes nothing, while editing a value changes the event name.
 * Several names differ from their values.
 */
package com.mirivo.common.logging

const val LanguageSelection = "language_selection"
const val ChargerState = "charger_state"
const val ChargerBooked = "charger_booked"
const val ChargerActivated = "charger_activated"

const val Login = "login"
const val SignUp = "signup"
const val OTP = "otp"

const val Logout = "logout"
const val FilterVehicle = "filter_vehicle"
const val FilterMain = "filter_main"

const val Feedback = "feedback"
const val AddVehicle = "add_vehicle"

const val MapViewShown = "map_view_shown"
const val CallHost = "call_host"
/**
 * The value says ids, not list.
 */
const val NearbyChargerList = "nearby_charger_ids"

const val EditCharger = "edit_charger"
const val NavigateToCharger = "navigate_to_charger"
/**
 * The value shares the signup_page prefix with PhoneNumberEnteredForLogin below.
 */
const val TroubleSignInClickEvent = "signup_page_issue"
const val EditProfile = "edit_profile"
const val ReferralDuringSignUpEvent =
    "referral_page"
/**
 * The value is charger_qr_scan_server, distinct from ChargerQrScanned's charger_qr_scanned.
 */
const val GetChargerById = "charger_qr_scan_server"
const val Animation = "animation"
const val AppStartBleScan = "app_start_ble_scan"
const val ExpandChargerCard = "expand_charger_card"
const val LocationSearch = "location_search"
const val ChargerQrScanned = "charger_qr_scanned"
const val UpdateUserNameDuringOnBoardingEvent =
    "name_page"
const val ChargerRequested = "charger_requested"
/**
 * The value is a page name, like referral_page and name_page.
 */
const val PhoneNumberEnteredForLogin = "signup_page"
const val BoltLitePrivateChargerConnected = "bolt_lite_private_charger_connected"
const val AddNewChargerServer = "add_new_charger_server"
const val AddNewChargerButtonClicked = "add_new_charger_button_clicked"
const val AddNewChargerScan = "add_new_charger_scan"
const val ChargerStatusFailure = "charger_status_failure"
/**
 * The three OTA values use the shortened forms ota_success, ota_failure and ota_click.
 */
const val OTAUpdateSuccess = "ota_success"
const val OTAUpdateFailed = "ota_failure"
const val OTAUpdateClick = "ota_click"
const val OpenQrCodeScanner = "qr_scanner_click"
