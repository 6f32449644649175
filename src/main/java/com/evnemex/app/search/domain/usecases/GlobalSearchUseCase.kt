/*
 * Builds the rows of a global search screen from the locally stored menu, cart, favourites, blogs
 * and events, with each public step wrapped in an RxJava Single that runs its body when
 * subscribed. loadLocalMenu takes a GlobalSearchLocalMenuModel snapshot (sorted categories,
 * subcategory tag map, favourites, store), and searchGlobal matches a search key against that
 * snapshot. searchGlobalMulti turns server SearchResult entries into typed display rows and
 * rebuilds the filter tags, and loadTopCategory builds the top-category section. Products are
 * decorated through createVariantItem when a store context exists, or copied with store fields
 * cleared otherwise. Store, token and database state are read fresh on each call rather than kept
 * in fields.
 */
package com.evnemex.app.search.domain.usecases

import app.domain.state.UiEvent
import android.text.TextUtils
import app.catalog.CategoryRes
import app.catalog.SearchResult
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import app.converters.AppPreferences
import app.menu.local.MenuMultiListModel
import app.model2.CartProductItem
import app.model2.FiltersData
import app.model2.MainCategoryResponse
import model.ProductItems
import app.model2.ProductListModel
import app.model2.SearchData
import app.model2.SubCategory
import searchmodels.GlobalSearchDisplayModel
import searchmodels.GlobalSearchLocalMenuModel
import searchmodels.GlobalSearchMultiModel
import searchmodels.SearchDisplayItem
import app.domain.state.UiState
import store.GetStoreResponse
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected MenuCartUseCase, which supplies menu lookup, cart
 * maps, favourite checks and cross-sell data to every method.
 */
