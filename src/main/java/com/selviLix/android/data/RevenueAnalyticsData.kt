/*
 * Bundles revenue data for four spans: week, month, three months and six months.
 */
package com.selviLix.android.data

data class RevenueAnalyticsData(
    val week: RevenueTimePeriodData,
    val month: RevenueTimePeriodData,
    val threeMonths: RevenueTimePeriodData,
    val sixMonths: RevenueTimePeriodData
)
