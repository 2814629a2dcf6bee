/*
 * Holds a charger's reported status, with every field nullable so a partial report leaves the rest
 * null, and defines the integer codes that its state field takes.
 */
package com.selviLix.android.mq.data

/**
 * Status reported by a charger. Every field is optional and defaults to null.
 */
data class ChargerStatus(
    val state: Int? = null,
    val energyConsumed: Float? = null,
    val bookingId: String? = null,
    val isDisconnected: Boolean? = null,
    val isResponding: Boolean? = null,
    val firmwareVersion: String? = null,
    val pktVersion: String? = null,
    val env: String? = null
)

// Charger state codes carried in ChargerStatus.state.
const val availableForBooking = 0

const val chargingState = 1

/**
 * Codes 2 through 8 mark a paused charge, each naming the cause.
 */
const val chargingPauseFromApp = 2

const val chargingPauseFromSoftButton = 3

const val chargingPauseNoLoadAutoCutOff = 4

const val chargingPauseTemperatureAutoCutOff = 5

const val chargingPauseError = 6

const val chargingPauseMainPowerCut = 7

const val chargingPauseMainCurrentAutoCutOff = 8

/**
 * Codes 9 through 12 mark an ended charge.
 */
const val chargingEndSoftButton = 9

const val chargingEndFromApp = 10

const val chargingEndTimeOut = 11

const val chargingEndEnergyCutOff = 12

const val OTAUpdateInProgress = 13

/**
 * No constant in this file takes the value 14.
 */
const val chargerBooked = 15
