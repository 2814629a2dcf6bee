/*
 * Sends the app's analytics events to a RudderStack client that sits in a companion object, with
 * one static method per event. A caller first passes in a RudderClient through
 * setRudderStackClient. Each log method then builds a property bag by chaining putValue calls,
 * which return the bag so that each chain ends in a single value, and passes it to track. The
 * event name is a fixed string in every method except logOtaStatusEvent, which takes its name from
 * the caller. Several methods add a block of location fields only when given a LocationEventData,
 * and logMapViewShown sends nothing without one.
 */
package com.mirivo.common.logging

import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderUserProperty

/**
 * Holds no instance state. Every member is in the companion object, so callers use
 * RudderStackLogger.logX without creating an instance, and all of them share one client.
 */
class RudderStackLogger {
    companion object {
        /**
         * Read by every log method below. Because it is a lateinit var, reading it before
         * setRudderStackClient has run throws UninitializedPropertyAccessException, so a log call
         * made before setup fails with that exception. It is public and can be reassigned, and any
         * later events then go to the new client.
         */
        lateinit var rudderClient: RudderClient

        /**
         * Must run before any log method. Calling it again replaces the client for all later
         * events. Inside the companion, this refers to the companion object, so the assignment
         * targets the shared field rather than the parameter of the same name.
         */
        fun setRudderStackClient(rudderClient: RudderClient) {
            this.rudderClient = rudderClient
        }

        /**
         * Event: login
         * Logs the result of a user login attempt.
         *
         * Properties:
         *  userId (String): User's unique identifier
         *  phoneNumber (String): User's phone number during login attempt.
         *  otpRequests (Int): Number of OTP requests made.
         *  errorMessage (String): Detailed error message for failed login attempts
         */
        fun logLoginResult(userId: String?, phoneNumber: String?, otpRequests: Int, errorMessage: String? = null) {
            // errorMessage defaults to null, so a successful login can be logged by leaving it
            // out. A failed login passes the message, which goes under the key failure_report
            // rather than a key named after the parameter. Null userId or phoneNumber values are
            // still passed to putValue.
            val rudderProperty = RudderProperty()
                .putValue("user_id", userId) // Optional: user ID
                .putValue("phone_number", phoneNumber)
                .putValue("otp_requests",otpRequests)
                .putValue("failure_report", errorMessage) // Optional: error message for failure

            rudderClient.track("login", rudderProperty)
        }

        /**
         * Event Name: referral_page
         * Description: Logs user interactions with the referral page.
         */
        fun logUserReferralEvent(userId: String?, phoneNumber: String?, referralStatus: String, referralAttempt: Int) {
            // referralStatus and referralAttempt are non-null, so they are put on every
            // referral_page event. Only the user id and phone number may be null.
            val rudderProperty = RudderProperty()
                .putValue("user_id", userId) // Optional: user ID
                .putValue("referral_status",referralStatus)
                .putValue("referral_attempt",referralAttempt)
                .putValue("phone_number", phoneNumber) // Optional: phone number

            rudderClient.track("referral_page", rudderProperty)
        }

        // logout
        fun logUserLogout(timeStamp: String?) {
            // The timestamp arrives as an already formatted String, so the caller decides its
            // format. This method does no time handling of its own.
            val rudderProperty = RudderProperty()
                .putValue("logout_time", timeStamp)

            rudderClient.track("logout", rudderProperty)
        }

        /**
         * state and retry are the only required values, and phoneNumber may be null. One event
         * name, otp, covers every state, so consumers tell the states apart by the state string
         * the caller passes.
         */
        fun logOtpEvent(phoneNumber: String?, state:String,retry:Int){
            val rudderProperty = RudderProperty()
                .putValue("phone_number", phoneNumber)
                .putValue("state",state)
                .putValue("retry",retry)

            rudderClient.track("otp", rudderProperty)
        }

        /**
         * Follows the same failure_report convention as logLoginResult: a successful save leaves
         * errorMessage at its null default, and a failed save passes the message.
         */
        fun logEditProfileResult (firstName: String?, lastName: String?, email: String?, errorMessage: String? = null) {
            val rudderProperty = RudderProperty()
                .putValue("first_name", firstName) // Optional: first name
                .putValue("last_name", lastName) // Optional: last name
                .putValue("email", email) // Optional: email
                .putValue("failure_report", errorMessage) // Optional: error message for failure

            rudderClient.track("edit_profile", rudderProperty)
        }

        /**
         * The distance comes in as a String, so any unit or rounding is applied by the caller
         * before this point. screen is required, but both charger fields may be null.
         */
        fun logNavigateToCharger(chargerId: String?, distance: String?, screen: String) {
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // nullable: charger_id
                .putValue("charger_distance", distance) // Optional: distance
                .putValue("current_screen", screen)

            rudderClient.track("navigate_to_charger", rudderProperty)
        }

        /**
         * Carries the same fields as logNavigateToCharger plus charger_availability, but is sent
         * under the event name call_host.
         */
        fun logCallChargerHost(chargerId: String?, chargerAvailability: String?, distance: String?, screen: String) {
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // nullable: charger_id
                .putValue("charger_availability", chargerAvailability) // Optional: charger_availability
                .putValue("charger_distance", distance) // Optional: distance
                .putValue("current_screen", screen)

            rudderClient.track("call_host", rudderProperty)
        }

        /**
         * The keys are put in a different order from the parameters (distance comes third), so a
         * new field has to be matched to its key by name, not by position. Both lists are handed
         * to putValue as List objects and are not joined into a string here.
         */
        fun logChargerDetailScreen(chargerId: String?, chargerAvailability: String?, chargerHealth: String?, chargerType: String?, chargerMode: String?, distance: String?, vehicleSupported: List<String>?, connectorType: List<String>?) {
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // nullable: charger_id
                .putValue("charger_availability", chargerAvailability) // Optional: charger_availability
                .putValue("charger_distance", distance) // Optional: distance
                .putValue("charger_health", chargerHealth) // Optional: charger_health
                .putValue("charger_type", chargerType) // Optional: charger_type
                .putValue("charger_mode", chargerMode) // Optional: charger_mode
                .putValue("vehicle_supported", vehicleSupported) // Optional: vehicle_supported (list)
                .putValue("connector_type", connectorType) // Optional: connector_type (list)

            rudderClient.track("expand_charger_card", rudderProperty)
        }

        /**
         * chargerId has a default, but it is followed by parameters that have none, so a caller
         * can skip it only by passing the later arguments by name.
         */
        fun logChargerById(
            chargerId: String? = null,
            failureMessage: String?,
            locationEventData: LocationEventData?,
            chargerBleName: String?,
            chargerBleRssiStrength: Int?,
        ) {

            // Both branches put the same four keys: ble_name, rssi_strength, charger_id and
            // failure_message. The location branch also puts the seven location keys before them.
            // With a null locationEventData the event carries only those four keys. A new charger
            // field therefore has to be added to both chains, or it will be missing on one path.
            val rudderProperty = locationEventData?.let {
                RudderProperty().putValue("latitude", it.latitude) // Optional: latitude
                    .putValue("longitude", it.longitude) // Optional: longitude
                    .putValue("accuracy", it.accuracy) // Optional: accuracy
                    .putValue("altitude", it.altitude) // Optional: altitude
                    .putValue("bearing", it.bearing) // Optional: bearing
                    .putValue("speed", it.speed) // Optional: speed
                    .putValue("altitudeAccuracy", it.altitudeAccuracy) // Optional: altitude accuracy
                    .putValue("ble_name", chargerBleName)
                    .putValue("rssi_strength", chargerBleRssiStrength)
                    .putValue("charger_id", chargerId)
                    .putValue("failure_message", failureMessage)
            }
                ?: RudderProperty()
                    .putValue("ble_name", chargerBleName)
                    .putValue("rssi_strength", chargerBleRssiStrength)
                    .putValue("charger_id", chargerId)
                    .putValue("failure_message", failureMessage)
            // The event name does not follow the method name: consumers see this event as
            // charger_qr_scan_server.
            rudderClient.track("charger_qr_scan_server", rudderProperty)
        }

        // location_search
        fun logSearchLocation(selectedLocation: String?, redirectedLatitude: Double?, redirectedLongitude: Double?) {
            // Each of the three values may be null. Latitude and longitude are sent as separate
            // Double keys, not as one combined value.
            val rudderProperty = RudderProperty()
                .putValue("selected_location", selectedLocation) // Optional: selected location
                .putValue("redirected_latitude", redirectedLatitude) // Optional: redirected latitude
                .putValue("redirected_longitude", redirectedLongitude) // Optional: redirected longitude

            rudderClient.track("location_search", rudderProperty)
        }

        // charger_booked
        fun logChargerBooked(chargerId: String?, bookingId: String?, paymentSource: String?, couponCode: String?, cost: Float?, bookingDuration: Double?, walletBalance: Float?) {
            // cost and walletBalance are Floats, while bookingDuration is a Double. Each value
            // goes to putValue as given, with no rounding or currency handling here. The key order
            // differs from the parameter order.
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // nullable: charger_id
                .putValue("booking_id", bookingId) // Optional: booking_id
                .putValue("coupon_code", couponCode) // Optional: coupon_code
                .putValue("wallet_balance", walletBalance) // Optional: wallet_balance
                .putValue("payment_source", paymentSource) // Optional: payment_source
                .putValue("cost", cost) // Optional: cost
                .putValue("booking_duration", bookingDuration) // Optional: booking_duration

            rudderClient.track("charger_booked", rudderProperty)
        }

        // charger_state: start, pause or end of charging
        fun logStartPauseOrEndChargingEvents(
            chargerId: String?,
            bookingId: String?,
            chargingState: String?,
            timeStamp: String?,
            bleName: String?,
            bleRssiStrength: Int?,
            failureMessage: String? = null,
        ) {
            // One event name covers the start, pause and end of charging, and chargingState tells
            // them apart, so the strings the caller passes are what consumers filter on.
            // failureMessage defaults to null for normal transitions. The BLE name and RSSI
            // describe the charger link at the moment of the event.
            val rudderProperty = RudderProperty()
                .putValue("charging_state", chargingState) // Optional: charging_state
                .putValue("charger_id", chargerId) // nullable: charger_id
                .putValue("booking_id", bookingId) // Optional: booking_id
                .putValue("device_timestamp", timeStamp)
                .putValue("ble_name", bleName)
                .putValue("rssi_strength", bleRssiStrength)
                .putValue("failure_message", failureMessage)

            rudderClient.track("charger_state", rudderProperty)
        }

        // feedback
        fun logFeedback(chargerId: String?, bookingId: String?, rating: Int, currentScreen: String?, tags: List<String>) {
            // rating and tags are non-null. An empty tags list is still sent under tags_selected,
            // and a rating of 0 is sent as 0.
            val rudderProperty = RudderProperty()
                .putValue("rating", rating)
                .putValue("charger_id", chargerId) // nullable: charger_id
                .putValue("booking_id", bookingId) // nullable: booking_id
                .putValue("current_screen", currentScreen) // nullable: current_screen
                .putValue("tags_selected", tags) // tags_selected (list)

            rudderClient.track("feedback", rudderProperty)
        }

        // add_vehicle
        fun logAddMyVehicle(vehicle: String?, registrationNumber: String?, screen: String) {
            // screen is required, while the vehicle description and registration number may be
            // null.
            val rudderProperty = RudderProperty()
                .putValue("vehicle", vehicle) // Optional: vehicle
                .putValue("registration_number", registrationNumber) // Optional: registration_number
                .putValue("current_screen", screen)

            rudderClient.track("add_vehicle", rudderProperty)
        }

        // add_new_charger_button_clicked
        fun logAddNewChargerButtonClicked(
            chargerId: String?,
            chargerType: String?,
            connectivityType: String?,
            usageType: String?,
            tariffType: String?,
            tariffValue: Float?,
            chargerAvailability: String?,
            latitude: Double?,
            longitude: Double?
        ) {
            // Builds the same nine keys as logEditCharger, and only the event name differs. A
            // field added to one of the two methods and not the other makes the two events'
            // payloads diverge. tariff_value is put before tariff_type, the reverse of the
            // parameter order.
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // Optional: charger_id
                .putValue("charger_type", chargerType) // Optional: charger_type
                .putValue("connectivity_type", connectivityType) // Optional: connectivity_type
                .putValue("usage_type", usageType) // Optional: usage_type
                .putValue("tariff_value", tariffValue) // Optional: tariff_value
                .putValue("tariff_type", tariffType) // Optional: tariff_type
                .putValue("charger_availability", chargerAvailability) // Optional: charger_availability
                .putValue("latitude", latitude) // Optional: latitude
                .putValue("longitude", longitude) // Optional: longitude

            rudderClient.track("add_new_charger_button_clicked", rudderProperty)
        }

        // add_new_charger_server
        fun logAddNewChargerResult(chargerId: String?, errorMessage: String?) {
            // Uses failure_report for the error, matching the login and edit-profile events. A
            // null errorMessage marks a successful add.
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // Optional: charger_id
                .putValue("failure_report", errorMessage) // Optional: error message for failure

            rudderClient.track("add_new_charger_server", rudderProperty)
        }

        fun logChargerActivated(
            chargerId: String?,
        ) {
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // Optional: charger_id
            // The only payload is the charger id, which may be null.
            rudderClient.track("charger_activated", rudderProperty)
        }

        // add_new_charger_scan
        fun logAddNewChargerScan(bleName: String?) {
            // The BLE name is the only value sent, and it may be null.
            val rudderProperty = RudderProperty()
                .putValue("ble_name", bleName) // Optional: ble_name

            rudderClient.track("add_new_charger_scan", rudderProperty)
        }

        // edit_charger
        fun logEditCharger(
            chargerId: String?,
            chargerType: String?,
            connectivityType: String?,
            usageType: String?,
            tariffType: String?,
            tariffValue: Float?,
            chargerAvailability: String?,
            latitude: Double?,
            longitude: Double?
        ) {
            // Same keys and order as logAddNewChargerButtonClicked. Only the event name,
            // edit_charger, separates the two.
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // Optional: charger_id
                .putValue("charger_type", chargerType) // Optional: charger_type
                .putValue("connectivity_type", connectivityType) // Optional: connectivity_type
                .putValue("usage_type", usageType) // Optional: usage_type
                .putValue("tariff_value", tariffValue) // Optional: tariff_value
                .putValue("tariff_type", tariffType) // Optional: tariff_type
                .putValue("charger_availability", chargerAvailability) // Optional: charger_availability
                .putValue("latitude", latitude) // Optional: latitude
                .putValue("longitude", longitude) // Optional: longitude

            rudderClient.track("edit_charger", rudderProperty)
        }

        // charger_status_failure
        fun logChargerStatusFailure(chargerId: String?, errorMessage: String?) {
            // The error goes under failure_message here, whereas logAddNewChargerResult puts its
            // error under failure_report, so consumers must look under the key that each event
            // uses.
            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId) // Optional: charger_id
                .putValue("failure_message", errorMessage) // Optional: error message for failure

            rudderClient.track("charger_status_failure", rudderProperty)
        }

