/*
 * Reacts to the results of applying a coupon on the booking details fragment, acting only while
 * that fragment is attached for the success and error states. A success that carries coupon data
 * stores the first coupon and its message in the fragment's shared view model and then calls
 * onCouponApplied. A success with no coupon data, and an error, both go to
 * showCouponApplyFailedUI. Any other state re-enables the apply button and clears the subtext.
 */
package com.valdevio.bolt.android.ui.fragments

import com.mirivo.log.BoltLog
import com.valdevio.bolt.android.coupon.CouponViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Collector for applying coupon
class AppliedCouponCollector(private val fragment: NewBookingDetailsSelectionFragment) : FlowCollector<CouponViewState> {
    override suspend fun emit(value: CouponViewState) {
        when (value) {
            is CouponViewState.CouponApplySuccess -> {
                // Emissions that arrive while the fragment is detached are dropped, so no view or
                // view-model access happens then.
                if (fragment.isAdded) {
                    // A success with an empty responseData list counts as a failure, and its
                    // message is shown as the failure reason.
                    if (value.couponDetails.responseData.isEmpty()) {
                        fragment.showCouponApplyFailedUI(value.couponDetails.message)
                    } else {
                        // Only the first returned coupon is applied
                        val iterator = value.couponDetails.responseData.iterator()
                        if (iterator.hasNext()) {
                            fragment.sharedViewModel.appliedCouponData = iterator.next()
                        }

                        // Set the message for coupon subtext
                        if (value.couponDetails.message.isNotEmpty()) {
                            fragment.sharedViewModel.appliedCouponSubTextMessage = value.couponDetails.message
                        } else {
                            fragment.sharedViewModel.appliedCouponSubTextMessage = ""
                        }

                        // Called last, so the applied coupon and its subtext are already in the
                        // shared view model when the fragment handles the success.
                        fragment.onCouponApplied(value.couponDetails.message)
                    }
                }
            }

            is CouponViewState.CouponApplyError -> {
                if (fragment.isAdded) {
                    // Turns the apply button back on so the user can try again.
                    fragment.enableCouponApplyButton()
                    BoltLog.addDebugLog(fragment.className, "Coupon Apply failed with reason : ${value.message}")

                    // A null or empty message clears the subtext to an empty string; toString
                    // turns the nullable message into a String.
                    if (value.message.isNullOrEmpty().not()) {
                        fragment.sharedViewModel.appliedCouponSubTextMessage = value.message.toString()
                    } else {
                        fragment.sharedViewModel.appliedCouponSubTextMessage = ""
                    }

                    // Handle error here
                    fragment.showCouponApplyFailedUI(value.message)
                }
            }

            else -> {
                // This branch runs without the isAdded check and covers any state not matched
                // above.
                fragment.enableCouponApplyButton()
                fragment.sharedViewModel.appliedCouponSubTextMessage = ""

                Timber.e("Coupon Apply API Failed")
            }
        }
    }
}
