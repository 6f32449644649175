/*
 * Builds ecommerce analytics events (view_cart, view_item_list, view_item, select_item,
 * add_to_cart, remove_from_cart) from product, basket and cart data and passes each to
 * FirebaseTracker.logEvent with a label and the caller's source. Item entries come from three
 * builders: buildListItemBundle for lists and detail views, buildCartItemBundle for adding and
 * removing, and buildBasketItemBundle, which reads the stored cart row to recover SKU, category
 * and price. Every event also carries the same user properties: hashed client id, login id and
 * tier from AppPreferences.prefModel, plus FirebaseTracker.userType. The impression methods share
 * the object's per-list ArrayLists to report each product once, and each one sends a one-item list
 * through trackItemList. The event methods catch exceptions and log any message to Crashlytics;
 * most impression methods do not catch, so errors reach their callers.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import android.os.Parcelable
import app.converters.AppPreferences
import app.menu.local.ProductDisplayModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evnemex.app.core.database.AppDatabase
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.core.utils.StringUtils
import app.model2.BasketResponse
import app.model2.CartProductItem
import app.model2.Item
import model.ProductItems

object EcommerceAnalytics2 {
    // Products already seen in each list, so that an impression is reported only once
    var dashboardFavourites = ArrayList<ProductItems>()
    var menuFavourites = ArrayList<ProductItems>()
    var menuViewedProducts = ArrayList<ProductItems>()
    var latestOfferings = ArrayList<ProductItems>()
    var ourBaristaItems = ArrayList<ProductItems>()
    var peopleAlsoAddedItems = ArrayList<ProductItems>()
    var searchMenuItems = ArrayList<ProductItems>()
    var searchCategoryItems = ArrayList<ProductItems>()
    /**
     * Private, unlike the other lists, so only code inside this object can read or change the
     * promotional banner dedup state.
     */
    private var promotionalBannerItems = ArrayList<ProductItems>()

    /**
     * Builds one item entry for add_to_cart and remove_from_cart. Price comes from itemGrandTotal
     * and is left out when that is null, and the index comes from productItems.position. Example:
     * position 2, itemGrandTotal 180 and quantity 3 give index 3, price 180.0 and quantity 3.
     */
    private fun buildCartItemBundle(productItems: ProductItems, quantity: Int): Bundle {
        val cartItem = Bundle()
        cartItem.putString("item_id", StringUtils.orNA(productItems.sku))
        cartItem.putString("item_name", StringUtils.orNA(productItems.name))
        cartItem.putString(
            "item_category",
            StringUtils.orNA(productItems.subCategoryName)
        )
        // Variant and brand are fixed values, the same for every product.
        cartItem.putString("item_variant","NA")
        cartItem.putString("item_brand",AnalyticsEvent.Tata.toString())
        productItems.itemGrandTotal?.let {
            cartItem.putDouble("price", it.toDouble())
        }
        cartItem.putInt("quantity", quantity)
        //index is reported 1-based
        cartItem.putLong("index", (productItems.position + 1).toLong())
        return cartItem
    }
    /**
     * Builds one item entry for list impressions, view_item and select_item. Unlike
     * buildCartItemBundle, it prices by basePrice, has no quantity, and takes the index from the
     * position argument, so a caller can pass a position that differs from productItems.position.
     * Example: position 0 and basePrice 120 give index 1 and price 120.0.
     */
    private fun buildListItemBundle(productItems: ProductItems, position: Int): Bundle {
        val cartItem = Bundle()

        cartItem.putString("item_id", StringUtils.orNA(productItems.sku))
        cartItem.putString("item_name", StringUtils.orNA(productItems.name))
        cartItem.putString(
            "item_category",
            StringUtils.orNA(productItems.subCategoryName)
        )
        cartItem.putString("item_variant","NA")
        cartItem.putString("item_brand",AnalyticsEvent.Tata.toString())

        productItems.basePrice?.let {
            cartItem.putDouble("price", it.toDouble())
        }
        cartItem.putLong("index", position.plus(1).toLong())
        return cartItem
    }

    /**
     * Reports view_cart for the whole basket, with value set to the basket total. Each basket line
     * becomes an item through buildBasketItemBundle, which reads the local database once per line.
     * Any exception, including one from that read or from JSON parsing, ends the method with no
     * event sent, and only a non-null message reaches Crashlytics.
     */
    fun trackViewCart(basketResponse: BasketResponse, source: String?) {
        try {
            val event = Bundle()

            val clientId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val basketItems: List<Item> = basketResponse.items
            event.putString("currency", AnalyticsEvent.INR.toString())

            basketResponse.total?.value?.let {
                event.putDouble("value", it.toDouble())
            }

            var cartItems = ArrayList<Parcelable>()
            // Lines whose quantity is null are left out, so the items array can be shorter than
            // the basket or even empty.
            for (i in 0 until basketItems.size) {
                val cartItem = basketItems[i].quantity?.let {
                    buildBasketItemBundle(
                        basketItems[i],
                        it.toInt()
                    )
                }
                cartItem?.let { cartItems.add(it) }
            }
            event.putParcelableArray("items", cartItems.toTypedArray())

            //User properties
            event.putString(AnalyticsEvent.client_id.toString(), clientId.toString())
            event.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(AppPreferences.prefModel.userLoginId)
            )
            event.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))

            event.putString(AnalyticsEvent.screen_name.toString(), AnalyticsEvent.cart.toString())

            //Event Scope string
            event.putString(
                AnalyticsEvent.tier.toString(),
                StringUtils.orNA(AppPreferences.prefModel.tier)
            )

            // The label argument is null here, while the other logEvent calls pass a screen label.
            FirebaseTracker.logEvent("view_cart", event, null,source)
        } catch (e: Exception) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Sends view_item_list for an item array that the caller has already built. Every caller in
     * this object passes a one-element list, so each impression is a separate event. onHome only
     * decides the third logEvent argument: the screen name when true, an empty string when false.
     * Only the two search impression methods leave it at the default true.
     */
    fun trackItemList(productList : ArrayList<Parcelable>,productType:String,productTypeID:String,screenName:String,source:String?,onHome:Boolean=true){
        try {
            val event = Bundle()

            val clientId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)

            event.putParcelableArray("items", productList.toTypedArray())
            //Item List properties
            event.putString("item_list_id", StringUtils.orNA(productTypeID))
            event.putString("item_list_name", StringUtils.orNA(productType))

            //User properties
            event.putString(AnalyticsEvent.client_id.toString(), clientId.toString())
            event.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(AppPreferences.prefModel.userLoginId)
            )
            event.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            event.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName))
            //Event Scope string
            event.putString(
                AnalyticsEvent.tier.toString(),
                StringUtils.orNA(AppPreferences.prefModel.tier)
            )
            // The bundle is built even for an empty list, but the event is dropped unless
            // ListUtils.isNotEmpty accepts the list.
            if (ListUtils.isNotEmpty(productList)){
                FirebaseTracker.logEvent("view_item_list",event,if (onHome) screenName else "",source)
            }
        } catch (e: Exception) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Reports view_item for a product details view. The value is basePrice, and the single item is
     * indexed from productItems.position, so position 4 is sent as index 5.
     */
    fun trackViewItem(productItems: ProductItems,source: String?) {
        try {
            val event = Bundle()

            val clientId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)

            event.putString("currency", AnalyticsEvent.INR.toString())

            productItems.basePrice?.let {
                event.putDouble("value", it.toDouble())
            }
            val productList =  ArrayList<Parcelable>()
            productList.add(buildListItemBundle(productItems,productItems.position))
            event.putParcelableArray(
                "items",
                productList.toTypedArray()
            )

            //User properties
            event.putString(AnalyticsEvent.client_id.toString(), StringUtils.orNA(clientId).toString())
            event.putString(AnalyticsEvent.userID.toString(),StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            event.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))

            event.putString(AnalyticsEvent.screen_name.toString(), AnalyticsEvent.product_details.toString())

            //Event Scope string
            event.putString(
                AnalyticsEvent.tier.toString(),
                StringUtils.orNA(AppPreferences.prefModel.tier)
            )

            // The label is a fixed text, separate from the screen_name value put in the bundle
            // above.
            FirebaseTracker.logEvent("view_item", event,"Menu View Product",source)
        } catch (e: Exception) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    fun trackOurBaristaImpression(position: Int, productList: List<ProductItems>) {
        // Impression dedup: contains() relies on ProductItems equality. A product already in the
        // list never triggers a second view_item_list.
        // productList[position] throws for an out-of-range position. This method has no try,
        // so the exception reaches the caller.
        if (!ourBaristaItems.contains(productList[position])){
            ourBaristaItems.add(productList[position])

            // The product is marked as seen before its entry is built, so if buildListItemBundle
            // throws, the product stays in ourBaristaItems and its impression is never sent.
            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            // With onHome false, logEvent receives an empty label, while screen_name in the bundle
            // still holds the dashboard value.
            trackItemList(productsList,
                "Our Barista",
                AnalyticsEvent.L006.toString(),
                AnalyticsEvent.Dashboard.toString(),
                "HomeFragment",false)

        }
    }

    /**
     * Same dedup and single-item flow as trackOurBaristaImpression, keyed on dashboardFavourites.
     * An out-of-range position throws to the caller.
     */
    fun trackDashboardFavourite(position: Int, productList: List<ProductItems>) {
        if (!dashboardFavourites.contains(productList[position])){
            dashboardFavourites.add(productList[position])

            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            trackItemList(productsList,
                "Your Favourites",
                AnalyticsEvent.L001.toString(),
                AnalyticsEvent.Dashboard.toString(),
                "HomeFragment",false)

        }
    }
    /**
     * Menu favourites keep their own list, so a product already reported among the dashboard
     * favourites is reported once more here.
     */
    fun trackMenuFavourite(position: Int, productList: List<ProductItems>) {
        if (!menuFavourites.contains(productList[position])){
            menuFavourites.add(productList[position])

            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            trackItemList(productsList,
                AnalyticsEvent.Favourites.toString(),
                AnalyticsEvent.L011.toString(),
                AnalyticsEvent.order.toString(),
                "MenuFragment",false)

        }
    }
    fun trackMenuViewProduct(position: Int, category: List<ProductDisplayModel>?) {
        // Unlike the other impression methods, this one swallows every exception, including an
        // out-of-range position, and logs nothing.
        try {
            // Nothing happens when category is null or the row at position is not a ProductItems,
            // for example a header row.
            val mData = category?.get(position)?.data
            if (mData is ProductItems) {
                // position is the index in the mixed display list, so header rows raise the
                // reported index. Example: with one header at 0, the first product at 1 is sent as
                // index 2.
                if (!menuViewedProducts.contains(category[position].data as ProductItems)) {
                    menuViewedProducts.add(category[position].data as ProductItems)

                    val productsList = ArrayList<Parcelable>()
                    productsList.add(
                        buildListItemBundle(
                            category[position].data as ProductItems,
                            position
                        )
                    )
                    trackItemList(
                        productsList,
                        "Menu View Product",
                        AnalyticsEvent.L004.toString(),
                        AnalyticsEvent.order.toString(),
                        "MenuFragment", false
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            //if some exception occured app will not crash
        }
    }

    /**
     * Dedup state lives in latestOfferings, separate from every other list.
     */
    fun trackLatestOfferingImpression(position: Int, productList: List<ProductItems>) {
        if (!latestOfferings.contains(productList[position])){
            latestOfferings.add(productList[position])

            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            trackItemList(productsList,
                "Lastest offerings",
                AnalyticsEvent.L007.toString(),
                AnalyticsEvent.Dashboard.toString(),
                "HomeFragment",false)

        }
    }

    /**
     * onHome is omitted, so the default true applies and the logEvent label is "Search Category",
     * the same value as screen_name.
     */
    fun trackSearchCategoryImpression(position: Int, productList: List<ProductItems>) {
        if (!searchCategoryItems.contains(productList[position])){
            searchCategoryItems.add(productList[position])

            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            trackItemList(productsList,
                "Search category List",
                AnalyticsEvent.L009.toString(),
                "Search Category",
                "SearchFragment")

        }
    }
    /**
     * As with the search category impressions, the default onHome makes the label "Search Menu".
     */
    fun trackSearchMenuImpression(position: Int, productList: List<ProductItems>) {
        if (!searchMenuItems.contains(productList[position])){
            searchMenuItems.add(productList[position])

            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            trackItemList(productsList,
                "Search Menu List",
                AnalyticsEvent.L010.toString(),
                "Search Menu",
                "MenuSearchFragment")

        }
    }

    /**
     * itemListName goes through toString, so a null name reaches trackItemList as the text "null".
     */
    fun trackPromotionalBannerImpression(position: Int, productList: List<ProductItems>, itemListName: String?) {
        if (!promotionalBannerItems.contains(productList[position])){
            promotionalBannerItems.add(productList[position])

            val productsList =  ArrayList<Parcelable>()
            productsList.add(buildListItemBundle(productList[position],position))
            trackItemList(productsList,
                itemListName.toString(),
                AnalyticsEvent.L008.toString(),
                AnalyticsEvent.Promotional.toString(),
                "BannerDetails",false)

        }
    }


    /**
     * Builds the item entry for one basket line. It loads every stored cart row, keeps any one
     * whose productId and lineItemId both match the line, and parses that row's product JSON with
     * Gson to get category, price and SKU. When the database is unavailable or no row matches, the
     * entry holds only name, brand and quantity.
     */
    fun buildBasketItemBundle(productItems: Item, quantity: Int): Bundle {

        val database: AppDatabase? = DatabaseHolder.getDatabase()
        var cartItem: CartProductItem? = database?.cartProductItemDao()?.listAllCartItems()
                ?.stream()
                ?.filter { cutProductItem: CartProductItem ->
                    cutProductItem.productId == productItems.id &&
                            cutProductItem.lineItemId == productItems.lineItemId
                }
                ?.findAny()
                ?.orElse(null)
        val basketItemBundle = Bundle()
        basketItemBundle.putString("item_name", StringUtils.orNA(productItems.name))
        basketItemBundle.putString("item_brand",AnalyticsEvent.Tata.toString())

        if (cartItem != null) {
            val gson = Gson()
            // Malformed JSON makes Gson throw here. The exception leaves this method, and when
            // called from trackViewCart it is caught there.
            val productItem: ProductItems = gson.fromJson(cartItem.product, ProductItems::class.java)
            // Category is stored without StringUtils.orNA, and item_id below is added only when
            // sku is non-null, so a missing SKU leaves that key out entirely.
            basketItemBundle.putString("item_category", productItem.subCategoryName)
            basketItemBundle.putString("item_variant","NA")

            productItem.itemGrandTotal?.let {
                basketItemBundle.putDouble("price", it.toDouble())
            }

            productItem.sku?.let {
                basketItemBundle.putString("item_id", StringUtils.orNA(it))
            }
        }
        basketItemBundle.putInt("quantity", quantity)
        return basketItemBundle
    }

    /**
     * Same dedup flow as the dashboard impressions, but wrapped in try, so an out-of-range
     * position is logged to Crashlytics instead of reaching the caller.
     */
    fun trackPeopleAlsoAdded(position: Int, productList: List<ProductItems>) {
        try {
            if (!peopleAlsoAddedItems.contains(productList[position])){
                peopleAlsoAddedItems.add(productList[position])

                val productsList =  ArrayList<Parcelable>()
                productsList.add(buildListItemBundle(productList[position],position))
                trackItemList(productsList,
                    "People also added",
                    AnalyticsEvent.L005.toString(),
                    AnalyticsEvent.Cart.toString(),
                    "CartFragment",false)

            }
        } catch (e: Exception) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Reports add_to_cart for one product. The event-level quantity falls back to 0 when quantity
     * is null, but items then stays empty because no cart entry is built. Example: quantity 2 and
     * itemGrandTotal 250 give quantity 2, value 250.0, and one item with quantity 2 and price
     * 250.0.
     */
    fun trackAddToCart(productItem: ProductItems,screenName: String,source: String?) {
        try {
               val event = Bundle()

               val clientId = DeviceInfoUtils.getHashedUserId()
               val userType = StringUtils.orNA(FirebaseTracker.userType)
               event.putLong("quantity", productItem.quantity?.toLong() ?: 0)
               event.putString("currency", AnalyticsEvent.INR.toString())

               productItem.itemGrandTotal?.let {
                   event.putDouble("value", it.toDouble())
               }

               val cartItems = ArrayList<Parcelable>()
                   val cartItem =
                          productItem.quantity?.let {
                              buildCartItemBundle( productItem,
                                    it
                              )
                          }
                   cartItem?.let {
                       cartItems.add(it)
                   }
               event.putParcelableArray("items", cartItems.toTypedArray())

               //User properties
               event.putString(AnalyticsEvent.client_id.toString(), clientId.toString())
               event.putString(
                    AnalyticsEvent.userID.toString(),
                    StringUtils.orNA(AppPreferences.prefModel.userLoginId)
               )
               event.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))

            event.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName))

               //Event Scope string
               event.putString(
                    AnalyticsEvent.tier.toString(),
                    StringUtils.orNA(AppPreferences.prefModel.tier)
               )

               // screenName serves as both the screen_name property and the logEvent label.
               FirebaseTracker.logEvent("add_to_cart", event,screenName,source)
           } catch (e: Exception) {
               e.message?.let {
                   FirebaseCrashlytics.getInstance().log(it)
               }
           }
    }

    /**
     * Reports select_item for a tapped product. The index comes from the position argument, not
     * productItems.position, and the list id and name use the same keys as trackItemList.
     */
    fun trackSelectItem(productItems: ProductItems, position:Int, productType:String, productTypeID:String, screenName:String, source: String?) {
        try {
            val event = Bundle()

            val clientId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)

            val productList =  ArrayList<Parcelable>()
            productList.add(buildListItemBundle(productItems,position))
            event.putParcelableArray(
                "items",
                productList.toTypedArray()
            )
            //Item List properties
            event.putString("item_list_id", StringUtils.orNA(productTypeID))
            event.putString("item_list_name", StringUtils.orNA(productType))

            //User properties
            event.putString(AnalyticsEvent.client_id.toString(), clientId.toString())
            event.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(AppPreferences.prefModel.userLoginId)
            )
            event.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))

            event.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName))

            //Event Scope string
            event.putString(
                AnalyticsEvent.tier.toString(),
                StringUtils.orNA(AppPreferences.prefModel.tier)
            )
            FirebaseTracker.logEvent("select_item", event,screenName,source)
        } catch (e: Exception) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }    }

    /**
     * Reports remove_from_cart, with screenName defaulting to the cart constant. The value is
     * itemGrandTotal, and, as in trackAddToCart, items is empty when quantity is null.
     */
    fun trackRemoveFromCart(
        cartRemoveItem: ProductItems,
        source: String?,
        screenName: String=AnalyticsEvent.Cart.toString()
    ){

        try {
            val event = Bundle()

            val clientId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            event.putString("currency", AnalyticsEvent.INR.toString())

            cartRemoveItem.itemGrandTotal?.let {
                event.putDouble("value", it.toDouble())
            }

            val removeFromCartItems = ArrayList<Parcelable>()
                val cartRemoveItems =
                    cartRemoveItem.quantity?.let {
                        buildCartItemBundle(
                            cartRemoveItem,
                            it
                        )
                    }
                cartRemoveItems?.let {
                    removeFromCartItems.add(it)
                }

            event.putParcelableArray("items", removeFromCartItems.toTypedArray())
            event.putString(AnalyticsEvent.client_id.toString(), clientId.toString())
            event.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(AppPreferences.prefModel.userLoginId)
            )
            event.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))

            // Only this event lowercases screen_name; the other events send their screen names as
            // given.
            event.putString(
                AnalyticsEvent.screen_name.toString(),
                screenName.lowercase()
            )

            event.putString(
                AnalyticsEvent.tier.toString(),
                StringUtils.orNA(AppPreferences.prefModel.tier)
            )

            // The label is chosen from the original, not the lowercased, screenName. Only a value
            // equal to the order constant maps to the menu label; any other value, including the
            // default, maps to the cart label.
            FirebaseTracker.logEvent(
                "remove_from_cart",
                event,
                if (screenName==AnalyticsEvent.order.toString()) AnalyticsEvent.Menu.toString() else AnalyticsEvent.Cart.toString(),
                source
            )
        } catch (e: Exception) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

}
