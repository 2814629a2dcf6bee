/*
 * Runs the booking flow end to end under Robolectric through HomeScreens. start() seeds a user
 * with one two-wheeler, a HOST user with a payout account, and a BOLT_LITE_WIFI charger owned by
 * that host. openBooking signs in, lets the map cache the user's vehicles and coupons, finds the
 * charger by its typed id and picks the vehicle. Each test then funds the wallet, or leaves it
 * short, and taps book. Wallet bookings are traced to the SDK control screen's intent. Top-ups go
 * through pay(), which runs the payment activity and returns its result to home, then through
 * playStatusAnimation, which lets the status screen move on.
 */
package com.valdevio.bolt.android.booking

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.selviLix.android.ui.activities.LitePublicChargerControlActivity
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import com.valdevio.bolt.android.ui.fragments.NewBookingDetailsSelectionFragment.Action
import `in`.juspay.hyperinteg.HyperServiceHolder
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import standin.backend.PayoutAccount
import standin.backend.UserVehicle
import standin.backend.obj

/**
 * Jobs 16, 18 and 19: a booking paid from the wallet, or topped up through the payment page first, hands over to the
 * SDK's control screen; a coupon's discount; the bookings that are refused.
 */
@RunWith(RobolectricTestRunner::class)
class BookingPaymentTest {

    private val screens = HomeScreens()
    /**
     * Set in start(). This is the backend's user record, not the app's User class.
     */
    private lateinit var user: standin.backend.User

    @Before
    fun start() {
        screens.start()
        val state = screens.backend.state
        user = state.createUser(phone = "+917777777777", email = "mira@mail.example", firstName = "Mira")
        user.lastName = "Rao"
        val scooter = state.addVehicleModel("TWO_WHEELER", "Ather", "450X", batteryKwh = 3.7, acKw = 1.0)
        // The vehicle "Zip" is the scooter model, with the last field null. openBooking expects it
        // shown as "Zip (Ather - 450X)": the vehicle's name, then the model's company and model.
        state.userVehicles["uv-1"] = UserVehicle("uv-1", user.id, scooter.id, "Zip", "KA01", null)
        // A paid charger is booked once its host has an account to be paid into.
        val host = state.createUser(phone = "+919999999999", role = "HOST")
        state.payoutAccounts["pa-1"] = PayoutAccount("pa-1", host.id, Instant.now(), obj("accountNumber" to "001"))
        // Model BOLT_LITE_WIFI, owned by the host; its id is CHARGER, the same value openBooking
        // types on the scan screen.
        state.addCharger(CHARGER, 12.9716, 77.5946) {
            modelId = "BOLT_LITE_WIFI"
            ownerId = host.id
        }
    }

    @After
    fun stop() {
        // The payment page hook is a property on a holder type rather than on this test, so it is
        // reset here; otherwise a lambda set by one test would still be set in the next.
        HyperServiceHolder.paymentPage = null
        screens.stop()
    }

    /** The charger's booking screen, reached from the map by its typed id, with the user's vehicle chosen. */
    private fun openBooking() = with(screens) {
        signIn(user)
        openHome()
        go(R.id.chargerFragment)
        // The map keeps the user's vehicles and coupons for the booking screen.
        assertTrue(waitUntil { runBlocking { dataStore.getMyVehicleList().first() }.isNotEmpty() })
        assertTrue(waitUntil { prefs.getMyCouponData().size == backend.state.coupons.size })
        // Opens the scan screen with the arguments for coming from the map to book.
        nav.navigate(R.id.action_chargerFragment_to_scanChargerIdFragment, bundleOf("current_screen" to "map", "scan_action" to "ScanToBook"))
        assertTrue(waitUntil { destination == R.id.scanChargerIdFragment })
        tap(R.id.enter_charger_id_card)
        type(R.id.enter_charger_id_et, CHARGER)
        tap(R.id.connect_to_charger)
        assertTrue(waitUntil { destination == R.id.bookChargerFragment })
        // Once the wallet amount fills in, the wallet's answer has arrived; the tests then wait on
        // the book button's tag.
        assertTrue(waitUntil { view<TextView>(R.id.bookingScreenWalletAmountTv).text.isNotEmpty() })

        // The vehicle type as the user presses it, then the vehicle picked from the drop-down.
        val vehicles = chooseVehicle(R.id.book_charger_vehicle_type_two_wheeler_radio_button)
        assertEquals("Zip (Ather - 450X)", vehicles.text.toString())
    }

