/*
 * Runs one wallet payment through the JusPay HyperServiceHolder and hands the outcome back to the
 * launching screen as an activity result. onCreate reads the amount, payment type, source screen
 * and order notes from the launch intent and gives a new holder the view model's callback adapter.
 * It then starts collecting two view-model flows and only after that asks the view model to create
 * the order. A successful order stores its id and passes the SDK payload to the holder, which is
 * initiated first if it is not yet initialised; an order error or the first payment status ends
 * the activity. Every setResult call here passes RESULT_OK, and the "jusPayPaymentStatus" extra
 * tells outcomes apart.
 */
package com.valdevio.bolt.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.mirivo.log.BoltLog
import com.selviLix.android.data.User
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.databinding.ActivityJuspayPaymentBinding
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.payment.CreateJusPayOrderNotes
import com.valdevio.bolt.android.payment.CreateJusPayOrderState
import com.valdevio.bolt.android.payment.PaymentState
import com.valdevio.bolt.android.payment.PaymentViewModel
import dagger.hilt.android.AndroidEntryPoint
import `in`.juspay.hyperinteg.HyperServiceHolder
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.json.JSONObject

@AndroidEntryPoint
class JusPayPaymentActivity : Hilt_JusPayPaymentActivity() {
    lateinit var fromScreen: String
    lateinit var binding: ActivityJuspayPaymentBinding
    /**
     * Assigned only when order creation succeeds, yet the payment-status collector and
     * onBackPressed both read it, so they rely on that success having arrived first.
     */
    lateinit var jusPayOrderId: String
    private val paymentViewModel: PaymentViewModel by viewModels()
    var hyperServicesHolder: HyperServiceHolder? = null
    private lateinit var user: User
    private lateinit var userToken: String

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var createJusPayOrderNotes: CreateJusPayOrderNotes
    private lateinit var paymentType: String
    /**
     * Falls back to 0.0f when the launch intent has no "paymentAmount" extra; it is also written
     * into the debug logs.
     */
    var amount: Float = 0.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJuspayPaymentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Firebase.crashlytics.log("JusPayPaymentActivity onCreateView")
        amount = intent.getFloatExtra("paymentAmount", 0f)
        paymentType = intent.getStringExtra("paymentType") ?: ""
        fromScreen = intent.getStringExtra("fromScreen") ?: ""
        // A missing "createOrderNotes" extra throws here, outside any try block, so no result is
        // set.
        createJusPayOrderNotes = intent.getParcelableExtra("createOrderNotes")!!

        setupJusPayPaymentService()

