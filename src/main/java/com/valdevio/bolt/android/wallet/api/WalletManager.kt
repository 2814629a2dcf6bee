/*
 * Sends the wallet requests for callers. createWallet and getWallet launch a request on the IO
 * dispatcher and report the outcome only as a view state emitted on one of two shared flows.
 * getTransactionDetail instead suspends and returns its data directly. Callers of the first two
 * must already be collecting the matching flow, since those calls return nothing. Every outcome,
 * exceptions included, becomes one emitted state with a fixed message.
 */
package com.valdevio.bolt.android.wallet.api

import com.selviLix.android.api.response.hasResult
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.wallet.CreateUserWalletViewState
import com.valdevio.bolt.android.wallet.GetWalletViewState
import com.valdevio.bolt.android.wallet.WalletTransactionData
import com.valdevio.bolt.android.wallet.toWallet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class WalletManager @Inject constructor(
    private val walletApiService: WalletApiService
){
    /**
     * These flows have no replay or buffer, so a state emitted while nothing is collecting is
     * lost. With a slow collector, the emitting coroutine suspends until the collector takes the
     * state.
     */
    val userWalletViewStateFlow = MutableSharedFlow<GetWalletViewState>()
    val createUserWalletViewStateFlow = MutableSharedFlow<CreateUserWalletViewState>()

    /**
     * Success needs the body's own status field to equal 201, not just a delivered response. Every
     * other path emits the same CreateUserWalletError message.
     */
    fun createWallet(userToken:String, userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = walletApiService.createWallet(userToken = userToken, userId = userId)
                if (response.hasResult()) {
                    if (response.result()?.status == 201) {
                        // If details is null, the !! throws, and the catch below turns that into
                        // the error state.
                        val userWallet = response.result()?.details!!.toWallet()
                        createUserWalletViewStateFlow.emit(
                            CreateUserWalletViewState.UserWalletCreated(
                                userWallet
                            )
                        )
                    } else {
                        createUserWalletViewStateFlow.emit(
                            CreateUserWalletViewState.CreateUserWalletError("Failed to create wallet.Please try again later.")
                        )
                    }
                } else {
                    createUserWalletViewStateFlow.emit(
                        CreateUserWalletViewState.CreateUserWalletError("Failed to create wallet.Please try again later.")
                    )
                }
            } catch (exception: Exception) {
                Timber.e(exception)
                createUserWalletViewStateFlow.emit(
                    CreateUserWalletViewState.CreateUserWalletError("Failed to create wallet.Please try again later.")
                )
            }
        }
    }

    /**
     * The body's status picks the state. 200 gives the wallet, 400 gives CreateUserWallet, and any
     * other status, no result or an exception gives UserWalletDetailsError.
     */
    fun getWallet(userToken:String, userId: String){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = walletApiService.getWalletDetails(userToken = userToken, userId = userId)
                if(response.hasResult()){
                    if(response.result()?.status == 200){
                        // A null data field still emits UserWalletDetails, with a null wallet.
                        val userWallet = response.result()?.data?.toWallet()
                        userWalletViewStateFlow.emit(GetWalletViewState.UserWalletDetails(userWallet))
                    }else if(response.result()?.status== 400){
                        // No wallet exists yet for this user
                        userWalletViewStateFlow.emit(GetWalletViewState.CreateUserWallet("Failed to get wallet details.Please try again later."))
                    }else{
                        userWalletViewStateFlow.emit(GetWalletViewState.UserWalletDetailsError("Failed to get wallet details.Please try again later."))
                    }
                }else{
                    userWalletViewStateFlow.emit(GetWalletViewState.UserWalletDetailsError("Failed to get wallet details.Please try again later."))
                }
            } catch (exception: Exception) {
                Timber.e(exception)
                userWalletViewStateFlow.emit(
                    GetWalletViewState.UserWalletDetailsError("Failed to get wallet details.Please try again later.")
                )
            }
        }
    }

    /**
     * This has no try/catch, so network or parsing exceptions reach the caller. It returns null
     * when hasResult() is false or the body has no transaction data.
     */
    suspend fun getTransactionDetail(transactionId: String?, userId: String?, bearerToken: String?): WalletTransactionData? {
        val walletTransactions = walletApiService.getWalletTransactionDetail(
            transactionId = transactionId,
            customerId = userId,
            userToken = bearerToken
        )
        return if (walletTransactions.hasResult()) {
            walletTransactions.result()?.walletTransactionData
        } else {
            null
        }
    }
}
