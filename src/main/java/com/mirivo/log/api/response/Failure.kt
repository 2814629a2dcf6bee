/*
 * Parcelable error details, defaulting to an empty message and a status of 0.
 */
package com.mirivo.log.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Failure(val message: String = "", val status: Int = 0, val traceId: String? = null) :
    Parcelable
