// Stand-in for RudderStack's user properties (com.rudderstack.android.sdk:core, not served): a map of values.
package com.rudderstack.android.sdk.core

class RudderUserProperty {
    val map = linkedMapOf<String, Any?>()

    fun putValue(key: String, value: Any?): RudderUserProperty = apply { map[key] = value }
}
