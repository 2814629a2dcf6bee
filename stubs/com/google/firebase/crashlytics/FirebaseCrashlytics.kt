// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a crash-reporting service that
// cannot run here (see com/google/firebase/ktx/Firebase.kt). Keeps what it is given in memory: the breadcrumb log
// lines and the user id.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    var userId: String? = null
        private set

    fun log(message: String) {
        logs.add(message)
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
