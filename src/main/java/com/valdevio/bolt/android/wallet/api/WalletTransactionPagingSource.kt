/*
 * Loads pages of wallet transactions for the Paging library, reading the stored user token and
 * user before each request and passing the page size and a 1-based page number to the API. An
 * empty page stops further appends, and page 1 has no previous key. Network and HTTP failures are
 * returned as LoadResult.Error instead of being thrown.
 */
package com.valdevio.bolt.android.wallet.api

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.wallet.WalletTransactionData

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import retrofit2.HttpException

private const val WALLET_STARTING_PAGE_INDEX = 1

/**
 * Paging source for wallet transactions
 */
class WalletTransactionPagingSource @Inject constructor(
    private val walletApiService: WalletApiService,
    private val dataStoreManager: DataStoreManager,
) : PagingSource<Int, WalletTransactionData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletTransactionData> {
        // A null key means a first load or a refresh with no anchor, so paging starts at page 1.
        val startPage = params.key ?: WALLET_STARTING_PAGE_INDEX
        val userToken = runBlocking {
            dataStoreManager.getUserToken().first()
        }.orEmpty()
        val user = runBlocking {
            dataStoreManager.getUser().first()
        }!!

        return try {
            val response = walletApiService.getWalletTransactions(
                user.id!!,
                userToken,
                params.loadSize,
                startPage
            )

            val data = response.body()?.data
            if (data != null) {
                // An empty page ends forward paging, because a null nextKey stops appends;
                // otherwise page 3 leads to key 4.
                val nextPage = if (data.isEmpty()) {
                    null
                } else {
                    startPage + 1
                }
                // prevKey is null on page 1 so no prepend is attempted; page 3 gets prevKey 2.
                LoadResult.Page(
                    data,
                    prevKey = if (startPage == WALLET_STARTING_PAGE_INDEX) null else startPage - 1,
                    nextPage
                )
            } else {
                // Retrofit returns a null body for a non-2xx response, so that case is reported as
                // an error rather than as an empty page.
                LoadResult.Error(Exception("Failed to fetch transactions"))
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WalletTransactionData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's own key from a neighbour: prevKey 2 gives 3, and page 1,
            // whose prevKey is null, falls back to nextKey 2 minus 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
