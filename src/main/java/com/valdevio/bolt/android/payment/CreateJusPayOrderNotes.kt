/*
 * Bundles an app token with optional charger, vehicle, booking and coupon details; every field but
 * appToken defaults to null.
 */
package com.valdevio.bolt.android.payment

import android.os.Parcelable
import com.selviLix.android.data.BookChargerCouponMetaData
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateJusPayOrderNotes(
    val appToken: String,
    val chargerId: String? = null,
    val vehicleType: String? = null,
    val vehicleCompany: String? = null,
    val vehicleModel: String? = null,
    val bookingDuration: Float? = null,
    val estimatedAmount: Float? = null,
    val couponCode: String? = null,
    val couponDiscount: Float? = null,
    val couponMeta: BookChargerCouponMetaData? = null
):Parcelable
