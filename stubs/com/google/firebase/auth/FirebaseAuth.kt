// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served), a sign-in service that
// cannot run here. Holds the signed-in user of this process; signing out forgets it.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
