// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served), a sign-in service that
// cannot run here. Holds the signed-in user of this process: signing in with a phone credential checks the code
// against the one PhoneAuthProvider sent, signing out forgets the user; listeners hear of both on the main thread,
// and once when they are added.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    private val listeners = mutableListOf<AuthStateListener>()
    private val mainThread = Handler(Looper.getMainLooper())

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        mainThread.post { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        val phoneNumber = PhoneAuthProvider.redeem(credential)
            ?: return Tasks.forException(FirebaseException("The SMS verification code is invalid"))
        val user = FirebaseUser(PhoneAuthProvider.uidOf(phoneNumber), phoneNumber)
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        notifyListeners()
    }

    private fun notifyListeners() = listeners.toList().forEach { mainThread.post { it.onAuthStateChanged(this) } }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** What a sign-in gives: the signed-in user. */
class AuthResult(val user: FirebaseUser)