class GlobalSearchUseCase @Inject constructor(
    private val menuLocalUseCase: MenuCartUseCase
) {

    /**
     * Reads the selected store, its menu and the favourites inside Single.create, so the reads
     * happen on the subscribing scheduler, and an exception thrown here reaches the subscriber as
     * onError. The emitted snapshot is the second input that searchGlobal needs.
     */
    fun loadLocalMenu(): Single<GlobalSearchLocalMenuModel> {
        return Single.create {
            val selectedStore = AppUtils.getSelectedStore()
            val menuModel: ProductListModel? = menuLocalUseCase.getProductListModel(selectedStore)
            val favouriteProductsList = ArrayList<ProductItems>()

            // A missing database or DAO gives a count of 0 through the elvis fallback, so
            // favourites are skipped rather than failing.
            val favouriteCount = DatabaseHolder.getDatabase()?.favouriteProductDao()?.countFavourites() ?: 0

            if (favouriteCount > 0) {
                // Favourites are read only when the count is positive, so with none stored the
                // list stays empty and containsFavourite is false for every product.
                val favouriteProducts = DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response.orEmpty()
                val menuCategories = menuModel?.response
                // With no store selected, the id passed on is the string "0".
                val storeId = selectedStore?.shopId ?: "0"
                favouriteProductsList.addAll(
                    menuLocalUseCase.getFavouriteProducts(favouriteProducts, true, storeId, emptyMap(), emptyMap())
                )
            }

            // The list is empty when the menu, or its response, is null or empty. A null result
            // from getProductListByCategoryId also falls back to an empty list.
            val sortedMainCategory: List<MainCategoryResponse> =
                if (menuModel?.response.isNullOrEmpty()) emptyList()
                else menuLocalUseCase.getProductListByCategoryId(menuModel?.response!!) ?: emptyList()

            // The map is keyed by subcategory name in category-then-subcategory order. A later
            // subcategory with the same name overwrites the earlier value but keeps the key's
            // first position. For example, two subcategories both named "Hot" leave a single entry
            // that holds the second one's searchData.
            val cachedSearchData: MutableMap<String?, List<SearchData>> = LinkedHashMap()
            for (mainCategory in sortedMainCategory) {
                for (subcategory in mainCategory.subcatogary ?: emptyList()) {
                    // Hidden subcategories add no tags, so they can never be matched through the
                    // tag path in buildSearchResult.
                    if (!subcategory.hideForCustomer) {
                        cachedSearchData[subcategory.name] = subcategory.searchData
                    }
                }
            }

            // isStoreFound depends only on whether a store is selected. buildSearchResult uses it
            // to choose between a decorated product and a copy with store fields cleared.
            val result = GlobalSearchLocalMenuModel(
                favouriteProducts = favouriteProductsList,
                sortedMainCategory = sortedMainCategory,
                searchDataMap = cachedSearchData,
                isStoreFound = selectedStore != null,
                cachedStore = selectedStore
            )
            it.onSuccess(result)
        }
    }

    /**
     * Copies the product with the context needed to show it in search. This covers the subcategory
     * name and ids, the store id (0 with no store), the cart quantity, the favourite flag, the
     * cross-sell products from the variant map, and the cart items it cross-sells for. Callers
     * pass a subcategory copy whose categoryId is set to the parent category id, because
     * categoryId is taken from the subcategory.
     */
    private fun createVariantItem(
        productItem: ProductItems,
        subcategory: SubCategory,
        cachedStore: GetStoreResponse?,
        quantity: Int,
        favouriteProductsList: List<ProductItems>,
        productVariantMap: LinkedHashMap<Long, List<ProductItems>>,
        cartItems: List<CartProductItem>?,
        channel: String
    ): ProductItems {
        return productItem.copy(
            subCategoryName = subcategory.name,
            isStoreSelected = true,
            isFavourite = menuLocalUseCase.containsFavourite(favouriteProductsList, productItem.id!!),
            storeId = cachedStore?.shopId?.toInt() ?: 0,
            quantity = quantity,
            categoryId = subcategory.categoryId,
            subCategoryId = subcategory.id,
            deliveryType = channel,
            menuCrossSellProducts = menuLocalUseCase.getCrossSellProducts(productVariantMap, productItem),
            crossSellProductOf = menuLocalUseCase.getCrossSellIds(cartItems, productItem.id!!)
        )
    }

    /**
     * Runs buildSearchResult when subscribed and emits its UiState. Any exception thrown while
     * matching becomes onError.
     */
    fun searchGlobal(
        globalSearchMultiModel: GlobalSearchMultiModel,
        globalSearchLocalMenuModel: GlobalSearchLocalMenuModel
    ): Single<UiState> {
        return Single.create {
            val finalState: UiState = buildSearchResult(globalSearchMultiModel, globalSearchLocalMenuModel)
            it.onSuccess(finalState)
        }
    }

    /**
     * Maps each server result, in result order, to a display row chosen by its type string.
     * Product rows are looked up in the local menu, blog and event rows in their DAOs, and gift
     * cards are wrapped directly. The emitted model carries the rows and the rebuilt filter tags.
     */
    fun searchGlobalMulti(globalSearchMultiModel: GlobalSearchMultiModel): Single<GlobalSearchMultiModel> {
        return Single.create {
            val displayList: MutableList<GlobalSearchDisplayModel> = ArrayList()
            val selectedStore = AppUtils.getSelectedStore()
            val apiResult = globalSearchMultiModel.searchResults

            val menuModel = menuLocalUseCase.getProductListModel(selectedStore)

            // The first map of the pair is used as cart quantities and the second as the variant
            // map for cross-sell lookup.
            val cartQuantityMap = menuLocalUseCase.getMenuMaps().first
            val productVariantMap = menuLocalUseCase.getMenuMaps().second

            // Cart items for the current user id, or null when no database is available;
            // createVariantItem passes them on to getCrossSellIds.
            val cartItems = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty())

            val favouriteProductsList = ArrayList<ProductItems>()

            val favouriteCount = DatabaseHolder.getDatabase()?.favouriteProductDao()?.countFavourites() ?: 0

            if (favouriteCount > 0) {
                val favouriteProducts = DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response.orEmpty()
                val menuCategories = menuModel?.response
                val storeId = selectedStore?.shopId ?: "0"
                favouriteProductsList.addAll(
                    menuLocalUseCase.getFavouriteProducts(favouriteProducts, true, storeId, emptyMap(), emptyMap())
                )
            }

            // Tags are rebuilt from the current results before filtering. A tag whose type no
            // longer appears in the results is dropped, together with its selection.
            val finalFilterTags = buildSearchTags(globalSearchMultiModel.filterData, apiResult)

            if (apiResult.isNotEmpty()) {
                for (searchObj in apiResult) {
                    // With a filter applied, a result is added only when a selected tag has the
                    // same type. Because buildSearchTags yields one tag per distinct type, at most
                    // one tag can match a given result. If no tag is selected, no rows are
                    // produced.
                    if (globalSearchMultiModel.isFilterApplied) {
                        for (tag in finalFilterTags) {
                            if (tag.isSelected) {
                                // The type comparisons are exact and case-sensitive, including the
                                // lowercase "event". A type outside these four still gets a filter
                                // tag but produces no row.
                                if ("Product" == tag.tag && tag.tag == searchObj.type) {
                                    addProductResults(searchObj, selectedStore, displayList, menuModel, cartQuantityMap, productVariantMap, cartItems, favouriteProductsList)
                                }
                                if ("CoffeeBlog" == tag.tag && tag.tag == searchObj.type) {
                                    addCoffeeBlogResults(displayList, searchObj)
                                }
                                if ("event" == tag.tag && tag.tag == searchObj.type) {
                                    addEventResults(displayList, searchObj)
                                }
                                if ("GiftCard" == tag.tag && tag.tag == searchObj.type) {
                                    // 306: gift card row
                                    displayList.add(GlobalSearchDisplayModel(306, searchObj))
                                }
                            }
                        }
                    } else {
                        // Without a filter, every result whose type is one of the four known
                        // strings is added.
                        if ("Product" == searchObj.type) {
                            addProductResults(searchObj, selectedStore, displayList, menuModel, cartQuantityMap, productVariantMap, cartItems, favouriteProductsList)
                        }
                        if ("CoffeeBlog" == searchObj.type) {
                            addCoffeeBlogResults(displayList, searchObj)
                        }
                        if ("event" == searchObj.type) {
                            addEventResults(displayList, searchObj)
                        }
                        if ("GiftCard" == searchObj.type) {
                            displayList.add(GlobalSearchDisplayModel(306, searchObj))
                        }
                    }
                }
            }

            // Only the result list and the filter tags are replaced; all other fields of the
            // incoming model are kept.
            val result = globalSearchMultiModel.copy(
                searchResultList = displayList,
                filterData = finalFilterTags
            )
            it.onSuccess(result)
        }
    }

    /**
     * Builds one section from server-chosen categories and product ids. Each CategoryRes is
     * matched to a local menu category by id, and the products listed in its productId are
     * collected. The model is still emitted when the input is empty, the menu is missing or
     * nothing matches, but its data is then left unset.
     */
    fun loadTopCategory(topCategory: List<CategoryRes>): Single<GlobalSearchDisplayModel> {
        return Single.create {
            // 201: top categories section
            val topCategoryModel = GlobalSearchDisplayModel(201)

            val selectedStore = AppUtils.getSelectedStore()
            if (topCategory.isNotEmpty()) {
                val menuModel = menuLocalUseCase.getProductListModel(selectedStore)
                val cartQuantityMap = menuLocalUseCase.getMenuMaps().first
                val productVariantMap = menuLocalUseCase.getMenuMaps().second
                val cartItems = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty())
                val favouriteProductsList = ArrayList<ProductItems>()

                val favouriteCount = DatabaseHolder.getDatabase()?.favouriteProductDao()?.countFavourites() ?: 0

                if (favouriteCount > 0) {
                    val favouriteProducts = DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response.orEmpty()
                    val menuCategories = menuModel?.response
                    val storeId = selectedStore?.shopId ?: "0"
                    favouriteProductsList.addAll(
                        menuLocalUseCase.getFavouriteProducts(favouriteProducts, true, storeId, emptyMap(), emptyMap())
                    )
                }

                if (menuModel?.response != null) {
                    val topCategoryList = ArrayList<SearchDisplayItem>()
                    for (resObj in topCategory) {
                        // Category ids that are not in the local menu are skipped.
                        val searchCategoryItem = menuModel.response!!.firstOrNull { it.id == resObj.categoryId }

                        if (searchCategoryItem != null) {
                            val searchItem = SearchDisplayItem()
                            searchItem.categoryId = resObj.categoryId
                            searchItem.categoryName = searchCategoryItem.name

                            val filteredSubcategories = searchCategoryItem.subcatogary

                            if (!filteredSubcategories.isNullOrEmpty()) {
                                for (sub in filteredSubcategories) {
                                    for (product in sub.productItems) {
                                        // Products follow menu order, not productId order. For
                                        // example, productId [7, 3] over subcategory products 3, 5
                                        // and 7 adds 3 first and then 7.
                                        if (resObj.productId.any { it == product.id }) {
                                            val quantity = menuLocalUseCase.getSubstitutedPrice(cartQuantityMap, product)
                                            // Decoration requires both a non-empty access token
                                            // and a selected store, read again at this point.
                                            // Otherwise the product is copied with isStoreSelected
                                            // false, storeId 0 and quantity 0.
                                            if (!TextUtils.isEmpty(AppPreferences.prefModel.accessToken) && AppUtils.getSelectedStore() != null) {
                                                val updatedProduct = createVariantItem(
                                                    productItem = product,
                                                    subcategory = sub.copy(categoryId = searchCategoryItem.id),
                                                    cachedStore = selectedStore,
                                                    quantity = quantity,
                                                    favouriteProductsList = favouriteProductsList,
                                                    productVariantMap = productVariantMap,
                                                    cartItems = cartItems,
                                                    channel = ""
                                                )
                                                searchItem.productItems!!.add(updatedProduct)
                                            } else {
                                                val productItem = product.copy(isStoreSelected = false, storeId = 0, quantity = 0)
                                                searchItem.productItems!!.add(productItem)
                                            }
                                        }
                                    }
                                }
                            }

                            // Categories with no matching products are left out of the section.
                            if (searchItem.productItems!!.isNotEmpty()) {
                                topCategoryList.add(searchItem)
                            }
                        }
                    }
                    if (topCategoryList.isNotEmpty()) {
                        topCategoryModel.data = topCategoryList
                    }
                }
            }
            it.onSuccess(topCategoryModel)
        }
    }

    /**
     * Finds the product with the result's id by scanning every subcategory of the menu and takes
     * the first match in each subcategory. The duplicate check against displayList means a product
     * listed in several subcategories is added once, with the context of the first subcategory
     * reached. Nothing is added when the menu model is null.
     */
    private fun addProductResults(
        searchObj: SearchResult,
        selectedStore: GetStoreResponse?,
        displayList: MutableList<GlobalSearchDisplayModel>,
        menuModel: ProductListModel?,
        cartQuantityMap: LinkedHashMap<Long, Int>,
        productVariantMap: LinkedHashMap<Long, List<ProductItems>>,
        cartItems: List<CartProductItem>?,
        favouriteProductsList: List<ProductItems>
    ) {
        if (menuModel != null) {
            for (category in menuModel.response!!) {
                if (!category.subcatogary.isNullOrEmpty()) {
                    for (subcategory in category.subcatogary!!) {
                        if (subcategory.productItems.isNotEmpty()) {
                            val productItem = subcategory.productItems.firstOrNull { it.id == searchObj.id }
                            if (productItem != null) {
                                // 312: product row; skip products already listed
                                if (displayList.firstOrNull {
                                        // The cast holds because every 312 row added to this list
                                        // carries a ProductItems.
                                        it.viewType == 312 &&
                                            (it.data as ProductItems).id == productItem.id
                                    } == null) {
                                    val quantity = menuLocalUseCase.getSubstitutedPrice(cartQuantityMap, productItem)
                                    // Same rule as in loadTopCategory: a token plus a selected
                                    // store gives a decorated product, and anything else gives a
                                    // copy with store fields cleared.
                                    if (!TextUtils.isEmpty(AppPreferences.prefModel.accessToken) && AppUtils.getSelectedStore() != null) {
                                        val updatedProduct = createVariantItem(
                                            productItem = productItem,
                                            subcategory = subcategory.copy(categoryId = category.id),
                                            cachedStore = selectedStore,
                                            quantity = quantity,
                                            favouriteProductsList = favouriteProductsList,
                                            productVariantMap = productVariantMap,
                                            cartItems = cartItems,
                                            channel = ""
                                        )
                                        displayList.add(GlobalSearchDisplayModel(312, updatedProduct))
                                    } else {
                                        val product = productItem.copy(isStoreSelected = false, storeId = 0, quantity = 0)
                                        displayList.add(GlobalSearchDisplayModel(312, product))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns one tag per distinct result type. An existing tag object for that type is reused,
     * which keeps its isSelected state; otherwise a new unselected tag is created. Order follows
     * HashSet iteration, not result order. For example, types [Product, event, Product] with
     * existing [Product (selected)] give the existing selected Product tag plus a new unselected
     * event tag. A null existingTags makes every tag new.
     */
    private fun buildSearchTags(
        existingTags: List<FiltersData>?,
        searchResults: List<SearchResult>
    ): List<FiltersData> {
        val finalTags = ArrayList<FiltersData>()
        val availableTypes = ArrayList<String>()
        for (searchItem in searchResults) {
            availableTypes.add(searchItem.type)
        }
        for (type in HashSet(availableTypes)) {
            val existing = existingTags?.firstOrNull { it.tag == type }
            if (existing != null) {
                finalTags.add(existing)
            } else {
                finalTags.add(FiltersData(type, isSelected = false))
            }
        }
        return finalTags
    }

    /**
     * Turns every visible product of a tag-matched subcategory into a display row. Store presence
     * and store id come from the MenuMultiListModel, and categoryId is taken from the subcategory
     * as passed. Unlike createVariantItem, it sets no cross-sell fields.
     */
    private fun buildProductItems(
        items: List<ProductItems>,
        subcategory: SubCategory,
        searchModel: MenuMultiListModel,
        cartQuantityMap: LinkedHashMap<Long, Int>,
        favouriteProductsList: List<ProductItems>,
        channel: String
    ): List<GlobalSearchDisplayModel> {
        val displayList = ArrayList<GlobalSearchDisplayModel>()
        for (productItem in items) {
            if (!productItem.hideForCustomer) {
                val quantity = menuLocalUseCase.getSubstitutedPrice(cartQuantityMap, productItem)
                val product = productItem.copy(
                    subCategoryName = subcategory.name,
                    isStoreSelected = searchModel.isStoreFound,
                    isFavourite = menuLocalUseCase.containsFavourite(favouriteProductsList, productItem.id!!),
                    storeId = searchModel.storeId?.toInt() ?: 0,
                    quantity = quantity,
                    categoryId = subcategory.categoryId,
                    subCategoryId = subcategory.id,
                    deliveryType = channel
                )
                displayList.add(GlobalSearchDisplayModel(312, product))
            }
        }
        return displayList
    }

    /**
     * Searches only the first stored blog record. It parses the result id with toInt, adds the
     * first blog content with that id and stops, so at most one row is added per call.
     */
    private fun addCoffeeBlogResults(
        displayList: MutableList<GlobalSearchDisplayModel>,
        searchObj: SearchResult
    ) {
        val blogList = DatabaseHolder.getDatabase()?.blogDao()?.getAllBlogs() ?: emptyList()
        if (blogList.isNotEmpty()) {
            val upi = blogList[0]?.response?.data
            if (!upi.isNullOrEmpty()) {
                for (blog in upi) {
                    val blogContent = blog.attributes.blogContent.firstOrNull { it.id == searchObj.id.toInt() }
                    if (blogContent != null) {
                        // 309: coffee blog row
                        displayList.add(GlobalSearchDisplayModel(309, blogContent))
                        break
                    }
                }
            }
        }
    }

    /**
     * Searches only the first stored event record. Its attributes are scanned only when the first
     * attribute has event content. The first content whose eventId equals the parsed result id is
     * added, and the scan then stops.
     */
    private fun addEventResults(
        displayList: MutableList<GlobalSearchDisplayModel>,
        searchObj: SearchResult
    ) {
        val eventList = DatabaseHolder.getDatabase()?.eventDao()?.loadEvents() ?: emptyList()
        if (eventList.isNotEmpty()) {
            if (eventList[0]?.response?.attributes?.getOrNull(0)?.eventContent?.isNotEmpty() == true) {
                for (attribute in eventList[0]!!.response!!.attributes!!) {
                    val eventContent = attribute.eventContent.firstOrNull { it.eventId == searchObj.id.toInt() }
                    if (eventContent != null) {
                        // 314: event row
                        displayList.add(GlobalSearchDisplayModel(314, eventContent))
                        break
                    }
                }
            }
        }
    }

    /**
     * Matches the search key against each visible subcategory in three ways. A subcategory tag
     * match adds all its visible products. A product keyword in its comma-separated searchData
     * that equals the key, ignoring case, adds that product. A name or description that contains
     * the key, ignoring case, also adds the product. One product can be added by several paths, so
     * duplicates are removed afterwards, keeping the first.
     */
    private fun buildSearchResult(
        globalSearchMultiModel: GlobalSearchMultiModel,
        globalSearchLocalMenuModel: GlobalSearchLocalMenuModel
    ): UiState {
        // An unset ordering channel is passed to toMopChannel as an empty string. The resulting
        // channel becomes each product's deliveryType.
        val channel = AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "")

        val productItemList = ArrayList<GlobalSearchDisplayModel>()

        val cartQuantityMap = menuLocalUseCase.getMenuMaps().first
        val menuModel = globalSearchLocalMenuModel.sortedMainCategory
        val favouriteProductsList = globalSearchLocalMenuModel.favouriteProducts
        val selectedStore = globalSearchLocalMenuModel.cachedStore
        val cachedSearchData = globalSearchLocalMenuModel.searchDataMap
        val productVariantMap = menuLocalUseCase.getMenuMaps().second

        val cartItems = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty())

        // Search Logic for Product
        if (!menuModel.isNullOrEmpty()) {
            for (category in menuModel) {
                for (subcategory in category.subcatogary ?: emptyList()) {
                    if (!subcategory.hideForCustomer) {
                        // Every key of the tag map is checked for every visible subcategory, so
                        // the cost grows with subcategories times keys.
                        for (searchData in cachedSearchData.keys) {
                            // Has Parent key
                            if (cachedSearchData[searchData]!!.any { data -> globalSearchMultiModel.searchKey.equals(data.tag, ignoreCase = true) }) {
                                // Because keys are subcategory names, only the entry that carries
                                // this subcategory's own name adds its products.
                                if (subcategory.name?.equals(searchData)!!) {
                                    productItemList.addAll(
                                        buildProductItems(
                                            subcategory.productItems,
                                            subcategory,
                                            MenuMultiListModel(isStoreFound = globalSearchLocalMenuModel.isStoreFound, storeId = selectedStore?.shopId ?: "0"),
                                            cartQuantityMap,
                                            favouriteProductsList,
                                            channel
                                        )
                                    )
                                }
                            }
                        }

                        for (productItem in subcategory.productItems) {
                            if (!TextUtils.isEmpty(productItem.searchData)) {
                                // Keywords are compared exactly as split, with any surrounding
                                // spaces kept. With "latte, mocha", the key "mocha" does not match
                                // the second token " mocha".
                                val temp = productItem.searchData?.split(",")
                                if (!temp.isNullOrEmpty()) {
                                    val isMatch = temp.any { keyword -> globalSearchMultiModel.searchKey.equals(keyword, ignoreCase = true) }
                                    if (isMatch && !productItem.hideForCustomer) {
                                        val quantity = menuLocalUseCase.getSubstitutedPrice(cartQuantityMap, productItem)
                                        // Here decoration depends only on the snapshot's
                                        // isStoreFound, not on the access token as in
                                        // addProductResults and loadTopCategory.
                                        if (globalSearchLocalMenuModel.isStoreFound) {
                                            val updatedProduct = createVariantItem(
                                                productItem = productItem,
                                                subcategory = subcategory.copy(categoryId = category.id),
                                                cachedStore = selectedStore,
                                                quantity = quantity,
                                                favouriteProductsList = favouriteProductsList,
                                                productVariantMap = productVariantMap,
                                                cartItems = cartItems,
                                                channel = channel
                                            )
                                            productItemList.add(GlobalSearchDisplayModel(312, updatedProduct))
                                        } else {
                                            val product = productItem.copy(isStoreSelected = false, storeId = 0, quantity = 0)
                                            productItemList.add(GlobalSearchDisplayModel(312, product))
                                        }
                                    }
                                }
                            }
                            if (!productItem.hideForCustomer) {
                                // Both sides are lowercased with Locale.ROOT, so the match does
                                // not depend on the device locale. An empty search key matches
                                // every visible product, since contains("") is true.
                                if (productItem.name!!.lowercase(Locale.ROOT).contains(globalSearchMultiModel.searchKey.lowercase(Locale.ROOT)) ||
                                    productItem.description!!.lowercase(Locale.ROOT).contains(globalSearchMultiModel.searchKey.lowercase(Locale.ROOT))
                                ) {
                                    val quantity = menuLocalUseCase.getSubstitutedPrice(cartQuantityMap, productItem)
                                    if (globalSearchLocalMenuModel.isStoreFound) {
                                        val updatedProduct = createVariantItem(
                                            productItem = productItem,
                                            subcategory = subcategory.copy(categoryId = category.id),
                                            cachedStore = selectedStore,
                                            quantity = quantity,
                                            favouriteProductsList = favouriteProductsList,
                                            productVariantMap = productVariantMap,
                                            cartItems = cartItems,
                                            channel = channel
                                        )
                                        productItemList.add(GlobalSearchDisplayModel(312, updatedProduct))
                                    } else {
                                        val product = productItem.copy(isStoreSelected = false, storeId = 0, quantity = 0)
                                        productItemList.add(GlobalSearchDisplayModel(312, product))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no matches, the model is returned with an empty result list under the same event.
        if (productItemList.isEmpty()) {
            val result = globalSearchMultiModel.copy(searchResultList = productItemList)
            return UiState(UiEvent.SEARCHED_RESULT_LIST, result)
        }

        // Remove Duplicate Data
        val hashSet = HashSet<Long?>()
        // Deduplication keeps the first row for each product id in insertion order. For example,
        // if id 12 is added first by the tag path and again by the name path, only the tag-path
        // row, which has no cross-sell fields, remains.
        val mutableList = ArrayList<GlobalSearchDisplayModel>()
        for (displayModel in productItemList) {
            // Every row in productItemList is built with a ProductItems, so this cast matches what
            // was added above.
            val productItem = displayModel.data as ProductItems
            if (hashSet.add(productItem.id)) {
                mutableList.add(displayModel)
            }
        }

        // toList hands out a separate read-only list rather than the working ArrayList.
        val result = globalSearchMultiModel.copy(searchResultList = mutableList.toList())
        return UiState(UiEvent.SEARCHED_RESULT_LIST, result)
    }
}
