package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryTitleAdapter
import app.adapter.MenuAdapter
import app.dialog.SingleButtonDialog
import app.api.model.DeliveryAddress
import app.converters.AppPreferences
import app.databinding.OrderDetailBinding6
import app.device.CommonDataModel
import app.device.DeviceTokenResponseModel
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.menu.local.CategoryListDataModel
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductDisplayModel
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.ProductListModel
import app.model2.SubCategory
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.core.utils.snackbar.CartSnackbarManager
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import model.ProductItems
import store.GetStoreResponse
import javax.inject.Inject

/**
 * The menu of the chosen store (fragment_menu): main categories across the top, the chosen
 * category's sub categories and products below. The menu comes from OrderMenuViewModel (GET
 * api/menu/v2/get, kept in Room by store and channel). Args: STORE, ORDER_CHANNEL_TYPE and, for a
 * delivery, SELECTED_ADDRESS: the address picked with the store, kept as the cart's address.
 */
class MenuFragment : Fragment(), CommonCallBack {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    lateinit var viewModel: OrderMenuViewModel

    /** Page last seen in the promotional banner pager (PageChangeListener) and the banner count. */
    var scrollOffset = 0
    var itemCount = 0

    private var menuModel: MenuMultiListModel? = null
    private var categories: List<CategoryListDataModel> = emptyList()
    private lateinit var categoryAdapter: CategoryTitleAdapter
    private lateinit var menuAdapter: MenuAdapter
    private var loading = false
    /** Takes one off a row's product in the cart (the row's minus), as the menu search's minus does. */
    private lateinit var minus: CartViewModel
    private var minusProduct: ProductItems? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TSBApplication.instance.appComponent.inject(this)
        if (savedInstanceState == null) arguments?.getParcelable<DeliveryAddress>("SELECTED_ADDRESS")?.let {
            ViewModelProvider(requireActivity(), daggerViewModelFactory)[CartViewModel::class.java].saveDeliveryAddress(it)
        }
        // The channel the picker handed on with the store is the cart's (a delivering store picked from Nearby stays take-away).
        if (savedInstanceState == null) arguments?.getString("ORDER_CHANNEL_TYPE")?.let {
            AppPreferences.savePrefModel(AppPreferences.prefModel.copy(orderingChannel = it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[OrderMenuViewModel::class.java]
        val binding: OrderDetailBinding6 = DataBindingUtil.inflate(inflater, R.layout.fragment_menu, container, false)
        binding.setOrderViewModel(ViewModelProvider(requireActivity(), daggerViewModelFactory)[CartViewModel::class.java].apply {
            loadMenuBasket(arguments?.getString("ORDER_CHANNEL_TYPE") ?: AppPreferences.prefModel.orderingChannel ?: "TAKE_AWAY") })
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = arguments?.getParcelable<GetStoreResponse>("STORE") ?: AppUtils.getSelectedStore()
        val channel = AppUtils.toMopChannel(arguments?.getString("ORDER_CHANNEL_TYPE")
            ?: AppPreferences.prefModel.orderingChannel ?: "TAKE_AWAY")
        DataBindingUtil.getBinding<OrderDetailBinding6>(view)!!.infoText.text = store?.shopName
        view.findViewById<View>(R.id.imgBack)!!.setOnClickListener { findNavController().popBackStack() }
        view.findViewById<View>(R.id.searchIcon)!!.setOnClickListener {
            findNavController().navigate(R.id.action_menuFragment_to_menuSearchFragment, bundleOf("MENU_SEARCH_DATA" to menuModel, "ORDER_CHANNEL_TYPE" to channel))
        }
        // The filter sheet edits the tags' selection in place and reports back on MENU_FILTER_DATA.
        view.findViewById<View>(R.id.imgFilter)!!.setOnClickListener {
            menuModel?.let { findNavController().navigate(R.id.action_menuFragment_to_menuFilterFragment, bundleOf("MENU_FILTER_DATA" to it)) }
        }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<MenuMultiListModel?>("MENU_FILTER_DATA")?.observe(viewLifecycleOwner) {
            if (categories.isNotEmpty()) selectCategory(categories.indexOfFirst { category -> category.isFocused }.coerceAtLeast(0))
        }
        // A repeat (the repeat sheet, PRODUCT_QUANTITY_UPDATE) changed the cart, or the search sheet, whose own basket bar hid
        // the menu's, closed (REFRESH_CART_SNACKBAR): the rows and the basket bar follow the cart.
        listOf("PRODUCT_QUANTITY_UPDATE", "REFRESH_CART_SNACKBAR").forEach { key ->
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(key)?.observe(viewLifecycleOwner) {
                if (categories.isNotEmpty()) selectCategory(categories.indexOfFirst { category -> category.isFocused }.coerceAtLeast(0))
                CartSnackbarManager.show(relativeView = view, activity = requireActivity())
                ViewModelProvider(requireActivity(), daggerViewModelFactory)[CartViewModel::class.java].loadMenuBasket(channel)
            }
        }

        // The minus's basket answers: a line with one less is stored, a line down to none is deleted; the rows and the basket bar follow.
        // Only while a minus is pending: the model outlives the view, and a new view is handed its last answers again.
        minus = ViewModelProvider(this, daggerViewModelFactory)[CartViewModel::class.java]
        minus.cartDataLiveData.observe(viewLifecycleOwner) { result ->
            if (minusProduct == null) return@observe
            if (result.status == UiEvent.SUCCESS && result.error == UiEvent.UPDATE_LINE_ITEM) minus.processAddToBasketResponse(result.data as AddToBasketResponse,
                (if ((DatabaseHolder.getDatabase()?.cartProductItemDao()?.countCartItems(AppUtils.getUserIdOrEmpty()) ?: 0) > 0) AnalyticsEvent.add_on else AnalyticsEvent.order).toString(), 0)
            else if (result.status == UiEvent.SUCCESS && result.error == UiEvent.DELETE_LINE_ITEM) minus.syncDeletedProduct(minusProduct!!, result.data as DeleteLineItemResponse)
            else if (result.error == UiEvent.UPDATE_LINE_ITEM || result.error == UiEvent.DELETE_LINE_ITEM) CustomSnackBar.showSnackBar(view = view, message = result.data.toString()).also { setIconClicked(false); minusProduct = null }
        }
        minus.uiEvent.observe(viewLifecycleOwner) { state ->
            if (minusProduct == null) return@observe
            if (state.action == UiEvent.UPDATE_PRODUCT_QUANTITY) {
                setIconClicked(false)
                minusProduct = null
                if (categories.isNotEmpty()) selectCategory(categories.indexOfFirst { category -> category.isFocused }.coerceAtLeast(0))
                ViewModelProvider(requireActivity(), daggerViewModelFactory)[CartViewModel::class.java].loadMenuBasket(channel)
                CartSnackbarManager.show(relativeView = view, activity = requireActivity())
            } else if (state.action == UiEvent.REMOVE_QUANTITY_WARNING) {
                // The product is in the cart with more than one customisation: the cart says which line to take off.
                setIconClicked(false)
                minusProduct = null
                SingleButtonDialog(getString(R.string.removal_alert_dialog), getString(R.string.view_cart), object : SingleBtnDialogCallback {
                    override fun onOkay(status: UiEvent) { findNavController().navigate(R.id.action_menuFragment_to_viewCartFragment) }
                    override fun onCancel(status: UiEvent) {}
                }, requireActivity(), UiEvent.VIEW_CART).show()
            }
        }

        categoryAdapter = CategoryTitleAdapter(context, categories, this)
        view.findViewById<RecyclerView>(R.id.recyclerMainCategory)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        menuAdapter = MenuAdapter(context, this)
        menuAdapter.updateMenu(emptyList(), MenuMultiListModel())
        view.findViewById<RecyclerView>(R.id.recyclerMenu)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }

        viewModel.toastEventsLive.observe(viewLifecycleOwner) { result ->
            setLoadingFor(false)
            if (result.status == UiEvent.SUCCESS && result.data is ProductListModel) {
                showMenu(viewModel.buildMenuModel(result.data as ProductListModel))
            } else if (result.status == UiEvent.SUCCESS && result.data is DeviceTokenResponseModel) {
                // A guest's token (the GuestToken of the guest's calls) is kept, then the menu loads with it.
                viewModel.saveUserSettings(AppPreferences.prefModel.apply { guestToken = (result.data as DeviceTokenResponseModel).response.guestToken })
                viewModel.callMenuApiWithInternet(store!!.shopId!!, channel)
            } else if (result.status != UiEvent.SUCCESS) {
                CustomSnackBar.showSnackBar(view = view, message = result.data.toString())
            }
        }
        // The basket bar: the cart's items and total, its View cart opens the cart.
        CartSnackbarManager.show(relativeView = view, activity = requireActivity())
        if (store?.shopId != null) {
            showLoadingCoroutine()
            // A guest without a token asks for one first, as the customisation does before a basket.
            if (!AppPreferences.prefModel.isLogin && AppUtils.getGuestToken().isEmpty()) viewModel.callSaveDeviceToken()
            else viewModel.callMenuApiWithInternet(store.shopId!!, channel)
        } else view.post {
            // No store chosen yet: the store picker opens in the menu's place (for take-away; its My Address tab makes a delivery) and comes back to the menu with the store picked.
            findNavController().navigate(R.id.orderFragment, bundleOf("SOURCE" to "HOME_SCREEN", "ORDER_CHANNEL_TYPE" to "TAKE_AWAY"),
                NavOptions.Builder().setPopUpTo(R.id.menuFragment, true).build())
        }
    }

    private fun showMenu(model: MenuMultiListModel) {
        menuModel = model
        CartSnackbarManager.setMenuMultiListModel(model)
        // A reloaded menu (back from an add) stays on the category the user was on.
        val focused = categories.firstOrNull { it.isFocused }?.name
        categories = model.mainCategoryList.orEmpty()
        categoryAdapter.updateCategories(categories)
        if (categories.isNotEmpty()) selectCategory(categories.indexOfFirst { it.name == focused }.coerceAtLeast(0))
        // A product added from home (PRODUCT_DATA, a latest offering) opens its options, once, as its menu row's Add does.
        arguments?.getParcelable<ProductItems>("PRODUCT_DATA")?.let { offered ->
            arguments?.remove("PRODUCT_DATA")
            model.mainCategoryProductListMap.orEmpty().values.flatMap { it as? List<*> ?: emptyList<Any>() }
                .flatMap { if (it is SubCategory) it.productItems else listOfNotNull(it as? ProductItems) }
                .firstOrNull { it.id == offered.id }?.let { onCallBack(CommonDataModel(PRODUCT_ADD, any = it)) }
        }
    }

    /** Shows the category's sub categories, each followed by its products; with filter tags chosen, only products holding one of them (and their sub categories). */
    private fun selectCategory(index: Int) {
        categories.forEachIndexed { i, category -> category.isFocused = i == index }
        categoryAdapter.updateCategories(categories)
        val tags = menuModel?.categoryWiseFilterDataMap.orEmpty().values.flatten().filter { it.isSelected }.mapNotNull { it.tag }.toSet()
        val matches = { product: ProductItems -> tags.isEmpty() || product.filtersData.orEmpty().split(",").any { it in tags } }
        val rows = ArrayList<ProductDisplayModel>()
        val inCart = MenuCartUseCase.cartQuantities()
        for (entry in (menuModel?.mainCategoryProductListMap?.get(categories[index].name) as? List<*>).orEmpty()) {
            when (entry) {
                is SubCategory -> {
                    val products = entry.productItems.filter(matches)
                    if (products.isNotEmpty() || tags.isEmpty()) rows.add(ProductDisplayModel(MODEL_TYPE_SUB_CATEGORY, entry))
                    products.forEach { rows.add(ProductDisplayModel(MODEL_TYPE_PRODUCT_ITEM, inCart(it))) }
                }
                is ProductItems -> if (matches(entry)) rows.add(ProductDisplayModel(MODEL_TYPE_PRODUCT_ITEM, inCart(entry)))
            }
        }
        menuAdapter.updateMenu(rows, menuModel)
    }

    fun setLoadingFor(isLoading: Boolean) {
        loading = isLoading
        setProductLoading(isLoading)
    }

    override fun onCallBack(model: CommonDataModel?) {
        when (model?.source) {
            CATEGORY_CLICK -> selectCategory(model.any as Int)
            PRODUCT_ADD -> findNavController().navigate(R.id.action_menuFragment_to_menuCustomizationFragment,
                bundleOf("PRODUCT_DATA" to model.any as ProductItems, "MENU_MULTI_DATA" to menuModel, "SOURCE" to "MENU_SCREEN"))
            PRODUCT_MINUS -> { minusProduct = model.any as ProductItems; minus.updateProductQuantity(minusProduct!!) }
            PRODUCT_REPEAT -> findNavController().navigate(R.id.action_menuFragment_to_menuRepeatOrderFragment,
                bundleOf("PRODUCT_DATA" to model.any as ProductItems, "MENU_MULTI_DATA" to menuModel, "SOURCE" to "MENU_SCREEN"))
        }
    }

    companion object {
        private const val CATEGORY_CLICK = 101
        private const val MODEL_TYPE_SUB_CATEGORY = 102
        private const val MODEL_TYPE_PRODUCT_ITEM = 103
        /** A product row's add button (customise it) and, once in the cart, its plus (repeat the last customisation or choose again). */
        private const val PRODUCT_ADD = 110
        private const val PRODUCT_REPEAT = 111
        /** A product row's minus, once its product is in the cart: one less. */
        private const val PRODUCT_MINUS = 109

        private var iconClicked = false
        private var productLoading = false

        /** Set by a product row just before it reports a tap on its add icon. */
        @JvmStatic
        fun setIconClicked(clicked: Boolean) {
            iconClicked = clicked
        }

        /** Set while a product row waits for the cart; taps on other rows are dropped meanwhile. */
        @JvmStatic
        fun setProductLoading(isLoading: Boolean) {
            productLoading = isLoading
        }

        @JvmStatic
        fun isActionInProgress(): Boolean = productLoading

        @JvmStatic
        fun isViewCartDisabled(): Boolean = productLoading || iconClicked
    }
}
