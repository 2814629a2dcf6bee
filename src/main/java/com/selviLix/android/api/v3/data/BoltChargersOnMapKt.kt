/*
 * True only when a charger exists and its model is OCPI.
 */
@file:JvmName("BoltChargersOnMapKt")

package com.selviLix.android.api.v3.data

fun BoltChargersOnMap.isOCPICharger() = this.charger?.chargerModel == "OCPI"
