/*
 * Holds one charger's identifier, status and health for logging; any field may be null.
 */
package com.mirivo.common.logging

data class ChargerEventData(
    val boltUid: String?,
    val chargerStatus: String?,
    val chargerHealth: String?
)
