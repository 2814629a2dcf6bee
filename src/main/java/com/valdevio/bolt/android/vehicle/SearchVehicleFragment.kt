/*
 * Lets the user pick a vehicle model from a list fetched through the SDK's miscellaneous APIs
 * manager, optionally narrowed to models compatible with a charger model id, and hands the choice
 * back through the activity-scoped BookChargerViewModel before navigating up. The fetch result
 * arrives in a callback registered in onCreateView. That callback stores the models in
 * allVehicles, and filterVehiclesByType rebuilds the brand rows, gives each brand its sorted
 * models through the adapter and reapplies the current search text. The type radio buttons set
 * currentVehicleType, the search field drives the adapter's filter, and popular brand chips write
 * a brand name into the search field. Most of the remaining code switches view visibility between
 * a loading state, a browsing state and a search state.
 */
package com.valdevio.bolt.android.vehicle

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.BoltSdk
import com.selviLix.android.api.v3.data.MyVehicleObject
import com.selviLix.android.api.v3.data.PopularBrandModel
import com.selviLix.android.managers.MiscellaneousApisManager
import com.google.android.material.textfield.TextInputLayout
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSearchVehicleBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.adapters.PopularBrandAdapter
import com.valdevio.bolt.android.ui.adapters.SearchVehicleListAdapter
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel
import com.valdevio.bolt.android.utilities.CustomDividerItemDecoration
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class SearchVehicleFragment : Hilt_SearchVehicleFragment() {

    private lateinit var binding: FragmentSearchVehicleBinding
    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager
    /**
     * Brand header rows rebuilt by filterVehiclesByType. It is the list passed to the adapter's
     * constructor, so it is cleared and refilled in place rather than reassigned.
     */
    val vehicleList = mutableListOf<MyVehicleObject>()
    private var searchVehicleListAdapter: SearchVehicleListAdapter? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Read from the "modelId" argument. When it is null, no compatibility filtering is done and
     * every fetched model is listed.
     */
    private var chargerModelId: String? = null

    private val sharedViewModel: BookChargerViewModel by activityViewModels()

    /**
     * Every fetched model that passed the compatibility check. The type filter and the popular
     * brand list are both derived from it, and filterVehiclesByType does nothing while it is
     * empty.
     */
    private var allVehicles: List<MyVehicleObject.VehicleModel> = listOf()
    /**
     * Null means all types. Otherwise it holds one of "TWO_WHEELER", "THREE_WHEELER" or
     * "FOUR_WHEELER", as set by the radio buttons.
     */
    private var currentVehicleType: String? = null

    private val miscellaneousApisManagerCallback = object : MiscellaneousApisManager.Callback {
        override fun vehicleList(vehicles: List<MyVehicleObject.VehicleModel>) {
            // The result can arrive after the fragment has left its host; returning then avoids
            // touching views or calling getString without one.
            if (!isAdded) return
            try {
                binding.progressLayout.visibility = View.GONE
                binding.vehicleNameLayout.visibility = View.VISIBLE
                binding.vehicleTypeLayout.visibility = View.VISIBLE
                binding.divider4.visibility = View.VISIBLE
                binding.vehicleDataSv.visibility = View.VISIBLE
                binding.divider3.visibility = View.VISIBLE
                binding.vehicleBrandTitle.visibility = View.VISIBLE
                binding.popularBrandsView.visibility = View.VISIBLE
                binding.fetchingDataTv.visibility = View.GONE
                binding.progressBar.visibility = View.GONE

                // Use the modelId passed from arguments
                val modelId = chargerModelId
                // Example: with modelId "m1" and a compatibility map of m1 to models with _id 5
                // and 9, only fetched models whose _id is 5 or 9 are kept. If there is no entry
                // for "m1", or the entry is an empty list, all fetched models are kept.
                val finalVehicles = if (modelId != null) {
                    // runBlocking waits for the first emitted user config. A null config or a null
                    // map leaves map null, which falls through to the unfiltered list.
                    val map = runBlocking { dataStoreManager.getUserConfig().first()?.chargerVehicleCompatibility }
                    val allowedVehicles = map?.get(modelId)
                    if (allowedVehicles.isNullOrEmpty()) vehicles else vehicles.filter { vehicle -> arrayContains(allowedVehicles, vehicle) }
                } else {
                    vehicles
                }
                allVehicles = finalVehicles
                // allVehicles must be set before this call, because filterVehiclesByType returns
                // early on an empty list.
                filterVehiclesByType()
                setupSearchFunctionality()
            } catch (e: Exception) {
                // Any failure while handling the result hides the content and shows an error
                // message in the loading layout; the spinner stays hidden.
                binding.progressLayout.visibility = View.VISIBLE
                binding.fetchingDataTv.visibility = View.VISIBLE
                binding.fetchingDataTv.text = getString(R.string.oops_something_went_wrong)
                binding.vehicleNameLayout.visibility = View.GONE
                binding.vehicleTypeLayout.visibility = View.GONE
                binding.divider4.visibility = View.GONE
                binding.vehicleDataSv.visibility = View.GONE
                binding.divider3.visibility = View.GONE
                binding.vehicleBrandTitle.visibility = View.GONE
                binding.popularBrandsView.visibility = View.GONE
            }
        }
    }

    private val onItemClickListener = object : SearchVehicleListAdapter.OnClickListener {
        override fun onClick(vehicle: MyVehicleObject.VehicleModel) {
            // postValue hands the model to observers of the activity-scoped view model, so the
            // screen reached by navigateUp can read the selection.
            sharedViewModel.vehicleLiveData.postValue(vehicle)
            findNavController().navigateUp()
        }

        // Tapping a brand row neither selects anything nor navigates from this fragment.
        override fun onClick(vehicleBrand: MyVehicleObject.VehicleBrand) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchVehicleBinding.inflate(inflater)
        
        // Get modelId from arguments
        chargerModelId = arguments?.getString("modelId")
        
        // Both the toolbar arrow and the back callback below simply navigate up. The callback is
        // tied to viewLifecycleOwner, so it is dropped together with the view.
        binding.addVehicleToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        
        // Handle back press
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
        
        // Registered before onViewCreated issues getVehicles, so the callback is already in place
        // when the request starts. onDestroyView removes it again.
        miscellaneousApiManager.addCallback(miscellaneousApisManagerCallback)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the callback together with the view keeps a late result from reaching this
        // view's binding. It also pairs each registration in onCreateView with exactly one
        // removal.
        miscellaneousApiManager.removeCallback(miscellaneousApisManagerCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVehicleList.layoutManager = LinearLayoutManager(activity)
        searchVehicleListAdapter = SearchVehicleListAdapter(vehicleList, onItemClickListener)
        binding.rvVehicleList.adapter = searchVehicleListAdapter
        binding.rvVehicleList.addItemDecoration(
            CustomDividerItemDecoration(
                requireContext().getColor(R.color.mercury_solid),
                2
            ) { pos, adapterObj ->
                val adapter = adapterObj as SearchVehicleListAdapter
                // The predicate is false when the row is a brand header that is currently
                // expanded, or when the next row is a model under an expanded brand. Example: an
                // expanded brand at position 3 with models at 4 and 5 gives false for positions 3
                // and 4, and true for position 2.
                val current = adapter.getItemAtPosition(pos)
                val next = adapter.getItemAtPosition(pos + 1)
                !(current is MyVehicleObject.VehicleBrand && adapter.isBrandExpanded(current.brand)) &&
                        !(next is MyVehicleObject.VehicleModel && adapter.isModelUnderExpandedBrand(next))
            }
        )
        // Starts in the loading state: the spinner and progress text are shown and all content
        // sections are hidden until the vehicle list arrives.
        binding.progressLayout.visibility = View.VISIBLE
        binding.vehicleNameLayout.visibility = View.GONE
        binding.vehicleTypeLayout.visibility = View.GONE
        binding.divider4.visibility = View.GONE
        binding.vehicleDataSv.visibility = View.GONE
        binding.divider3.visibility = View.GONE
        binding.vehicleBrandTitle.visibility = View.GONE
        binding.popularBrandsView.visibility = View.GONE
        binding.fetchingDataTv.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.fetchingDataTv.text = getString(R.string.vehicle_list_progress)

        // Set up before any data exists. Its listeners only act on later checks, and
        // filterVehiclesByType returns early until allVehicles is filled.
        setupVehicleTypeFilters()

        try {
            miscellaneousApiManager.getVehicles()
        } catch (e: Exception) {
            // Only a synchronous throw lands here. Content is hidden, but the spinner and the
            // progress text set above remain visible.
            binding.progressLayout.visibility = View.VISIBLE
            binding.vehicleNameLayout.visibility = View.GONE
            binding.vehicleTypeLayout.visibility = View.GONE
            binding.divider4.visibility = View.GONE
            binding.vehicleDataSv.visibility = View.GONE
            binding.divider3.visibility = View.GONE
            binding.vehicleBrandTitle.visibility = View.GONE
            binding.popularBrandsView.visibility = View.GONE
        }

        setupPopularBrandsRecyclerView()
        // OnBackPressedDispatcher calls the most recently added enabled callback. This one, added
        // after the one in onCreateView, therefore handles back presses while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.vehicleSearchEditText.text.isNullOrEmpty() && binding.vehicleSearchEditText.hasFocus().not()) {
                    // If search is empty and there's no focus, we navigate up
                    findNavController().navigateUp()
                } else {
                    // If search is active, clear it and exit search mode
                    binding.vehicleSearchEditText.text.clear()
                    // Clearing the text fires the TextWatcher first. Clearing focus and forcing
                    // the browsing layout afterwards keeps the final state out of search mode
                    // whatever the watcher decided.
                    binding.vehicleSearchEditText.clearFocus()
                    hideKeyboardFrom(requireContext(), binding.root)
                    updateViewVisibilityForSearch(isSearchMode = false)
                    searchVehicleListAdapter?.getFilter()?.filter("")
                }
            }
        })
    }

    private fun setupVehicleTypeFilters() {
        // Maps each button to the type string it selects; null stands for all vehicle types.
        val radioButtons = mapOf(
            binding.allVehiclesRb to null,
            binding.twoWheelerRb to "TWO_WHEELER",
            binding.threeWheelerRb to "THREE_WHEELER",
            binding.fourWheelerRb to "FOUR_WHEELER"
        )
        // Checked before any listener is attached, so this initial check triggers no filtering.
        binding.allVehiclesRb.isChecked = true

        radioButtons.forEach { (rb, type) ->
            rb.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The other buttons are unchecked by hand so that only the chosen one stays
                    // checked. Their listeners receive isChecked false and do nothing.
                    radioButtons.keys.filter { it != rb }.forEach { it.isChecked = false }
                    // The type is stored first, because filterVehiclesByType and getPopularBrands
                    // both read currentVehicleType.
                    currentVehicleType = type
                    updateVehicleTypeFilterUI(rb.id)
                    filterVehiclesByType()
                    setupPopularBrandsRecyclerView()
                }
            }
        }
    }

    private fun updateVehicleTypeFilterUI(selectedRadioButtonId: Int) {
        binding.allVehiclesRb.visibility = View.VISIBLE
        binding.twoWheelerRb.visibility = View.VISIBLE
        binding.threeWheelerRb.visibility = View.VISIBLE
        binding.fourWheelerRb.visibility = View.VISIBLE
        binding.vehicleTypeTitle.visibility = View.VISIBLE
        binding.divider4.visibility = View.VISIBLE

        // Every type button gets back its plain drawable and loses its touch handler. This way,
        // only the button configured below carries the close icon and its handler.
        binding.twoWheelerRb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.two_wheeler_radio_selector, 0, 0, 0)
        binding.twoWheelerRb.setOnTouchListener(null)
        binding.threeWheelerRb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.three_wheeler_radio_selector, 0, 0, 0)
        binding.threeWheelerRb.setOnTouchListener(null)
        binding.fourWheelerRb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.four_wheeler_radio_selector, 0, 0, 0)
        binding.fourWheelerRb.setOnTouchListener(null)

        when (selectedRadioButtonId) {
            R.id.two_wheeler_rb -> configureFilterState(binding.twoWheelerRb, R.drawable.two_wheeler_radio_selector_same_bg, R.string.all_2W_ev_brands, R.string.popular_2W_ev_brands)
            R.id.three_wheeler_rb -> configureFilterState(binding.threeWheelerRb, R.drawable.three_wheeler_radio_selector_same_bg, R.string.all_3W_ev_brands, R.string.popular_3W_ev_brands)
            R.id.four_wheeler_rb -> configureFilterState(binding.fourWheelerRb, R.drawable.four_wheeler_radio_selector_same_bg, R.string.all_4W_ev_brands, R.string.popular_4W_ev_brands)
            // Choosing all vehicles only resets the titles; the button row was already made fully
            // visible above.
            R.id.all_vehicles_rb -> {
                binding.vehicleBrandTitle.text = getString(R.string.all_ev_brands)
                binding.popularEvBrandsTitle.text = getString(R.string.popular_ev_brand)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun configureFilterState(selectedRadioButton: RadioButton, drawableRes: Int, allBrandsStringId: Int, popularBrandsStringId: Int) {
        binding.allVehiclesRb.visibility = View.GONE
        binding.twoWheelerRb.visibility = if (selectedRadioButton == binding.twoWheelerRb) View.VISIBLE else View.GONE
        binding.threeWheelerRb.visibility = if (selectedRadioButton == binding.threeWheelerRb) View.VISIBLE else View.GONE
        binding.fourWheelerRb.visibility = if (selectedRadioButton == binding.fourWheelerRb) View.VISIBLE else View.GONE
        binding.vehicleTypeTitle.visibility = View.GONE
        binding.divider4.visibility = View.GONE
        binding.vehicleBrandTitle.text = getString(allBrandsStringId)
        binding.popularEvBrandsTitle.text = getString(popularBrandsStringId)

        // The close icon goes in the right slot, which is index 2 of compoundDrawables below.
        selectedRadioButton.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, R.drawable.ic_close_btn, 0)
        selectedRadioButton.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val drawableEnd = (view as RadioButton).compoundDrawables[2]
                // A release counts as a tap on the close icon when it lands within the icon's
                // width from the right edge. Example: on a 300 px wide button with a 48 px icon, x
                // of 252 or more matches.
                if (motionEvent.x >= (view.width - drawableEnd.bounds.width())) {
                    // Checking the all-vehicles button runs its listener, which clears the type,
                    // restores the full button row, refilters the list and rebuilds the popular
                    // brands.
                    binding.allVehiclesRb.isChecked = true
                    currentVehicleType = null
                    // When search text is present, the type row is hidden and the generic
                    // search-results label is shown instead.
                    if (binding.vehicleSearchEditText.text.isNullOrEmpty().not()) {
                        binding.vehicleTypeLayout.visibility = View.GONE
                        binding.divider4.visibility = View.GONE
                        binding.searchTextLabel.visibility = View.VISIBLE
                        binding.searchTextLabel.text = getString(R.string.showing_search_results)
                    }
                    // Returning true consumes the release on the close icon, so the button's own
                    // click handling does not run. Touches elsewhere return false and behave
                    // normally.
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    private fun filterVehiclesByType() {
    // The adapter exists only after onViewCreated, and allVehicles only after the fetch result.
    // Until both are ready, this call is a no-op.
    if (searchVehicleListAdapter == null) return

    if (allVehicles.isEmpty()) {
        return
    }

    // Brands are collapsed before the rows change, so no expansion state carries over to a rebuilt
    // list.
    searchVehicleListAdapter?.collapseAllBrands()
    vehicleList.clear()

    val filteredVehiclesToDisplay: List<MyVehicleObject.VehicleModel> = if (currentVehicleType == null) {
        allVehicles
    } else {
        // Filter based on the 'type' property of the VehicleModel
        allVehicles.filter { vehicle ->
            // Compare vehicle's type property with the currentVehicleType string
            vehicle.type.equals(currentVehicleType, ignoreCase = true)
        }
    }
    // toSortedMap orders brands by String natural order, which is case-sensitive. Example:
    // companies "tata", "Ather" and "Bajaj" come out as Ather, Bajaj, tata.
    val groupedByBrand = filteredVehiclesToDisplay.groupBy { it.company }.toSortedMap()
    groupedByBrand.forEach { (brand, models) ->
        vehicleList.add(MyVehicleObject.VehicleBrand(brand))
        // Each brand adds one header row, and the brand's models, sorted by model name, go to the
        // adapter.
        searchVehicleListAdapter?.updateBrandModels(brand, models.sortedBy { it.model })
    }

    // The current search text is reapplied so that a type change keeps the user's query. An empty
    // field resets the filter with an empty string.
    val currentQuery = binding.vehicleSearchEditText.text.toString()
    if (currentQuery.isNotEmpty()) {
        searchVehicleListAdapter?.getFilter()?.filter(currentQuery)
    } else {
        searchVehicleListAdapter?.getFilter()?.filter("")
    }
}

    /**
     * Called from the fetch callback, so text handling starts only once vehicle data has been
     * loaded.
     */
    private fun setupSearchFunctionality() {
        binding.vehicleSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.rvVehicleList.stopScroll()
                binding.rvVehicleList.stopNestedScroll()
                // Search mode needs both non-empty text and focus. Text entered while the field is
                // unfocused, such as from a brand chip, leaves the browsing layout in place.
                updateViewVisibilityForSearch(!s.isNullOrEmpty() && binding.vehicleSearchEditText.hasFocus())
                searchVehicleListAdapter?.collapseAllBrands()
                searchVehicleListAdapter?.getFilter()?.filter(s.toString())

                // With text and focus, a custom close icon clears the text and returns to
                // browsing. The early return keeps the search label that
                // updateViewVisibilityForSearch just showed.
                if (s?.isEmpty() != true && binding.vehicleSearchEditText.hasFocus()) {
                    if (binding.vehicleSearchEditText.hasFocus()) {
                        binding.searchVehicleOutlineBoxPhone.endIconMode = TextInputLayout.END_ICON_CUSTOM
                        binding.searchVehicleOutlineBoxPhone.setEndIconDrawable(R.drawable.ic_close_btn)
                        binding.searchVehicleOutlineBoxPhone.setEndIconOnClickListener {
                            binding.vehicleSearchEditText.text.clear()
                            hideKeyboardFrom(requireContext(), binding.root)
                            updateViewVisibilityForSearch(isSearchMode = false)
                        }
                    }
                    return
                }

                // Otherwise the close icon is removed and the search label is hidden.
                binding.searchVehicleOutlineBoxPhone.endIconMode = TextInputLayout.END_ICON_NONE
                binding.searchVehicleOutlineBoxPhone.setEndIconOnClickListener(null)
                binding.searchTextLabel.visibility = View.GONE
            }
        })

        // Focus changes alone switch modes only when they agree with the text: focus with existing
        // text enters search mode, and losing focus with empty text leaves it.
        binding.vehicleSearchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding.vehicleSearchEditText.text.isNullOrEmpty().not()) {
                    updateViewVisibilityForSearch(isSearchMode = true)
                }
            } else {
                if (binding.vehicleSearchEditText.text.isNullOrEmpty()) {
                    updateViewVisibilityForSearch(isSearchMode = false)
                }
            }
        }
    }

    /**
     * The vehicle name section and the result list are always visible. Only the type row, the
     * labels and the brand sections change between the two modes.
     */
    private fun updateViewVisibilityForSearch(isSearchMode: Boolean) {
        binding.vehicleNameLayout.visibility = View.VISIBLE
        binding.rvVehicleList.visibility = View.VISIBLE

        if (isSearchMode) {
            // With no type selected, the whole type container is hidden and a generic results
            // label is shown.
            if (currentVehicleType == null) {
                binding.vehicleTypeContainer.visibility = View.GONE
                binding.vehicleTypeTitle.visibility = View.GONE
                binding.divider4.visibility = View.GONE
                binding.searchTextLabel.visibility = View.VISIBLE
                binding.searchTextLabel.text = getString(R.string.showing_search_results)
            } else {
                // With a type selected, only that type's button stays in view and the label names
                // the type being searched within.
                binding.vehicleTypeLayout.visibility = View.VISIBLE
                binding.vehicleTypeTitle.visibility = View.GONE
                binding.allVehiclesRb.visibility = View.GONE
                binding.twoWheelerRb.visibility = if (currentVehicleType == "TWO_WHEELER") View.VISIBLE else View.GONE
                binding.threeWheelerRb.visibility = if (currentVehicleType == "THREE_WHEELER") View.VISIBLE else View.GONE
                binding.fourWheelerRb.visibility = if (currentVehicleType == "FOUR_WHEELER") View.VISIBLE else View.GONE
                binding.searchTextLabel.visibility = View.VISIBLE
                when (currentVehicleType) {
                    "TWO_WHEELER" -> binding.searchTextLabel.text = getString(R.string.showing_search_results_within_2W)
                    "THREE_WHEELER" -> binding.searchTextLabel.text = getString(R.string.showing_search_results_within_3W)
                    "FOUR_WHEELER" -> binding.searchTextLabel.text = getString(R.string.showing_search_results_within_4W)
                }
            }
            binding.vehicleBrandTitle.visibility = View.GONE
            binding.divider3.visibility = View.GONE
            binding.popularEvBrandsTitle.visibility = View.GONE
            binding.rvPopularBrands.visibility = View.GONE
            binding.popularBrandsView.visibility = View.GONE
        } else {
            // Browsing mode restores every section that search mode hid.
            binding.vehicleTypeLayout.visibility = View.VISIBLE
            binding.vehicleTypeContainer.visibility = View.VISIBLE
            binding.vehicleTypeTitle.visibility = View.VISIBLE
            binding.vehicleTypeTitle.visibility = View.VISIBLE
            binding.divider4.visibility = View.VISIBLE
            binding.vehicleBrandTitle.visibility = View.VISIBLE
            binding.divider3.visibility = View.VISIBLE
            binding.popularEvBrandsTitle.visibility = View.VISIBLE
            binding.rvPopularBrands.visibility = View.VISIBLE
            binding.popularBrandsView.visibility = View.VISIBLE
            binding.searchTextLabel.visibility = View.GONE

            // For a selected type, the filter UI is reapplied, which again hides the other buttons
            // and the type title. Otherwise all four buttons are shown.
            if (currentVehicleType != null) {
                when (currentVehicleType) {
                    "TWO_WHEELER" -> updateVehicleTypeFilterUI(R.id.two_wheeler_rb)
                    "THREE_WHEELER" -> updateVehicleTypeFilterUI(R.id.three_wheeler_rb)
                    "FOUR_WHEELER" -> updateVehicleTypeFilterUI(R.id.four_wheeler_rb)
                }
            } else {
                binding.allVehiclesRb.visibility = View.VISIBLE
                binding.twoWheelerRb.visibility = View.VISIBLE
                binding.threeWheelerRb.visibility = View.VISIBLE
                binding.fourWheelerRb.visibility = View.VISIBLE
            }
        }
    }

    private fun setupPopularBrandsRecyclerView() {
        // Rebuilt on every type change, because the chip list depends on currentVehicleType.
        val brands = getPopularBrands()
        // A chip tap hides the keyboard and writes the brand name into the search field.
        val adapter = PopularBrandAdapter(brands) { brand ->
            hideKeyboardFrom(requireContext(), binding.root)
            filterVehicleListByBrand(brand.brandName)
        }
        binding.rvPopularBrands.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvPopularBrands.adapter = adapter
    }

    private fun getPopularBrands(): List<PopularBrandModel> {
        val defaultBrands = listOf(
            PopularBrandModel(R.drawable.ic_ather, "Ather"),
            PopularBrandModel(R.drawable.ic_ola_electric, "Ola"),
            PopularBrandModel(R.drawable.ic_mahindra_electric, "Mahindra"),
            PopularBrandModel(R.drawable.ic_tata_motors, "Tata"),
            PopularBrandModel(R.drawable.ic_ampere, "Ampere"),
            PopularBrandModel(R.drawable.ic_morris_garages, "Morris Garrages"),
            PopularBrandModel(R.drawable.ic_bajaj, "Bajaj"),
            PopularBrandModel(R.drawable.ic_hero_electric, "Hero Electric"),
            PopularBrandModel(R.drawable.ic_tvs, "TVS")
        )
        if (currentVehicleType == null) {
            return defaultBrands
        }
        // Here the type is compared exactly, while filterVehiclesByType ignores case.
        val filteredVehicles = allVehicles.filter { it.type == currentVehicleType }
        val availableBrands = filteredVehicles.map { it.company }.distinct()
        // A popular brand is kept if its name and any company of the selected type contain one
        // another, ignoring case. Example: the company "Tata Motors" contains "tata", so the Tata
        // chip stays.
        val popularBrandsForType = defaultBrands.filter { popularBrand ->
            availableBrands.any { availableBrand ->
                availableBrand.lowercase().contains(popularBrand.brandName.lowercase()) ||
                        popularBrand.brandName.lowercase().contains(availableBrand.lowercase())
            }
        }
        // If no popular brand matches the selected type, the full default list is shown.
        return popularBrandsForType.ifEmpty { defaultBrands }
    }

    private fun filterVehicleListByBrand(brandName: String?) {
        // A null or empty name clears the text and resets the filter to show every brand.
        if (brandName.isNullOrEmpty()) {
            binding.vehicleSearchEditText.text?.clear()
            searchVehicleListAdapter?.getFilter()?.filter("")
        } else {
            searchVehicleListAdapter?.collapseAllBrands()
            // Setting the text fires the TextWatcher. With the field unfocused, that watcher keeps
            // the browsing layout and filters by the brand name.
            binding.vehicleSearchEditText.setText(brandName)
            binding.vehicleSearchEditText.setSelection(brandName.length)
            searchVehicleListAdapter?.getFilter()?.filter(brandName)
            // Focus is cleared after the text is set. Because the text is not empty, the focus
            // listener does not switch layouts.
            binding.vehicleSearchEditText.clearFocus()
            hideKeyboardFrom(requireContext(), binding.root)
            // Removes any close icon the watcher may have installed while the field was focused.
            binding.searchVehicleOutlineBoxPhone.endIconMode = TextInputLayout.END_ICON_NONE
            binding.searchVehicleOutlineBoxPhone.setEndIconOnClickListener(null)
        }
    }

    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's window token, with no flags.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun arrayContains(array: List<CompatibleVehicleModel>, element: MyVehicleObject.VehicleModel): Boolean {
        // Two models match only by _id; other fields are not compared.
        return array.any { it._id == element._id }
    }

}
