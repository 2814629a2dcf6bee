/*
 * Holds the app-wide version and package strings; reading either before assignment throws.
 */
package com.mirivo.common

lateinit var appVersion: String
lateinit var appPackage: String
