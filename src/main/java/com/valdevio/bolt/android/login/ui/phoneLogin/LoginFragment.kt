/*
 * Runs the phone-number login screen and its language picker. onCreateView inflates the binding,
 * links the country code picker to the number field, wires the buttons and shows the saved
 * language. A text watcher then restyles the field and enables the OTP button only for a valid
 * number; the button passes that number on through navigation. onStart fills the language
 * drop-down, and a confirmed change is saved and applied as the app locale. Every view access goes
 * through the binding, which exists only between onCreateView and onDestroyView.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.os.LocaleListCompat
import coil.load
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.data.LanguageSelection
import com.selviLix.android.data.campaign.CampaignEventModel
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.LoginEnterPhoneNumberBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import com.valdevio.bolt.android.ui.adapters.DropDownLanguageTitleListAdapter
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.hideKeyboard
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.makeLinks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so the fragment does not keep the
     * view hierarchy after the view is destroyed.
     */
    private var loginBinding: LoginEnterPhoneNumberBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private inline val binding get() = loginBinding!!
    /**
     * Ordinal of the current language in LanguageSelection. It is used to ignore a re-pick of the
     * same item and to restore the drop-down text when a change is refused, which works because
     * languagesList is built in the same entry order.
     */
    private var userLanguagePosition = 0

    /**
     * Last plus-prefixed full number read from the picker. The clear button empties it, and it is
     * sent with the trouble-signing-in event.
     */
    private var phoneNumber = ""
    private val className = LoginFragment::class.java.name
    private val languagesList = mutableListOf<String>()

    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCampaignUI()
    }

    /**
     * Returns early when no campaign data is stored. Otherwise only banners named DIYA or
     * RANGOLI_LOGIN are loaded, each into its own image view, and a later banner with the same
     * name replaces the earlier image.
     */
    private fun addCampaignUI() {
        val context = requireContext()
        val preferences: CampaignEventModel.ValueData.EventDetails =
            miscellaneousApiManager.getCampaignDataPref(context)
                ?: return
        preferences.eventBanners.forEach { eventBanner: CampaignEventModel.ValueData.EventDetails.EventImages ->
            when (eventBanner.name) {
                "DIYA" -> {
                    binding.campaignImgLogin1.load(eventBanner.img)
                }

                "RANGOLI_LOGIN" -> {
                    binding.campaignImgLogin2.load(eventBanner.img)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loginBinding = LoginEnterPhoneNumberBinding.inflate(inflater)
        hideBottomNav()
        binding.apply {
            // Registering the edit text makes fullNumberWithPlus and isValidFullNumber reflect
            // what is typed in the field.
            loginCcp.registerCarrierNumberEditText(loginPhoneNumberEditText)
            requestOtpButton.setOnClickListener { launchVerifyPhoneNumberFragment() }
            troubleSigningIn.setOnClickListener { openCustomerSupportPage() }
            enterpriseUsersLink.setOnClickListener { launchEnterpriseLoginFragment() }
            // phoneNumber is emptied before the text is cleared, so the watcher that fires on the
            // cleared text takes its first branch and disables the OTP button.
            loginClearPhoneNumberButton.setOnClickListener {
                phoneNumber = ""
                loginPhoneNumberEditText.text = null
                it.visibility = View.GONE
            }
        }

        // Retrieve and set the language selection
        val previouslySelectedLanguage = runBlocking { dataStoreManager.getUserLanguage().first() }
        // The stored value must equal some displayName, because first throws when nothing matches.
        getSelectedLanguagePosition(previouslySelectedLanguage)

        // Add Screen view Log
        BoltLog.addScreenViewLog(className)

        // for Terms of service and Privacy Policy
        setUpTermsPrivacyText()
        // The watcher is attached last, so the setup above does not trigger its restyling.
        binding.loginPhoneNumberEditText.addTextChangedListener(phoneNumberTextWatcher)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clearing first stops the entries from doubling each time the fragment starts again.
        // Filling from entries keeps list positions equal to the ordinals that
        // userLanguagePosition holds.
        languagesList.clear()
        languagesList.run {
            LanguageSelection.entries.forEach { add(it.displayName) }
        }
        val adapter = DropDownLanguageTitleListAdapter(
            requireActivity(),
            android.R.layout.simple_list_item_1, languagesList
        )
        binding.languageBox.apply {
            setAdapter(adapter)

            setOnItemClickListener { _, _, position, _ ->
                val selectedLanguage: String = languagesList[position]
                // Picking the current language again does nothing; any other pick only takes
                // effect once the dialog is confirmed.
                if (userLanguagePosition != position) {
                    // Display AlertDialog to confirm the change
                    showLanguageSelectionDialog(selectedLanguage)
                }
            }

        }
    }

    private fun setUpTermsPrivacyText() {
        val tv = binding.termsPrivacyTv

        // Each phrase in the text becomes clickable and opens its page through openUrl.
        tv.makeLinks(
            Pair("Terms of Service", View.OnClickListener { openUrl("https://app.example/general-terms") }),
            Pair("Privacy Policy", View.OnClickListener { openUrl("https://app.example/privacy-policy") })
        )
    }

    /**
     * resolveActivity is checked on the plain view intent rather than the chooser, because a
     * chooser intent always resolves to the system chooser itself. Any exception shows an error
     * toast instead of propagating.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val chooser = Intent.createChooser(intent, getString(R.string.open_pdf_with))

            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(chooser)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_app_found_to_open_pdf),
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (_: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_opening_pdf),
                Toast.LENGTH_LONG
            ).show()
        }
    }


    private fun launchVerifyPhoneNumberFragment() {
        // The number is read before validation, so phoneNumber follows the field even when the
        // number is rejected.
        phoneNumber = binding.loginCcp.fullNumberWithPlus
        if (binding.loginCcp.isValidFullNumber) {
            BoltLog.addDebugLog(className, "Login button clicked.Phone Number: $phoneNumber")

            RudderStackLogger.logPhoneNumberEnteredEvent(phoneNumber)

            // Both forms go to the next destination: the plus-prefixed number and the picker's
            // formatted number.
            val args = bundleOf(
                "full_phone_number" to phoneNumber,
                "phone_number" to binding.loginCcp.formattedFullNumber
            )
            safeNavigateFromNavController(
                R.id.action_login_to_phoneLogin,
                args
            )
        } else {
            // An invalid number shows an inline error on the field and does not navigate.
            binding.loginPhoneNumberEditText.error =
                getString(R.string.enter_valid_phone_number)
        }

    }

    private fun openCustomerSupportPage() {
        RudderStackLogger.logTroubleSignInClickEvent(phoneNumber)

        // The activity receives fromLogin set to true in its extras.
        val bundle = bundleOf(
            "fromLogin" to true
        )
        val intent = Intent(requireActivity(), CustomerSupportDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun launchEnterpriseLoginFragment() {
        safeNavigateFromNavController(
            R.id.action_phoneLogin_to_enterpriseLogin
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views must not be touched after this point; the watcher's isAdded check is what guards
        // late callbacks.
        loginBinding = null
    }

    /**
     * The drop-down already shows the picked item when this runs. Yes saves the choice and then
     * applies it; No and cancelling both put the previous name back. setText with false skips the
     * drop-down's filtering.
     */
    private fun showLanguageSelectionDialog(selectedLanguage: String) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(R.string.language_selection_alert_dialog_title)
        val message = getString(R.string.language_selection_alert_dialog_message, selectedLanguage)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.yes) { _, _ ->
            runBlocking {
                dataStoreManager.saveUserLanguageChoice(selectedLanguage)
            }
            setUserSelectedLanguage(selectedLanguage)
        }
        dialogBuilder.setNegativeButton(R.string.text_no) { _, _ ->
            binding.languageBox.setText(languagesList[userLanguagePosition], false)
        }
        dialogBuilder.setOnCancelListener {
            binding.languageBox.setText(languagesList[userLanguagePosition], false)
        }
        val dialog = dialogBuilder.create()
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Maps a display name to a language tag, and any unmatched name falls back to "en".
     * setApplicationLocales applies the tag app-wide, and AppCompat recreates running activities
     * in the new language.
     */
    private fun setUserSelectedLanguage(selectedLanguage: String) {
        RudderStackLogger.updateUserLanguageEvent(null, selectedLanguage)
        val languageCode = when (selectedLanguage) {
            LanguageSelection.ENGLISH.displayName -> "en"
            LanguageSelection.HINDI.displayName -> "hi"
            LanguageSelection.TAMIL.displayName -> "ta"
            LanguageSelection.KANNADA.displayName -> "kn"
            LanguageSelection.MARATHI.displayName -> "mr"
            LanguageSelection.TELUGU.displayName -> "te"
            LanguageSelection.THAI.displayName -> "th"
            else -> "en"
        }
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    /**
     * For example, a stored name matching the entry with ordinal 2 sets userLanguagePosition to 2
     * and shows that name without opening the filter.
     */
    private fun getSelectedLanguagePosition(previouslySelectedLanguage: String) {
        LanguageSelection.values().first {
            it.displayName == previouslySelectedLanguage
        }.also {
            userLanguagePosition = it.ordinal
            binding.languageBox.setText(previouslySelectedLanguage, false)
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log.
     */
    private val phoneNumberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Timber.d("Phone Number text watcher before text changed")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Timber.d("Phone Number text watcher on text changed")
        }

        override fun afterTextChanged(s: Editable?) {
            // The watcher can fire while the fragment is detached, and reading binding then would
            // fail.
            if (!isAdded) return
            // phoneNumber refreshes only for non-empty text. After the user deletes every digit,
            // it keeps the last number, so the second branch below runs instead of the first.
            if (s.isNullOrEmpty().not()) {
                phoneNumber = binding.loginCcp.fullNumberWithPlus
            }
            // Nothing entered yet, or the field was cleared with the button: grey border, no error
            // and the OTP button disabled.
            if (phoneNumber.isEmpty()) {
                binding.enterPhoneNumberLayout.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_mercury_boarder
                    )
                binding.loginClearPhoneNumberButton.visibility = View.GONE
                binding.loginPhoneNumberError.visibility = View.GONE
                binding.requestOtpButton.isEnabled = false
            } else if (binding.loginPhoneNumberEditText.text.toString().trim().isEmpty()) {
                binding.enterPhoneNumberLayout.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_mercury_boarder
                    )
                binding.loginClearPhoneNumberButton.visibility = View.GONE
                binding.loginPhoneNumberError.visibility = View.VISIBLE
                binding.requestOtpButton.isEnabled = false
            } else if (!binding.loginCcp.isValidFullNumber) {
                binding.enterPhoneNumberLayout.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_red_boarder
                    )
                binding.loginClearPhoneNumberButton.visibility = View.VISIBLE
                binding.loginPhoneNumberError.visibility = View.VISIBLE
                binding.requestOtpButton.isEnabled = false
            } else {
                hideKeyboard()
                binding.enterPhoneNumberLayout.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_green_boarder
                    )
                binding.loginClearPhoneNumberButton.visibility = View.GONE
                binding.loginPhoneNumberError.visibility = View.GONE
                binding.requestOtpButton.isEnabled = true
            }
        }
    }

}
