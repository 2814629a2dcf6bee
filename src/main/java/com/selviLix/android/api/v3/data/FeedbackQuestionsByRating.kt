/*
 * Holds one feedback question with its answer options and lets both pass through an Android
 * Parcel. The outer writeToParcel writes the question string, then the option count, then calls
 * each Options.writeToParcel directly. CREATOR.createFromParcel reads them back in that same order
 * and hands each option to Options.CREATOR.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable

data class FeedbackQuestionsByRating(
    var question: String? = null,
    var options: ArrayList<Options> = ArrayList()
) : Parcelable {

    /**
     * Each option is a single nullable string; writeString stores null as it is, so a null value
     * reads back as null.
     */
    data class Options(
        var value: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Options> {
            override fun createFromParcel(parcel: Parcel): Options {
                return Options(parcel.readString())
            }

            override fun newArray(size: Int): Array<Options?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        // Options are written as a count followed by each entry
        parcel.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackQuestionsByRating> {
        override fun createFromParcel(parcel: Parcel): FeedbackQuestionsByRating {
            val question = parcel.readString()
            val size = parcel.readInt()
            // The list is presized to the written count; a count of 0 gives an empty list and
            // reads no options.
            val options = ArrayList<Options>(size)
            repeat(size) {
                options.add(Options.CREATOR.createFromParcel(parcel))
            }
            return FeedbackQuestionsByRating(question, options)
        }

        override fun newArray(size: Int): Array<FeedbackQuestionsByRating?> {
            return arrayOfNulls(size)
        }
    }

}
