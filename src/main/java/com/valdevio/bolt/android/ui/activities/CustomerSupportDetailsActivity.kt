/*
 * Shows fixed support contact details and hands each one to an outside app. The phone number goes
 * to the dialer, the email address to a send chooser, and the WhatsApp link to WhatsApp, with
 * store and web fallbacks. A ticket form opens in a custom tab or a browser. onCreate inflates the
 * binding and hides the ticket button when the caller asks for it. setupViews then attaches every
 * click handler. Failures on the WhatsApp and ticket paths show a long toast instead of leaving
 * the screen.
 */
package com.valdevio.bolt.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ActivityCustomerSupportDetailsBinding

class CustomerSupportDetailsActivity : AppCompatActivity() {

    /**
     * The number is shown as written but is cleaned before dialing, so "012-345-67890" is dialed
     * as "01234567890".
     */
    private val mCustomerSupportPhone = "012-345-67890"
    private val mCustomerSupportEmail = "support@helpdesk.example"
    private val whatsappLiveChatLink = "https://wa.me/+911234567890"

    private lateinit var binding: ActivityCustomerSupportDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerSupportDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // A missing bundle or a missing key both give false, so the ticket button stays visible
        // unless the caller passes true explicitly.
        val fromLogin = extras?.getBoolean("fromLogin") ?: false
        if (fromLogin) {
            // GONE also removes the button's space from the layout, not just its drawing.
            binding.btnRaiseTicket.visibility = View.GONE
        }
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            boltCustomerSupportPhoneTextView.text = mCustomerSupportPhone
            // Only the icon dials; tapping the number text does nothing.
            boltCustomerSupportPhoneImageView.setOnClickListener {
                callCustomerSupportNumber(mCustomerSupportPhone)
            }

            boltCustomerSupportEmailValueTextView.text = mCustomerSupportEmail
            boltCustomerSupportEmailValueTextView.setOnClickListener {
                // EXTRA_EMAIL takes an array of recipients. The chooser, with an empty title,
                // lists every app that can send text/plain. The icon listener below builds the
                // same intent.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mCustomerSupportEmail))
                startActivity(Intent.createChooser(emailIntent, ""))
            }

            boltCustomerSupportEmailImageView.setOnClickListener {
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mCustomerSupportEmail))
                startActivity(Intent.createChooser(emailIntent, ""))

            }

            boltCustomerSupportWhatsappImageView.setOnClickListener {
                try {
                    val whatsappIntent = Intent(Intent.ACTION_VIEW)
                    whatsappIntent.data = whatsappLiveChatLink.toUri()
                    // resolveActivity returns null when no installed app can handle the link, and
                    // the code then falls through to the store options.
                    if (whatsappIntent.resolveActivity(packageManager) != null) {
                        startActivity(whatsappIntent)
                    } else {
                        // Try opening WhatsApp on Play Store if not installed
                        val playStoreIntent = Intent(Intent.ACTION_VIEW)
                        // The market scheme is handled only by a store app, so the next check
                        // decides between it and the web page.
                        playStoreIntent.data = "market://details?id=com.whatsapp".toUri()
                        if (playStoreIntent.resolveActivity(packageManager) != null) {
                            startActivity(playStoreIntent)
                        } else {
                            // If Play Store is not available, open in a web browser
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=com.whatsapp".toUri()
                                )
                            )
                        }
                    }
                } catch (_: Exception) {
                    // This also catches ActivityNotFoundException from the last web-page branch,
                    // which starts its intent without a resolve check.
                    Toast.makeText(
                        this@CustomerSupportDetailsActivity,
                        getString(R.string.error_opening_whatsapp),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            btnRaiseTicket.setOnClickListener {
                try {
                    val raiseTicketLink = "https://helpdesk.example/support/tickets/new"
                    val customTabsIntent = CustomTabsIntent.Builder().apply {
                        // Colours the custom tab's toolbar with the app colour, so the form looks
                        // attached to the app.
                        setToolbarColor(ContextCompat.getColor(this@CustomerSupportDetailsActivity, R.color.app_color))
                    }.build()

                    // Check if Chrome Custom Tabs is supported
                    customTabsIntent.intent.data = raiseTicketLink.toUri()
                    // Setting the link as data first lets resolveActivity ask whether anything can
                    // open this exact URL as a custom tab.
                    if (customTabsIntent.intent.resolveActivity(packageManager) != null) {
                        customTabsIntent.launchUrl(
                            this@CustomerSupportDetailsActivity,
                            raiseTicketLink.toUri()
                        )
                    } else {
                        // Fallback to regular intent if Chrome Custom Tabs is not available
                        val intent = Intent(Intent.ACTION_VIEW, raiseTicketLink.toUri())
                        // Check if there's any browser available to handle the intent
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        } else {
                            // This branch is reached only when neither the custom tab nor a plain
                            // VIEW intent has a handler.
                            Toast.makeText(
                                this@CustomerSupportDetailsActivity,
                                getString(R.string.no_browser_found_to_open_link),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } catch (_: Exception) {
                    // Catches anything thrown while building or launching either intent.
                    Toast.makeText(
                        this@CustomerSupportDetailsActivity,
                        getString(R.string.error_opening_link),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Tapping anywhere on the toolbar layout closes the screen.
            customerSupportDetailsToolbarLayout.setOnClickListener {
                finish()
            }
        }
    }

    private fun callCustomerSupportNumber(phoneNumber: String) {
        val sanitizedNumber = sanitizePhoneNumber(phoneNumber)
        // ACTION_DIAL only fills in the dialer and never places the call, so no call permission is
        // involved.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = "tel:$sanitizedNumber".toUri()
        }
        startActivity(intent)
    }

    private fun sanitizePhoneNumber(phoneNumber: String?): String {
        // Keeps only digits and plus signs, so "+91 98-76" becomes "+919876". A null input gives
        // "", which produces a bare "tel:" URI.
        return phoneNumber?.replace(Regex("[^0-9+]"), "") ?: ""
    }
}
