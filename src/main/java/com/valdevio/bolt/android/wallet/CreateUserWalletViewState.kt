/*
 * Closed set of wallet-creation outcomes: a Wallet on success, or a possibly null error message.
 */
package com.valdevio.bolt.android.wallet

sealed interface CreateUserWalletViewState {
    data class UserWalletCreated(val wallet: Wallet): CreateUserWalletViewState
    data class CreateUserWalletError(val message: String?): CreateUserWalletViewState
}
