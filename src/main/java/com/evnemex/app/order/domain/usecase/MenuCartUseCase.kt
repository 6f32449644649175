package com.evnemex.app.order.domain.usecase

import app.converters.AppPreferences
import android.util.Patterns
import android.widget.EditText
import app.api.model.DeliveryAddress
import app.catalog.CategoryRes
import app.checkout.CartLineItem
import app.domain.state.UiEvent
import app.domain.state.UiState
import app.model2.BasketItemResponseModel
import com.google.gson.Gson
import app.menu.local.CategoryListDataModel
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductSearchDisplayModel
import app.model.CohortBannerResponseModel
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import app.model2.SubCategory
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.repositories.MenuLocalRepo
import addressrepo.AddressLocalRepositoryImpl
import app.api.model.DeliveryAddressResponseModel
import io.reactivex.Single
import model.ProductItems
import searchmodels.SearchDisplayItem
import store.GetStoreResponseModel
import javax.inject.Inject

/**
 * The order part's local helpers over Room and the preferences: the cached menu per store and
 * channel, the cart rows, the basket id, favourites and favourite stores. Written from its callers
 * (ViewModels of order, home, search, track order and address); the remote twin is OrderApiUseCase.
 */
class MenuCartUseCase @Inject constructor(private val repo: MenuLocalRepo) {

    private val cartDao get() = DatabaseHolder.getDatabase()?.cartProductItemDao()

    /** The menu cached for the store and channel; fails when none is cached. */
    fun getMenuByChannel(storeId: Int, orderChannel: String): Single<ProductListModel> = repo.getMenu(storeId, orderChannel)

    fun getMenu(storeId: String, orderChannel: String): Single<ProductListModel> = repo.getMenu(storeId.toInt(), orderChannel)

    /** Replaces the store's cached menu for the model's channel. */
    fun saveMenu(productListModel: ProductListModel, storeId: Int): Single<Boolean> = repo.saveMenu(productListModel, storeId)

    fun saveProductList(productListModel: ProductListModel, storeId: Int): Single<Boolean> = repo.saveMenu(productListModel, storeId)

    fun getStores(): Single<List<GetStoreResponseModel>> = repo.getFavouriteStores()

    fun saveStore(store: GetStoreResponseModel): Single<Boolean> = repo.saveFavouriteStore(store)

    fun saveFavourites(favouriteMenu: FavouriteMenuModel): Single<Boolean> = repo.saveFavouriteProducts(favouriteMenu)

    fun getFavouriteProducts(): Single<FavouriteMenuModel> = repo.getFavouriteProducts()

    fun clearFavourites(): Single<Boolean> = Single.fromCallable {
        DatabaseHolder.getDatabase()?.favouriteProductDao()?.clearFavourites()
        true
    }

    /** Drops every cached menu. */
    fun clearOrders(): Single<Boolean> = Single.fromCallable {
        DatabaseHolder.getDatabase()?.orderDao()?.deleteAllMenus()
        true
    }

    fun getCohortBanners(): Single<CohortBannerResponseModel> = repo.getCohortBanner()

    /** The signed-in user's (or guest's) cart rows. */
    fun getCartProducts(): Single<List<CartProductItem>> = Single.fromCallable {
        cartDao?.listCartItems(AppUtils.getUserIdOrEmpty()).orEmpty()
    }

    fun getAllCartProducts(): Single<List<CartProductItem>> = Single.fromCallable { cartDao?.listAllCartItems().orEmpty() }

    /** How many cart rows hold the product. */
    fun getLineItemCount(productItem: ProductItems): Single<Int> = repo.countCartProduct(productItem)

    /** How many cart rows the signed-in user (or guest) has. */
    val cartCount: Single<Int>
        get() = Single.fromCallable { cartDao?.countCartItems(AppUtils.getUserIdOrEmpty()) ?: 0 }

    /** The basket the cart rows belong to, else the one kept in the preferences, else "". */
    val cartOrderId: Single<String>
        get() = getBasketId()

    fun getBasketId(): Single<String> = Single.fromCallable {
        cartDao?.getCurrentBasketId() ?: AppPreferences.prefModel.basketId.orEmpty()
    }

    fun getCartStoreId(): Single<Int> = Single.fromCallable { cartDao?.getCartStoreId()?.toIntOrNull() ?: 0 }

