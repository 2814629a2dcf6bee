/*
 * Names screens by enum constant; ChargerSharing is the only one.
 */
package com.valdevio.bolt.android.ui.dialog

enum class Screens {
    ChargerSharing
}
