/*
 * Describes the Gson-parsed campaign reply: an envelope of message and numeric status wraps data,
 * whose value holds an optional event with a name, a status string and a list of banners, each
 * giving a name, an image and a title.
 */
package com.selviLix.android.data.campaign

import com.google.gson.annotations.SerializedName

data class CampaignEventModel(
    @SerializedName("data")
    var data: CampaignEventModel.Data,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
) {


    enum class EVENT {
        DIWALI
    }

    enum class STATUS {
        ACTIVE
    }

    /**
     * value, and the event inside it, are nullable, so a caller must handle a reply with no event
     * before it reads any banners.
     */
    data class Data(
        @SerializedName("value")
        val value: ValueData?)

    data class ValueData(
        @SerializedName("event")
        val event: EventDetails?
    ) {
        data class EventDetails(
            @SerializedName("event_name") val eventName:String,
            @SerializedName("event_status") val eventStatus:String,
            @SerializedName("event_banners") val eventBanners:List<EventImages>
        )
        {
            data class EventImages(
                @SerializedName("name") val name: String,
                @SerializedName("img") val img: String,
                @SerializedName("title") val title: String
            )
        }
    }




}