    /** Writes the quantity and totals the server answered for a line into the cart rows. */
    fun updateCartFromResponse(response: AddToBasketResponse): Single<List<CartProductItem>> =
        repo.updateQuantity(AppUtils.getUserIdOrEmpty(), response)

    /** Removes the product's rows and stores the totals left. */
    fun deleteLineItem(productItem: ProductItems, response: DeleteLineItemResponse): Single<Int> =
        repo.deleteProduct(productItem.id, AppUtils.getUserIdOrEmpty(), response)

    fun deleteLineItem(productItem: ProductItems, lineItemId: String, response: DeleteLineItemResponse): Single<Int> =
        repo.deleteCartItem(productItem.id, AppUtils.getUserIdOrEmpty(), lineItemId, response)

    /** A chosen address, or saved ones the address list keeps (Room), lead to the saved list. */
    fun isDeliveryAddressPresent(): Single<Boolean> = Single.fromCallable {
        !AppPreferences.prefModel.cachedSelectedAddress.isNullOrEmpty() ||
            (DatabaseHolder.getDatabase()?.getAddressDao()?.loadAddress() as DeliveryAddressResponseModel?)?.response?.addresses?.isNotEmpty() == true
    }

    /** Empties the cart rows and forgets the basket, its note, serveware and coupons. */
    fun clearCartData(): Single<Boolean> = Single.fromCallable {
        cartDao?.deleteAllCartItems()
        val prefModel = AppPreferences.prefModel
        prefModel.basketId = null
        prefModel.cartNote = ""
        prefModel.cartDralanixSelection = ""
        prefModel.appliedOfferData = null
        prefModel.manualOfferAppliedCode = null
        AppPreferences.savePrefModel(prefModel)
    }

    fun clearCart(): Single<Boolean> = clearCartData()

    /** Empties the cart rows only; the basket and its preferences stay. */
    fun clearCartProducts(): Single<Boolean> = Single.fromCallable { cartDao?.deleteAllCartItems(); true }

    /** The user's saved delivery addresses, kept in the address table (one row, replaced on save). */
    fun saveAddress(address: DeliveryAddressResponseModel): Single<DeliveryAddressResponseModel> = AddressLocalRepositoryImpl().saveAddress(address)
    fun isSavedAddressFound(): Boolean = AddressLocalRepositoryImpl().hasAddress()
    fun getSavedDeliveryAddress(): Single<DeliveryAddressResponseModel> = AddressLocalRepositoryImpl().getAddress()

    /** The menu for the screens: favourites (when given) under their name, then each shown category's name to its shown sub categories (their products flagged isFavourite when among the favourites); each sub category's name to its filter tags (MenuFilterFragment). */
    fun buildMenuListModel(productListModel: ProductListModel?, favourites: List<ProductItems>?, storeId: String?): MenuMultiListModel {
        val map = LinkedHashMap<String, Any>()
        if (!favourites.isNullOrEmpty()) map[TSBApplication.mainAppContext.getString(R.string.favourites)] = favourites
        for (category in productListModel?.response.orEmpty()) {
            if (category.hideForCustomer) continue
            map[category.name ?: ""] = category.subcatogary.orEmpty().filter { !it.hideForCustomer }
                .map { sub -> sub.copy(productItems = sub.productItems.map { it.copy(storeId = it.storeId ?: productListModel?.storeID, isFavourite = containsFavourite(favourites.orEmpty(), it.id ?: 0L)) }) }
        }
        return MenuMultiListModel(
            mainCategoryList = map.keys.mapIndexed { index, name -> CategoryListDataModel(name, index == 0) },
            mainCategoryProductListMap = map,
            isStoreFound = productListModel != null,
            storeId = storeId,
            orderChannel = productListModel?.channel,
            categoryWiseFilterDataMap = LinkedHashMap(map.values.flatMap { (it as? List<*>).orEmpty() }.filterIsInstance<SubCategory>()
                .filter { it.filtersData.isNotEmpty() }.associate { (it.name ?: "") to LinkedHashSet(it.filtersData) })
        )
    }

