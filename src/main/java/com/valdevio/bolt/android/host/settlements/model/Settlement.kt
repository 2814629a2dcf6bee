/*
 * Holds one settlement payout record, with its amounts, booking count, status and processed date,
 * plus nested tax, fee and bank-account details, each of which may be absent.
 */
package com.valdevio.bolt.android.host.settlements.model

data class Settlement(
    val _id: String,
    val accountDetails: AccountDetails?,
    val amountBeforeTax: Float,
    val bookingsCount: Int,
    val payoutAmount: Float,
    val payoutProcessedDate: String,
    val status: String,
    val utr: String?,
    val taxMetaData: TaxMetaData?,
    val feesBreakDown: FeesBreakDown?
    ){
    /**
     * Every tax field is nullable, so readers must handle partial tax data.
     */
    data class TaxMetaData(
        val taxType:String?,
        val taxPercentage:Float?,
        val taxDeduction:Float?,
        val taxPayableBy:String?
    )

    data class FeesBreakDown(
        val totalFeesPayable:Float?,
        val valueType:String?
    )


    data class AccountDetails(
        val accountNumber: String?
    )
}
