package com.selviLix.android.utilities

/**
 * A dotted firmware version such as "5.1.9", compared part by part as numbers; a missing part
 * counts as 0, so "5.1" equals "5.1.0".
 */
class Version(private val version: String) : Comparable<Version> {

    private val parts: List<Int> = version.split(".").map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (compared != 0) return compared
        }
        return 0
    }

}
