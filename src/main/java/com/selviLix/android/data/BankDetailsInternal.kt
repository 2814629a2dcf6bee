/*
 * Gson model of one bank account record; each annotation pins a property to its JSON key, and
 * every property is declared as a non-null String.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class BankDetailsInternal(
    @SerializedName("updatedAt"  ) var updatedAt  : String,
    @SerializedName("bankName"   ) var bankName   : String,
    @SerializedName("bankAccount") var bankAccount: String,
    @SerializedName("id"         ) var id         : String,
    @SerializedName("accountHolder") var accountHolder: String,
    @SerializedName("createdAt"  ) var createdAt  : String,
    @SerializedName("ifsc"       ) var ifsc       : String
)
