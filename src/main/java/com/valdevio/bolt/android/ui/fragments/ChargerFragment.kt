package com.valdevio.bolt.android.ui.fragments

/**
 * Request code for autocomplete results. It is private to this file.
 */
private const val AUTOCOMPLETE_REQUEST_CODE = 1010
