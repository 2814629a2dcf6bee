package com.valdevio.bolt.android.data

/**
 * A phone contact offered for charger sharing: a typed number that is not in the contacts has an
 * empty name. isSelected follows the row's check box.
 */
data class ContactObject(
    val name: String,
    val phone: String,
    var isSelected: Boolean = false
)
