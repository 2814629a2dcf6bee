// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth.kt). Its ID token carries the user's
// claims (user_id, phone_number, issue and expiry times) as an unsigned JSON Web Token.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser(val uid: String, val phoneNumber: String?) {

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val issuedAt = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("user_id", uid).put("phone_number", phoneNumber)
            .put("iat", issuedAt).put("exp", issuedAt + 3600)
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        return Tasks.forResult(GetTokenResult("${encode(header)}.${encode(claims)}."))
    }

    private fun encode(json: JSONObject) =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}

class GetTokenResult(val token: String?)
