/*
 * Shows a searchable list of cities taken from the "CITY_LIST" argument, and when a city is tapped
 * it asks the view model for that city's stores, then opens the store selection screen with them.
 * On a fresh binding it starts the merchandise store list request, adds a text watcher that hands
 * non-empty queries to the view model, and builds the adapter from a copy of the city list.
 * Results come back on two LiveData streams: toastEvents carries search results, progress and the
 * filtered store list, while toastEventsLive carries the store list response and failures. The
 * binding is kept when the view is recreated, and isBound stops the one-time setup from running a
 * second time.
 */
package com.evnemex.app.home.presentation.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model.MerchandiseStoreListResModel
import app.model.MerchandiseStoreResponse
import app.model.PromotionDataModel
import app.databinding.OrderListBinding3
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SelectCityCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.adapter.CityAdapter
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import javax.inject.Inject

class MerchandiseSelectCityFragment : BlankFragment(), View.OnClickListener, SelectCityCallback {
    /**
     * Set from the hosting activity in onResume, and stays null when the activity does not
     * implement the callback.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null

    private lateinit var viewModel: OrderMenuViewModel

    lateinit var binding: OrderListBinding3

    lateinit var cityListAdapter: CityAdapter
    /**
     * Latest store list from a MERCHANDISE_STORE_LIST success. While it is null, onCitySelected
     * defers the lookup instead of searching.
     */
    private var storeListResponse: MerchandiseStoreListResModel? = null
    /**
     * City waiting for the store list to arrive; it holds at most one city at a time.
     */
    private var pendingCity: String? = null

    /**
     * Becomes true when onCreateView reuses an existing binding, so that initViews does not add
     * cities or a text watcher a second time.
     */
    private var isBound: Boolean = false

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Full, unfiltered city list. It is the source for every reset and for every search.
     */
    private val cities = mutableListOf<String>()
    private var selectedCities: List<String> = mutableListOf()
    /**
     * Cleared and refilled on each filtered result, then passed on to the store screen as a
     * parcelable list.
     */
    private val storeResponses = arrayListOf<MerchandiseStoreResponse>()

    private fun setupFocusKeyListener() {
        view?.apply {
            // The root view must be focusable and focused to receive key events, otherwise the
            // Back listener below never fires.
            isFocusableInTouchMode = true
            requestFocus()

            setOnKeyListener { v, keyCode, event ->
                handleBackKey(v, keyCode, event)
            }
        }
    }

