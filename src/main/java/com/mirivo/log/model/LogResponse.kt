/*
 * Upload outcome: a success flag plus optional accepted and rejected log ids.
 */
package com.mirivo.log.model

data class LogResponse (
    val successLogIds:List<String>?=null,
    val failedLogIds:List<String>?=null,
    val retryCount:Int?=null,
    val success:Boolean
)
