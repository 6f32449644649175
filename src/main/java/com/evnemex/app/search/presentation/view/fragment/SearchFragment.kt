/*
 * Runs a search screen. Typed text is debounced and matched against a locally loaded menu, and a
 * tapped suggestion starts a server search whose response is merged with that menu. With no text,
 * the screen shows recent searches, top categories and a rotating content card. Results arrive on
 * two view-model streams: events carries ready-to-show models, and resultLiveData carries raw
 * server responses. The handlers chain into each other; for example, a GLOBAL_SEARCH response goes
 * to fetchSearchResults, whose SEARCHED_RESULT_LIST event fills the list. searchText,
 * globalSearchMultiModel and globalSearchLocalMenuModel are shared by the text watcher, the click
 * callbacks and these observers. Cart changes update quantities on visible rows and a horizontal
 * cart strip.
 */
package com.evnemex.app.search.presentation.view.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import app.blog.BlogContent
import app.device.CommonDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.KeyBoardOpenCloseListener
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.adapter.HomeRecentOrderAdapter
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel
import com.evnemex.app.search.presentation.view.viewHolder.SubProductViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.YouMightEnjoyViewHolder
import com.evnemex.app.search.presentation.viewModel.SearchViewModel
import app.databinding.SearchResultsBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import zd.EventContent
import app.model.ecard.ECardCards
import app.model.HomeRecentOrder
import app.model.BaristaContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.adapter.CrossSellAdapter
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.FiltersData
import model.ProductItems
import app.search.viewholders.ProductViewHolder2
import app.search.ui.AutoSuggestionAdapter
import app.search.ui.ProductFilterItemAdapter
import app.search.ui.SearchResultsAdapter
import searchmodels.GlobalSearchDisplayModel
import searchmodels.GlobalSearchLocalMenuModel
import searchmodels.GlobalSearchMultiModel
import searchmodels.SearchDisplayItem
import app.catalog.AutoSuggestionResponse
import app.catalog.GetTopCategoryResponse
import app.catalog.GlobalSearchResponse
import app.catalog.RecentSearchesResponse
import app.catalog.SearchResult
import app.converters.AppPreferences
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as the click callback for its adapters (onCallBack) and the dialog callback
 * (onOkay/onCancel). It is also the keyboard listener registered in onResume and the click
 * listener for the search icon and the filter bar icon.
 */
