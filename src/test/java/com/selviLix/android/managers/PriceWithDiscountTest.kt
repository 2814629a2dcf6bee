package com.selviLix.android.managers

import com.selviLix.android.data.coupon.CouponApplyResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The booking screen's payable amount: a RELATIVE coupon takes a percentage up to its cap, an
 * ABSOLUTE one a fixed sum, and what is left to pay never goes below zero.
 */
@RunWith(RobolectricTestRunner::class)
class PriceWithDiscountTest {

    private val bookingManager = BookingManager()

    @Test
    fun couponsTakeTheirShareAndThePayableAmountStaysAtOrAboveZero() {
        assertEquals(0f to 105f, bookingManager.calculatePriceWithDiscount(105f, null))
        // 20 % of 100 is 20, under the cap of 50.
        assertEquals(20f to 80f, bookingManager.calculatePriceWithDiscount(100f, coupon("RELATIVE", 20, 50)))
        // 20 % of 400 would be 80; the cap of 50 holds it.
        assertEquals(50f to 350f, bookingManager.calculatePriceWithDiscount(400f, coupon("RELATIVE", 20, 50)))
        assertEquals(30f to 75f, bookingManager.calculatePriceWithDiscount(105f, coupon("ABSOLUTE", 30, 0)))
        assertEquals(150f to 0f, bookingManager.calculatePriceWithDiscount(105f, coupon("ABSOLUTE", 150, 0)))
    }

    private fun coupon(type: String, amount: Int, cap: Int) = CouponApplyResponse.CouponData(
        "coupon-1", "ACTIVE", "SAVE", type, "BOOKING", 0, false, "Test coupon",
        CouponApplyResponse.DiscountData(amount, cap)
    )
}
