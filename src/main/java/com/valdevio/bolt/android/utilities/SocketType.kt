package com.valdevio.bolt.android.utilities

/**
 * The kinds of socket a charger's header icon is chosen from.
 */
enum class SocketType {
    LEVEL3DC,
    CHARGE_ZONE,
    LEVEL2AC,
    BLAZE_DC,
    NORMAL_SOCKET
}
