package com.valdevio.bolt.android.login.data

import android.content.Context

import com.valdevio.bolt.android.utilities.getUserFromPrefs

/**
 * Copies only the listed fields into the core User; anything else on the response user is dropped.
 */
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
    val user = context.getUserFromPrefs()
    // False when no user is stored or its role is null. The match is exact and case-sensitive
    // against the enum name.
    return user?.role?.equals(UserRole.ENTERPRISE_USER.name) == true
}
