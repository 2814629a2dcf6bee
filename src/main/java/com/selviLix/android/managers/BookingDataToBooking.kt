package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.Booking
import com.selviLix.android.data.BookingData

/**
 * The booking as the screens list it, with its charger already mapped.
 */
internal fun BookingData.toBooking(charger: BoltCharger): Booking =
    Booking(
        id = this.booking.id,
        uid = this.booking.uid,
        charger = charger,
        refundStatus = this.booking.refundStatus,
        refundEligible = this.booking.refundEligible,
        bookingTime = this.booking.bookingTime,
        bookingStatus = this.booking.bookingStatus,
        vehicleType = this.booking.vehicleType,
        vehicleModel = this.booking.vehicleModel,
        bookingType = this.booking.bookingType,
        bookingStart = this.booking.bookingStart,
        bookingEnd = this.booking.bookingEnd,
        bookingDuration = this.booking.bookingDuration,
        amount = this.booking.amount,
        estimatedAmount = this.booking.estimatedAmount,
        paymentStatus = this.booking.paymentStatus,
        userFeedback = this.booking.userFeedback,
        userRating = this.booking.userRating,
        connectorId = this.booking.connectorId,
        isSynced = this.booking.isSynced,
        syncTimeout = this.booking.syncTimeout,
        syncWindowToUpdateBill = this.booking.syncWindowToUpdateBill,
        energyConsumption = Booking.EnergyConsumption(
            value = this.booking.energyConsumption.value,
            unit = this.booking.energyConsumption.unit
        ),
        platformFee = this.booking.platformFee,
        platformFeeDiscount = this.booking.platformFeeDiscount,
        couponDiscount = this.booking.couponDiscount,
        flatDiscount = this.booking.flatDiscount,
        chargingFee = this.booking.chargingFee,
        isInvoiceGenerated = this.booking.isInvoiceGenerated,
        isFreeCharger = this.booking.isFreeCharger,
        syncWindowUnit = this.booking.syncWindowUnit,
        vehicleImageUrl = this.booking.vehicleImageUrl,
        vehicleRegistrationNumber = this.booking.vehicleRegistrationNumber
    )