        /**
         * bleRssiStrength is a non-null Int here, unlike the nullable RSSI in the other BLE
         * methods. It goes under ble_rssi_strength rather than rssi_strength, and this event also
         * adds ble_mac_address.
         */
        fun logAppStartBleScanEvent(
            locationEventData: LocationEventData?,
            bleMacAddress: String?,
            bleName: String?,
            bleRssiStrength: Int
        ) {
            // Same two-branch pattern as logChargerById: with a location, the seven location keys
            // come first. Without one, only the three BLE keys are sent, so a new BLE field needs
            // adding in both chains.
            val rudderProperty = locationEventData?.let {
                RudderProperty().putValue("latitude", it.latitude) // Optional: latitude
                    .putValue("longitude", it.longitude) // Optional: longitude
                    .putValue("accuracy", it.accuracy) // Optional: accuracy
                    .putValue("altitude", it.altitude) // Optional: altitude
                    .putValue("bearing", it.bearing) // Optional: bearing
                    .putValue("speed", it.speed) // Optional: speed
                    .putValue("altitudeAccuracy", it.altitudeAccuracy) // Optional: altitude accuracy
                    .putValue("ble_name", bleName)
                    .putValue("ble_mac_address", bleMacAddress)
                    .putValue("ble_rssi_strength", bleRssiStrength)
            }
                ?: RudderProperty().putValue("ble_name", bleName)
                    .putValue("ble_mac_address", bleMacAddress)
                    .putValue("ble_rssi_strength", bleRssiStrength)
            rudderClient.track("app_start_ble_scan", rudderProperty)
        }

