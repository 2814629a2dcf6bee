/*
 * Turns a list of nearby chargers into RecyclerView cards and forwards taps on those cards to a
 * caller-supplied listener. onCreateViewHolder inflates one view binding per holder, and
 * onBindViewHolder fills it from the NearestChargersListOnMap at that position. Binding covers the
 * owner icon, name, rating, badges, status, supported vehicles, price, distance, charger image and
 * level, and connector icons. The optional current location is shared by every bind and only feeds
 * the distance label. Click listeners are set again on each bind, so they always refer to the
 * charger that is bound now.
 */
package com.valdevio.bolt.android.ui.adapters

import android.annotation.SuppressLint
import android.location.Location
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.api.v3.data.ocpiChargerPrice
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isRestrictedUsageType
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ChargersInfoCardListRowItemBinding
import com.valdevio.bolt.android.utilities.ChargerCompany
import com.valdevio.bolt.android.utilities.calculateChargerPlatformFee
import com.valdevio.bolt.android.utilities.formatRating
import com.valdevio.bolt.android.utilities.getBlazeChargerImage
import com.valdevio.bolt.android.utilities.getWidthByPercent
import com.valdevio.bolt.android.utilities.isChargerBlazeDC
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Adapter over a fixed read-only list; it never changes mList, so getItemCount and positions stay
 * consistent only while the caller does not mutate the list behind it. currentLocation may be
 * null, in which case every card shows the not_applicable distance.
 */
