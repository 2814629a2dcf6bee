/*
 * Groups analytics figures for four spans: a week, a month, three months and six months.
 */
package com.selviLix.android.data

data class AnalyticsData(
    val week: TimePeriodData,
    val month: TimePeriodData,
    val threeMonths: TimePeriodData,
    val sixMonths: TimePeriodData
)
