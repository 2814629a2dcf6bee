/*
 * Carries the inputs for booking a charger, including an estimated amount and an optional coupon
 * code, discount and metadata.
 */
package com.selviLix.android.data

/**
 * Every property defaults to null, so callers pass only the fields they know.
 */
data class BookChargerRequest(
    val chargerId: String? = null,
    val bookingDuration: Double? = null,
    val vehicleType: String? = null,
    val vehicleModel: String? = null,
    val vehicleCompany: String? = null,
    val estimatedAmount: Float? = null,
    val couponCode: String? = null,
    val couponDiscount: Float? = null,
    val couponMeta: BookChargerCouponMetaData? = null,
)
