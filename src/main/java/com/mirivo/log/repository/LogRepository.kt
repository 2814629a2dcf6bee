/*
 * Builds app event logs, stamps them with a UTC device time, stores them locally, and uploads
 * batches of stored logs to a remote service. Both insert methods cache app and device metadata on
 * first use and reuse it for all later logs from this instance. API-call logs add the request's
 * URL, method and timing, plus its headers with credential values masked. Reading, retry counting
 * and deleting pass straight through to the database service.
 */
package com.mirivo.log.repository

import android.content.Context

import com.mirivo.log.api.response.errorResult
import com.mirivo.log.api.response.isSuccess
import com.mirivo.log.api.response.result
import com.mirivo.log.api.service.BoltLogService
import com.mirivo.log.model.AppMetadata
import com.mirivo.log.model.BoltAppLog
import com.mirivo.log.model.DeviceMetaData
import com.mirivo.log.model.LogRequest
import com.mirivo.log.model.LogResponse
import com.mirivo.log.model.LogType
import com.mirivo.log.storage.database.AppDatabase
import com.mirivo.log.storage.database.LogDbService
import com.mirivo.log.storage.database.data.BoltEventLog
import com.mirivo.log.utilities.getDeviceMetaData

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import okhttp3.Headers
import okhttp3.Request

class LogRepository(private val context: Context, private val isDebugBuild: Boolean) {

    private var appMetaData: AppMetadata? = null
    private var deviceMetaData: DeviceMetaData? = null

    private val database = AppDatabase.getInstance(context)

    private val logDbService = LogDbService(database)

    private val boltLogService = BoltLogService.create(isDebugBuild)

    @Throws(IOException::class)
    suspend fun uploadLogs(log: LogRequest, token: String): LogResponse {
        log.run {
            val apiResponse = boltLogService.uploadLogs(token, this)
            // Only a successful call with a non-null result is read further; any other outcome
            // throws a plain Exception carrying the error body's message or a fixed fallback.
            if(apiResponse.isSuccess() && apiResponse.result()!=null) {
                // A body whose status is not 200 is not treated as an error here: it returns
                // success false with no id lists.
                return if (apiResponse.body() != null && apiResponse.body()?.status == 200) {
                    // Null entries inside the server's id lists are dropped, while a missing list
                    // stays null; retryCount is left null.
                    LogResponse(
                        successLogIds = apiResponse.body()?.logSyncData?.successIds?.filterNotNull(),
                        failedLogIds = apiResponse.body()?.logSyncData?.failedIds?.filterNotNull(),
                        success = true
                    )
                } else {
                    LogResponse(success = false)
                }
            }else{
                val errorMessage = apiResponse.errorResult()?.message ?: "Failed to upload logs. API error"
                throw Exception(errorMessage)
            }
        }
    }

    suspend fun insertLog(
        userId: String?, userName: String?, phoneNumber: String?, email: String?, vinNumber: String?, className: String? = null,
        logType: LogType, eventMessage: String? = null, crashLog: String? = null, appPackage:String,appVersion:String) {
        // Filled only while null and never reset: if the first call passes version 1.2 and a later
        // one passes 1.3, logs keep saying 1.2.
        if(appMetaData==null)
            appMetaData = AppMetadata(appVersion, appPackage)
        if(deviceMetaData==null)
            deviceMetaData = getDeviceMetaData()

        // Each log gets a fresh random UUID string as its id.
        val log = BoltEventLog(
            UUID.randomUUID().toString(),
            logData = BoltAppLog(
                userId = userId, userName = userName, phoneNumber = phoneNumber, email = email,
                vinNumber = vinNumber, logType = logType, deviceMetadata = deviceMetaData,
                appMetadata = appMetaData, className = className, message = eventMessage, crashLog = crashLog
            )
        )
        log.run {
            deviceTimestamp = getDeviceTimeStamp()
            logDbService.insertLogs(this)
        }
    }

    //Method to provide timestamp in appropriate format
    private fun getDeviceTimeStamp(): String {
        // Locale.ENGLISH keeps the output independent of the device language; a fresh formatter
        // per call avoids sharing a SimpleDateFormat.
        val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS Z", Locale.ENGLISH)
        // With UTC forced, the Z field always prints +0000 whatever the device's zone.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date()).toString()
    }


    suspend fun insertApiLog(
        userId: String?, userName: String?, phoneNumber: String?, email: String?, vinNumber: String?,
        request: Request, responseCode: Int?, errorResponse: String?, responseTime: Long, appPackage:String,appVersion:String,
        apiResponseCode:Int?, apiResponseMessage: String?, apiTraceId:String?) {
        if(appMetaData==null)
            appMetaData = AppMetadata(appVersion, appPackage)
        if(deviceMetaData==null)
            deviceMetaData = getDeviceMetaData()

        // Headers come from the request, not the response, and pass through getHeadersMap before
        // storage.
        val apiLog = BoltAppLog.ApiLog(requestUrl = request.url.toString(), requestMethod = request.method, responseCode = responseCode, errorResponse = errorResponse,
            responseTime = responseTime,
            headers = getHeadersMap(request.headers), apiResponseCode = apiResponseCode, apiResponseMessage = apiResponseMessage, apiTraceId=apiTraceId)
        // Type is fixed to API_CALL, unlike insertLog where the caller chooses it.
        val log = BoltEventLog(
            UUID.randomUUID().toString(),
            logData = BoltAppLog(
                userId = userId, userName = userName, phoneNumber = phoneNumber, email = email,
                vinNumber = vinNumber, logType = LogType.API_CALL, deviceMetadata = deviceMetaData,
                appMetadata = appMetaData, apiLog = apiLog
        ))
        log.run {
            deviceTimestamp = getDeviceTimeStamp()
            logDbService.insertLogs(this)
        }
    }

    //Method to provide header map, with credential header values masked
    private fun getHeadersMap(httpHeaders: Headers):MutableMap<String,String>{
        val headersMap: MutableMap<String, String> = mutableMapOf()
        httpHeaders.forEach {
            // A repeated header name overwrites earlier entries, so only its last value is kept.
            headersMap[it.first] = if (isCredentialHeader(it.first)) "██" else it.second
        }
        return headersMap
    }

    /**
     * Names match ignoring case, so cookie or AUTHORIZATION are masked too; every other header is
     * stored unchanged.
     */
    private fun isCredentialHeader(name: String): Boolean =
        name.equals("Authorization", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true) ||
            name.equals("Set-Cookie", ignoreCase = true)

    /**
     * These delegate unchanged to LogDbService; any ordering, filtering or retry handling comes
     * from there.
     */
    suspend fun readLogs() = logDbService.readLogs()

    suspend fun updateRetryCount(id: String) { logDbService.updateRetryCount(id) }

    suspend fun clearLogs() { logDbService.clearLogs() }

    suspend fun deleteLogById (id:String) { logDbService.deleteLogById(id) }

    suspend fun deleteLogsByIds(ids: List<String>) { logDbService.deleteLogsByIds(ids) }
}
