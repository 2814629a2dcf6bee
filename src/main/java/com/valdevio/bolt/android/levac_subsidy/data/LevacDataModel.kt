/*
 * Describes the subsidy screen's JSON content, which Gson parses into four sections: owning steps,
 * product info, installation info and advantages. Each property is filled from the key in its
 * SerializedName annotation, so renaming a Kotlin property is harmless, but editing an annotation
 * string changes which key is read.
 */
package com.valdevio.bolt.android.levac_subsidy.data

import com.google.gson.annotations.SerializedName

class LevacDataModel(
    @SerializedName("LevacOwningSteps")
    val levacOwningSteps: LevacOwningSteps,
    @SerializedName("LevacProductInfo")
    val levacProductInfo: LevacProductInfo,
    @SerializedName("installationInfo")
    val installationInfo: InstallationInfo,
    @SerializedName("LevacAdvantages")
    val levacAdvantages: LevacAdvantages
) {

    data class LevacOwningSteps(
        @SerializedName("sectionTitle")
        val sectionTitle: String,
        @SerializedName("steps")
        val steps: List<Steps>
    ) {
        /**
         * InstallationInfo also uses this shape, so a field added here must be supplied in both
         * sections' JSON.
         */
        data class Steps(
            @SerializedName("title")
            val title: String,
            @SerializedName("subTitle")
            val subTitle: String,
            @SerializedName("imageName")
            val imageName: String,
            @SerializedName("buttonTitle")
            val buttonTitle: String,
            @SerializedName("points")
            val points: List<String>,
            @SerializedName("stringToHighlight")
            val stringToHighlight: List<String>
        )
    }

    data class LevacProductInfo(
        @SerializedName("sectionTitle")
        val sectionTitle: String,
        @SerializedName("sectionSubTitle")
        val sectionSubTitle: String,
        @SerializedName("sectionDescription")
        val sectionDescription: String,
        @SerializedName("stringsToHighlight")
        val stringsToHighlight: List<String>,
        @SerializedName("productInfo")
        val points: List<ProductInfo>
    ) {
        data class ProductInfo(
            @SerializedName("title")
            val title: String,
            @SerializedName("imageName")
            var imageName: Int
        )
    }

    data class InstallationInfo(
        @SerializedName("sectionTitle")
        val sectionTitle: String,
        @SerializedName("steps")
        val steps: List<LevacOwningSteps.Steps>
    )

    data class LevacAdvantages(
        @SerializedName("sectionTitle")
        val sectionTitle: String,
        @SerializedName("advantages")
        val advantages: List<String>
    )
}
