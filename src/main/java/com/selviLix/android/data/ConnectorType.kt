/*
 * Enumerates connector kinds, with ALL listed first before the specific types.
 */
package com.selviLix.android.data

enum class ConnectorType {
    ALL,
    CCS2,
    CHAdeMO,
    TYPE_2_PLUG,
    Tesla,
    DC001,
    Industrial_Socket,
    GB_T,
    TYPE_D,
    TYPE_6,
    TYPE_7,
    CHOGORI,
    AC001,
}
