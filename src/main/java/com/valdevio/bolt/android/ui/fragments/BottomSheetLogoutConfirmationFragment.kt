/*
 * Shows a bottom sheet that asks the user to confirm logging out. When the device is online,
 * tapping confirm disables the button, shows a spinner and passes the stored token to
 * loginManager.logOut. The result comes back through loginManager's view-state flow, which is
 * collected for the view's lifetime. On success, performLogout clears local storage but keeps the
 * language choice, ends the RudderStack, OneSignal and Firebase sessions, clears the SDK managers,
 * and restarts at the splash screen. On error, the sheet shows a message and re-enables the
 * button; cancel only dismisses the sheet.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.utilities.getCurrentTime
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.BottomSheetLogoutConfirmationBinding
import com.valdevio.bolt.android.login.api.LoginManager
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.utilities.isOnline
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class BottomSheetLogoutConfirmationFragment : Hilt_BottomSheetLogoutConfirmationFragment() {

    /**
     * Read once in onViewCreated and sent to logOut unchanged. It becomes an empty string when the
     * data store holds no token.
     */
    private lateinit var userToken: String
    private val className = BottomSheetLogoutConfirmationFragment::class.java.name
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws because of the !! operator.
     */
    private var logoutDialogBinding: BottomSheetLogoutConfirmationBinding? = null
    val binding get() = logoutDialogBinding!!

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is given, so the root comes back unattached and the dialog hosts it.
        logoutDialogBinding = BottomSheetLogoutConfirmationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view's lifecycle, from here to onDestroyView, so the handlers
        // always find binding set. It starts before the logout button can be tapped.
        observeViewStates()

        // Blocks until the data store emits its first token value. A null token is mapped to "".
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        bindProgressButton(binding.logoutConfirmButton)

        binding.logoutConfirmButton.setOnClickListener {
            if (isOnline(requireContext())) {
                // Stops repeat taps while the request is pending. Every branch of the state
                // collector makes the button clickable again.
                binding.logoutConfirmButton.isClickable = false
                binding.logoutConfirmButton.showProgress {
                    progressColor = ContextCompat.getColor(
                        requireContext(), R.color.app_color
                    )
                }
                // Nothing is returned here. The outcome arrives as a LoginViewState on
                // loginViewStateFlow, which observeViewStates handles.
                loginManager.logOut(userToken)
            } else {
                // When offline, no request is sent and the button stays enabled.
                DialogUtils.showError(
                    binding.root, getString(R.string.internet_connection_lost)
                )
            }
        }

        binding.logoutCancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive. The collector's
        // scope ends at the same point.
        logoutDialogBinding = null
    }

    private fun observeViewStates() {
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // never touches a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            loginManager.loginViewStateFlow.collect { state ->
                when (state) {
                    is LoginViewState.LogOutSuccessful -> {
                        BoltLog.addDebugLog(className, "Logout Successful - ${state.message}")
                        // The button is restored before performLogout, because performLogout may
                        // finish the activity.
                        binding.logoutConfirmButton.isClickable = true
                        binding.logoutConfirmButton.hideProgress(getString(R.string.log_out))
                        performLogout()
                    }
                    is LoginViewState.LogOutError -> {
                        // A null or empty message falls back to the generic string, so errorText
                        // is never null at the !! below.
                        val errorText = if (state.message.isNullOrEmpty()) {
                            getString(R.string.oops_something_went_wrong)
                        } else {
                            state.message
                        }
                        DialogUtils.showError(binding.root, errorText!!)
                        binding.logoutConfirmButton.isClickable = true
                        binding.logoutConfirmButton.hideProgress(getString(R.string.log_out))
                        BoltLog.addDebugLog(className, "Logout Failed with - ${state.message}")
                    }
                    else -> {
                        // Any state other than the two logout results only resets the button.
                        binding.logoutConfirmButton.isClickable = true
                        binding.logoutConfirmButton.hideProgress(getString(R.string.log_out))
                    }
                }
            }
        }
    }

    private fun resetRudderStackEvents() {
        RudderStackLogger.rudderClient.reset()
    }

    @Suppress("DEPRECATION", "OPT_IN_USAGE", "BlockingMethodInNonBlockingContext")
    private fun performLogout() {
        // The language is read before the data store is cleared, because the clear would erase it.
        // It is written back after the clear.
        val language = runBlocking {
            dataStoreManager.getUserLanguage().first()
        }
        sharedPreferenceManager.clearPref()
        runBlocking {
            dataStoreManager.clearDataStore()
            Firebase.crashlytics.log("user log out")
            BoltLog.addDebugLog(className, "User log out")
        }
        runBlocking {
            dataStoreManager.saveUserLanguageChoice(language)      // this code is used to save user language preference
        }

        // The timestamp from getCurrentTime is passed as-is to the logout analytics event.
        val userLoggedOutTimeStamp: String? = getCurrentTime()
        RudderStackLogger.logUserLogout(userLoggedOutTimeStamp)
        OneSignal.logout()
        // Runs after logUserLogout, so the logout event is recorded before the RudderStack client
        // is reset.
        resetRudderStackEvents()
        FirebaseAuth.getInstance().signOut()
        BoltSdk.clearManagers()

        // requireContext throws once the fragment is detached, so the splash screen is launched
        // only while the fragment is still added. Finishing the activity then removes the
        // logged-in screens from the back stack.
        if (isAdded) {
            startActivity(Intent(requireContext(), BoltSplashScreenActivity::class.java))
            activity?.finish()
        }
    }
}
