/*
 * Prepares a product's three option groups (customization, addons, condiments) for the options
 * screen and turns them into prices, checks, unique cart keys and server request bodies. It also
 * keeps the local cart table in step with add and update responses. Most methods read and change
 * the ProductItems they are given, so the selection and quantity reset in buildProductDisplayModel
 * changes what getTotalPrice, makeProductUniqueId and the request builders later see on the same
 * object. Cart rows are looked up through the DAO by unique id, product id, user id and the basket
 * id held in AppPreferences. Methods that return Single run their work when subscribed; the others
 * touch the database on the caller's thread.
 */
package com.evnemex.app.order.domain.usecase

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.repositories.MenuLocalRepo
import app.converters.AppPreferences
import app.converters.PrefModel
import app.checkout.AddItemToBasketRequest
import app.checkout.CartLineItem
import app.checkout.CartOptions
import app.checkout.CartSelections
import app.checkout.FavouriteModifiers
import app.checkout.SaveFavoriteMenuRequest
import app.domain.state.UiEvent
import app.domain.state.UiState
import app.menu.local.ProductCustomizableDisplayModel
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductCondimentsDisplayModel
import app.model.MerchandiseStoreListResModel
import app.model.MerchandiseStoreResponse
import io.reactivex.SingleEmitter
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CrossSellData
import app.model2.FavouriteMenuModel
import app.model2.FavouriteResponse
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems
import model.ProductItems
import app.model2.SubCategory
import io.reactivex.Single
import javax.inject.Inject

/**
 * Uses MenuLocalRepo for the Single-returning cart and favourite persistence, and MenuCartUseCase
 * only to rebuild the category map inside loadCrossSellItems.
 */
