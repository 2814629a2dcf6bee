/*
 * Holds a nullable title and a non-null subtitle, both mutable.
 */
package com.valdevio.bolt.android.data

data class UsageTypeModel(
    var title: String?,
    var subTitle: String
)
