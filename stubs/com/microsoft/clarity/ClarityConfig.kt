// Stand-in for Microsoft Clarity's configuration (see Clarity.kt).
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String) {
    var logLevel: LogLevel = LogLevel.None
    var userId: String? = null
}
