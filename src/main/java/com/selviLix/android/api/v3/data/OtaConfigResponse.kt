/*
 * Gson model for an OTA config reply, where the data key holds a value object with separate
 * content for the user and host roles. Each role has a title, a message, an icon string and a
 * cancel message.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class OtaConfigResponse(
    @SerializedName("data")
    var data:Data,
    @SerializedName("message")
    val message:String,
    @SerializedName("status")
    val status:Int,
){
    data class Data(
        @SerializedName("value")
       val value : UserType
    ){
        data class UserType(
            @SerializedName("user")
            val user: Content,
            @SerializedName("host")
            val host: Content

        ){
            data class Content(
                @SerializedName("title")
                val title: String,
                @SerializedName("message")
                val message: String,
                @SerializedName("icon")
                val icon: String,
                @SerializedName("cancelMessage")
                val cancelMessage: String
            )
        }
    }
}