    /**
     * This is a getter, so each use looks the button up again instead of holding a view from an
     * earlier layout.
     */
    private val bookButton get() = screens.view<Button>(R.id.bookChargerButton)

    private fun payable() = screens.view<TextView>(R.id.totalPayableAmountValueTv).text.toString()

    /** The intent that started the SDK's Bolt Lite control screen (the screens started before it pass by). */
    private fun startedControlScreen(): Intent = with(screens) {
        val application = shadowOf(app as Application)
        var started: Intent? = null
        // Each poll takes the next started activity off the queue, so screens started before the
        // control screen are consumed and dropped. The loop ends only when the control screen's
        // intent is taken.
        assertTrue(waitUntil {
            started = application.nextStartedActivity
            started?.component?.className == LitePublicChargerControlActivity::class.java.name
        })
        started!!
    }

    /** Runs the payment screen that the booking screen asked the system for and hands its result back, as Android does. */
    private fun pay() = with(screens) {
        var request: ShadowActivity.IntentForResult? = null
        assertTrue(waitUntil {
            // Takes home's activities started for result one by one, discarding any that are not
            // the payment screen.
            request = shadowOf(home).nextStartedActivityForResult
            request?.intent?.component?.className == JusPayPaymentActivity::class.java.name
        })
        val intent = request!!.intent
        val payment = Robolectric.buildActivity(JusPayPaymentActivity::class.java, intent).setup().get()
        // The payment activity finishes on its own; its result code and intent are then read from
        // the finished activity.
        assertTrue(waitUntil { payment.isFinishing })
        // Hands that result to home, as the system would on return from an activity started for
        // result.
        shadowOf(home).receiveResult(intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
    }

    /**
     * The payment status screen moves on when its status animation ends. The animation plays once the window shows its
     * view, which Robolectric's window never tells the view: it is told here, as the device's window tells it.
     */
    private fun playStatusAnimation() = with(screens) {
        val animation = view<LottieAnimationView>(R.id.paymentStatusDialogLottieView)
        // The composition loads asynchronously, so the test waits for it before telling the view
        // it is visible.
        assertTrue(waitUntil { animation.composition != null })
        animation.onVisibilityAggregated(true)
        // A progress of 1f also counts, for an animation that has already played through by the
        // time of the check.
        assertTrue(waitUntil { animation.isAnimating || animation.progress == 1f })
    }

    /**
     * This is null while the status screen's title view is not in home's layout.
     */
    private fun statusTitle() = screens.home.findViewById<TextView>(R.id.payment_success_title)?.text?.toString()

    @Test
    fun aBookingPaidFromTheWalletOpensTheSdkControlScreen() = with(screens) {
        backend.state.credit(backend.state.createWallet(user.id), 500.0, "WALLET_RECHARGE")
        openBooking()
        // With 500 in the wallet, the tag is BOOK_CHARGER (book directly), not ADD_MONEY_AND_BOOK.
        assertTrue(waitUntil { bookButton.tag == Action.BOOK_CHARGER })
        assertEquals("₹15.00", payable())

        tap(R.id.bookChargerButton)

        val control = startedControlScreen()
        // single() also checks that exactly one booking was made.
        val booking = backend.state.bookings.values.single()
        assertEquals(listOf(CHARGER, user.id, "TWO_WHEELER"), listOf(booking.chargerId, booking.userId, booking.vehicleType))
        assertEquals(15.0, booking.blockedAmount, 0.0)
        // The control screen gets the booking as a string extra; the test checks only that the
        // extra contains the booking id.
        assertTrue(control.getStringExtra("bookingObjectArgKey")!!.contains(booking.id))
        // After the handoff, the app returns to the map with the bottom navigation shown.
        assertTrue(waitUntil { destination == R.id.chargerFragment })
        assertEquals(View.VISIBLE, view<View>(R.id.bottom_nav).visibility)
    }

    @Test
    fun aBookingRecordsTheChosenVehiclesCompanyAsMakeAndItsModelAsModel() = with(screens) {
        // The user books with their Ather 450X; the backend's booking holds Ather as the make and 450X as the model.
        backend.state.credit(backend.state.createWallet(user.id), 500.0, "WALLET_RECHARGE")
        openBooking()
        assertTrue(waitUntil { bookButton.tag == Action.BOOK_CHARGER })

        tap(R.id.bookChargerButton)

        assertTrue(waitUntil { backend.state.bookings.isNotEmpty() })
        val booking = backend.state.bookings.values.single()
        assertEquals(listOf("Ather", "450X"), listOf(booking.vehicleCompany, booking.vehicleModel))
    }

    @Test
    fun aBookingToppedUpThroughThePaymentPageWaitsForTheBookingThenOpensTheSdkControlScreen() = with(screens) {
        // The wallet has no credit, so the book button asks for a top-up first.
        backend.state.createWallet(user.id)
        // The payment page charges the order; the gateway tells the backend, which then makes the booking.
        HyperServiceHolder.paymentPage = { order -> backend.state.markOrderPaid(order.getString("orderId")); "charged" }
        openBooking()
        assertTrue(waitUntil { bookButton.tag == Action.ADD_MONEY_AND_BOOK })

        tap(R.id.bookChargerButton)
        pay()

        // After pay(), the status screen opens; it moves on only once playStatusAnimation runs.
        assertTrue(waitUntil { destination == R.id.payment_status })
        playStatusAnimation()
        assertTrue(waitUntil { statusTitle() == app.getString(R.string.booking_charger_payment_status_title) })
        val control = startedControlScreen()
        // Exactly one order is made, of type BOOKING_FEE, with the charger id in its notes. The
        // booking, made only after the order is marked paid, blocks the same 15.0 as a wallet
        // booking.
        val order = backend.state.orders.values.single()
        assertEquals(listOf("BOOKING_FEE", CHARGER), listOf(order.request.get("type").asString,
            order.request.getAsJsonObject("notes").get("chargerId").asString))
        val booking = backend.state.bookings.values.single()
        assertEquals(15.0, booking.blockedAmount, 0.0)
        assertTrue(control.getStringExtra("bookingObjectArgKey")!!.contains(booking.id))
        assertTrue(waitUntil { destination == R.id.chargerFragment })
    }

    @Test
    fun aBalanceTooLowIsToppedUpFirstAndAnUnpaidTopUpBooksNothing() = with(screens) {
        // A 5.0 credit against the ₹15.00 fee seen in the wallet test: the button offers to pay
        // and charge 10, which is 15 − 5, and the order that pay() creates is for 10.0.
        backend.state.credit(backend.state.createWallet(user.id), 5.0, "WALLET_RECHARGE")
        openBooking()
        assertTrue(waitUntil { bookButton.tag == Action.ADD_MONEY_AND_BOOK })
        assertEquals(app.getString(R.string.pay_and_charge, 10f), bookButton.text.toString())

        tap(R.id.bookChargerButton)
        // No paymentPage is set in this test, so markOrderPaid is never called and the order stays
        // unpaid.
        pay()

        assertEquals(10.0, backend.state.orders.values.single().amount, 0.0)
        assertTrue(waitUntil { destination == R.id.payment_status })
        // The failed title is checked before the animation plays. Once the animation has played,
        // the app returns to the booking screen with no booking made and the 5.0 balance
        // untouched.
        assertEquals(app.getString(R.string.failed), statusTitle())
        playStatusAnimation()
        assertTrue(waitUntil { destination == R.id.bookChargerFragment })
        assertTrue(backend.state.bookings.isEmpty())
        assertEquals(5.0, backend.state.walletOf(user.id)!!.balance, 0.0)
    }

    @Test
    fun aCouponOfferedToTheUserTakesItsDiscountOffTheBooking() = with(screens) {
        backend.state.credit(backend.state.createWallet(user.id), 500.0, "WALLET_RECHARGE")
        // An absolute coupon of 5: the ₹15.00 fee becomes ₹10.00, and the booking records a 5.0
        // discount and blocks 10.0.
        backend.state.addCoupon("SAVE5", type = "ABSOLUTE", amount = 5.0, description = "Rs 5 off with SAVE5")
        openBooking()
        assertTrue(waitUntil { bookButton.tag == Action.BOOK_CHARGER })
        // The user's coupons, loaded on the map, are offered on the booking screen.
        assertEquals("Rs 5 off with SAVE5 ", view<TextView>(R.id.offer_coupon_tv).text.toString())

        type(R.id.bookingScreenEnterCouponCodeEt, "SAVE5")
        tap(R.id.applyCouponButton)

        assertTrue(waitUntil { payable() == "₹10.00" })
        assertEquals("-Rupee 5.00", view<TextView>(R.id.couponDiscountedAmountForBooking).text.toString())
        tap(R.id.bookChargerButton)
        assertTrue(waitUntil { backend.state.bookings.isNotEmpty() })
        val booking = backend.state.bookings.values.single()
        assertEquals(listOf("SAVE5", 5.0, 10.0), listOf(booking.couponCode, booking.couponDiscount, booking.blockedAmount))
    }

    @Test
    fun aPaidChargerWhoseHostCannotBePaidIsNotBooked() = with(screens) {
        backend.state.credit(backend.state.createWallet(user.id), 500.0, "WALLET_RECHARGE")
        // This clears what start() set up, so the host of this paid charger has no payout account.
        backend.state.payoutAccounts.clear()
        openBooking()
        assertTrue(waitUntil { bookButton.tag == Action.BOOK_CHARGER })

        tap(R.id.bookChargerButton)

        // The toast is read right after the tap, with no wait. settle() then lets pending work
        // finish before the test checks that no booking exists and the screen has not moved.
        assertEquals(app.getString(R.string.payment_details_not_available), ShadowToast.getTextOfLatestToast())
        settle()
        assertTrue(backend.state.bookings.isEmpty())
        assertEquals(R.id.bookChargerFragment, destination)
    }

    @Test
    fun aChargerTakenMeanwhileIsNotBookedAndTheUserMayTryAgain() = with(screens) {
        backend.state.credit(backend.state.createWallet(user.id), 500.0, "WALLET_RECHARGE")
        openBooking()
        assertTrue(waitUntil { bookButton.tag == Action.BOOK_CHARGER })
        // The charger is marked BOOKED only after the booking screen has loaded, so the screen
        // still offers the booking and the refusal comes at booking time.
        backend.state.chargers.getValue(CHARGER).status = "BOOKED"

        tap(R.id.bookChargerButton)

        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.unable_to_book_charger) })
        // After the refusal, the button is clickable again with its plain book label, so the user
        // can retry.
        assertTrue(bookButton.isClickable)
        assertEquals(app.getString(R.string.book_charger), bookButton.text.toString())
        assertTrue(backend.state.bookings.isEmpty())
        assertEquals(R.id.bookChargerFragment, destination)
    }

    companion object {
        /**
         * The charger id used both to seed the backend in start() and as the id typed on the scan
         * screen.
         */
        const val CHARGER = "BOLT_WIFI01"
    }
}
