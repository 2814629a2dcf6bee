package com.valdevio.bolt.android.data

/**
 * One row of the charger sharing history: the charger's name and the line shown under it.
 */
data class ShareChargerDetail(
    val chargerName: String,
    val chargerDetail: String
)
