/*
 * Holds a position fix for logging; bearing, speed and altitude accuracy may be null.
 */
package com.mirivo.common.logging

data class LocationEventData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val altitude: Double,
    val bearing: Float?,
    val speed: Float?,
    val altitudeAccuracy: Float?,
)
