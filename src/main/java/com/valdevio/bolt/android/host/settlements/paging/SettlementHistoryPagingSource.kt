/*
 * Loads the host's settlement ledger entries page by page, keyed by a 1-based page number. Each
 * load reads the current user from the data store and asks the API for loadSize entries of the
 * requested page. It returns those entries with neighbouring page keys. An empty page ends paging,
 * and a missing body or data turns into LoadResult.Error, as do exceptions thrown by the request.
 */
package com.valdevio.bolt.android.host.settlements.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selviLix.android.data.User
import com.valdevio.bolt.android.host.settlements.model.Settlement
import com.valdevio.bolt.android.host.settlements.service.HostApiService
import com.valdevio.bolt.android.managers.DataStoreManager
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

private const val SETTLEMENT_STARTING_PAGE_INDEX = 1

class SettlementHistoryPagingSource @Inject constructor(private val hostApiService: HostApiService, private val dataStoreManager: DataStoreManager) :
    PagingSource<Int, Settlement>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Settlement> {
        // A null key on the first load or a refresh starts at page 1.
        val currentPage = params.key ?: SETTLEMENT_STARTING_PAGE_INDEX
        // The user lookup runs outside the try, so a failure here propagates instead of becoming
        // LoadResult.Error.
        val user: User = runBlocking {
            dataStoreManager.getUser().first()
        }!!
        return try {
            val response = hostApiService.getHostSettlementHistory(user.id!!, params.loadSize,currentPage).body()
            val transactions = response?.let { it.data?.ledgerEntries?:null }
            if (transactions != null) {
                // Paging stops only on an empty page, so one extra request follows the last
                // non-empty page.
                val endOfPaginationReached = transactions.isEmpty()
                LoadResult.Page(
                    data = transactions,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (endOfPaginationReached) null else currentPage + 1
                )
            } else {
                LoadResult.Error(Exception("Failed to fetch transactions"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Settlement>): Int? {
        return state.anchorPosition?.let {
            // For example, an anchor in a page with prevKey 2 refreshes from page 3. On page 1,
            // prevKey is null, so nextKey 2 minus 1 gives 1.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
