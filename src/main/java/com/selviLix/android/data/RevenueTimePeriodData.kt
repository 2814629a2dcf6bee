/*
 * Holds labels, expense and revenue lists, plus revenue, expense and energy totals.
 */
package com.selviLix.android.data

data class RevenueTimePeriodData(
    val labels: List<String>,
    val expenses: List<Float>,
    val revenue: List<Float>,
    val totalRevenue: Float,
    val totalExpense: Float,
    val totalEnergyConsumed: Float
)
