// Stand-in for Branch's content metadata (see ../Branch.kt).
package io.branch.referral.util

import org.json.JSONObject

class ContentMetadata {
    val customMetadata = HashMap<String, String>()

    fun convertToJson(): JSONObject = JSONObject(customMetadata as Map<*, *>)
}
