/*
 * Lists bookings made on the signed-in user's chargers. onCreateView reads the user id from
 * preferences, and every onResume registers this fragment's callback with the shared SDK manager
 * and requests the bookings. The callback either shows the empty state on error or fills the
 * RecyclerView with a new adapter. Row actions reach rowItemOnClickListener and lead to the detail
 * sheet, a map route, customer support or the sync screen. onDestroy clears the manager's callback
 * only if it is still this fragment's.
 */
package com.valdevio.bolt.android.host.mychargers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.EarningsData
import com.selviLix.android.managers.BoltManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentMyChargerBookingListBinding
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateWithId
import com.valdevio.bolt.android.utilities.getUserFromPrefs

class MyChargerBookingListFragment : Fragment() {

    private lateinit var binding: FragmentMyChargerBookingListBinding
    private lateinit var boltUserBuilder: BoltUser.Builder
    private var userId: String? = null
    /**
     * A single manager instance shared across screens, with one callback slot that is replaced by
     * setCallBack and read back in onDestroy.
     */
    private val boltChargerManager = BoltSdk.boltManager
    /**
     * Replaced with each list that arrives, and starts out empty.
     */
    private var myChargersBookingsList = listOf<EarningsData>()

    private var boltChargerManagerCallback = object : BoltManager.Callback {
        override fun onError(status: String) {
            // Results can arrive after the fragment is detached, so UI updates are skipped once
            // isAdded is false.
            if (!isAdded) return
            hideProgressViewsAndShowNoBookingsFound()
        }

        override fun onMyChargersBookingsListAvailable(bookings: ArrayList<EarningsData>) {
            if (!isAdded) return
            myChargersBookingsList = bookings
            populateMyChargersBookingsList(myChargersBookingsList)
        }
    }

    /**
     * The adapter calls these for row taps and buttons, and each one forwards to a private helper.
     */
    private var rowItemOnClickListener =
        object : MyChargersBookingsListAdapter.MyChargersBookingsOnClickListener {
            override fun onBookingsListCardClick(booking: EarningsData) {
                showBookingDetails(booking)
            }

            override fun onNavigateToChargerLocation(charger: BoltCharger) {
                openChargerLocationInMap(charger)
            }

            override fun onGetHelpButtonClicked() {
                openCustomerSupportScreen()
            }

            override fun syncBookingData(chargerId: String) {
                launchSyncBookingData(chargerId)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyChargerBookingListBinding.inflate(layoutInflater)
        // Stays null when no user is stored. getBookings then fails on the !! at its first call
        // from onResume.
        userId = getUserFromPrefs(requireActivity())?.id
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.myChargersBookingsListRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume refreshes the list after returning from the sync, support or
        // map screens.
        getBookings()
    }

    override fun onDestroy() {
        // The shared manager outlives this fragment, so it lets go of this fragment's callback.
        // A callback that another screen has set since is left in place.
        if (boltChargerManager.callback === boltChargerManagerCallback) boltChargerManager.removeCallBack()
        super.onDestroy()
    }

    private fun getBookings() {
        boltUserBuilder = BoltUser.Builder(
            requireActivity(),
            "YOUR_API_KEY",
            userId!!
        )
        // The callback is registered before the request, so the response is delivered to this
        // fragment.
        boltChargerManager.setCallBack(boltChargerManagerCallback)
        boltChargerManager.getMyChargersBookings(boltUserBuilder.build())
    }

    private fun hideProgressViewsAndShowNoBookingsFound() {
        binding.myChargersBookingsListConstraintLayout.visibility = View.GONE
        binding.myChargersBookingsListNoBookingsTextView.visibility = View.VISIBLE
        binding.myChargersBookingsListFetchingTextView.visibility = View.GONE
        binding.myChargersBookingsListFetchingProgressBar.visibility = View.GONE
    }

    private fun populateMyChargersBookingsList(bookings: List<EarningsData>) {
        // An empty result shows the same "no bookings" state as an error.
        if (bookings.isEmpty()) hideProgressViewsAndShowNoBookingsFound()
        else {
            binding.myChargersBookingsListFetchingTextView.visibility = View.GONE
            binding.myChargersBookingsListFetchingProgressBar.visibility = View.GONE
            binding.myChargersBookingsListNoBookingsTextView.visibility = View.GONE
            binding.myChargersBookingsListConstraintLayout.visibility = View.VISIBLE
            // A new adapter is created for each delivered list rather than updating the existing
            // one.
            binding.myChargersBookingsListRecyclerView.adapter = MyChargersBookingsListAdapter(
                bookings,
                rowItemOnClickListener
            )
        }
    }

    private fun launchSyncBookingData(chargerId: String) {
        val intent = Intent(requireContext(), SyncBookingDataActivity::class.java)
        val b = Bundle()
        // SyncBookingDataActivity reads the charger id under the key "chargerID".
        b.putString("chargerID", chargerId)
        intent.putExtras(b)
        startActivity(intent)
    }

    // Opens the customer support screen
    private fun openCustomerSupportScreen() {
        startActivity(Intent(requireActivity(), CustomerSupportDetailsActivity::class.java))
    }

    private fun openChargerLocationInMap(charger: BoltCharger?) {
        // Open Google maps using the charger's lat long
        val uri =
            "https://www.google.com/maps/dir/?api=1&destination=${charger?.station?.location?.latitude},${charger?.station?.location?.longitude}"
        // ACTION_VIEW on an https directions URL opens whichever installed app handles it, such as
        // a maps app or a browser.
        startActivity(Intent(Intent.ACTION_VIEW, uri.toUri()))
    }

    fun showBookingDetails(booking: EarningsData) {
        // The EarningsData is put in the bundle under "booking" for
        // bottomSheetMyChargerDetailsFragment to read.
        val args = bundleOf("booking" to booking)
        safeNavigateWithId(R.id.bottomSheetMyChargerDetailsFragment, args)
    }



}
