/*
 * Maps the auth host's JSON reply through Gson names and adds two helpers. toInternalUser copies
 * the wire user into the app's own User type field by field with no conversion. isEnterpriseUser
 * does not use a response; it reads the user stored in preferences and checks its role. The token
 * is declared non-null, while refreshToken and the expiry date may be absent.
 */
package com.valdevio.bolt.android.login.data

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.valdevio.bolt.android.utilities.getUserFromPrefs

/**
 * The auth host's answer to a sign-in, an OTP check or a profile update: the user and a fresh
 * pair of tokens.
 */
data class AuthServiceResponseModal(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data,
) {
    data class Data(
        @SerializedName("user") val user: User,
        @SerializedName("token") val token: String,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("authTokenExpiryDate") val authTokenExpiryDate: String?,
    ) {
        data class User(
            @SerializedName("id") val id: String?,
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("email") val email: String?,
            @SerializedName("phone") val phone: String?,
            @SerializedName("address") val address: String?,
            @SerializedName("permissions") val permissions: List<String>?,
            @SerializedName("role") val role: String?,
        )
    }
}

fun AuthServiceResponseModal.Data.User.toInternalUser() = com.selviLix.android.data.User(
    id = id,
    firstName = firstName,
    lastName =  lastName,
    email = email,
    phone = phone,
    address = address,
    permissions = permissions,
    role = role,
)

/**
 *  Returns true for enterprise user.
 */
fun isEnterpriseUser(context: Context) : Boolean {
    val user = getUserFromPrefs(context)
    // A missing user or role gives false; the match is case-sensitive against the enum name, so
    // "ENTERPRISE_USER" gives true and "enterprise_user" gives false.
    return user?.role?.equals(UserRole.ENTERPRISE_USER.name) == true
}
