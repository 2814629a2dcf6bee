package com.valdevio.bolt.android.data

/**
 * One row of the sharing history: the charger and who it was shared with.
 */
data class ShareChargerDetail(
    val chargerName: String,
    val chargerDetail: String
)
