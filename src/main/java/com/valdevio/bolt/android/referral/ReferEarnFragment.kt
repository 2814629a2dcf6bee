/*
 * Shows the user's referral code, bonus amount, how-it-works steps and total earnings, and lets
 * them share an invite text. On view creation it reads the stored token and any cached referral
 * and earnings data synchronously and renders the cached data. It then starts collecting the API
 * manager's referral view-state flow and requests fresh data. Success states hide the progress
 * bar, hand the data to sharedPrefDataStoreManager for saving and re-render it through the same
 * two render methods the cache path uses, while error states only hide the progress bar. All three
 * share actions send inviteMessageText.
 */
package com.valdevio.bolt.android.referral

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentReferEarnBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.user.api.UserApiManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import timber.log.Timber

@AndroidEntryPoint
class ReferEarnFragment : Hilt_ReferEarnFragment() {


    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var binding: FragmentReferEarnBinding
    /**
     * Filled once in onCreateView and passed to both API requests.
     */
    private lateinit var userToken: String

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    @Inject
    lateinit var userApiManager: UserApiManager

    /**
     * Holds the invite as plain text. It stays empty until referral details with a non-null
     * inviteMsg are rendered, so a share tapped before then sends empty text.
     */
    private var inviteMessageText : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //Bind view blocks
        binding = FragmentReferEarnBinding.inflate(layoutInflater)

        hideBottomNav()
        // runBlocking blocks the main thread until the token flow emits once; a null token becomes
        // an empty string, which is still sent with the requests below.
        userToken = runBlocking {
            sharedPrefDataStoreManager.getUserTokenFromDataStore().first().orEmpty()
        }

        observeViewState()

        // Cached values are drawn first so the screen has content while the requests run; a null
        // value means nothing is cached, and that render is skipped.
        val storedReferral = runBlocking{dataStoreManager.getMyReferralDetails().first()}
        val storedEarnings = runBlocking{dataStoreManager.getMyReferralEarningsDetails().first()}

        if(storedReferral != null){
            onReferralDetailsLoaded(storedReferral)
        }

        if(storedEarnings != null){
            onReferralEarningsDetailsLoaded(storedEarnings)
        }

        // One progress bar covers both requests, so the first result of either kind hides it.
        showProgress()
        userApiManager.getMyReferrals(userToken)
        userApiManager.getMyReferralEarnings(userToken)

        binding.referEarnToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.shareViaWhatsapp.setOnClickListener {
            onClickWhatsApp()
        }

        binding.shareViaMail.setOnClickListener {
            openMessage()
        }

        binding.shareViaOther.setOnClickListener {
            shareMyReferral()
        }

