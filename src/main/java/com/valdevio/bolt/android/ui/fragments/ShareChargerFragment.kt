/*
 * Lets the user pick device contacts and share a charger with them through the Bolt manager.
 * onCreateView reads the already shared phone numbers from the arguments, starts collecting the
 * manager's share state flow, wires the share button, and then loads contacts in a coroutine that
 * builds the adapter on the main thread. Selection toggles from the adapter fill
 * selectedContactsMap, keyed by phone number with spaces removed, and shareCharger turns that map
 * into the request. The search listener filters through the adapter, which exists only once the
 * contact load has finished.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.request.ShareChargerRequest
import com.selviLix.android.api.v3.data.ChargerAccessList
import com.selviLix.android.data.ShareChargerViewState
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.ContactObject
import com.valdevio.bolt.android.databinding.FragmentShareChargerBinding
import com.valdevio.bolt.android.ui.adapters.PickContactAdapter
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ShareChargerFragment : Fragment() {
    /**
     * Assigned on the main thread at the end of getContactList, after the contact query completes.
     */
    lateinit var adapter: PickContactAdapter
    lateinit var binding: FragmentShareChargerBinding
    private val viewModel: ChargerSetupViewModel by activityViewModels()
    private lateinit var boltUserBuilder: BoltUser.Builder
    private val manager = BoltSdk.boltManager
    /**
     * Maps a phone number with spaces removed to a display name, so two picked contacts with the
     * same number keep only the name picked last.
     */
    val selectedContactsMap: HashMap<String, String> = HashMap()
    /**
     * Phone numbers from the chargerAccessList argument, handed to the adapter as the contacts
     * that already have access.
     */
    val sharedContactList: ArrayList<String> = ArrayList()

    private val onContactSelectedListener = object : PickContactAdapter.OnClickListener {
        override fun onContactSelected(user: ContactObject, selected: Boolean) {
            // Removing spaces makes "555 123" and "555123" the same key; other formatting
            // characters such as dashes stay.
            val contactNumber = user.phone.replace(" ", "")
            if (selected) {
                selectedContactsMap[contactNumber] = user.name
            } else {
                if (selectedContactsMap.containsKey(contactNumber)) {
                    selectedContactsMap.remove(contactNumber)
                }

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShareChargerBinding.inflate(layoutInflater)
        val context = requireActivity()
        val user = getUserFromPrefs(context)
        // The builder is kept and built again for each share request; it needs a stored user with
        // a non-null id.
        boltUserBuilder = BoltUser.Builder(context, "YOUR_BOLT_APP_ID", user?.id!!)

        val chargerAccessList: ArrayList<ChargerAccessList.ChargerAccess>? =
            arguments?.let {
                // On API 33 and later the typed getter is used, and older versions fall back to
                // the deprecated untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "chargerAccessList",
                        ChargerAccessList.ChargerAccess::class.java
                    )
                } else @Suppress("DEPRECATION") {
                    it.getParcelableArrayList(
                        "chargerAccessList"
                    )
                }
            }
        Timber.d("chargerAccessList: $chargerAccessList")
        // Entries without a phone number are skipped, so they are not marked as shared.
        if (!chargerAccessList.isNullOrEmpty()) {
            for (chargerAccess in chargerAccessList) {
                chargerAccess.phone?.let { sharedContactList.add(it) }
            }
        }


        // Collection starts before any share can be sent, so the result of the first request is
        // not missed.
        observeViewStates()


        binding.shareCharger.setOnClickListener {
            shareCharger()
        }
        setupContactList()
        return binding.root
    }

    private fun setupContactList() {
        setFilter()
        // launch returns a job that has already started, so start is called only when the job is
        // not active.
        getContactList().run {
            if (!isActive)
                start()
        }

    }

    private fun shareCharger() {
        val sharingUserList = arrayListOf<ShareChargerRequest.SharingUser>()
        // Each map entry becomes SharingUser(name, number), one per selected number.
        for ((key, value) in selectedContactsMap) {
            sharingUserList.add(ShareChargerRequest.SharingUser(value, key))
        }

        // With nothing selected, only a toast is shown and no request is sent.
        if (sharingUserList.isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_select_a_contact),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val request = ShareChargerRequest(
            viewModel.charger.charger?.chargerId!!,
            sharingUserList
        )
        // The outcome is not returned; it arrives through shareChargerStateFlow and is handled in
        // observeViewStates.
        manager.shareCharger(boltUserBuilder.build(), request)

    }

    private fun observeViewStates() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Only success and error states are handled; any other state is ignored.
            manager.shareChargerStateFlow.collect { value ->
                when (value) {
                    is ShareChargerViewState.ChargerSharedSuccessfully -> {
                        Toast.makeText(
                            requireContext(),
                            value.msg,
                            Toast.LENGTH_SHORT
                        ).show()
                        // After a successful share the screen closes, returning to the previous
                        // destination.
                        findNavController().popBackStack()
                    }

                    is ShareChargerViewState.Error -> {
                        Toast.makeText(
                            requireContext(),
                            value.errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun getContactList(): Job {
        // The contact queries block, so they run on the IO dispatcher, in the view's lifecycle
        // scope so they stop when the view is destroyed.
        val cr = requireContext().contentResolver
        return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val contacts = arrayListOf<ContactObject>()
            // UPPER in the sort clause orders contacts by display name without regard to case.
            val cur = cr.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null, null,
                "UPPER(${ContactsContract.Contacts.DISPLAY_NAME}) ASC"
            )
            // A null cursor or one with no rows skips the loop and ends with an empty list being
            // shown.
            if ((cur?.count ?: 0) > 0) {
                while (cur != null && cur.moveToNext()) {
                    val id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID)
                    )
                    var name = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    )
                    // A contact without a display name gets an empty name instead of null.
                    name = name ?: ""
                    if (cur.getInt(
                            cur.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            )
                        ) > 0
                    ) {
                        // One phone query runs for each contact that has numbers, and each number
                        // row becomes its own ContactObject, so a contact with two numbers is
                        // listed twice.
                        val pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id), null
                        )
                        if (pCur != null) {
                            while (pCur.moveToNext()) {
                                val phone = pCur.getString(
                                    pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                )
                                contacts.add(ContactObject(name, phone))
                            }
                        }
                        pCur?.close()
                    }
                }
            }
            cur?.close()
            withContext(Dispatchers.Main) {
                // The views are touched only while the fragment is still added, since it may have
                // been detached during the query.
                if (isAdded) {
                    binding.loadingContactListCl.visibility = View.GONE
                    binding.contactListCl.visibility = View.VISIBLE
                    // Hides the loading layout, shows the list, and attaches a new vertical layout
                    // manager and adapter built from the loaded contacts.
                    binding.chargerSharingList.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    adapter = PickContactAdapter(
                        contacts,
                        onContactSelectedListener,
                        sharedContactList
                    )
                    binding.chargerSharingList.adapter = adapter
                }
            }

        }
    }


    private fun setFilter() {
        // Both submitting a query and each text change pass the text to the adapter's filter, and
        // returning true marks the event as handled.
        binding.searchSv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.getFilter().filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.getFilter().filter(newText)
                return true
            }

        })
    }


}
