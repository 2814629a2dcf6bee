/*
 * A closed set of outcomes for loading host analytics: a report on success, or error text.
 */
package com.selviLix.android.data

sealed interface HostChargersBookingsAnalyticsViewState {

    data class HostAnalyticsReportSuccess(val hostReport: HostAnalyticsReport):HostChargersBookingsAnalyticsViewState

    data class HostChargersError(val errorMessage: String): HostChargersBookingsAnalyticsViewState

}
