// Stand-in for OneSignal's push SDK (com.onesignal:OneSignal). The served SDK is a push service: it needs Google
// Play services and Firebase messaging to register a device, which cannot run here. This plain stand-in keeps the
// identity it is given (external id, SMS number and e-mail) in memory; logout forgets it.
package com.onesignal

object OneSignal {
    private val user = User()

    fun login(externalId: String) {
        user.externalId = externalId
    }

    fun logout() {
        user.externalId = null
        user.smsNumbers.clear()
        user.emails.clear()
    }

    fun getUser(): User = user

    class User {
        var externalId: String? = null
            internal set
        val smsNumbers = mutableSetOf<String>()
        val emails = mutableSetOf<String>()

        fun addSms(sms: String) {
            smsNumbers.add(sms)
        }

        fun addEmail(email: String) {
            emails.add(email)
        }
    }
}
