/*
 * Runs a full-height bottom-sheet product search over menu data, driven by a CartViewModel that
 * reports back through two LiveData streams. uiEvent carries search and display events, and
 * cartDataLiveData carries the results of cart, recent-search and top-category requests. On first
 * show, a logged-in user's recent searches are requested first, and their success triggers the
 * top-category fetch, so the default list can put the recent-search row first. A typed query moves
 * through SEARCHED_DATA to SEARCHED_RESULT_LIST, and the shared searchQuery field decides which
 * incoming events may change the screen. Adapter rows report taps through onCallBack, and quantity
 * changes come back as UPDATE_PRODUCT_QUANTITY or as a saved-state result, which update visible
 * rows in place. Pressing back or tapping the coordinator layout returns refreshFlag to the
 * previous back-stack entry as REFRESH_MENU.
 */
package com.evnemex.app.order.presentation.view.fragment

import app.adapter.CrossSellAdapter
import app.adapter.SearchResultsAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.GetTopCategoryResponse
import app.catalog.RecentSearchesResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.common.callbacks.SnackbarVisibilityCallback
import com.evnemex.app.core.common.callbacks.ViewCartSnackbarCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CartSnackbar
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.device.CommonDataModel
import app.databinding.OrderActivityBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductSearchDisplayModel
import app.model.BaristaContent
import app.converters.AppPreferences
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import model.ProductItems
import app.model2.SearchData
import searchmodels.SearchDisplayItem
import app.domain.state.UiEvent
import app.search.viewholders.ProductViewHolder2
import app.search.viewholders.SearchCrossSellViewHolder
import javax.inject.Inject

/**
 * Acts as the callback target for several collaborators: adapter rows call onCallBack,
 * SingleButtonDialog buttons call onOkay or onCancel, and the cart snackbar calls onViewCartClick.
 */
