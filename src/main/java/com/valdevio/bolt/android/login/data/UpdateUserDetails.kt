/*
 * Profile update body where every field defaults to null, so callers can build it with only some
 * of firstName, lastName or email.
 */
package com.valdevio.bolt.android.login.data

import com.google.gson.annotations.SerializedName

data class UpdateUserDetails(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null
)
