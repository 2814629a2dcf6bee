/*
 * Defines the outcomes a referral view can receive: details loaded or failed, a referral added or
 * failed, and earnings details loaded or failed with an optional message.
 */
package com.valdevio.bolt.android.referral

interface ReferralViewState {
    data class ReferralDetailsSuccess(val referralDetails: ReferralDetailsModel.ReferralDetailsData):ReferralViewState
    object ReferralDetailsError:ReferralViewState

    data class ReferralAddedSuccessfully(val addReferralResponse: String):ReferralViewState
    data class ReferralEarningsDetailsSuccess(val referralEarningsDetails: ReferralDetailsModel.ReferralDetailsData):ReferralViewState
    data class ReferralEarningDetailsError(val message: String?):ReferralViewState
    object ReferralAddError: ReferralViewState
}
