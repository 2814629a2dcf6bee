/*
 * Pairs an image resource id with a brand name, with no Gson annotations.
 */
package com.selviLix.android.api.v3.data

data class PopularBrandModel(
    val imageResId: Int,
    val brandName: String
)