class ChargersInfoCardListAdapter(
    private val mList: List<NearestChargersListOnMap>,
    val onItemClickListener: OnClickListener,
    private val currentLocation: Location?
) :
    RecyclerView.Adapter<ChargersInfoCardListAdapter.ViewHolder>() {
    //creates the view holder and inflates the card item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the returned item view to itself; the
        // parent is passed only so the layout's own LayoutParams are resolved against it.
        val binding =
            ChargersInfoCardListRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding
        )
    }

    //binds the items to recycler view item
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so each visibility toggle below sets a value in every branch; a
        // branch that set nothing would leave the state of the charger previously bound to this
        // holder.
        val charger = mList[position]
        // Both names are lowercased with Locale.ROOT so the match ignores case and does not change
        // with the device locale; a null owner name never equals the company name, so the icon is
        // hidden.
        val chargerCompanyName = charger.charger?.ownerCompanyName?.lowercase(Locale.ROOT)
        val chargeZoneCompanyName =
            ChargerCompany.CHARGEZONE.companyName.lowercase(Locale.ROOT)
        if (chargeZoneCompanyName == chargerCompanyName) {
            holder.binding.chargerCpoIcon.visibility = View.VISIBLE
            holder.binding.chargerCpoIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.ic_charge_zone
                )
            )
        } else {
            holder.binding.chargerCpoIcon.visibility = View.GONE
        }
        // Name fallback order is chargerName, then stationName, then not_applicable; for example
        // chargerName "" with stationName "Hub" shows "Hub".
        if (charger.charger?.chargerName.isNullOrEmpty()) {
            holder.binding.chargerInfoCardStationNameTextView.setText(R.string.not_applicable)
            if (charger.station?.stationName.isNullOrEmpty()) {
                holder.binding.chargerInfoCardStationNameTextView.setText(R.string.not_applicable)
            } else {
                holder.binding.chargerInfoCardStationNameTextView.text = charger.station?.stationName
            }
        } else {
            holder.binding.chargerInfoCardStationNameTextView.text = charger.charger?.chargerName
        }

        // A null or empty rating hides the view; otherwise the rating icon is put at the start
        // side and the text comes from formatRating.
        if (charger.charger?.rating.isNullOrEmpty()) {
            holder.binding.chargerRatingTv.visibility = View.GONE
        } else {
            holder.binding.chargerRatingTv.visibility = View.VISIBLE
            val img = ContextCompat.getDrawable(
                holder.binding.root.context,
                R.drawable.ic_charger_card_rating_icon
            )
            holder.binding.chargerRatingTv.setCompoundDrawablesWithIntrinsicBounds(
                img,
                null,
                null,
                null
            )
            holder.binding.chargerRatingTv.text = formatRating(charger.charger?.rating!!)
        }
        if (charger.station?.address.isNullOrEmpty()) {
            holder.binding.chargerInfoCardStationAddressTextView.setText(R.string.not_applicable)
        } else {
            holder.binding.chargerInfoCardStationAddressTextView.text = charger.station?.address
        }
        // A null usageType skips the let, giving null == true, which is false, so the restricted
        // badge is hidden.
        if (charger.charger?.usageType?.let { isRestrictedUsageType(it) } == true) {
            holder.binding.chargerModeRestricted.visibility = View.VISIBLE
        } else {
            holder.binding.chargerModeRestricted.visibility = View.GONE
        }

        // Maintenance is checked before captive, so a charger that is both shows only the
        // maintenance message; the drawable calls take resource ids, with 0 meaning no drawable on
        // that side.
        if (charger.charger?.underMaintenance == true) {
            holder.binding.restrictedLocationAlertCard.visibility = View.VISIBLE
            holder.binding.restrictedLocationAlert.text =
                holder.itemView.context.getString(R.string.under_maintenance_alert_message)
            holder.binding.restrictedLocationAlert.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_under_maintenance,
                0,
                0,
                0
            )
        } else if (charger.charger?.captive == true) {
            holder.binding.restrictedLocationAlertCard.visibility =
                View.VISIBLE
            holder.binding.restrictedLocationAlertCard.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context,
                    R.color.restricted_access_color)
            )
            holder.binding.restrictedLocationAlert.text =
                holder.itemView.context.getString(R.string.restricted_location_alert_message)
            holder.binding.restrictedLocationAlert.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_restricted_access_large,
                0,
                0,
                0
            )
        } else {
            holder.binding.restrictedLocationAlertCard.visibility = View.GONE
        }

        // The compatibility card appears only for model ids that isChargerBlazeDC accepts; a null
        // modelId reaches the run block below and hides the card.
        charger.charger?.modelId?.let {
            if (isChargerBlazeDC(it)) {
                holder.binding.vehicleCompatibilityAlertCard.visibility = View.VISIBLE
                val spannableStr =
                    SpannableString(holder.itemView.context.getString(R.string.please_ensure_your_2_wheeler_is_compatible_with_this_charger_check_compatibility))
                val clickableSpan =
                    object : ClickableSpan() {
                        // modelId is read again from the captured charger at tap time, and the
                        // listener is called only if it is still non-null.
                        override fun onClick(widget: View) {
                            charger.charger?.modelId?.let { modelId ->
                                onItemClickListener.showCompatibleVehicleList(modelId)
                            }
                        }
                    }

                // The span covers the last N characters, where N is the length of the
                // check_compatibility string; with a full text of 80 characters and a phrase of
                // 19, it covers 61 to 80. It lines up with the phrase only when the full string
                // ends with that exact text.
                spannableStr.setSpan(
                    clickableSpan,
                    spannableStr.length - holder.itemView.context.getString(R.string.check_compatibility).length,
                    spannableStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The same character range as the clickable span gets the highlight color, so the
                // colored text is the tappable text.
                spannableStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context,
                        R.color.vehicle_compatibility_text_color)),
                    spannableStr.length - holder.itemView.context.getString(R.string.check_compatibility).length,
                    spannableStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod hands touch events on the text to its ClickableSpan; without
                // it, tapping the phrase would do nothing.
                holder.binding.vehicleCompatibilityAlert.movementMethod =
                    LinkMovementMethod.getInstance()
                holder.binding.vehicleCompatibilityAlert.isClickable = true
                holder.binding.vehicleCompatibilityAlert.text = spannableStr
            } else {
                holder.binding.vehicleCompatibilityAlertCard.visibility = View.GONE
            }
        } ?: run { holder.binding.vehicleCompatibilityAlertCard.visibility = View.GONE }

        // The captive badge is set apart from the alert card above, so a captive charger that is
        // not under maintenance shows both the badge and the restricted alert.
        if (charger.charger?.captive == true) {
            holder.binding.chargerModeCaptive.visibility = View.VISIBLE
        } else {
            holder.binding.chargerModeCaptive.visibility = View.GONE
        }
        // Exactly one status view can be visible. Maintenance overrides chargerStatus, and a null,
        // empty or unrecognised status hides all four.
        if (charger.charger?.underMaintenance == true) {
            holder.binding.chargerStatusInUse.visibility = View.GONE
            holder.binding.chargerStatusAvailable.visibility = View.GONE
            holder.binding.chargerStatusUnavailable.visibility = View.GONE
            holder.binding.chargerStatusUnderMaintenance.visibility = View.VISIBLE
        } else if (charger.charger?.chargerStatus.isNullOrEmpty()) {
            holder.binding.chargerStatusInUse.visibility = View.GONE
            holder.binding.chargerStatusAvailable.visibility = View.GONE
            holder.binding.chargerStatusUnavailable.visibility = View.GONE
            holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
        } else {
            // CHARGING, STOPPED and BOOKED all count as in use; OTA_UPDATE_IN_PROGRESS and
            // UNAVAILABLE both count as unavailable.
            when (charger.charger?.chargerStatus) {
                "CHARGING", "STOPPED", "BOOKED" -> {
                    holder.binding.chargerStatusUnavailable.visibility = View.GONE
                    holder.binding.chargerStatusInUse.visibility = View.VISIBLE
                    holder.binding.chargerStatusAvailable.visibility = View.GONE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                }
                "OTA_UPDATE_IN_PROGRESS", "UNAVAILABLE" -> {
                    holder.binding.chargerStatusInUse.visibility = View.GONE
                    holder.binding.chargerStatusAvailable.visibility = View.GONE
                    holder.binding.chargerStatusUnavailable.visibility = View.VISIBLE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                }
                "AVAILABLE" -> {
                    holder.binding.chargerStatusUnavailable.visibility = View.GONE
                    holder.binding.chargerStatusInUse.visibility = View.GONE
                    holder.binding.chargerStatusAvailable.visibility = View.VISIBLE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                }
                else -> {
                    holder.binding.chargerStatusUnavailable.visibility = View.GONE
                    holder.binding.chargerStatusInUse.visibility = View.GONE
                    holder.binding.chargerStatusAvailable.visibility = View.GONE
                    holder.binding.chargerStatusUnderMaintenance.visibility = View.GONE
                }
            }
        }

        // Each vehicle icon is tinted grey_50 when vehicleType contains its token and
        // text_hint_color when it does not, so all three icons stay visible and only their tint
        // shows support.
        charger.charger?.vehicleType?.let {
            if (it.contains("TWO_WHEELER")) {
                holder.binding.chargerInfoVehicleTwoWheeler.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.grey_50
                    )
                )

            } else {
                holder.binding.chargerInfoVehicleTwoWheeler.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_hint_color
                    )
                )
            }
            if (it.contains("THREE_WHEELER")) {
                holder.binding.chargerInfoVehicleThreeWheeler.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.grey_50
                    )
                )
            } else {
                holder.binding.chargerInfoVehicleThreeWheeler.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_hint_color
                    )
                )
            }
            if (it.contains("FOUR_WHEELER")) {
                holder.binding.chargerInfoVehicleFourWheeler.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.grey_50
                    )
                )
            } else {
                holder.binding.chargerInfoVehicleFourWheeler.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_hint_color
                    )
                )
            }
        } ?: run {
            // With no vehicleType, all three icons get the hint tint, which clears tints left from
            // a recycled binding.
            val hint = ContextCompat.getColor(holder.itemView.context, R.color.text_hint_color)
            holder.binding.chargerInfoVehicleTwoWheeler.setColorFilter(hint)
            holder.binding.chargerInfoVehicleThreeWheeler.setColorFilter(hint)
            holder.binding.chargerInfoVehicleFourWheeler.setColorFilter(hint)
        }

        // PUBLIC_FREE shows the free label and skips all fee work; every other usage type goes
        // through the model and tariff checks below.
        if (charger.charger?.usageType == "PUBLIC_FREE") {
            holder.binding.chargerInfoCardCostValueTextView.text =
                holder.itemView.context.getString(R.string.free)
        } else {
            // The platform fee is worked out once and added to whichever per-unit price is shown.
            // This path requires paymentDetails to be present for any charger whose usageType is
            // not PUBLIC_FREE.
            val platformFee = calculateChargerPlatformFee(
                charger.paymentDetails?.platformFeeDiscount,
                charger.paymentDetails!!.platformFee
            )

            // OCPI pricing uses only the first connector's ocpiChargerPrice, with no platform fee
            // added; null or empty connectors give 0.0.
            if (charger.charger?.modelId == "OCPI") {

                val ocpiCharger = charger.charger?.run {
                    connectors?.let {
                        if (it.isNotEmpty()) {
                            it[0].ocpiChargerPrice
                        } else 0.0f
                    }
                } ?: 0.0f
                holder.binding.chargerInfoCardCostValueTextView.text =
                    holder.itemView.context.getString(R.string.cost_per_kwh, ocpiCharger)

            } else {
                // OCPP level 2 and 3 chargers always show a per-kWh price, whatever their
                // tariffMode; for example, a costPerKwh of 12.0 and a platform fee of 1.5 give
                // 13.5, and a null cost shows 0 with no fee.
                if (charger.charger?.modelId == "OCPP_LEVEL_2" || charger.charger?.modelId == "OCPP_LEVEL_3") {
                    holder.binding.chargerInfoCardCostValueTextView.text =
                        holder.itemView.context.getString(R.string.cost_per_kwh,
                            charger.paymentDetails?.costPerKwh.let {
                                if (it != null) {
                                    it + platformFee
                                } else {
                                    0f
                                }
                            })
                } else {
                    // Other models choose between an hourly and a per-kWh price by tariffMode,
                    // adding the platform fee to a non-null base price; a null or unknown mode
                    // shows not_applicable.
                    if (charger.paymentDetails?.tariffMode != null) {
                        when (charger.paymentDetails?.tariffMode) {
                            "HOURLY" -> {
                                holder.binding.chargerInfoCardCostValueTextView.text =
                                    holder.itemView.context.getString(R.string.cost_per_hr,
                                        charger.paymentDetails?.chargePerHour.let {
                                            if (it != null) {
                                                it + platformFee
                                            } else {
                                                0f
                                            }
                                        })
                            }
                            "KWH" -> {
                                holder.binding.chargerInfoCardCostValueTextView.text =
                                    holder.itemView.context.getString(R.string.cost_per_kwh,
                                        charger.paymentDetails?.costPerKwh.let {
                                            if (it != null) {
                                                it + platformFee
                                            } else {
                                                0f
                                            }
                                        })
                            }
                            else -> {
                                holder.binding.chargerInfoCardCostValueTextView.setText(R.string.not_applicable)
                            }
                        }
                    } else {
                        holder.binding.chargerInfoCardCostValueTextView.setText(R.string.not_applicable)
                    }
                }

            }
        }
        // currentDistance is kept outside the if because the callOwner listener below captures it,
        // so the call callback gets the same text the card shows.
        var currentDistance = ""
        val stationLocation = charger.station?.location
        // A distance needs the station's latitude and longitude and a current location; if any of
        // them is missing, not_applicable is shown.
        if (stationLocation?.latitude != null && stationLocation.longitude != null && currentLocation != null) {
            val chargerNavigateLocation = Location("point A")
            chargerNavigateLocation.latitude =
                stationLocation.latitude
            chargerNavigateLocation.longitude =
                stationLocation.longitude
            // distanceTo returns metres as a float, rounded here. Values below 1000 show in
            // metres, and larger ones use integer division, so 850 shows "850m" and 1999 shows
            // "1Km".
            val distance = currentLocation.distanceTo(chargerNavigateLocation).roundToInt()
            currentDistance =
                if (distance < 1000) "${distance}m" else "${distance / 1000}Km"
            holder.binding.chargerInfoNavigation.text = currentDistance
        } else {
            currentDistance = holder.itemView.context.getString(R.string.not_applicable)
            holder.binding.chargerInfoNavigation.text = currentDistance
        }

        // OCPI chargers that have connectors take their image and level label from the first
        // connector's levelType; all others are chosen by modelId.
        if (mList[position].isOCPICharger() && mList[position].charger?.connectors?.isNotEmpty() == true) {
            // Only the first connector is looked at, and an unknown levelType falls back to the
            // lite image and level 1.
            when (mList[position].charger?.connectors!![0].levelType) {
                "LEVEL_1" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.ev_charging_sockets)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)
                }
                "LEVEL_2" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_2)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.charger_level_l2_fast)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_2_card_icon)
                }
                "LEVEL_3" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_3)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.charger_level_l3_super_fast)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_3_card_icon)
                }
                else -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.ev_charging_sockets)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)
                }
            }

        } else {
            // The image differs between the model groups, but every non-DC group except OCPP level
            // 2 and 3 shares the sockets label and the level 1 icon.
            when (mList[position].charger?.modelId) {
                "BOLT_LITE_SIM", "BOLT_LITE_WIFI" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.ev_charging_sockets)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)
                }
                "BOLT_16A_LITE", "BOLT_16A_WIFI", "OCPP_LEVEL_1", "BOLT_16A_SIM" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_pro)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.ev_charging_sockets)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)
                }
                "LEVAC_BLE_LEVEL_1" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_levac)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.ev_charging_sockets)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)
                }
                "OCPP_LEVEL_2" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_2)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.charger_level_l2_fast)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_2_card_icon)
                }
                "OCPP_LEVEL_3" -> {
                    holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_ocpp_level_3)
                    holder.binding.chargerLevelInfoTv2.text =
                        holder.itemView.context.getString(R.string.charger_level_l3_super_fast)
                    holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_3_card_icon)
                }
                else -> {
                    // Blaze DC models get the image from getBlazeChargerImage and the DC fast
                    // label; any other unknown model falls back to the lite image.
                    if (charger.charger?.modelId?.let { isChargerBlazeDC(it) } == true) {
                        holder.binding.chargerKycIv.setImageResource(
                            getBlazeChargerImage(charger)
                        )
                        holder.binding.chargerLevelInfoTv2.text =
                            holder.itemView.context.getString(R.string.l1_dc_fast)
                        holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)
                    } else {
                        holder.binding.chargerKycIv.setImageResource(R.drawable.ic_charger_image_lite)
                        holder.binding.chargerLevelInfoTv2.text =
                            holder.itemView.context.getString(R.string.ev_charging_sockets)
                        holder.binding.chargerLevelIv.setImageResource(R.drawable.charger_level_1_card_icon)

                    }
                }
            }

        }
        // All eleven connector icons are hidden first so that only the current charger's connector
        // types end up visible on a recycled holder.
        holder.binding.connectorTypeCssMale.visibility = View.GONE
        holder.binding.connectorTypeChadmo.visibility = View.GONE
        holder.binding.connectorTypeGbT.visibility = View.GONE
        holder.binding.connectorTypeCssType2.visibility = View.GONE
        holder.binding.connectorType3Pi.visibility = View.GONE
        holder.binding.connectorType6.visibility = View.GONE
        holder.binding.connectorType7.visibility = View.GONE
        holder.binding.connectorTypeChogori.visibility = View.GONE
        holder.binding.connectorTypeAc001.visibility = View.GONE
        holder.binding.connectorTypeDc001.visibility = View.GONE
        holder.binding.connectorTypeTesla.visibility = View.GONE
        // Each connector shows the icon for its type; repeated types show the same icon again, and
        // unknown types leave nothing visible. TYPE_D and Industrial_Socket share one icon.
        if (charger.charger?.connectors?.isNotEmpty() == true) {
            charger.charger?.connectors?.forEach { connector ->
                when (connector.type) {
                    "CCS2" -> {
                        holder.binding.connectorTypeCssMale.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeCssMale.visibility = View.VISIBLE
                    }
                    "CHAdeMO" -> {
                        holder.binding.connectorTypeChadmo.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeChadmo.visibility = View.VISIBLE
                    }
                    "GB_T" -> {
                        holder.binding.connectorTypeGbT.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeGbT.visibility = View.VISIBLE
                    }
                    "TYPE_2_PLUG" -> {
                        holder.binding.connectorTypeCssType2.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeCssType2.visibility = View.VISIBLE
                    }
                    "TYPE_D", "Industrial_Socket" -> {
                        holder.binding.connectorType3Pi.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorType3Pi.visibility = View.VISIBLE
                    }
                    "CHOGORI" -> {
                        holder.binding.connectorTypeChogori.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeChogori.visibility = View.VISIBLE
                    }
                    "AC001" -> {
                        holder.binding.connectorTypeAc001.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeAc001.visibility = View.VISIBLE
                    }
                    "TYPE_6" -> {
                        holder.binding.connectorType6.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorType6.visibility = View.VISIBLE
                    }
                    "TYPE_7" -> {
                        holder.binding.connectorType7.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorType7.visibility = View.VISIBLE
                    }
                    "DC001" -> {
                        holder.binding.connectorTypeDc001.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeDc001.visibility = View.VISIBLE
                    }
                    "Tesla" -> {
                        holder.binding.connectorTypeTesla.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.grey_50
                            )
                        )
                        holder.binding.connectorTypeTesla.visibility = View.VISIBLE
                    }
                }
            }
        }
        //notifies the listener when the card is clicked
        holder.binding.cardViewNearByCard.setOnClickListener {
            onItemClickListener.viewChargerOnClick(charger)
        }
        // Passes the incharge phone number, charger id, raw chargerStatus string, and the distance
        // text shown on the card, which may be the not_applicable label.
        holder.binding.callOwner.setOnClickListener {
            onItemClickListener.callOwner(
                charger.incharge?.phoneNumber,
                charger.charger?.chargerId,
                charger.charger?.chargerStatus,
                currentDistance
            )
        }
        // Tapping the distance text asks the listener to navigate to the charger bound here.
        holder.binding.chargerInfoNavigation.setOnClickListener { onItemClickListener.navigateToCharger(charger) }

        // With more than one charger, the card width is replaced by getWidthByPercent for 85; a
        // single card keeps the width from its layout.
        if (mList.size != 1) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = getWidthByPercent(holder.itemView.context, 85)
            holder.itemView.requestLayout()
        }
        // post runs after layout, so itemView.width is the laid-out width. Measuring at that exact
        // width with an unspecified height gives the height the content needs, and the card only
        // grows to it, never shrinks.
        holder.itemView.post {
            val wMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(holder.itemView.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            holder.itemView.measure(wMeasureSpec, hMeasureSpec)
            if (holder.itemView.measuredHeight > holder.itemView.height) {
                holder.itemView.layoutParams =
                    holder.itemView.layoutParams.apply {
                        height = holder.itemView.measuredHeight
                    }
            }
        }
    }

    /**
     * Count comes straight from the list passed in, so an empty list binds no cards.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches each view directly through its
     * fields.
     */
    class ViewHolder(val binding: ChargersInfoCardListRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for the four tappable parts of a card: the card itself, the call button, the
     * distance text and the compatibility phrase.
     */
    interface OnClickListener {
        fun navigateToCharger(charger: NearestChargersListOnMap)
        /**
         * chargerAvailability gets the raw chargerStatus string and distance gets the formatted
         * text shown on the card, not a number.
         */
        fun callOwner(
            phoneNumber: String?,
            chargerId: String?,
            chargerAvailability: String?,
            distance: String?,
        )

        /**
         * Called only from the compatibility span, and only with a non-null modelId.
         */
        fun showCompatibleVehicleList(modelId: String)

        fun viewChargerOnClick(charger: NearestChargersListOnMap)
    }
}
