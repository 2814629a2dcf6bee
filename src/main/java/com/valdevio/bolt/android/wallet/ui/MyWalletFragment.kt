/*
 * Shows the signed-in user's wallet: a balance card inside a collapsing app bar above a paged list
 * of transactions. onCreateView reads the token and user from DataStore, sizes the header from the
 * screen width, wires the app-bar scroll listener, and starts two collectors, one for wallet view
 * states and one for paged transactions. Every onResume resets the header to its loading layout
 * and asks WalletManager for the wallet. The answer comes back through userWalletViewStateFlow,
 * where observeViewState shows the balance, routes to the profile-details screen, or shows a
 * toast. Toolbar and system back both go through popBack, which picks its target from the
 * fromScreen argument.
 */
package com.valdevio.bolt.android.wallet.ui

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.selviLix.android.data.User
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.MyWalletFragmentBinding
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isNull
import com.valdevio.bolt.android.viewmodels.MyWalletViewModel
import com.valdevio.bolt.android.wallet.GetWalletViewState
import com.valdevio.bolt.android.wallet.ListFooterState
import com.valdevio.bolt.android.wallet.api.WalletManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class MyWalletFragment : Hilt_MyWalletFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var walletBinding: MyWalletFragmentBinding? = null
    private val binding get() = walletBinding!!
    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is the same one
     * other fragments of the activity obtain.
     */
    private val viewModel by activityViewModels<MyWalletViewModel>()

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    internal lateinit var walletTransactionAdapter: WalletTransactionAdapter
    /**
     * Both lateinit fields are set in onCreateView; onResume reads them, which is safe because it
     * runs after the view is created.
     */
    private lateinit var userToken: String
    private lateinit var user: User
    /**
     * Read from the arguments; it picks the popBack target and is forwarded to the update-details
     * screen.
     */
    internal var fromScreen = ""
    /**
     * Stores the id in the shared view model before navigating, so it is already set when the
     * detail screen opens.
     */
    private var onItemClickListener = object : WalletTransactionAdapter.OnClickListener {
        override fun onClick(transactionId: String) {
            viewModel.selectedTransactionId = transactionId
            safeNavigateFromNavController(R.id.action_myWalletFragment_to_walletTransactionDetailFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        walletBinding = MyWalletFragmentBinding.inflate(layoutInflater)
        // runBlocking holds the main thread until DataStore emits its first value; a null token
        // becomes an empty string.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        // Throws if no user is stored.
        user = runBlocking { dataStoreManager.getUser().first() }!!
        fromScreen = arguments?.getString("fromScreen", "") ?: ""
        hideBottomNav()
        binding.walletTransactionsList.layoutManager = LinearLayoutManager(requireActivity())
        // A single LayoutParams instance is reused; animateWalletView mutates its margins and
        // reassigns it on every scroll step.
        val layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.WRAP_CONTENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )

        // The app bar starts expanded, so it gets the full 16 margin.
        animateWalletView(layoutParams, 16)
        setWalletViewHeight()
        // Captured by the listener so repeated callbacks with an unchanged offset are skipped.
        var lastOffset = 0

        // Read after setWalletViewHeight, so the image height is already half the usable width.
        // For example, 540 − 168 gives a range of 372.
        val totalScrollRange =
            binding.expandedImage.layoutParams.height - binding.toolbar.layoutParams.height

        // Shrinks the card margins and swaps the add-money button as the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            if (offset == lastOffset) return@addOnOffsetChangedListener
            // The offset is 0 when expanded and goes negative while collapsing, so this ratio runs
            // from 0 to 1. With offset −186 and range 372 it is 0.5, and the margin becomes 16 − 8
            // = 8.
            val scrollPercentage = offset / -totalScrollRange.toFloat()
            lastOffset = offset
            animateWalletView(layoutParams, (16 - (16 * scrollPercentage)).toInt())

            // Fully collapsed: the compact add-money card replaces the full button.
            if (scrollPercentage >= 1) {
                binding.addMoneyCollapsedCard.visibility = View.VISIBLE
                binding.addMoney.visibility = View.GONE
                binding.expandedImage.setImageResource(R.drawable.bg_wallet_details_collapsed)
            } else if (scrollPercentage == 0f) {
                binding.addMoneyCollapsedCard.visibility = View.GONE
                binding.addMoney.visibility = View.VISIBLE
                binding.expandedImage.setImageResource(R.drawable.bg_wallet_details)
            } else if (scrollPercentage < 1) {
                binding.expandedImage.setImageResource(R.drawable.bg_wallet_details)
            }
        }

        observeViewState()
        getTransactions()
        binding.userName.text = "${user.firstName} ${user.lastName}"
        binding.myWalletToolbar.setNavigationOnClickListener { popBack() }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            }
        )
        return binding.root
    }

    /**
     * "bookingScreen" returns to bookChargerFragment. Every other value, including an empty one,
     * returns to profileFragment.
     */
    private fun popBack() {
        if (fromScreen == "profileScreen") {
            popBackStack(R.id.profileFragment)
        } else if (fromScreen == "bookingScreen") {
            popBackStack(R.id.bookChargerFragment)
        } else popBackStack(R.id.profileFragment)
    }

    /**
     * Sets both the header image and the wallet details card to half the usable screen width.
     */
    private fun setWalletViewHeight() {
        val expandedImageLayoutParams = CollapsingToolbarLayout.LayoutParams(
            -1,
            CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT
        )
        // On API 30 and later, the width is the window bounds minus the left and right system-bar
        // insets.
        var screenWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            screenWidth =
                windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // On older versions, any exception from reading the insets falls back to the display's
            // full width without subtracting insets.
            try {
                val decorView = requireActivity().window.decorView
                val insets = WindowInsetsCompat
                    .toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                screenWidth =
                    resources.displayMetrics.widthPixels - insets.left - insets.right
            } catch (e: Exception) {
                e.printStackTrace()
                val display = activity!!.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.getMetrics(outMetrics)
                screenWidth = outMetrics.widthPixels
            }
        }
        // For example, a 1080 px width gives a 540 px height.
        expandedImageLayoutParams.height = (screenWidth * 0.5).toInt()
        binding.expandedImage.layoutParams = expandedImageLayoutParams
        val walletDetailsLayoutParams = CollapsingToolbarLayout.LayoutParams(
            CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
            CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT
        )
        // Same width calculation as above, repeated for the details card.
        var walletWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            walletWidth =
                windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            try {
                val decorView = requireActivity().window.decorView
                val insets = WindowInsetsCompat
                    .toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                walletWidth =
                    resources.displayMetrics.widthPixels - insets.left - insets.right
            } catch (e: Exception) {
                e.printStackTrace()
                val display = activity!!.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                display.getMetrics(outMetrics)
                walletWidth = outMetrics.widthPixels
            }
        }
        walletDetailsLayoutParams.height = (walletWidth * 0.5).toInt()
        // setMargins takes pixels, so these are 24 px side margins.
        walletDetailsLayoutParams.setMargins(24, 0, 24, 0)
        binding.walletDetailsView.layoutParams = walletDetailsLayoutParams
    }

    /**
     * Reassigning layoutParams makes the app bar re-layout with the new margins; the bottom margin
     * always stays 0.
     */
    private fun animateWalletView(layoutParams: CoordinatorLayout.LayoutParams, margin: Int) {
        layoutParams.setMargins(margin, margin, margin, 0)
        binding.appBarLayout.layoutParams = layoutParams
    }

    /**
     * Creates a fresh adapter for this view; its load-state listener drives the empty text and
     * footer state.
     */
    private fun getTransactions() {
        walletTransactionAdapter = WalletTransactionAdapter(onItemClickListener)
        binding.walletTransactionsList.adapter = walletTransactionAdapter
        // Load-state callbacks can arrive after the fragment is removed, so they are ignored
        // unless it is added.
        walletTransactionAdapter.addLoadStateListener { loadState ->
            if (isAdded) {
                renderUi(loadState)
            }
        }
        // collectLatest cancels a pending submitData when newer PagingData arrives; the collection
        // stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTransactions().collectLatest { data ->
                binding.walletTransactionTextView.visibility = View.VISIBLE
                walletTransactionAdapter.submitData(data)
            }
        }
    }

    private fun renderUi(loadState: CombinedLoadStates) {
        // The list counts as empty only once the refresh has finished and the adapter holds no
        // items.
        val isListEmpty = loadState.refresh is LoadState.NotLoading
                && walletTransactionAdapter.itemCount == 0
        binding.walletTransactionsList.isVisible = !isListEmpty
        binding.walletNoTransactionsText.isVisible = isListEmpty
        // This assignment replaces the one two lines up, so the list's final visibility depends
        // only on whether the source refresh is NotLoading.
        binding.walletTransactionsList.isVisible =
            loadState.source.refresh is LoadState.NotLoading
        if (!isListEmpty) {
            // Maps the source refresh state onto the adapter's footer: Error to ERROR, Loading to
            // LOADING, NotLoading to DONE.
            val state = when (loadState.source.refresh) {
                is LoadState.Error -> ListFooterState.ERROR
                is LoadState.Loading -> ListFooterState.LOADING
                is LoadState.NotLoading -> ListFooterState.DONE
            }
            walletTransactionAdapter.setState(state)
        }
    }

    /**
     * Collects wallet states for the lifetime of the view. Only three state types are handled; any
     * other emission is ignored.
     */
    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            walletManager.userWalletViewStateFlow.collect { state ->
                if (state is GetWalletViewState.UserWalletDetails) {
                    if (isAdded) {
                        if (state.wallet != null) {
                            // An incomplete profile sends the user to the update-details screen
                            // with createWallet false instead of showing the balance.
                            if (!isUserProfileDetailsComplete()) {
                                safeNavigateFromNavController(
                                    R.id.action_myWalletFragment_to_userUpdateDetailsFragment,
                                    bundleOf("fromScreen" to fromScreen, "createWallet" to false)
                                )
                            } else {
                                // Replaces the loading layout that onResume showed.
                                binding.walletDetails.visibility = View.VISIBLE
                                binding.fetchWalletLayout.visibility = View.GONE
                                // Formats the balance with an empty string as the first format
                                // argument.
                                binding.walletBalance.text = getString(
                                    R.string.wallet_transaction_detail_balance,
                                    "",
                                    state.wallet!!.walletBalance
                                )

                                // Both add-money listeners are set again on each emission, so they
                                // pass this month's added total from the latest state.
                                binding.addMoney.setOnClickListener {
                                    safeNavigateFromNavController(
                                        R.id.action_myWalletFragment_to_addAmountToWalletFragment,
                                        bundleOf("totalAmountAddedInCurrentMonth" to state.wallet.totalAmountAddedInCurrentMonth)
                                    )
                                }
                                binding.addMoneyCollapsedCard.setOnClickListener {
                                    safeNavigateFromNavController(
                                        R.id.action_myWalletFragment_to_addAmountToWalletFragment,
                                        bundleOf("totalAmountAddedInCurrentMonth" to state.wallet.totalAmountAddedInCurrentMonth)
                                    )
                                }
                            }
                        }
                    }
                } else if (state is GetWalletViewState.UserWalletDetailsError) {
                    // Hides the loader; walletDetails stays hidden as onResume left it.
                    if (isAdded) {
                        binding.fetchWalletLayout.visibility = View.GONE
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.failed_to_fetch_wallet_details),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (state is GetWalletViewState.CreateUserWallet) {
                    // create user wallet
                    if (isAdded) {
                        // The user has no wallet yet, so the update-details screen opens with
                        // createWallet true.
                        safeNavigateFromNavController(
                            R.id.action_myWalletFragment_to_userUpdateDetailsFragment,
                            bundleOf("fromScreen" to fromScreen, "createWallet" to true)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every return to the screen, so the wallet is fetched again each time; the result
     * arrives through the flow observed above.
     */
    override fun onResume() {
        super.onResume()
        binding.walletDetails.visibility = View.GONE
        binding.fetchWalletLayout.visibility = View.VISIBLE
        // Throws if the stored user has no id.
        walletManager.getWallet(
            userToken = userToken,
            userId = user.id!!
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; the fragment instance itself can
        // live on.
        this.walletBinding = null
    }
    /**
     * Enterprise users need an email, first name and last name. Other users also need a phone.
     * Requires an attached context.
     */
    internal fun isUserProfileDetailsComplete(): Boolean {
        return if (isEnterpriseUser(requireContext()))
            !isEnterpriseUserDetailsNullOrEmpty()
        else !checkBoltUserDetailsNullOrEmpty()
    }

    /**
     * Reads the user again from prefs rather than using the user field loaded from DataStore;
     * throws if prefs hold no user.
     */
    private fun isEnterpriseUserDetailsNullOrEmpty(): Boolean {
        val user = getUserFromPrefs(requireActivity())!!
        return user.email.isNullOrEmpty() ||
                user.firstName.isNull() ||
                user.lastName.isNull()
    }

    /**
     * Same check as for enterprise users, with the phone number added.
     */
    private fun checkBoltUserDetailsNullOrEmpty(): Boolean {
        val user = getUserFromPrefs(requireActivity())!!
        return user.phone.isNullOrEmpty() ||
                user.email.isNullOrEmpty() ||
                user.firstName.isNull() ||
                user.lastName.isNull()
    }
}