        // Starts a 2 s delay in the background; the order creation below does not wait for it
        lifecycle.coroutineScope.launch {
            delay(2000)
        }
        createPaymentOrder()
    }

    /**
     * Each call builds a new holder and replaces the previous one; it runs from onCreate and again
     * from the success branch when the holder is not initialised.
     */
    internal fun setupJusPayPaymentService() {
        Firebase.crashlytics.log("JusPayPaymentActivity setup payment service")
        hyperServicesHolder = HyperServiceHolder(this).also {
            it.setCallback(paymentViewModel.createHyperPaymentsCallbackAdapter())
        }
    }

    private fun createPaymentOrder() {
        // Tapping the toolbar goes through onBackPressed, so it follows the same cancel rule as
        // the system back button.
        binding.paymentToolbar.setOnClickListener {
            onBackPressed()
        }
        // The collectors are launched before the order request goes out.
        observeViewState()
        createJusPayOrder(amount)
    }

    private fun createJusPayOrder(paymentAmount: Float) {
        try {
            // runBlocking holds the main thread until each DataStore flow yields its first value;
            // a null user fails the non-null assertion and lands in the catch block.
            user = runBlocking {
                dataStoreManager.getUser().first()
            }!!
            userToken = runBlocking {
                dataStoreManager.getUserToken().first()
            }.orEmpty()
            // Enterprise users are charged against the stored enterprise phone number, or an empty
            // string when none is stored; other users must have a non-null phone.
            val userMobileNumber =
                if (isEnterpriseUser(this)) {
                    runBlocking {
                        dataStoreManager.getEnterpriseUserPhoneNumber().first()
                    }.orEmpty()
                } else
                    user.phone!!

            // Amounts are sent in "INR" with "WALLET" as the fourth argument; a null id, email or
            // first name throws before the request is sent.
            val createOrderRequest =
                paymentViewModel.getCreateJusPayOrderRequest(paymentAmount, "INR", paymentType, "WALLET",
                    user.id!!, null, user.email!!, user.firstName!!, user.lastName, userMobileNumber, createJusPayOrderNotes)
            paymentViewModel.createPaymentOrder(userToken, createOrderRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            val result = Intent()
            result.putExtra("jusPayId", "")
            result.putExtra("jusPayPaymentStatus", "CREATE_ORDER_FAILED")
            setResult(RESULT_OK, result)
            finish()
        }
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            paymentViewModel.paymentStateFlow.collect {
                // Every emission is cast to PaymentStatus, and the first one finishes the activity
                // with its status name.
                val paymentStatus = it as PaymentState.PaymentStatus
                Firebase.crashlytics.log("JusPayPaymentActivity payment status ${paymentStatus.status.name}")
                BoltLog.addDebugLog(className, "Payment status for order id $jusPayOrderId is ${paymentStatus.status.name}")
                val result = Intent()
                result.putExtra("jusPayId", jusPayOrderId)
                result.putExtra("jusPayPaymentStatus", paymentStatus.status.name)
                result.putExtra("fromScreen", fromScreen)
                setResult(RESULT_OK, result)
                finish()
            }
        }
        lifecycleScope.launch {
            paymentViewModel.createJusPayOrderFlow.collect {
                when (it) {

                    is CreateJusPayOrderState.CreateJusPayOrderError -> {
                        Firebase.crashlytics.log("JusPayPaymentActivity create order error")
                        BoltLog.addDebugLog(className, "JusPay create order failed for amount $amount")
                        val result = Intent()
                        result.putExtra("jusPayId", "")
                        result.putExtra("jusPayPaymentStatus", "CREATE_ORDER_FAILED")
                        setResult(RESULT_OK, result)
                        finish()
                    }
                    is CreateJusPayOrderState.CreateJusPayOrderSuccess -> {
                        Firebase.crashlytics.log("JusPayPaymentActivity create order success")
                        BoltLog.addDebugLog(className, "JusPay create order success for amount $amount and order id ${it.jusPayOrderId}")
                        jusPayOrderId = it.jusPayOrderId

                        // An initialised holder takes the payload directly; otherwise a fresh
                        // holder is built, initiated with a new payload and then given the order
                        // payload straight away.
                        if (hyperServicesHolder != null && hyperServicesHolder!!.isInitialised) {
                            hyperServicesHolder?.process(it.sdkPayload)
                        } else {
                            setupJusPayPaymentService()
                            lifecycle.coroutineScope.launch {
                                delay(2000)
                            }
                            val initiatePayload = createInitiatePayload()
                            hyperServicesHolder?.initiate(initiatePayload)
                            hyperServicesHolder?.process(it.sdkPayload)
                        }

                    }
                    // The progress bar is shown here and never hidden in this class; the other
                    // branches either hand control to the SDK or finish.
                    CreateJusPayOrderState.Loading -> binding.paymentProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Produces {"requestId": random UUID, "service": "in.juspay.hyperpay", "payload": {action,
     * merchantId, clientId, environment}}; if a put throws, the object comes back only partly
     * filled.
     */
    internal fun createInitiatePayload(): JSONObject {
        val initiatePayload = JSONObject()
        val initiatePayloadData = JSONObject()
        try {
            initiatePayloadData.put("action", "initiate")
            initiatePayloadData.put("merchantId", "YOUR_MERCHANT_ID")
            initiatePayloadData.put("clientId", "YOUR_CLIENT_ID")
            initiatePayloadData.put("environment", "production")
            initiatePayload.put("requestId", "" + UUID.randomUUID())
            initiatePayload.put("service", "in.juspay.hyperpay")
            initiatePayload.put("payload", initiatePayloadData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return initiatePayload
    }

    override fun onBackPressed() {
        // The SDK decides first; with no holder the answer is false and the back press is ignored.
        // Only a true answer records USER_PRESSED_BACK_BUTTON and closes the screen.
        val canCancel = hyperServicesHolder?.onBackPressed() ?: false
        if (canCancel) {
            val result = Intent()
            result.putExtra("jusPayId", jusPayOrderId)
            result.putExtra("jusPayPaymentStatus", "USER_PRESSED_BACK_BUTTON")
            result.putExtra("fromScreen", fromScreen)
            setResult(RESULT_OK, result)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Firebase.crashlytics.log("JusPayPaymentActivity onDestroy")
    }

    /**
     * Used as the tag for the BoltLog debug entries.
     */
    val className = JusPayPaymentActivity::class.java.name
}