        /**
         * isScanned is a required Boolean, so a false value is still sent as is_scanned. The
         * timestamp is a caller-formatted String under device_timestamp.
         */
        fun logChargerQrCodeScanned(
            chargerId: String?,
            timeStamp: String?,
            isScanned: Boolean
        ) {

            val rudderProperty = RudderProperty()
                .putValue("charger_id", chargerId)
                .putValue("is_scanned", isScanned)
                .putValue("device_timestamp", timeStamp)

            rudderClient.track("charger_qr_scanned", rudderProperty)
        }

        fun logOpenQrCodeScanner(
            timeStamp: String?,
            currentScreen: String?,
            locationEventData: LocationEventData?,
        ) {

            // When locationEventData is null, only current_screen and device_timestamp are sent.
            // Otherwise those two keys are followed by the seven location keys.
            val rudderProperty = locationEventData?.let {
                RudderProperty().putValue("current_screen", currentScreen)
                    .putValue("device_timestamp", timeStamp)
                    .putValue("latitude", it.latitude) // Optional: latitude
                    .putValue("longitude", it.longitude) // Optional: longitude
                    .putValue("accuracy", it.accuracy) // Optional: accuracy
                    .putValue("altitude", it.altitude) // Optional: altitude
                    .putValue("bearing", it.bearing) // Optional: bearing
                    .putValue("speed", it.speed) // Optional: speed
                    .putValue("altitudeAccuracy", it.altitudeAccuracy)
            }
                ?: RudderProperty().putValue("current_screen", currentScreen)
                    .putValue("device_timestamp", timeStamp)

            rudderClient.track("qr_scanner_click", rudderProperty)
        }


