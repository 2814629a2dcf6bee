package com.selviLix.android.data

/**
 * The signed-in user, kept as JSON in the user preferences; the property names are the JSON keys.
 */
data class User(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val permissions: List<String>? = null,
    val role: String? = null
)
