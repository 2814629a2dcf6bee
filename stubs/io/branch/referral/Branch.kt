// Stand-in for Branch's deep-link SDK (io.branch.sdk.android:library). The served SDK resolves a link by asking
// Branch's own servers (it needs a Branch key and network access to Branch), which cannot be had here, so a link
// never resolves and the app cannot read it. This plain stand-in resolves a link the way Branch resolves a long link:
// the link's query parameters are its data ("~" keys are analytics, "$" keys control parameters, the rest the
// content's metadata). It answers on the main thread, as Branch does.
package io.branch.referral

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import org.json.JSONObject

class Branch private constructor() {

    /** The data of the last link this process opened. */
    private var latestReferringParams = JSONObject()

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var universalListener: BranchUniversalReferralInitListener? = null
        private var referralListener: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(listener: BranchUniversalReferralInitListener) = apply { universalListener = listener }

        fun withCallback(listener: BranchReferralInitListener) = apply { referralListener = listener }

        fun withData(uri: Uri?) = apply { data = uri }

        fun init() {
            val link = data ?: activity.intent?.data
            val params = JSONObject()
            link?.queryParameterNames?.forEach { params.put(it, link.getQueryParameter(it)) }
            params.put("+clicked_branch_link", link != null)
            instance.latestReferringParams = params
            deliver(params)
        }

        fun reInit() = deliver(instance.latestReferringParams)

        private fun deliver(params: JSONObject) {
            Handler(Looper.getMainLooper()).post {
                universalListener?.onInitFinished(universalObjectOf(params), linkPropertiesOf(params), null)
                referralListener?.onInitFinished(params, null)
            }
        }

        private fun universalObjectOf(params: JSONObject): BranchUniversalObject {
            val metadata = ContentMetadata()
            params.keys().forEach { key ->
                if (!key.startsWith("$") && !key.startsWith("~") && !key.startsWith("+")) {
                    metadata.customMetadata[key] = params.getString(key)
                }
            }
            return BranchUniversalObject(params.optString("\$og_title"), params.optString("\$canonical_identifier"), metadata)
        }

        private fun linkPropertiesOf(params: JSONObject): LinkProperties {
            val controlParams = HashMap<String, String>()
            params.keys().forEach { key -> if (key.startsWith("$")) controlParams[key] = params.getString(key) }
            return LinkProperties(params.optString("~channel"), controlParams)
        }
    }

    fun interface BranchUniversalReferralInitListener {
        fun onInitFinished(branchUniversalObject: BranchUniversalObject?, linkProperties: LinkProperties?, error: BranchError?)
    }

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    companion object {
        private val instance = Branch()

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}