        /**
         * locationEventData and errorMessage default to null, so the shortest call passes just the
         * id list. A null or empty list is still put under nearby_charger_id_list.
         */
        fun logNearbyCharger(
            chargerIdList: List<String>?,
            locationEventData: LocationEventData? = null,
            errorMessage: String? = null,
        ) {
            // failure_report is put in both branches, so a failed lookup is still reported when no
            // location is available.
            val rudderProperty = locationEventData?.let {
                RudderProperty().putValue("nearby_charger_id_list", chargerIdList)
                    .putValue("failure_report", errorMessage)
                    .putValue("latitude", it.latitude)
                    .putValue("longitude", it.longitude)
                    .putValue("accuracy", it.accuracy)
                    .putValue("altitude", it.altitude)
                    .putValue("bearing", it.bearing)
                    .putValue("speed", it.speed)
                    .putValue("altitudeAccuracy", it.altitudeAccuracy)
            }
                ?: RudderProperty().putValue("nearby_charger_id_list", chargerIdList)
                    .putValue("failure_report", errorMessage)
            rudderClient.track("nearby_charger_ids", rudderProperty)
        }

        fun logMapViewShown(locationEventData: LocationEventData?) {
            // Unlike the other location-aware methods, this one has no fallback: a null
            // locationEventData means no map_view_shown event is sent at all.
            locationEventData?.let { eventData ->
                val rudderProperty = RudderProperty()
                    .putValue("latitude", eventData.latitude)
                    .putValue("longitude", eventData.longitude)
                    .putValue("accuracy", eventData.accuracy)
                    .putValue("altitude", eventData.altitude)
                    .putValue("bearing", eventData.bearing)
                    .putValue("speed", eventData.speed)
                    .putValue("altitudeAccuracy", eventData.altitudeAccuracy)

                rudderClient.track("map_view_shown", rudderProperty)
            }
        }

