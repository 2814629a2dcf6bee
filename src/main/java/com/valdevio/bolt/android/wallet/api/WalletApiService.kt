/*
 * Declares the Retrofit endpoints for the wallet backend. Each suspend method sends a token as the
 * Authorization header and a customer id as a query parameter, and returns the raw Response so
 * callers check the status and body themselves.
 */
package com.valdevio.bolt.android.wallet.api

import com.valdevio.bolt.android.wallet.CreateWalletModel
import com.valdevio.bolt.android.wallet.GetWalletDetailsModel
import com.valdevio.bolt.android.wallet.WalletTransactionDetail
import com.valdevio.bolt.android.wallet.WalletTransactionsModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApiService {

    @GET("wallet/getWallet")
    suspend fun getWalletDetails(
        @Header("Authorization") userToken:String,
        @Query("customerId") userId:String
    ): Response<GetWalletDetailsModel>

    @POST("wallet/createWallet")
    suspend fun createWallet(
        @Header("Authorization") userToken:String,
        @Query("customerId") userId:String
    ): Response<CreateWalletModel>

    /**
     * Argument order does not matter here, because Retrofit binds each value by its annotation.
     */
    @GET("wallet/getTransactions")
    suspend fun getWalletTransactions(
        @Query("customerId") customerId:String,
        @Header("Authorization") userToken: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int
    ): Response<WalletTransactionsModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path. Null parameters are left out of the request.
     */
    @GET("/v2/wallet/getIndividualTransaction")
    suspend fun getWalletTransactionDetail(
        @Header("Authorization") userToken: String?,
        @Query("customerId") customerId: String?,
        @Query("transactionId") transactionId: String?
    ): Response<WalletTransactionDetail>
}
