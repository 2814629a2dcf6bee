/*
 * Binds a fixed list of host booking records into RecyclerView rows, filling each row's date,
 * time, earnings, charger, vehicle, energy, rating and status views from one EarningsData item.
 * onCreateViewHolder inflates a row binding. onBindViewHolder then reads the item at the given
 * position and writes every view, first asking the ViewHolder whether the booking is cancelled,
 * because that result gates the not-synced banner. Taps are not handled here: each clickable view
 * forwards its item, its charger details or its charger id to the
 * MyChargersBookingsOnClickListener passed in at construction. Private helpers turn booking time
 * strings into display text and sort communication protocols into Wi-Fi or Bluetooth.
 */
package com.valdevio.bolt.android.host.mychargers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.EarningsData
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.MyChargerBookingRowItemBinding
import com.valdevio.bolt.android.utilities.generateTimeString
import com.valdevio.bolt.android.utilities.getTimeUnit
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The list is read by position on every bind and getItemCount reports its size; the adapter itself
 * never changes it.
 */
class MyChargersBookingsListAdapter(
    private val bookingsList: List<EarningsData>,
    private val onItemClickListener: MyChargersBookingsOnClickListener
) : RecyclerView.Adapter<MyChargersBookingsListAdapter.ViewHolder>() {

    /**
     * Holds one inflated row binding so onBindViewHolder can reach the row's views without looking
     * them up again.
     */
    class ViewHolder(val binding: MyChargerBookingRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows or hides the cancelled tag and returns whether the booking is cancelled, which is
         * true only when bookingStatus equals "CANCELLED" exactly; any other casing counts as not
         * cancelled.
         */
        fun isCancelledBooking(booking: EarningsData): Boolean {
            val isCancelledBooking = booking.booking.bookingStatus == "CANCELLED"
            val textTag = binding.myChargersBookingsCancelledTag

            textTag.visibility = if (isCancelledBooking) View.VISIBLE else View.GONE

            // Text, colour and background are set only for cancelled rows; a recycled row that
            // becomes non-cancelled keeps them, but the GONE above hides the tag.
            if (isCancelledBooking) {
                textTag.text = textTag.context.getString(R.string.cancelled)
                textTag.setTextColor(
                    ContextCompat.getColor(
                        textTag.context,
                        R.color.text_color_red
                    )
                )
                textTag.background = ContextCompat.getDrawable(
                    textTag.context,
                    R.drawable.bg_textview_red
                )
            }
            return isCancelledBooking
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Rows are recycled, so each view below is set on every bind, including the GONE branches;
        // otherwise a row would keep an earlier booking's state.
        val bookingData = bookingsList[position]
        val isCancelledBooking = holder.isCancelledBooking(bookingData)

        // The not-synced banner needs all of these: a BLE charger, a booking that is not
        // cancelled, a non-empty syncTimeout, isSynced false and a timeout still in the future.
        // Every other case reaches one of the three GONE branches.
        if (bookingData.chargerDetails.isBoltBleCharger() && !isCancelledBooking) {
            if (!bookingData.booking.syncTimeout.isNullOrEmpty()) {
                // syncTimeout must be an ISO-8601 date-time; text the Joda parser rejects throws
                // IllegalArgumentException and ends the bind.
                val syncWindowTimeOut =
                    ISODateTimeFormat.dateTimeParser()
                        .parseDateTime(bookingData.booking.syncTimeout)

                // The > compares instants through DateTime.compareTo against the current time; a
                // timeout at 10:30 shows the banner when checked at 10:00 and hides it at 10:31.
                if (!bookingData.booking.isSynced && syncWindowTimeOut > DateTime()) {

                    holder.binding.hostNotSyncedLayout.visibility = View.VISIBLE
                    // isFreeCharger is nullable, so only an explicit true picks the free text;
                    // false and null both pick the paid text.
                    holder.binding.myChargerBookingsNotSyncedTitleTv.text =
                        if (bookingData.booking.isFreeCharger == true)
                            holder.itemView.context.getString(R.string.host_synced_title_free)
                        else
                            holder.itemView.context.getString(R.string.host_synced_title_paid)

                    // With no syncWindowUnit the unit text stays null and is passed to the format
                    // string unchanged.
                    val timeStringUnit = bookingData.booking.syncWindowUnit?.let {
                        getTimeUnit(
                            holder.itemView.context,
                            it,
                            bookingData.booking.syncWindowToUpdateBill
                        )
                    }

                    holder.binding.myChargersBookingsNotSyncedTv.visibility = View.VISIBLE
                    holder.binding.myChargersBookingsNotSyncedTv.text =
                        if (bookingData.booking.isFreeCharger == true)
                            holder.itemView.context.getString(
                                R.string.host_synced_info_free,
                                bookingData.booking.syncWindowToUpdateBill,
                                timeStringUnit
                            )
                        else
                            holder.itemView.context.getString(
                                R.string.host_synced_info_paid,
                                bookingData.booking.syncWindowToUpdateBill,
                                timeStringUnit
                            )

                    // The tap forwards the charger id to syncBookingData; with no charger or no id
                    // it does nothing.
                    holder.binding.hostNotSyncedLayout.setOnClickListener {
                        bookingData.chargerDetails.charger?.chargerId?.let {
                            onItemClickListener.syncBookingData(
                                it
                            )
                        }
                    }
                } else {
                    holder.binding.hostNotSyncedLayout.visibility = View.GONE
                }
            } else {
                holder.binding.hostNotSyncedLayout.visibility = View.GONE
            }

        } else {
            holder.binding.hostNotSyncedLayout.visibility = View.GONE
        }

        // Only the characters from index 16 onward are shown, so bookingId must be at least 16
        // characters long or substring throws.
        holder.binding.myChargersBookingsId.text = bookingData.booking.bookingId.substring(16)
        holder.binding.myChargersBookingsChargerId.text =
            bookingData.chargerDetails.charger?.chargerId

        // date
        if (bookingData.booking.bookingTime.isEmpty()) {
            holder.binding.myChargersBookingsDate.setText(R.string.not_available)
        } else {

            // The same bookingTime string is parsed again for the time field below; an empty one
            // shows the not-available text in both places instead of being parsed.
            holder.binding.myChargersBookingsDate.text =
                convertDate(bookingData.booking.bookingTime)
        }

        // navToCharger
        holder.binding.myChargersBookingsLocateChargerButton.setOnClickListener {
            onItemClickListener.onNavigateToChargerLocation(bookingData.chargerDetails)
        }

        // charger level
        holder.binding.myChargersLevelType.text =
            if (bookingData.chargerDetails.charger?.modelId == "OCPP_LEVEL_2")
                holder.itemView.context.getString(R.string.charger_level_l2_fast)
            else if (bookingData.chargerDetails.charger?.modelId == "OCPP_LEVEL_3")
                holder.itemView.context.getString(R.string.charger_level_l3_super_fast)
            else if (bookingData.chargerDetails.isBlazeCharger())
                // isBlazeCharger is checked only when modelId matched neither OCPP level value
                // above; anything left gets the generic sockets label.
                holder.itemView.context.getString(R.string.l1_dc_fast)
            else
                holder.itemView.context.getString(R.string.ev_charging_sockets)

        // commProtocol (BLE, WIFI)

        if (bookingData.chargerDetails.chargerType?.communicationProtocol != null) {
            // The !! operators rest on the null check just above, which read the same two
            // properties.
            val commMode = bookingData.chargerDetails.chargerType!!.communicationProtocol!!

            // MQTT or OCPP in any letter case shows the Wi-Fi icon; any other non-null protocol
            // shows the Bluetooth icon, and a missing protocol hides both.
            if (isChargerOCPPSimOrWifiCharger(commMode)) {
                holder.binding.myChargersCommModeBluetoothIcon.visibility = View.GONE
                holder.binding.myChargersCommModeWifiIcon.visibility = View.VISIBLE
            } else {
                holder.binding.myChargersCommModeBluetoothIcon.visibility = View.VISIBLE
                holder.binding.myChargersCommModeWifiIcon.visibility = View.GONE
            }
        } else {
            holder.binding.myChargersCommModeBluetoothIcon.visibility = View.GONE
            holder.binding.myChargersCommModeWifiIcon.visibility = View.GONE
        }


        // time
        if (bookingData.booking.bookingTime.isEmpty()) {
            holder.binding.myChargersBookingsTime.setText(R.string.not_available)
        } else {
            // The duration text is appended after a space only when bookingDuration is positive,
            // so a zero or negative duration shows the start time alone.
            var bookingTime = convertTo12Hours(bookingData.booking.bookingTime)
            if (bookingData.booking.bookingDuration > 0.0) {
                bookingTime += " " + generateTimeString(holder.binding.root.context, bookingData.booking.bookingDuration)

            }
            holder.binding.myChargersBookingsTime.text = bookingTime
        }

        // earnings
        holder.binding.myChargersBookingsEarnings.text =
            holder.itemView.context.getString(
                R.string.money_block_float,
                holder.itemView.context.getString(R.string.inr_rupee_symbol),
                bookingData.booking.earning
            )


        // Charger name
        holder.binding.myChargersBookingsChargerName.text =
            bookingData.chargerDetails.charger?.chargerName
        holder.binding.myChargersBookingsStationAddress.text =
            bookingData.chargerDetails.station?.address


        // vehicle
        if (bookingData.booking.vehicleModel != null)
            // A null vehicleModel clears the text, so a recycled row shows no earlier vehicle.
            holder.binding.myChargersBookedVehicleName.text = bookingData.booking.vehicleModel
        else
            holder.binding.myChargersBookedVehicleName.text = ""

        // energy
        holder.binding.myChargersBookingEnergyBilled.text =
            "${
                String.format(
                    "%.3f",
                    bookingData.booking.energyConsumption.value
                )
            } ${bookingData.booking.energyConsumption.unit}"

        // rating
        if (bookingData.chargerDetails.charger?.rating != null) {
            // Chips are cleared before new ones are added so a recycled row does not pile up tags
            // from earlier binds; the no-rating branch only hides them.
            holder.binding.myChargersBookingsFeedbackTagsChips.removeAllViews()
            holder.binding.myChargersBookingsRatingBar.rating =
                bookingData.chargerDetails.charger?.rating!!.toFloat()

            // Tags are shown only when the charger has a rating; a charger with tags but no rating
            // shows none.
            if (!bookingData.chargerDetails.charger?.tags.isNullOrEmpty()) {
                val tags = bookingData.chargerDetails.charger?.tags

                for (eachTag in tags!!) {
                    // Each chip is built in code, taking the customEmptyChipStyle theme attribute
                    // as its default style.
                    val tagChip = Chip(
                        holder.itemView.context,
                        null,
                        R.attr.customEmptyChipStyle
                    )
                    tagChip.text = "$eachTag +    •"
                    holder.binding.myChargersBookingsFeedbackTagsChips.addView(tagChip)
                }
            }
            holder.binding.myChargersBookingsFeedbackTagsChips.visibility = View.VISIBLE

        } else {
            holder.binding.myChargersBookingsFeedbackTagsChips.visibility = View.GONE
            holder.binding.myChargersBookingsRatingBar.rating = 0f
        }

        // price
        holder.binding.myChargersBookingsChargingPrice.text = ""

        // discount
        holder.binding.myChargersBookingsDiscount.text =
            bookingData.booking.couponDiscount.toString()

        // help
        holder.binding.myChargersBookingsNeedHelpButton.setOnClickListener {
            onItemClickListener.onGetHelpButtonClicked()
        }

        // The whole card forwards the full EarningsData item, unlike the locate button, which
        // passes only chargerDetails.
        holder.binding.myChargersBookingsListRowItem.setOnClickListener {
            onItemClickListener.onBookingsListCardClick(bookingData)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params are resolved against it.
        val binding = MyChargerBookingRowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return bookingsList.size
    }

    /**
     * Each method matches one tap wired in onBindViewHolder, and this adapter calls them only from
     * those click listeners.
     */
    interface MyChargersBookingsOnClickListener {
        fun onNavigateToChargerLocation(charger: BoltCharger)
        fun onGetHelpButtonClicked()
        fun onBookingsListCardClick(booking: EarningsData)
        fun syncBookingData(chargerId: String)
    }

    /**
     * Parses an ISO-8601 string with Joda's DateTime constructor, converts it to java.util.Date
     * and prints hour, minute and an English AM/PM marker, so 14:05 becomes 02:05 PM. The hour
     * follows the device's default time zone, and an unparsable string throws.
     */
    private fun convertTo12Hours(time: String): String {
        val jodaDateTime = DateTime(time)
        val javaDateTime = jodaDateTime.toDate()

        // Format the Date object to 12-hour format
        val outputFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        return outputFormat.format(javaDateTime)
    }

    /**
     * Parses like convertTo12Hours but prints a two-digit day, an English three-letter month and a
     * four-digit year.
     */
    private fun convertDate(time: String): String {
        val jodaDateTime = DateTime(time)
        val javaDateTime = jodaDateTime.toDate()

        // Format the Date object as day, short month and year
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        return outputFormat.format(javaDateTime)
    }

    /**
     * The match ignores case, so mqtt or Ocpp also return true; every other value returns false.
     */
    private fun isChargerOCPPSimOrWifiCharger(commProtocol: String): Boolean {
        return commProtocol.equals("MQTT", ignoreCase = true) ||
                commProtocol.equals("OCPP", ignoreCase = true)
    }


}
