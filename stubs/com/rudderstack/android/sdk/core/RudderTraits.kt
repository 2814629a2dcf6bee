// Stand-in for RudderStack's user traits (com.rudderstack.android.sdk:core, not served).
package com.rudderstack.android.sdk.core

class RudderTraits {
    var email: String? = null
        private set
    var phone: String? = null
        private set

    fun putEmail(email: String?): RudderTraits = apply { this.email = email }

    fun putPhone(phone: String?): RudderTraits = apply { this.phone = phone }
}
