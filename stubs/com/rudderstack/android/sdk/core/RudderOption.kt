// Stand-in for RudderStack's per-call options (com.rudderstack.android.sdk:core, not served); the project passes null.
package com.rudderstack.android.sdk.core

class RudderOption
