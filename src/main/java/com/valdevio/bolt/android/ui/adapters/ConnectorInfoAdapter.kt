/*
 * Renders each connector of a single charger as a card in a RecyclerView list, showing its id,
 * connector type, image, power rating, availability state, price and a last-used label. Every bind
 * first works out a status string for the connector, and that status picks the card colours, the
 * badge shown and the action button's text. The status branch also stores a String tag on the
 * action button, and the button's click handler reads that tag to decide whether to book, call the
 * host or do nothing. Clicks are passed back to the supplied OnClickListener.
 */
package com.valdevio.bolt.android.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.getImage
import com.selviLix.android.api.v3.data.getOcpiChargerPrice
import com.selviLix.android.api.v3.data.getOcpiConnectorPowerRating
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isOCPPCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ConnectorInfoItemBinding
import com.valdevio.bolt.android.utilities.calculateChargerPlatformFee
import com.valdevio.bolt.android.utilities.convertTo12Hours
import com.valdevio.bolt.android.utilities.copyTextToClipBoard

import org.joda.time.format.ISODateTimeFormat

import java.util.concurrent.TimeUnit

/**
 * Adapter over one BoltCharger whose connectors list supplies the rows; row position is used
 * directly as an index into that list.
 */
@Suppress("DEPRECATION")
class ConnectorInfoAdapter(
        private val boltCharger: BoltCharger,
        private val onItemClickListener: OnClickListener
) : RecyclerView.Adapter<ConnectorInfoAdapter.ViewHolder>() {

    /**
     * Callbacks the adapter fires from button and card clicks; the adapter never performs booking
     * or calling itself.
     */
    interface OnClickListener {
        fun connectToChargerOnClick(chargerId: String)
        fun callHost(boltCharger: BoltCharger)
        fun redirectToBookCharger(boltCharger: BoltCharger, connector: BoltCharger.Charger.Connector)
    }

    /**
     * Holds the generated view binding so bind code can reach every view of the row without
     * lookups.
     */
    class ViewHolder(val binding: ConnectorInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Binding sets every status-dependent view in each branch because rows are recycled, so
     * leftover colours and visibilities from a previous connector would otherwise show.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chargerDetail = boltCharger
        val connector = chargerDetail.charger?.connectors?.get(position)
        val context = holder.itemView.context
        updateLastUsedTime(context, holder.binding, boltCharger)

        /**
         * OCPP and OCPI chargers show the id combined with the connector id through a format
         * string, other chargers show the bare charger id; this displayed text is later passed to
         * connectToChargerOnClick.
         */
        holder.binding.chargerId.text = if(boltCharger.isOCPPCharger() || boltCharger.isOCPICharger()){
            holder.itemView.context.getString(R.string.charger_id_with_connector, boltCharger.charger?.chargerId, connector?.id)
        } else {
            boltCharger.charger?.chargerId
        }

        /**
         * The !! relies on bind only being called for positions below getItemCount, which is zero
         * when the connectors list is null.
         */
        val chargerConnectorName = boltCharger.charger?.connectors!![position]?.type
        /**
         * Unknown connector types map to an empty label, and a null type leaves the title null.
         */
        holder.binding.chargerIdTitle.text =
            chargerConnectorName?.let { getConnectorsName(holder.itemView.context, it) }
        holder.binding.chargerSocketType.text =
            getConnectorGenericName(holder.itemView.context, chargerConnectorName ?: "")
        /**
         * A null connector yields a null drawable, which clears any image left from a recycled
         * row.
         */
        val imageResId = connector?.let { connector.getImage() }
        holder.binding.connectorImageView.setImageDrawable(
            imageResId?.let { ContextCompat.getDrawable(holder.itemView.context, it) }
        )

        holder.binding.powerRatingTv.text =
            context.getString(
                    R.string.value_1_decimal_with_unit,
                    chargerDetail.chargerType?.powerRating?.value ?: 0.0f,
                    chargerDetail.chargerType?.powerRating?.unit
                            ?: holder.itemView.context.getString(R.string.kw)
            )

        /**
         * OCPI chargers take the rating from the connector at this position, falling back to 0.0
         * kW on an empty list or a null connector; other chargers use the charger type's rating
         * and its unit, defaulting to kW.
         */
        holder.binding.powerRatingTv.text =
            if (chargerDetail.isOCPICharger()) {
                val ocpiPowerRating =
                    chargerDetail.charger?.connectors?.takeUnless { it.isEmpty() }?.let { connectors ->
                        connectors[position]?.getOcpiConnectorPowerRating() ?: 0.0f
                    } ?: 0.0f
                holder.itemView.context.getString(
                    R.string.value_1_decimal_with_unit,
                    ocpiPowerRating,
                    holder.itemView.context.getString(R.string.kw)
                )
            } else {
                context.getString(
                    R.string.value_1_decimal_with_unit,
                    boltCharger.chargerType?.powerRating?.value ?: 0.0f,
                    boltCharger.chargerType?.powerRating?.unit
                        ?: holder.itemView.context.getString(R.string.kw)
                )
            }

        /**
         * OCPP and OCPI models report status per connector, while every other model shares the
         * charger-level status across all its connectors.
         */
        val chargerStatus =
                when (chargerDetail.charger?.modelId) {
                    "OCPP_LEVEL_1", "OCPP_LEVEL_2", "OCPP_LEVEL_3" -> {
                        connector?.status
                    }
                    "OCPI" -> {
                        connector?.status
                    }
                    else -> {
                        // For Blaze chargers a charger-level PREPARING is shown as AVAILABLE, so
                        // those rows get the bookable styling instead of the preparing label.
                        if (chargerDetail.isBlazeCharger()) {
                            if (chargerDetail.charger?.chargerStatus == "PREPARING") {
                                "AVAILABLE"
                            } else {
                                chargerDetail.charger?.chargerStatus
                            }
                        } else {
                            chargerDetail.charger?.chargerStatus
                        }
                    }
                }

        /**
         * A null or empty status is treated like an unavailable connector and switches the button
         * to the call-host action.
         */
        if (chargerStatus.isNullOrEmpty()) {
            holder.binding.chargerStatusUnavailable.visibility = View.VISIBLE
            holder.binding.chargerStatusInUse.visibility = View.GONE
            holder.binding.chargerStatusAvailable.visibility = View.GONE
            holder.binding.chargerStatusInUse.text = holder.itemView.context.getString(R.string.unavailable)
            holder.binding.connectorInfoCard.strokeColor = ContextCompat.getColor(holder.itemView.context, R.color.unavailable_stroke_color)
            holder.binding.connectorInfoCard.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.white, null))
            holder.binding.connectorInfoCardBlock.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.text_hint_color, null))
            holder.binding.connectorDividerView.visibility = View.VISIBLE
            holder.binding.connectorImageView.setColorFilter(
                ContextCompat.getColor(holder.itemView.context, R.color.grey_50),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            holder.binding.copyChargerId.setColorFilter(
                ContextCompat.getColor(holder.itemView.context, R.color.app_color),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            updateButtonTextToNextAvailableFromAndCallHost(holder.binding, boltCharger,holder.itemView.context,true)
        } else {
            // Each named status sets its own badge, colours and button tag; any status not listed,
            // including UNAVAILABLE, goes to unavailableCase.
            when (chargerStatus) {
                "AVAILABLE" -> {
                    // AVAILABLE makes the button enabled, visible and tagged for booking, which
                    // the button and card click handlers below act on.
                    holder.binding.connectToCharger.isEnabled = true
                    holder.binding.connectToCharger.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.app_color))
                    holder.binding.connectToCharger.text = holder.itemView.context.getString(R.string.book_charging_session)
                    holder.binding.connectToCharger.tag = "bookChargingSession"
                    holder.binding.connectToCharger.visibility = View.VISIBLE
                    holder.binding.connectToCharger.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                    holder.binding.chargerStatusUnavailable.visibility = View.GONE
                    holder.binding.chargerStatusInUse.visibility = View.GONE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                    holder.binding.chargerStatusAvailable.visibility = View.VISIBLE
                    holder.binding.chargerStatusAvailable.text = holder.itemView.context.getString(R.string.available)
                    holder.binding.connectorInfoCard.strokeColor = ContextCompat.getColor(holder.itemView.context, R.color.app_color)
                    holder.binding.connectorInfoCard.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.white, null))
                    holder.binding.connectorInfoCardBlock.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.shade_color_green, null))
                    holder.binding.connectorImageView.setColorFilter(
                        ContextCompat.getColor(holder.itemView.context, R.color.text_color),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder.binding.copyChargerId.setColorFilter(
                        ContextCompat.getColor(holder.itemView.context, R.color.app_color),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                "BOOKED", "CHARGING", "STOPPED" -> {
                    // In-use states show the red-shaded card and set the button to an unavailable
                    // label with the nextAvailableAt tag, so tapping it does nothing.
                    holder.binding.chargerStatusUnavailable.visibility = View.GONE
                    holder.binding.chargerStatusAvailable.visibility = View.GONE
                    holder.binding.chargerStatusInUse.visibility = View.VISIBLE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                    holder.binding.connectorInfoCard.strokeColor = ContextCompat.getColor(holder.itemView.context, R.color.in_use_stroke_color)
                    holder.binding.connectorInfoCard.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.white, null))
                    holder.binding.connectorInfoCardBlock.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.shade_color_red, null))
                    holder.binding.connectorImageView.setColorFilter(
                        ContextCompat.getColor(holder.itemView.context, R.color.grey_50),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder.binding.copyChargerId.setColorFilter(
                        ContextCompat.getColor(holder.itemView.context, R.color.app_color),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder.binding.connectToCharger.text = holder.itemView.context.getString(R.string.unavailable)
                    holder.binding.connectToCharger.tag = "nextAvailableAt"
                    // This call only replaces the text when availableAfter is set, so with no
                    // value the button keeps the unavailable text set just above.
                    updateButtonTextToNextAvailableFromAndCallHost(holder.binding, boltCharger,holder.itemView.context)
                }
                "PREPARING" -> {
                    // PREPARING is styled and tagged exactly like AVAILABLE, except that the badge
                    // reads the preparing label.
                    holder.binding.connectToCharger.isEnabled = true
                    holder.binding.connectToCharger.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.app_color))
                    holder.binding.connectToCharger.text = holder.itemView.context.getString(R.string.book_charging_session)
                    holder.binding.connectToCharger.tag = "bookChargingSession"
                    holder.binding.connectToCharger.visibility = View.VISIBLE
                    holder.binding.connectToCharger.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                    holder.binding.chargerStatusUnavailable.visibility = View.GONE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                    holder.binding.chargerStatusInUse.visibility = View.GONE
                    holder.binding.chargerStatusAvailable.visibility = View.VISIBLE
                    holder.binding.chargerStatusAvailable.text = holder.itemView.context.getString(R.string.preparing)
                    holder.binding.connectorInfoCard.strokeColor = ContextCompat.getColor(holder.itemView.context, R.color.app_color)
                    holder.binding.connectorInfoCard.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.white, null))
                    holder.binding.connectorInfoCardBlock.setCardBackgroundColor(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.shade_color_green, null))
                    holder.binding.connectorImageView.setColorFilter(
                        ContextCompat.getColor(holder.itemView.context, R.color.text_color),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                    holder.binding.copyChargerId.setColorFilter(
                        ContextCompat.getColor(holder.itemView.context, R.color.app_color),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                "UNAVAILABLE" -> {
                    // Leaves the button enabled but tagged for calling the host.
                    unavailableCase(holder.binding, holder.itemView.context)
                }
                else -> {
                    unavailableCase(holder.binding, holder.itemView.context)
                }
            }
        }

        /**
         * Free public chargers show the free label; every other price includes the platform fee,
         * except OCPI connectors, which show the connector price as returned.
         */
        holder.binding.connectorInfoPrice.text = if (chargerDetail.charger?.usageType == "PUBLIC_FREE") {
            holder.itemView.context.getString(R.string.free)
        } else {
            // Get the platform fee discount values
            val platformFeeDiscount = chargerDetail.paymentDetails?.platformFeeDiscount
            // For non-free chargers paymentDetails must be non-null, otherwise the !! throws
            // before any price is chosen.
            val platformFee = calculateChargerPlatformFee(platformFeeDiscount, chargerDetail.paymentDetails!!.platformFee)
            if(chargerDetail.charger?.modelId == "OCPI") {
                // OCPI price comes from the connector at this position, with 0.0 when the
                // connector is null.
                val price = connector?.let { it.getOcpiChargerPrice() } ?: 0.0f
                holder.itemView.context.getString(R.string.cost_per_kwh, price)
            }  else if(chargerDetail.charger?.modelId == "OCPP_LEVEL_2" || chargerDetail.charger?.modelId == "OCPP_LEVEL_3") {
                // OCPP level 2 and 3 always charge per kWh regardless of tariffMode, e.g. a
                // costPerkWh of 15.0 plus a fee of 1.5 gives 16.5.
                val costPerKwh = chargerDetail.paymentDetails?.costPerkWh?.plus(platformFee) ?: 0.0f
                holder.itemView.context.getString(R.string.cost_per_kwh, costPerKwh)
            }
            else {
                // For other models, KWH bills per kWh, a missing tariffMode shows not applicable,
                // and any other non-null mode is billed per hour.
                when (chargerDetail.paymentDetails?.tariffMode) {
                    "KWH" -> {
                        val tariffValue = chargerDetail.paymentDetails?.costPerkWh?.plus(platformFee) ?: 0.0f
                        holder.itemView.context.getString(R.string.cost_per_kwh, tariffValue)
                    }
                    null -> {
                        holder.itemView.context.getString(R.string.not_applicable)
                    }
                    else -> {
                        val tariffValue = chargerDetail.paymentDetails?.chargePerHour?.plus(platformFee) ?: 0.0f
                        holder.itemView.context.getString(R.string.cost_per_hr, tariffValue)
                    }
                }
            }
        }

        /**
         * The copied id adds the connector id only for OCPP chargers, so an OCPI row copies the
         * bare charger id even though its displayed id includes the connector.
         */
        holder.binding.copyChargerId.setOnClickListener {
            val chargerId = if (boltCharger.isOCPPCharger()) {
                holder.itemView.context.getString(R.string.charger_id_with_connector, boltCharger.charger?.chargerId, connector?.id)
            } else {
                boltCharger.charger?.chargerId
            }
            // The clipboard copy is skipped when the id is null, but the toast below still shows.
            chargerId?.let { it1 -> copyTextToClipBoard(holder.itemView.context,"chargerId", it1) }
            Toast.makeText(holder.itemView.context, holder.itemView.context.getString(R.string.charger_id_copied), Toast.LENGTH_SHORT).show()
        }

        /**
         * The action depends on the tag left by the status branch at bind time, not on the button
         * text.
         */
        holder.binding.connectToCharger.setOnClickListener {
            // The cast holds because every status branch, including the empty-status path, ends
            // with a String tag set on this button.
            val tag = holder.binding.connectToCharger.tag as String
            val chargerDetail = boltCharger
            if(tag.isNotEmpty()) {
                when {
                    tag.contains("pleaseCallHost") -> {
                        onItemClickListener.callHost(chargerDetail)
                    }
                    // Tapping while the connector is in use does nothing, even though the button
                    // shows the next available time.
                    tag.contains("nextAvailableAt") -> {
                        // No action while the connector is in use
                    }
                    // Booking routes OCPI chargers to the booking screen with the connector, and
                    // all others connect using the displayed id, which already includes the
                    // connector for OCPP.
                    tag.contains("bookChargingSession") -> {
                        if(chargerDetail.isOCPICharger()) {
                            connector?.let { item ->
                                onItemClickListener.redirectToBookCharger(chargerDetail, item)
                            }
                        } else {
                            onItemClickListener.connectToChargerOnClick(holder.binding.chargerId.text.toString())
                        }
                    }
                }
            }
        }

        /**
         * Tapping the card uses the status captured at bind time, and only AVAILABLE or PREPARING
         * connectors react, with the same routing as the booking button.
         */
        holder.binding.connectorInfoCard.setOnClickListener {
            val tag = chargerStatus
            if(tag == "AVAILABLE" || tag == "PREPARING") {
                if(chargerDetail.isOCPICharger()) {
                    connector?.let { item ->
                        onItemClickListener.redirectToBookCharger(chargerDetail, item)
                    }
                } else {
                    onItemClickListener.connectToChargerOnClick(holder.binding.chargerId.text.toString())
                }
            }
        }
    }


    /**
     * Shared styling for UNAVAILABLE and unrecognised statuses: grey card and greyed image, with
     * the button enabled for calling the host.
     */
    private fun unavailableCase(binding: ConnectorInfoItemBinding, context: Context) {
        binding.chargerStatusUnavailable.visibility = View.VISIBLE
        binding.chargerStatusInUse.visibility = View.GONE
        binding.chargerStatusAvailable.visibility = View.GONE
        binding.chargerStatusUnderMaintenance.visibility = View.GONE
        binding.chargerStatusInUse.text = context.getString(R.string.unavailable)
        binding.connectorInfoCard.strokeColor = ContextCompat.getColor(context, R.color.unavailable_stroke_color)
        binding.connectorInfoCard.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
        binding.connectorInfoCardBlock.setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.text_hint_color, null))
        binding.connectToCharger.isEnabled = true
        binding.connectorImageView.setColorFilter(ContextCompat.getColor(context, R.color.grey_50), android.graphics.PorterDuff.Mode.SRC_IN)
        binding.copyChargerId.setColorFilter(ContextCompat.getColor(context, R.color.app_color), android.graphics.PorterDuff.Mode.SRC_IN)
        updateButtonTextToNextAvailableFromAndCallHost(binding, boltCharger, context, true)
    }

    /**
     * With isMessagePleaseCallHost true the button always switches to call-host; otherwise it
     * shows the next available time only when one exists.
     */
    private fun updateButtonTextToNextAvailableFromAndCallHost(binding: ConnectorInfoItemBinding, chargerDetail: BoltCharger, context: Context, isMessagePleaseCallHost: Boolean = false) {
        if(isMessagePleaseCallHost) {
            binding.connectToCharger.text = context.getString(R.string.please_call_host)
            binding.connectToCharger.tag = "pleaseCallHost"
        } else {
            // When availableAfter is null, the text and tag set by the caller are kept as they
            // are.
            if(chargerDetail.charger?.availableAfter != null) {
                val availableAfter = chargerDetail.charger?.availableAfter ?: ""
                val availableAfter12Hr = convertTo12Hours(availableAfter)
                // The label and the converted time are joined with a single space.
                binding.connectToCharger.text = String.format("%s %s", context.getString(R.string.next_available_at), availableAfter12Hr)
                binding.connectToCharger.tag = "nextAvailableAt"
            }
        }
    }

    /**
     * Shows when the charger was last pinged; rows without a lastPing hide the label so a recycled
     * row does not keep an old value.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLastUsedTime(context: Context, binding: ConnectorInfoItemBinding, chargerDetail: BoltCharger) {
        if (chargerDetail.charger?.lastPing != null) {
            // lastPing is parsed as ISO 8601 through Joda-Time's general parser; the try below
            // covers only building the label, and a failure there hides it.
            val inputFormat = ISODateTimeFormat.dateTimeParser()
            val dateTime = inputFormat.parseDateTime(chargerDetail.charger?.lastPing)

            binding.chargerStatusText.visibility = View.VISIBLE

            try {
                binding.chargerStatusText.text = String.format("%s %s",context.getString(R.string.last_used_without_colon), getTimeAgo(context ,dateTime.millis))
            } catch (e: Exception) {
                binding.chargerStatusText.visibility = View.GONE
            }
        } else {
            binding.chargerStatusText.visibility = View.GONE
        }
    }

    /**
     * Picks a relative label from the elapsed time, using fixed lengths: a month counts as 4 weeks
     * (28 days) and a year as 52 weeks (364 days).
     */
    private fun getTimeAgo(context: Context, time: Long): String {
        val timeAgo: String
        val now = System.currentTimeMillis()
        // A time in the future gives a negative diff and falls into the moments-ago case.
        val diff = now - time

        when {
            diff < MINUTE_MILLIS -> {
                timeAgo = context.getString(R.string.moments_ago)
            }
            // Between one and two minutes the fixed a-minute-ago string is used instead of
            // DateUtils.
            diff < 2 * MINUTE_MILLIS -> {
                timeAgo = context.getString(R.string.a_minute_ago)
            }
            // Under a week, DateUtils builds a label such as 5 minutes ago or 3 days ago, rounded
            // to whole minutes at the finest.
            diff < WEEK_MILLIS -> {
                timeAgo = DateUtils.getRelativeTimeSpanString(time, now, MINUTE_MILLIS).toString()
            }
            // Up to and including 28 days, whole weeks are counted by integer division, e.g. 10
            // days gives 1 week and exactly 28 days gives 4.
            diff <= WEEK_MILLIS * 4 -> {
                val weeks = TimeUnit.MILLISECONDS.toDays(diff) / 7
                timeAgo = context.resources.getQuantityString(R.plurals.weeks_ago, weeks.toInt(), weeks.toInt())
            }
            diff < YEAR_MILLIS -> {
                // Months are whole 28-day blocks, e.g. 60 days gives 60 / 28 = 2 months.
                val months = (diff / (WEEK_MILLIS * 4)).toInt()
                timeAgo = context.resources.getQuantityString(R.plurals.months_ago, months, months)
            }
            else -> {
                // Years are whole 364-day blocks, e.g. 400 days gives 1 year.
                val years = (diff / YEAR_MILLIS).toInt()
                timeAgo = context.resources.getQuantityString(R.plurals.years_ago, years, years)
            }
        }

        return timeAgo
    }

    /**
     * Maps the connector type code to its display name; TYPE_D and Industrial_Socket share one
     * label, and unlisted codes give an empty string.
     */
    private fun getConnectorsName(context: Context, connectorName: String): String {
        return when (connectorName) {
            "GB_T" -> context.getString(R.string.connector_type_gb_t)
            "CCS2" -> context.getString(R.string.connector_type_ccs2)
            "TYPE_2_PLUG" -> context.getString(R.string.connector_type_type_2_plug)
            "CHAdeMO" -> context.getString(R.string.connector_type_chademo)
            "DC001" -> context.getString(R.string.connector_type_dc001)
            "TYPE_D", "Industrial_Socket" -> context.getString(R.string.connector_type_type_d)
            "AC001" -> context.getString(R.string.ac001)
            "Tesla" -> context.getString(R.string.tesla)
            "TYPE_7" -> context.getString(R.string.type_7)
            "TYPE_6" -> context.getString(R.string.type_6)
            "CHOGORI" -> context.getString(R.string.chogori)
            else -> ""
        }
    }
    /**
     * Maps the connector type code to the socket-type line; Industrial_Socket and AC001 share one
     * label, and types not listed here, such as GB_T or CHAdeMO, give an empty string.
     */
    private fun getConnectorGenericName(context: Context, connectorName: String): String {
        return when (connectorName) {
            "TYPE_2_PLUG" -> context.getString(R.string.type_2_generic)
            "CHOGORI" -> context.getString(R.string.chogori_generic)
            "Industrial_Socket", "AC001" -> context.getString(R.string.ac001_generic)
            "TYPE_D" -> context.getString(R.string.type_D_generic)
            "CCS2" -> context.getString(R.string.ccs2_generic)
            "TYPE_7" -> context.getString(R.string.type_7_generic)
            "TYPE_6" -> context.getString(R.string.type_6_generic)
            else -> ""
        }
    }


    /**
     * One row per connector; a missing charger or connectors list shows an empty list.
     */
    override fun getItemCount(): Int = boltCharger.charger?.connectors?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is not attached on inflation, because RecyclerView adds the row to the parent
        // itself.
        val binding = ConnectorInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Time spans in milliseconds used by getTimeAgo, e.g. WEEK_MILLIS is 604800000.
     */
    companion object {
        private const val MINUTE_MILLIS = 60 * 1000L
        private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
        private const val YEAR_MILLIS = 52 * WEEK_MILLIS
    }

}
