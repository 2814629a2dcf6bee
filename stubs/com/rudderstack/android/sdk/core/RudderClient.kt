// Stand-in for RudderStack's analytics client (com.rudderstack.android.sdk:core), which the registry does not serve.
// An analytics service is not rebuilt here: this plain stand-in keeps the events, identities and resets it is given
// in memory, with only the members the project calls.
package com.rudderstack.android.sdk.core

class RudderClient {
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    var userId: String? = null
        private set
    var traits: RudderTraits? = null
        private set

    fun track(event: String, property: RudderProperty) {
        events.add(event to property.map)
    }

    fun track(event: String, property: RudderUserProperty) {
        events.add(event to property.map)
    }

    fun identify(traits: RudderTraits, option: RudderOption?) {
        this.traits = traits
    }

    fun identify(userId: String, traits: RudderTraits, option: RudderOption?) {
        this.userId = userId
        this.traits = traits
    }

    fun reset() {
        userId = null
        traits = null
    }
}
