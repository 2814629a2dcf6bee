/*
 * Builds a paged stream of the host's settlement history and turns it into list rows with date
 * headers. A Pager pulls raw Settlement pages from a paging source that the injected Provider
 * supplies each time one is needed. Each item is converted with mapSettlement into SettlementData.
 * insertSeparators then adds a SettlementDate header before the first item and wherever the next
 * item falls on an earlier calendar day. convertDate is a separate string-formatting helper.
 */
package com.valdevio.bolt.android.host.settlements.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.valdevio.bolt.android.host.settlements.model.Settlement
import com.valdevio.bolt.android.host.settlements.model.SettlementModel
import com.valdevio.bolt.android.host.settlements.model.mapSettlement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime

class SettlementHistoryPagingManager @Inject constructor(private val settlementHistoryPagingSourceProvider: Provider<SettlementHistoryPagingSource>) {

    fun getHostSettlementHistory(): Flow<PagingData<SettlementModel>> {
        return getTransactions()
            .map {
                    pagingData -> pagingData
                    .map { it.mapSettlement() }
                    .insertSeparators { before: SettlementModel.SettlementData?, after: SettlementModel.SettlementData? ->
                        when {
                            // If there's no before item, return the settlementDate from the after item
                            before == null -> after?.let { it.settlementDate?.let { date -> SettlementModel.SettlementDate(date) } }

                            // Insert a date header when the after item falls on an earlier day
                            after != null -> {
                                val afterSettlementDate = after.settlementDate
                                val beforeSettlementDate = before.settlementDate
                                // When either neighbour lacks a date, no header is inserted, so an
                                // undated row stays in the preceding group.
                                if (afterSettlementDate != null && beforeSettlementDate != null) {
                                    // Dates are compared as local calendar days, so two rows on
                                    // the same day get no header between them. If before is on day
                                    // D and after is on day D-1, a header carrying after's date is
                                    // inserted. If after is on a later day, nothing is inserted.
                                    val isBefore = DateTime(afterSettlementDate).toLocalDate() < DateTime(beforeSettlementDate!!).toLocalDate()
                                    if (isBefore) SettlementModel.SettlementDate(afterSettlementDate) else null
                                } else {
                                    null
                                }
                            }

                            // If there's no after item, return null
                            else -> null
                        }
                    }

            }

    }

    /**
     * Both the initial load and later pages request 10 items. With placeholders off, the list only
     * grows as pages actually arrive.
     */
    private fun getTransactions() : Flow<PagingData<Settlement>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize=10
            ),
            pagingSourceFactory = { settlementHistoryPagingSourceProvider.get() }
        ).flow


    // Function to convert a date-time string to dd-MMM-yyyy format
    fun convertDate(militaryTime: String): String {
        // Joda parses the string as ISO-8601 and throws IllegalArgumentException if it cannot.
        val date: Date = DateTime(militaryTime).toDate()
        // The English locale keeps month abbreviations such as "Jan" fixed regardless of the
        // device language.
        val regularTimeFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        return regularTimeFormat.format(date)
    }

    }
