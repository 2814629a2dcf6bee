/*
 * Work keys and limits; RETRY_COUNT doubles as upload period in minutes and retry cap.
 */
package com.mirivo.log.utilities

internal const val WORK_MANAGER_KEY_API_TOKEN = "apiToken"

internal const val WORK_MANAGER_KEY_BUILD_TYPE = "buildType"

internal const val PUSH_LOGS_WORKER_MANAGER = "pushLogWorkerManager"

internal const val RETRY_COUNT = 15
