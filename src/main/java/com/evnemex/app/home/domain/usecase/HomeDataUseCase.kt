/*
 * Assembles the ordered list of Home screen sections and runs the local reads and writes that the
 * Home flow needs. getHomeData first turns the input responses into product lists, using the
 * selected store, the two menu maps and the stored cart and favourites, and then adds
 * HomeDataModel entries in either the remotely configured order or a fixed order. Favourites,
 * offers and requested ids are resolved against the stored menu by the same price-substitution and
 * propagation calls on MenuCartUseCase. The Single-returning methods do their database,
 * preference, download or push-token work when subscribed, and report the outcome through the
 * emitter.
 */
package com.evnemex.app.home.domain.usecase

import analytics.AnalyticsLogger
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.widget.EditText
import app.converters.AppPreferences
import app.converters.PrefModel
import app.model.Banners
import app.model.CohortResponseModel
import app.model.SequenceModel
import app.model.SubscriptionOffer
import app.model.VideoResponse
import zd.EventContent
import app.blog.BlogContent
import app.blog.CoffeeBlogResponseModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import io.reactivex.SingleEmitter
import java.io.File
import javax.inject.Inject
import org.json.JSONObject
import app.model2.ActiveBasketResponse
import app.model2.CartProductItem
import app.model2.FavouriteMenuModel
import app.model2.FavouriteResponse
import app.model2.MainCategoryResponse
import model.ProductItems
import app.model2.ProductListModel
import app.model2.SubCategory
import store.GetStoreResponse
import store.GetStoreResponseModel
import io.reactivex.Single

/**
 * Use case that builds the Home screen data and performs related local persistence.
 */