        /**
         * As in logChargerById, chargerId has a default ahead of required parameters, so omitting
         * it needs named arguments. The payload uses the same ble_name and rssi_strength keys.
         */
        fun logBoltLitePrivateChargerConnected(
            chargerId: String? = null,
            chargerBleName: String?,
            chargerBleRssiStrength: Int?,
        ) {

            val rudderProperty = RudderProperty()
                .putValue("ble_name", chargerBleName)
                .putValue("rssi_strength", chargerBleRssiStrength)
                .putValue("charger_id", chargerId)

            rudderClient.track("bolt_lite_private_charger_connected", rudderProperty)
        }

        // ota_click
        fun logOtaUpdateClickEvent(
            userid: String?,
            chargerId: String?,
            timestamp: String?,
            screen: String?,
        ) {
            // The keys here are spelled userid, chargerId and timestamp, not the user_id,
            // charger_id and device_timestamp used by other events. Consumers matching on key
            // names must use these spellings.
            val rudderProperty = RudderProperty()
                .putValue("userid", userid)
                .putValue("chargerId", chargerId)
                .putValue("timestamp", timestamp)
                .putValue("current_screen", screen)
            rudderClient.track("ota_click", rudderProperty)
        }

        // The OTA status itself is used as the event name
        fun logOtaStatusEvent(
            userid: String?,
            chargerId: String?,
            timestamp: String?,
            status: String,
        ) {
            // The payload carries no status key. The status is recorded only as the event name.
            val rudderProperty = RudderProperty()
                .putValue("userid", userid)
                .putValue("chargerId", chargerId)
                .putValue("timestamp", timestamp)
            // Each distinct status string shows up as its own event. For example, a status of
            // ota_done yields an event named ota_done with userid, chargerId and timestamp. A
            // misspelled status creates a separate event name rather than an error.
            rudderClient.track(status, rudderProperty)
        }

