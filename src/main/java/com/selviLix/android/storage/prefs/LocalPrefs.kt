/*
 * Keeps app state across restarts by turning objects into JSON with the shared Gson instance from
 * BoltOkHttpClientBuilder and storing the text as string values in private SharedPreferences
 * files. Each save method has a matching getter that reads the same file and key and parses the
 * text back. "bookingSharedPrefs" holds the active booking map, the active booking list and the
 * current energy reading under separate keys. Other files hold the Places key, the OTA config,
 * and, in "userPrefs", the myBolt Lite chargers and the campaign data. Writes go through apply(),
 * so they are asynchronous, but a read from the same process sees the new value at once.
 */
package com.selviLix.android.storage.prefs

import android.content.Context
import androidx.core.content.edit
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.Booking
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.campaign.CampaignEventModel
import com.google.gson.reflect.TypeToken

class LocalPrefs {
    companion object {
        /**
         * Name of the preferences file shared by the booking map, the booking list and the energy
         * reading; the three keys below it are independent, so clearing one leaves the others
         * intact.
         */
        private const val ACTIVE_BOOKING_PREFS = "bookingSharedPrefs"
        private const val ACTIVE_BOOKING: String = "activeBookingDataMap"
        private const val ACTIVE_BOOKING_LIST: String = "activeBookingList"

        private const val GOOGLE_PLACES_KEY = "googleKeySharedPrefs"
        private const val GOOGLE_PLACES_VAL = "googlePlacesKey"

        private const val CURRENT_BOOKING_KWH_USED = "currentEnergyObj"
        private const val MY_BOLT_LITE_PREF = "myBoltLitePref"

        private const val OTA_CONFIGURATION_CHECK = "otaSharedPrefs"
        private const val OTA_CONFIGURATION = "otaConfig"

        /**
         * Used as a key inside "userPrefs", not as a file name, despite the naming pattern of the
         * other constants.
         */
        private const val CAMPAIGN_VOUCHER_PREFS = "campaignSharedPrefs"

        internal fun saveActiveBookingDataMap(context: Context, bookings: HashMap<String, BookingData>) {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            val jsonAsString: String = BoltOkHttpClientBuilder.getGsonInstance().toJson(bookings)
            sharedPrefs.edit()
                .putString(ACTIVE_BOOKING, jsonAsString)
                .apply()
        }

        /**
         * Returns null both when nothing was saved and when the stored JSON cannot be parsed, so
         * callers cannot tell the two cases apart.
         */
        internal fun getActiveBookingDataMap(context: Context): HashMap<String, BookingData>? {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            val bookingsJson: String? = sharedPrefs.getString(ACTIVE_BOOKING, null)
            if (bookingsJson == null) {
                return null
            }

            return try {
                // The TypeToken carries the full generic type, which a plain Class cannot because
                // of erasure; without it Gson could not produce BookingData values inside the map.
                val myType = object : TypeToken<HashMap<String, BookingData>>() {}.type
                val activeBookings: HashMap<String, BookingData>? =
                    BoltOkHttpClientBuilder.getGsonInstance().fromJson<HashMap<String, BookingData>>(bookingsJson, myType)
                activeBookings
            } catch (ex: Exception) {
                null
            }
        }

        fun saveActiveBookingList(context: Context, bookings: List<Booking>) {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            val jsonAsString: String = BoltOkHttpClientBuilder.getGsonInstance().toJson(bookings)
            sharedPrefs.edit()
                .putString(ACTIVE_BOOKING_LIST, jsonAsString)
                .apply()
        }

        /**
         * On Android, putString with a null value works like remove, so the next
         * getActiveBookingsOffline call returns null rather than an empty list.
         */
        fun clearActiveBookingList(context: Context) {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            sharedPrefs.edit()
                .putString(ACTIVE_BOOKING_LIST, null)
                .apply()
        }

        /**
         * Reads the list written by saveActiveBookingList; it returns null if the list was never
         * saved, was cleared, or fails to parse.
         */
        fun getActiveBookingsOffline(context: Context): List<Booking>? {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            val bookings: String? = sharedPrefs.getString(ACTIVE_BOOKING_LIST, null)
            if (bookings == null) {
                return null
            }

            return try {
                // Parses into an ArrayList type, and the result is then used through the List
                // interface.
                val myType = object : TypeToken<ArrayList<Booking>>() {}.type
                val activeBookings: List<Booking>? =
                    BoltOkHttpClientBuilder.getGsonInstance().fromJson<List<Booking>>(bookings, myType)
                activeBookings
            } catch (ex: Exception) {
                null
            }
        }

        fun savePlacesKey(context: Context, key: String) {
            val sharedPrefs = context.getSharedPreferences(GOOGLE_PLACES_KEY, Context.MODE_PRIVATE)
            sharedPrefs.edit()
                .putString(GOOGLE_PLACES_VAL, key)
                .apply()
        }

        fun getPlacesKey(context: Context): String? {
            val sharedPrefs = context.getSharedPreferences(GOOGLE_PLACES_KEY, Context.MODE_PRIVATE)
            return sharedPrefs.getString(GOOGLE_PLACES_VAL, null)
        }

        fun updateCurrentEnergyInPrefs(context: Context, currentBookingEnergy: CurrentBookingEnergy) {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            val energyJson: String = BoltOkHttpClientBuilder.getGsonInstance().toJson(currentBookingEnergy)
            sharedPrefs.edit()
                .putString(CURRENT_BOOKING_KWH_USED, energyJson)
                .apply()
        }

        /**
         * Gson returns null for a null input string, so a missing value yields null, but this read
         * has no catch, so malformed JSON throws to the caller.
         */
        fun getCurrentEnergyFromPrefs(context: Context): CurrentBookingEnergy? {
            val sharedPrefs = context.getSharedPreferences(ACTIVE_BOOKING_PREFS, Context.MODE_PRIVATE)
            val energyJson: String? = sharedPrefs.getString(CURRENT_BOOKING_KWH_USED, null)
            return BoltOkHttpClientBuilder.getGsonInstance().fromJson<CurrentBookingEnergy?>(energyJson, CurrentBookingEnergy::class.java)
        }

        /**
         * Persist the list of myBolt Lite chargers to sharedPrefs
         */
        fun saveMyBoltLiteChargersToPrefs(context: Context, myBoltListModel: List<BoltCharger>) {
            // The KTX edit block applies its changes asynchronously by default, the same as the
            // explicit apply() calls elsewhere.
            context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit {
                putString(MY_BOLT_LITE_PREF, BoltOkHttpClientBuilder.getGsonInstance().toJson(myBoltListModel))
            }
        }

        /**
         * Retrieve the myBolt Lite chargers from shared preferences, or an empty list if none were saved
         */
        fun getMyBoltLiteFromPrefs(context: Context): List<BoltCharger> {
            // The "[]" default makes an unset preference parse to an empty list instead of null.
            val energyJson: String? = context
                .getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
                .getString(MY_BOLT_LITE_PREF, "[]")
            val itemType = object : TypeToken<List<BoltCharger>>() {}.type
            return BoltOkHttpClientBuilder.getGsonInstance().fromJson(energyJson, itemType)
        }

        /**
         * Retrieves OTA Config from shared Prefs
         */
        fun getOtaConfig(context: Context) : OtaConfigurationModel? {
            val sharedPrefs = context.getSharedPreferences(OTA_CONFIGURATION_CHECK, Context.MODE_PRIVATE)
            val configurationJson : String? = sharedPrefs.getString(OTA_CONFIGURATION, null)

            // As with the energy reading, a missing value returns null and a parse failure is not
            // caught here.
            return BoltOkHttpClientBuilder.getGsonInstance().fromJson<OtaConfigurationModel?>(configurationJson, OtaConfigurationModel::class.java)
        }

        /**
         * Persists the OTA Config
         */
        fun saveOtaConfig(context: Context, otaConfiguration: OtaConfigurationModel) {
            val sharedPrefs = context.getSharedPreferences(OTA_CONFIGURATION_CHECK, Context.MODE_PRIVATE)
            val configAsJson : String = BoltOkHttpClientBuilder.getGsonInstance().toJson(otaConfiguration)
            sharedPrefs.edit()
                .putString(OTA_CONFIGURATION, configAsJson)
                .apply()
        }

        /**
         * This is used to get the campaign data
         * @return CampaignEventModel.ValueData.EventDetails
         */
        fun getCampaignData(context: Context): CampaignEventModel.ValueData.EventDetails? {
            // Reads from the shared "userPrefs" file, which also holds the myBolt Lite chargers
            // under a different key.
            val sharedPrefs = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            val campaignData = sharedPrefs.getString(CAMPAIGN_VOUCHER_PREFS, null)
            return BoltOkHttpClientBuilder.getGsonInstance().fromJson<CampaignEventModel.ValueData.EventDetails>(campaignData, CampaignEventModel.ValueData.EventDetails::class.java)
        }

        /**
         * This is used to save the campaign data
         */
        fun saveCampaignData(context: Context, campaignData: CampaignEventModel.ValueData.EventDetails?) {
            // A null campaignData is stored as the JSON text null, which getCampaignData parses
            // back to null.
            context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit {
                putString(CAMPAIGN_VOUCHER_PREFS, BoltOkHttpClientBuilder.getGsonInstance().toJson(campaignData))
            }
        }
    }
}