class HomeDataUseCase @Inject constructor(
    private val menuLocalUseCase: MenuCartUseCase
) {

    companion object {
        private val gson = Gson()
    }

    /**
     * Builds the HomeDataModel list for the Home screen.
     */
    fun getHomeData(
        homeRemoteConfig: SequenceModel?,
        productListModel: ProductListModel?,
        ordersResponse: CohortResponseModel?,
        isReOrderEnabled: Boolean,
        favouriteProductsResponse: ArrayList<FavouriteResponse>?,
        coffeeBlogsResponse: List<CoffeeBlogResponseModel>?,
        eventsResponse: ArrayList<EventContent>?,
        dashboardVideoResponse: VideoResponse?,
        rootJson: String?,
        dashboardBannersResponse: List<Banners>?,
    ): List<HomeDataModel> {
        // Only entries appended to this list are returned. The other lists are working sets that
        // feed individual sections.
        val homeModelDataList = mutableListOf<HomeDataModel>()
        val ourHandpickedCurationsList = mutableListOf<ProductItems>()
        val baristaRecommendsProductsList = mutableListOf<ProductItems>()
        val latestOfferingProductsList = mutableListOf<ProductItems>()

        val mainCategoryList = mutableListOf<MainCategoryResponse>()

        // A null store turns off the per-outlet path in every section below, even when rootJson is
        // present.
        val defaultStore = AppUtils.getSelectedStore()
        // Each map comes from its own getMenuMaps call. The cast checks only the LinkedHashMap
        // class because of type erasure, so a different map class throws ClassCastException. The
        // first map goes to price substitution, and the second goes to the propagation checks.
        val resolvedPrices = menuLocalUseCase.getMenuMaps().first as LinkedHashMap<Long, Int>
        val propagatedItems = menuLocalUseCase.getMenuMaps().second as LinkedHashMap<Long, List<ProductItems>>

        // Cart rows for the current user are passed through to the propagation call. The safe
        // calls yield null when no database is available.
        val cartItems = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty())
        val savedFavourites = mutableListOf<FavouriteResponse>()
        // The favourites table is read only when it reports at least one row, so an empty table
        // leaves savedFavourites as an empty list.
        if ((DatabaseHolder.getDatabase()?.favouriteProductDao()?.countFavourites() ?: 0) > 0) {
            savedFavourites.addAll(DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response ?: emptyList())
        }

        // Barista Recommends
        val baristaRecommendedList = ordersResponse?.response?.baristaRecommends
        // Only the first barista-recommends group is used, and any later groups are ignored.
        if (!baristaRecommendedList.isNullOrEmpty() && !baristaRecommendedList[0].productDetails.isNullOrEmpty()) {
            baristaRecommendedList[0].productDetails?.forEach { productItem ->
                val mopPrice = menuLocalUseCase.getSubstitutedPrice(resolvedPrices, productItem)
                // The flag depends only on rootJson and the store, so it has the same value for
                // every item. It is true only when rootJson is non-empty and a store is selected.
                val isPickupServiceWidgetEnabled = !TextUtils.isEmpty(rootJson) && defaultStore != null
                if (isPickupServiceWidgetEnabled) {
                    // With the outlet path on, out-of-stock items are dropped. In-stock items are
                    // replaced by the result of the propagation check, which uses the substituted
                    // price.
                    if (productItem.inStock) {
                        baristaRecommendsProductsList.add(
                            menuLocalUseCase.checkOutletForMenuItemPropagation(productItem, defaultStore, mopPrice, savedFavourites, propagatedItems, cartItems)
                        )
                    }
                } else {
                    // With the outlet path off, every item is kept whatever its stock, copied with
                    // inStock false and quantity 0.
                    baristaRecommendsProductsList.add(productItem.copy(inStock = false, quantity = 0))
                }
            }
        }

        // Latest Offerings
        val latestProductsList = ordersResponse?.response?.latestOfferings
        // Uses the same rules as barista recommends. Only the first latest-offerings group is
        // read.
        if (!latestProductsList.isNullOrEmpty() && !latestProductsList[0].productDetails.isNullOrEmpty()) {
            latestProductsList[0].productDetails?.forEach { productItem ->
                val mopPrice = menuLocalUseCase.getSubstitutedPrice(resolvedPrices, productItem)
                val isPickupServiceWidgetEnabled = !TextUtils.isEmpty(rootJson) && defaultStore != null
                if (isPickupServiceWidgetEnabled) {
                    if (productItem.inStock) {
                        latestOfferingProductsList.add(
                            menuLocalUseCase.checkOutletForMenuItemPropagation(productItem, defaultStore, mopPrice, savedFavourites, propagatedItems, cartItems)
                        )
                    }
                } else {
                    latestOfferingProductsList.add(productItem.copy(inStock = false, quantity = 0))
                }
            }
        }

        // Favourites
        ourHandpickedCurationsList.addAll(buildFavouriteItems(favouriteProductsResponse, rootJson, defaultStore, propagatedItems, resolvedPrices))

        // Categories are loaded only for a non-empty response. The curations section falls back to
        // them when the user is logged out or has no curations.
        if (productListModel != null && !productListModel.response.isNullOrEmpty()) {
            mainCategoryList.addAll(menuLocalUseCase.getProductListByCategoryId(productListModel.response.orEmpty()))
        }
        
        // When reorder is off, sections follow the remote dashboardComponents list. Unknown names
        // add nothing, and a repeated name adds its section again. A null config gives an empty
        // result.
        if (!isReOrderEnabled) {
            // Components in the order given by the remote configuration.
            homeRemoteConfig?.response?.attributes?.dashboardComponents?.forEach { componentName ->
                when (componentName) {
                    "Promotional Banners" -> {
                        try {
                            // The banner slot always produces an entry: code 226 with null data
                            // when there are no banners, otherwise code 212 carrying the banner
                            // list.
                            if (dashboardBannersResponse.isNullOrEmpty()) {
                                homeModelDataList.add(HomeDataModel(226, null, showShimmer = false))
                            } else {
                                homeModelDataList.add(HomeDataModel(212, dashboardBannersResponse, showShimmer = false))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "Our Handpicked Curations/ Reorder Favourites" -> {
                        try {
                            // Logged-in users with curations get those curations; otherwise the
                            // category list is used if it has any entries, and otherwise nothing
                            // is added. An exception inside this try only drops this section.
                            if (AppPreferences.prefModel.isLogin && ourHandpickedCurationsList.isNotEmpty()) {
                                val sourceList = ourHandpickedCurationsList.distinctBy { it.id }
                                // Duplicates are removed by id, keeping the first, before the cap
                                // of 5 is applied. For example, ids 1,1,2,3,4,5,6 become 1..6 and
                                // then 1..5.
                                val finalOrderTimeList = sourceList.take(5)
                                homeModelDataList.add(HomeDataModel(216, finalOrderTimeList, showShimmer = false))
                            } else if (mainCategoryList.isNotEmpty()) {
                                homeModelDataList.add(HomeDataModel(210, mainCategoryList, showShimmer = false))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "Barista Recommends" -> {
                        try {
                            // De-duplicated by id with the first occurrence kept. There is no
                            // count cap, unlike curations.
                            if (baristaRecommendsProductsList.isNotEmpty()) {
                                val sourceList = baristaRecommendsProductsList.distinctBy { it.id }
                                homeModelDataList.add(HomeDataModel(211, sourceList, showShimmer = false))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "Latest Offerings" -> {
                        try {
                            if (latestOfferingProductsList.isNotEmpty()) {
                                val sourceList = latestOfferingProductsList.distinctBy { it.id }
                                homeModelDataList.add(HomeDataModel(213, sourceList, showShimmer = false))
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "Coffee Culture" -> {
                        try {
                            // blogConfig is the data list of the first response. It is used below
                            // to skip the section when that list is present but empty.
                            var blogConfig = coffeeBlogsResponse?.get(0)?.response?.data
                            // Only the first response is flattened into its blog contents, in
                            // order.
                            val coffeeCultureBlogs = coffeeBlogsResponse?.let { response -> response[0]?.let { flattenNewsItems(it) } } as ArrayList<BlogContent>?

                            if (coffeeCultureBlogs.isNullOrEmpty().not()) {
                                // The section needs at least one featured blog. The entry still
                                // carries the whole response, not just the featured subset.
                                val featuredBlogs = arrayListOf<BlogContent>()
                                coffeeCultureBlogs?.forEach { blogContent ->
                                    if (blogContent.isFeatured) {
                                        featuredBlogs.add(blogContent)
                                    }
                                }

                                // The final clause rejects only an empty-but-present data list.
                                // For example, data = [] is skipped, while data = null passes, as
                                // long as featured blogs exist.
                                if (featuredBlogs.isNotEmpty() && !coffeeBlogsResponse.isNullOrEmpty() && !(coffeeBlogsResponse[0] != null && blogConfig != null && blogConfig.isEmpty())) {
                                    homeModelDataList.add(HomeDataModel(214, coffeeBlogsResponse, showShimmer = false))
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "News" -> {
                        // A null response adds nothing and is checked before the try block.
                        if (coffeeBlogsResponse != null) {
                            try {
                                var blogConfig = coffeeBlogsResponse.getOrNull(0)?.response?.data

                                if (coffeeBlogsResponse.isNotEmpty() && !(coffeeBlogsResponse[0] != null && blogConfig != null && blogConfig.isEmpty())) {
                                    // News is shown only if some data entry has a categoryName
                                    // exactly equal to "News" (case-sensitive). The entry carries
                                    // the whole response.
                                    val news = coffeeBlogsResponse[0]?.response?.data?.firstOrNull { it.attributes.categoryName.equals("News") }
                                    if (news != null) {
                                        homeModelDataList.add(HomeDataModel(215, coffeeBlogsResponse, showShimmer = false))
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    "Events" -> {
                        // Only events with isPopular == true and isCancelled == false are kept, so
                        // null in either flag excludes the event. For example, a popular event
                        // with isCancelled null is dropped. A null eventsResponse gives a null
                        // list.
                        val popularEvents = eventsResponse?.let { popularEventsList -> ArrayList<EventContent>().also { events -> popularEventsList.forEach { event ->
                            if (event.isPopular == true) {
                                if (event.isCancelled == false) {
                                    events.add(event) // Only popular events that are not cancelled
                                }}}}}
                        try {
                            // A null or empty popular list still adds an entry, with code 225 and
                            // no data.
                            if (popularEvents != null && popularEvents.isNotEmpty())
                                homeModelDataList.add(HomeDataModel(222, popularEvents, showShimmer = false))
                            else
                                homeModelDataList.add(HomeDataModel(225, null, showShimmer = false))
                        } catch (e: Exception) {
                        }
                    }

                    "Dashboard Video" -> {
                        // Video is added only when its data list is non-empty. A null response
                        // adds nothing.
                        dashboardVideoResponse?.let {response ->
                            if (!response.data.isNullOrEmpty())
                                homeModelDataList.add(HomeDataModel(223, response, showShimmer = false))
                        }
                    }
                }
            }

        } else {
            // Fixed component order.
            try {
                // When reorder is on, the order is fixed: curations or categories, barista,
                // banners, latest offerings, blogs and news, events, video. This outer try wraps
                // all steps, so an exception escaping one step skips every step after it.
                if (AppPreferences.prefModel.isLogin && ourHandpickedCurationsList.isNotEmpty()) {
                    val sourceList = ourHandpickedCurationsList.distinctBy { it.id }
                    val finalOrderTimeList = sourceList.take(5)
                    homeModelDataList.add(HomeDataModel(216, finalOrderTimeList, showShimmer = false))
                } else if (mainCategoryList.isNotEmpty()) {
                    homeModelDataList.add(HomeDataModel(210, mainCategoryList, showShimmer = false))
                }

                if (baristaRecommendsProductsList.isNotEmpty()) {
                    val sourceList = baristaRecommendsProductsList.distinctBy { it.id }
                    homeModelDataList.add(HomeDataModel(211, sourceList, showShimmer = false))
                }

                // The banner step has its own try, so a failure here does not skip later sections.
                try {
                    if (dashboardBannersResponse.isNullOrEmpty()) {
                        homeModelDataList.add(HomeDataModel(226, null, showShimmer = false))
                    } else {
                        homeModelDataList.add(HomeDataModel(212, dashboardBannersResponse, showShimmer = false))
                    }
                } catch (e: Exception) {
                }

                if (latestOfferingProductsList.isNotEmpty()) {
                    val sourceList = latestOfferingProductsList.distinctBy { it.id }
                    homeModelDataList.add(HomeDataModel(213, sourceList, showShimmer = false))
                }

                // Unlike the remote order, there is no featured-blog check here. Code 214 is added
                // whenever the first response's data list is not empty, and a null data list also
                // passes.
                if (!coffeeBlogsResponse.isNullOrEmpty() && !(coffeeBlogsResponse[0] != null && coffeeBlogsResponse[0]?.response?.data?.isEmpty() == true)) {
                    homeModelDataList.add(HomeDataModel(214, coffeeBlogsResponse, showShimmer = false))

                    // News is checked only inside the blog guard, so it always follows code 214 in
                    // this order.
                    val news = coffeeBlogsResponse[0]?.response?.data?.firstOrNull { it.attributes.categoryName.equals("News") }
                    if (news != null) {
                        homeModelDataList.add(HomeDataModel(215, coffeeBlogsResponse, showShimmer = false))
                    }
                }

                try {
                    // The event filter and its 225 fallback match the remote-order branch.
                    val popularEvents = eventsResponse?.let { popularEventsList -> ArrayList<EventContent>().also { events -> popularEventsList.forEach { event ->
                        if (event.isPopular == true) {
                            if (event.isCancelled == false) {
                                events.add(event) // Only popular events that are not cancelled
                            }}}}}
                    if (popularEvents != null && popularEvents.isNotEmpty())
                        homeModelDataList.add(HomeDataModel(222, popularEvents, showShimmer = false))
                    else
                        homeModelDataList.add(HomeDataModel(225, null, showShimmer = false))
                } catch (e: Exception) {
                }

                // Same rule as in the remote-order branch: data must be non-empty.
                dashboardVideoResponse?.let {response ->
                    if (!response.data.isNullOrEmpty())
                        homeModelDataList.add(HomeDataModel(223, response, showShimmer = false))
                }
            } catch (e: Exception) {
            }
        }

        // The list may be empty, for example with a null remote config in remote order or when
        // every section is skipped.
        return homeModelDataList
    }

    /**
     * Builds the product items of the given offers for the default store.
     */
    fun getFavouriteProducts(
        favouriteProductsResponse: ArrayList<SubscriptionOffer>?,
        rootJsonEDAO: String?,
        productListModel: ProductListModel?,
    ): List<ProductItems> {
        // The selected store, the two menu maps, the stored favourites and the cart rows are
        // gathered here and handed to buildCartItems.
        val defaultStore = AppUtils.getSelectedStore()
        val favouriteProducts = mutableListOf<ProductItems>()
        val mainCategoryList = mutableListOf<MainCategoryResponse>()
        
        // Stored favourites are read only when the table has rows and are passed into each
        // propagation call.
        val priorityList = mutableListOf<FavouriteResponse>()
        if ((DatabaseHolder.getDatabase()?.favouriteProductDao()?.countFavourites() ?: 0) > 0) {
            priorityList.addAll(DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response ?: emptyList())
        }
        val resolvedPrices = menuLocalUseCase.getMenuMaps().first as LinkedHashMap<Long, Int>
        val propagatedItems = menuLocalUseCase.getMenuMaps().second as LinkedHashMap<Long, List<ProductItems>>
        val cartItems = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty())

        if (productListModel != null && !productListModel.response.isNullOrEmpty()) {
            mainCategoryList.addAll(menuLocalUseCase.getProductListByCategoryId(productListModel.response.orEmpty()))
        }
        
        // Conversion of the offers is done entirely by buildCartItems, and only its output is
        // returned.
        favouriteProducts.addAll(buildCartItems(favouriteProductsResponse, rootJsonEDAO, defaultStore, propagatedItems, resolvedPrices, priorityList, cartItems))
        
        return favouriteProducts
    }

    /**
     * Builds the favourite products and the main category list.
     */
    fun splitMenuItems(
        favouriteProductsResponse: ArrayList<FavouriteResponse>?,
        rootJsonMop: String?,
        productListModel: ProductListModel?
    ): Pair<List<ProductItems>, List<MainCategoryResponse>> {
        // Returns the favourites and the categories as a pair. Unlike getHomeData, it reads
        // neither the cart nor the stored favourites.
        val defaultStore = AppUtils.getSelectedStore()
        val favouriteProducts = mutableListOf<ProductItems>()
        val mainCategoryList = mutableListOf<MainCategoryResponse>()

        val resolvedPrices = menuLocalUseCase.getMenuMaps().first as LinkedHashMap<Long, Int>
        val propagatedItems = menuLocalUseCase.getMenuMaps().second as LinkedHashMap<Long, List<ProductItems>>
        if (productListModel != null && !productListModel.response.isNullOrEmpty()) {
            mainCategoryList.addAll(menuLocalUseCase.getProductListByCategoryId(productListModel.response.orEmpty()))
        }
        // Uses the same favourite conversion as the curations in getHomeData, so the stock filter
        // and the empty-result analytics event apply here too.
        favouriteProducts.addAll(buildFavouriteItems(favouriteProductsResponse, rootJsonMop, defaultStore, propagatedItems, resolvedPrices))
        
        return Pair(favouriteProducts, mainCategoryList)
    }

    /**
     * Converts favourite responses through MenuCartUseCase.getFavouriteProducts. A null or empty
     * input returns an empty list without calling it or logging anything.
     */
    private fun buildFavouriteItems(
        favouriteProductsResponse: ArrayList<FavouriteResponse>?,
        rootJsonMop: String?,
        defaultStore: GetStoreResponse?,
        propagatedItems: LinkedHashMap<Long, List<ProductItems>>,
        resolvedPrices: LinkedHashMap<Long, Int>
    ): List<ProductItems> {
        val output = mutableListOf<ProductItems>()
        if (!favouriteProductsResponse.isNullOrEmpty()) {
            val isPickupServiceWidgetEnabled = !TextUtils.isEmpty(rootJsonMop) && defaultStore != null
            if (isPickupServiceWidgetEnabled) {
                // A store with a null shopId falls back to the string "0".
                val shopId = defaultStore?.shopId ?: "0"
                val items = menuLocalUseCase.getFavouriteProducts(favouriteProductsResponse, true, shopId ?: "0", propagatedItems, resolvedPrices)
                // On the outlet path, only in-stock results are kept.
                output.addAll(items.filter { it.inStock })
            } else {
                // With no rootJsonMop or no store, the call uses false and shop "0", and the
                // results are not stock-filtered.
                output.addAll(menuLocalUseCase.getFavouriteProducts(favouriteProductsResponse, false, "0", propagatedItems, resolvedPrices))
            }
            try {
                // Logs an analytics event only when favourites were given but none survived
                // conversion. A failure while logging is swallowed, so the result is unaffected.
                if (output.isEmpty()) {
                    // Post error to firebase
                    AnalyticsLogger.logEvent(
                        "get_favourite",
                        1027,
                        "Favourite API",
                        "Favourite product not matches with the local menu"
                    )
                }
            } catch (e: Exception) {
            }
        }
        return output
    }

    /**
     * Turns each offer's productDetails into a product item. This follows the barista and latest
     * rules: the outlet path keeps only in-stock items after propagation, and the other path
     * copies every item with inStock false and quantity 0.
     */
    private fun buildCartItems(
        list: ArrayList<SubscriptionOffer>?,
        rootJsonEDAO: String?,
        storeDetails: GetStoreResponse?,
        productStoreMap: LinkedHashMap<Long, List<ProductItems>>,
        menuItemsPriceMap: LinkedHashMap<Long, Int>,
        savedFavourites: List<FavouriteResponse>,
        cartProductItemList: List<CartProductItem>?
    ): List<ProductItems> {
        val holderList = mutableListOf<ProductItems>()

        // 1. Force null safety on the input list
        val safeList = list ?: emptyList()

        // Offers are processed in list order and one result is added per kept offer. No
        // de-duplication is done here.
        safeList.forEachIndexed { _, item ->
           val s = item.productDetails!!

            // productItem holds the substituted price, not a product. It is passed as the price
            // argument of the propagation check.
            val productItem = menuLocalUseCase.getSubstitutedPrice(menuItemsPriceMap, s)

            val isPickupServiceWidgetEnabled = !TextUtils.isEmpty(rootJsonEDAO) && storeDetails != null

            if (isPickupServiceWidgetEnabled) {
                // Only an explicit inStock true is kept on the outlet path.
                if (item.productDetails?.inStock == true) {
                    holderList.add(
                        menuLocalUseCase.checkOutletForMenuItemPropagation(
                            item.productDetails!!,
                            storeDetails!!,
                            productItem,
                            savedFavourites,
                            productStoreMap,
                            cartProductItemList
                        )
                    )
                }
            } else {
                // The fallback copies every offer, whatever its stock.
                holderList.add(item.productDetails!!.copy(inStock = false, quantity = 0))
            }
        }
        return holderList
    }

    /**
     * Checks all EditText fields and returns true if all are non-empty.
     */
    fun areFieldsFilled(arrayOfInputFields: Array<EditText>): Single<Boolean> {
        // The check runs when the Single is subscribed, on the subscribing thread, and it reads
        // EditText contents there.
        return Single.create { emitter ->
            emitter.onSuccess(allFieldsFilled(arrayOfInputFields))
        }
    }

    /**
     * Compares two integers asynchronously.
     */
    fun compareIntsAsync(int1: Int, int2: Int): Single<Boolean> {
        return Single.create { emitter ->
            emitter.onSuccess(int1 == int2)
        }
    }

    private fun allFieldsFilled(arrayOfInputFields: Array<EditText>): Boolean {
        // Text made only of spaces counts as filled because only the length is tested. An empty
        // array yields true.
        return arrayOfInputFields.all { it.text.toString().isNotEmpty() }
    }

    /**
     * Replaces the favourites in the local database.
     */
    fun saveFavourites(favouriteProductListModel: FavouriteMenuModel): Single<Boolean> {
        // The returned Single completes with true after the clear and the insert, or with the
        // exception either one throws.
        return Single.create { emitter ->
            saveFavouritesToDb(favouriteProductListModel, emitter)
        }
    }

    /**
     *
     * @param favouriteProductListModel FavouriteMenuModel
     * @param emitterData SingleEmitter<Boolean>
     */
    private fun saveFavouritesToDb(
        favouriteProductListModel: FavouriteMenuModel,
        emitterData: SingleEmitter<Boolean>,
    ) {
        try {
            // The table is cleared before the insert, so the stored favourites are exactly the
            // given model. With no database, both safe calls are skipped and true is still
            // emitted.
            DatabaseHolder.getDatabase()?.favouriteProductDao()?.clearFavourites()
            DatabaseHolder.getDatabase()?.favouriteProductDao()?.insert(favouriteProductListModel)
            emitterData.onSuccess(true)
        } catch (exception: Exception) {
            emitterData.onError(exception)
        }
    }

    /** The stores kept from the last store lookup (saveStoreResponse); the coordinates do not filter them. */
    fun getNearbyStores(latitude: String?, longitude: String?): Single<List<GetStoreResponseModel>> = menuLocalUseCase.getStores()

    /** The saved delivery addresses kept in the address table. */
    val savedAddress get() = menuLocalUseCase.getSavedDeliveryAddress()

    /**
     * Replaces the stores in the local database.
     */
    fun saveStoreResponse(storeResponse: GetStoreResponseModel): Single<Boolean> {
        // Same pattern as saveFavourites, applied to the store table. getNearbyStores later reads
        // these rows back.
        return Single.create { emitter ->
            saveStoresToDb(storeResponse, emitter)
        }
    }

    /**
     *
     * @param storeResponse GetStoreResponseModel
     * @param emitterData SingleEmitter<Boolean>
     */
    private fun saveStoresToDb(
        storeResponse: GetStoreResponseModel,
        emitterData: SingleEmitter<Boolean>,
    ) {
        try {
            // The store rows are deleted first, so only the given response remains stored.
            DatabaseHolder.getDatabase()?.storeDao()?.deleteAllStores()
            DatabaseHolder.getDatabase()?.storeDao()?.insertFavorite(storeResponse)
            emitterData.onSuccess(true)
        } catch (exception: Exception) {
            emitterData.onError(exception)
        }
    }

    /**
     * Persists app preferences.
     */
    fun savePreferences(prefModel: PrefModel): Single<Boolean> {
        return Single.create { emitter ->
            savePrefModelToDb(prefModel, emitter)
        }
    }

    /**
     *
     * @param prefModel PrefModel
     * @param emitterData SingleEmitter<Boolean>
     */
    private fun savePrefModelToDb(prefModel: PrefModel, emitterData: SingleEmitter<Boolean>) {
        try {
            val prefDbSource = AppPreferences

            // Only guestToken is taken from the argument. Every other field keeps its current
            // stored value.
            val updatedPrefModel = prefDbSource.prefModel.copy(guestToken = prefModel.guestToken)
            emitterData.onSuccess(prefDbSource.savePrefModel(updatedPrefModel))
        } catch (exception: Exception) {
            emitterData.onError(exception)
        }
    }

    /**
     * Saves the user location in the preferences.
     */
    fun saveUserLocation(userLocation: LatLng?): Single<Boolean> {
        return Single.create { emitter ->
            saveLocationToPrefs(userLocation, emitter)
        }
    }

    /**
     * Writes the location into the stored preference model and saves it. The emitter receives the
     * result of savePrefModel.
     */
    private fun saveLocationToPrefs(userLocation: LatLng?, emitterData: SingleEmitter<Boolean>) {
        try {
            val prefDbSource = AppPreferences
            val prefModel = prefDbSource.prefModel
            if (userLocation != null) {
                try {
                    val userLatLng = JSONObject()
                    // The cache is a JSON string with LATITUDE and LONGITUDE keys. For example,
                    // latitude 1.5 and longitude 2.5 give {"LATITUDE":1.5,"LONGITUDE":2.5}.
                    userLatLng.put(
                        "LATITUDE",
                        userLocation.latitude,
                    )
                    userLatLng.put(
                        "LONGITUDE",
                        userLocation.longitude,
                    )
                    prefModel.cachedLocation = userLatLng.toString()
                    prefModel.storePreviousLatitude = userLocation.latitude
                    prefModel.storePreviousLongitude = userLocation.longitude
                } catch (e: Exception) {
                }
            } else {
                // A null location clears only cachedLocation. storePreviousLatitude and
                // storePreviousLongitude keep their earlier values.
                prefModel.cachedLocation = ""
            }
            // The model is saved even if building the JSON failed, because that failure is
            // swallowed by the inner catch.
            emitterData.onSuccess(prefDbSource.savePrefModel(prefModel))
        } catch (exception: Exception) {
            emitterData.onError(exception)
        }
    }

    /**
     * Persists the given preferences for the active basket.
     */
    fun saveActiveBasket(
        activeBasketDataResponse: ActiveBasketResponse,
        prefModel: PrefModel,
    ): Single<Boolean> {
        return Single.create { emitter ->
            savePrefModelDirect(prefModel, emitter)
        }
    }

    /**
     * Saves the given model exactly as passed. saveActiveBasket routes only prefModel here.
     */
    private fun savePrefModelDirect(prefModel: PrefModel, emitterData: SingleEmitter<Boolean>) {
        try {
            emitterData.onSuccess(AppPreferences.savePrefModel(prefModel))
        } catch (e: Exception) {
            emitterData.onError(e)
        }
    }

    /**
     * Clears all login data from the local database.
     */
    fun clearLoginData(): Single<Boolean> {
        return Single.create { emitter ->
            clearLoginDataInDb(emitter)
        }
    }

    private fun clearLoginDataInDb(emitterData: SingleEmitter<Boolean>) {
        try {
            // With no database, the safe call does nothing and true is still emitted.
            DatabaseHolder.getDatabase()?.loginDao()?.clearLogin()
            emitterData.onSuccess(true)
        } catch (exception: Exception) {
            emitterData.onError(exception)
        }
    }


    /**
     * Downloads a file and creates a notification channel that uses it as sound.
     */
    fun downloadFile(downloadUrl: String?, fileName: String?): Single<Boolean> {
        return Single.create { emitter ->
            downloadAndNotify(downloadUrl, fileName, emitter)
        }
    }

    private fun downloadAndNotify(downloadUrl: String?, fileName: String?, emitterData: SingleEmitter<Boolean>) {
        try {
            // The system DownloadManager is looked up from the application instance, and the
            // notification manager further down is looked up from the app context.
            val downloadManager =
                TSBApplication.getInstance()
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val downloadUri = Uri.parse(downloadUrl)
            val request = DownloadManager.Request(downloadUri)

            // The existence check and the sound Uri both use this path in public Downloads, named
            // by fileName. A null name becomes "null" for the File.
            val downloadedFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName.toString()
            )

            // The download is requested only when no file of that name is in Downloads. A failing
            // enqueue is reported to the emitter and no channel is created.
            if (!downloadedFile.exists()) {
                try {
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName,
                    )
                    downloadManager.enqueue(request)
                } catch (e: Exception) {
                    emitterData.onError(e)
                    return
                }
            }

            val notificationManager =
                TSBApplication.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // fileName serves as both the channel id and the channel name, with high importance.
            val notificationChannel = NotificationChannel(
                fileName,
                fileName,
                NotificationManager.IMPORTANCE_HIGH,
            )
            // enqueue returns before the download finishes, so the channel can point at a file
            // that does not exist yet. The channel is still created if the file was already
            // present.
            val soundUri = Uri.fromFile(downloadedFile)
            notificationChannel.setSound(soundUri, audioAttributes)

            notificationManager.createNotificationChannel(notificationChannel)
            // The channel id is kept in the preferences so that later notifications can target
            // this channel.
            AppPreferences.notificationChannelId = fileName
            emitterData.onSuccess(true)
        } catch (exception: Exception) {
            emitterData.onError(exception)
        }
    }

    /**
     * Collects the blog contents of all entries of the response.
     */
    private fun flattenNewsItems(newsFeedData: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        // Concatenates the blogContent lists of every data entry in order. For example, entries
        // with 2 and 3 contents give 5 items. A null model or an empty data list gives an empty
        // list.
        val coffeeCultureModelList: ArrayList<BlogContent>
        if (newsFeedData != null && !newsFeedData.response.data.isNullOrEmpty()) {
            coffeeCultureModelList = ArrayList<BlogContent>()
            val dataIterator = newsFeedData.response.data.size
            for (currentIndex in 0..<dataIterator) {
                coffeeCultureModelList.addAll(newsFeedData.response.data[currentIndex].attributes.blogContent)
            }
        } else {
            coffeeCultureModelList = ArrayList()
        }
        return coffeeCultureModelList
    }

    /**
     * Requests the push token and stores it in the preferences once available.
     */
    fun registerPushToken(): Single<Boolean> {
        return Single.create { emitter ->
            requestPushToken(emitter)
        }
    }

    /**
     * The token listener is registered first, and success is emitted without waiting for it. The
     * Single's true means only that the request was started.
     */
    private fun requestPushToken(emitterData: SingleEmitter<Boolean>) {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                storePushToken(task)
            }
            DeviceInfoUtils.fetchFirebaseInstanceId()
            emitterData.onSuccess(true)
        } catch (e: Exception) {
            emitterData.onError(e)
        }
    }

    private fun storePushToken(task: Task<String?>) {
        // A failed token task is ignored, and the stored deviceToken is left unchanged.
        if (!task.isSuccessful) {
            return
        }
        // Save push token in the preferences
        val prefDbSource = AppPreferences
        val prefModel = prefDbSource.prefModel
        // The token is written onto the current preference model, which is then saved.
        prefModel.deviceToken = task.result
        prefDbSource.savePrefModel(prefModel)
    }

    // --- Subcategory Matching loops ---
    fun findSubCategory(subCategoryId: String): Triple<MainCategoryResponse?, SubCategory?, Int> {
        // 1. Load the menu for the default store
        val defaultStore = AppUtils.getSelectedStore()
        // The menu for the selected store is loaded through MenuCartUseCase and searched for the
        // subcategory id. The method returns the owning category, the subcategory and its index,
        // or (null, null, -1) when there is no match.
        val productListModel = menuLocalUseCase.getProductListModel(defaultStore)

        // 2. Safely extract the categories
        val categoryList = productListModel?.response

        // 3. Search down the hierarchical map arrays
        if (!categoryList.isNullOrEmpty() && productListModel != null) {
            // Categories are scanned in menu order, and the first category containing the id wins.
            // For example, if id "7" sits at index 2 of the second category, the result is (second
            // category, that subcategory, 2).
            for (category in productListModel.response ?: emptyList()) {
                // Drill into inner sub-categories
                val subCategories = category.subcatogary

                // If the category has no subcategories, skip to the next
                if (subCategories == null) continue

                // Loop through inner sub-cats for ID match
                val index = subCategories.indexOfFirst { intentSubCat ->
                    subCategoryId == intentSubCat.id.toString()
                }

                // The id is compared as a string, so "07" does not match the id 7.
                if (index > -1) {
                    // Match found, yield data package (Grandparent, Parent, Index)
                    return Triple(category, subCategories.getOrNull(index), index)
                }
            }
        }
        // No match
        return Triple(null, null, -1)
    }

    // Loads the stored menu for the store and order type
    fun getOrderMenu(defaultStore: GetStoreResponse?, isMop: Boolean): ProductListModel? {
        // MOP requests always use "mop-pickup". Otherwise the stored ordering channel, or an empty
        // string, is mapped by AppUtils.toMopChannel.
        val storeType = if (isMop) {
            "mop-pickup"
        } else {
            AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "")
        }

        // A store or shopId of null falls back to shop 0 for both the count and the lookup.
        val productListModelDbCount = DatabaseHolder.getDatabase()?.orderDao()?.countMenusByStore(
            defaultStore?.shopId?.toInt() ?: 0,
            storeType
        )
        return if (productListModelDbCount != null && productListModelDbCount > 0) {
            DatabaseHolder.getDatabase()?.orderDao()?.getMenuByStore(
                defaultStore?.shopId?.toInt() ?: 0,
                storeType
            )
        } else {
            // When no menu is stored for that shop and type, the method falls back to the generic
            // stored menu, which may itself be null.
            DatabaseHolder.getDatabase()?.orderDao()?.getMenu()
        }
    }

    // Products of the menu with the given ids, in the order of the ids
    fun getProductsByIds(productIds: ArrayList<String>, mopPickupFlag: Boolean): List<ProductItems> {
        // Products are looked up in the stored order menu, enriched when the cached store JSON and
        // a selected store exist, and then returned in the order of the requested ids.
        val rootJsonMop = AppPreferences.prefModel.cachedStore
        val defaultStore = AppUtils.getSelectedStore()

        val matchedProductsList = mutableListOf<ProductItems>()
        val matchedProductsIds = mutableListOf<ProductItems>()
        // When this menu is null or has an empty response, the method returns an empty list and
        // skips the map, cart and favourite reads below.
        val mopProductListModel = getOrderMenu(defaultStore, mopPickupFlag)
        if (!mopProductListModel?.response.isNullOrEmpty()) {
            val resolvedPrices = menuLocalUseCase.getMenuMaps().first as LinkedHashMap<Long, Int>
            val productStoreMap = menuLocalUseCase.getMenuMaps().second as LinkedHashMap<Long, List<ProductItems>>
            val cartProductItemList = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(AppUtils.getUserIdOrEmpty())
            val favouriteProductsResponse = mutableListOf<FavouriteResponse>()
            if ((DatabaseHolder.getDatabase()?.favouriteProductDao()?.countFavourites() ?: 0) > 0) {
                favouriteProductsResponse.addAll(DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()?.response ?: emptyList())
            }
            // Every product in every subcategory is checked. A product appearing in several
            // subcategories is matched once per appearance.
            for (categoryItem in mopProductListModel?.response ?: emptyList()) {
                // A category without subcategories is skipped.
                for (subCategoryItem in categoryItem.subcatogary ?: continue) {
                    for (menuItem in subCategoryItem.productItems) {
                        // Matching is by string id, so a requested "05" does not match the id 5.
                        if (productIds.contains(menuItem.id.toString())) {
                            val priceVal = menuLocalUseCase.getSubstitutedPrice(resolvedPrices, menuItem)

                            // With the cached store and a store selected, the product is run
                            // through the propagation check together with its subcategory.
                            // Otherwise it is copied with inStock false and quantity 0.
                            if (!TextUtils.isEmpty(rootJsonMop) && defaultStore != null) {
                                matchedProductsList.add(
                                    menuLocalUseCase.checkOutletForProductPropagation(menuItem, subCategoryItem, defaultStore, priceVal, favouriteProductsResponse, productStoreMap, cartProductItemList)
                                )
                            } else {
                                matchedProductsList.add(menuItem.copy(inStock = false, quantity = 0))
                            }
                        }
                    }
                }
            }
            // Order by the requested ids
            productIds.forEach { lId ->
                matchedProductsList.forEach { s ->
                    if (lId.toLong() == s.id) {
                        // Results are collected in the order of the requested ids, not menu order.
                        // For example, ids ["30","10"] with matches 10 then 30 give 30 then 10.
                        matchedProductsIds.add(s)
                    }
                }
            }
        }
        // Duplicates are removed by id, keeping the first, so a product found in two subcategories
        // or requested twice appears once.
        return  matchedProductsIds.distinctBy { it.id }.toList()
    }

}
