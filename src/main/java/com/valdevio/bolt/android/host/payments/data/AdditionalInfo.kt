package com.valdevio.bolt.android.host.payments.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tax details of a payout account: PAN, GST number and the GST address.
 */
@Parcelize
data class AdditionalInfo(
    val pan: String?,
    val gstin: String?,
    val gstAddress: GstAddress?
) : Parcelable

@Parcelize
data class GstAddress(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val pincode: String?
) : Parcelable
