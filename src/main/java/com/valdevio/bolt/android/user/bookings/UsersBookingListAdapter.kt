/*
 * Shows a user's bookings as one flat RecyclerView list: a header, the active booking rows, a
 * second header, then the previous booking rows. setData replaces the backing list and the two
 * counts, then dispatches a DiffUtil result computed from the old and new lists. getItemViewType,
 * getItemCount and onBindViewHolder all work from those counts and map each adapter position back
 * to a list index by skipping the headers in front of it. Taps in every row go to the listener
 * passed to the constructor, and active rows also read live energy through BookingManager. Each
 * bind resets visibility and listeners, because holders are recycled.
 */
package com.valdevio.bolt.android.user.bookings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.Booking
import com.selviLix.android.managers.BookingManager
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ActiveBookingRowItemBinding
import com.valdevio.bolt.android.databinding.BookingHistoryListRowItemBinding
import com.valdevio.bolt.android.databinding.UsersBookingsTitleHeaderBinding
import com.valdevio.bolt.android.ui.adapters.BookingsDiffUtilCallback
import com.valdevio.bolt.android.utilities.convertTimeDateFormat
import com.valdevio.bolt.android.utilities.generateTimeString
import com.valdevio.bolt.android.utilities.getTimeUnit
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Both constructor arguments are used from the inner view holders: the listener receives row taps,
 * and bookingManager is only read by ActiveViewHolder for energy values.
 */
