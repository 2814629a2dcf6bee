/*
 * Defines a parcelable log record holding user identity, a log type, optional nested API-call,
 * device and app metadata, and free-text fields. writeToParcel emits fields in a fixed order, and
 * the Parcel constructor must consume them in exactly that order. Each nested object is preceded
 * by an int flag (1 present, 0 absent) and then serialized by its own writeToParcel and CREATOR
 * into the same parcel. ApiLog uses the same flag scheme for nullable numbers and stores headers
 * as a count followed by key/value string pairs. Reordering or adding a field has to be done in
 * both the writer and the reader.
 */
package com.mirivo.log.model

import android.os.Parcel
import android.os.Parcelable

data class BoltAppLog(
    val userId: String?,
    val userName: String?,
    val phoneNumber: String?,
    val email: String?,
    val vinNumber: String?,
    val logType: LogType,
    val apiLog: ApiLog? = null,
    val deviceMetadata: DeviceMetaData?,
    val appMetadata: AppMetadata?,
    val className: String? = null,
    val message: String? = null,
    val crashLog: String? = null,
    val data: String? = null,
) : Parcelable {

    /**
     * Consumes values in writer order. logType comes back as an enum name, so a name with no
     * matching LogType constant makes valueOf throw IllegalArgumentException, and a null name
     * fails the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        userId = parcel.readString(), // read userId
        userName = parcel.readString(), // read userName
        phoneNumber = parcel.readString(), // read phoneNumber
        email = parcel.readString(), // read email
        vinNumber = parcel.readString(), // read vinNumber
        logType = LogType.valueOf(parcel.readString()!!), // read logType
        apiLog = if (parcel.readInt() == 0) null else ApiLog.CREATOR.createFromParcel(parcel),
        deviceMetadata = if (parcel.readInt() == 0) null else DeviceMetaData.CREATOR.createFromParcel(parcel),
        appMetadata = if (parcel.readInt() == 0) null else AppMetadata.CREATOR.createFromParcel(parcel),
        className = parcel.readString(),
        message = parcel.readString(),
        crashLog = parcel.readString(),
        data = parcel.readString(),
    )

    // Separate data class for ApiLog
    data class ApiLog(
        val requestUrl: String,
        val requestMethod: String,
        val responseCode: Int?,
        val errorResponse: String?,
        val responseTime: Long?,
        val headers: MutableMap<String, String> = mutableMapOf(),
        val apiResponseCode: Int?,
        val apiResponseMessage: String?,
        val apiTraceId: String?
    ) : Parcelable {
        // Nullable numbers are read after a presence int: a responseCode of 404 appears as 1 then
        // 404, while null appears as a single 0 with no value behind it, so nothing extra is
        // consumed.
        constructor(parcel: Parcel) : this(
            requestUrl = parcel.readString()!!,
            requestMethod = parcel.readString()!!,
            responseCode = if (parcel.readInt() == 0) null else parcel.readInt(),  // Handle nullable
            errorResponse = parcel.readString(),
            responseTime = if (parcel.readInt() == 0) null else parcel.readLong(), // Handle nullable
            headers = parcel.readInt().let { size ->
                // Entries are stored as read, without replacing nulls
                @Suppress("UNCHECKED_CAST")
                (LinkedHashMap<String?, String?>(size).apply {
                    // For a stored count of 2 this reads four strings in turn: key1, value1, key2,
                    // value2; a repeated key keeps the later value because put replaces the
                    // earlier one.
                    repeat(size) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        put(key, value)
                    }
                } as MutableMap<String, String>)
            },
            apiResponseCode = if (parcel.readInt() == 0) null else parcel.readInt(), // Handle nullable
            apiResponseMessage = parcel.readString(),
            apiTraceId = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestUrl)
            parcel.writeString(requestMethod)
            // The flag must come before the value so the reader knows whether to consume an int at
            // all; writing the value without it would shift every later field.
            if (responseCode != null) {
                parcel.writeInt(1) // Indicating the value is non-null
                parcel.writeInt(responseCode)
            } else {
                parcel.writeInt(0) // Indicating null value
            }

            parcel.writeString(errorResponse)
            if (responseTime != null) {
                parcel.writeInt(1)
                parcel.writeLong(responseTime)
            } else {
                parcel.writeInt(0)
            }
            // The reader uses this count to decide how many key/value pairs to read, so the pairs
            // that follow must match it exactly, written in the map's iteration order.
            parcel.writeInt(headers.size) // Write the size of the map

            headers.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
            if (apiResponseCode != null) {
                parcel.writeInt(1) // Indicating the value is non-null
                parcel.writeInt(apiResponseCode)
            } else {
                parcel.writeInt(0) // Indicating null value
            }
            parcel.writeString(apiResponseMessage)
            parcel.writeString(apiTraceId)
        }

        // Zero signals that the written data holds no file descriptors.
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ApiLog> {
            override fun createFromParcel(parcel: Parcel): ApiLog {
                return ApiLog(parcel)
            }

            override fun newArray(size: Int): Array<ApiLog?> {
                return arrayOfNulls(size)
            }
        }
    }

    // write props to parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId) // write userId
        parcel.writeString(userName) // write userName
        parcel.writeString(phoneNumber) // write phone number
        parcel.writeString(email) // write email
        parcel.writeString(vinNumber) // write vinNumber
        // The enum is written by name, so the reader's valueOf needs a LogType constant with
        // exactly this name.
        parcel.writeString(logType.name) // write logType

        // Check if ApiLog is non-null before writing
        apiLog?.let {
            parcel.writeInt(1) // Indicate non-null ApiLog
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0) // Indicate null ApiLog

        // Check if DeviceMetaData is non-null before writing
        deviceMetadata?.let {
            parcel.writeInt(1) // Indicate non-null DeviceMetaData
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0) // Indicate null DeviceMetaData

        // Check if AppMetadata is non-null before writing
        appMetadata?.let {
            parcel.writeInt(1) // Indicate non-null AppMetadata
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0) // Indicate null AppMetadata

        // These four strings are the last values read by the Parcel constructor and must stay in
        // this order.
        parcel.writeString(className)
        parcel.writeString(message)
        parcel.writeString(crashLog)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android uses
     * to rebuild instances from a Parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<BoltAppLog> {
        override fun createFromParcel(parcel: Parcel): BoltAppLog {
            return BoltAppLog(parcel)
        }

        override fun newArray(size: Int): Array<BoltAppLog?> {
            return arrayOfNulls(size)
        }
    }
}
