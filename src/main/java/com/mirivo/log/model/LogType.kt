/*
 * Categories stored with each app log to tag its kind.
 */
package com.mirivo.log.model

enum class LogType {
    SCREEN_VIEW,
    API_CALL,
    BLUETOOTH,
    ERROR,
    DEBUG,
    EXCEPTION
}
