/*
 * Sign-in request body; Gson serializes its one field as accessToken.
 */
package com.valdevio.bolt.android.login.data

data class LoginUser(val accessToken : String)
