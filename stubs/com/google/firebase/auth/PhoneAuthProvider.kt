// Stand-in for Firebase Authentication's phone sign-in (see FirebaseAuth.kt). Verifying a number checks its form
// (E.164), makes a six-digit code and "sends" it: the code goes to that number's inbox here (lastCodeSentTo), the
// callbacks hear onCodeSent with a new verification id on the main thread. A credential is the id and the code
// the user typed; FirebaseAuth redeems it once.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String)

class PhoneAuthOptions private constructor(
    val phoneNumber: String,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor() {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun build() = PhoneAuthOptions(requireNotNull(phoneNumber) { "phone number" }, requireNotNull(callbacks) { "callbacks" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PhoneAuthProvider private constructor() {

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    class ForceResendingToken internal constructor()

    private class Verification(val phoneNumber: String, val code: String)

    companion object {
        private val e164 = Regex("^\\+[1-9]\\d{6,14}$")
        private val random = SecureRandom()
        private val pending = mutableMapOf<String, Verification>()
        private val inbox = mutableMapOf<String, String>()
        private val uids = mutableMapOf<String, String>()
        private val mainThread = Handler(Looper.getMainLooper())

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val phoneNumber = options.phoneNumber
            if (!e164.matches(phoneNumber)) {
                mainThread.post {
                    options.callbacks.onVerificationFailed(FirebaseException("The format of the phone number provided is incorrect"))
                }
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = "%06d".format(random.nextInt(1_000_000))
            synchronized(pending) {
                pending[verificationId] = Verification(phoneNumber, code)
                inbox[phoneNumber] = code
            }
            mainThread.post { options.callbacks.onCodeSent(verificationId, ForceResendingToken()) }
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)

        /** The last code sent to [phoneNumber]: that phone's SMS inbox. */
        @JvmStatic
        fun lastCodeSentTo(phoneNumber: String): String? = synchronized(pending) { inbox[phoneNumber] }

        /** The phone number a credential proves, once; null for an unknown id or a wrong code. */
        internal fun redeem(credential: PhoneAuthCredential): String? = synchronized(pending) {
            val verification = pending[credential.verificationId]
            if (verification == null || verification.code != credential.smsCode) return null
            pending.remove(credential.verificationId)
            verification.phoneNumber
        }

        /** One user id for each phone number, as the sign-in service keeps its accounts. */
        internal fun uidOf(phoneNumber: String) = synchronized(pending) { uids.getOrPut(phoneNumber) { UUID.randomUUID().toString() } }
    }
}
