package com.valdevio.bolt.android.login.ui.phoneLogin

/**
 * Identifies the SMS consent result; keep distinct from other request codes.
 */
private const val SMS_CONSENT_REQUEST = 911
private const val TIMEOUT_DURATION = 60000L
