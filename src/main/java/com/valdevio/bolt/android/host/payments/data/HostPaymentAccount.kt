package com.valdevio.bolt.android.host.payments.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A host's payout account as the app shows and edits it (see toPaymentAccount); handed to the
 * account screens in their arguments.
 */
@Parcelize
data class HostPaymentAccount(
    val name: String?,
    val updatedAt: String?,
    val id: String,
    val status: String?,
    val createdAt: String?,
    val address: String?,
    val type: String?,
    val bankInfo: BankInfo?,
    val contactInfo: ContactInfo?,
    val additionalInfo: AdditionalInfo?
) : Parcelable
