/*
 * Two sets of optional title, message, icon and cancel text, one for user and one for host.
 */
package com.selviLix.android.data

data class OtaConfigurationModel(val user: Values, val host: Values){
    data class Values(
        var title: String? = null,
        var message: String? = null,
        var icon: String? = null,
        var cancelMessage: String? = null
    )
}
