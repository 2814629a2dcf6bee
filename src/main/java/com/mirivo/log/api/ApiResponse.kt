/*
 * The shape Gson reads from every response body to pull out its status, message and trace id.
 */
package com.mirivo.log.api

data class ApiResponse(
    val message: String = "",
    val status: Int = 0,
    val traceId: String? = null,
    val data: Any? = null
)