    private fun handleBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back is consumed, so one press navigates once. The key-down returns
        // false.
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack()
            true
        } else false
    }

    private fun navigateBack() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        AppUtils.hideKeyboard(requireActivity())
        findNavController().navigateUp()
    }

    private fun observeCityEvents() {
        viewModel.toastEvents.observe(viewLifecycleOwner) {
            // The current value is read instead of the lambda argument. After onDestroyView or
            // onDestroy sets it to null, a re-attached observer skips the stale event.
            viewModel.toastEvents.value?.let { data ->
                when (data.action) {
                    UiEvent.SEARCHED_CITY_LIST -> {
                        // Unchecked cast of the view model's search result, which was produced
                        // from the cities list in searchCities.
                        selectedCities = data.data as MutableList<String>
                        if (selectedCities.isNotEmpty()) {
                            cityListAdapter.updateCities(selectedCities)
                            showNoCityState(false)

                        } else {
                            cityListAdapter.updateCities(listOf())
                            showNoCityState(true)
                        }
                    }

                    UiEvent.NO_SEARCHED_DATA -> {
                        cityListAdapter.updateCities(listOf())
                        showNoCityState(true)
                    }

                    UiEvent.SHOW_PROGRESS -> {
                        // The payload is a Boolean: true shows the shimmer and hides the empty
                        // group, false does the reverse.
                        showShimmer(data.data as Boolean)
                    }

                    UiEvent.FILTERED_STORE_LIST -> {
                        AppUtils.hideKeyboard(requireActivity())
                        val list = data.data as List<MerchandiseStoreResponse>
                        // Clearing first keeps stores from a previous city out of the bundle.
                        storeResponses.clear()
                        storeResponses.addAll(list)
                        // Forwards PRODUCT_DATA, promotionId and PROMOTION_DATA from this
                        // fragment's own arguments with a fixed SOURCE. requireArguments throws if
                        // the fragment has no arguments.
                        val bundle = Bundle().apply {
                            putParcelable("PRODUCT_DATA", arguments?.getParcelable("PRODUCT_DATA"))
                            putString("SOURCE", "MENU_CUSTOMIZATION")
                            putString("promotionId", requireArguments().getString("promotionId"))
                            putParcelable(
                                "PROMOTION_DATA", arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA")
                            )
                            putParcelableArrayList("STOREDATA", storeResponses)
                        }

                        findNavController().navigate(R.id.merchandiseSelectStoreFragment, bundle)

                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeStoreEvents() {
        viewModel.toastEventsLive.observe(viewLifecycleOwner) {
            // Here status gives success or failure, and on success the error field names which
            // request the payload belongs to.
            viewModel.toastEventsLive.value?.let { data ->
                when (data.status) {
                    UiEvent.SUCCESS -> {
                        when (data.error) {
                            UiEvent.MERCHANDISE_STORE_LIST -> {
                                data.data?.let {
                                    storeListResponse = it as MerchandiseStoreListResModel
                                }
                                // pendingCity is cleared before the lookup so that a later store
                                // list event does not run it again. If the payload was null,
                                // storeListResponse keeps its earlier value, which may still be
                                // null.
                                pendingCity?.let { city -> pendingCity = null; viewModel.getStoresByCity(city, storeListResponse) }
                            }

                            else -> {}
                        }
                    }

                    // Both failure statuses show the payload's text in a snackbar.
                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root, message = data.data.toString()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setupSearchWatcher() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val query = s.toString()
                // An empty query restores a copy of the full list and hides the clear icon. If
                // cities is empty, the empty state is left showing.
                if (query.isEmpty()) {
                    binding.imageIcon.visibility = View.GONE
                    val resetList = mutableListOf<String>()
                    resetList.addAll(cities)
                    cityListAdapter.updateCities(resetList)
                    if (cities.isNotEmpty()) {
                        showNoCityState(false)
                    }
                } else {
                    binding.imageIcon.visibility = View.VISIBLE
                    // Filtering happens in the view model against the full list. The answer
                    // arrives as SEARCHED_CITY_LIST or NO_SEARCHED_DATA.
                    viewModel.searchCities(query, cities)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun setupCityList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
        // The adapter receives its own copy, so cities and the adapter's list are separate
        // objects.
        val currentCities = mutableListOf<String>()
        currentCities.addAll(cities)

        cityListAdapter =
            CityAdapter(currentCities, this@MerchandiseSelectCityFragment)
        binding.recyclerView.adapter = cityListAdapter

        // With no cities passed in, the empty state shows right away.
        if (cities.isEmpty()) {
            showNoCityState(true)
        }
    }

    /**
     * The empty state reuses the summary layout with "no city found" texts and an error image. The
     * badge visibility is set through the view model, which is bound to the layout.
     */
    private fun showNoCityState(show: Boolean) {
        if (show) {
            binding.recyclerView.visibility = View.GONE
            viewModel.bestsellerBadgeVisibility.value = View.VISIBLE
            binding.summaryBinding.primaryText.hide()
            binding.summaryBinding.titleText.text =
                TSBApplication.mainAppContext.getString(R.string.no_city_found)
            binding.summaryBinding.subtitleText.text =
                TSBApplication.mainAppContext.getString(R.string.please_search_another_city)
            binding.summaryBinding.secondaryText.hide()
            binding.summaryBinding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.common_error_img
                )
            )
        } else {
            viewModel.bestsellerBadgeVisibility.value = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * The shimmer and the empty group are always shown one at a time, never together.
     */
    private fun showShimmer(show: Boolean) {
        if (show) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.groupEmpty.visibility = View.GONE
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.groupEmpty.visibility = View.VISIBLE
        }
    }

    override fun getLayout() = R.layout.fragment_merchandise_select_city

    override fun initViews() {
        binding.toolbarBinding.titleText.text =
            TSBApplication.mainAppContext.getString(R.string.select_city_text)
        // If a stream already has observers, those owned by this fragment are removed and no new
        // observer is attached. Only when it has none is the observer added.
        if (viewModel.toastEvents.hasObservers()) {
            viewModel.toastEvents.removeObservers(this@MerchandiseSelectCityFragment)
        } else {
            observeCityEvents()
        }

        if (viewModel.toastEventsLive.hasObservers()) {
            viewModel.toastEventsLive.removeObservers(this@MerchandiseSelectCityFragment)
        } else {
            observeStoreEvents()
        }


        // One-time setup that runs only on a freshly inflated binding.
        if (!isBound) {
            setupSearchWatcher()

            // The store list is requested at once, so it is usually ready before the user taps a
            // city.
            viewModel.callMerchandiseStoreList()

            arguments?.let {
                if (it.containsKey("CITY_LIST")) {
                    // A null list becomes empty. With nothing added, setupCityList then shows the
                    // empty state.
                    val newCityList = it.getStringArrayList("CITY_LIST") ?: emptyList()
                    if (newCityList.isNotEmpty()) {
                        cities.addAll(newCityList.toList())
                    }
                }
            }
            setupCityList()

        }
    }

    override fun setClickListeners() {
        binding.toolbarBinding.backImage.setOnClickListener(this)
        binding.imageIcon.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.toolbarBinding.backImage.id -> {
                navigateBack()
            }

            binding.imageIcon.id -> {
                // Setting empty text also fires the watcher's empty-query branch, which hides this
                // icon. The reset below repeats that branch's list restore.
                binding.searchInput.setText("")
                val resetList = mutableListOf<String>()
                resetList.addAll(cities)
                cityListAdapter.updateCities(resetList)
                if (cities.isNotEmpty()) {
                    showNoCityState(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuse the binding if it was already inflated
        return if (::binding.isInitialized) {
            // The existing binding is returned as is, with no new injection or view model.
            isBound = true
            binding.root
        } else {
            // Injection must come before daggerViewModelFactory is used on the next lines.
            TSBApplication.instance.appComponent.inject(this)
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            // The view model is scoped to this fragment, so its LiveData values outlive view
            // recreation. That is why they are nulled below.
            viewModel =
                ViewModelProvider(this@MerchandiseSelectCityFragment, daggerViewModelFactory).get(
                    OrderMenuViewModel::class.java
                )
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = this@MerchandiseSelectCityFragment
            binding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the values keeps a later observer from replaying the last event, for example
        // navigating again on FILTERED_STORE_LIST.
        viewModel.toastEventsLive.value = null
        viewModel.toastEvents.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.toastEventsLive.value = null
        viewModel.toastEvents.value = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // A null activity casts to null. An activity that does not implement the callback
            // throws, and the exception is swallowed.
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: it creates cityListAdapter, which the clear-icon click uses.
        initViews()
        setClickListeners()
        setupFocusKeyListener()
    }

    /**
     * Repeated taps before the store list loads overwrite pendingCity, so only the last city is
     * searched.
     */
    override fun onCitySelected(cityName: String) {
        // A city tapped before the store list has loaded is searched when it arrives.
        if (storeListResponse == null) pendingCity = cityName else viewModel.getStoresByCity(cityName, storeListResponse)
    }
}