        fun logChargerRequestedEvent(
            latitude: Double?,
            longitude: Double?,
            userName: String?,
            nearbyChargerCount: Int,
            popUpType: String,
        ) {
            // nearbyChargerCount is a required Int, so a count of zero is sent as 0 rather than
            // left out. popUpType is also required, while the coordinates and name may be null.
            val rudderProperty = RudderProperty()
                .putValue("latitude", latitude)
                .putValue("longitude", longitude)
                .putValue("username", userName)
                .putValue("popup_type", popUpType)
                .putValue("nearby_charger_count", nearbyChargerCount)

            rudderClient.track("charger_requested", rudderProperty)
        }

        fun logUserOnBoardingEvent(
            hasSkipped: Boolean,
            currentScreen: String?,
            watchedDuration: Long,
            videoDuration: Int,
        ) {

            // watchedDuration is a Long under duration_in_ms. videoDuration is an Int under
            // video_duration, a key that states no unit. hasSkipped is always sent as a Boolean.
            val rudderProperty = RudderProperty()
                .putValue("skip", hasSkipped)
                .putValue("current_screen", currentScreen)
                .putValue("duration_in_ms", watchedDuration)
                .putValue("video_duration", videoDuration)

            rudderClient.track("animation", rudderProperty)
        }

        fun logMainFilter(
            vehicleType: String,
            isFree: Boolean,
            isAvailable: Boolean,
            connectorType: ArrayList<String>,
        ) {

            // Builds a RudderUserProperty rather than a RudderProperty and hands it to track. The
            // keys are camelCase (vehicleType, isFree) rather than the snake_case used elsewhere.
            // connectorType must be an ArrayList, so a caller holding a plain List has to convert
            // it first.
            val rudderUserProperty = RudderUserProperty()
                .putValue("vehicleType", vehicleType)
                .putValue("isFree", isFree)
                .putValue("isAvailable", isAvailable)
                .putValue("connectorType", connectorType)

            rudderClient.track("filter_main", rudderUserProperty)
        }


        fun logVehicleFilter(vehicleType: String) {
            // Same RudderUserProperty pattern as logMainFilter, with only the vehicle type.
            val rudderUserProperty = RudderUserProperty()
                .putValue("vehicleType", vehicleType)

            rudderClient.track("filter_vehicle", rudderUserProperty)
        }

        fun logPhoneNumberEnteredEvent(phoneNumber: String) {
            // phoneNumber is non-null here, so a caller must have a value before entering the
            // signup_page event.
            val rudderProperty = RudderProperty()
                .putValue("phone_number", phoneNumber)

            rudderClient.track("signup_page", rudderProperty)
        }

        fun logTroubleSignInClickEvent(phoneNumber: String) {
            // Sends the same single key as logPhoneNumberEnteredEvent, but under
            // signup_page_issue, so the two events differ only by name.
            val rudderProperty = RudderProperty()
                .putValue("phone_number", phoneNumber)

            rudderClient.track("signup_page_issue", rudderProperty)
        }

        fun logUserSignUpEvent(userId: String?, phoneNumber: String?, otpRequests: Int) {
            // Mirrors logLoginResult without failure_report, so this event has no way to carry an
            // error.
            val rudderProperty = RudderProperty()
                .putValue("user_id", userId)
                .putValue("phone_number", phoneNumber)
                .putValue("otp_requests", otpRequests)

            rudderClient.track("signup", rudderProperty)
        }

        fun logUpdateUserNameDuringSignUpEvent(phoneNumber: String?, userName: String?, isSuccess: Boolean? = null, isFailure: Boolean? = null) {
            // isSuccess and isFailure both default to null and are set independently. A call that
            // passes neither sends both keys as null, and nothing here stops both from being true
            // at once.
            val rudderProperty = RudderProperty()
                .putValue("phone_number", phoneNumber)
                .putValue("username", userName)
                .putValue("success", isSuccess)
                .putValue("failure", isFailure)

            rudderClient.track("name_page", rudderProperty)
        }

        fun updateUserLanguageEvent(userId: String?, selectedLanguage: String) {
            // Despite the variable name, this builds a RudderProperty, not a RudderUserProperty.
            // selectedLanguage is required, while userId may be null.
            val rudderUserProperty = RudderProperty()
                .putValue("user_id", userId)
                .putValue("selected_lang", selectedLanguage)

            rudderClient.track("language_selection", rudderUserProperty)
        }
    }
}
