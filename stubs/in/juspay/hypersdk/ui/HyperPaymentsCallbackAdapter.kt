// Stand-in for JusPay's HyperSDK (in.juspay:hypersdk, not served): the callback that receives the SDK's events.
package `in`.juspay.hypersdk.ui

import `in`.juspay.hypersdk.data.JuspayResponseHandler
import org.json.JSONObject

abstract class HyperPaymentsCallbackAdapter {
    abstract fun onEvent(jsonObject: JSONObject, responseHandler: JuspayResponseHandler?)
}
