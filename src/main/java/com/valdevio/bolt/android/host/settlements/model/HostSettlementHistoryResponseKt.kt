/*
 * Converts one ledger Settlement into the SettlementData row model, copying most fields across one
 * to one.
 */
@file:JvmName("HostSettlementHistoryResponseKt")

package com.valdevio.bolt.android.host.settlements.model

import com.valdevio.bolt.android.utilities.roundOffTillTwoPlaces

fun Settlement.mapSettlement(): SettlementModel.SettlementData {
    // When taxMetaData, accountDetails or feesBreakDown is null, every field read from it becomes
    // null too. Only payoutAmount goes through roundOffTillTwoPlaces, while amountBeforeTax is
    // passed on unchanged.
    return SettlementModel.SettlementData(
        id = _id,
        settlementStatus = status,
        settlementDate = payoutProcessedDate,
        earnings = amountBeforeTax,
        taxType = taxMetaData?.taxType,
        taxApplicable = taxMetaData?.taxPercentage,
        taxPayableBy = taxMetaData?.taxPayableBy,
        taxDeduction = taxMetaData?.taxDeduction,
        settledAmount = payoutAmount.roundOffTillTwoPlaces(),
        transactionId = utr,
        bankAccountNumber = accountDetails?.accountNumber,
        totalBookings =  bookingsCount,
        hostFeesPayable =  feesBreakDown?.totalFeesPayable,
        valueType = feesBreakDown?.valueType,
    )
}
