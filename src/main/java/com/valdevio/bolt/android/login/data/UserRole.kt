/*
 * Known user roles; isEnterpriseUser compares the stored role string with this constant's name.
 */
package com.valdevio.bolt.android.login.data

enum class UserRole {
    ENTERPRISE_USER
}
