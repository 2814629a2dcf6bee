/*
 * Shows the signed-in user's chargers in a searchable list and sends each per-charger action to
 * another screen or to the booking manager. Every onResume reloads the list: when online the
 * shared manager replies through boltChargerManagerCallback, and when offline its saved chargers
 * are used directly. Both paths end in setMyChargerList, which switches between the list and the
 * empty state and builds a new adapter that the search watcher filters. While the view is started,
 * sync log states from the manager open a success or error dialog. The callback is detached in
 * onDestroy only if it is still the one registered.
 */
package com.valdevio.bolt.android.host.mychargers

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.SyncLogsViewState
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.ui.fragments.charger_details.CustomErrorDialogFragment
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentMyChargersListBinding
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateWithId
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.MyChargerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyChargersListFragment : Hilt_MyChargersListFragment() {

    lateinit var binding: FragmentMyChargersListBinding
    val boltManager = BoltSdk.boltManager
    private val bookingManager = BoltSdk.bookingManager
    /**
     * Assigned in getMyChargers before any charger list is shown, so startCharging, which can only
     * be reached from a list item, finds it initialised.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder
    /**
     * Replaced on every non-empty load; the search watcher reads this field at each keystroke, so
     * it always filters the latest list.
     */
    private lateinit var adapter: MyChargerListAdapter
    private val myChargerViewModel : MyChargerViewModel by activityViewModels()
    /**
     * Kept so setFilter can remove the previous watcher; without this, each reload would stack
     * another watcher and run the filter once per stacked watcher.
     */
    private var searchWatcher: TextWatcher? = null
    /**
     * The manager can report after this fragment has left its activity, so both methods change the
     * views only while isAdded is true.
     */
    private val boltChargerManagerCallback = object : BoltManager.Callback {

        // Shows the empty state but, unlike setMyChargerList, leaves the search field and the
        // count as they were.
        override fun onError(status: String) {
            if (isAdded) {
                // set no chargers found
                binding.myChargersListFetchingTextView.visibility = View.GONE
                binding.myChargersListFetchingProgressBar.visibility = View.GONE
                binding.myChargersListConstraintLayout.visibility = View.GONE
                binding.myChargersListNoChargersFoundConstraintLayout.visibility = View.VISIBLE
            } else {
                return
            }
        }

        // The parent implementation runs first, then the list goes through the same path as the
        // offline load.
        override fun onMyChargersAvailable(chargers: List<BoltCharger>) {
            super.onMyChargersAvailable(chargers)
            if (isAdded) {
                setMyChargerList(chargers)
            } else {
                return
            }
        }
    }

    private val chargerItemClickListener : MyChargerListAdapter.OnClickListener = object : MyChargerListAdapter.OnClickListener {

        override fun expandMyChargerDetails(charger: BoltCharger) {
            viewCharger(charger)
        }

        override fun upgradeCharger(charger: BoltCharger) {
            // Uses the same "chargerObj" key that viewCharger puts in its extras.
            val upgradeChargerStart = bundleOf("chargerObj" to charger)
            this@MyChargersListFragment.safeNavigateWithId(R.id.otaUpdateChargerStart, upgradeChargerStart)
        }

        override fun startCharging(charger: BoltCharger) {
            // A fresh BoltUser is built from the builder that the latest load created.
            bookingManager.startBoltLitePrivateCharging(boltUserBuilder.build(), charger)
        }

        override fun syncBookingData(chargerId: String) {
            syncBooking(chargerId)
        }

        override fun kycStatus(chargerId: String) {
            chargerKyc(chargerId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding.callback lets the layout's data binding reach this fragment's public methods.
        binding = FragmentMyChargersListBinding.inflate(layoutInflater)
        Firebase.crashlytics.log("MyChargersListFragment onViewCreated")
        binding.callback = this
        return binding.root
    }

    /**
     * Requires a stored user with an id: a missing user or id makes the !! throw
     * NullPointerException.
     */
    private fun getMyChargers() {
        // loading chargers
        binding.myChargersListFetchingTextView.visibility = View.VISIBLE
        binding.myChargersListFetchingProgressBar.visibility = View.VISIBLE
        val boltUser = getUserFromPrefs(requireActivity())?.id!!
        boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_API_KEY", boltUser)
        val boltUserTemp = boltUserBuilder.build()
        // Registered before the request so the asynchronous reply reaches this fragment; the
        // offline branch below is synchronous and does not use it.
        boltManager.setCallBack(boltChargerManagerCallback)
        if (isOnline(requireContext()))
            boltManager.getMyChargers(boltUserTemp)
        else
            setMyChargerList(boltManager.getSavedBoltLiteChargers(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.myChargersListRecyclerView.layoutManager = LinearLayoutManager(activity)
        observeSyncLogsViewStates()
    }

    /**
     * For example, three chargers show the list with the text of R.string.my_chargers followed by
     * "(3)". An empty list hides the list, the search field and the count, and still writes a
     * count of 0 into the hidden view.
     */
    private fun setMyChargerList(chargerList: List<BoltCharger>) {
        if (chargerList.isEmpty()) {
            binding.myChargersListFetchingTextView.visibility = View.GONE
            binding.myChargersListFetchingProgressBar.visibility = View.GONE
            binding.myChargersListConstraintLayout.visibility = View.GONE
            binding.searchChargerLayout.visibility = View.GONE
            binding.myChargersListCountTextView.visibility = View.GONE
            binding.myChargersListNoChargersFoundConstraintLayout.visibility = View.VISIBLE
        } else {
            binding.myChargersListCountTextView.visibility = View.VISIBLE
            binding.myChargersListNoChargersFoundConstraintLayout.visibility = View.GONE
            binding.searchChargerLayout.visibility = View.VISIBLE
            binding.myChargersListConstraintLayout.visibility = View.VISIBLE
            binding.myChargersListFetchingTextView.visibility = View.GONE
            binding.myChargersListFetchingProgressBar.visibility = View.GONE
            // Safe to call before the new adapter exists, because the watcher reads the adapter
            // field only when the text changes.
            setFilter()
            // The cast requires the runtime list to be an ArrayList; any other List implementation
            // throws ClassCastException here.
            adapter = MyChargerListAdapter(chargerList as ArrayList, chargerItemClickListener)
            binding.myChargersListRecyclerView.adapter = adapter
        }

        binding.myChargersListCountTextView.text = "${getString(R.string.my_chargers)}(${chargerList.size})"
    }

    private fun setFilter() {
        searchWatcher?.let { binding.searchSv.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every change, including clearing the text, which passes an empty query
                // to the filter.
                adapter.filter.filter(p0)
                // The close icon appears only while there is text. Tapping it clears the field,
                // which calls onTextChanged again with empty text, so the filter gets an empty
                // query and the icon is removed.
                if (p0?.isEmpty() == true) {
                    binding.searchSvOutlineBoxPhone.endIconMode = TextInputLayout.END_ICON_NONE
                    binding.searchSvOutlineBoxPhone.setEndIconOnClickListener(null)
                } else {
                    binding.searchSvOutlineBoxPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.searchSvOutlineBoxPhone.setEndIconDrawable(R.drawable.ic_close_btn)
                    binding.searchSvOutlineBoxPhone.setEndIconOnClickListener {
                        binding.searchSv.text.clear()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }
        searchWatcher = watcher
        binding.searchSv.addTextChangedListener(watcher)
    }

    fun scanAddCharger() {
        // Passes addNewCharger as true and no chargerObj, which is how this differs from
        // viewCharger below; activity?. makes both calls do nothing when the fragment is detached.
        val bundle = bundleOf("current_screen" to "my_chargers", "addNewCharger" to true)
        val intent = Intent(activity, ChargerSetupActivity::class.java)
        intent.putExtras(bundle)
        activity?.startActivity(intent)
    }

    fun viewCharger(charger: BoltCharger) {
        val bundle = bundleOf("chargerObj" to charger, "current_screen" to "my_chargers", "addNewCharger" to false)
        val intent = Intent(activity, ChargerSetupActivity::class.java)
        intent.putExtras(bundle)
        activity?.startActivity(intent)
    }

    /**
     * Uses requireActivity, so unlike scanAddCharger and viewCharger it throws
     * IllegalStateException when the fragment is detached.
     */
    fun chargerKyc(chargerId: String) {
        val bundle = bundleOf("chargerId" to chargerId, "isLiteChargerInitialised" to false)
        val intent = Intent(requireActivity(), ChargerKycActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun syncBooking(chargerId: String) {
        // The receiving screen must read this exact key, "chargerID", which is spelled differently
        // from the "chargerId" key in chargerKyc.
        val bundle = bundleOf("chargerID" to chargerId)
        val intent = Intent(requireActivity(), SyncBookingDataActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun observeSyncLogsViewStates() {
        // repeatOnLifecycle on the view's lifecycle starts collecting when the view reaches
        // STARTED and cancels collection when it stops, so dialogs are not opened while the screen
        // is stopped.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                boltManager.syncChargerLogsViewStateFlow.collect { syncLogViewStates ->
                    launch {
                        run {
                            // Only the two states below open a dialog; any other state is ignored.
                            when (syncLogViewStates) {
                                is SyncLogsViewState.LogsSyncedFromChargerToDb -> showSuccessDialog()

                                is SyncLogsViewState.SyncLogsError -> showErrorDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    fun showSuccessDialog() {
        val title = getString(R.string.data_sync_is_successful_title)
        val body = getString(R.string.data_sync_is_successful_body )
        val customSuccessDialog = CustomSuccessDialogFragment.newInstance(title, body)
        try {
            // commitAllowingStateLoss lets the dialog be added after the state has been saved, and
            // the catch below covers the IllegalStateException a transaction can still throw.
            childFragmentManager.beginTransaction().run {
                add(customSuccessDialog, "CustomSuccessDialogFragment")
                commitAllowingStateLoss()
            }
        } catch (e : IllegalStateException) {
            // the dialog is skipped if the transaction cannot be committed
        }
    }

    fun showErrorDialog() {
        val title = getString(R.string.data_sync_is_unsuccessful_title)
        val body = getString(R.string.data_sync_is_unsuccessful_body)
        val customErrorFragment = CustomErrorDialogFragment.newInstance(title, body)
        try {
            // The same commit and catch handling as showSuccessDialog, with its own tag.
            childFragmentManager.beginTransaction().run {
                add(customErrorFragment, "CustomErrorDialogFragment")
                commitAllowingStateLoss()
            }
        } catch (e : IllegalStateException) {
            // the dialog is skipped if the transaction cannot be committed
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means changes made in the setup, KYC or sync screens are shown
        // when the user returns here.
        getMyChargers()
    }

    override fun onDestroy() {
        // The shared manager outlives this fragment, so it lets go of this fragment's callback.
        // A callback that another screen has set since is left in place.
        if (boltManager.callback === boltChargerManagerCallback) boltManager.removeCallBack()
        super.onDestroy()
    }
}
