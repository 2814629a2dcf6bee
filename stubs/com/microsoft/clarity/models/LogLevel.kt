// Stand-in for Microsoft Clarity's log levels (see ../Clarity.kt).
package com.microsoft.clarity.models

enum class LogLevel { Verbose, None }
