/*
 * Turns coupon view states into the ChargerFragment's offer banner. Eligible coupons are saved,
 * and the descriptions of active ones become the banner text. The banner is hidden when there is
 * no active coupon or loading failed. Each branch that touches views checks isAdded first, since
 * binding and requireContext work only while the fragment is attached.
 */
package com.valdevio.bolt.android.ui.fragments

import android.view.View
import coil.load
import androidx.core.content.ContextCompat
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.coupon.CouponViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CouponViewStateCollector(private val fragment: ChargerFragment): FlowCollector<CouponViewState> {
    override suspend fun emit(myCouponsViewState: CouponViewState) {
        when(myCouponsViewState) {
            is CouponViewState.CouponListEligible -> {
                if (fragment.isAdded) {
                    // The whole list is saved before any filtering, so an empty or all-inactive
                    // list is stored too.
                    fragment.sharedPrefDataStoreManager.saveMyCoupons(myCouponsViewState.couponDetails)
                    if (myCouponsViewState.couponDetails.isNotEmpty()) {
                        var title = ""
                        // Each ACTIVE description is added with a trailing space, so active
                        // coupons "10% off" and "Free unlock" give "10% off Free unlock ". Other
                        // statuses add nothing.
                        for (coupons in myCouponsViewState.couponDetails) {
                            if (coupons.status == "ACTIVE") {
                                title = title + coupons.description + " "
                            }
                        }

                        if(title.isNotEmpty()) {
                            // With no stored campaign data the loop is skipped, and the banner
                            // keeps its default image and colors. Each COUPON_HEADER banner found
                            // loads its image and turns the text and drawable black.
                            fragment.miscellaneousApiManager.getCampaignDataPref(fragment.requireContext())?.eventBanners?.forEach { img ->
                                if (img.name == "COUPON_HEADER") {
                                    fragment.binding.offerCouponIv.load(img.img)
                                    fragment.binding.offerCouponTv.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                                    with(fragment) {
                                        binding.offerCouponTv.setDrawableColor(R.color.black)
                                    }
                                }
                            }

                            fragment.binding.offerCouponLayout.visibility = View.VISIBLE
                            fragment.binding.offerCouponTv.text = title
                        } else {
                            fragment.binding.offerCouponLayout.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.offerCouponLayout.visibility = View.GONE
                    }
                }
            }
            is CouponViewState.CouponListError -> {
                if (fragment.isAdded) {
                    fragment.binding.offerCouponLayout.visibility = View.GONE
                }
            }
            else -> {
                Timber.e("My Coupon Listing Failed")
            }
        }
    }
}
