/*
 * Lets the user choose the app's display language from a radio group and apply it across the whole
 * app. When the view is created, seven radio buttons get their labels from LanguageSelection
 * display names, the stored language is read synchronously from DataStoreManager, and the matching
 * button is checked. On save, the checked button is mapped back to a display name. If that name
 * differs from the one read at startup, a confirmation dialog stores it, logs it with the user id,
 * converts it to a language tag and sets the application locales. The display name string is the
 * single key used for storage, the dialog text and the locale mapping.
 */
package com.valdevio.bolt.android.language.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.findNavController

import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.data.LanguageSelection
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentLanguagePickerBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.activities.HomeActivity
import com.valdevio.bolt.android.ui.extensions.hideBottomNav

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class LanguagePickerFragment : Hilt_LanguagePickerFragment() {

    private lateinit var binding: FragmentLanguagePickerBinding

    @Inject lateinit var dataStoreManager: DataStoreManager

    /**
     * Snapshot of the stored language taken in onViewCreated, which saveSelectedLanguage compares
     * against; reading it before onViewCreated runs throws UninitializedPropertyAccessException.
     */
    private lateinit var userDefaultLanguage: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hideBottomNav()
        binding = FragmentLanguagePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.languageSelectorToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.englishRadioButton.text = LanguageSelection.ENGLISH.displayName
        binding.thaiRadioButton.text = LanguageSelection.THAI.displayName
        binding.hindiRadioButton.text = LanguageSelection.HINDI.displayName
        binding.tamilRadioButton.text = LanguageSelection.TAMIL.displayName
        binding.kannadaRadioButton.text = LanguageSelection.KANNADA.displayName
        binding.marathiRadioButton.text = LanguageSelection.MARATHI.displayName
        binding.teluguRadioButton.text = LanguageSelection.TELUGU.displayName

        // runBlocking holds the main thread until the flow's first emission arrives.
        userDefaultLanguage = runBlocking {
            dataStoreManager.getUserLanguage().first()
        }

        // A stored value that matches none of the seven names leaves every button unchecked.
        checkSelectedLanguageRadioButton()

        binding.saveLanguageButton.setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1, so the else branch returns and the
            // click does nothing.
            val selectedLanguage = when (binding.languageRadioGroup.checkedRadioButtonId) {
                binding.englishRadioButton.id -> {
                    LanguageSelection.ENGLISH.displayName
                }

                binding.hindiRadioButton.id -> {
                    LanguageSelection.HINDI.displayName
                }

                binding.tamilRadioButton.id -> {
                    LanguageSelection.TAMIL.displayName
                }

                binding.kannadaRadioButton.id -> {
                    LanguageSelection.KANNADA.displayName
                }

                binding.marathiRadioButton.id -> {
                    LanguageSelection.MARATHI.displayName
                }

                binding.thaiRadioButton.id -> {
                    LanguageSelection.THAI.displayName
                }

                binding.teluguRadioButton.id -> {
                    LanguageSelection.TELUGU.displayName
                }

                else -> return@setOnClickListener
            }

            saveSelectedLanguage(selectedLanguage)
        }
    }

    /**
     * Compares the freshly read stored string with each display name; there is no else branch, so
     * an unknown value changes nothing.
     */
    private fun checkSelectedLanguageRadioButton() {
        val selectedLanguage = runBlocking {
            dataStoreManager.getUserLanguage().first()
        }
        when (selectedLanguage) {
            LanguageSelection.ENGLISH.displayName -> {
                binding.englishRadioButton.isChecked = true
            }

            LanguageSelection.THAI.displayName -> {
                binding.thaiRadioButton.isChecked = true
            }

            LanguageSelection.HINDI.displayName -> {
                binding.hindiRadioButton.isChecked = true
            }

            LanguageSelection.TAMIL.displayName -> {
                binding.tamilRadioButton.isChecked = true
            }

            LanguageSelection.KANNADA.displayName -> {
                binding.kannadaRadioButton.isChecked = true
            }

            LanguageSelection.MARATHI.displayName -> {
                binding.marathiRadioButton.isChecked = true
            }

            LanguageSelection.TELUGU.displayName -> {
                binding.teluguRadioButton.isChecked = true
            }
        }
    }

    private fun saveSelectedLanguage(selectedLanguage: String) {
        // Choosing the language already stored does nothing: for example, stored "English" with
        // English checked shows no dialog and no message.
        if (selectedLanguage != userDefaultLanguage) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.language_selection_alert_dialog_title)
            val message = getString(R.string.language_selection_alert_dialog_message, selectedLanguage)
            builder.setMessage(message)
            // Clicking this button also dismisses the dialog; the choice is stored before the
            // locale is applied.
            builder.setPositiveButton(R.string.yes) { dialog, _ ->
                runBlocking {
                    dataStoreManager.saveUserLanguageChoice(selectedLanguage)
                }
                setUserSelectedLanguage(selectedLanguage)
            }
            builder.setNegativeButton(R.string.text_no) { dialog, _ ->
                // Do nothing, popup will dismiss automatically
            }
            val alertDialog = builder.create()
            // Pressing Back or tapping outside dismisses the dialog without saving, just like the
            // No button.
            alertDialog.setCancelable(true)
            alertDialog.show()
        }
    }

    private fun setUserSelectedLanguage(selectedLanguage: String) {
        // A null user gives a null id, which is passed on to the logger unchanged.
        val userId = runBlocking {
            dataStoreManager.getUser().first()?.id
        }
        RudderStackLogger.updateUserLanguageEvent(userId, selectedLanguage)
        // Maps a display name to a language tag; any name outside the seven falls back to "en".
        val languageTag = when (selectedLanguage) {
            LanguageSelection.ENGLISH.displayName -> {
                "en"
            }

            LanguageSelection.HINDI.displayName -> {
                "hi"
            }

            LanguageSelection.TAMIL.displayName -> {
                "ta"
            }

            LanguageSelection.KANNADA.displayName -> {
                "kn"
            }

            LanguageSelection.MARATHI.displayName -> {
                "mr"
            }

            LanguageSelection.TELUGU.displayName -> {
                "te"
            }

            LanguageSelection.THAI.displayName -> {
                "th"
            }

            else -> "en"
        }
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageTag)
        // This applies the locale to the whole app, not just this fragment, and can recreate
        // running activities.
        AppCompatDelegate.setApplicationLocales(appLocale)
        // If the host is not a HomeActivity, or the fragment is detached, the cast throws; that
        // exception is caught here so the toast below still appears.
        try {
            // Switch to the map tab
            (activity as HomeActivity).switchToMapTab()
        } catch (ex: Exception) {
        }
        // Shown whether or not the tab switch succeeded; requireContext throws if the fragment is
        // no longer attached.
        Toast.makeText(requireContext(), R.string.language_change_success_message, Toast.LENGTH_SHORT).show()
    }
}
