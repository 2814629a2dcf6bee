/*
 * Lists the current user's available coupons in a bottom sheet. onCreateView sets up the list with
 * an empty adapter, registers a callback with the shared booking manager and then requests
 * coupons. The callback either shows the no-coupons message or swaps in an adapter built from the
 * returned list. The callback is removed in onDestroyView, which pairs it with the registration
 * made for each view. Picking a coupon only dismisses the sheet.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.data.Coupon
import com.selviLix.android.managers.BookingManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.databinding.BottomsheetSelectCouponCodeBinding
import com.valdevio.bolt.android.ui.adapters.CouponListAdapter
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel

class BottomSheetCouponCodeFragment: BottomSheetDialogFragment() {

    lateinit var binding: BottomsheetSelectCouponCodeBinding

    private val sharedViewModel: BookChargerViewModel by activityViewModels()

    private val bookingManager = BoltSdk.bookingManager

    private var boltUserBuilder: BoltUser.Builder? = null
    private var couponListAdapter = CouponListAdapter(emptyList())

    private val bookingManagerCallback = object : BookingManager.Callback {
        override fun onError(message: String) {
            // An error shows the no-coupons message but leaves the list's visibility as it was.
            binding.noCoupons.visibility = View.VISIBLE
        }

        override fun onCouponsAvailable(coupons: MutableList<Coupon>) {
            if (coupons.isEmpty()) {
                binding.noCoupons.visibility = View.VISIBLE
                binding.couponListView.visibility = View.GONE
            } else {
                binding.noCoupons.visibility = View.GONE
                binding.couponListView.visibility = View.VISIBLE

                // A new adapter is built for each result instead of updating the old one, so the
                // click handler must be attached to this new instance.
                couponListAdapter = CouponListAdapter(coupons)
                binding.couponListView.adapter = couponListAdapter
                couponListAdapter.onItemClick = {

                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSelectCouponCodeBinding.inflate(layoutInflater)

        binding.couponListView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.couponListView.adapter = couponListAdapter

        // The user ID comes from saved preferences, and the !! throws if no user is stored or its
        // ID is null.
        boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_APP_ID", getUserFromPrefs(requireActivity())?.id!!)

        // Registering before requesting means a result delivered during getAvailableCoupons still
        // reaches the callback.
        bookingManager.addCallback(bookingManagerCallback)

        bookingManager.getAvailableCoupons(boltUserBuilder!!.build())

        return binding.root
    }

    override fun onDestroyView() {
        bookingManager.removeCallback(bookingManagerCallback)
        super.onDestroyView()
    }
}
