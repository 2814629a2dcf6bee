package com.valdevio.bolt.android.wallet

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import `in`.juspay.hyperinteg.HyperServiceHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 27 to 30: the wallet, its transactions, adding money through the payment page, and an enterprise user's phone. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val screens = HomeScreens()
    private lateinit var user: standin.backend.User

    @Before
    fun start() {
        screens.start()
        user = screens.backend.state.createUser(phone = "+915555555555", email = "asha@mail.example", firstName = "Asha")
        user.lastName = "Rao"
    }

    @After
    fun stop() {
        HyperServiceHolder.paymentPage = null
        screens.stop()
    }

    /** The signed-in user's wallet, opened from the profile's menu, once its balance shows. */
    private fun openWallet() = with(screens) {
        // Signed in once the home screen is up: a signed-in enterprise user would start on the map.
        openHome()
        signIn(user)
        go(R.id.profileFragment)
        nav.navigate(R.id.action_profileFragment_to_userWalletFragment, bundleOf("fromScreen" to "profileScreen"))
        assertTrue(waitUntil { view<TextView>(R.id.wallet_balance).text.isNotEmpty() })
    }

    private fun balance() = screens.view<TextView>(R.id.wallet_balance).text.toString()

    /** Asks to add [amount] on the add-money screen. */
    private fun addMoney(amount: String) = with(screens) {
        tap(R.id.add_money)
        assertTrue(waitUntil { destination == R.id.addAmountToWalletFragment })
        type(R.id.addToWalletEditText, amount)
        tap(R.id.addToWalletButton)
    }

    /** Runs the payment screen the app asked the system for and hands its result back, as Android does. */
    private fun pay(): JusPayPaymentActivity = with(screens) {
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(JusPayPaymentActivity::class.java.name, request.intent.component?.className)
        val payment = Robolectric.buildActivity(JusPayPaymentActivity::class.java, request.intent).setup().get()
        assertTrue(waitUntil { payment.isFinishing })
        shadowOf(home).receiveResult(request.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        payment
    }

    /** Whether the payment status screen's title comes to read [title]. */
    private fun statusReads(title: Int) = with(screens) {
        waitUntil { home.findViewById<TextView>(R.id.payment_success_title)?.text == app.getString(title) }
    }

    @Test
    fun theWalletShowsItsBalanceAndPagesItsTransactions() = with(screens) {
        val wallet = backend.state.createWallet(user.id)
        repeat(25) { backend.state.credit(wallet, 10.0, "WALLET_RECHARGE") }
        openWallet()
        assertEquals("250.0", balance())

        // Pages of ten load as the list is read near its end; scrolled to the end it holds all 25 under one date
        // header, loaded in four pages, the last of which came back empty and ended the list.
        val list = view<RecyclerView>(R.id.walletTransactionsList)
        assertTrue(waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 26 })
        assertTrue(waitUntil { backend.state.requests.count { it.endsWith("getTransactions -> 200") } == 4 })
    }

    @Test
    fun oneTransactionOpensWithItsDetails() = with(screens) {
        val wallet = backend.state.createWallet(user.id)
        backend.state.credit(wallet, 300.0, "WALLET_RECHARGE")
        val fee = backend.state.debit(wallet, 120.0, "BOOKING_FEE").apply { bookingId = "65f1c0de2a9b4e0012ab34cd" }
        openWallet()

        val list = view<RecyclerView>(R.id.walletTransactionsList)
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(1) != null })
        // Position 0 is the date header; the newest transaction, the fee, comes first under it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(waitUntil { destination == R.id.walletTransactionDetailFragment })
        assertTrue(waitUntil { view<TextView>(R.id.wallet_transaction_detail_booking_id_value).text == "65f1c0de2a9b4e0012ab34cd" })
        assertEquals(app.getString(R.string.charging_fee_deducted), view<TextView>(R.id.wallet_transaction_detail_title).text)
        assertEquals("UTR : ${fee.id}", view<TextView>(R.id.wallet_transaction_detail_transaction_id_value).text)
        assertEquals(" 180.0", view<TextView>(R.id.wallet_transaction_summary_closing_balance_value).text)

        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { destination == R.id.myWalletFragment })
    }

    @Test
    fun addingMoneyThatIsPaidShowsSuccessAndTheNewBalance() = with(screens) {
        backend.state.createWallet(user.id)
        // The payment page charges the order; the gateway tells the backend, which credits the wallet.
        HyperServiceHolder.paymentPage = { order -> backend.state.markOrderPaid(order.getString("orderId")); "charged" }
        openWallet()
        assertEquals("0.0", balance())

        addMoney("500")
        pay()
        assertTrue(statusReads(R.string.success_string))
        val order = backend.state.orders.values.single()
        assertEquals(500.0, order.amount, 0.0)
        assertEquals("WALLET_RECHARGE", order.request.get("type").asString)
        assertEquals(500.0, backend.state.walletOf(user.id)!!.balance, 0.0)
    }

    @Test
    fun addingMoneyLeftUnpaidShowsTheFailure() = with(screens) {
        backend.state.createWallet(user.id)
        openWallet()

        addMoney("200")
        val payment = pay()
        assertEquals("PAYMENT_ABORTED", shadowOf(payment).resultIntent.getStringExtra("jusPayPaymentStatus"))
        assertTrue(statusReads(R.string.failed))
        assertFalse(backend.state.orders.values.single().paid)
        assertEquals(0.0, backend.state.walletOf(user.id)!!.balance, 0.0)
    }

    @Test
    fun anEnterpriseUserWithoutAPhoneIsAskedForOneBeforePaying() = with(screens) {
        user = backend.state.createUser(email = "dev@corp.example", role = "ENTERPRISE_USER", firstName = "Dev")
        user.lastName = "Shah"
        backend.state.createWallet(user.id)
        openWallet()

        addMoney("300")
        assertTrue(waitUntil { destination == R.id.saveEnterpriseUserPhoneNumberFragment })
        view<CountryCodePicker>(R.id.enterprise_save_phone_ccp).setCountryForNameCode("IN")
        type(R.id.enterprise_save_phone_number_edit_text, "9876543210")
        tap(R.id.save_phone_pay_now_button)

        assertEquals("+919876543210", runBlocking { dataStore.getEnterpriseUserPhoneNumber().first() })
        pay()
        // The order is made with the phone the user gave.
        assertEquals("+919876543210", backend.state.orders.values.single().request.get("customerPhone").asString)
    }

    @Test
    fun anAmountUnderTheMinimumIsRefused() = with(screens) {
        backend.state.createWallet(user.id)
        openWallet()

        addMoney("")
        assertEquals(app.getString(R.string.wallet_empty_amount_error_text), ShadowToast.getTextOfLatestToast())
        type(R.id.addToWalletEditText, "0")
        tap(R.id.addToWalletButton)
        assertEquals(app.getString(R.string.wallet_valid_amount_error_text), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivityForResult)
        assertEquals(R.id.addAmountToWalletFragment, destination)
    }
}