class MenuSearchFragment : BottomSheetDialogFragment(), View.OnClickListener, CommonCallBack, SingleBtnDialogCallback,
    ViewCartSnackbarCallback, SnackbarVisibilityCallback {

    /**
     * The active query; empty means the default list (recent searches, top categories, barista
     * message) is shown. Events compare it case-insensitively with the query each result set was
     * produced for.
     */
    private var searchQuery: String = ""
    private lateinit var binding: OrderActivityBinding
    private lateinit var viewModel: CartViewModel
    /**
     * Becomes true only when onCreateView reuses a binding that already exists; initView then
     * skips requesting recent searches and top categories again.
     */
    private var isBindingInitialized: Boolean = false

    /**
     * Starts from preferences, but initView overwrites it with the ORDER_CHANNEL_TYPE argument (or
     * an empty string) whenever arguments are present.
     */
    private var orderChannelType: String? = AppPreferences.prefModel.orderingChannel
    private var hideBottomNavigation: HideBottomNavigation? = null

    private var menuSearchData: MenuMultiListModel? = null
    private var menuSearchCategories: LinkedHashMap<String, List<SearchData>>? = null
    /**
     * The default list built on TOP_CATEGORY. Rows appended here use type 101 for recent searches
     * and 103 for the barista message, and updateProductQuantity scans it for type 102 cross-sell
     * rows.
     */
    private lateinit var productSearchDisplayModelList: MutableList<ProductSearchDisplayModel>
    /**
     * The rows of the latest query's results, set on SEARCHED_RESULT_LIST; updateProductQuantity
     * casts every entry's data to ProductItems.
     */
    private lateinit var productSearchResultList: List<ProductSearchDisplayModel>
    /**
     * Set only when a RECENT_SEARCHES request succeeds; while unset, the default list gets no
     * recent-search row.
     */
    private lateinit var recentSearches: RecentSearchesResponse
    /**
     * Cached top categories, so the default list can be rebuilt after a query is cleared without
     * fetching them again.
     */
    private lateinit var topCategoryList: GetTopCategoryResponse
    private lateinit var searchListingMultiAdapter: SearchResultsAdapter

    /**
     * The product behind the most recent quantity tap (source 109); the DELETE_LINE_ITEM success
     * branch reads and updates it.
     */
    private lateinit var basketProduct: ProductItems
    /**
     * While true, onCallBack ignores further quantity taps, so only one quantity change is in
     * flight at a time.
     */
    private var isShimmerVisible: Boolean = false

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Cross-sell cells that show progress for the pending quantity change; they are cleared when
     * progress is switched off.
     */
    private val crossSellViewHolders = mutableListOf<CrossSellAdapter.CrossSellViewHolder>()
    /**
     * Turns true once any cart quantity update reaches this screen, and is reported back to the
     * previous screen as REFRESH_MENU.
     */
    private var refreshFlag: Boolean = false
    /**
     * The result-row holder captured on the last quantity tap, used to toggle its loading state.
     */
    private lateinit var productViewHolder: ProductViewHolder2

    /**
     * Registered against viewLifecycleOwner, so it ends with each view and is registered again by
     * initView on the next one.
     */
    private fun observeSearchState() {
        viewModel.uiEvent.observe(viewLifecycleOwner) { status ->
            when (status.action) {
                UiEvent.SEARCHED_DATA -> {
                    // Stores the query before the search starts, so that the result list emitted
                    // for it passes the match check below.
                    searchQuery = status.data as String
                    binding.titleText.text = getString(R.string.search_results_for, " $searchQuery")
                    viewModel.searchProducts(menuSearchData, searchQuery)
                }

                UiEvent.SEARCHED_RESULT_LIST -> {

                    // The pair holds the query the results were computed for and the rows
                    // themselves.
                    val searchItems = status.data as Pair<String, List<ProductSearchDisplayModel>>
                    // Results are applied only if they belong to the current query, ignoring case.
                    // For example, results for "lat" that arrive after "latte" was typed are
                    // dropped, while results for "LATTE" are applied.
                    if (!TextUtils.isEmpty(searchQuery) && searchQuery.equals(searchItems.first, true)) {
                        // The query's results end the shimmer the sheet opened with.
                        showResultsState(false)
                        productSearchResultList = searchItems.second
                        if (productSearchResultList.isNotEmpty()) {
                            // Result rows get no left inset, unlike the default list's 24 dp, and
                            // both lists keep 140 dp below the last row.
                            binding.orderList.setPadding(0, 0, 0, AppUtils.dpToPx(140, TSBApplication.mainAppContext))
                            setupRecyclerView(productSearchResultList)
                        }
                        // An empty result swaps in the error texts and clears the adapter; a
                        // non-empty one shows the results container.
                        showSearchError(productSearchResultList.isEmpty())
                    } else {
                        // A stale result that arrives after the query was cleared only hides the
                        // results container.
                        if (TextUtils.isEmpty(searchQuery)) viewModel.searchResultVisibility.setValue(View.GONE)
                    }
                }

                UiEvent.NO_SEARCHED_DATA -> {
                    showSearchError(true)
                }

                UiEvent.SHOW_SHIMMER -> {
                    // True swaps the results and content for the shimmer, and false restores the
                    // content. While a query is set, the loads behind it (recent searches, top
                    // categories) leave its results showing.
                    showResultsState(status.data as Boolean && searchQuery.isEmpty())
                }

                // The data is either a single ProductItems, which resets that product's shown
                // quantity to 0, or the product's cart lines, whose quantities are summed.
                UiEvent.UPDATE_PRODUCT_QUANTITY -> {
                    AppUtils.dismissDialog()
                    // Ends the add-button progress and re-enables quantity taps in onCallBack.
                    setShimmerVisible(false)
                    // Passing only productItem leaves items empty, so updateCartItems writes
                    // quantity 0 for that product id.
                    if (status.data is ProductItems) updateCartItems(productItem = status.data as ProductItems)
                    else updateCartItems(status.data as List<CartProductItem>)

                }

                UiEvent.SHOW_ADD_BTN_PROGRESS -> {
                    // The flag also gates onCallBack, so taps are ignored while this progress is
                    // shown.
                    setShimmerVisible(status.data as Boolean)

                }

                // The query was cleared, so the default list is rebuilt from the cached top
                // categories; nothing is rebuilt if none are cached yet.
                UiEvent.EMPTY_SEARCH -> {
                    searchQuery = ""
                    refreshTopCategories()
                    viewModel.searchResultVisibility.setValue(View.GONE)
                }

                UiEvent.TOP_CATEGORY -> {
                    showResultsState(false)
                    // Top categories that arrive after a query was typed leave its results in place
                    // (EMPTY_SEARCH loads them again).
                    if (searchQuery.isNotEmpty()) return@observe
                    viewModel.searchResultVisibility.setValue(View.GONE)
                    // Cast to a mutable list because the barista and recent-search rows are added
                    // to it below.
                    productSearchDisplayModelList = status.data as MutableList<ProductSearchDisplayModel>
                    binding.orderList.setPadding(
                        AppUtils.dpToPx(24, TSBApplication.mainAppContext), 0, 0,
                        AppUtils.dpToPx(140, TSBApplication.mainAppContext)
                    )
                    // Each call advances the stored rotation index, so every rebuild of this list
                    // can show the next barista message.
                    val baristaContent = nextBaristaMessage()
                    if (baristaContent != null && baristaContent.isBaristaMessageActive != null && baristaContent.isBaristaMessageActive == true) {
                        // The barista message row goes at the end of the list.
                        productSearchDisplayModelList.add(ProductSearchDisplayModel(103, baristaContent))
                    }
                    if (::recentSearches.isInitialized) {
                        if (recentSearches.response.isNotEmpty()) {
                            // Inserted at index 0 so recent searches lead the list. For example, a
                            // response of [a,b,c,d,e,f,g] is reversed to [g,f,e,d,c,b,a] and cut
                            // to [g,f,e,d,c].
                            productSearchDisplayModelList.add(
                                0,
                                ProductSearchDisplayModel(101, recentSearches.response.reversed().take(5))
                            )
                        }
                    }
                    // A new adapter is created for this list, replacing whichever list (results or
                    // defaults) was shown.
                    setupRecyclerView(productSearchDisplayModelList)
                }

                // Only true shows the error; false leaves the screen as it is.
                UiEvent.SHOW_REFRESH_ERROR -> showDefaultError(status.data as Boolean)

                UiEvent.REMOVE_QUANTITY_WARNING -> {
                    // The dialog cannot be dismissed by back or an outside tap; its single button
                    // reports VIEW_CART to onOkay.
                    SingleButtonDialog(
                        getString(R.string.removal_alert_dialog),
                        getString(R.string.view_cart),
                        this, requireActivity(), UiEvent.VIEW_CART
                    ).apply {
                        setCancelable(false)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        show()
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * cartData.error names which request the status belongs to, not an error, and the SUCCESS
     * branches dispatch on it.
     */
    private fun observeCartState() {
        viewModel.cartDataLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { cartData ->
                when (cartData.status) {
                    UiEvent.SUCCESS -> {
                        if (cartData.error == UiEvent.UPDATE_LINE_ITEM) {
                            val response = cartData.data as AddToBasketResponse
                            // The count is read before the basket response is processed. A user
                            // who already has cart lines gets the add_on analytics name, and
                            // otherwise order; a missing database counts as 0.
                            val itemsCount = DatabaseHolder.getDatabase()?.cartProductItemDao()
                                ?.countCartItems(AppUtils.getUserIdOrEmpty()) ?: 0
                            viewModel.processAddToBasketResponse(
                                response,
                                (if (itemsCount > 0) AnalyticsEvent.add_on else AnalyticsEvent.order).toString(), 0
                            )
                        } else if (cartData.error == UiEvent.DELETE_LINE_ITEM) {
                            val response = cartData.data as DeleteLineItemResponse
                            // After a delete, the remaining cart lines for the same product are
                            // read again. If any remain, basketProduct takes the first line's id
                            // before being synced, so later changes target a line that still
                            // exists.
                            val cartItemList =
                                DatabaseHolder.getDatabase()?.cartProductItemDao()
                                    ?.listCartItemsByProduct(
                                        basketProduct.id ?: 0L,
                                        AppUtils.getUserIdOrEmpty()
                                    )
                            if (!cartItemList.isNullOrEmpty()) {
                                basketProduct.lineItemId = cartItemList[0].lineItemId
                            }
                            viewModel.syncDeletedProduct(basketProduct, response)
                        } else if (cartData.error == UiEvent.TOP_CATEGORY) {
                            // The successful top-category response is cached first so that
                            // refreshTopCategories has data to pass on.
                            topCategoryList = cartData.data as GetTopCategoryResponse
                            refreshTopCategories()
                        } else if (cartData.error == UiEvent.RECENT_SEARCHES) {
                            // Top categories are fetched only after recent searches succeed, so
                            // recentSearches is already set when the default list is built; a
                            // failed recent-search request does not trigger that fetch here.
                            recentSearches = cartData.data as RecentSearchesResponse
                            viewModel.fetchTopCategories()
                        }
                    }

                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        // A failed line-item change must end its progress, or isShimmerVisible
                        // would block every later quantity tap.
                        if (cartData.error == UiEvent.DELETE_LINE_ITEM || cartData.error == UiEvent.UPDATE_LINE_ITEM) {
                            AppUtils.dismissDialog()
                            setShimmerVisible(false)
                        }
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = cartData.data.toString()
                        )
                    }

                    else -> {
                        // Any other status also shows its data as text in a snackbar.
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = cartData.data.toString()
                        )
                    }
                }
            }
        })
    }

    /**
     * A destination opened from here can leave updated cart lines under PRODUCT_QUANTITY_UPDATE in
     * this entry's saved state; they reach updateCartItems when this view observes that key.
     */
    private fun observeProductQuantityUpdates() {
        // The entry is captured once, so the cleanup below removes the key from the same entry
        // that was observed.
        val backStackEntry = findNavController().currentBackStackEntry
        backStackEntry?.savedStateHandle?.getLiveData<List<CartProductItem>>(
            "PRODUCT_QUANTITY_UPDATE"
        )
            ?.observe(viewLifecycleOwner) { result ->
                updateCartItems(result)
            }

        // Clears the pending quantity result once this view is destroyed
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The saved-state LiveData keeps its last value, so without this removal the next
                // view would apply the same update again when it re-observes.
                backStackEntry?.savedStateHandle
                    ?.remove<List<CartProductItem>>("PRODUCT_QUANTITY_UPDATE")
            }
        })
    }

    private fun refreshTopCategories() {
        // Does nothing until a top-category response has been cached.
        if (::topCategoryList.isInitialized) viewModel.loadTopCategories(topCategoryList.response, orderChannelType)
    }

    /**
     * Writes the value and REFRESH_CART_SNACKBAR = true into the previous entry's saved state,
     * then navigates up unless isPopBack is false. With no previous entry, nothing is written, but
     * navigateUp still runs.
     */
    private fun <T> setNavigationResult(fragment: Fragment, key: String, value: T, isPopBack: Boolean = true) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, value)
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set("REFRESH_CART_SNACKBAR", true)
        if (isPopBack) NavHostFragment.findNavController(fragment).navigateUp()
    }

    private fun setupRecyclerView(dataList: List<ProductSearchDisplayModel>) {
        // A fresh layout manager and adapter are attached on every call, so
        // searchListingMultiAdapter always refers to whichever list was submitted last.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.orderList.layoutManager = layoutManager
        searchListingMultiAdapter = SearchResultsAdapter(TSBApplication.mainAppContext, this, menuSearchData).apply {
            binding.orderList.adapter = this
        }
        searchListingMultiAdapter.submitList(dataList)
    }

    private fun attachSnackbar() {
        try {
            // Any exception from showing the cart snackbar is swallowed so that list updates still
            // finish.
            CartSnackbar.show(this, binding.root, activity, false)
        } catch (e: Exception) {
        }
    }

    private fun showSearchError(isError: Boolean) {
        if (isError) {
            // Detaching the adapter keeps rows from an earlier query from showing behind the
            // error.
            binding.orderList.adapter = null
            with(binding.emptyState) {
                titleText.text = getString(R.string.we_re_sorry)
                // The message quotes the text currently in the search field, not searchQuery.
                subtitleText.text = getString(R.string.not_found_searched_msg, "\"" + binding.searchInput.text + "\"")
                firstIcon.setColorFilter(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.ui_kit_error_red
                    ), PorterDuff.Mode.SRC_IN
                )

                with(binding.toolbar) {
                    primaryText.visibility = View.GONE
                    titleText.text =
                        TSBApplication.mainAppContext.getString(
                            R.string.could_nt_find_matches,
                            "\"" + binding.searchInput.text + "\""
                        )
                    subtitleText.text =
                        TSBApplication.mainAppContext.getString(R.string.search_error_desc)
                    iconImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.no_internet_error_img
                        )
                    )

                }

                // The error and empty containers are shown and the results container is hidden;
                // the else branch reverses all three.
                viewModel.errorVisibility.setValue(View.VISIBLE)
                viewModel.getEmptyVisibility().setValue(View.VISIBLE)
                viewModel.searchResultVisibility.setValue(View.GONE)
            }

        } else {
            viewModel.errorVisibility.setValue(View.GONE)
            viewModel.getEmptyVisibility().setValue(View.GONE)
            viewModel.searchResultVisibility.setValue(View.VISIBLE)
        }
    }

    /**
     * True swaps the content for the shimmer. False restores the content and hides the shimmer,
     * but leaves the results container as it was.
     */
    private fun showResultsState(isVisible: Boolean) {
        if (isVisible) {
            viewModel.searchResultVisibility.setValue(View.GONE)
            viewModel.contentVisibility.value = View.GONE
            viewModel.shimmerVisibility.setValue(View.VISIBLE)
        } else {
            viewModel.contentVisibility.value = View.VISIBLE
            viewModel.shimmerVisibility.setValue(View.GONE)
        }
    }

    private fun setShimmerVisible(visible: Boolean) {
        // The flag is stored first so that onCallBack sees the new state even when no holder is
        // attached.
        isShimmerVisible = visible
        if (::productViewHolder.isInitialized) {
            // Only the last captured result row is toggled; before any quantity tap, there is
            // none.
            productViewHolder.setLoadingState(visible)
        }
        crossSellViewHolders.forEach { it.setProgressVisible(visible) }
        // Clearing on hide means the next quantity tap collects a fresh set of visible cross-sell
        // cells.
        if (!visible) crossSellViewHolders.clear()
    }

    private fun showDefaultError(defaultError: Boolean) {
        // Shows the generic error and hides every other container; false does nothing.
        if (defaultError) {
            with(binding.toolbar) {
                primaryText.visibility = View.GONE
                subtitleText.text = TSBApplication.mainAppContext.getString(R.string.default_error)
                iconImage.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.no_internet_error_img))
                viewModel.getEmptyVisibility().setValue(View.VISIBLE)
                viewModel.contentVisibility.value = View.GONE
                viewModel.shimmerVisibility.setValue(View.GONE)
                viewModel.searchResultVisibility.setValue(View.GONE)
            }
        }
    }

    /**
     * Sums the quantities of all given lines and credits them to the first line's product id. For
     * example, lines with quantities 2, null and 1 for product 7 give updateProductQuantity(7, 3).
     * An empty list writes 0 for productItem's id, or for a null id.
     */
    private fun updateCartItems(items: List<CartProductItem> = emptyList(), productItem: ProductItems? = null) {
        // Marks that the cart changed, so closing the sheet tells the previous screen to refresh.
        refreshFlag = true
        if (items.isEmpty()) updateProductQuantity(productItem?.id, 0)
        else {
            var qty = 0
            val productId = items[0].productId
            items.forEach { product -> qty += product.quantity ?: 0 }
            updateProductQuantity(productId, qty)
        }
        // The cart snackbar is shown again after each update.
        attachSnackbar()
    }

    private fun updateProductQuantity(productId: Long?, quantity: Int) {
        // Every entry in the result list is cast to ProductItems, so this list must hold only
        // product entries.
        if (::productSearchResultList.isInitialized) {
            // Finds any result row whose product id matches, updates its quantity in place and
            // redraws only that position.
            val item = productSearchResultList.stream()
                .filter { productSearchDisplayModel -> (productSearchDisplayModel.data as ProductItems).id == productId }
                .findAny().orElse(null)

            if (item != null) {
                (item.data as ProductItems).quantity = quantity
                searchListingMultiAdapter.notifyItemChanged(productSearchResultList.indexOf(item))
            }
        }

        if (::productSearchDisplayModelList.isInitialized) {
            for (displayModel in productSearchDisplayModelList) {
                // Type 102 rows hold a nested cross-sell list, so the product is looked up inside
                // it.
                if (displayModel.modelType == 102) {
                    val crossSellModel = displayModel.data as SearchDisplayItem
                    val item = crossSellModel.productItems.stream().filter { product -> product.id == productId }.findAny().orElse(null)
                    // The list's own index is used as the adapter position because this same list
                    // was submitted to the adapter. Only on-screen cross-sell rows get the new
                    // quantity and a redraw of the nested item.
                    if (item != null && binding.orderList.findViewHolderForAdapterPosition(productSearchDisplayModelList.indexOf(displayModel)) != null) {
                        (binding.orderList.findViewHolderForAdapterPosition(productSearchDisplayModelList.indexOf(displayModel)) as? SearchCrossSellViewHolder)?.let { viewHolder ->
                            item.quantity = quantity
                            viewHolder.searchCrossSellAdapter.notifyItemChanged(crossSellModel.productItems.indexOf(item))
                        }
                    }
                }
            }
        }
    }

    @SuppressLint
    override fun onCallBack(productItem: CommonDataModel?) {
        // The source code selects the action: 109 is a quantity change, 110 opens customization,
        // 111 the repeat-order screen, 115 the menu, and 301 replays a recent search.
        when (productItem?.source) {
            109 -> {
                // While progress is shown, further quantity taps are ignored so that requests do
                // not overlap.
                if (!isShimmerVisible) {
                    basketProduct = productItem.any as ProductItems
                    viewModel.updateProductQuantity(basketProduct)
                    if (::productSearchResultList.isInitialized) {
                        // The row is found by equality with a new type 104 model that wraps the
                        // same product, so this lookup depends on the model's equality.
                        val position = productSearchResultList.indexOf(ProductSearchDisplayModel(104, basketProduct))
                        // Captures the visible result row so that setShimmerVisible can show its
                        // loading state.
                        if (binding.orderList.findViewHolderForAdapterPosition(position) != null) {
                            if (binding.orderList.findViewHolderForAdapterPosition(position) is ProductViewHolder2) {
                                productViewHolder = binding.orderList.findViewHolderForAdapterPosition(position) as ProductViewHolder2
                            }
                        }
                    }
                    if (::productSearchDisplayModelList.isInitialized) {
                        for (displayModel in productSearchDisplayModelList) {
                            if (displayModel.modelType == 102) {
                                val crossSellModel = displayModel.data as SearchDisplayItem
                                val item = crossSellModel.productItems.stream()
                                    .filter { product -> product.id == basketProduct.id }.findAny()
                                    .orElse(null)
                                if (item != null && binding.orderList.findViewHolderForAdapterPosition(productSearchDisplayModelList.indexOf(displayModel)) != null) {
                                    (binding.orderList.findViewHolderForAdapterPosition(productSearchDisplayModelList.indexOf(displayModel)) as? SearchCrossSellViewHolder)?.let { viewHolder ->
                                        if (viewHolder.binding.recyclerView.findViewHolderForAdapterPosition(
                                                crossSellModel.productItems.indexOf(
                                                    item
                                                )
                                            ) != null
                                        )
                                            // Visible cross-sell cells that show the same product
                                            // are collected, so that the progress toggled later
                                            // covers every on-screen copy of it.
                                            crossSellViewHolders.add(
                                                viewHolder.binding.recyclerView.findViewHolderForAdapterPosition(
                                                    crossSellModel.productItems.indexOf(
                                                        item
                                                    )
                                                ) as CrossSellAdapter.CrossSellViewHolder
                                            )
                                    }

                                }
                            }
                        }
                    }
                }
            }

            111 -> {
                val bundle = Bundle().apply {
                    putParcelable("MENU_MULTI_DATA", menuSearchData)
                    // When the first main category's name matches the favourites string, the
                    // repeat-order screen is told it came from the favourites menu.
                    if (!menuSearchData?.mainCategoryList.isNullOrEmpty()) {
                        if (menuSearchData?.mainCategoryList!![0].name == getString(R.string.favourites)) putString("SOURCE", "MENU_FAVOURITE_SCREEN")
                    }
                    // A data payload that is not a ProductItems throws here.
                    putParcelable("PRODUCT_DATA", productItem.any as ProductItems)
                }
                findNavController().navigate(R.id.action_menuSearchFragment_to_menuRepeatOrderFragment, bundle)
            }

            110 -> {
                val bundle = Bundle().apply {
                    putParcelable("MENU_MULTI_DATA", menuSearchData)
                    putParcelable("PRODUCT_DATA", productItem.any as ProductItems)
                }
                findNavController().navigate(R.id.action_menuSearchFragment_to_menuCustomizationFragment, bundle)
            }

            115 -> {
                // Navigates by destination id rather than by an action from this screen.
                findNavController().navigate(R.id.menuFragment, Bundle().apply {
                    putParcelable("PRODUCT_DATA", productItem.any as ProductItems)
                })
            }

            301 -> {
                try {
                    // A non-String payload throws and is swallowed, and an empty string is
                    // ignored.
                    val lastSearch = productItem.any as String
                    if (lastSearch.isNotEmpty()) {
                        (viewModel.searchTextLiveData as MutableLiveData<CharSequence>).setValue(lastSearch)
                    }
                } catch (e: Exception) { }
            }

        }
    }

    // Returns the next barista content entry in rotation and stores the following index
    private fun nextBaristaMessage(): BaristaContent? {
        // Reads the barista content and the rotation index from JSON in preferences, both under
        // the "Global Search" key. Any failure, such as missing JSON, a non-numeric index or an
        // empty list, returns null.
        try {
            val appPref = AppPreferences
            val map = Gson().fromJson(
                appPref.prefModel.baristaContent, LinkedHashMap<String, Any>().javaClass
            )
            val recentSearchTypeToken = object : TypeToken<ArrayList<BaristaContent>>() {}.type
            val waveList = Gson().fromJson<ArrayList<BaristaContent>>(
                Gson().toJson(map["Global Search"]), recentSearchTypeToken
            )
            val baristaContentCountJson = appPref.prefModel.baristaContentCount
            val baristaContentCountMap = Gson().fromJson(baristaContentCountJson, LinkedHashMap<String, String>().javaClass)
            // A non-numeric stored value makes toInt throw, which falls through to the null
            // return.
            val count = baristaContentCountMap["Global Search"]?.toInt()
            val item: BaristaContent
            // With 3 entries, an index of 0 shows entry 0 and stores 1, and an index of 2 shows
            // entry 2 and wraps to 0.
            if (count != null && count < waveList.size) {
                item = waveList[count]
                val isActive = AppUtils.isDateInRange(item.baristaStartDate ?: "", item.baristaEndDate ?: "")
                // An entry outside its date range returns null before the index is stored, so the
                // rotation does not advance.
                if (!isActive) return null
                if (count == waveList.size - 1) baristaContentCountMap["Global Search"] = "0"
                else baristaContentCountMap["Global Search"] = (count + 1).toString()
            } else {
                // With no stored index, or one out of range, the first entry is shown and the
                // index is reset to 0.
                item = waveList[0]
                val isActive = AppUtils.isDateInRange(item.baristaStartDate ?: "", item.baristaEndDate ?: "")
                if (!isActive) return null
                baristaContentCountMap["Global Search"] = "0"
            }
            val prefModel = appPref.prefModel
            prefModel.baristaContentCount = Gson().toJson(baristaContentCountMap)
            // Assigning the preference model back is what stores the new index.
            appPref.prefModel = prefModel
            return item
        } catch (exception: Exception) {
            return null
        }
    }

    override fun onOkay(status: UiEvent) {
        when (status) {
            // Confirming the store-change dialog from onViewCartClick leaves for the menu;
            // navigation failures are swallowed.
            UiEvent.STORE_CHANGE -> {
                try {
                    onSnackbarVisibilityChanged(false)
                    findNavController().navigate(R.id.action_menuSearchFragment_to_menuFragment)
                } catch (_: Exception) {

                }
            }

            // The removal-warning button opens the cart, but only when a basket id is stored.
            UiEvent.VIEW_CART -> {
                val appPref = AppPreferences
                if (!TextUtils.isEmpty(appPref.prefModel.basketId)) {
                    val bundle = Bundle()
                    bundle.putString("basketId", appPref.prefModel.basketId)
                    findNavController().navigate(R.id.action_menuSearchFragment_to_viewCartFragment, bundle)
                }
            }

            else -> {}
        }
    }

    override fun onCancel(status: UiEvent) {
        when (status) {
            // Dismissing the store-change dialog still opens the cart, with IS_FROM_MENU false,
            // when a basket id exists.
            UiEvent.STORE_CHANGE -> {
                val appPref = AppPreferences
                if (!TextUtils.isEmpty(appPref.prefModel.basketId)) {
                    val bundle = Bundle()
                    bundle.putString("basketId", appPref.prefModel.basketId)
                    bundle.putBoolean("IS_FROM_MENU", false)
                    try {
                        findNavController().navigate(R.id.action_menuSearchFragment_to_viewCartFragment, bundle)
                    } catch (_: Exception) {
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun onViewCartClick() {
        // The dialog is built up front but shown only when the stores differ.
        val singleBtnDialog = SingleButtonDialog(getString(R.string.store_change_message), getString(R.string.confirm), this, requireActivity(), UiEvent.STORE_CHANGE)
        val appPref = AppPreferences
        if (!TextUtils.isEmpty(appPref.prefModel.basketId)) {
            val userId = AppUtils.getUserIdOrEmpty()
            val cartItemsByBasketId = DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCartStoreId(userId)
            val shop = AppUtils.getSelectedStore()
            // The store-change dialog is shown only when the cart has a non-zero store id and a
            // store is selected whose id differs. For example, cart store 12 with selected shop
            // "15" shows the dialog, while a cart store of 0 or null goes straight to the cart.
            if(cartItemsByBasketId!=null && (shop != null) &&cartItemsByBasketId!=0 && cartItemsByBasketId != shop.shopId?.toInt()) {
                singleBtnDialog.apply {
                    setCancelable(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    show()
                }
            }else {
                // Nothing happens here when no basket id is stored.
                val bundle = Bundle().apply {
                    putString("basketId", appPref.prefModel.basketId)
                    putBoolean("IS_FROM_MENU", false)
                }
                try {
                    findNavController().navigate(R.id.action_menuSearchFragment_to_viewCartFragment, bundle)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // A tap on the coordinator layout closes the sheet and reports refreshFlag, as the
            // back key does.
            binding.coordinatorLayout.id ->
                setNavigationResult(this, "REFRESH_MENU", refreshFlag)

            binding.emptyState.firstIcon.id ->
                viewModel.errorVisibility.setValue(View.GONE)

            binding.backIcon.id -> {
                // Clearing the text through the view model's LiveData lets its own handling
                // restore the default state.
                viewModel.searchTextLiveData.setValue("")
            }

            binding.filterIcon.id -> {
                ViewUtils.showKeyboard(binding.searchInput, requireActivity())
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        // Back and outside taps cannot cancel the dialog, so closing goes through onBackKeyPressed
        // and the coordinator tap, which both report refreshFlag.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog.behavior.setSkipCollapsed(true)
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenHeight: Int = displayMetrics.heightPixels
        // A peek height of the full screen, together with skipCollapsed, keeps the sheet fully
        // expanded.
        dialog.behavior.setPeekHeight(screenHeight)
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event -> onBackKeyPressed(this, dialogInterface, keyCode, event) })
        return dialog
    }
    /**
     * Makes the sheet non-hideable so that it cannot be dragged away; if the sheet view cannot be
     * found, nothing changes.
     */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, it: DialogInterface) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setHideable(false)
    }

        private fun onBackKeyPressed(
        fragment: MenuSearchFragment,
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the key-up event is consumed and closes the sheet. The key-down event returns
        // false, and the non-cancelable dialog ignores it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            setNavigationResult(fragment, "REFRESH_MENU", fragment.refreshFlag)
            return true
        }
        return false
    }

    override fun onSnackbarVisibilityChanged(visibility: Boolean) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection runs on every view creation, before initView asks daggerViewModelFactory for
        // the view model.
        TSBApplication.appContext.appComponent.inject(this)
        // A binding that survives from an earlier view is reused and marked, so initView knows the
        // lists were already requested.
        return if (::binding.isInitialized) {
            isBindingInitialized = true
            binding.root
        } else {
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            binding.root
        }

    }

    override fun onResume() {
        super.onResume()
        // Tells the hosting activity, if it implements HideBottomNavigation, to close its bottom
        // navigation each time this fragment resumes.
        hideBottomNavigation?.onClose()
    }

    override fun onStart() {
        super.onStart()
        val point = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(point)
        // Sets the root's height to the display height taken from the activity's window manager.
        val lp = binding.root.layoutParams
        lp.height = point.heightPixels
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickListeners()

    }

    fun initView() {
        // The view model must exist before the binding, the observers and the requests below use
        // it.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(CartViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        try {
            // A host activity that does not implement the interface leaves hideBottomNavigation
            // null.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (_: Exception) { }
        binding.searchInput.requestFocus()
        AppUtils.showKeyboard(binding.searchInput, requireActivity())

        if (arguments != null) {
            // Present arguments without MENU_SEARCH_DATA throw here.
            menuSearchData = arguments?.getParcelable<MenuMultiListModel>("MENU_SEARCH_DATA")!!
            orderChannelType = arguments?.getString("ORDER_CHANNEL_TYPE") ?: ""
            menuSearchCategories = menuSearchData?.searchDataMap
        }

        // The observers are registered before the first requests are made.
        observeCartState()
        observeSearchState()

        observeProductQuantityUpdates()

        // Only the first inflation starts the recent-search or top-category request chain; a
        // reused binding keeps its earlier lists.
        if(!isBindingInitialized) {
            if (AppPreferences.prefModel.isLogin) viewModel.requestRecentSearches()
            else viewModel.fetchTopCategories()
        }

        attachSnackbar()
    }
    /**
     * Each of these views routes its taps to onClick.
     */
    fun setClickListeners() {
        binding.coordinatorLayout.setOnClickListener(this)
        binding.emptyState.firstIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.filterIcon.setOnClickListener(this)
    }

    /**
     * Supplies the layout that onCreateView inflates when no binding exists yet.
     */
    fun getLayout(): Int {
        return R.layout.fragment_menu_search_layout
    }
}
