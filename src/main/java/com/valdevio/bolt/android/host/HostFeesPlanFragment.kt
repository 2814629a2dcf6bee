/*
 * Shows one host fee plan passed in the fragment arguments under "hostFeesPlan". onCreateView
 * inflates the binding, reads the Plan with the typed or untyped parcel getter depending on the
 * SDK level, and hands it to setupView. setupView fills the plan name, subtext and status badge,
 * then builds the description list by adding views to descriptionLayout at runtime. The binding
 * lives only from onCreateView to onDestroyView. Toolbar navigation and system back both navigate
 * up, and the contact button opens a themed Custom Tab.
 */
package com.valdevio.bolt.android.host

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentHostFeesPlanBinding
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.user.data.AccountOverview

class HostFeesPlanFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException if read outside that window.
     */
    private var _binding: FragmentHostFeesPlanBinding? = null
    private val binding get() = _binding!!

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHostFeesPlanBinding.inflate(inflater, container, false)

        // On Android 13 (TIRAMISU) and later the typed getter is used; earlier versions read an
        // untyped Parcelable and safe-cast it, so a value of another type becomes null. With no
        // arguments bundle the result is null as well.
        val hostFeesPlan: AccountOverview.Data.HostOverview.HostDetails.Plan? = arguments?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("hostFeesPlan", AccountOverview.Data.HostOverview.HostDetails.Plan::class.java)
            else {
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>("hostFeesPlan") as? AccountOverview.Data.HostOverview.HostDetails.Plan
            }
        }

        // A missing or wrongly typed argument fails here with a NullPointerException. setupView
        // runs before the view is returned, and that is safe because _binding was set just above.
        setupView(hostFeesPlan!!)

        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "WrongConstant",
        "ResourceAsColor"
    )
    /**
     * Runs once per onCreateView, so the description rows and the back callback are added again
     * each time the view is recreated.
     */
    private fun setupView(
        hostFeesPlan: AccountOverview.Data.HostOverview.HostDetails.Plan?
    ) {
        hideBottomNav()

        binding.tvCurrentPlanText.text = hostFeesPlan!!.name

        binding.tvCurrentPlanDescription.text = hostFeesPlan.subtext

        // Only isActive decides the badge: true gives the "active" text and drawable, false gives
        // "expired".
        if (hostFeesPlan.isActive) {
            binding.hostFeesPlanStatus.text = getString(R.string.active)
            binding.hostFeesPlanStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.host_fees_plan_active)
        } else {
            binding.hostFeesPlanStatus.text = getString(R.string.expired)
            binding.hostFeesPlanStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.host_fees_plan_expired)
        }

        // When description is null the title gets null text, and no point rows are added below.
        binding.descriptionTitle.text = hostFeesPlan.description?.text

        // setMargins takes pixels, so a sub-point row sits 46 px in from the left and 8 px below
        // the row above, whatever the screen density.
        val subPointParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(46, 8, 0, 0)
            }

        val pointsParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        pointsParams.setMargins(0, 16, 0, 0)


        // This single LayoutParams object is given to every dot ImageView created in the loop
        // below, as pointsParams and subPointParams are to their views.
        val pointsImageViewParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 12, 8, 0)
            }

        // Views are appended in order, point, its sub-points, next point, so the list reads as
        // nested bullets. A null point still adds a tick row with empty text.
        hostFeesPlan.description?.points?.forEach { point ->

            val pointsTextView = TextView(requireContext()).apply {
                layoutParams = pointsParams
                text = point?.title
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_small, 0, 0, 0)
                compoundDrawablePadding = 12
            }
            binding.descriptionLayout.addView(pointsTextView)


            // Each sub-point becomes a LinearLayout, horizontal by default, holding a grey dot and
            // then the text.
            point?.subPoints?.forEach { subPointText ->
                val subPointLayout = LinearLayout(requireContext())

                val subPointTextView = TextView(requireContext()).apply {
                    text = subPointText
                }

                val subPointImageView = ImageView(requireContext()).apply {
                    setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_dot_grey_small, null))
                }

                subPointLayout.layoutParams = subPointParams
                subPointImageView.layoutParams = pointsImageViewParams
                subPointLayout.addView(subPointImageView)
                subPointLayout.addView(subPointTextView)
                binding.descriptionLayout.addView(subPointLayout)
            }
        }


        binding.btnContactUsHostPlan.setOnClickListener {
            redirectToContactSupport()
        }

        binding.hostFeesPlanToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    /**
     * The navigation bar, toolbar and secondary toolbar all take app_color, set only for the light
     * color scheme.
     */
    @SuppressLint("ResourceAsColor")
    private fun redirectToContactSupport() {

        val builder = CustomTabsIntent.Builder()
        val params = CustomTabColorSchemeParams.Builder()
            .setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            .setSecondaryToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            .build()
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, params)
        val customTabsIntent = builder.build()

        val contactUsUri = "https://chargeapp.example/contact-us".toUri()
        customTabsIntent.launchUrl(requireContext(), contactUsUri)
    }
}