class SearchFragment : BlankFragment(), CommonCallBack, SingleBtnDialogCallback, KeyBoardOpenCloseListener,
	View.OnClickListener {

	/**
	 * Outlives a single view: onCreateView returns the same binding when it is already set, so
	 * listeners attached to its views on the first creation stay attached.
	 */
	private lateinit var binding: SearchResultsBinding
	/**
	 * Product from the last source 109 tap. The DELETE_LINE_ITEM response passes it to
	 * applyLineItemDeletion, so it must be set before that response arrives.
	 */
	private lateinit var basketProduct: ProductItems
	/**
	 * Assigned only when the tapped product's row is laid out at tap time; otherwise it keeps the
	 * holder from an earlier tap.
	 */
	private lateinit var productViewHolder: ProductViewHolder2

	/**
	 * Last server search response. Its results are reused whenever the local menu reloads or a
	 * recent search is tapped, so both feed the combined search.
	 */
	private lateinit var searchResultList: GlobalSearchResponse
	private lateinit var filterList: List<FiltersData>
	private lateinit var cartProducts: List<CartProductItem>
	private lateinit var recentSearches: RecentSearchesResponse
	private lateinit var autoSuggestionResponse: AutoSuggestionResponse
	private lateinit var updateItemToBasketResponse: AddToBasketResponse
	/**
	 * Cached top categories. refreshTopCategory turns them into the default list once the local
	 * menu is present.
	 */
	private lateinit var topCategoryList: GetTopCategoryResponse

	/**
	 * Adapter for the default list (recent searches, top categories, content card); it is rebuilt
	 * on every setSearchDisplayList call.
	 */
	private lateinit var searchListingMultiListingAdapter: SearchResultsAdapter
	/**
	 * Rows currently in the result list. Row positions are found with indexOf on this list, so it
	 * must match the adapter's item order.
	 */
	private lateinit var searchDisplayModeList: List<GlobalSearchDisplayModel>
	/**
	 * Adapter for search results; updateProductNotify refreshes single-product rows through it.
	 */
	private lateinit var searchListingMultiAdapter: SearchResultsAdapter
	private lateinit var filterAdapter: ProductFilterItemAdapter
	private lateinit var autoSuggestionAdapter: AutoSuggestionAdapter
	/**
	 * Stays null when the activity cannot be cast to HideBottomNavigation, because setupView
	 * swallows the cast failure.
	 */
	private var bottomNavigationCallback: HideBottomNavigation? = null
	var recentOrderAdapter: HomeRecentOrderAdapter? = null
		private set
	/**
	 * Data for the horizontal strip. When the cart has lines, index 0 holds the cart summary
	 * entry, marked with isViewCart true.
	 */
	var recentOrderList: ArrayList<HomeRecentOrder> = ArrayList()
		private set

	private val homeViewModel: HomeViewModel by activityViewModels()
	/**
	 * Latest text in the field, written by the text watcher and by suggestion taps. A
	 * SEARCHED_RESULT_LIST result is shown only when its key equals this text, ignoring case.
	 */
	private var searchText: String = ""
	/**
	 * Sent back as REFRESH_MENU on back press, telling the previous screen whether quantities
	 * changed here.
	 */
	private var isGlobalSearchRefreshed: Boolean = false
	/**
	 * Set when a suggestion's text is put into the field, so the next debounced emission skips the
	 * local search.
	 */
	private var hasGlobalSearchText: Boolean = false
	/**
	 * True while a quantity request is in progress; further source 109 taps are ignored until it
	 * is cleared.
	 */
	private var isProductSelected: Boolean = false

	/**
	 * False on the first view creation. It becomes true once onCreateView reuses the binding, and
	 * then the one-time setup steps are skipped.
	 */
	private var bindingInitialized: Boolean = false

	private var defaultDisplayList: ArrayList<GlobalSearchDisplayModel> = ArrayList()
	/**
	 * Current search state: results, filters and key. Copies with changed fields go to the view
	 * model, and each SEARCHED_RESULT_LIST event replaces it.
	 */
	private var globalSearchMultiModel: GlobalSearchMultiModel = GlobalSearchMultiModel()
	/**
	 * Local menu from MENU_LOCAL_DATA. Typed text is searched only after this is set.
	 */
	private lateinit var globalSearchLocalMenuModel: GlobalSearchLocalMenuModel

	/**
	 * Cross-sell holders that were on screen showing the tapped product; their progress indicators
	 * toggle together with productViewHolder.
	 */
	private var crossSellViewHolders: MutableList<CrossSellAdapter.CrossSellViewHolder> = ArrayList()

	@Inject
	lateinit var daggerViewModelFactory: DaggerViewModelFactory

	private lateinit var viewModel: SearchViewModel
	/**
	 * Position of the cart strip, restored each time the strip adapter is rebuilt.
	 */
	private var scrollPosition: Int? = 0

	/**
	 * The cast requires the host to be HomeActivity and throws ClassCastException otherwise.
	 */
	override fun onDestroy() {
		super.onDestroy()
		(activity as HomeActivity).removeLayoutListener()
	}

	/**
	 * Cancel button of the store-change dialog opened from the cart strip. It still opens the cart
	 * when a basket id is stored, and navigation errors are swallowed.
	 */
	override fun onCancel(status: UiEvent) {
		when (status) {
			UiEvent.STORE_CHANGE -> {
				if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
					val bundle = Bundle().apply {
						putString("basketId", AppPreferences.prefModel.basketId)
						putBoolean("IS_FROM_MENU", false)
					}
					try {
						Navigation.findNavController(binding.root).navigate(
							R.id.action_searchFragment_to_viewCartFragment, bundle
						)
					} catch (e: Exception) {
					}
				}
			}

			else -> {}
		}
	}

	/**
	 * Okay buttons: the removal warning (VIEW_CART) opens the cart, and the store-change dialog
	 * opens the menu screen.
	 */
	override fun onOkay(status: UiEvent) {
		when (status) {
			UiEvent.VIEW_CART -> {
				if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
					val bundle = Bundle().apply {
						putString("basketId", AppPreferences.prefModel.basketId)
						putBoolean("IS_FROM_MENU", false)
					}
					Navigation.findNavController(binding.root).navigate(
						R.id.action_searchFragment_to_viewCartFragment, bundle
					)
				}
			}

			UiEvent.STORE_CHANGE -> {
				try {
					Navigation.findNavController(binding.root).navigate(R.id.action_searchFragment_to_menuFragment)
				} catch (e: Exception) {
				}
			}

			else -> {}
		}
	}

	/**
	 * setupView must run first, because onClick reads the view model that setupView creates.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupView()
		setupClickListeners()
	}

	/**
	 * Brings back the bottom bar and redraws the cart strip that onKeyboardOpen hid.
	 */
	override fun onKeyboardClose() {
		bottomNavigationCallback?.onOpen()
		refreshCartProducts()
	}

	/**
	 * Dispatches adapter clicks by source code. Each case casts clickEvent.any to the type that
	 * source sends, so a different payload throws; only cases 111 and 301 swallow errors.
	 */
	override fun onCallBack(clickEvent: CommonDataModel?) {
		if (clickEvent == null) return
		when (clickEvent.source) {
			// Builds a card detail from the search result and opens the gift screen with it and
			// the category name.
			306 -> {
				val searchResult = clickEvent.any as SearchResult
				val cardDetail = ECardCards(
					null, null, searchResult.title, searchResult.details.cardKey, searchResult.imagePath,
					false, searchResult.description, null, searchResult.details.cardDenominations,
					searchResult.details.cardMinValue, searchResult.details.cardMaxValue
				)
				val bundle = Bundle().apply {
					putParcelable(TSBApplication.mainAppContext.getString(R.string.cardDetail_param), cardDetail)
					putString(getString(R.string.cardCategory_param), searchResult.details.categoryName)
				}
				findNavController().navigate(R.id.action_searchFragment_to_giftMerchandiseFragment, bundle)
			}

			309 -> {
				val blogData = clickEvent.any as BlogContent
				val bundle = Bundle().apply {
					putParcelable("BLOG_DATA", blogData)
				}
				findNavController().navigate(R.id.action_searchFragment_to_blogDetailsFragment, bundle)
			}

			314 -> {
				val bundle = Bundle().apply {
					putParcelable("EVENT_DATA", clickEvent.any as EventContent)
				}
				findNavController().navigate(R.id.upcomingEventDetailsFragment, bundle)
			}

			// Lowering a quantity first remembers the product and gathers every laid-out holder
			// that shows it. The SHOW_ADD_BTN_PROGRESS event can then show progress on all of
			// them. The decrease request is sent last.
			109 -> {
				if (!isProductSelected) {
					basketProduct = clickEvent.any as ProductItems
					// Finds the single-product row by equality with a freshly built 312 model
					// holding the same product.
					val searchIndex = searchDisplayModeList.indexOf(GlobalSearchDisplayModel(312, basketProduct))
					if (binding.searchResultListing.findViewHolderForAdapterPosition(searchIndex) != null) {
						productViewHolder =
							binding.searchResultListing.findViewHolderForAdapterPosition(searchIndex) as ProductViewHolder2
					}
					crossSellViewHolders.clear()
					// Walks three nested lists: group row, sub-row and product. A holder is kept
					// only when all three levels are currently laid out.
					for (parentItem in searchDisplayModeList) {
						if (parentItem.viewType == 201) {
							val displayItems = parentItem.data as List<SearchDisplayItem>
							for (displayItem in displayItems) {
								val matchedItem = displayItem.productItems.stream().filter {
									it.id == basketProduct.id
								}.findAny().orElse(null)
								if (matchedItem != null) {
									if (binding.searchResultListing.findViewHolderForAdapterPosition(
											searchDisplayModeList.indexOf(parentItem)
										) != null
									) {
										val crossSellViewHolder =
											binding.searchResultListing.findViewHolderForAdapterPosition(
												searchDisplayModeList.indexOf(parentItem)
											) as YouMightEnjoyViewHolder
										if (crossSellViewHolder.binding.recyclerView
												.findViewHolderForAdapterPosition(displayItems.indexOf(displayItem)) != null
										) {
											val crossSellChildViewHolder =
												crossSellViewHolder.binding.recyclerView.findViewHolderForAdapterPosition(
													displayItems.indexOf(displayItem)
												) as SubProductViewHolder
											if (crossSellChildViewHolder.binding.rvProduct.findViewHolderForAdapterPosition(
													displayItem.productItems.indexOf(matchedItem)
												) != null
											) {
												crossSellViewHolders.add(
													crossSellChildViewHolder.binding.rvProduct.findViewHolderForAdapterPosition(
														displayItem.productItems.indexOf(matchedItem)
													) as CrossSellAdapter.CrossSellViewHolder
												)
											}
										}
									}
								}
							}
						}
					}

					viewModel.decreaseCartItemQuantity(basketProduct)
				}
			}

			110 -> {
				val bundle = Bundle().apply {
					putParcelable("PRODUCT_DATA", clickEvent.any as ProductItems)
					putBoolean("IS_FROM_MENU", false)
				}
				Navigation.findNavController(binding.root).navigate(
					R.id.action_searchFragment_to_menuCustomizationFragment,
					bundle
				)
			}

			111 -> {
				try {
					val bundle = Bundle().apply {
						putParcelable("PRODUCT_DATA", clickEvent.any as ProductItems)
					}
					Navigation.findNavController(binding.root).navigate(
						R.id.action_searchFragment_to_menuRepeatOrderFragment, bundle
					)
				} catch (e: Exception) {
				}
			}

			// Toggles the chip at the tapped index, which defaults to 0 when the payload is not an
			// Int. The new state is copied to the filter with the same tag in
			// globalSearchMultiModel, then the search reruns with the filter flag.
			106 -> {
				var index = 0
				if (clickEvent.any is Int) {
					index = clickEvent.any as Int
				}
				val filterItem = filterList[index]
				filterItem.isSelected = !filterList[index].isSelected
				val selectedItem = filterList[index]
				// filterData must be non-null here; the chip list is built from it only in
				// SEARCHED_RESULT_LIST.
				globalSearchMultiModel.filterData!!.forEach { filterItem1 ->
					if (selectedItem.tag == filterItem1.tag) {
						filterItem1.isSelected = selectedItem.isSelected
					}
				}
				updateFilterSelection()
				filterAdapter.notifyItemChanged(index)
			}

			// Recent-search tap puts the text in the field and searches the local menu together
			// with the last server results. If searchResultList or the local menu is not yet set,
			// the access throws and the tap does nothing.
			301 -> {
				try {
					val text = clickEvent.any as String
					searchText = text
					if (text.isNotEmpty()) {
						binding.globalSearch.searchEditText.setText(text)
					}
					viewModel.fetchSearchResultsWithMenu(
						globalSearchMultiModel.copy(
							isFilterApplied = false,
							searchResults = searchResultList.response.searchResult,
							searchKey = searchText.trim()
						), globalSearchLocalMenuModel
					)
				} catch (e: Exception) {
				}
			}

			// Sets hasGlobalSearchText before the watcher's debounced emission, so only the server
			// search runs. Its GLOBAL_SEARCH response later goes through fetchSearchResults.
			313 -> {
				val text = clickEvent.any as String
				searchText = text
				binding.globalSearch.searchEditText.setText(searchText)
				hasGlobalSearchText = true
				AppUtils.hideKeyboard(requireActivity())
				viewModel.loadGlobalSearch(text.trim())
			}

			else -> {}
		}
	}

	/**
	 * Hides the bottom bar and the cart strip while typing.
	 */
	override fun onKeyboardOpen() {
		bottomNavigationCallback?.onClose()
		binding.rvRecentOrders.visibility = View.GONE
	}

	/**
	 * Runs on every view creation. The loads guarded by bindingInitialized happen only on the
	 * first creation.
	 */
	protected fun setupView() {
		// Scoped to the fragment, not the view, so the same view model and its LiveData survive
		// view recreation.
		viewModel = ViewModelProvider(this, daggerViewModelFactory).get(SearchViewModel::class.java)
		binding.setSearchViewModel(viewModel)
		binding.lifecycleOwner = this
		try {
			bottomNavigationCallback = activity as HideBottomNavigation?
		} catch (e: Exception) {
		}
		setupSearchDebounce()
		// Observers are attached while the event stream has none (those of a previous view went with it).
		if (viewModel.resultLiveData.hasObservers()) {
			viewModel.resultLiveData.removeObservers(this)
		} else {
			observeBasketEvents()
		}

		if (viewModel.events.hasObservers()) {
			viewModel.events.removeObservers(this)
		} else {
			observeViewModel()
		}
		// Registered on every view creation, bound to the new viewLifecycleOwner.
		observeGlobalSearchCart()
		if (!bindingInitialized) {
			// Search finds events in the kept event list and, with no store picked, products in the no-store menu.
			homeViewModel.fetchEventsIfOnline()
			if (AppUtils.getSelectedStore() == null) homeViewModel.getDummyMenu(AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: ""))
			viewModel.loadLocalMenu()
			// Both paths end in TOP_CATEGORY: the RECENT_SEARCHES response calls
			// loadTopCategories, so logged-in users get recent searches ahead of the categories.
			if (AppPreferences.prefModel.isLogin) {
				viewModel.loadRecentSearches()
			} else {
				viewModel.loadTopCategories()
			}
		}
		try {
			// Back press hands REFRESH_MENU to the previous entry and pops. The callback is tied
			// to the fragment's lifecycle, so it only intercepts back while the fragment is
			// started.
			requireActivity().onBackPressedDispatcher.addCallback(this, true) {
				passFragmentResult(this@SearchFragment, "REFRESH_MENU", isGlobalSearchRefreshed)
			}
		} catch (e: Exception) {
		}
				binding.globalSearch.searchEditText.hint = getString(R.string.start_typing)
		observeNavigationResults()
		// The keyboard search key hides suggestions and searches the field's text at once, without
		// waiting for the debounce.
		binding.globalSearch.searchEditText.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				viewModel.autoSuggestionVisibility.postValue(View.GONE)
				performSearch()
				true
			} else false
		}
		// The CART_PRODUCTS event that follows fills cartProducts and the cart strip.
		viewModel.loadCartProducts()
	}

	/**
	 * Clearing the field through the icon makes the watcher emit an empty query, which ends
	 * loading. The filter bar icon only hides the no-result panel.
	 */
	override fun onClick(view: View?) {
		when (view?.id) {
			binding.globalSearch.searchIcon.id -> {
				binding.globalSearch.searchEditText.setText("")
			}

			binding.filterBar.firstIcon.id -> {
				viewModel.noResultVisibility.postValue(View.GONE)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Injection comes first because setupView reads daggerViewModelFactory. It runs on every
		// view creation, including reuse.
		TSBApplication.instance.appComponent.inject(this)
		if (this::binding.isInitialized) {
			// The view is being recreated; reuse the existing binding
			bindingInitialized = true
			return binding.root
		}
		// Not attached to the container, because the fragment manager adds the returned root
		// itself.
		binding = DataBindingUtil.inflate(
			inflater,
			getLayout(),
			container,
			false
		)
		return binding.root
	}

	/**
	 * Reacts to the activity view model. A DUMMY_MENU state reloads the local menu and rebuilds
	 * top categories.
	 */
	private fun observeGlobalSearchCart() {
		homeViewModel.getStateLiveDataValue().observe(viewLifecycleOwner) {
			if (it?.error == UiEvent.DUMMY_MENU) {
				viewModel.loadLocalMenu()
				refreshTopCategory()
			}
		}
		// CART_DB_CREATED reloads cart products unless the strip already starts with a cart entry.
		homeViewModel.eventLiveData().observe(viewLifecycleOwner) { data ->
			if (data != null) {
				when (data.action) {
					UiEvent.CART_DB_CREATED -> {
						if (recentOrderList.isNotEmpty() && !recentOrderList[0].isViewCart) {
							viewModel.loadCartProducts()
						} else if (recentOrderList.isEmpty()) {
							viewModel.loadCartProducts()
						}
					}

					else -> {}
				}
			}
		}
	}

	/**
	 * Listens for values that other screens write into this entry's saved state: quantity updates,
	 * filter updates and a menu refresh flag.
	 */
	private fun observeNavigationResults() {
		findNavController().currentBackStackEntry
			?.savedStateHandle?.getLiveData<List<CartProductItem>>("PRODUCT_QUANTITY_UPDATE")?.observe(
				viewLifecycleOwner
			) { data ->
				updateProductQuantity(data)
			}
		findNavController().currentBackStackEntry
			?.savedStateHandle?.getLiveData<String>("SEARCH_FILTER_UPDATE")?.observe(
				viewLifecycleOwner
			) {
				updateFilterSelection()
			}

		// A true flag marks this screen and the home activity as needing a menu refresh and
		// reloads the local menu. Top categories are rebuilt only while the field is empty.
		findNavController().currentBackStackEntry
			?.savedStateHandle?.getLiveData<Boolean>("REFRESH_MENU")
			?.observe(viewLifecycleOwner) {
				if (it) {
					isGlobalSearchRefreshed = true
					HomeActivity.isMenuRefreshRequired = true
					if (!TextUtils.isEmpty(searchText)) {
						viewModel.loadLocalMenu()
					} else {
						viewModel.loadLocalMenu()
						refreshTopCategory()
					}
				}
			}
		// When the view is destroyed, these keys are removed from the previous entry's saved
		// state.
		viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_DESTROY) {
				findNavController().previousBackStackEntry?.savedStateHandle?.remove<List<CartProductItem>>(
					"PRODUCT_QUANTITY_UPDATE"
				)
				findNavController().previousBackStackEntry?.savedStateHandle?.remove<Boolean>(
					"REFRESH_MENU"
				)
				findNavController().previousBackStackEntry?.savedStateHandle?.remove<Boolean>(
					"REFRESH_MENU"
				)
			}
		})
	}

	/**
	 * Posting null clears the values held by both streams. The next view's observers then receive
	 * null, which their null checks skip, instead of replaying old results.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		viewModel.events.postValue(null)
		viewModel.resultLiveData.postValue(null)
		(activity as HomeActivity).removeLayoutListener()
	}

	/**
	 * The keyboard listener registered here is removed through removeLayoutListener in
	 * onDestroyView and onDestroy.
	 */
	override fun onResume() {
		super.onResume()
		bottomNavigationCallback?.onOpen()
		(activity as HomeActivity).registerKeyboardListener(this)
	}

	private fun refreshTopCategory() {
		// Worked out from the local menu, not before it holds one: with no store, the no-store menu may still be on its way (MENU_LOCAL_DATA calls again).
		if (!this::globalSearchLocalMenuModel.isInitialized || globalSearchLocalMenuModel.sortedMainCategory.isEmpty()) return
		// With no cached categories nothing happens; the TOP_CATEGORY response calls this again
		// when it arrives.
		if (this::topCategoryList.isInitialized) {
			viewModel.loadTopCategoriesLocal(topCategoryList.response)
		}
	}

	/**
	 * Handles ready-to-show events from the view model. Each case casts it.data to the type its
	 * action carries.
	 */
	private fun observeViewModel() {
		viewModel.events.observe(viewLifecycleOwner) {
			if (it != null) {
				when (it.action) {
					// Drops results whose key differs from the current text, ignoring case, so a
					// slower search for older text does not overwrite newer results. For example,
					// text "Latte" accepts key "latte". With an empty field, the loading state,
					// title and results are hidden instead.
					UiEvent.SEARCHED_RESULT_LIST -> {
						if (searchText.isNotEmpty()) {
							globalSearchMultiModel = it.data as GlobalSearchMultiModel
							if (searchText.equals(globalSearchMultiModel.searchKey, true)) {
								viewModel.autoSuggestionVisibility.postValue(View.GONE)
								setLoadingState(false)
								if (!globalSearchMultiModel.searchResultList.isNullOrEmpty()) {
									searchDisplayModeList = globalSearchMultiModel.searchResultList!!
									if (searchDisplayModeList.isNotEmpty()) {
										binding.emptyText.text = getString(
											R.string.search_results_for_without_dots,
											globalSearchMultiModel.searchKey
										)
										viewModel.searchTitleVisibility.postValue(View.VISIBLE)
										setSearchResultListing(searchDisplayModeList)
										setEmptyState(false)
									} else {
										setEmptyState(true)
									}
								} else {
									// Nothing on the menu matches: the server's suggestions for the text show instead.
									viewModel.fetchAutoSuggestions(searchText)
								}
								// Chips are replaced only when the result carries filters;
								// otherwise the previous filter bar stays as it was.
								if (!globalSearchMultiModel.filterData.isNullOrEmpty()) {
									filterList = globalSearchMultiModel.filterData!!
									if (filterList.isNotEmpty()) {
										binding.filterLayout.visibility = View.VISIBLE
										setFilterList(filterList)
										setEmptyState(false)
									} else {
										binding.filterLayout.visibility = View.GONE
									}
								}
							}
						} else {
							setLoadingState(false)
							viewModel.searchTitleVisibility.postValue(View.GONE)
							viewModel.searchResultVisibility.postValue(View.GONE)
						}
					}

					UiEvent.SHOW_SEARCH_RESULT_SHIMMER -> {
						setLoadingState(it.data as Boolean)
					}

					UiEvent.SHOW_REFRESH_ERROR -> {
						showErrorState(it.data as Boolean)
					}

					UiEvent.NO_DATA_FOUND -> {
						viewModel.searchTitleVisibility.postValue(View.GONE)
						showErrorState(
							it.data as Boolean,
							TSBApplication.mainAppContext.getString(R.string.search_error_desc_2),
							TSBApplication.mainAppContext.getString(R.string.we_could_not_matches)
						)
					}

					// Non-cancelable dialog whose button leads to the cart through onOkay with
					// VIEW_CART.
					UiEvent.REMOVE_QUANTITY_WARNING -> {
						val dialog = SingleButtonDialog(
							getString(R.string.removal_alert_dialog),
							getString(R.string.view_cart), this,
							requireActivity(), UiEvent.VIEW_CART
						)
						dialog.setCancelable(false)
						dialog.window?.setBackgroundDrawable(
							ColorDrawable(
								Color.TRANSPARENT
							)
						)
						dialog.show()
					}

					UiEvent.SHOW_ADD_BTN_PROGRESS -> {
						setProductSelected(it.data as Boolean)
					}

					// Ends progress, then applies the change. A single product payload sets that
					// product's rows to quantity 0; a list payload is the cart lines to sum.
					UiEvent.UPDATE_PRODUCT_QUANTITY -> {
						setProductSelected(false)
						if (it.data is ProductItems) {
							updateProductQuantity(product = it.data as ProductItems)
						} else {
							updateProductQuantity(it.data as List<CartProductItem>)
						}
					}

					// Builds the default list: up to five recent searches, shown only when loaded
					// and non-empty, then the top categories row. setSearchDisplayList then
					// appends the content card.
					UiEvent.TOP_CATEGORY -> {
						var recentSearchItem: GlobalSearchDisplayModel? = null
						if (this::recentSearches.isInitialized && recentSearches.response.isNotEmpty()) {
							recentSearchItem = GlobalSearchDisplayModel(301, recentSearches.response.toList().take(5))
						}
						val topCatItem = it.data as GlobalSearchDisplayModel
						defaultDisplayList = if (recentSearchItem != null) {
							arrayListOf(recentSearchItem, topCatItem)
						} else {
							arrayListOf(topCatItem)
						}
						setSearchDisplayList(defaultDisplayList)
						setEmptyState(false)
					}

					// Stores the menu. With text typed, it reruns the combined search with the
					// last server results; otherwise it rebuilds the default list. Focus and the
					// keyboard are requested 100 ms later on the main looper.
					UiEvent.MENU_LOCAL_DATA -> {
						globalSearchLocalMenuModel = it.data as GlobalSearchLocalMenuModel
						if (!TextUtils.isEmpty(searchText)) {
							if (this::searchResultList.isInitialized && this::globalSearchLocalMenuModel.isInitialized) {
								viewModel.fetchSearchResultsWithMenu(
									globalSearchMultiModel.copy(
										isFilterApplied = false,
										searchResults = searchResultList.response.searchResult,
										searchKey = searchText
									), globalSearchLocalMenuModel
								)
							}
						}
						if (TextUtils.isEmpty(searchText)) refreshTopCategory()
						Handler(Looper.getMainLooper()).postDelayed({
							binding.globalSearch.searchEditText.requestFocus()
							AppUtils.showKeyboard(binding.globalSearch.searchEditText, requireActivity())
						}, 100L)
					}

					UiEvent.CART_PRODUCTS -> {
						cartProducts = it.data as List<CartProductItem>
						refreshCartProducts()
					}

					else -> {}
				}
			}
		}
	}

	/**
	 * Handles raw server responses. On SUCCESS, events.error names the request. Every other status
	 * shows the text of events.data in a snackbar.
	 */
	private fun observeBasketEvents() {
		viewModel.resultLiveData.observe(viewLifecycleOwner) { events ->
			if (events != null) {
				when (events.status) {
					UiEvent.SUCCESS -> {
						when (events.error) {
							// The response's own searchKey, or an empty string when null, becomes
							// the key. SEARCHED_RESULT_LIST later compares it with the current
							// text.
							UiEvent.GLOBAL_SEARCH -> {
								searchResultList = events.data as GlobalSearchResponse
								viewModel.fetchSearchResults(
									globalSearchMultiModel.copy(
										isFilterApplied = false,
										searchResults = searchResultList.response.searchResult,
										searchKey = searchResultList.response.searchKey ?: ""
									)
								)
							}

							UiEvent.UPDATE_LINE_ITEM -> {
								updateItemToBasketResponse = events.data as AddToBasketResponse
								viewModel.applyUpdateItemResponse(updateItemToBasketResponse)
							}

							// Pairs the deletion response with basketProduct from the last source
							// 109 tap.
							UiEvent.DELETE_LINE_ITEM -> viewModel.applyLineItemDeletion(
								basketProduct, events.data as DeleteLineItemResponse
							)

							UiEvent.TOP_CATEGORY -> {
								viewModel.searchTitleVisibility.postValue(View.GONE)
								topCategoryList = events.data as GetTopCategoryResponse
								refreshTopCategory()
							}

							UiEvent.RECENT_SEARCHES -> {
								recentSearches = events.data as RecentSearchesResponse
								viewModel.loadTopCategories()
							}

							UiEvent.AUTO_SUGGESTION -> {
								autoSuggestionResponse = events.data as AutoSuggestionResponse
								if (searchText.isNotEmpty()) {
									if (autoSuggestionResponse.response.isNotEmpty()) {
										setEmptyState(false)
										setAutoSuggestionListing(autoSuggestionResponse.response)
									} else {
										setEmptyState(true)
									}
								}
							}

							else -> {}
						}
					}

					UiEvent.FAIL, UiEvent.FAIL_400 -> {
						CustomSnackBar.showSnackBar(
							view = binding.root,
							message = events.data.toString()
						)
					}

					else -> {
						CustomSnackBar.showSnackBar(
							view = binding.root,
							message = events.data.toString()
						)
					}
				}
			}
		}
	}

	private fun setSearchDisplayList(listItemList: MutableList<GlobalSearchDisplayModel>) {
		// Each call advances the rotation counter in nextBaristaMessage, so rebuilding the
		// default list shows the next content item. The item is appended to the caller's own list,
		// and searchDisplayModeList receives a copy.
		val globalSearchItem = nextBaristaMessage()
		if (globalSearchItem != null) {
			listItemList.add(GlobalSearchDisplayModel(311, globalSearchItem))
		}
		val displayList = ArrayList<GlobalSearchDisplayModel>()
		displayList.addAll(listItemList)
		this.searchDisplayModeList = displayList
		// Each call sets a new layout manager and a new adapter, replacing whatever list was
		// shown.
		binding.searchResultListing.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		searchListingMultiListingAdapter = SearchResultsAdapter(
			TSBApplication.instance,
			this@SearchFragment, null
		)
		binding.searchResultListing.adapter = searchListingMultiListingAdapter
		searchListingMultiListingAdapter.setItems(listItemList)
	}

	/**
	 * Results get their own adapter, kept so that updateProductNotify can refresh a row. Callers
	 * set searchDisplayModeList to the same list first, so row positions agree.
	 */
	private fun setSearchResultListing(listParent: List<GlobalSearchDisplayModel>) {
		binding.searchResultListing.layoutManager =
			LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		searchListingMultiAdapter = SearchResultsAdapter(
			TSBApplication.mainAppContext,
			this@SearchFragment,
			null
		)
		binding.searchResultListing.adapter = searchListingMultiAdapter
		searchListingMultiAdapter.setItems(listParent)
	}

	/**
	 * Shows the suggestion list and hides results, filters and the title. Tapped suggestions come
	 * back through onCallBack.
	 */
	private fun setAutoSuggestionListing(suggestionList: List<String>) {
		binding.categoriesList.layoutManager =
			LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		autoSuggestionAdapter = AutoSuggestionAdapter(
			suggestionList, TSBApplication.mainAppContext, this@SearchFragment
		)
		binding.categoriesList.adapter = autoSuggestionAdapter
		viewModel.searchResultVisibility.postValue(View.GONE)
		binding.filterLayout.visibility = View.GONE
		viewModel.searchTitleVisibility.postValue(View.GONE)
		viewModel.autoSuggestionVisibility.postValue(View.VISIBLE)
	}

	/**
	 * filterAdapter and filterList are read by the source 106 case to toggle and redraw one chip
	 * by index.
	 */
	private fun setFilterList(filterItems: List<FiltersData>) {
		binding.suggestionsList.layoutManager =
			LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
		filterAdapter = ProductFilterItemAdapter(this@SearchFragment)
		binding.suggestionsList.adapter = filterAdapter
		filterAdapter.setFilters(filterItems)
	}

	/**
	 * The empty state removes the list adapter and fills the filter bar and toolbar error texts
	 * with the quoted field text, for example "mocha". The non-empty state only flips visibilities
	 * and leaves the adapter in place.
	 */
	private fun setEmptyState(isEmpty: Boolean) {
		if (isEmpty) {
			binding.searchResultListing.adapter = null
			binding.filterBar.subtitleText.text = getString(R.string.we_re_sorry_search)
			binding.filterBar.titleText.text =
				getString(R.string.we_are_not_able_to_find_match, "\"${binding.globalSearch.searchEditText.text}\"")
			binding.filterBar.firstIcon.setColorFilter(
				ContextCompat.getColor(
					TSBApplication.mainAppContext, R.color.ui_kit_error_red
				), PorterDuff.Mode.SRC_IN
			)
			binding.toolbar.primaryText.visibility = View.GONE
			binding.toolbar.titleText.text = TSBApplication.mainAppContext.getString(
				R.string.could_nt_find_matches,
				"\"${binding.globalSearch.searchEditText.text}\""
			)
			binding.toolbar.subtitleText.text =
				TSBApplication.mainAppContext.getString(R.string.search_error_desc)
			binding.toolbar.iconImage.setImageDrawable(
				ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.no_internet_error_img)
			)

			viewModel.searchTitleVisibility.postValue(View.GONE)
			viewModel.noResultVisibility.postValue(View.VISIBLE)
			viewModel.errorVisibility.postValue(View.VISIBLE)
			viewModel.searchResultVisibility.postValue(View.GONE)
			viewModel.autoSuggestionVisibility.postValue(View.GONE)
		} else {
			viewModel.noResultVisibility.postValue(View.GONE)
			viewModel.errorVisibility.postValue(View.GONE)
			viewModel.shimmerVisibility.postValue(View.GONE)
			viewModel.searchResultVisibility.postValue(View.VISIBLE)
		}
	}

	/**
	 * Builds the strip's cart entry. itemCount is the number of cart lines, not units, and the
	 * total is the first line's totalCartAmt, or 0.0 when null. For example, a line with two units
	 * and a line with one unit give itemCount 2.
	 */
	private fun refreshCartProducts() {
		if (this::cartProducts.isInitialized && cartProducts.isNotEmpty()) {
			val cartItemList = cartProducts.map {
				// Each line's product field is parsed as JSON, and a null name becomes an empty
				// string.
				Gson().fromJson(it.product, ProductItems::class.java).name ?: ""
			}
			val itemCount = cartProducts.size
			val totalPrice = cartProducts[0].totalCartAmt ?: 0.0
			val recentOrdersItem = HomeRecentOrder(
				txnOid = 0,
				txnId = "",
				totalOrderAmount = totalPrice,
				txnDate = "",
				shopName = "",
				txnStatus = "",
				items = cartItemList,
				productNames = cartItemList,
				favorite = false,
				feedBackGiven = false,
				nofLineItems = itemCount,
				isViewCart = true,
				deliveryETA = null, orderTime = null, serverTime = null, minimumDeliveryTime = null,
				deliveryType = "",
			)
			// Replace the previous cart entry at the head of the list
			if (recentOrderList.isNotEmpty() && recentOrderList[0].isViewCart) {
				recentOrderList.removeAt(0)
			}
			recentOrderList.add(0, recentOrdersItem)
			if (recentOrderList.size > 0) {
				binding.rvRecentOrders.visibility = View.VISIBLE
				setRecentOrderList(false)
				return
			}
			binding.rvRecentOrders.visibility = View.GONE
			return
		}
		binding.rvRecentOrders.visibility = View.GONE
	}

	/**
	 * Rebuilds the strip adapter from recentOrderList on each call, then scrolls back to the saved
	 * position. The store-change dialog is prepared up front for the view-cart button.
	 */
	@SuppressLint
	private fun setRecentOrderList(recentOrder: Boolean) {
		val dialog = SingleButtonDialog(
			getString(R.string.store_change_message),
			getString(R.string.confirm), this,
			requireActivity(), UiEvent.STORE_CHANGE
		)

		// Items are moved with the previous/next buttons only
		val linearLayoutManager = object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
			override fun canScrollHorizontally(): Boolean {
				return false
			}
		}
		binding.rvRecentOrders.layoutManager = linearLayoutManager
		recentOrderAdapter = HomeRecentOrderAdapter(recentOrderList, recentOrder,

			object : HomeRecentOrderAdapter.BtnClickListener {
				@SuppressLint
				override fun onNextClick(pos: Int) {
					// The new position is saved so that a later rebuild restores it. Previous does
					// nothing at position 0.
					val nextPosition = pos + 1
					updateScrollPosition(nextPosition)
					binding.rvRecentOrders.scrollToPosition(nextPosition)
					recentOrderAdapter!!.notifyDataSetChanged()
				}

				@SuppressLint
				override fun onCancelRatingClick(deletePos: Int) {
					recentOrderAdapter!!.setRatingEnabled(false)
					recentOrderList.removeAt(deletePos)
					recentOrderAdapter!!.notifyDataSetChanged()
				}

				// Opens the cart only when a basket id is stored. If the local cart table has a
				// non-zero count that differs from the loaded line count, the store-change dialog
				// opens instead; for example, 3 rows in the table against 2 loaded lines.
				override fun onViewCartClick(viewCartPos: Int) {
					if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
						val cartCount = DatabaseHolder.getDatabase()?.cartProductItemDao()
							?.countAllCartItems()
						val basket = AppPreferences.prefModel.basketId
						if (cartCount != null && basket != null && cartCount != 0) {
							if (cartCount != cartProducts.size) {
								dialog.setCancelable(false)
								dialog.window?.setBackgroundDrawable(
									ColorDrawable(Color.TRANSPARENT)
								)
								dialog.show()
								return
							}
						}
						val bundle = Bundle().apply {
							putString("basketId", AppPreferences.prefModel.basketId)
							putBoolean("IS_FROM_MENU", false)
						}
						try {
							Navigation.findNavController(binding.root).navigate(
								R.id.action_searchFragment_to_viewCartFragment, bundle
							)
						} catch (e: Exception) {
						}
					}
				}

				@SuppressLint
				override fun onPreviousClick(pos: Int) {
					if (pos > 0) {
						val previousPosition = pos - 1
						updateScrollPosition(previousPosition)
						binding.rvRecentOrders.scrollToPosition(previousPosition)
						recentOrderAdapter!!.notifyDataSetChanged()
					}
				}

				override fun onViewStatusClick(pos: Int) {}

				override fun onRateOrderClick(pos: Int) {}
			}
		)
		binding.rvRecentOrders.adapter = recentOrderAdapter
		recentOrderAdapter!!.notifyDataSetChanged()

		try {
			binding.rvRecentOrders.scrollToPosition(scrollPosition ?: 0)
		} catch (e: Exception) {
		}
	}

	/**
	 * Toggles progress on the remembered product row and on every collected cross-sell holder.
	 * While true, further source 109 taps are ignored.
	 */
	private fun setProductSelected(isSelected: Boolean) {
		isProductSelected = isSelected
		if (this::productViewHolder.isInitialized) {
			productViewHolder.setLoadingState(isSelected)
		}
		crossSellViewHolders.forEach { crossSellItemViewHolder ->
			crossSellItemViewHolder.setProgressVisible(isSelected)
		}
	}

	/**
	 * Only a true flag changes anything; false leaves the panels as they are. The defaults are the
	 * generic error texts.
	 */
	private fun showErrorState(
		isVisible: Boolean,
		description: String = TSBApplication.mainAppContext.getString(R.string.default_error),
		title: String = TSBApplication.mainAppContext.getString(R.string.we_ll_be_right_back)
	) {
		if (isVisible) {
			binding.toolbar.primaryText.visibility = View.GONE
			binding.toolbar.subtitleText.text = description
			binding.toolbar.iconImage.setImageDrawable(
				ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.no_internet_error_img)
			)
			binding.toolbar.titleText.text = title

			viewModel.errorVisibility.postValue(View.VISIBLE)
			viewModel.searchResultVisibility.postValue(View.GONE)
			viewModel.autoSuggestionVisibility.postValue(View.GONE)
			viewModel.contentVisibility.postValue(View.GONE)
			viewModel.shimmerVisibility.postValue(View.GONE)
		}
	}

	/**
	 * Loading hides every panel except the shimmer, including the filter bar. Finishing shows the
	 * result panel but leaves the error panel and title as they were.
	 */
	private fun setLoadingState(isLoading: Boolean) {
		if (isLoading) {
			viewModel.shimmerVisibility.postValue(View.VISIBLE)
			viewModel.searchResultVisibility.postValue(View.GONE)
			viewModel.errorVisibility.postValue(View.GONE)
			viewModel.searchTitleVisibility.postValue(View.GONE)
			viewModel.autoSuggestionVisibility.postValue(View.GONE)
			binding.filterLayout.visibility = View.GONE
		} else {
			viewModel.shimmerVisibility.postValue(View.GONE)
			viewModel.searchResultVisibility.postValue(View.VISIBLE)
		}
	}

	/**
	 * The value is written into the previous entry's saved state before popping, so that screen's
	 * observer sees it on return.
	 */
	private fun <T> passFragmentResult(
		fragment: Fragment,
		resultKey: String,
		resultValue: T
	) {
		NavHostFragment.findNavController(fragment)
			.previousBackStackEntry?.savedStateHandle?.set(resultKey, resultValue)
		NavHostFragment.findNavController(fragment).popBackStack()
	}

	/**
	 * Reruns the search on the current model, with isFilterApplied true when any filter is
	 * selected. Nothing happens when the model has no filters.
	 */
	private fun updateFilterSelection() {
		if (globalSearchMultiModel.filterData != null) {
			val hasSelectedFilter = globalSearchMultiModel.filterData!!.any {
				it.isSelected
			}
			viewModel.fetchSearchResults(globalSearchMultiModel.copy(isFilterApplied = hasSelectedFilter))
		}
	}

	private fun setupClickListeners() {
		binding.globalSearch.searchIcon.setOnClickListener(this)
		binding.filterBar.firstIcon.setOnClickListener(this)
	}

	private fun setupSearchDebounce() {
		// A recreated view reuses the binding, whose field keeps the first view's watcher.
		if (bindingInitialized) return
		// The subscription is added to the view model's compositeDisposable rather than tied to
		// the view. Every change sets searchText at once, but only the last text after 500 ms
		// without typing reaches the subscriber, on the main thread.
		viewModel.compositeDisposable.add(
			Observable.create<String> { emitter ->
				binding.globalSearch.searchEditText.addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

					override fun afterTextChanged(s: Editable?) {
						searchText = s.toString()
						emitter.onNext(searchText)
					}
				})
			}.debounce(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe { searchQuery ->
					// A picked suggestion's text: its server search (313) is already on its way.
					if (hasGlobalSearchText) {
						hasGlobalSearchText = false
					} else if (searchQuery.isNotEmpty()) {
						// Typed text is searched only against the local menu; text typed before
						// MENU_LOCAL_DATA arrives is not searched.
						if (this::globalSearchLocalMenuModel.isInitialized) viewModel.fetchSearchResultsWithMenu(
							globalSearchMultiModel.copy(
								isFilterApplied = false,
								searchKey = searchQuery
							), globalSearchLocalMenuModel
						)
					} else {
						// An emptied field ends the loading state.
						setLoadingState(false)
					}
				})
	}

	/**
	 * Runs on the keyboard search key. The key sent is trimmed, but searchText keeps the text as
	 * typed. An unset local menu throws, and the error is swallowed.
	 */
	private fun performSearch() {
		try {
			val searchText = binding.globalSearch.searchEditText.text.toString()
			if (searchText.isNotEmpty()) {
				AppUtils.hideKeyboard(requireActivity())
				this.searchText = searchText
				viewModel.fetchSearchResultsWithMenu(
					globalSearchMultiModel.copy(
						isFilterApplied = false,
						searchKey = this.searchText.trim()
					), globalSearchLocalMenuModel
				)
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Called by the strip's next and previous buttons; a null value later scrolls to position 0.
	 */
	fun updateScrollPosition(scrollPosition: Int?) {
		this.scrollPosition = scrollPosition
	}

	protected override fun getLayout(): Int {
		return R.layout.fragment_search
	}

	/**
	 * Reads two JSON maps from preferences: the Global Search content list, and its stored
	 * position as a string. The item at that position is returned if its date range holds, and the
	 * position advances, wrapping to 0 after the last item. A missing or too-large position falls
	 * back to item 0 and stores 0. For example, 3 items at position 2 returns item 2 and stores 0.
	 * A parse error, an empty list or an out-of-range date returns null without saving.
	 */
	private fun nextBaristaMessage(): BaristaContent? {
		try {
			if (!AppPreferences.prefModel.baristaContent.isNullOrEmpty()) {
				val jsonString = AppPreferences.prefModel.baristaContent
				val data = Gson().fromJson(jsonString, LinkedHashMap<String, Any>().javaClass)
				val type = object : TypeToken<ArrayList<BaristaContent>>() {}.type
				val globalSearchList: ArrayList<BaristaContent> =
					Gson().fromJson(Gson().toJson(data["Global Search"]), type)
				val countJson = AppPreferences.prefModel.baristaContentCount
				val contentCount = Gson().fromJson(countJson, LinkedHashMap<String, String>().javaClass)
				// toInt throws on a non-numeric value, and the catch below turns that into null.
				val globalSortValue = contentCount["Global Search"]?.toInt()
				val selectProd: BaristaContent
				if (globalSortValue != null && globalSortValue < globalSearchList.size) {
					selectProd = globalSearchList[globalSortValue]
					if (!AppUtils.isDateInRange(selectProd.baristaStartDate ?: "", selectProd.baristaEndDate ?: "")) return null
					// Rotate to the next content item, wrapping around at the end
					if (globalSortValue == globalSearchList.size - 1) {
						contentCount["Global Search"] = "0"
					} else {
						contentCount["Global Search"] = (globalSortValue + 1).toString()
					}
				} else {
					selectProd = globalSearchList[0]
					if (!AppUtils.isDateInRange(selectProd.baristaStartDate ?: "", selectProd.baristaEndDate ?: "")) return null
					contentCount["Global Search"] = "0"
				}
				val sessionData = AppPreferences.prefModel
				sessionData.baristaContentCount = Gson().toJson(contentCount)
				AppPreferences.savePrefModel(sessionData)
				return selectProd
			}
		} catch (e: Exception) {
		}
		return null
	}

	/**
	 * Applies cart changes to the rows on screen. It marks both refresh flags, and
	 * loadCartProducts redraws the cart strip. With cart lines, the 312 row whose id equals the
	 * first line's productId, and every cross-sell product whose id matches any line, gets the
	 * summed quantity. With only a product, matching rows get 0.
	 */
	private fun updateProductQuantity(
		searchResults: List<CartProductItem> = emptyList(),
		product: ProductItems? = null
	) {
		viewModel.loadCartProducts()
		// Collects crossSellProductOf ids from cross-sell entries in the local cart table that
		// match the changed lines. The set keeps insertion order and drops duplicates.
		val modsList = LinkedHashSet<Long>()
		isGlobalSearchRefreshed = true
		HomeActivity.isMenuRefreshRequired = true
		val cartProductList = DatabaseHolder.getDatabase()?.cartProductItemDao()
			?.listCartItems(AppUtils.getUserIdOrEmpty())

		if (!cartProductList.isNullOrEmpty() && searchResults.isNotEmpty()) {
			for (cartItem in cartProductList) {
				val matchedItem = cartItem.menuCrossSellProducts?.stream()?.filter { displayItem ->
					searchResults.any { it.productId == displayItem.id }
				}?.findAny()?.orElse(null)
				if (matchedItem != null && !matchedItem.crossSellProductOf.isNullOrEmpty()) {
					modsList.addAll(matchedItem.crossSellProductOf!!)
				}
			}
		}
		// View type 312 is a single product row, 201 a group of cross-sell products
		if (searchResults.isEmpty()) {
			for (parentItem in searchDisplayModeList) {
				if (parentItem.viewType == 312) {
					val displayItem = parentItem.data as ProductItems
					if (displayItem.id == product?.id) {
						updateProductNotify(
							displayItem, searchDisplayModeList.indexOf(parentItem), 0,
							modifierIds = null, relatedProducts = null
						)
					}
				}
				if (parentItem.viewType == 201) {
					val displayItems = parentItem.data as List<SearchDisplayItem>
					for (displayChildItem in displayItems) {
						val matchedItem = displayChildItem.productItems.stream().filter {
							it.id == product?.id
						}.findAny().orElse(null)
						if (matchedItem != null) {
							updateProductItem(
								matchedItem,
								searchDisplayModeList.indexOf(parentItem),
								displayItems.indexOf(displayChildItem),
								displayChildItem.productItems.indexOf(matchedItem),
								0,
								modifierIds = null
							)
						}
					}
				}
			}
		} else {
			for (parentItem in searchDisplayModeList) {
				if (parentItem.viewType == 312) {
					val displayItem = parentItem.data as ProductItems
					if (displayItem.id == searchResults[0].productId) {
						val parentIndex = searchDisplayModeList.indexOf(parentItem)
						// Sums every line in the list, whatever its product; for example,
						// quantities 2, 1 and null give 3.
						val count = searchResults.sumOf { cartItem ->
							cartItem.quantity ?: 0
						}
						updateProductNotify(
							displayItem, parentIndex, count, searchResults.last().menuCrossSellProducts, modsList, null
						)
					}
				}
				if (parentItem.viewType == 201) {
					val displayItems = parentItem.data as List<SearchDisplayItem>
					for (displayChildItem in displayItems) {
						val matchedItem = displayChildItem.productItems.stream().filter { displayProduct ->
							searchResults.any { it.productId == displayProduct.id }
						}.findAny().orElse(null)
						if (matchedItem != null) {
							val parentIndex = searchDisplayModeList.indexOf(parentItem)
							val count = searchResults.sumOf { cartItem ->
								cartItem.quantity ?: 0
							}
							val lastProducts = searchResults.last().menuCrossSellProducts
							updateProductItem(
								matchedItem,
								parentIndex,
								displayItems.indexOf(displayChildItem),
								displayChildItem.productItems.indexOf(matchedItem),
								count,
								lastProducts,
								modsList
							)
						}
					}
				}
			}
		}
	}

	/**
	 * Updates a cross-sell product's model in place, and notifies the inner adapter at
	 * productIndex only when the group row and sub-row are laid out. selectedProducts only fills
	 * an empty cross-sell list, and empty modifierIds leave crossSellProductOf unchanged.
	 */
	private fun updateProductItem(
		product: ProductItems, parentIndex: Int, childIndex: Int, productIndex: Int, quantity: Int,
		selectedProducts: List<ProductItems>? = null, modifierIds: LinkedHashSet<Long>? = null
	) {
		if (product.menuCrossSellProducts.isNullOrEmpty() && !selectedProducts.isNullOrEmpty()) {
			product.menuCrossSellProducts = selectedProducts.toMutableList()
		}
		if (!modifierIds.isNullOrEmpty()) {
			product.crossSellProductOf = modifierIds
		}
		product.quantity = quantity
		if (binding.searchResultListing.findViewHolderForAdapterPosition(parentIndex) != null) {
			val productViewHolder =
				binding.searchResultListing.findViewHolderForAdapterPosition(parentIndex) as YouMightEnjoyViewHolder
			val productChildViewHolder =
				productViewHolder.binding.recyclerView.findViewHolderForAdapterPosition(childIndex) as SubProductViewHolder?
			productChildViewHolder?.crossSellAdapter?.notifyItemChanged(productIndex)
		}
	}

	/**
	 * Same in-place model update for a single-product row, followed by a notify on the results
	 * adapter at position.
	 */
	private fun updateProductNotify(
		product: ProductItems, position: Int, quantity: Int,
		selectedProducts: List<ProductItems>? = null, modifierIds: LinkedHashSet<Long>?,
		relatedProducts: List<ProductItems>?
	) {
		if (product.menuCrossSellProducts.isNullOrEmpty() && !selectedProducts.isNullOrEmpty()) {
			product.menuCrossSellProducts = selectedProducts.toMutableList()
		}
		if (!modifierIds.isNullOrEmpty()) {
			product.crossSellProductOf = modifierIds
		}
		product.quantity = quantity
		searchListingMultiAdapter.notifyItemChanged(position)
	}
}
