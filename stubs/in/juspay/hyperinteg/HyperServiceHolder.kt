// Stand-in for JusPay's HyperSDK holder (in.juspay:hypersdk, served only from JusPay's own repository), a payment
// service. Initiating keeps the payload it was given. Processing an order opens no payment page: the page's answer
// comes from [HyperServiceHolder.paymentPage], which only a test sets; unset, the user leaves the page unpaid
// ("user_aborted"). The answer reaches the callback on the main thread, as the SDK's events do.
package `in`.juspay.hyperinteg

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject

class HyperServiceHolder(private val activity: FragmentActivity) {
    var initiatePayload: JSONObject? = null
        private set

    val isInitialised: Boolean
        get() = initiatePayload != null

    private var callback: HyperPaymentsCallbackAdapter? = null
    private var pageOpen = false

    fun initiate(payload: JSONObject) {
        initiatePayload = payload
    }

    fun setCallback(callback: HyperPaymentsCallbackAdapter) {
        this.callback = callback
    }

    /** Opens the payment page for the order in [payload] (`payload.orderId`); its result comes as "process_result". */
    fun process(payload: JSONObject) {
        val order = payload.optJSONObject("payload") ?: JSONObject()
        pageOpen = true
        Handler(Looper.getMainLooper()).post {
            if (!pageOpen) return@post
            pageOpen = false
            val status = paymentPage?.invoke(order) ?: "user_aborted"
            answer(status, order.optString("orderId"))
        }
    }

    /** Closes an open payment page (answered "backpressed") and keeps the press; with none open the app may go back. */
    fun onBackPressed(): Boolean {
        if (!pageOpen) return true
        pageOpen = false
        answer("backpressed", null)
        return false
    }

    private fun answer(status: String, orderId: String?) {
        callback?.onEvent(JSONObject().put("event", "hide_loader"), null)
        val result = JSONObject().put("status", status).put("orderId", orderId)
        callback?.onEvent(
            JSONObject().put("event", "process_result").put("error", status != "charged").put("payload", result), null
        )
    }

    companion object {
        /** The payment page's status for an order ("charged", "pending_vbv", …); set only by a test's own call. */
        @JvmStatic
        var paymentPage: ((order: JSONObject) -> String)? = null
    }
}
