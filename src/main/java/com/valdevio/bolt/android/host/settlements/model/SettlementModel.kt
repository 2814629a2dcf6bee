/*
 * Models settlement entries as a sealed Parcelable hierarchy: either a full settlement record or a
 * date-only entry, with Parcelize generating the parcel code for each.
 */
package com.valdevio.bolt.android.host.settlements.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over this type can cover both subclasses without an else branch.
 */
sealed class SettlementModel : Parcelable {

    @Parcelize
    data class SettlementData(
        val id: String,
        val settlementStatus: String,
        val settlementDate: String,
        val earnings: Float,
        val taxType: String?,
        val taxApplicable: Float?,
        val taxPayableBy: String?,
        val taxDeduction: Float?,
        val settledAmount: Float,
        val transactionId: String?,
        val bankAccountNumber: String?,
        val totalBookings: Int,
        val hostFeesPayable: Float?,
        val valueType: String?,
    ) : SettlementModel()

    @Parcelize
    data class SettlementDate(
        val date: String
    ) : SettlementModel()
}
