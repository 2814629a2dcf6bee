/*
 * Plain holder grouping AnalyticsData, RevenueAnalyticsData and a traceId string, with no
 * serialization annotations.
 */
package com.selviLix.android.data

data class HostAnalyticsReport(
    val hostsBookingsAnalytics: AnalyticsData,
    val hostEarningsRevenueAnalytics: RevenueAnalyticsData,
    val traceId: String
)
