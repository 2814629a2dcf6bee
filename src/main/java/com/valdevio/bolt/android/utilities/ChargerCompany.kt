/*
 * Lists charger companies, each paired with its display name.
 */
package com.valdevio.bolt.android.utilities

enum class ChargerCompany(val companyName: String) {
    CHARGEZONE("Chargezone")
}