        //On back pressed callback
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })


        return binding.root
    }

    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which skips the
     * send and shows a toast instead. If activity is null, pm is null, the lookup is skipped, and
     * the chooser is still started.
     */
    private fun onClickWhatsApp() {
        val pm = activity?.packageManager
        try {
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = "text/plain"
            pm?.getPackageInfo("com.whatsapp",PackageManager.GET_META_DATA)
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_TEXT, inviteMessageText)
            startActivity(Intent.createChooser(waIntent, getString(R.string.share_with)))
        } catch ( e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openMessage() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // An sms: URI with no recipient opens a messaging app with the body pre-filled; if no
            // app handles it, the exception is caught and nothing is shown.
            data = Uri.parse("sms:")
            putExtra("sms_body", inviteMessageText)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.stackTrace
        }
    }

    private fun shareMyReferral() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, inviteMessageText)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "BOLT-EV")
        sendIntent.type = "text/plain"
        // A null title gives the system chooser its default heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

     /**
      * Does nothing when obj is null. The invite HTML is turned into plain text for sharing, while
      * the steps keep their HTML formatting. The copy listener copies the code from this object,
      * so each new load replaces it. Reading indexes 0 to 2 needs a non-null howItWorksMsg with at
      * least three entries. The share views only become visible after this has run.
      */
     fun onReferralDetailsLoaded(obj: ReferralDetailsModel.ReferralDetailsData?){
        obj?.let {
            if(obj.inviteMsg != null){
                inviteMessageText = HtmlCompat.fromHtml(obj.inviteMsg,HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }
            binding.referralCodeTv.text = it.code
            val amount = getString(R.string.money_block_string,getString(R.string.inr_rupee_symbol),obj.bonusAmount)
            val earnStatus = getString(R.string.earn_status,amount)
            binding.textView2.text = earnStatus
            binding.tapToCopy.setOnClickListener {
                binding.tapToCopy.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(obj.code)
                Toast.makeText(context, getString(R.string.copied_to_clipboard),Toast.LENGTH_SHORT).show()
            }

            val steps = it.howItWorksMsg
            steps?.let { step ->
                binding.referralEarnStep1.text = HtmlCompat.fromHtml(step[0], HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.referralEarnStep2.text = HtmlCompat.fromHtml(step[1], HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.referralEarnStep3.text = HtmlCompat.fromHtml(step[2], HtmlCompat.FROM_HTML_MODE_LEGACY)

            }
            binding.orShareVia.visibility = View.VISIBLE
            binding.shareLayout.visibility = View.VISIBLE
        }
    }

     /**
      * Earnings use the same ReferralDetailsData type as the details, read through totalEarnings
      * and totalReferrals.
      */
     fun onReferralEarningsDetailsLoaded(obj: ReferralDetailsModel.ReferralDetailsData?){
        obj?.let {
            // For a totalEarnings of 250, this gives the inr_rupee_symbol string followed by
            // "250", which then fills the first slot of the format string.
            val totalEarningsString =getString(R.string.inr_rupee_symbol) + it.totalEarnings.toString()
            val totalEarningsAndReferralsString = getString(R.string.referral_earning_referral_count,totalEarningsString,it.totalReferrals)

            // The formatted resource is parsed as HTML so its markup shows as styled text.
            binding.totalReferralEarningCount.text  = Html.fromHtml(totalEarningsAndReferralsString)
        }
    }

    /**
     * The collector runs in the view lifecycle scope, so it stops when the view is destroyed. The
     * isAdded checks skip UI work once the fragment is detached.
     */
    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.referralViewStateFlow.collect { state ->
                when(state){
                    is ReferralViewState.ReferralDetailsError -> {
                        if(isAdded){
                            hideProgress()
                        }
                    }
                    is ReferralViewState.ReferralDetailsSuccess -> {
                        if(isAdded){
                            hideProgress()
                            //Storing in DataStore
                            sharedPrefDataStoreManager.saveMyReferralToDataStore(lifecycleScope, state.referralDetails)
                            onReferralDetailsLoaded(state.referralDetails)
                        }
                    }
                    is ReferralViewState.ReferralEarningDetailsError -> {
                        if(isAdded){
                            hideProgress()
                        }
                    }
                    is ReferralViewState.ReferralEarningsDetailsSuccess -> {
                        if(isAdded){
                            hideProgress()
                            //Storing in DataStore
                            sharedPrefDataStoreManager.saveMyReferralEarningsToDataStore(lifecycleScope,state.referralEarningsDetails)
                            onReferralEarningsDetailsLoaded(state.referralEarningsDetails)
                        }

                    }
                    else ->{
                        // Any other state is only logged and leaves the progress bar as it is.
                        Timber.e("Non actionable referral view state in ReferEarnFragment")
                    }
                }
            }
        }
    }

    //Progress
    private fun showProgress() {
        binding.progressBarReferral.isVisible = true
    }

     /**
      * Not private, unlike showProgress, so code outside the class can call it. It assumes binding
      * has already been set in onCreateView.
      */
     fun hideProgress() {
        binding.progressBarReferral.isVisible = false
    }

}
