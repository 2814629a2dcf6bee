/*
 * Models the two outcomes of fetching account stats: success carries AccountOverview.Data, and
 * failure carries an error message.
 */
package com.valdevio.bolt.android.user.viewState

import com.valdevio.bolt.android.user.data.AccountOverview

sealed interface AccountOverviewViewState {
    data class StatFetchSuccess(val accountOverview: AccountOverview.Data) : AccountOverviewViewState
    data class StatFetchError(val msg: String) : AccountOverviewViewState
}
