@file:JvmName("HostSettlementHistoryResponseKt")

package com.valdevio.bolt.android.host.settlements.model

import com.valdevio.bolt.android.utilities.roundOffTillTwoPlaces

/**
 * Tax and fee fields become null whenever taxMetaData or feesBreakDown is null.
 */
fun Settlement.mapSettlement(): SettlementModel.SettlementData {
    // The rounded payout is passed by position, so every named argument before it must stay in its
    // constructor position.
    return SettlementModel.SettlementData(
        itemId = _id,
        status = status,
        payoutDate = payoutProcessedDate,
        amountBeforeTax = amountBeforeTax,
        taxType = taxMetaData?.taxType,
        taxPercentage = taxMetaData?.taxPercentage,
        taxPayableBy = taxMetaData?.taxPayableBy,
        taxDeduction = taxMetaData?.taxDeduction,
        roundOffTillTwoPlaces(payoutAmount),
        utrDetails = utr,
        accountDetails = accountDetails?.accountNumber,
        bookingsCount =  bookingsCount,
        feesPayable =  feesBreakDown?.totalFeesPayable,
        valueType = feesBreakDown?.valueType,
    )
}
