/*
 * Shows the chargers as RecyclerView rows and lets a search narrow them by charger ID. The
 * constructor's list is copied once into initialChargerList. The Filter reads that copy, and
 * publishResults rewrites the constructor's list in place, which is the list getItemCount and
 * onBindViewHolder read. Each bind turns one BoltCharger into the row's texts, badges, icons, KYC
 * images and a warranty note with a tappable tail, and wires the buttons to the OnClickListener
 * callbacks. openLink opens the warranty PDF link in a Custom Tab, falling back to any viewer app
 * and then to a toast.
 */
package com.valdevio.bolt.android.host.mychargers

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.getImage
import com.selviLix.android.api.v3.data.isBoltLiteCharger
import com.selviLix.android.api.v3.data.isOCPPCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.MyChargerListRowItemBinding
import com.valdevio.bolt.android.utilities.convertTimeDateFormat
import com.valdevio.bolt.android.utilities.formatRating
import com.valdevio.bolt.android.utilities.isChargerBlazeDC
import java.util.Locale

/**
 * The adapter keeps the passed ArrayList by reference, so filtering clears and refills the
 * caller's own list object. Row taps and button taps are forwarded to onItemClickListener rather
 * than handled here.
 */
class MyChargerListAdapter(
    private val myChargersList: ArrayList<BoltCharger>,
    private val onItemClickListener: OnClickListener
) : RecyclerView.Adapter<MyChargerListAdapter.ViewHolder>() {

    /**
     * Unfiltered source for the filter. It is filled once from myChargersList in init, and the
     * filter only reads it, so clearing the search can restore the original rows. Later changes to
     * the data must also reach this list, or filtering will bring back the old rows.
     */
    val initialChargerList: ArrayList<BoltCharger> = ArrayList()

    private val chargerFilter: Filter = object : Filter() {
        // Per Filter's contract this runs off the main thread, so it only reads initialChargerList
        // and builds a new list. It never touches the adapter's list or its views.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<BoltCharger>()

            // Null or empty input returns every charger, which is how clearing the search box
            // undoes a filter. A blank input such as two spaces is not empty. It trims to an empty
            // pattern, and every string contains that, so it also matches all chargers with a
            // non-null ID.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(initialChargerList)
            } else {
                // Matching is a case-insensitive substring test: typing " ab12" becomes "AB12",
                // which matches an ID of "xab12y" once that ID is upper-cased too.
                val filterPattern = constraint.toString().trim().uppercase(Locale.ROOT)
                for (eachItem in initialChargerList) {
                    val chargerId = eachItem.charger?.chargerId
                    // Chargers with no charger block or no ID never match a non-empty pattern,
                    // because the comparison with true rejects the null result.
                    if (chargerId?.uppercase()?.contains(filterPattern) == true) {
                        filteredList.add(eachItem)
                    }
                }
            }

            // Only values is filled; publishResults reads nothing else from the result.
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        // Runs on the main thread after performFiltering. The type check skips results whose
        // values are not a list, which leaves the rows unchanged.
        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            if (results?.values is ArrayList<*>) {
                // Clearing and refilling in place keeps the same list object that getItemCount and
                // onBindViewHolder read. The full redraw is needed because no per-item change
                // notices are sent.
                myChargersList.clear()
                myChargersList.addAll(results.values as ArrayList<BoltCharger>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Access point for callers such as a search box. It returns the same Filter instance on every
     * call.
     */
    val filter: Filter
        get() = chargerFilter

    /**
     * Runs after the property initializers above, so initialChargerList already exists and
     * receives a snapshot of the constructor list's current items.
     */
    init {
        initialChargerList.addAll(myChargersList)
    }

    /**
     * Fills every part of a recycled row from one charger. Most sections set both the shown and
     * the hidden state, or reset the views first, so values from the row's previous charger are
     * overwritten.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val boltCharger = myChargersList[position]

        val totalBooking = boltCharger.stats?.totalBookings
        // Null or zero bookings hide the count. A count of 1 uses the singular word, so 1 gives "1
        // " plus session_single and 5 gives "5 " plus sessions.
        if (totalBooking != null && totalBooking != 0) {
            holder.binding.chargerSessionCountTv.visibility = View.VISIBLE
            if (totalBooking == 1) {
                holder.binding.chargerSessionCountTv.text = String.format(
                    "%s %s",
                    totalBooking,
                    holder.itemView.context.getString(R.string.session_single)
                )
            } else {
                holder.binding.chargerSessionCountTv.text = String.format(
                    "%s %s",
                    totalBooking,
                    holder.itemView.context.getString(R.string.sessions)
                )
            }
        } else {
            holder.binding.chargerSessionCountTv.visibility = View.GONE
        }

        val rating = boltCharger.charger?.rating
        // An empty rating clears the text and swaps in the no-rating star icon, so the icon alone
        // marks an unrated charger. Otherwise formatRating turns the rating string into the shown
        // text.
        if (rating.isNullOrEmpty()) {
            holder.binding.chargerRatingTv.text = null
            val drawable =
                ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_no_rating_star)
            holder.binding.chargerRatingTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {

            val drawable =
                ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_charger_card_rating_icon)
            holder.binding.chargerRatingTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            holder.binding.chargerRatingTv.text = formatRating(rating)
        }

        val totalReviews = boltCharger.charger?.totalReviews
        // The review count follows the same 0/1/many rule as sessions and also switches the text
        // colour: green with a count, and grey with the no_reviews text when the count is null or
        // 0.
        if (totalReviews != null && totalReviews != 0) {
            holder.binding.chargerRatingCountTv
                .setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.btn_green_new))
            if (totalReviews == 1) {
                holder.binding.chargerRatingCountTv.text = String.format(
                    "%s %s",
                    totalReviews,
                    holder.itemView.context.getString(R.string.charger_review_count_single)
                )
            } else {
                holder.binding.chargerRatingCountTv.text = String.format(
                    "%s %s",
                    totalReviews,
                    holder.itemView.context.getString(R.string.charger_review_count)
                )
            }
        } else {
            holder.binding.chargerRatingCountTv
                .setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.grey_50))
            holder.binding.chargerRatingCountTv
                .setText(holder.binding.root.context.getString(R.string.no_reviews))
        }

        val myChargerAddress = boltCharger.station?.address
        // A null or empty address shows not_applicable. The name and charger ID below use the same
        // fallback.
        if (myChargerAddress.isNullOrEmpty()) {
            holder.binding.myChargerAddressTv.setText(R.string.not_applicable)
        } else {
            holder.binding.myChargerAddressTv.text = myChargerAddress
        }

        // The order decides the price text. PUBLIC_FREE wins even for an OCPP charger; after that,
        // OCPP chargers always show the per-kWh price, and only the rest look at tariffMode.
        val usageType = boltCharger.charger?.usageType
        if (usageType == "PUBLIC_FREE") {
            holder.binding.myChargerCostValueTextView
                .text = holder.itemView.context.getString(R.string.free)
        } else if (boltCharger.isOCPPCharger()) {
            val inrRupeeText = holder.itemView.context.getString(R.string.inr_rupee_symbol)
            // String.format writes a null value as the word null, so a missing costPerkWh yields
            // "@ ", then the rupee text, then "null/kWh".
            val costPerKWH = boltCharger.paymentDetails?.costPerkWh
            holder.binding.myChargerCostValueTextView.text = String.format(
                "@ %s%s/kWh",
                inrRupeeText,
                costPerKWH
            )
        } else if (boltCharger.paymentDetails?.tariffMode != null) {
            // HOURLY and KWH build price texts from different paymentDetails fields. Any other
            // tariffMode shows not_applicable.
            when (boltCharger.paymentDetails?.tariffMode) {
                "HOURLY" -> {
                    val inrRupeeText = holder.itemView.context.getString(R.string.inr_rupee_symbol)
                    val costPerHour = boltCharger.paymentDetails?.chargePerHour
                    val hrText = holder.itemView.context.getString(R.string.min)
                    val inrRupeeText2 = holder.itemView.context.getString(R.string.inr_rupee_symbol)
                    val chargePerMin = boltCharger.paymentDetails?.baseAmount
                    // The text starts with "@ " and ends with ")". In between come the rupee text,
                    // chargePerHour, "/hr", the min string, the rupee text again and baseAmount,
                    // with no separators added by the format.
                    holder.binding.myChargerCostValueTextView.text = String.format(
                        "@ %s%s/hr%s%s%s)",
                        inrRupeeText,
                        costPerHour,
                        hrText,
                        inrRupeeText2,
                        chargePerMin
                    )
                }
                "KWH" -> {
                    val inrRupeeText = holder.itemView.context.getString(R.string.inr_rupee_symbol)
                    val costPerKWH = boltCharger.paymentDetails?.costPerkWh
                    holder.binding.myChargerCostValueTextView.text = String.format(
                        "@ %s%s/kWh",
                        inrRupeeText,
                        costPerKWH
                    )
                }
                else -> holder.binding.myChargerCostValueTextView.setText(R.string.not_applicable)
            }
        } else {
            // Reached when there is no free case, no OCPP charger and no tariffMode, so no price
            // can be shown.
            holder.binding.myChargerCostValueTextView.setText(R.string.not_applicable)
        }

        val chargerName = boltCharger.charger?.chargerName
        if (chargerName.isNullOrEmpty()) {
            holder.binding.myChargerNameMain.setText(R.string.not_applicable)
        } else {
            holder.binding.myChargerNameMain.text = chargerName
        }

        // Status badges and the usage-type label are cleared first and set only when usageType is
        // non-empty.
        holder.binding.chargerStatusInUse.visibility = View.GONE
        holder.binding.chargerStatusUnavailable.visibility = View.GONE
        holder.binding.chargerStatusAvailable.visibility = View.GONE
        holder.binding.myChargerUsageType.text = null
        if (!usageType.isNullOrEmpty()) {

            // The badge depends only on chargerStatus compared with the STATUS names. AVAILABLE
            // shows the available badge. INUSE, BOOKED, CHARGING and STOPPED all share the in-use
            // badge. UNAVAILABLE and OTA_UPDATE_IN_PROGRESS share the unavailable badge. Any other
            // status keeps all three hidden from the reset above.
            if (boltCharger.charger?.chargerStatus == BoltCharger.STATUS.AVAILABLE.toString()) {
                holder.binding.chargerStatusInUse.visibility = View.GONE
                holder.binding.chargerStatusUnavailable.visibility = View.GONE
                holder.binding.chargerStatusAvailable.visibility = View.VISIBLE
            } else if (boltCharger.charger?.chargerStatus == BoltCharger.STATUS.INUSE.toString()) {
                holder.binding.chargerStatusInUse.visibility = View.VISIBLE
                holder.binding.chargerStatusUnavailable.visibility = View.GONE
                holder.binding.chargerStatusAvailable.visibility = View.GONE
            } else if (boltCharger.charger?.chargerStatus
                == BoltCharger.STATUS.BOOKED.toString()
            ) {
                holder.binding.chargerStatusInUse.visibility = View.VISIBLE
                holder.binding.chargerStatusUnavailable.visibility = View.GONE
                holder.binding.chargerStatusAvailable.visibility = View.GONE
            } else if (boltCharger.charger?.chargerStatus
                == BoltCharger.STATUS.CHARGING.toString()
            ) {
                holder.binding.chargerStatusInUse.visibility = View.VISIBLE
                holder.binding.chargerStatusUnavailable.visibility = View.GONE
                holder.binding.chargerStatusAvailable.visibility = View.GONE
            } else if (boltCharger.charger?.chargerStatus
                == BoltCharger.STATUS.STOPPED.toString()
            ) {
                holder.binding.chargerStatusInUse.visibility = View.VISIBLE
                holder.binding.chargerStatusUnavailable.visibility = View.GONE
                holder.binding.chargerStatusAvailable.visibility = View.GONE
            } else if (boltCharger.charger?.chargerStatus == BoltCharger.STATUS.UNAVAILABLE.toString()
                || boltCharger.charger?.chargerStatus == BoltCharger.STATUS.OTA_UPDATE_IN_PROGRESS.toString()
            ) {
                holder.binding.chargerStatusInUse.visibility = View.GONE
                holder.binding.chargerStatusUnavailable.visibility = View.VISIBLE
                holder.binding.chargerStatusAvailable.visibility = View.GONE
            }

            // Maps each usage type to its label. An unlisted value leaves the label empty from the
            // reset above.
            when (usageType) {
                "PRIVATE_SHARABLE_FREE" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_private_sharable_free)
                    )
                }
                "PRIVATE_SHARABLE_PAID" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_private_sharable_paid)
                    )
                }
                "PUBLIC" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_public)
                    )
                }
                "OFFLINE" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_offline)
                    )
                }
                "PRIVATE" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_private)
                    )
                }
                "PUBLIC_FREE" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_public_free)
                    )
                }
                "PUBLIC_PAID" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_public_paid)
                    )
                }
                "RESTRICTED_FREE" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_restricted_free)
                    )
                }
                "RESTRICTED_PAID" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_restricted_paid)
                    )
                }
                "PRIVATE_AUTHENTICATED" -> {
                    holder.binding.myChargerUsageType.setText(
                        holder.itemView.context.getString(R.string.charger_type_private_authenticated)
                    )
                }
            }
        }

        // This ID is also what the filter matches on and what the scan button and the pending KYC
        // badge pass to the listener.
        val chargerID = boltCharger.charger?.chargerId
        if (chargerID.isNullOrEmpty()) {
            holder.binding.myChargerUidValueTextView.setText(R.string.not_applicable)
        } else {
            holder.binding.myChargerUidValueTextView.text = chargerID
        }

        // Replaced on each bind, so a recycled row always reports the charger it currently shows.
        holder.binding.myChargerRowItemConstraintLayout.setOnClickListener {
            onItemClickListener.expandMyChargerDetails(boltCharger)
        }

        // Only an otaStatus of UPDATE_REQUIRED shows the update area; a null status or any other
        // value hides it. Its listener is set only when it is shown, and a view set to GONE
        // receives no taps.
        if (boltCharger.specification?.otaStatus != null) {
            if (boltCharger.specification?.otaStatus == "UPDATE_REQUIRED") {
                holder.binding.myChargersEditViewDetailsLinearLayout.visibility = View.VISIBLE
                holder.binding.myChargersEditViewDetailsLinearLayout.setOnClickListener {
                    onItemClickListener.upgradeCharger(boltCharger)
                }
            } else {
                holder.binding.myChargersEditViewDetailsLinearLayout.visibility = View.GONE
            }
        } else {
            holder.binding.myChargersEditViewDetailsLinearLayout.visibility = View.GONE
        }

            // The type label checks the two OCPP model IDs first. Any other non-null ID goes to
            // isChargerBlazeDC, and a null ID or a non-matching ID falls through to
            // ev_charging_sockets.
            val modelId = boltCharger.charger?.modelId
            holder.binding.chargerInfoChargerType.text =
                when (modelId) {
                    "OCPP_LEVEL_2" ->
                        holder.itemView.context.getString(R.string.charger_level_l2_fast)

                    "OCPP_LEVEL_3" ->
                        holder.itemView.context.getString(R.string.charger_level_l3_super_fast)

                    else -> if (modelId != null && isChargerBlazeDC(modelId)) {
                        holder.itemView.context.getString(R.string.l1_dc_fast)
                    } else {
                        holder.itemView.context.getString(R.string.ev_charging_sockets)
                    }
                }


        val chargerMode = boltCharger.chargerType?.mode
        if (chargerMode != null) {
            // WIFI and SIM get their own styling. The else branch takes every other non-null mode,
            // gives it the Bluetooth styling and is the only branch that shows and wires the scan
            // button.
            when (chargerMode) {
                "WIFI" -> {
                    holder.binding.chargerInfoChargerType.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_wifi_grey_small_icon,
                        0,
                        0,
                        0
                    )
                    // Offline versus online is chosen from the raw status text UNAVAILABLE, so
                    // OTA_UPDATE_IN_PROGRESS, which gets the unavailable badge above, still reads
                    // as online here.
                    if (boltCharger.charger?.chargerStatus == "UNAVAILABLE") {
                        holder.binding.chargerModeTv.text =
                            holder.itemView.context.getString(R.string.wifi_powered_offline)
                    } else {
                        holder.binding.chargerModeTv.text =
                            holder.itemView.context.getString(R.string.wifi_powered_online)
                    }
                    holder.binding.scanToUpdate.visibility = View.GONE
                    holder.binding.chargerModeTv.background = ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.rectangle_round_corners_filled_light_green_bg_charger_type_bg
                    )
                    holder.binding.chargerModeTv.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.view_more_green
                        )
                    )
                    holder.binding.chargerModeTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_wifi_green_small_icon,
                        0,
                        0,
                        0
                    )
                }
                "SIM" -> {
                    holder.binding.chargerInfoChargerType.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_sim_grey_small_icon,
                        0,
                        0,
                        0
                    )
                    // Mirrors the WIFI branch with SIM texts, a yellow background, yellow text and
                    // SIM icons.
                    if (boltCharger.charger?.chargerStatus == "UNAVAILABLE") {
                        holder.binding.chargerModeTv.text =
                            holder.itemView.context.getString(R.string.sim_powered_offline)
                    } else {
                        holder.binding.chargerModeTv.text =
                            holder.itemView.context.getString(R.string.sim_powered_online)
                    }
                    holder.binding.scanToUpdate.visibility = View.GONE
                    holder.binding.chargerModeTv.background = ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.rectangle_round_corners_filled_yellow_boarder
                    )
                    holder.binding.chargerModeTv.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.text_color_yellow
                        )
                    )
                    holder.binding.chargerModeTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_sim_yellow_small_icon,
                        0,
                        0,
                        0
                    )
                }
                else -> {
                    holder.binding.chargerInfoChargerType.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_ble_grey_small_icon,
                        0,
                        0,
                        0
                    )
                    holder.binding.scanToUpdate.visibility = View.VISIBLE

                    // The callback fires only if the charger still has an ID at tap time.
                    // Otherwise the tap does nothing.
                    holder.binding.scanToUpdate.setOnClickListener {
                        boltCharger.charger?.chargerId?.let { it1 -> onItemClickListener.syncBookingData(it1) }
                    }

                    // The Bluetooth label has no offline variant; it is the same for every status.
                    holder.binding.chargerModeTv.text =
                        holder.itemView.context.getString(R.string.bluetooth_powered)
                    holder.binding.chargerModeTv.background = ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.rectangle_round_corners_filled_light_blue_bg_charger_type_bg
                    )
                    holder.binding.chargerModeTv.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.text_charger_mode
                        )
                    )
                    holder.binding.chargerModeTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.conn_ble_blue_small_icon,
                        0,
                        0,
                        0
                    )
                }
            }
        } else {
            // A null mode sets the text and hides the scan button. The icons and colours keep
            // whatever they were given before.
            holder.binding.chargerModeTv.text = holder.itemView.context.getString(R.string.not_available)
            holder.binding.scanToUpdate.visibility = View.GONE
        }

        // The start button appears only for a lite charger whose usage type counts as private.
        // Every other case hides it, so a recycled row cannot keep it.
        if (boltCharger.isBoltLiteCharger()) {
            if(isChargerPrivate(boltCharger)) {
                holder.binding.startCharging.visibility = View.VISIBLE
                holder.binding.startCharging.setOnClickListener {
                    onItemClickListener.startCharging(boltCharger)
                }
            }
            else {
                holder.binding.startCharging.visibility = View.GONE
            }
        } else {
            holder.binding.startCharging.visibility = View.GONE
        }

        // Private chargers hide the price entirely, overriding whatever text the cost section
        // wrote.
        if(isChargerPrivate(boltCharger)) {
            holder.binding.myChargerCostValueTextView.visibility = View.GONE
        } else {
            holder.binding.myChargerCostValueTextView.visibility = View.VISIBLE
        }

        // The icon comes from the first connector only. If getImage gives no resource, the let
        // yields null and the image is cleared.
        if (!boltCharger.charger?.connectors.isNullOrEmpty()) {
            holder.binding.connectorTypeIv.setImageDrawable(
                boltCharger.charger?.connectors!![0]?.getImage()?.let {
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        it
                    )
                }
            )

            // The spec line is two value_with_unit strings, power rating and then current, joined
            // by ", ". Missing values are passed to the format as null arguments.
            holder.binding.socketTypeWattCurrent.text =
                holder.itemView.context.getString(
                    R.string.value_with_unit,
                    boltCharger.chargerType?.powerRating?.value,
                    boltCharger.chargerType?.powerRating?.unit
                ) + ", " + holder.itemView.context.getString(
                    R.string.value_with_unit,
                    boltCharger.chargerType?.current?.value,
                    boltCharger.chargerType?.current?.unit
                )
        } else {
            holder.binding.connectorTypeIv.setImageDrawable(null)
            holder.binding.socketTypeWattCurrent.text = null
        }

        // Each KYC state sets the visibility of both kycImgLayout and kycStatus, so a row never
        // shows both. Only KYC_PENDING has a tap action. REJECTED and SUBMITTED clear the listener
        // so a pending row's action does not carry over after recycling.
        when (boltCharger.charger?.kycStatus) {
            "KYC_PENDING" -> {
                holder.binding.kycImgLayout.visibility = View.GONE
                holder.binding.kycStatus.visibility = View.VISIBLE
                holder.binding.kycStatus.text = holder.itemView.context.getString(R.string.kyc_not_done)
                holder.binding.kycStatus.setBackgroundResource(R.drawable.bg_textview_red)
                holder.binding.kycStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_color_red
                    )
                )
                holder.binding.kycStatus.setOnClickListener {
                    boltCharger.charger?.chargerId?.let { it1 -> onItemClickListener.kycStatus(it1) }
                }
            }
            "KYC_APPROVED" -> {
                holder.binding.kycImgLayout.visibility = View.VISIBLE
                holder.binding.kycStatus.visibility = View.GONE
                val kycImages = boltCharger.charger?.images
                // An empty or null image list hides the whole image area.
                if (!kycImages.isNullOrEmpty()) {
                    // The first two images are shown; the rest are counted in the badge
                    if ((kycImages.size - 1) >= 0) {
                        // Each of the first two slots hides itself when its entry is null.
                        // getOrNull keeps a one-image list from throwing at index 1.
                        if ((kycImages[0]) != null) {
                            holder.binding.kycImageLayout1.visibility = View.VISIBLE
                            holder.binding.kycImg1.load(kycImages[0])
                        } else {
                            holder.binding.kycImageLayout1.visibility = View.GONE
                        }
                        if ((kycImages.getOrNull(1)) != null) {
                            holder.binding.kycImageLayout2.visibility = View.VISIBLE
                            holder.binding.kycImg2.load(kycImages[1])
                        } else {
                            holder.binding.kycImageLayout2.visibility = View.GONE
                        }

                        // Images beyond the two shown are counted: 5 images give "+3", while 1 or
                        // 2 images give 0 or less and hide the badge.
                        val remainingImages = (kycImages.size - 2)
                        if (remainingImages > 0) {
                            holder.binding.chargerCardKycCount.text = "+$remainingImages"
                            holder.binding.chargerCardKycCount.visibility = View.VISIBLE
                        } else {
                            holder.binding.chargerCardKycCount.visibility = View.GONE
                        }
                    }
                } else {
                    holder.binding.kycImgLayout.visibility = View.GONE
                }
            }
            "KYC_REJECTED" -> {
                holder.binding.kycImgLayout.visibility = View.GONE
                holder.binding.kycStatus.visibility = View.VISIBLE
                holder.binding.kycStatus.text =
                    holder.itemView.context.getString(R.string.kyc_status_rejected)
                holder.binding.kycStatus.setOnClickListener(null)
                holder.binding.kycStatus.setBackgroundResource(R.drawable.bg_textview_red)
                holder.binding.kycStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_color_red
                    )
                )
            }
            "KYC_SUBMITTED" -> {
                holder.binding.kycImgLayout.visibility = View.GONE
                holder.binding.kycStatus.visibility = View.VISIBLE
                holder.binding.kycStatus.text =
                    holder.itemView.context.getString(R.string.kyc_processing)
                holder.binding.kycStatus.setOnClickListener(null)
                holder.binding.kycStatus.setBackgroundResource(R.drawable.bg_textview_yellow)
                holder.binding.kycStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_color_yellow
                    )
                )
            }
            else -> {
                holder.binding.kycImgLayout.visibility = View.GONE
                holder.binding.kycStatus.visibility = View.GONE
            }
        }

        // captive set to true shows the restricted-location card; false or null hides it.
        if (boltCharger.charger?.attributes?.captive == true) {
            holder.binding.restrictedLocationAlertCard.visibility = View.VISIBLE
        } else {
            holder.binding.restrictedLocationAlertCard.visibility = View.GONE
        }

        // isExpired != true sends both false and null to the valid wording. A missing expiry date
        // yields an empty string, which hides both warranty cards below.
        val warrantyCardString = if (boltCharger.warranty?.isExpired != true) {
            val expiryDate = boltCharger.warranty?.expiryDate
            val warrantyPrefix = expiryDate?.let {
                holder.itemView.context.getString(
                    R.string.charger_warranty_valid,
                    convertTimeDateFormat(it)
                )
            }
            warrantyPrefix ?: ""
        } else {
            val expiryDate = boltCharger.warranty?.expiryDate
            val warrantyPrefix = expiryDate?.let {
                holder.itemView.context.getString(
                    R.string.charger_warranty_expired,
                    convertTimeDateFormat(it)
                )
            }
            warrantyPrefix ?: ""
        }

        if (warrantyCardString.isNotEmpty()) {
            if (boltCharger.warranty?.isExpired != true) {
                holder.binding.chargerWarrantyValidCard.visibility = View.VISIBLE
                holder.binding.chargerWarrantyExpiredCard.visibility = View.GONE
                // The formatted warranty text is assumed to end with the click_here text. The
                // link, colour and bold spans all cover the last N characters, where N is that
                // text's length. With a 40-character text and a 10-character click_here, they
                // cover positions 30 to 40. A click_here longer than the whole text gives a
                // negative start, and setSpan throws.
                val span = SpannableString(warrantyCardString)

                span.setSpan(
                    object : ClickableSpan() {
                        // Opens the PDF only if the warranty has a link. With no link, the tap
                        // does nothing.
                        override fun onClick(view: View) {
                            boltCharger.warranty?.pdfLink?.let { openLink(holder.itemView.context, it) }
                        }
                    },
                    warrantyCardString.length - holder.itemView.context.getString(
                        R.string.click_here
                    )
                        .length, warrantyCardString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(holder.itemView.context, R.color.text_color)
                    ),
                    warrantyCardString.length - holder.itemView.context.getString(
                        R.string.click_here
                    )
                        .length, warrantyCardString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    warrantyCardString.length - holder.itemView.context.getString(
                        R.string.click_here
                    )
                        .length, warrantyCardString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // LinkMovementMethod routes taps to the ClickableSpan. Without it, the tail would
                // look styled but would not respond.
                holder.binding.chargerWarrantyValidDesc.movementMethod =
                    LinkMovementMethod.getInstance()
                holder.binding.chargerWarrantyValidDesc.isClickable = true
                holder.binding.chargerWarrantyValidDesc.text = span
            } else {
                holder.binding.chargerWarrantyValidCard.visibility = View.GONE
                holder.binding.chargerWarrantyExpiredCard.visibility = View.VISIBLE
                // Same tail-span scheme as the valid case, but measured with
                // click_here_to_learn_more and coloured with transaction_debit_text_color.
                val span2 = SpannableString(warrantyCardString)

                span2.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            boltCharger.warranty?.pdfLink?.let { openLink(holder.itemView.context, it) }
                        }
                    },
                    warrantyCardString.length - holder.itemView.context.getString(
                        R.string.click_here_to_learn_more
                    ).length,
                    warrantyCardString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span2.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.transaction_debit_text_color
                        )
                    ),
                    warrantyCardString.length - holder.itemView.context.getString(
                        R.string.click_here_to_learn_more
                    ).length,
                    warrantyCardString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                span2.setSpan(
                    StyleSpan(Typeface.BOLD),
                    warrantyCardString.length - holder.itemView.context.getString(
                        R.string.click_here_to_learn_more
                    ).length,
                    warrantyCardString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                holder.binding.chargerWarrantyExpiredDesc.movementMethod =
                    LinkMovementMethod.getInstance()
                holder.binding.chargerWarrantyExpiredDesc.isClickable = true
                holder.binding.chargerWarrantyExpiredDesc.text = span2
            }
        } else {
            holder.binding.chargerWarrantyValidCard.visibility = View.GONE
            holder.binding.chargerWarrantyExpiredCard.visibility = View.GONE
        }

        // Set on every bind whatever the OTA status, so this button always forwards the charger
        // the row is bound to.
        holder.binding.otaUpdateAvailableButton.setOnClickListener {
            onItemClickListener.upgradeCharger(boltCharger)
        }
    }

    /**
     * Inflates without attaching, because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MyChargerListRowItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Counts the filtered list, so after a search RecyclerView sees only the matching rows.
     */
    override fun getItemCount(): Int {
        return myChargersList.size
    }

    /**
     * Holds only the binding; every view that onBindViewHolder touches is reached through it.
     */
    class ViewHolder(val binding: MyChargerListRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks fired from a row: expandMyChargerDetails on a row tap, startCharging from the
     * start button, upgradeCharger from the update area or the OTA button, kycStatus from a
     * pending KYC badge, and syncBookingData from the scan button. The two ID-based callbacks
     * receive chargerId and are skipped when it is null.
     */
    interface OnClickListener {
        fun expandMyChargerDetails(charger: BoltCharger)
        fun startCharging(charger: BoltCharger)
        fun upgradeCharger(charger: BoltCharger)
        fun kycStatus(chargerId: String)
        fun syncBookingData(chargerId: String)
    }

    /**
     * A charger counts as private only for the usage types PRIVATE and PRIVATE_AUTHENTICATED;
     * sharable, restricted and null types do not. The result controls the start button and the
     * price visibility.
     */
    private fun isChargerPrivate(boltCharger: BoltCharger): Boolean {
        return boltCharger.charger?.usageType ==
                "PRIVATE" ||
                boltCharger.charger?.usageType == "PRIVATE_AUTHENTICATED"
    }

    /**
     * Tries a Custom Tab in the app colour first, then any app that handles ACTION_VIEW for the
     * URL, then a toast saying no app was found. Any exception along the way ends in an error
     * toast instead of a crash.
     */
    fun openLink(context: Context, url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setColorSchemeParams(
                    CustomTabsIntent.COLOR_SCHEME_LIGHT,
                    CustomTabColorSchemeParams.Builder()
                        .setNavigationBarColor(
                            ContextCompat.getColor(
                                context,
                                R.color.app_color
                            )
                        )
                        .setToolbarColor(ContextCompat.getColor(context, R.color.app_color))
                        .setSecondaryToolbarColor(
                            ContextCompat.getColor(
                                context,
                                R.color.app_color
                            )
                        )
                        .build()
                ).build()
            // Setting the URL on the tab intent lets resolveActivity check for a handler of this
            // URL before launching.
            customTabsIntent.intent.data = Uri.parse(url)
            if (customTabsIntent.intent.resolveActivity(context.packageManager) != null) {
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The plain view intent is started only when some installed app resolves it, which
                // avoids an unresolved-activity launch.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_app_found_to_open_pdf),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.error_opening_pdf), Toast.LENGTH_LONG)
                .show()
        }
    }

}
