// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity, not served), a session-analytics service. Keeps
// the configuration it is started with and the screen name it is told.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    var config: ClarityConfig? = null
        private set
    var currentScreenName: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun setCurrentScreenName(screenName: String?): Boolean {
        currentScreenName = screenName
        return true
    }
}
