package com.selviLix.android.ui.activities

import android.content.Context
import standin.backend.BackendState
import standin.backend.User

/** A user of the stand-in backend, signed in on the phone as the app leaves one: token and user in "userPrefs". */
fun signIn(state: BackendState, context: Context): User {
    val user = state.createUser(phone = "+911234567890")
    val session = state.issueSession(user)
    context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit()
        .putString("user_token_key", session.token)
        .putString("userObj", """{"id":"${user.id}","phone":"+911234567890"}""")
        .commit()
    return user
}
