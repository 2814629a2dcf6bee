/*
 * Builds the transaction stream shown in the wallet from a Pager that is given a new paging source
 * on each load cycle. Each API item is mapped to a WalletTransaction, then date header items are
 * inserted between them. A header comes before the first item and between two neighbours whenever
 * the later item's calendar day sorts before the earlier one's, so headers mark day changes when
 * items run newest first.
 */
package com.valdevio.bolt.android.wallet.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import com.valdevio.bolt.android.wallet.WalletTransactionData
import com.valdevio.bolt.android.wallet.WalletTransactionModel
import com.valdevio.bolt.android.wallet.mapTransaction

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.joda.time.DateTime

class WalletTransactionRepository @Inject constructor(
    private val walletTransactionPagingSourceProvider: Provider<WalletTransactionPagingSource>,
) {

    fun getWalletTransactions() : Flow<PagingData<WalletTransactionModel>> {
        // The outer map runs once per PagingData emission; the inner PagingData.map converts each
        // loaded item.
        val pagingData: Flow<PagingData<WalletTransactionModel>> = getTransactions().map { pagingData: PagingData<WalletTransactionData> ->
            pagingData.map { it.mapTransaction() }
        }.map { pagingData: PagingData<WalletTransactionModel.WalletTransaction> ->
            pagingData.insertSeparators<WalletTransactionModel.WalletTransaction, WalletTransactionModel> { before: WalletTransactionModel.WalletTransaction?, after: WalletTransactionModel.WalletTransaction? ->
                if (before == null) {
                    // A null before means the head of the list, so the header takes the first
                    // transaction's timestamp; an empty list, where after is also null, gets no
                    // header.
                    val timestamp = after?.timestamp
                    if (timestamp == null) {
                        return@insertSeparators null
                    }
                    return@insertSeparators WalletTransactionModel.WalletTransactionDate(timestamp)
                } else {
                    // after is null past the last item, so no trailing header is added.
                    val afterTimestamp = after?.timestamp
                    val beforeTimestamp = before.timestamp
                    if (afterTimestamp == null || beforeTimestamp == null) {
                        return@insertSeparators null
                    }

                    // check between the two items
                    if (convertDate(afterTimestamp) < convertDate(beforeTimestamp)) {
                        return@insertSeparators WalletTransactionModel.WalletTransactionDate(afterTimestamp)
                    } else {
                        // no separator
                        return@insertSeparators null
                    }

                }
            }
        }
        return pagingData
    }
    private fun getTransactions() : Flow<PagingData<WalletTransactionData>> {
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            )
        ) {
            // A PagingSource cannot be reused once invalidated, so the Provider supplies a new
            // instance for every load cycle.
            walletTransactionPagingSourceProvider.get()
        }.flow
    }

    // Sortable day string, so that string order matches calendar order
    private fun convertDate(militaryTime: String): String {
        // Joda parses the ISO-8601 text into the default time zone, which SimpleDateFormat also
        // uses, so day boundaries follow local time; the fixed English locale keeps ASCII digits
        // so that the string comparison holds.
        val date = DateTime(militaryTime).toDate()
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
    }
}
