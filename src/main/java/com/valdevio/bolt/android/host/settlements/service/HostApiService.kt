/*
 * Declares the Retrofit calls for host settlements: payout details and a paged ledger by host id,
 * an invoice by settlement id, and a PATCH that changes a host's settlement cycle. Every call
 * suspends and returns a Retrofit Response, so callers read the status code and body themselves
 * instead of getting an exception on non-2xx replies.
 */
package com.valdevio.bolt.android.host.settlements.service

import com.valdevio.bolt.android.host.settlements.model.HostSettlementDetailsResponse
import com.valdevio.bolt.android.host.settlements.model.HostSettlementHistoryResponse
import com.valdevio.bolt.android.host.settlements.model.HostSettlementInvoiceData
import com.valdevio.bolt.android.host.settlements.model.UpdateSettlementCycleRequest
import com.valdevio.bolt.android.host.settlements.model.UpdateSettlementCycleResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface HostApiService {

    @GET("host/v1/{hostId}/payout-details")
    suspend fun getHostSettlement(@Path("hostId") hostId: String): Response<HostSettlementDetailsResponse?>

    /**
     * pageSize and pageNumber go out as query parameters exactly as given, so any bounds on them
     * are left to the server.
     */
    @GET("host/v1/{hostId}/ledger")
    suspend fun getHostSettlementHistory(
        @Path("hostId") hostId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int
    ): Response<HostSettlementHistoryResponse?>

    /**
     * The id in this path is a settlement id, not a host id.
     */
    @GET("host/v1/{settlementId}/invoice")
    suspend fun getHostSettlementInvoice(
        @Path("settlementId") settlementId: String
    ): Response<HostSettlementInvoiceData>

    /**
     * Sent under the internal/hosts prefix, not host/v1, with the request object serialized as the
     * body.
     */
    @PATCH("internal/hosts/v1/{hostId}/settlements/cycle")
    suspend fun updateSettlementCycle(@Path("hostId") hostId: String,
                                      @Body requestBody: UpdateSettlementCycleRequest
    ): Response<UpdateSettlementCycleResponse>

}
