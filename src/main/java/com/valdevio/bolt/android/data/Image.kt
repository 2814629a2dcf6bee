package com.valdevio.bolt.android.data

/**
 * An image to show in a list: its address and an optional label.
 */
data class Image(val image: String?, val label: String?)
