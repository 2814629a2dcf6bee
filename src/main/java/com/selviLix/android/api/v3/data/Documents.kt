/*
 * Holds one document record as Gson reads it: name, key, type, productId, deleted flag, _id,
 * timestamps and url. Every field is a nullable var defaulting to null, so an empty object is
 * valid.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class Documents (

  @SerializedName("name"      ) var name      : String? = null,
  @SerializedName("key"       ) var key       : String? = null,
  @SerializedName("type"      ) var type      : String? = null,
  @SerializedName("productId" ) var productId : String? = null,
  @SerializedName("deleted"   ) var deleted   : Boolean? = null,
  @SerializedName("_id"       ) var Id        : String? = null,
  @SerializedName("createdAt" ) var createdAt : String? = null,
  @SerializedName("updatedAt" ) var updatedAt : String? = null,
  @SerializedName("url"       ) var url       : String? = null

)
