/*
 * Shows a subsidy details screen whose text and lists all come from a JSON raw resource bundled
 * with the app. onViewCreated wires toolbar back navigation, hides the bottom navigation, parses
 * the resource once with Gson into a LevacDataModel and passes that one model to setUI. setUI
 * attaches Custom Tabs launchers to three start buttons, then fills four sections in order: owning
 * steps, product details, advantages and installation steps. setProductDetailsCard changes the
 * model's points before handing them to a grid adapter. The binding must be set in onCreateView
 * before any of this runs.
 */
package com.valdevio.bolt.android.ui.fragments.levac

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentLevacSubsidyDetailsBinding
import com.valdevio.bolt.android.levac_subsidy.data.LevacDataModel
import com.valdevio.bolt.android.ui.extensions.hideBottomNav

class LevacSubsidyDetailsFragment: Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException. It
     * is never cleared, so it keeps pointing at the last inflated view hierarchy.
     */
    private lateinit var binding: FragmentLevacSubsidyDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentLevacSubsidyDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navigateUp pops this destination from the fragment's navigation back stack, the same as
        // the system back action here.
        binding.toolBarLayout.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        hideBottomNav()

        // The resource is read and parsed on the main thread every time the view is created; a
        // malformed file makes Gson throw here and the screen never fills.
        val subsidyModel = readRawJson<LevacDataModel>(R.raw.levac_subsidy)
        setUI(subsidyModel)
    }

    private fun setUI(levacJson: LevacDataModel){
        // Listeners are set before the button texts are filled further down; since they only run
        // on tap, this order does not affect them.
        binding.levacSubsidyPart1.levacPart1StartButton1.setOnClickListener {
            // Each tap builds a fresh Custom Tabs intent tinted with the app colour;
            // requireContext throws if the fragment is detached when the click is handled.
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse("https://app.example/levac"))
        }

        // Same launch as the first button, only with a different link; button 2 is the one
        // labelled from steps[1] in setProductOwnCard.
        binding.levacSubsidyPart1.levacPart1StartButton2.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse("https://payments.cashfree.com/forms/LEVAC"))
        }

        binding.levacSubsidyPart1.levacPart1StartButton3.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse("https://forms.example/LEVACdetails"))
        }
        
        // The four fill methods read separate parts of the same model and do not depend on each
        // other's results.
        setProductOwnCard(levacJson)
        setProductDetailsCard(levacJson)
        setProductAdvantages(levacJson)
        setProductInstallmentInfo(levacJson)
    }

    private fun setProductInstallmentInfo(levacJson: LevacDataModel) {
        binding.levacInstallmentTitle.text = levacJson.installationInfo.sectionTitle

        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.levacSubsidyPart3.levacProductInstallmentStepRv.layoutManager =
            linearLayoutManager

        // The adapter starts empty and is filled through updateFaqList with a new mutable list
        // built from the steps, so an empty steps list just shows no rows.
        val adapter = LevacInstallmentStepListAdapter(ArrayList())
        binding.levacSubsidyPart3.levacProductInstallmentStepRv.adapter = adapter

        adapter.updateFaqList(levacJson.installationInfo.steps.toMutableList())

    }

    private fun setProductAdvantages(levacJson: LevacDataModel) {
        binding.levacAdvantagesTitle.text = levacJson.levacAdvantages.sectionTitle

        // Exactly the first four advantages are shown; a list shorter than four throws
        // IndexOutOfBoundsException and any extra items are ignored.
        binding.levacSubsidyPart4.productDetailsContent1.text = levacJson.levacAdvantages.advantages[0]
        binding.levacSubsidyPart4.productDetailsContent2.text = levacJson.levacAdvantages.advantages[1]
        binding.levacSubsidyPart4.productDetailsContent3.text = levacJson.levacAdvantages.advantages[2]
        binding.levacSubsidyPart4.productDetailsContent4.text = levacJson.levacAdvantages.advantages[3]
    }

    private fun setProductDetailsCard(levacJson: LevacDataModel) {
        binding.descriptionTitle.text = levacJson.levacProductInfo.sectionTitle

        val levacProductTitle = levacJson.levacProductInfo.sectionSubTitle
        // Below API 24 the one-argument fromHtml is used because the flags overload does not exist
        // there; FROM_HTML_MODE_LEGACY keeps the same paragraph handling on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.levacSubsidyPart2.productDetailsTitle.text = Html.fromHtml(levacProductTitle)
        } else {
            binding.levacSubsidyPart2.productDetailsTitle.text = Html.fromHtml(levacProductTitle, Html.FROM_HTML_MODE_LEGACY)
        }

        val levacProductContent = levacJson.levacProductInfo.sectionDescription
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.levacSubsidyPart2.productDetailsContent.text = Html.fromHtml(levacProductContent)
        } else {
            binding.levacSubsidyPart2.productDetailsContent.text = Html.fromHtml(levacProductContent, Html.FROM_HTML_MODE_LEGACY)
        }

        // Assigns a drawable to each point by index: points 0 to 9 get menu images 1 to 10, so
        // position 3 gets levac_product_menu_4. Points from index 10 on fall into else and keep
        // whatever imageName the parsed JSON gave them; an empty list skips the loop entirely.
        var position = 0
        while (position < levacJson.levacProductInfo.points.size) {
            when (position) {
                0 -> {
                    levacJson.levacProductInfo.points[0].imageName = R.drawable.levac_product_menu_1
                }
                1 -> {
                    levacJson.levacProductInfo.points[1].imageName = R.drawable.levac_product_menu_2
                }
                2 -> {
                    levacJson.levacProductInfo.points[2].imageName = R.drawable.levac_product_menu_3
                }
                3 -> {
                    levacJson.levacProductInfo.points[3].imageName = R.drawable.levac_product_menu_4
                }
                4 -> {
                    levacJson.levacProductInfo.points[4].imageName = R.drawable.levac_product_menu_5
                }
                5 -> {
                    levacJson.levacProductInfo.points[5].imageName = R.drawable.levac_product_menu_6
                }
                6 -> {
                    levacJson.levacProductInfo.points[6].imageName = R.drawable.levac_product_menu_7
                }
                7 -> {
                    levacJson.levacProductInfo.points[7].imageName = R.drawable.levac_product_menu_8
                }
                8 -> {
                    levacJson.levacProductInfo.points[8].imageName = R.drawable.levac_product_menu_9
                }
                9 -> {
                    levacJson.levacProductInfo.points[9].imageName = R.drawable.levac_product_menu_10
                }
                else -> {
                }
            }
            position++
        }

        // Two-column grid, so ten points lay out as five rows and an odd count leaves the last row
        // half filled.
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.levacSubsidyPart2.levacProductDetailsMenuRv.layoutManager = linearLayoutManager

        // Must come after the loop above, since the adapter is given the same points whose
        // imageName values were just set.
        val adapter = LevacProductMenuListAdapter(levacJson.levacProductInfo.points)
        binding.levacSubsidyPart2.levacProductDetailsMenuRv.adapter = adapter
    }

    private fun setProductOwnCard(levacJson: LevacDataModel) {
        binding.ownTitle.text = levacJson.levacOwningSteps.sectionTitle

        // Fills three fixed cards from steps 0, 1 and 2, each taking its title as HTML, its button
        // label and exactly two points. Fewer than three steps, or fewer than two points in any of
        // them, throws IndexOutOfBoundsException.
        val levacCard = levacJson.levacOwningSteps.steps[0].title
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.levacSubsidyPart1.levacPart1Card1TvTitle.text = Html.fromHtml(levacCard)
        } else {
            binding.levacSubsidyPart1.levacPart1Card1TvTitle.text = Html.fromHtml(levacCard, Html.FROM_HTML_MODE_LEGACY)
        }
        // Button label for the card whose click handler in setUI opens the first link.
        binding.levacSubsidyPart1.levacPart1StartButton1.text = levacJson.levacOwningSteps.steps[0].buttonTitle
        binding.levacSubsidyPart1.levacPart1Card1TvContent1.text = levacJson.levacOwningSteps.steps[0].points[0]
        binding.levacSubsidyPart1.levacPart1Card1TvContent2.text = levacJson.levacOwningSteps.steps[0].points[1]

        val levacCard1 = levacJson.levacOwningSteps.steps[1].title
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.levacSubsidyPart1.levacPart1Card2TvTitle.text = Html.fromHtml(levacCard1)
        } else {
            binding.levacSubsidyPart1.levacPart1Card2TvTitle.text = Html.fromHtml(levacCard1, Html.FROM_HTML_MODE_LEGACY)
        }
        binding.levacSubsidyPart1.levacPart1StartButton2.text = levacJson.levacOwningSteps.steps[1].buttonTitle
        binding.levacSubsidyPart1.levacPart1Card2TvContent1.text = levacJson.levacOwningSteps.steps[1].points[0]
        binding.levacSubsidyPart1.levacPart1Card2TvContent2.text = levacJson.levacOwningSteps.steps[1].points[1]

        val levacCard2 = levacJson.levacOwningSteps.steps[2].title
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.levacSubsidyPart1.levacPart1Card3TvTitle.text = Html.fromHtml(levacCard2)
        } else {
            binding.levacSubsidyPart1.levacPart1Card3TvTitle.text = Html.fromHtml(levacCard2, Html.FROM_HTML_MODE_LEGACY)
        }
        binding.levacSubsidyPart1.levacPart1StartButton3.text = levacJson.levacOwningSteps.steps[2].buttonTitle
        binding.levacSubsidyPart1.levacPart1Card3TvContent1.text = levacJson.levacOwningSteps.steps[2].points[0]
        binding.levacSubsidyPart1.levacPart1Card3TvContent2.text = levacJson.levacOwningSteps.steps[2].points[1]
    }

    /**
     * The function is inline because reified needs it; reified lets TypeToken capture the full
     * type at the call site, so T may itself be generic such as a list of models. use closes the
     * reader and the raw stream even when Gson throws.
     */
    private inline fun <reified T> readRawJson(@RawRes rawResId: Int): T {
        return resources.openRawResource(rawResId).bufferedReader().use {
            val typeToken = object: TypeToken<T>() {}
            Gson().fromJson(it, typeToken.type)
        }
    }

}
