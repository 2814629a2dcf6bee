// Stand-in for RudderStack's event properties (com.rudderstack.android.sdk:core, not served): a map of values.
package com.rudderstack.android.sdk.core

open class RudderProperty {
    val map = linkedMapOf<String, Any?>()

    fun putValue(key: String, value: Any?): RudderProperty = apply { map[key] = value }
}
