/*
 * Three sealed wallet states with nullable payloads, letting a when cover them without else.
 */
package com.valdevio.bolt.android.wallet

sealed interface GetWalletViewState{
    data class CreateUserWallet(val message:String?):GetWalletViewState
    data class UserWalletDetails(val wallet: Wallet?):GetWalletViewState
    data class UserWalletDetailsError(val message: String?):GetWalletViewState
}
