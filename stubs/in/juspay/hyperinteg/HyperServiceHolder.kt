// Stand-in for JusPay's HyperSDK holder (in.juspay:hypersdk, served only from JusPay's own repository), a payment
// service. Initiating keeps the payload it was given; no payment is made here.
package `in`.juspay.hyperinteg

import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

class HyperServiceHolder(private val activity: FragmentActivity) {
    var initiatePayload: JSONObject? = null
        private set

    val isInitialised: Boolean
        get() = initiatePayload != null

    fun initiate(payload: JSONObject) {
        initiatePayload = payload
    }
}
