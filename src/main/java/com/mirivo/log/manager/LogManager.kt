/*
 * Records app events, crashes and API calls into a local repository, and starts a background
 * upload worker when it is constructed. Identity fields come from setUserDetails and setVin. Each
 * log call copies them and passes them to the repository along with the package name and app
 * version. Each insert runs on its own IO coroutine and only writes failures to Logcat, so callers
 * never block or see insert exceptions. readLogs and clearLogs suspend and pass straight through
 * to the repository.
 */
package com.mirivo.log.manager

import android.content.Context
import android.util.Log
import com.mirivo.log.model.LogType
import com.mirivo.log.repository.LogRepository
import com.mirivo.log.storage.database.data.BoltEventLog
import com.mirivo.log.utilities.startUploadLogsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request

class LogManager internal constructor(
  private val appContext: Context,
  private val token: String,
  private val appPackageName: String,
  private val appVersion: String,
  private val isDebugBuild: Boolean,
) {

  private val logRepository = LogRepository(appContext, isDebugBuild)

  /**
   * Each log call takes these fields as they are when it is made, before its IO coroutine runs.
   */
  private var userId: String? = null
  private var userName: String? = null
  private var phoneNumber: String? = null
  private var email: String? = null
  private var vinNumber: String? = null

  private val tag = "BOLT_LOG_MANAGER"

  /**
   * The upload worker is scheduled as soon as a manager exists, using the same token and debug
   * flag given to the repository.
   */
  init {
    startUploadLogsWorker(appContext, token, isDebugBuild)
  }

  /**
   * All four fields are replaced together, so an omitted argument resets that field to null rather
   * than keeping its old value.
   */
  fun setUserDetails(
    userId: String? = null,
    userName: String? = null,
    phoneNumber: String? = null,
    email: String? = null
  ) {
    this.userId = userId
    this.userName = userName
    this.phoneNumber = phoneNumber
    this.email = email
  }

  /**
   * Calling this with no argument clears the stored VIN.
   */
  fun setVin(vinNumber: String? = null) {
    this.vinNumber = vinNumber
  }

  fun logEvent(className: String, logType: LogType, eventMessage: String? = null) {
    val userId = this.userId; val userName = this.userName; val phoneNumber = this.phoneNumber
    val email = this.email; val vinNumber = this.vinNumber
    // A fresh CoroutineScope per call ties the insert to no caller lifecycle and tracks no
    // completion. Concurrent calls on the multi-threaded IO dispatcher may therefore store entries
    // out of call order.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        logRepository.insertLog(
          userId = userId, userName = userName, phoneNumber = phoneNumber, email = email,
          vinNumber = vinNumber, className = className, logType = logType,
          eventMessage = eventMessage, appPackage = appPackageName, appVersion = appVersion
        )
      }
      catch (exception: Exception) {
        // The failed entry is dropped, and only its type and class name reach Logcat; the
        // exception itself is not logged.
        Log.e(tag, "Exception during ${logType.name} log insertion at $className")
      }
    }
  }

  /**
   * Crash entries carry the crash text, but no class name or event message.
   */
  fun logCrash(logType: LogType, crashLog: String) {
    val userId = this.userId; val userName = this.userName; val phoneNumber = this.phoneNumber
    val email = this.email; val vinNumber = this.vinNumber
    CoroutineScope(Dispatchers.IO).launch {
      try {
        logRepository.insertLog(
          userId = userId, userName = userName, phoneNumber = phoneNumber, email = email,
          vinNumber = vinNumber, logType = logType, crashLog = crashLog,
          appPackage = appPackageName, appVersion = appVersion
        )
      }
      catch (exception: Exception) {
        Log.e(tag, "Exception during ${logType.name} log insertion")
      }
    }
  }

  /**
   * This takes the OkHttp Request itself; which of its parts get stored is up to insertApiLog.
   */
  fun logApi(
    request: Request, responseCode: Int?, errorResponse: String?, responseTime: Long,
    apiResponseCode: Int?, apiResponseMessage: String?, apiTraceId: String?
  ) {
    val userId = this.userId; val userName = this.userName; val phoneNumber = this.phoneNumber
    val email = this.email; val vinNumber = this.vinNumber
    CoroutineScope(Dispatchers.IO).launch {
      try {
        logRepository.insertApiLog(
          userId = userId, userName = userName, phoneNumber = phoneNumber, email = email,
          vinNumber = vinNumber, request = request, responseCode = responseCode,
          errorResponse = errorResponse, responseTime = responseTime,
          appPackage = appPackageName, appVersion = appVersion,
          apiResponseCode = apiResponseCode, apiResponseMessage = apiResponseMessage,
          apiTraceId = apiTraceId
        )
      }
      catch (exception: Exception) {
        Log.e(tag, "Exception during API log insertion for $request")
      }
    }
  }

  /**
   * Unlike the log calls, this runs in the caller's coroutine and lets repository exceptions reach
   * the caller.
   */
  suspend fun readLogs(): List<BoltEventLog> = logRepository.readLogs()

  /**
   * This also suspends in the caller's coroutine, with no catch here.
   */
  suspend fun clearLogs() = logRepository.clearLogs()
}
