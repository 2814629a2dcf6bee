/*
 * Keeps one process-wide LogManager and forwards every logging, user-detail and log-store call to
 * it. init must run first, because every other method reads the lateinit manager and would throw
 * UninitializedPropertyAccessException before it is set. The screen, error, Bluetooth and debug
 * helpers are shortcuts to logEvent with a fixed LogType. readLogs and clearLogs suspend, so they
 * must be called from a coroutine.
 */
package com.mirivo.log

import android.content.Context
import com.mirivo.log.manager.LogManager
import com.mirivo.log.model.LogType
import com.mirivo.log.storage.database.data.BoltEventLog
import okhttp3.Request

object BoltLog {
    private lateinit var logManager: LogManager
    fun init(
        context: Context, token: String,
        appPackageName: String, appVersion: String,
        isDebugBuild: Boolean
    ) {
        // Only the first init builds the manager; later calls are ignored along with their token,
        // package name, version and debug flag.
        if (!::logManager.isInitialized)
            logManager =
                LogManager(
                    context, token,
                    appPackageName, appVersion,
                    isDebugBuild
                )
    }

    /**
     * Each detail defaults to null, so a caller can pass only the ones it knows.
     */
    fun setUserDetails(
        userId: String? = null, userName: String? = null,
        phoneNumber: String? = null, email: String? = null
    ) {
        logManager.setUserDetails(
            userId, userName,
            phoneNumber, email
        )
    }

    /**
     * The VIN defaults to null when no argument is given.
     */
    fun setVin(vinNumber: String? = null) {
        logManager.setVin(vinNumber)
    }

    //Used to log the api request and response details.
    fun logApi(
        request: Request,
        responseCode: Int?,
        apiResponseCode: Int?,
        apiResponseMessage: String?,
        apiTraceId: String?,
        errorResponse: String?,
        apiResponseTime: Long
    ) {
        // Named arguments map apiResponseTime onto the manager's responseTime parameter, and the
        // parameter order here differs from logManager.logApi.
        logManager.logApi(
            request = request,
            responseCode = responseCode,
            errorResponse = errorResponse,
            responseTime = apiResponseTime,
            apiResponseCode = apiResponseCode,
            apiResponseMessage = apiResponseMessage,
            apiTraceId = apiTraceId
        )
    }

    //Used to log the event like button click, view appeared, etc
    fun addEventLog(className: String, logType: LogType, eventMessage: String? = null) {
        logManager.logEvent(
            className = className,
            logType = logType,
            eventMessage = eventMessage
        )
    }

    //Used to log the crash details
    fun addCrashLog(logType: LogType, crashLog: String) {
        logManager.logCrash(
            logType = logType,
            crashLog = crashLog
        )
    }

    //Used to log the view life cycles 'Created','Press Back', etc
    fun addScreenViewLog(tag: String, eventMessage: String? = null) =
        logManager.logEvent(
            className = tag,
            logType = LogType.SCREEN_VIEW,
            eventMessage = eventMessage
        )

    //Used to log the error messages
    fun addErrorLog(tag: String, eventMessage: String? = null) =
        logManager.logEvent(
            className = tag,
            logType = LogType.ERROR,
            eventMessage = eventMessage
        )

    //Used to log the bluetooth messages like read, write.
    fun addBluetoothLog(tag: String, eventMessage: String? = null) =
        logManager.logEvent(
            className = tag,
            logType = LogType.BLUETOOTH,
            eventMessage = eventMessage
        )

    //Used to log the debug messages
    fun addDebugLog(tag: String, eventMessage: String? = null) =
        logManager.logEvent(
            className = tag,
            logType = LogType.DEBUG,
            eventMessage = eventMessage
        )

    /**
     * Returns the stored event logs as BoltEventLog rows from the manager's store.
     */
    suspend fun readLogs(): List<BoltEventLog> = logManager.readLogs()

    suspend fun clearLogs() {
        logManager.clearLogs()
    }
}