    /** For the dashboard's product sections (HomeDataUseCase): each product id's quantity in the cart, and the menu entries kept per id (none locally). */
    fun getMenuMaps(): Pair<LinkedHashMap<Long, Int>, LinkedHashMap<Long, List<ProductItems>>> = Pair(LinkedHashMap(cartDao?.listAllCartItems().orEmpty().groupBy { it.productId ?: 0L }.mapValues { row -> row.value.sumOf { it.quantity ?: 0 } }), LinkedHashMap())
    fun getSubstitutedPrice(cartQuantities: Map<Long, Int>, product: ProductItems): Int = cartQuantities[product.id] ?: 0
    fun checkOutletForMenuItemPropagation(product: ProductItems, store: store.GetStoreResponse, cartQuantity: Int, favourites: List<app.model2.FavouriteResponse>, menuEntries: Map<Long, List<ProductItems>>, cartItems: List<CartProductItem>?): ProductItems = product.copy(storeId = store.shopId?.toIntOrNull(), quantity = cartQuantity, isFavourite = favourites.any { it.productId == product.id })
    fun checkOutletForProductPropagation(product: ProductItems, subCategory: app.model2.SubCategory, store: store.GetStoreResponse, cartQuantity: Int, favourites: List<app.model2.FavouriteResponse>, menuEntries: Map<Long, List<ProductItems>>, cartItems: List<CartProductItem>?): ProductItems = checkOutletForMenuItemPropagation(product.copy(subCategoryName = subCategory.name), store, cartQuantity, favourites, menuEntries, cartItems)
    fun getProductListByCategoryId(categories: List<app.model2.MainCategoryResponse>): List<app.model2.MainCategoryResponse> = categories.filter { !it.hideForCustomer }
    fun getFavouriteProducts(favourites: List<app.model2.FavouriteResponse>, storeSelected: Boolean, shopId: String, menuEntries: Map<Long, List<ProductItems>>, cartQuantities: Map<Long, Int>): List<ProductItems> = favourites.mapNotNull { fav -> fav.productDetails?.let { it.copy(isFavourite = true, storeId = shopId.toIntOrNull(), quantity = cartQuantities[it.id] ?: 0, inStock = storeSelected && it.inStock) } }
    // For the global search rows (GlobalSearchUseCase): favourite flag, the menu entries kept for the product, the cart products it is a cross-sell of.
    fun containsFavourite(favourites: List<ProductItems>, productId: Long): Boolean = favourites.any { it.id == productId }
    fun getCrossSellProducts(menuEntries: Map<Long, List<ProductItems>>, product: ProductItems): MutableList<ProductItems>? = menuEntries[product.id]?.toMutableList()
    fun getCrossSellIds(cartItems: List<CartProductItem>?, productId: Long): LinkedHashSet<Long> = LinkedHashSet(cartItems.orEmpty().filter { row -> row.menuCrossSellProducts.orEmpty().any { it.id == productId } }.mapNotNull { it.productId })
    fun getProductListModel(store: store.GetStoreResponse?): ProductListModel? = DatabaseHolder.getDatabase()?.orderDao()?.getMenuByStore(store?.shopId?.toIntOrNull() ?: 0, AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: ""))

    // Members CartViewModel calls (cart screen, offers, menu search): written from its call sites.

    /** How many of the product the cart rows would hold after one less (the minus button); from the product's own quantity when it carries one. */
    fun getCartQuantity(productItem: ProductItems): Int =
        (productItem.quantity ?: cartDao?.getLatestTimeStamp(productItem.id ?: 0, AppUtils.getUserIdOrEmpty())?.toInt() ?: 0) - 1

    /** The minus button's update-line body (one less) for the product's cart row (the given row, else the one stored for it). */
    fun buildCartSummary(product: ProductItems, cartProduct: CartProductItem?, inCart: Boolean): CartLineItem {
        val row = cartProduct ?: cartDao?.listCartItemsByProduct(product.id ?: 0, AppUtils.getUserIdOrEmpty())?.firstOrNull()
        return CartLineItem(AppPreferences.prefModel.basketId ?: row?.bucketId, product.id, row?.lineItemId, (product.quantity ?: row?.quantity)?.minus(1))
    }

    /** Replaces the cart rows with the given list. */
    fun addProductsToCart(productList: List<CartProductItem>): Single<Boolean> = Single.fromCallable {
        cartDao?.deleteByLineItemId(AppUtils.getUserIdOrEmpty())
        productList.forEach { cartDao?.insertCartItem(it) }
        true
    }

    /** Stores the basket's totals on every cart row. */
    fun saveCartTotals(cart: BasketItemResponseModel): Single<Boolean> = Single.fromCallable {
        cartDao?.listCartItems(AppUtils.getUserIdOrEmpty()).orEmpty().forEach {
            it.totalCartAmt = cart.response.subTotal?.value; it.totalOrderAmt = cart.response.total?.value
            cartDao?.updateCartItemRecord(it)
        }
        true
    }

    /**
     * Writes the server's line quantities into the cart rows, drops rows the server no longer has, and adds a row
     * (the menu's product) for each server line the cart lacks, as a reordered basket's.
     */
    fun updateCartFromMenu(cart: BasketItemResponseModel, list: List<CartProductItem>?, productListModel: ProductListModel): Single<Boolean> = Single.fromCallable {
        list.orEmpty().forEach { row ->
            val line = cart.response.items.firstOrNull { it.id == row.productId && it.lineItemId == row.lineItemId }
            if (line == null) cartDao?.deleteCartItem(row.productId, row.bucketId, row.lineItemId)
            else cartDao?.updateQuantityByLineItem(line.quantity ?: 0, row.productId, AppUtils.getUserIdOrEmpty(), row.lineItemId)
        }
        val products = productListModel.response.orEmpty().flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }
        cart.response.items.filter { line -> list.orEmpty().none { it.productId == line.id && it.lineItemId == line.lineItemId } }.forEach { line ->
            val product = products.firstOrNull { it.id == line.id } ?: return@forEach
            val total = (line.price ?: 0.0) * (line.quantity ?: 1)
            val stored = product.copy(quantity = line.quantity, itemGrandTotal = total)
            // The row's unique id as the menu makes it: plus and Repeat last find the row by it.
            cartDao?.insertCartItem(CartProductItem(productId = line.id, timeStamp = System.currentTimeMillis().toString(), storeId = cart.response.storeId?.toIntOrNull(),
                productSku = product.sku, quantity = line.quantity, itemGrandTotal = total, categoryId = product.categoryId, subCategoryId = product.subCategoryId,
                productUniqueId = ProductBasketUseCase(repo, this).makeProductUniqueId(stored),
                product = Gson().toJson(stored), bucketId = cart.response.id, userId = AppUtils.getUserIdOrEmpty(),
                lineItemId = line.lineItemId, channel = AppUtils.toMopChannel(cart.response.channel ?: "")))
        }
        true
    }

    fun applyCartFromMenu(productListModel: ProductListModel?, basketItem: BasketItemResponseModel?): Single<Boolean> =
        if (productListModel == null || basketItem == null) Single.just(false)
        else updateCartFromMenu(basketItem, cartDao?.listCartItems(AppUtils.getUserIdOrEmpty()), productListModel)

    fun repeatProduct(repeatCartProduct: CartProductItem, response: AddToBasketResponse): Single<List<CartProductItem>> =
        repo.updateQuantity(AppUtils.getUserIdOrEmpty(), response)

    /** The delivery address kept in the preferences, as one line of text. */
    fun getDeliveryAddress(deliveryAddressOid: String): Single<String> = Single.fromCallable {
        Gson().fromJson(AppPreferences.prefModel.cachedSelectedAddress, DeliveryAddress::class.java)?.let { formatAddress(it) } ?: ""
    }

    fun formatAddress(address: DeliveryAddress): String =
        listOfNotNull(address.houseNo, address.address ?: address.location, address.landMark).filter { it.isNotBlank() }.joinToString(", ")

    fun getAddressFromLocation(latitude: Double?, longitude: Double?): Single<String> =
        Single.fromCallable { AppPreferences.prefModel.nearByAddress ?: "" }

    /** The channel of the cart rows ("" when the cart is empty). */
    fun getCartChannel(): Single<String> = Single.fromCallable { cartDao?.getCartChannel().orEmpty() }

    fun hasStores(): Single<Boolean> = getStores().map { it.isNotEmpty() }

    fun updateCartReference(basketId: String?): Single<Boolean> = Single.fromCallable {
        val prefModel = AppPreferences.prefModel
        prefModel.basketId = basketId
        AppPreferences.savePrefModel(prefModel)
    }

    fun loadStores(): Single<List<GetStoreResponseModel>> = getStores()

    fun getProductList(productListModel: ProductListModel, favourites: FavouriteMenuModel?, isStoreFound: Boolean, category: String?, selectedMainCategory: String): Single<MenuMultiListModel> =
        Single.fromCallable { buildMenuListModel(if (isStoreFound) productListModel else null, null, productListModel.storeID?.toString()) }

    fun getMergedMenu(productListModel: ProductListModel, favourites: FavouriteMenuModel, isStoreFound: Boolean, menuModel: MenuMultiListModel?, storeId: String?): Single<MenuMultiListModel> =
        Single.fromCallable { buildMenuListModel(if (isStoreFound) productListModel else null, null, storeId) }

    fun getMenuMultiList(searchData: MenuMultiListModel?): Single<MenuMultiListModel> = Single.fromCallable { searchData ?: MenuMultiListModel() }

    fun getSubCategoryMenu(category: String, menuModel: MenuMultiListModel?, searchText: String): Single<MenuMultiListModel> =
        Single.fromCallable { (menuModel ?: MenuMultiListModel()).copy(subCategoryProductListMap = linkedMapOf(category to searchText)) }

    /** The menu search's top categories: each one of the chosen store's cached menu (for [channel]) with its top products (with the cart's quantities, as the menu's rows), as rows of type 102. */
    fun getCategoryList(topCategoryList: List<CategoryRes>, channel: String?): Single<MutableList<ProductSearchDisplayModel>> = Single.fromCallable {
        val menu = DatabaseHolder.getDatabase()?.orderDao()?.getMenuByStore(AppUtils.getSelectedStore()?.shopId?.toIntOrNull() ?: 0,
            AppUtils.toMopChannel(channel.takeUnless { it.isNullOrEmpty() } ?: AppPreferences.prefModel.orderingChannel ?: ""))
        val inCart = cartQuantities()
        topCategoryList.mapNotNull { top ->
            menu?.response?.firstOrNull(CategoryResMatcher(top))?.let { category ->
                val products = category.subcatogary.orEmpty().flatMap { it.productItems }.filter { it.id in top.productId }.map { inCart(it.copy(storeId = it.storeId ?: menu.storeID)) }
                if (products.isEmpty()) null else ProductSearchDisplayModel(102, SearchDisplayItem(category.id, category.name, category.name, ArrayList(products)))
            }
        }.toMutableList()
    }

    /** The menu's products (favourites and sub categories' products) whose name holds the keyword, with the cart's quantities (as the menu's rows), as SEARCHED_RESULT_LIST of (keyword, product rows). */
    fun searchMenuProducts(searchData: MenuMultiListModel?, keyword: String): Single<UiState> = Single.fromCallable {
        val found = searchData?.mainCategoryProductListMap?.values.orEmpty().flatMap { (it as? List<*>).orEmpty() }
            .flatMap { (it as? SubCategory)?.productItems ?: listOf(it) }
            .filterIsInstance<ProductItems>().filter { it.name?.contains(keyword, true) == true }.distinctBy { it.id }
        UiState(UiEvent.SEARCHED_RESULT_LIST, Pair(keyword, found.map(cartQuantities()).map { ProductSearchDisplayModel(104, it) }))
    }

    fun validateContact(email: String, mobileNumber: String): Single<UiState> = Single.fromCallable {
        UiState(UiEvent.BTN_ENABLE, Patterns.EMAIL_ADDRESS.matcher(email).matches() && mobileNumber.length == 10)
    }

    fun validateInputFields(fields: Array<EditText>): Single<Boolean> = Single.fromCallable { fields.all { it.text.isNotBlank() } }

    companion object {
        /** The product as the menu's and the menu search's rows show it: with the quantity the cart holds of it (the row shows the count in place of Add). */
        fun cartQuantities(): (ProductItems) -> ProductItems {
            val quantities = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty()).orEmpty()
                .groupBy { it.productId }.mapValues { rows -> rows.value.sumOf { it.quantity ?: 0 } }
            return { it.copy(quantity = quantities[it.id] ?: 0, isStoreSelected = true) }
        }
    }
}