class ProductBasketUseCase @Inject constructor(
    private val repo: MenuLocalRepo,
    private val menuLocalUseCase: MenuCartUseCase
) {

    companion object {
        private val AppGson = Gson()
    }

    /**
     * Collects chosen items from customization, addons and condiments, in that order, into
     * FavouriteModifiers for the save-favourite request. An absent option group contributes
     * nothing.
     */
    private fun buildSelectedOptions(productItems: ProductItems): ArrayList<FavouriteModifiers> {
        val list = ArrayList<FavouriteModifiers>()
        processOptions(productItems.options?.customization?.modifiersItems, list)
        processOptions(productItems.options?.addons?.modifiersItems, list)
        processOptions(productItems.options?.condiments?.modifiersItems, list)
        return list
    }

    // Appends ".groupId" once per group followed by ".itemId.quantity" for every chosen item
    private fun appendModifierUniqueValue(modifiers: List<ModifiersItems>?, builder: StringBuilder) {
        if (!modifiers.isNullOrEmpty()) {
            for (modifier in modifiers) {
                var groupAppended = false
                for (item in modifier.productCustomizationItems) {
                    // Skipped items leave no trace in the key, so configurations that differ only
                    // in unchosen items get the same key. A group with no chosen item does not add
                    // its id.
                    if (!item.isSelected && item.quantity!! <= 0) continue
                    if (!groupAppended) {
                        builder.append("." + modifier.id)
                        groupAppended = true
                    }
                    // A selected item with a null quantity is written as 1. For example, group 7
                    // with item 42 selected and quantity null appends ".7.42.1".
                    builder.append(".${item.id}.${item.quantity ?: 1}")
                }
            }
        }
    }

    /**
     * For the favourite sources it first copies the stored favourite choices onto the items. For
     * the customization source it resets every item to its group defaults. It then keeps only
     * in-stock items per group. Items are changed in place on productItems, while the returned
     * lists hold copies of each ModifiersItems with a filtered item list. sectionKeys gets one
     * entry per option kind that has an in-stock item, keyed 0, 1 and 2 in the order
     * customization, addons, condiments.
     */
    private fun buildProductDisplayModel(productItems: ProductItems?, source: String): MenuMultiListModel {
        // This can be switched to MENU_CUSTOMIZATION_SCREEN below when no usable favourite is
        // found, so the product falls back to its default selections.
        var originalType = source
        val cartData = ArrayList<ProductCustomizableDisplayModel>()
        val addons = ArrayList<ModifiersItems>()
        val condiments = ArrayList<ProductCondimentsDisplayModel>()
        val sectionKeys = LinkedHashMap<Int, Pair<Int, Int>>()

        if (source == "MENU_FAVOURITE_SCREEN") {
            // Searches the stored favourites by product id. The !! on response throws if the
            // database, the DAO or the stored response is null.
            val matchItem = DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()
                ?.response!!.firstOrNull {
                    it.productId == productItems?.id
                }
            // When there is no match, or the favourite has no stored modifiers, the code takes the
            // default-selection path instead of keeping the current selections.
            if (matchItem == null || matchItem.modifiers.isEmpty()) {
                originalType = "MENU_CUSTOMIZATION_SCREEN"
            } else {
                // On this path productItems must be non-null.
                applyFavouriteSelection(productItems!!, matchItem)
            }
        }

        // This test runs with the type that may already have been changed above, so a
        // menu-favourite call never enters it. Home favourites are matched against the reorder
        // favourites table instead.
        if (originalType == "HOME_FAVOURITE_SCREEN") {
            val homeFavouriteMatch = DatabaseHolder.getDatabase()?.orderDao()?.getReorderFavourites()
                ?.response!!.firstOrNull {
                    it.productId == productItems?.id
                }
            if (homeFavouriteMatch == null || homeFavouriteMatch.modifiers.isEmpty()) {
                originalType = "MENU_CUSTOMIZATION_SCREEN"
            } else {
                applyFavouriteSelection(productItems!!, homeFavouriteMatch)
            }
        }

        if (productItems != null) {
            // Selects the groups that have at least one in-stock item. The section entry below is
            // added only if such a group exists.
            val availableContainer = productItems.options?.customization
                ?.modifiersItems?.filter { it.productCustomizationItems.any { it.inStock } }

            if (!productItems.options?.customization?.modifiersItems.isNullOrEmpty() && !availableContainer.isNullOrEmpty()) {
                // The key is the current map size, so sections are numbered 0, 1, 2 in the order
                // they are found. The second value is overwritten later by interpolatePriceLayout.
                sectionKeys[sectionKeys.size] = Pair(113, sectionKeys.size)
            }

            for (modifier in productItems.options?.customization?.modifiersItems ?: emptyList()) {
                for (item in modifier.productCustomizationItems) {
                    // A group becomes isDrinkSize once any of its items has a first small image
                    // with a non-empty url. The flag stays set on the shared modifier across later
                    // calls and chooses tag 101 or 102 below.
                    if (!modifier.isDrinkSize && item.images != null &&
                        item.images!!.small?.isNotEmpty() == true &&
                        !TextUtils.isEmpty(item.images!!.small!![0].url)
                    ) {
                        modifier.isDrinkSize = true
                    }

                    // On the customization path every item is cleared first. It is then
                    // re-selected only if its id is among the group's defaultItemIds and it is in
                    // stock.
                    if (originalType == "MENU_CUSTOMIZATION_SCREEN") {
                        item.isSelected = false
                        item.quantity = 0
                        if (!modifier.defaultItemIds.isNullOrEmpty()) {
                            for (defaultId in modifier.defaultItemIds!!) {
                                // The OR keeps a match found on an earlier default id. With
                                // defaults [5, 9], item 9 is false after id 5 and true after id 9,
                                // and isDefault and quantity follow that running value.
                                item.isSelected = item.isSelected || (item.id!! == defaultId && item.inStock)
                                item.isDefault = item.isSelected
                                item.quantity = if (item.isSelected) 1 else 0
                            }
                            // Marks the whole customization option as having defaults.
                            // sumOptionPrices reads this flag to decide whether the option is
                            // priced on the customization source.
                            productItems.options?.customization?.isDefaultItemIdPresent = true
                        }
                    }
                }

                // Groups with no in-stock item are left out of the display list. The copy filters
                // the items without changing the modifier stored on productItems.
                if (modifier.productCustomizationItems.any { it.inStock }) {
                    val updatedModifier = modifier.copy(
                        productCustomizationItems = modifier.productCustomizationItems.filter { it.inStock }
                    )
                    if (modifier.isDrinkSize) {
                        cartData.add(
                            ProductCustomizableDisplayModel(
                                101,
                                updatedModifier
                            )
                        )
                    } else {
                        cartData.add(
                            ProductCustomizableDisplayModel(
                                102,
                                updatedModifier
                            )
                        )
                    }
                }
            }

            // Addons follow the same steps as customization with two differences. Only quantity is
            // reset, not isSelected, and only items whose id matches a default get isDefault and
            // quantity rewritten.
            val allAvailableAddsOnProduct = productItems.options?.addons
                ?.modifiersItems?.filter { it.productCustomizationItems.any { it.inStock } }

            if (!productItems.options?.addons?.modifiersItems.isNullOrEmpty() && !allAvailableAddsOnProduct.isNullOrEmpty()) {
                // An addons section gets the next free key, so it is 0 when customization had no
                // in-stock group.
                sectionKeys[sectionKeys.size] = Pair(114, sectionKeys.size)
            }

            for (modifier in productItems.options?.addons?.modifiersItems ?: emptyList()) {
                for (item in modifier.productCustomizationItems) {
                    if (originalType == "MENU_CUSTOMIZATION_SCREEN") {
                        item.quantity = 0
                        if (!modifier.defaultItemIds.isNullOrEmpty()) {
                            for (defaultId in modifier.defaultItemIds!!) {
                                if (item.id!! == defaultId) {
                                    item.isDefault = item.id!! == defaultId && item.inStock
                                    item.quantity = if (item.isDefault) 1 else 0
                                }
                            }
                            productItems.options?.addons?.isDefaultItemIdPresent = true
                        }
                    }
                }

                if (modifier.productCustomizationItems.any { it.inStock }) {
                    addons.add(
                        modifier.copy(
                            productCustomizationItems = modifier.productCustomizationItems.filter { it.inStock }
                        )
                    )
                }
            }

            // Condiments use the same reset rules as addons. Their in-stock groups are wrapped in
            // ProductCondimentsDisplayModel with tag 103.
            val modifierItemAvailableOfCondiment = productItems.options?.condiments
                ?.modifiersItems?.filter { it.productCustomizationItems.any { it.inStock } }

            if (!productItems.options?.condiments?.modifiersItems.isNullOrEmpty() && !modifierItemAvailableOfCondiment.isNullOrEmpty()) {
                sectionKeys[sectionKeys.size] = Pair(115, sectionKeys.size)
            }

            for (modifier in productItems.options?.condiments?.modifiersItems ?: emptyList()) {
                for (item in modifier.productCustomizationItems) {
                    if (originalType == "MENU_CUSTOMIZATION_SCREEN") {
                        item.quantity = 0
                        if (!modifier.defaultItemIds.isNullOrEmpty()) {
                            for (defaultId in modifier.defaultItemIds!!) {
                                if (item.id!! == defaultId) {
                                    item.isDefault = item.id!! == defaultId && item.inStock
                                    item.quantity = if (item.isDefault) 1 else 0
                                }
                            }
                            productItems.options?.condiments?.isDefaultItemIdPresent = true
                        }
                    }
                }

                if (modifier.productCustomizationItems.any { it.inStock }) {
                    condiments.add(
                        ProductCondimentsDisplayModel(
                            103,
                            modifier.copy(
                                productCustomizationItems = modifier.productCustomizationItems.filter { it.inStock }
                            )
                        )
                    )
                }
            }
        }

        // The section map is passed through interpolatePriceLayout before it is returned, so its
        // second values depend on how many sections were found.
        return MenuMultiListModel(
            productCustomizeList = cartData,
            productAddonList = addons,
            productCondiments = condiments,
            optionsDynamicHeight = interpolatePriceLayout(sectionKeys)
        )
    }

    /**
     * Collects the products listed in crossSellData.relatedProducts from every non-favourites
     * category of the menu. Each one is stamped with its category and subcategory, its favourite
     * flag, its current cart quantity and the set of product ids it is cross-sold from. When the
     * model has no category map, one is rebuilt from the stored menu for its store and channel.
     * The result follows relatedProducts order, with one entry per product id.
     */
    private fun loadCrossSellItems(
        menuListModel: MenuMultiListModel?,
        crossSellData: CrossSellData?
    ): List<ProductItems> {
        // The same product can be found in several subcategories, and its copies differ in
        // subcategory fields, so this set can hold several entries with one id. These are reduced
        // to one per id at the end.
        val intermediateSet = LinkedHashSet<ProductItems>()
        val finalSet = LinkedHashSet<ProductItems>()
        val cartItems = DatabaseHolder.getDatabase()?.cartProductItemDao()
            ?.listCartItems(AppUtils.getUserIdOrEmpty())
        // Total quantity per product across all of this user's cart rows, used to stamp each
        // cross-sell item.
        val quantityMap = buildQuantityMap(cartItems)
        var favoriteEntries: List<ProductItems> = ArrayList()
        var resolvedModel = menuListModel
        // Rebuilds only when the map is null or empty. storeId falls back to "0", and a
        // non-numeric storeId makes toInt throw.
        if (menuListModel != null && menuListModel.mainCategoryProductListMap.isNullOrEmpty()) {
            val productEntity = DatabaseHolder.getDatabase()?.orderDao()
            val refreshed = productEntity?.getMenuByStore(
                (menuListModel.storeId ?: "0").toInt(), menuListModel.orderChannel ?: ""
            )
            resolvedModel = menuListModel.copy(
                mainCategoryProductListMap = menuLocalUseCase.buildMenuListModel(
                    refreshed,
                    null,
                    menuListModel.storeId
                ).mainCategoryProductListMap
            )
        }
        if (resolvedModel != null && !resolvedModel.mainCategoryProductListMap.isNullOrEmpty()) {
            // The favourites category is found by its localized label. Its entries decide
            // isFavourite on the matched products.
            if (resolvedModel.mainCategoryProductListMap!![TSBApplication.mainAppContext.getString(R.string.favourites)] != null) {
                favoriteEntries = (resolvedModel.mainCategoryProductListMap!![TSBApplication.mainAppContext.getString(R.string.favourites)]
                        as List<ProductItems>).toList()
            }
            for ((key, value) in resolvedModel.mainCategoryProductListMap!!) {
                // Any key that contains the favourites label is skipped, so favourites are never
                // searched for cross-sell items. Every other value is cast to List<SubCategory>.
                if (!key.contains(TSBApplication.mainAppContext.getString(R.string.favourites))) {
                    for (subCategory in value!! as List<SubCategory>) {
                        // crossSellData must be non-null once a non-favourites category exists.
                        // Each related id is parsed with toLong.
                        for (crossSellProductId in crossSellData!!.relatedProducts) {
                            val categoryList = subCategory.productItems
                                .firstOrNull { it.id!! == crossSellProductId.toLong() }
                            // Parent ids are rebuilt for each match. First come those recorded on
                            // cart rows that already list this product as a cross-sell, then the
                            // first entry of crossSellData.productIds.
                            val crossSellParentIds = LinkedHashSet<Long>()
                            if (categoryList != null) {
                                if (!cartItems.isNullOrEmpty()) {
                                    for (cartItem in cartItems) {
                                        val match = cartItem.menuCrossSellProducts
                                            ?.firstOrNull { it.id!! == categoryList.id!! }
                                        if (match != null && !match.crossSellProductOf.isNullOrEmpty())
                                            crossSellParentIds.addAll(match.crossSellProductOf!!)
                                    }
                                }
                                // productIds must be non-empty here, or the index lookup throws.
                                crossSellParentIds.add(crossSellData.productIds[0].toLong())
                                val quantity = quantityFor(quantityMap, categoryList)
                                intermediateSet.add(
                                    categoryList.copy(
                                        subCategoryName = subCategory.name,
                                        storeId = (resolvedModel.storeId ?: "0").toInt(),
                                        subCategoryId = subCategory.id,
                                        categoryId = subCategory.categoryId,
                                        isFavourite = containsProductId(
                                            favoriteEntries,
                                            categoryList.id!!
                                        ),
                                        quantity = quantity,
                                        crossSellProductOf = crossSellParentIds
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // The outer loop over relatedProducts sets the output order, and deduplication keeps the
        // first subcategory in which a product was found. For example, relatedProducts [30, 10]
        // with found entries 10 in A, 30 in B and 10 in C yields 30 (B), then 10 (A).
        if (intermediateSet.isNotEmpty()) {
            for (crossSellProductId in crossSellData!!.relatedProducts) {
                val seen = HashSet<Long?>()
                val deduped = intermediateSet.filter { seen.add(it.id) }
                for (productItem in deduped)
                    if (crossSellProductId.toLong() == productItem.id!!)
                        finalSet.add(productItem)
            }
            val seen2 = HashSet<Long?>()
            val deduped2 = finalSet.filter { seen2.add(it.id) }
            return deduped2.toList()
        }
        // Reached only when no related product was found, so the list returned here is empty.
        return intermediateSet.toList()
    }

    /**
     * Emits the stored current basket id, or an empty string when the database, the DAO or the id
     * is null. A thrown database error goes to onError.
     */
    private fun loadBasketId(emitter: SingleEmitter<String>) {
        try {
            val database = DatabaseHolder.getDatabase()
            val cartProductItemDao = database?.cartProductItemDao()
            val basketId = cartProductItemDao?.getCurrentBasketId()
            emitter.onSuccess(basketId ?: "")
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Sums quantities per productId. For example, rows (7, 2), (9, 1), (7, 3) give {7=5, 9=1}.
     * Every row needs a non-null quantity for the !! calls to succeed.
     */
    private fun buildQuantityMap(
        cartItems: List<CartProductItem>?
    ): LinkedHashMap<Long?, Int> {
        val map = LinkedHashMap<Long?, Int>()
        if (!cartItems.isNullOrEmpty()) {
            for (item in cartItems) {
                if (map.isEmpty()) {
                    map[item.productId] = item.quantity!!
                } else {
                    if (map[item.productId] == null || map[item.productId] == 0) {
                        map[item.productId] = item.quantity!!
                    } else {
                        map[item.productId] = map[item.productId]!! + item.quantity!!
                    }
                }
            }
        }
        return map
    }

    /**
     * Returns 0 for an empty map, a null item or an id that has no cart rows.
     */
    private fun quantityFor(map: LinkedHashMap<Long?, Int>, item: ProductItems?): Int {
        var quantity = 0
        if (map.isNotEmpty()) if (map[item?.id] != null) quantity = map[item?.id] ?: 0
        return quantity
    }

    // Assigns each visible section its layout height; the last section always gets 162
    private fun interpolatePriceLayout(sectionKeys: LinkedHashMap<Int, Pair<Int, Int>>): LinkedHashMap<Int, Pair<Int, Int>> {
        // The values depend only on section count and position. With two sections, index 0 gets
        // 223; with three, indexes 0 and 1 get 284 and 223. An empty map is returned unchanged.
        when (sectionKeys.size) {
            1 -> {
                // Keys run from 0 to size-1 by construction in buildProductDisplayModel, so these
                // !! lookups find an entry.
                sectionKeys[0] = Pair(sectionKeys[0]!!.first, 162)
            }
            2 -> {
                sectionKeys[0] = Pair(sectionKeys[0]!!.first, 223)
                sectionKeys[1] = Pair(sectionKeys[1]!!.first, 162)
            }
            3 -> {
                sectionKeys[0] = Pair(sectionKeys[0]!!.first, 284)
                sectionKeys[1] = Pair(sectionKeys[1]!!.first, 223)
                sectionKeys[2] = Pair(sectionKeys[2]!!.first, 162)
            }
        }
        return sectionKeys
    }

    /**
     * Adds one FavouriteModifiers, holding the item's quantity, sku and id, for each item that is
     * selected or has a positive quantity. Group ids are not recorded. An unselected item needs a
     * non-null quantity for the !! test.
     */
    private fun processOptions(
        selectedOptions: List<ModifiersItems>?,
        list: ArrayList<FavouriteModifiers>
    ) {
        if (!selectedOptions.isNullOrEmpty()) {
            for (modifier in selectedOptions) {
                modifier.productCustomizationItems.forEach { item ->
                    if (item.isSelected || item.quantity!! > 0) {
                        list.add(
                            FavouriteModifiers().apply {
                                quantity = item.quantity
                                skuCode = item.sku
                                modifierId = item.id
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Overwrites every item's selection from a stored favourite. Items named in
     * favourite.modifiers get the stored quantity, and all others get quantity 0 and are
     * deselected. Only customization items are marked selected; for addon and condiment items the
     * choice is carried by quantity alone.
     */
    private fun applyFavouriteSelection(product: ProductItems, favourite: FavouriteResponse): ProductItems {
        val customizationModifiers = product.options?.customization?.modifiersItems ?: emptyList()
        applyFavouriteModifiers(customizationModifiers, favourite, isDrinkSize = true)

        val addonsModifiers = product.options?.addons?.modifiersItems ?: emptyList()
        applyFavouriteModifiers(addonsModifiers, favourite, isDrinkSize = false)

        val condimentsModifiers = product.options?.condiments?.modifiersItems ?: emptyList()
        applyFavouriteModifiers(condimentsModifiers, favourite, isDrinkSize = false)

        return product
    }

    private fun applyFavouriteModifiers(
        modifiers: List<ModifiersItems>,
        favourite: FavouriteResponse,
        isDrinkSize: Boolean
    ) {
        for (modifier in modifiers) {
            for (item in modifier.productCustomizationItems) {
                item.isSelected = false
                item.quantity = 0
                // Matching uses the item id alone, so if an id is listed twice in the favourite
                // the later quantity wins. isDefault is only ever set to true here, never cleared.
                for (favItem in favourite.modifiers) {
                    if (item.id == favItem.modifierId) {
                        item.quantity = favItem.quantity
                        if (isDrinkSize) {
                            item.isSelected = true
                        }
                        if (!modifier.defaultItemIds.isNullOrEmpty() &&
                            modifier.defaultItemIds!!.firstOrNull { it == item.id } != null
                        ) {
                            item.isDefault = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the basePrice of each in-stock item that is selected or has a positive quantity; a null
     * basePrice counts as 0. On the customization source, an option whose isDefaultItemIdPresent
     * flag is false contributes 0. The price is added once per item whatever its quantity, so a
     * 0.50 item with quantity 3 adds 0.50.
     */
    private fun sumOptionPrices(
        modifiers: List<ModifiersItems>?,
        isDefaultPresent: Boolean,
        source: String
    ): Double {
        var sum = 0.0
        if (!modifiers.isNullOrEmpty() && !((!isDefaultPresent) && (source == "MENU_CUSTOMIZATION_SCREEN"))) {
            modifiers.forEach {
                it.productCustomizationItems.forEach {
                    if (it.isSelected || it.quantity!! > 0)
                        if (it.inStock) sum += (it.basePrice ?: 0.0)
                }
            }
        }
        return sum
    }

    /**
     * A linear scan; an item with a null id never matches.
     */
    private fun containsProductId(items: List<ProductItems>, productId: Long): Boolean {
        for (item in items) {
            if (item.id != null && item.id == productId) {
                return true
            }
        }
        return false
    }

    /**
     * With isStockCheck true it counts in-stock items flagged isSelected. With false it counts
     * in-stock items with a positive quantity. These are the two ways applyFavouriteModifiers and
     * buildProductDisplayModel record a choice.
     */
    private fun countSelectedOptions(modifiers: List<ProductCustomizationItems>, isStockCheck: Boolean): Int {
        var count = 0
        for (modifier in modifiers) {
            if (isStockCheck) {
                if (modifier.isSelected && modifier.inStock) {
                    count++
                }
            } else {
                if (modifier.quantity!! > 0 && modifier.inStock) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * A non-null prefModel contributes only its userSettings and guest token to the stored model. A null one
     * re-applies and saves the stored model as it is.
     */
    private fun emitUserSettingsUpdate(prefModel: PrefModel?, emitter: SingleEmitter<Boolean>) {
        try {
            val prefModel1: PrefModel = AppPreferences.prefModel
            if (prefModel != null) {
                // Copies isNotificationEnable, isLocationEnable and guestToken onto the stored
                // model and saves it. Unlike the null branch, applyPrefModel is not called.
                AppPreferences.savePrefModel(prefModel1.copy(isNotificationEnable = prefModel.isNotificationEnable, isLocationEnable = prefModel.isLocationEnable, guestToken = prefModel.guestToken))
                emitter.onSuccess(true)
            } else {
                // The null branch passes the unchanged stored model to both applyPrefModel and
                // savePrefModel.
                AppPreferences.applyPrefModel(prefModel1)
                AppPreferences.savePrefModel(prefModel1)
                emitter.onSuccess(true)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Calls deleteAllCartItems, then empties basketId, cartNote and cachedStore in the stored
     * preferences and tells the home activity there are no cart items. Any exception in these
     * steps goes to onError.
     */
    private fun clearCart(emitter: SingleEmitter<Boolean>) {
        try {
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
            val prefModel = AppPreferences.prefModel
            prefModel.basketId = ""
            prefModel.cartNote = ""
            prefModel.cachedStore = ""
            AppPreferences.applyPrefModel(prefModel)
            // This runs after the rows are deleted and the preferences applied. A failure here
            // emits an error even though the cart is already cleared.
            TSBApplication.getHomeActivity().setHasCartItems(false)
            emitter.onSuccess(true)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Builds one CartOptions per group that has at least one chosen in-stock item, listing each
     * such item as its id and quantity. Groups with none are left out. Unlike the unique-key
     * builder, chosen items that are out of stock are dropped, and a null quantity is sent as
     * null.
     */
    private fun collectCartSelections(modifiers: List<ModifiersItems>?, selections: MutableList<CartOptions>) {
        if (!modifiers.isNullOrEmpty()) {
            for (modifier in modifiers) {
                val options = ArrayList<CartSelections>()
                for (item in modifier.productCustomizationItems) {
                    if (!item.isSelected && item.quantity!! <= 0) continue
                    if (item.inStock) {
                        options.add(CartSelections(item.id, item.quantity))
                    }
                }
                if (options.isNotEmpty()) {
                    selections.add(CartOptions(modifier.id, options))
                }
            }
        }
    }

    /**
     * Builds the body for adding a new line. The basket id comes from stored preferences, and
     * options are gathered in customization, addons, condiments order. A null productItems gives a
     * request with null id and quantity and no options.
     */
    fun getAddItemToBasketRequest(productItems: ProductItems?): AddItemToBasketRequest {
        val request = AddItemToBasketRequest()
        val selections = ArrayList<CartOptions>()
        collectCartSelections(productItems?.options?.customization?.modifiersItems, selections)
        collectCartSelections(productItems?.options?.addons?.modifiersItems, selections)
        collectCartSelections(productItems?.options?.condiments?.modifiersItems, selections)
        request.basketId = AppPreferences.prefModel.basketId
        request.id = productItems?.id
        request.quantity = productItems?.quantity
        request.options = selections
        return request
    }

    /**
     * The third request argument is always null here, and isFavourite is passed through unchanged.
     */
    fun getSaveFavouriteRequest(productItems: ProductItems, isFavourite: Boolean): SaveFavoriteMenuRequest {
        val productId = productItems.id
        val sku = productItems.sku
        val modifiers = buildSelectedOptions(productItems)
        return SaveFavoriteMenuRequest(productId, sku, null, modifiers, isFavourite)
    }

    /**
     * Builds the line-item body for changing an existing cart row. The row is found by unique id,
     * product id, user and stored basket id, and its lineItemId is carried into the request.
     */
    fun getUpdateItemToBasketRequest(
        productItems: ProductItems?,
        productUniqueId: String,
        source: String,
        prevCartItem: CartProductItem?
    ): CartLineItem {
        val effectiveUniqueId = if (source == "CART_SCREEN" && prevCartItem == null)
            // On the cart-screen path without a previous row, the product's own stored
            // productUniqueId is used, so it must be non-null.
            productItems?.productUniqueId!! else productUniqueId
        val cartItem = DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCartItem(
            effectiveUniqueId,
            productItems?.id!!,
            AppUtils.getUserIdOrEmpty(),
            AppPreferences.prefModel.basketId ?: ""
        )
        val lineItem = CartLineItem()
        val selections = ArrayList<CartOptions>()
        collectCartSelections(productItems?.options?.customization?.modifiersItems, selections)
        collectCartSelections(productItems?.options?.addons?.modifiersItems, selections)
        collectCartSelections(productItems?.options?.condiments?.modifiersItems, selections)
        try {
            lineItem.basketId = AppPreferences.prefModel.basketId
            lineItem.productId = productItems?.id
            lineItem.lineItemId = cartItem?.lineItemId
            // Quantity rules. From the cart screen with a previous row, both rows are added, so 2
            // + 1 gives 3. From the cart screen without one, the found row's quantity is kept.
            // From any other source, the chosen quantity is added to the stored row's, so 2 stored
            // plus 1 chosen gives 3.
            val quantity: Int = if (source == "CART_SCREEN" && prevCartItem != null) {
                cartItem?.quantity!! + prevCartItem.quantity!!
            } else if (source == "CART_SCREEN" && prevCartItem == null) {
                cartItem?.quantity!!
            } else {
                cartItem?.quantity!! + productItems?.quantity!!
            }
            lineItem.quantity = quantity
            lineItem.modifiers = selections
        } catch (e: Exception) {
            // A missing quantity leaves the request partly filled
        }
        return lineItem
    }

    /**
     * The database read happens on subscription, inside loadBasketId.
     */
    fun getBasketId(): Single<String> = Single.create { loadBasketId(it) }

    fun getFavouriteMenu(): Single<FavouriteMenuModel> = repo.getFavouriteProducts()

    /**
     * The latest-row lookup runs synchronously when this method is called, before any
     * subscription. Only the row load itself goes through the repo's Single.
     */
    fun getLastUpdatedProduct(productItems: ProductItems): Single<CartProductItem> {
        val cartItemId = DatabaseHolder.getDatabase()?.cartProductItemDao()
            ?.getLatestTimeStamp(productItems.id!!, AppUtils.getUserIdOrEmpty())
        return repo.findCartItem(cartItemId, productItems.id!!, AppUtils.getUserIdOrEmpty())
    }

    /**
     * The search runs inside Single.create, so it happens on subscription on the subscriber's
     * scheduler. RxJava routes an exception thrown there to onError.
     */
    fun getCrossSellProducts(menuListModel: MenuMultiListModel?, crossSellData: CrossSellData?): Single<List<ProductItems>> {
        return Single.create { emitter ->
            val list = loadCrossSellItems(menuListModel, crossSellData)
            emitter.onSuccess(list)
        }
    }

    /**
     * buildProductDisplayModel runs on subscription and changes product, so each subscription
     * re-applies the defaults or favourites to the same object.
     */
    fun getCustomizationData(product: ProductItems?, source: String): Single<MenuMultiListModel> {
        return Single.create { emitter ->
            emitter.onSuccess(buildProductDisplayModel(product, source))
        }
    }

    /**
     * Matches case-insensitively on substrings. An empty query returns NO_SEARCHED_DATA with an
     * empty list rather than every city.
     */
    fun searchCity(
        searchValue: String, cityList: List<String>
    ): Single<UiState> {
        return Single.create { emitter ->
            val filteredCities: List<String> = if (searchValue.isEmpty()) {
                ArrayList()
            } else {
                cityList.filter { city ->
                    city.contains(
                        searchValue, ignoreCase = true
                    )
                }
            }
            if (filteredCities.isEmpty()) {
                emitter.onSuccess(
                    UiState(
                        UiEvent.NO_SEARCHED_DATA,
                        filteredCities
                    )
                )
            } else {
                emitter.onSuccess(
                    UiState(
                        UiEvent.SEARCHED_CITY_LIST,
                        filteredCities
                    )
                )
            }
        }
    }

    /**
     * Applies the same rules as searchCity to storeName. A null storeName never matches, and hits
     * are reported with SEARCHED_CITY_LIST as well.
     */
    fun searchStore(searchValue: String, storeList: ArrayList<MerchandiseStoreResponse>): Single<UiState> =
        Single.create { emitter ->
            val filtered: List<MerchandiseStoreResponse> = if (searchValue.isEmpty()) {
                ArrayList()
            } else {
                storeList.filter { it.storeName?.contains(searchValue, ignoreCase = true) == true }
            }
            if (filtered.isEmpty()) {
                emitter.onSuccess(
                    UiState(
                        UiEvent.NO_SEARCHED_DATA,
                        filtered
                    )
                )
            } else {
                emitter.onSuccess(
                    UiState(
                        UiEvent.SEARCHED_CITY_LIST,
                        filtered
                    )
                )
            }
        }

    /**
     * Matches the whole city name case-insensitively. A null response gives an empty list, and the
     * event is FILTERED_STORE_LIST whether or not anything matched.
     */
    fun getStoresByCity(cityName: String, response: MerchandiseStoreListResModel?): Single<UiState> =
        Single.create { emitter ->
            val filtered = response
                ?.response
                ?.filter { merchandiseStore ->
                    merchandiseStore.cityName.equals(cityName, ignoreCase = true)
                }
            emitter.onSuccess(
                UiState(
                    UiEvent.FILTERED_STORE_LIST,
                    filtered ?: emptyList<MerchandiseStoreResponse>()
                )
            )
        }

    fun saveFavouriteMenu(favouriteProductListModel: FavouriteMenuModel): Single<Boolean> =
        repo.saveFavouriteProducts(favouriteProductListModel)

    /**
     * Creates a new cart row from the product and the add response. The product is stored as JSON,
     * quantity defaults to 1, and totals default to 0.0 when missing. lineItemId and the line-item
     * JSON are set only when the response carries them.
     */
    fun saveAddToBasketProduct(
        productItems: ProductItems,
        makeProductUniqueID: String,
        addToBasketResponse: AddToBasketResponse,
        productSelection: List<ProductItems>?
    ): Single<List<CartProductItem>> {
        val cartProduct = CartProductItem(productId = productItems.id)
        with(cartProduct) {
            timeStamp = System.currentTimeMillis().toString()
            storeId = productItems.storeId
            productSku = productItems.sku
            quantity = productItems.quantity ?: 1
            itemGrandTotal = productItems.itemGrandTotal
            productUniqueId = makeProductUniqueID
            categoryId = productItems.categoryId
            subCategoryId = productItems.subCategoryId
            status = productItems.status
            deliveryType = productItems.deliveryType
            // Serialised after any selection changes made on productItems, so the stored JSON
            // holds the current option choices.
            product = Gson().toJson(productItems)
            bucketId =
                AppPreferences.prefModel.basketId ?: ""
            userId = AppUtils.getUserIdOrEmpty()
            totalOrderAmt = addToBasketResponse.data
                ?.totalOrderAmt ?: 0.0
            totalCartAmt = addToBasketResponse.data
                ?.totalCartAmt ?: 0.0
            if (!TextUtils.isEmpty(addToBasketResponse.data?.lineItemId))
                lineItemId = addToBasketResponse.data?.lineItemId
            if (!addToBasketResponse.data?.lineItems.isNullOrEmpty()) {
                // A TypeToken of ArrayList<Any> serialises lineItems as a generic list.
                val type = object : TypeToken<ArrayList<Any>>() {}.type
                this.selectionModel = Gson().toJson(addToBasketResponse.data?.lineItems, type)
            }
            if (!productSelection.isNullOrEmpty()) {
                // loadCrossSellItems later reads crossSellProductOf from these stored products to
                // know which cart items a cross-sell belongs to.
                menuCrossSellProducts = productSelection
            }
            channel = AppUtils.toMopChannel(
                AppPreferences.prefModel.orderingChannel ?: ""
            )
        }

        return repo.addToBasket(cartProduct)
    }

    /**
     * Delegates the count of rows matching this unique id, product, user and basket to the repo.
     */
    fun countCartProduct(productItems: ProductItems, makeProductUniqueID: String, basketId: String): Single<Int> {
        return repo.countCartProduct(makeProductUniqueID, productItems.id!!, AppUtils.getUserIdOrEmpty(), basketId)
    }

    /**
     * Builds the key that matches a configuration to a cart row: category, subcategory, product id
     * and quantity (1 if null), then each group's chosen items. For example, category 3,
     * subcategory 8, id 55, quantity 2 with group 7 item 42 quantity 1 gives "3.8.55.2.7.42.1".
     * Quantity is part of the key, and a null product gives an empty string.
     */
    fun makeProductUniqueId(productItems: ProductItems?): String {
        val productUniqueValue = StringBuilder()
        if (productItems != null) {
            productUniqueValue.append(
                "${productItems.categoryId}.${productItems.subCategoryId}.${productItems.id}.${productItems.quantity ?: 1}"
            )
            appendModifierUniqueValue(productItems.options?.customization?.modifiersItems, productUniqueValue)
            appendModifierUniqueValue(productItems.options?.addons?.modifiersItems, productUniqueValue)
            appendModifierUniqueValue(productItems.options?.condiments?.modifiersItems, productUniqueValue)
        }
        return productUniqueValue.toString()
    }

    /**
     * Raises a repeated row's quantity by exactly one and refreshes its basket, line item and
     * totals from the response; lineItemId is overwritten even when the response has none. The row
     * and its quantity must be non-null for the !! calls to succeed.
     */
    fun updateRepeatCartProduct(basket: CartProductItem?, updateItemToBasketResponse: AddToBasketResponse): Single<List<CartProductItem>> {
        with(basket) {
            this?.apply {
                timeStamp = System.currentTimeMillis().toString()
                quantity = quantity!! + 1
                bucketId = AppPreferences.prefModel.basketId ?: ""
                lineItemId = updateItemToBasketResponse.data?.lineItemId
                totalOrderAmt = updateItemToBasketResponse.data?.totalOrderAmt ?: 0.0
                totalCartAmt = updateItemToBasketResponse.data?.totalCartAmt ?: 0.0
            }
        }
        return repo.updateCartItem(basket!!)
    }

    fun saveUserSettings(prefModel: PrefModel?): Single<Boolean> = Single.create { emitter ->
        emitUserSettingsUpdate(prefModel, emitter)
    }

    /**
     * Adds defaultPrice (0 if null) to the three option sums and formats the total to two decimals
     * through AppUtils. For example, a 4.00 base with a selected 0.50 customization item and a
     * 1.25 addon gives 5.75, provided both options have defaults or the source is not the
     * customization screen.
     */
    fun getTotalPrice(productData: ProductItems, source: String): String {
        val customization = productData.options?.customization?.modifiersItems ?: emptyList()
        val addons = productData.options?.addons?.modifiersItems ?: emptyList()
        val condiments = productData.options?.condiments?.modifiersItems ?: emptyList()
        return AppUtils.formatTwoDecimals(
            ((productData.defaultPrice ?: 0.0) +
                    sumOptionPrices(
                        customization,
                        productData.options?.customization?.isDefaultItemIdPresent ?: false,
                        source
                    ) +
                    sumOptionPrices(
                        addons,
                        productData.options?.addons?.isDefaultItemIdPresent ?: false,
                        source
                    ) +
                    sumOptionPrices(
                        condiments,
                        productData.options?.condiments?.isDefaultItemIdPresent ?: false,
                        source
                    ))
        )
    }

    /**
     * Updates the stored cart row after an update call. From the cart screen it first counts rows
     * already stored under the new unique id. A count of zero means the edit produced a new
     * configuration, so the row is found by the product's old productUniqueId and given the new
     * key further down.
     */
    fun updateBasketProduct(
        productItems: ProductItems,
        makeProductUniqueID: String,
        updateItemToBasketResponse: AddToBasketResponse,
        source: String,
        prevCartItem: CartProductItem?
    ): Single<List<CartProductItem>> {
        var getCurrentBasketCount: Int? = 0
        if (source == "CART_SCREEN") {
            getCurrentBasketCount =
                DatabaseHolder.getDatabase()?.cartProductItemDao()?.countCartItem(
                    makeProductUniqueID, productItems.id!!,
                    AppUtils.getUserIdOrEmpty(),
                    AppPreferences.prefModel.basketId ?: ""
                )
        }
        val getCartItem =
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCartItem(
                if (((getCurrentBasketCount == 0) && source == "CART_SCREEN"))
                    productItems.productUniqueId else makeProductUniqueID, productItems.id!!,
                AppUtils.getUserIdOrEmpty(),
                AppPreferences.prefModel.basketId ?: ""
            )
        // Quantity rules. From the cart screen, the found quantity is kept when no row exists at
        // the new key, or when the found row's lineItemId contains the previous row's. Otherwise
        // the two rows merge, so 2 + 3 gives 5. From other sources the chosen quantity is added to
        // the stored one, with 1 used for a missing row or quantity, so stored 2 plus chosen 1
        // gives 3.
        val qty: Int = when {
            source == "CART_SCREEN" && ((getCurrentBasketCount == 0) ||
                    getCartItem?.lineItemId!!.contains(prevCartItem?.lineItemId!!)) -> getCartItem?.quantity!!

            source == "CART_SCREEN" &&
                    !getCartItem?.lineItemId!!.contains(prevCartItem?.lineItemId!!) -> getCartItem?.quantity!! + prevCartItem?.quantity!!

            else -> {
                (if ((getCartItem != null) && (getCartItem.quantity != null)) getCartItem.quantity!! else 1) + (productItems.quantity ?: 1)
            }
        }
        getCartItem?.run {
            this.timeStamp = System.currentTimeMillis().toString()
            this.quantity = qty
            this.storeId = productItems.storeId
            this.bucketId =
                AppPreferences.prefModel.basketId ?: ""
            // Cart-screen edits keep the row's existing line item id, while other sources take the
            // one from the response.
            this.lineItemId = if (source == "CART_SCREEN") {
                this.lineItemId
            } else {
                updateItemToBasketResponse.data?.lineItemId
            }
            this.itemGrandTotal =
                productItems.itemGrandTotal
            this.product =
                Gson().toJson(productItems)
            this.totalOrderAmt =
                updateItemToBasketResponse.data?.totalOrderAmt ?: 0.0
            this.totalCartAmt =
                updateItemToBasketResponse.data?.totalCartAmt ?: 0.0
            // Renames the row found by its old key to the new configuration key, so later lookups
            // by makeProductUniqueId find it.
            if (getCurrentBasketCount == 0 && source == "CART_SCREEN")
                this.productUniqueId = makeProductUniqueID

        }

        // The row must have been found by now, or the !! throws before anything is saved.
        return repo.updateCartItem(getCartItem!!)
    }

    /**
     * Summarises groups that record choices by quantity. Among in-stock items with a positive
     * quantity, it reports whether any is a default and whether any is not, plus their names
     * joined with ", " and passed through AppUtils.removeTrailingComma. For example, default A
     * with quantity 1 and extra B with quantity 2 give (true, true) and the names A and B. Every
     * in-stock item needs a non-null quantity.
     */
    fun validateMultiSelectModifiers(
        modifiersItems: List<ModifiersItems>
    ): Pair<Pair<Boolean, Boolean>, String> {
        val sb = StringBuilder()
        var hasDefault = false
        var hasNonDefault = false

        for (modifier in modifiersItems) {
            val selectedItems = modifier.productCustomizationItems.filter { it.inStock }
            for (item in selectedItems) {
                if (item.quantity!! > 0) {
                    when {
                        !item.isDefault -> {
                            hasNonDefault = true
                            sb.append(item.name)
                            sb.append(", ")
                        }

                        else -> {
                            hasDefault = true
                            sb.append(item.name)
                            sb.append(", ")
                        }
                    }
                }
            }
        }

        return Pair(Pair(hasDefault, hasNonDefault), AppUtils.removeTrailingComma(sb.toString())!!)
    }

    /**
     * Works on isSelected instead of quantity. A default item sets hasDefault, and an unselected
     * default clears it again, so the final value follows the last in-stock default item visited:
     * default A selected, then default B not selected, ends false. hasCustomized becomes true on
     * any selected non-default item, and the name list holds every selected in-stock item.
     */
    fun validateModifiers(
        modifiersItems: List<ModifiersItems>
    ): Pair<Pair<Boolean, Boolean>, String> {
        val sb = StringBuilder()
        var hasDefault = false
        var hasCustomized = false

        for (modifier in modifiersItems) {
            val selectedItems = modifier.productCustomizationItems.filter { it.inStock }
            for (item in selectedItems) {
                if (item.isDefault) {
                    hasDefault = true
                }
                if (!item.isSelected && item.isDefault) {
                    hasDefault = false
                } else if (item.isSelected && !item.isDefault) {
                    hasCustomized = true
                }
                if (item.isSelected) {
                    sb.append(item.name)
                    sb.append(", ")
                }
            }
        }

        return Pair(Pair(hasDefault, hasCustomized), AppUtils.removeTrailingComma(sb.toString())!!)
    }

    /**
     * Checks the row stored under the new unique id against lineItemId. It emits true when no row
     * exists or when the row already has that lineItemId. Otherwise it deletes this product's row
     * for the user with the given lineItemId and emits false.
     */
    fun updateLineItem(productItems: ProductItems, makeProductUniqueID: String, lineItemId: String): Single<Boolean> {
        return Single.create { emitter ->
            val existingCount = DatabaseHolder.getDatabase()
                ?.cartProductItemDao()?.countCartItem(
                    makeProductUniqueID, productItems.id!!, AppUtils.getUserIdOrEmpty(),
                    AppPreferences.prefModel.basketId ?: ""
                )
            val existingItem = DatabaseHolder.getDatabase()
                ?.cartProductItemDao()?.getCartItem(
                    makeProductUniqueID, productItems.id!!, AppUtils.getUserIdOrEmpty(),
                    AppPreferences.prefModel.basketId ?: ""
                )
            if (existingCount == 0) {
                emitter.onSuccess(true)
            } else {
                if (existingItem != null && existingItem.lineItemId!! == lineItemId) {
                    emitter.onSuccess(true)
                } else {
                    DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteCartItem(
                        productItems.id, AppUtils.getUserIdOrEmpty(), lineItemId
                    )
                    emitter.onSuccess(false)
                }
            }
        }
    }

    /**
     * Checks every strict group in customization, then addons, then condiments, and returns the
     * first failure with that option's message. A strict group passes only when its in-stock
     * chosen count equals selectionCriteria exactly, so criteria 2 fails with 1 chosen and with 3
     * chosen. A null criteria always fails, strictSelection must be non-null, and a null product
     * passes.
     */
    fun getCartItemEvent(productItems: ProductItems?): UiState {
        if (productItems != null) {
            for (modifier in productItems.options?.customization?.modifiersItems ?: emptyList()) {
                if (modifier.strictSelection!!) {
                    val required = modifier.selectionCriteria
                    // Customization choices are counted by isSelected, while addons and condiments
                    // below are counted by positive quantity, matching how each option records a
                    // choice.
                    val selectedCount = countSelectedOptions(modifier.productCustomizationItems, true)
                    if (required == null || required != selectedCount) {
                        return UiState(
                            UiEvent.STRICT_SELECTION_FAIL,
                            TSBApplication.mainAppContext.getString(R.string.customization_mandatory_error)
                        )
                    }
                }
            }
            for (modifier in productItems.options?.addons?.modifiersItems ?: emptyList()) {
                if (modifier.strictSelection!!) {
                    val required = modifier.selectionCriteria
                    val selectedCount = countSelectedOptions(modifier.productCustomizationItems, false)
                    if (required == null || required != selectedCount) {
                        return UiState(
                            UiEvent.STRICT_SELECTION_FAIL,
                            TSBApplication.mainAppContext.getString(R.string.addons_mandatory_error)
                        )
                    }
                }
            }
            for (modifier in productItems.options?.condiments?.modifiersItems ?: emptyList()) {
                if (modifier.strictSelection!!) {
                    val required = modifier.selectionCriteria
                    val selectedCount = countSelectedOptions(modifier.productCustomizationItems, false)
                    if (required == null || required != selectedCount) {
                        return UiState(
                            UiEvent.STRICT_SELECTION_FAIL,
                            TSBApplication.mainAppContext.getString(R.string.condiments_mandatory_error)
                        )
                    }
                }
            }
        }
        return UiState(UiEvent.STRICT_SELECTION_SUCCESS, "")
    }

    /**
     * The private clearCart runs on subscription, so nothing is deleted until this Single is
     * subscribed.
     */
    fun clearCart(): Single<Boolean> {
        return Single.create { emitter ->
            clearCart(emitter)
        }
    }
}