class UsersBookingListAdapter(private val onItemClickListener: UsersBookingsListOnClickListener,private var bookingManager: BookingManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds bookings only, not headers. The index math in onBindViewHolder expects all active
     * bookings first, followed by all previous bookings.
     */
    private val usersBookingsList: MutableList<Booking> = mutableListOf()
    /**
     * Decides whether an active section and its header exist, and where the second header falls
     * (position activeBookingCount + 1).
     */
    private var activeBookingCount = 0
    /**
     * Used only by getItemCount and to title the second header. Row positions are never derived
     * from it.
     */
    private var previousBookingCount = 0


    /**
     * Callbacks fired from row taps, each receiving the booking that was bound to the tapped row.
     */
    interface UsersBookingsListOnClickListener {
        fun openMonitorActiveBookingMonitor(booking: Booking)
        fun openCustomerSupportDetails(booking: Booking)
        fun openRouteToChargerInGoogleMaps(booking: Booking)
        fun openPreviousBookingDetails(booking: Booking)
        fun showAddFeedbackScreen(booking: Booking)
        fun syncBookingData(booking: Booking)
    }

    /**
     * Binds one finished or cancelled booking. This includes the unsynced-bill notice, fee
     * breakdown, rating chips and action buttons.
     */
    inner class PreviousViewHolder(private val binding: BookingHistoryListRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(booking: Booking) {
            // Also shows or hides the cancelled badge as a side effect, so it has to run on every
            // bind, even when the result is not needed.
            val cancelledBooking = isCancelledBooking(booking)
            // The unsynced notice can only appear for BLE chargers on bookings that are not
            // cancelled. Every other path below restores the normal button layout.
            if (booking.charger.isBoltBleCharger() && !cancelledBooking) {

                when {
                    // With no sync timeout there is nothing to wait for, so the row shows its
                    // buttons as usual.
                    booking.syncTimeout.isNullOrEmpty() -> {
                        binding.previousBookingHorizontalDivider.visibility=View.GONE
                        binding.notSyncedLayout.visibility=View.GONE
                        binding.bookingButtonLayout.visibility=View.VISIBLE
                    }
                    else -> {
                        //check if invoice is not generated and booking is not synced before the sync timeout then show unsynced layout
                        val parser = ISODateTimeFormat.dateTimeParser()
                        // A syncTimeout that is not valid ISO text makes the Joda parser throw,
                        // and nothing here catches it.
                        val dateTime = parser.parseDateTime(booking.syncTimeout)
                        val currentDateTime = DateTime()
                        // isInvoiceGenerated == false does not match a null value, so a booking
                        // with an unknown invoice state never shows the notice. The notice stays
                        // only while the timeout is still in the future: with a timeout of 18:00,
                        // it shows at 17:30 and is gone after 18:00.
                        if(booking.isInvoiceGenerated == false && !booking.isSynced && dateTime.compareTo(currentDateTime)>0) {
                            binding.previousBookingHorizontalDivider.visibility=View.VISIBLE
                            binding.notSyncedLayout.visibility=View.VISIBLE
                            binding.bookingButtonLayout.visibility=View.GONE
                            // Stays null when syncWindowUnit is null. Otherwise it is the unit
                            // text from getTimeUnit for syncWindowToUpdateBill.
                            val bookingUpdateTime =
                                booking.syncWindowUnit?.let {
                                    getTimeUnit(
                                        itemView.context,
                                        it,
                                        booking.syncWindowToUpdateBill
                                    )
                                }
                            // A null isFreeCharger counts as paid, so it gets the paid title and
                            // message.
                            binding.notSyncedTitle.text=if(booking.isFreeCharger == true) itemView.context.getString(R.string.synced_info_free_title) else itemView.context.getString(
                            R.string.synced_info_paid_title)
                            binding.notSyncedTv.text = if(booking.isFreeCharger == true) itemView.context.getString(
                                R.string.synced_info_free,
                                booking.syncWindowToUpdateBill, bookingUpdateTime
                            ) else itemView.context.getString(
                                R.string.synced_info_paid,
                                booking.syncWindowToUpdateBill, bookingUpdateTime
                            )
                            // This listener is only attached while the notice is visible. In the
                            // other branches the layout is hidden, so an old listener cannot be
                            // tapped.
                            binding.notSyncedLayout.setOnClickListener {
                                onItemClickListener.syncBookingData(booking)
                            }
                        }else{
                            binding.previousBookingHorizontalDivider.visibility=View.GONE
                            binding.notSyncedLayout.visibility=View.GONE
                            binding.bookingButtonLayout.visibility=View.VISIBLE
                        }
                    }
                }
            }else{
                binding.previousBookingHorizontalDivider.visibility=View.GONE
                binding.notSyncedLayout.visibility=View.GONE
                binding.bookingButtonLayout.visibility=View.VISIBLE
            }
            // Shows the id from index 16 onward; for example, a 24-character id shows its last 8
            // characters. An id shorter than 16 characters throws StringIndexOutOfBoundsException.
            binding.bookingHistoryChargingBookingIdValue.setText(booking.id.substring(16))
            binding.bookingHistoryChargingChargerId.setText(booking.charger.charger?.chargerId)
            if (booking.bookingTime.isEmpty()) binding.bookingHistoryChargingDateValue.setText(
                R.string.not_available
            )
            else binding.bookingHistoryChargingDateValue.text =
                convertTimeDateFormat(booking.bookingTime)
            binding.bookingGotoLocation.setOnClickListener {
                onItemClickListener.openRouteToChargerInGoogleMaps(booking)
            }
            // The two OCPP model ids get level labels. Any other id, or a null one, falls back to
            // the DC-fast label for Blaze chargers and the generic sockets label for everything
            // else.
            binding.chargerInfoChargerType.setText(
                when (booking.charger.charger?.modelId) {
                    "OCPP_LEVEL_2" -> itemView.context.getString(R.string.charger_level_l2_fast)
                    "OCPP_LEVEL_3" -> itemView.context.getString(R.string.charger_level_l3_super_fast)
                    else -> when {
                        booking.charger.isBlazeCharger() -> itemView.context.getString(R.string.l1_dc_fast)
                        else -> {itemView.context.getString(R.string.ev_charging_sockets)}
                    }
                }
            )

            // Shows exactly one of the Bluetooth and Wi-Fi mode labels, chosen by the same BLE
            // check used for the sync notice.
            if(booking.charger.isBoltBleCharger()){
                binding.modeBluetoothLevel.visibility=View.VISIBLE
                binding.modeWifiLevel.visibility=View.GONE
            }else{
                binding.modeBluetoothLevel.visibility=View.GONE
                binding.modeWifiLevel.visibility=View.VISIBLE
            }

            /*
            Setting the time, date and duration
            * */
            if (booking.bookingTime.isEmpty()) {
                binding.bookingHistoryChargingTimeValue.text =
                    binding.root.context.getString(R.string.not_available)
            } else {
                // Gives a 12-hour clock time such as "02:05 PM". The date is shown separately
                // through convertTimeDateFormat.
                val dateString = convertTo12Hours(booking.bookingTime)
                // Duration text is appended only when positive, so a zero or negative
                // bookingDuration shows just the time.
                if (booking.bookingDuration > 0) {
                    binding.bookingHistoryChargingTimeValue.text =
                        dateString + " " + generateTimeString(
                            binding.root.context,
                            booking.bookingDuration
                        )
                } else {
                    binding.bookingHistoryChargingTimeValue.text = dateString
                }
            }
            // A negative amount is displayed as 0.00 instead of a negative sum.
            if (booking.amount < 0.00f) {
                binding.bookingHistoryAmountValue.setText(
                    itemView.context.getString(
                        R.string.money_block_string,
                        itemView.context.getString(R.string.inr_rupee_symbol),
                        "0.00"
                    )
                )
            } else {
                binding.bookingHistoryAmountValue.setText(
                    itemView.context.getString(
                        R.string.money_block_float,
                        itemView.context.getString(R.string.inr_rupee_symbol),
                        (booking.amount)
                    )
                )
            }

            //Setting Charging Station Name
            binding.bookingHistoryChargingStationValue.text = booking.charger.charger?.chargerName
            //Setting Address
            binding.bookingHistoryChargingStationTitle.text = booking.charger.station?.address
            //Setting Vehicle Model
            if (booking.vehicleModel != null) binding.bookingHistoryChargingVehicleTypeValue.text =
                booking.vehicleModel
            // Unlike the fee fields, this format uses the default locale, so the decimal separator
            // follows the device settings. A space separates the value from the unit.
            binding.bookingHistoryEnergyValue.text = String.format(
                "%.3f",
                booking.energyConsumption.value
            ) + " " + booking.energyConsumption.unit

            //Chip tags Review data
            if (booking.charger.charger?.rating != null) {
                // Chips from a previously bound booking would pile up in a recycled holder without
                // this.
                binding.reviewTagsChipGroup.removeAllViews()

                // The rating comes from the charger object. The null check above guarantees a
                // value at this point.
                binding.feedbackRating.setRating(booking.charger.charger?.rating!!.toFloat())
                binding.addReview.visibility = View.GONE
                // Clears any add-feedback listener left over from an unrated booking that was
                // bound to this holder earlier.
                binding.ratingBarLayout.setOnClickListener(null)

                val reviewTagsList = booking.charger.charger?.tags

                if (!reviewTagsList.isNullOrEmpty()) {
                    for (reviewTag in reviewTagsList) {
                        //creating review tag chip view
                        val chip =
                            Chip(
                                itemView.context,
                                null,
                                R.attr.customEmptyChipStyle
                            )
                        // Each tag becomes a chip whose text is the tag followed by a fixed
                        // suffix.
                        chip.text = "$reviewTag +    •"
                        binding.reviewTagsChipGroup.addView(chip)
                    }
                }
                binding.reviewTagsChipGroup.visibility = View.VISIBLE
            } else {
                // With no rating, the row offers to add one: chips hidden, stars set to zero, and
                // a tap on the rating bar opens the feedback screen.
                binding.reviewTagsChipGroup.visibility = View.GONE
                binding.addReview.visibility = View.VISIBLE
                binding.feedbackRating.setRating(0f)
                binding.ratingBarLayout.setOnClickListener {
                    onItemClickListener.showAddFeedbackScreen(booking)
                }
            }


            //Shows and updates the details in the subheader part of card

            binding.bookingHistoryChargingPriceValue.setText(
                itemView.context.getString(
                    R.string.money_block_float,
                    itemView.context.getString(R.string.inr_rupee_symbol),
                    (booking.chargingFee ?: 0.0f)
                )
            )


            // Formatted with Locale.ENGLISH to two decimals, so it always uses a dot separator;
            // for example, 2.5 shows as "2.50".
            binding.bookingHistoryPlatformFeeValue.setText(
                itemView.context.getString(
                    R.string.money_block_string,
                    itemView.context.getString(R.string.inr_rupee_symbol),
                    String.format(Locale.ENGLISH, "%.2f", booking.platformFee)
                )
            )
            // A null flatDiscount is shown as 0.00 instead of leaving the field empty.
            binding.bookingHistoryDiscountValue.setText(
                itemView.context.getString(
                    R.string.discount_money_block_string,
                    itemView.context.getString(R.string.inr_rupee_symbol),
                    String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        booking.flatDiscount ?: 0.0
                    )
                )
            )

            binding.needHelpButton.setOnClickListener {
                onItemClickListener.openCustomerSupportDetails(booking)
            }

            // A tap on the card itself opens the details screen. This is separate from the help,
            // map and rating taps set above.
            binding.usersPreviousBookingCard.setOnClickListener {
                onItemClickListener.openPreviousBookingDetails(booking)
            }

        }


        /**
         * Returns whether bookingStatus is "CANCELLED", and also styles the badge: red text and
         * red background when cancelled, hidden otherwise.
         */
        private fun isCancelledBooking(booking: Booking): Boolean {
            // An exact, case-sensitive match, so "cancelled" in lowercase counts as not cancelled.
            val isCancelledBooking = booking.bookingStatus == "CANCELLED"
            when {
                isCancelledBooking -> {
                    binding.cancelledBookings.visibility = View.VISIBLE
                    binding.cancelledBookings.text =
                        binding.cancelledBookings.context.getString(R.string.cancelled)
                    binding.cancelledBookings.setTextColor(
                        ContextCompat.getColor(
                            binding.cancelledBookings.context,
                            R.color.text_color_red
                        )
                    )
                    binding.cancelledBookings.background = ContextCompat.getDrawable(
                        binding.cancelledBookings.context,
                        R.drawable.bg_textview_red
                    )
                    return true
                }
                else -> {
                    binding.cancelledBookings.visibility = View.GONE
                }
            }
            return false
        }
    }

    /**
     * Binds a booking in progress. For BLE chargers it prefers the energy reading held by
     * BookingManager.
     */
    inner class ActiveViewHolder(private val binding: ActiveBookingRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(booking: Booking) {

            // Both the card and the monitor button open the same monitor screen.
            binding.usersActiveBookingCard.setOnClickListener {
                onItemClickListener.openMonitorActiveBookingMonitor(booking)
            }

            binding.activeBookingMonitorChargingButton.setOnClickListener {
                onItemClickListener.openMonitorActiveBookingMonitor(booking)
            }

            // Same id slicing as the previous rows: characters from index 16 onward, which throws
            // for shorter ids.
            binding.activeBookingChargingBookingIdValue.setText(booking.id.substring(16))
            binding.activeBookingChargingChargerId.setText(booking.charger.charger?.chargerId)
            if (booking.bookingTime.isEmpty()) binding.activeBookingChargingDateValue.setText(R.string.not_available)
            else binding.activeBookingChargingDateValue.text =
                convertTimeDateFormat(booking.bookingTime)
            binding.chargerInfoChargerType.setText(
                when (booking.charger.charger?.modelId) {
                    "OCPP_LEVEL_2" -> itemView.context.getString(R.string.charger_level_l2_fast)
                    "OCPP_LEVEL_3" -> itemView.context.getString(R.string.charger_level_l3_super_fast)
                    else -> when {
                        booking.charger.isBlazeCharger() -> itemView.context.getString(R.string.l1_dc_fast)
                        else -> {itemView.context.getString(R.string.ev_charging_sockets)}
                    }
                }
            )
            if(booking.charger.isBoltBleCharger()){
                binding.modeBluetoothLevel.visibility=View.VISIBLE
                binding.modeWifiLevel.visibility=View.GONE
            }else{
                binding.modeBluetoothLevel.visibility=View.GONE
                binding.modeWifiLevel.visibility=View.VISIBLE
            }
            /*
            Setting the time, date and duration
            * */
            if (booking.bookingTime.isEmpty()) {
                binding.activeBookingChargingTimeValue.text =
                    binding.root.context.getString(R.string.not_available)
            } else {

                // Carries its own leading space, so the time gets no trailing space when there is
                // no duration.
                val duration = if (booking.bookingDuration > 0) {
                    " " + generateTimeString(
                        binding.root.context,
                        booking.bookingDuration
                    )
                }
                else {
                    ""
                }
                binding.activeBookingChargingTimeValue.text =
                    convertTo12Hours(booking.bookingTime) + duration
            }
            // A negative amount shows "0" through the string format, while the previous rows show
            // "0.00".
            if (booking.amount < 0.00f) {
                binding.activeBookingAmountValue.setText(
                    itemView.context.getString(
                        R.string.money_block_string,
                        itemView.context.getString(R.string.inr_rupee_symbol),
                        "0"
                    )
                )
            } else {
                binding.activeBookingAmountValue.setText(
                    itemView.context.getString(
                        R.string.money_block_float,
                        itemView.context.getString(R.string.inr_rupee_symbol),
                        (booking.amount)
                    )
                )
            }

            //Setting Charging Station Name
            binding.activeBookingChargingStationValue.text = booking.charger.charger?.chargerName
            //Setting Address
            binding.activeBookingChargingStationTitle.text = booking.charger.station?.address
            //Setting Vehicle Model
            if (booking.vehicleModel != null) binding.activeBookingChargingVehicleTypeValue.text =
                booking.vehicleModel

            // get the latest current energy
            val consumedEnergy = if (booking.charger.isBoltBleCharger()){
                // Read on every bind, so the value reflects whatever BookingManager returns at the
                // moment the row is bound.
                val currentEnergy = bookingManager.getCurrentEnergyObjectFromPrefs(itemView.context)
                // The stored reading is used only if its bookingId matches this booking. A reading
                // from another booking, or none at all, falls back to the booking's own
                // consumption.
                if (currentEnergy != null && currentEnergy.bookingId == booking.id) {
                    // Appends "kWh" with no space. The fallback also puts the booking's unit
                    // directly after the number.
                    String.format(Locale.ENGLISH,
                        "%.3f",
                        currentEnergy.energyValue) + "kWh"
                } else {
                    String.format(
                        Locale.ENGLISH, "%.3f", booking.energyConsumption.value) + booking.energyConsumption.unit
                }
            }else{
                String.format(
                    Locale.ENGLISH, "%.3f", booking.energyConsumption.value) + booking.energyConsumption.unit
            }

            binding.activeBookingEnergyValue.text = consumedEnergy
        }
    }

    /**
     * Displays one section title, either the active or the previous bookings heading.
     */
    inner class ListTitleHeaderViewHolder(private val headerBinding: UsersBookingsTitleHeaderBinding) :
        RecyclerView.ViewHolder(headerBinding.root) {
        fun bind(titleText: String) {
            headerBinding.usersBookingsTitleHeader.setText(titleText)
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ACTIVE = 1
        const val VIEW_TYPE_PREVIOUS = 2
    }

    /**
     * With two active bookings, position 0 is a header, 1 and 2 are active rows, 3 is the second
     * header, and 4 onward are previous rows. With no active bookings, only position 0 is a header
     * and every later position is a previous row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            activeBookingCount > 0 -> {
                when {
                    position == 0 || position == activeBookingCount + 1 -> VIEW_TYPE_HEADER
                    position in 1..activeBookingCount -> VIEW_TYPE_ACTIVE
                    else -> VIEW_TYPE_PREVIOUS
                }
            }
            else -> {
                when {
                    position == 0 -> VIEW_TYPE_HEADER
                    else -> VIEW_TYPE_PREVIOUS
                }
            }
        }
    }

    /**
     * Every type other than header or active, including any unknown value, gets a previous-booking
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val headerBinding = UsersBookingsTitleHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ListTitleHeaderViewHolder(headerBinding)
            }
            VIEW_TYPE_ACTIVE -> {
                val activeBinding = ActiveBookingRowItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ActiveViewHolder(activeBinding)
            }
            else -> {
                val previousBinding = BookingHistoryListRowItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PreviousViewHolder(previousBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListTitleHeaderViewHolder) {
            val activeBookingTitle =
                holder.itemView.context.getString(R.string.active_bookings)
            val previousBookingTitle =
                holder.itemView.context.getString(R.string.previous_bookings)
            // The first header reads "active" only when active bookings exist; otherwise it heads
            // the previous list.
            if (position == 0) {
                if (activeBookingCount > 0) holder.bind(activeBookingTitle)
                else holder.bind(previousBookingTitle)
            } else {
                // The second header is bound only when previousBookingCount is positive. Otherwise
                // the holder keeps whatever text it last had.
                if (previousBookingCount > 0) holder.bind(previousBookingTitle)
            }
        } else {
            var booking: Booking?
            if (activeBookingCount > 0 && position > activeBookingCount) {
                booking = usersBookingsList[position - 2]
            } else {
                booking = usersBookingsList[position - 1]
            }

            if (holder is ActiveViewHolder) {
                holder.bind(booking)
            } else if (holder is PreviousViewHolder) {
                holder.bind(booking)
            }
        }
    }

    /**
     * Adds one item per visible header. For example, 2 active and 3 previous bookings give 5 + 2 =
     * 7 items, and 0 active with 3 previous give 4.
     */
    override fun getItemCount(): Int {
        return when {
            activeBookingCount <= 0 && previousBookingCount <= 0 -> usersBookingsList.size
            (activeBookingCount > 0 && previousBookingCount > 0) -> usersBookingsList.size + 2
            else -> usersBookingsList.size + 1
        }
    }

    fun setData(
        bookings: List<Booking>,
        activeBookingsCount: Int,
        previousBookingsCount: Int
    ) {
        // Computed before the list is cleared, because the callback compares the old contents with
        // the new ones. The diff covers booking items only, not the header positions.
        val diffResult = DiffUtil.calculateDiff(
            BookingsDiffUtilCallback(usersBookingsList, bookings)
        )

        // The list and counts are replaced before dispatching, so any rebind triggered by the
        // update reads the new data.
        usersBookingsList.clear()
        usersBookingsList.addAll(bookings)
        this.activeBookingCount = activeBookingsCount
        this.previousBookingCount = previousBookingsCount
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The Joda DateTime constructor parses the ISO string and throws on malformed input.
     * SimpleDateFormat then formats it in the device's default time zone with an English AM/PM
     * marker, so 14:05 local time becomes "02:05 PM".
     */
    private fun convertTo12Hours(militaryTime: String): String {
        val dateTimeMilitary = DateTime(militaryTime)
        val date = dateTimeMilitary.toDate()
        val sdf = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        return sdf.format(date)
    }

}
