/*
 * Shows the people a private sharable charger is shared with, and lets the user share it with more
 * contacts or remove someone. onCreateView sets up a user builder for the two private sharable
 * usage types and starts collecting two state flows from the SDK manager. onResume asks the
 * manager for the access list, which comes back through chargerAccessListStateFlow and fills the
 * adapter. Removing a user goes through a confirmation dialog: a row tap stores userName and
 * userPosition, a positive dialog result sends removeChargerAccess, and a successful removal state
 * then deletes that row. Sharing needs READ_CONTACTS, asked for at runtime or through app
 * settings, before the current list is handed to the parent ChargerSharingNavFragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.ChargerAccessList
import com.selviLix.android.api.v3.data.RemoveChargerAccess
import com.selviLix.android.data.ChargerAccessViewState
import com.selviLix.android.data.RemoveChargerAccessViewState
import com.selviLix.android.managers.BoltManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerSharingBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.adapters.SharedUserListAdapter
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

import kotlinx.coroutines.launch

import timber.log.Timber

class ChargerSharingFragment : Fragment() {
    /**
     * Set only when the charger's usage type is one of the two private sharable types; onResume
     * and observeNavigationResult call build() only on that same condition.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder
    /**
     * Shared with the host activity, which supplies the charger this screen works on.
     */
    private val viewModel: ChargerSetupViewModel by activityViewModels()
    private val manager: BoltManager = BoltSdk.boltManager
    // Left at 0, the value of PackageManager.PERMISSION_GRANTED
    private  var GRANTED:Int=0
    internal lateinit  var binding:FragmentChargerSharingBinding
    /**
     * userPosition and userName are set on a row tap and read later, when the removal success
     * arrives, to pick the row to drop and the name for the message.
     */
    var userPosition: Int = 0
    var userName: String=""
    internal lateinit  var sharedUserListAdapter:SharedUserListAdapter
    /**
     * True only between a confirmed removal request and its successful response, so a success
     * state that reaches the collector with no pending request does not remove a row.
     */
    private var removalPending = false

    /**
     * Request code for the app settings screen, checked in onActivityResult; 101 is used
     * separately for the runtime permission request.
     */
    private val PERMISSION_SETTINGS_REQUEST_CODE = 1011
    private val permissions = arrayOf(android.Manifest.permission.READ_CONTACTS)

    internal val onItemClickListener: SharedUserListAdapter.OnClickListener = object : SharedUserListAdapter.OnClickListener{
        override fun onClick(position: Int, name: String,phone:String) {
            userName = name
            userPosition = position
            showRemoveUserAlertDialog(name,phone)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargerSharingBinding.inflate(layoutInflater)
        val charger = viewModel.charger.charger
        // Any other usage type, including a null charger, shows the public view and sets up
        // neither the builder nor the dialog result observer.
        if(charger?.usageType=="PRIVATE_SHARABLE_FREE" || charger?.usageType=="PRIVATE_SHARABLE_PAID") {
            val userDetails = getUserFromPrefs(requireActivity())
            // Needs a stored user with an id; the !! throws otherwise.
            boltUserBuilder = BoltUser.Builder(requireActivity(),"YOUR_BOLT_APP_ID",userDetails?.id!!)
            observeNavigationResult()

        }else {
            binding.chargerSharingPublicView.visibility = View.VISIBLE
        }
        binding.apply {
            // Starting from the empty state passes no existing access list.
            startSharingNow.setOnClickListener {
                shareCharger(null)
            }
        }
        // Collection follows the view's lifecycle, so states reach only the current view; onResume
        // requests the list again for each new view.
        observeViewState()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val charger = viewModel.charger.charger
        if (!(charger?.usageType == "PRIVATE_SHARABLE_FREE" || charger?.usageType == "PRIVATE_SHARABLE_PAID")) {
            return
        }

        // A null charger id sends no request; the list arrives later through the flow collected in
        // observeViewState.
        charger?.chargerId?.let { chargerId ->
            manager.chargerAccessList(boltUserBuilder.build(), chargerId)
        }
    }



    /**
     * Without READ_CONTACTS this asks for it and returns; onRequestPermissionsResult or
     * onActivityResult calls it again with null once the permission is granted.
     */
    internal fun shareCharger(chargerAccessList: ArrayList<ChargerAccessList.ChargerAccess>?){
        if(!isPermissionGranted()){
            requestPermissions(permissions, 101)
            Timber.d("Requesting permissions")
            return
        }
        // Expects to sit in a NavHostFragment inside a ChargerSharingNavFragment; either cast
        // throws on another type, and a null grandparent just skips navigation.
        val fragment = parentFragment as NavHostFragment
        val chargerSharingNav = fragment.parentFragment as ChargerSharingNavFragment?
        val bundle = bundleOf("chargerAccessList" to chargerAccessList)
        chargerSharingNav?.navigateToChargerSharing(bundle)
   }

    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            manager.chargerAccessListStateFlow.collect { state ->
                when (state) {
                    is ChargerAccessViewState.ChargerAccessListAvailable -> {
                        // Each non-empty emission builds a new layout manager and a new adapter
                        // from that list.
                        var isEmpty = state.chargerAccessList.isEmpty()
                        if (isEmpty) {
                            binding.chargerSharingEmptyView.visibility= View.VISIBLE
                            binding.sharedUserListView.visibility = View.GONE
                        }else {
                            binding.chargerSharingEmptyView.visibility = View.GONE
                            binding.sharedUserListView.visibility = View.VISIBLE
                            binding.chargerSharingList.layoutManager = LinearLayoutManager(requireActivity(),
                                LinearLayoutManager.VERTICAL, false)
                            sharedUserListAdapter = SharedUserListAdapter(onItemClickListener,state.chargerAccessList)
                            binding.chargerSharingList.adapter = sharedUserListAdapter
                        }
                        // Rebound on every emission so that sharing with new users passes the
                        // latest list.
                        binding.shareWithNewUsers.setOnClickListener {
                            shareCharger(state.chargerAccessList)
                        }
                    }
                   is ChargerAccessViewState.Error ->
                       Timber.d("Error: ${state.errorMessage}")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            manager.removeChargerAccessStateFlow.collect { state ->
                when (state) {
                    is RemoveChargerAccessViewState.ChargerAccessRemoved -> {
                        if(state.success && removalPending) {
                            removalPending = false
                            // Uses the position stored at tap time, so the adapter must still hold
                            // the list that position came from.
                            sharedUserListAdapter.removeAt(userPosition)
                            (activity as ChargerSetupActivity).showSuccessMessage(
                                getString(
                                    R.string.successfullt_removed_user_from_sharing,
                                    userName
                                )
                            )
                        }
                    }
                    is RemoveChargerAccessViewState.Error ->
                        Timber.d("Error: ${state.errorMessage}")
                }
            }
        }
    }

    internal fun showRemoveUserAlertDialog(userName:String,userPhone:String) {
            // The name and phone travel with the dialog so its result bundle can carry them back
            // to observeNavigationResult.
            val bundle = bundleOf(
                "KEY_TITLE" to getString(R.string.remove_users_from_sharing_desc, userName),
                "KEY_SUBTITLE" to "",
                "KEY_BTN_POSITIVE" to getString(R.string.yes),
                "KEY_BTN_NEGATIVE" to getString(R.string.cancel),
                "KEY_ICON" to R.drawable.ic_delete_red_whith_bg,
                "KEY_CANCELABLE" to true,
                "KEY_RETURN_BUNDLE" to true,
                "KEY_FROM_SCREEN" to "ChargerSharing",
                "KEY_USER_NAME" to userName,
                "KEY_USER_PHONE" to userPhone
            )
        safeNavigateFromNavController(R.id.action_chargerSharingFragment_to_confirmation_dialog,bundle)
        }


    private fun observeNavigationResult() {
        val navResult: MutableLiveData<Bundle>? =
            getNavigationResult<Bundle>("action", true)
        navResult?.observe(viewLifecycleOwner) { result ->
            val chargerAccess =  ChargerAccessList.ChargerAccess(result.getString("KEY_USER_NAME"), result.getString("KEY_USER_PHONE"))
            val removeChargerAccess = RemoveChargerAccess(viewModel.charger.charger?.chargerId!!,
                listOf(chargerAccess))
            // Only a "positive" result sends the request; a cancel sends nothing and leaves
            // removalPending unchanged.
            if(result.getString("KEY_RESULT") == "positive") {
                removalPending = true
                manager.removeChargerAccess(boltUserBuilder.build(), removeChargerAccess)
            }
        }
    }

    private fun isPermissionGranted(): Boolean{
        // Only the first entry is checked, and the array holds just READ_CONTACTS.
        val permissionCheck = ActivityCompat.checkSelfPermission(requireActivity(),permissions[0])
        if(permissionCheck == GRANTED)
            return true
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, sharing resumes only if the permission is now granted;
        // otherwise nothing happens.
        if (requestCode == PERMISSION_SETTINGS_REQUEST_CODE && isPermissionGranted()) {
            shareCharger(null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 101 is the request code used in shareCharger and in the re-requests below.
        if (requestCode == 101) {
            // An empty grantResults array, as from an interrupted request, leads to asking again.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == GRANTED) {
                    shareCharger(null)
                }
                else {
                    // A true rationale means the user can still be asked, so the request is
                    // repeated; false after a permanent denial shows a dialog that opens this
                    // app's settings page, whose return is handled in onActivityResult.
                    if (shouldShowRequestPermissionRationale(permissions[0]))
                        requestPermissions(permissions,
                            101)
                    else {
                        context?.let {
                            DialogUtils.alert(it) {
                                setMessage(R.string.provide_read_contacts_permission)
                                setPositiveButton(R.string.okay) { _, _ ->
                                    startActivityForResult(Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.valdevio.bolt.android")
                                    ),PERMISSION_SETTINGS_REQUEST_CODE)
                                }
                                // Declining just closes the dialog, and sharing does not start.
                                setNegativeButton(R.string.text_no) { _, _ -> }
                            }
                        }
                    }
                }
            } else {
                requestPermissions(permissions,
                    101)
            }
        }
    }
}
