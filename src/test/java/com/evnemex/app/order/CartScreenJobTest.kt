package com.evnemex.app.order

import android.os.Looper
import android.view.View
import app.checkout.AddItemToBasketRequest
import app.checkout.CartOptions
import app.checkout.CartSelections
import app.checkout.CreateBasketModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.databinding.CheckoutScreenBinding
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model2.AddToBasketResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.CreateBasketResponse
import app.model2.CreateSessionResponseModel
import app.model2.ProductListModel
import app.api.model.DeliveryAddressResponseModel
import app.databinding.ProfileBinding
import app.databinding.OrderEditBinding
import com.evnemex.app.order.presentation.view.fragment.OfferListFragment
import app.databinding.TrackOrderBinding5
import app.card.model.MsrCardListResponseModel
import androidx.recyclerview.widget.RecyclerView
import app.di2.AddressModule
import app.request.AddAddressRequestModel
import androidx.databinding.DataBindingUtil
import com.evnemex.app.profile.domain.usecases.AddressUseCase
import org.junit.Assert.assertTrue
import app.databinding.PaymentBinding3
import backend.TestOrders
import `in`.juspay.services.HyperServices
import com.evnemex.app.R
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.order.presentation.view.fragment.CartFragment
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.payment.PayTab
import com.evnemex.app.order.OrderWalk.top
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import com.evnemex.app.order.presentation.view.fragment.SuccessDialogFragment
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The cart from the started app. Logged in, with Andheri Metro picked on the Order tab and products added from its menu,
 * the basket bar opens the cart: its lines and bill, plus (repeat the line), remove and minus reach the stand-in's basket;
 * the offers row lists the coupons that fit, refuses an expired code, applies and removes one; pay with the gateway places
 * the order and tracks it; pay with the stored-value card commits on it and tracks; a delivery cart changes its address to
 * another saved one. Dine in (serveware, note) still opens on a basket and channel set by the test: nothing in the app
 * sets the dine-in channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartScreenJobTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var orderApi: OrderApiUseCase

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** The Room database outlives a test: the cart starts on it empty, as on a fresh install (addresses, menus, cart rows another test cached showed first). */
    @Before
    fun freshDatabase() {
        DatabaseHolder.getDatabase()!!.clearAllTables()
    }

    @After
    fun tearDown() {
        DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
        AppPreferences.savePrefModel(PrefModel())
    }

    /** Adds [quantity] of the named product (Grande when it has sizes) and stores its cart row as the menu does. */
    private fun addLine(menu: ProductListModel, basketId: String, name: String, quantity: Int): String {
        val product = menu.response!!.flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == name }
        val size = product.options?.customization?.modifiersItems?.firstOrNull { it.isDrinkSize }
        val options = size?.let { s -> mutableListOf(CartOptions(s.id, mutableListOf(CartSelections(s.productCustomizationItems.first { it.name == "Grande" }.id, 1)))) } ?: mutableListOf()
        val added = BasketUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) })
            .addItemToBasket(AddItemToBasketRequest(basketId, product.id, quantity, options)).blockingGet()!!.data as AddToBasketResponse
        val lineId = added.data!!.lineItemId!!
        DatabaseHolder.getDatabase()!!.cartProductItemDao().insertCartItem(CartProductItem(productId = product.id, quantity = quantity,
            product = Gson().toJson(product.copy(itemGrandTotal = added.data!!.lineItems!!.first { it.lineItemId == lineId }.price!! * quantity)), lineItemId = lineId, bucketId = basketId, storeId = 1001, channel = "PICKUP",
            userId = AppUtils.getUserIdOrEmpty()))
        return lineId
    }

    private val retrofit by lazy {
        val network = NetworkModule()
        network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
    }

    private fun basket(basketId: String) = (orderApi.getBasketItems(basketId).blockingGet().data as BasketItemResponseModel).response

    /** Signs in, fills a basket at store 1001 with the given lines (menu rows in Room), applies [coupon] if given and opens the cart screen. */
    private fun openCart(channel: String, vararg items: Pair<String, Int>, coupon: String? = null): Triple<HomeActivity, CheckoutScreenBinding, String> {
        val activity = StartTest.logInThroughUi()
        // The channel as the store picker saves it (the ordering part's screens).
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { orderingChannel = channel })
        orderApi = OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) })
        val menu = orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel
        val basketId = (orderApi.createBasket(CreateBasketModel(AppUtils.toMopChannel(channel), "1001", AppUtils.toOrderType(channel))).blockingGet().data as CreateBasketResponse).response.id!!
        items.forEach { (name, quantity) -> addLine(menu, basketId, name, quantity) }
        coupon?.let { orderApi.applyOffersV2(app.checkout.ApplyOfferRequest(basketId, it)).blockingGet() }
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { this.basketId = basketId })

        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        activity.navController.navigate(R.id.viewCartFragment)
        idle()
        val screen = host.childFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        val binding = CartFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as CheckoutScreenBinding
        return Triple(activity, binding, basketId)
    }

    private val addresses by lazy { AddressModule().let { AddressUseCase(it.provideAddressRepo(it.provideAddressRemoteApi(retrofit))) } }

    private fun address(type: String, house: String, lat: Double, lng: Double) = AddAddressRequestModel(addressType = type, latitude = lat,
        longitude = lng, houseNo = house, address = "Hill Road", cityName = "Mumbai", pincode = "400069", receiverName = "Asha", receiverPhoneNumber = "9876500000")

    /**
     * Logged in at Andheri, with [saved] addresses on the account: the Order tab's My Address tab picks the first (by default one
     * in Thane, past every store's delivery radius, so it is take-away at Andheri Metro), [products] go in from its menu and
     * the basket bar opens the cart.
     */
    private fun walkToCart(vararg products: String, saved: List<AddAddressRequestModel> = listOf(address("HOME", "7", 19.2183, 72.9781))): Triple<HomeActivity, CheckoutScreenBinding, String> {
        // No saved address: Andheri Metro (it delivers too) picked on the Nearby tab, for take-away.
        val activity = if (saved.isEmpty()) OrderWalk.pickStoreFromTheOrderTab() else {
            OrderWalk.deviceAtAndheri()
            StartTest.logInThroughUi().also { activity ->
                saved.forEach { addresses.addAddress(it).blockingGet() }
                activity.findViewById<View>(R.id.menuFragment)!!.performClick()
                val picker = OrderWalk.picker(activity)
                OrderWalk.tab(picker, "My Address")
                val rows = picker.requireView().findViewById<RecyclerView>(R.id.rvAddress)!!
                assertTrue(StartTest.idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
                rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
            }
        }
        OrderWalk.cartFromTheMenu(activity, *products)
        orderApi = OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) })
        val screen = OrderWalk.screens(activity).filterIsInstance<CartFragment>().single()
        val binding = CartFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as CheckoutScreenBinding
        assertTrue(StartTest.idleUntil { binding.headerInclude.recyclerView.adapter?.itemCount == products.size })
        return Triple(activity, binding, AppPreferences.prefModel.basketId!!)
    }

    /** Waits until the cart is not refreshing: it ignores taps while it is. */
    private fun cartIdle(activity: HomeActivity) {
        val cart = OrderWalk.screens(activity).filterIsInstance<CartFragment>().single()
        val model = CartFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(cart) as CartViewModel
        // The cart takes taps once it is not refreshing and its header list has its items (Place order checks both).
        val header = DataBindingUtil.getBinding<CheckoutScreenBinding>(cart.requireView())!!.headerInclude.recyclerView
        assertTrue(StartTest.idleUntil { model.isNotRefreshing() && (header.adapter as? InstantDeliveryAdapter)?.clickEnabled == true })
    }

    /** Taps [id] on the cart row showing [product] once the cart is idle; plus repeats the line. */
    private fun tapRow(activity: HomeActivity, lines: RecyclerView, product: String, id: Int) {
        cartIdle(activity)
        rowView(lines, (0 until lines.adapter!!.itemCount).first { OrderWalk.texts(rowView(lines, it, View.NO_ID)).contains(product) }, id).performClick()
        // Plus asks whether to repeat the line's customisation: Repeat last.
        if (id == R.id.btnplus) {
            assertTrue(StartTest.idleUntil { StartTest.viewOf(activity, R.id.tvRepeatLast) != null })
            StartTest.viewOf(activity, R.id.tvRepeatLast)!!.performClick()
        }
    }

    private fun total(binding: CheckoutScreenBinding) = binding.promoInclude.totalValue.text.toString().removePrefix(getString(R.string.rupees_symbol)).toDouble()

    /** Pay with -> other payment methods (the gateway), then Place order: lands on the payment step with a new gateway session; returns its order id. */
    private fun placeOrder(activity: HomeActivity, binding: CheckoutScreenBinding): String {
        payByGateway(activity, binding)
        cartIdle(activity)
        binding.addressInclude.tvPlaceOrder.performClick()
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.paymentFlowFragment })
        val session = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<CreateSessionResponseModel>("PAYLOAD")!!
        assertEquals("NEW", session.response!!.status)
        return session.response!!.txnId!!
    }

    /** Pay with -> other payment methods: the cart then pays through the gateway. */
    private fun payByGateway(activity: HomeActivity, binding: CheckoutScreenBinding) {
        assertEquals(getString(R.string.select_payment_mode), binding.addressInclude.tvCardName.text.toString())
        if (OrderWalk.screens(activity).last() is CartFragment) cartIdle(activity)
        StartTest.tap(payWith(activity, binding).headerBar.root)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        assertEquals(getString(R.string.other_payment_methods), binding.addressInclude.tvCardName.text.toString())
        assertTrue(binding.addressInclude.tvPlaceOrder.isEnabled)
    }

    /** The cart's Pay with row: Pay with, once its cards are listed and its loading rows gone. */
    private fun payWith(activity: HomeActivity, binding: CheckoutScreenBinding): PaymentBinding3 {
        StartTest.tap(binding.addressInclude.clPayWith)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })
        val payWith = DataBindingUtil.getBinding<PaymentBinding3>(OrderWalk.screens(activity).last().requireView())!!
        assertTrue(StartTest.idleUntil { payWith.rVwStarbuckCards.findViewHolderForAdapterPosition(0) != null && !payWith.root.findViewById<View>(R.id.bind9)!!.isShown })
        return payWith
    }

    @Test
    fun cartShowsLinesAndBillChangesQuantityRemovesALineAndPlaceOrderReachesPayment() {
        val (activity, binding, basketId) = walkToCart("Caffe Latte", "Americano")
        val lines = binding.headerInclude.recyclerView
        // Take-away: no delivery address block.
        assertEquals(View.GONE, binding.paymentInclude.root.visibility)
        // The cart opens at its top, with no payment mode chosen: its first line shows.
        cartIdle(activity)
        assertTrue(lines.findViewHolderForAdapterPosition(0)!!.itemView.getGlobalVisibleRect(android.graphics.Rect()))
        // A Tall latte (230) and an Americano (190), 5% tax.
        assertTrue(StartTest.idleUntil { binding.promoInclude.totalValue.text.toString() == getString(R.string.rupees_symbol) + "441.00" })
        assertEquals(getString(R.string.rupees_symbol) + "420.00", binding.promoInclude.subTotalValue.text.toString())
        OrderWalk.png(activity, "cart-lines")

        // Plus on the latte row sends one more to the stand-in; the bill follows.
        tapRow(activity, lines, "Caffe Latte", R.id.btnplus)
        assertTrue(StartTest.idleUntil { basket(basketId).items.first { it.name == "Caffe Latte" }.quantity == 2 })
        assertTrue(StartTest.idleUntil { binding.promoInclude.totalValue.text.toString() == getString(R.string.rupees_symbol) + "682.50" })

        // The Americano row's remove action deletes its line from the stand-in's basket.
        tapRow(activity, lines, "Americano", R.id.tvRemove)
        assertTrue(StartTest.idleUntil { basket(basketId).items.map { it.name } == listOf("Caffe Latte") && lines.adapter!!.itemCount == 1 })

        // Minus on the latte row sends one less to the stand-in.
        tapRow(activity, lines, "Caffe Latte", R.id.btnminus)
        assertTrue(StartTest.idleUntil { basket(basketId).items.single().quantity == 1 })
        OrderWalk.png(activity, "cart-one-line")

        // Minus on the last latte asks in a small window whether to remove it; its Cancel keeps the line.
        tapRow(activity, lines, "Caffe Latte", R.id.btnminus)
        assertTrue(StartTest.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && OrderWalk.text(ShadowDialog.getLatestDialog().window!!.decorView, getString(R.string.cancel)) != null })
        val removal = ShadowDialog.getLatestDialog().window!!.decorView
        OrderWalk.png(activity, "remove-item-window", removal)
        StartTest.tap(OrderWalk.text(removal, getString(R.string.cancel))!!)
        assertEquals(1, basket(basketId).items.single().quantity)

        placeOrder(activity, binding)
    }

    /** Minus on the last muffin asks whether to remove it; a rotation then rebuilds the cart with that window on it. */
    @Test
    fun theRemoveItemWindowComesBackWhenTheScreenIsRebuilt() {
        val (activity, binding) = openCart("PICKUP", "Blueberry Muffin" to 1)
        tapRow(activity, binding.headerInclude.recyclerView, "Blueberry Muffin", R.id.btnminus)
        check(StartTest.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        assertTrue(StartTest.idleUntil { OrderWalk.screens(rebuilt).filterIsInstance<CartFragment>().single().childFragmentManager.fragments.any { it is SuccessDialogFragment } })
    }

    @Test
    fun dineInCartPicksServewareAndKeepsTheNoteBothReachTheOrder() {
        val (activity, binding) = openCart("DINE_IN", "Blueberry Muffin" to 1)
        // The serveware choices show with the first one picked; tapping the tumbler picks it instead.
        val serveware = binding.headerInclude.errorLayout.recyclerView
        assertTrue(StartTest.idleUntil { binding.headerInclude.errorLayout.constraintLayout.visibility == View.VISIBLE })
        assertEquals("Cutlery", AppPreferences.prefModel.cartDralanixSelection)
        rowView(serveware, 2, R.id.card1).let { (it.parent as View).performClick() }
        idle()
        assertEquals("Reusable tumbler", AppPreferences.prefModel.cartDralanixSelection)

        // The order note says what it is for, and is kept as it is typed.
        assertEquals("Add a note to your order", binding.priceInclude.editText.hint?.toString())
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(binding.priceInclude.root)
        idle()
        OrderWalk.png(activity, "cart-note")
        binding.priceInclude.editText.setText("No straw, please")
        idle()
        assertEquals("No straw, please", AppPreferences.prefModel.cartNote)

        // The muffin (160) with 5% tax is 168; the tumbler adds 99 to the order.
        val order = TestOrders.transaction(placeOrder(activity, binding))
        assertEquals(267.0, order.get("amount").asDouble, 0.001)
        assertEquals("No straw, please", order.get("instructions").asString)
    }

    /** A basket with a coupon: the bill lists it under Applied offers, and taps on that row fold the list away and open it again. */
    @Test
    fun theAppliedOffersRowFoldsAndOpensItsCoupons() {
        val (activity, binding) = openCart("PICKUP", "Caffe Latte" to 2, coupon = "WELCOME50")
        val bill = binding.promoInclude
        assertTrue(StartTest.idleUntil { bill.couponList.adapter?.itemCount == 1 && bill.couponList.isShown })
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(bill.layoutBillDetails)
        // The list starts open while the row's tag still says folded: the first tap only marks it open, the second folds it.
        repeat(2) { StartTest.finger(activity, bill.layoutBillDetails); idle() }
        org.junit.Assert.assertFalse(bill.couponList.isShown)
        StartTest.finger(activity, bill.layoutBillDetails)
        idle()
        assertTrue(bill.couponList.isShown)
    }

    @Test
    fun deliveryCartChangesItsAddressFromTheSavedList() {
        // Both addresses are within Andheri Metro's delivery radius: picking HOME on the Order tab makes it a delivery from there.
        val (activity, binding, basketId) = walkToCart("Caffe Latte", saved = listOf(address("HOME", "12", 19.1197, 72.8468), address("WORK", "34", 19.1136, 72.8697)))
        assertEquals("mop-delivery", AppPreferences.prefModel.orderingChannel)
        assertEquals(View.VISIBLE, binding.paymentInclude.root.visibility)
        assertTrue(binding.paymentInclude.secondText.text.startsWith("12"))
        // The cart delivers to the address picked with the store; Change opens the saved addresses, picking WORK updates the basket's address and the cart shows it.
        cartIdle(activity)
        binding.paymentInclude.fourthText.performClick()
        idle()
        assertEquals(R.id.myAddressesFragment, activity.navController.currentDestination?.id)
        val list = DataBindingUtil.getBinding<ProfileBinding>(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView())!!.menuList
        assertTrue(StartTest.idleUntil { list.findViewHolderForAdapterPosition(1)?.let { OrderWalk.texts(it.itemView).any { t -> t.startsWith("34") } } == true })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(StartTest.idleUntil { binding.paymentInclude.secondText.text.startsWith("34") })
        assertEquals(R.id.viewCartFragment, activity.navController.currentDestination?.id)
        assertEquals("34", TestOrders.deliveryAddress(basketId).get("houseNo").asString)
        assertTrue(binding.paymentInclude.secondText.text.startsWith("34"))
        // The delivery bill: packaging (5 a line) and the delivery charge rows show their values.
        val bill = binding.promoInclude
        assertTrue(StartTest.idleUntil { bill.packagingChargeValue.isShown && bill.deliveryChargeValue.isShown })
        assertEquals(getString(R.string.rupees_symbol) + "5.00", bill.packagingChargeValue.text.toString())
        assertTrue(bill.deliveryChargeValue.text.startsWith(getString(R.string.rupees_symbol)))
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(bill.root)
        idle()
        OrderWalk.png(activity, "delivery-bill")
    }

    @Test
    fun cartOffersRowOpensTheCouponsThatApplyAnInvalidCodeIsRefusedAValidOneAppliesAndIsRemoved() {
        val (activity, binding, basketId) = walkToCart("Caffe Latte")
        // Of the dashboard's coupons, WELCOME50 (from 300) and FLAT50 (from 400) fit two lattes (460).
        tapRow(activity, binding.headerInclude.recyclerView, "Caffe Latte", R.id.btnplus)
        assertTrue(StartTest.idleUntil { basket(basketId).items.single().quantity == 2 })
        assertTrue(StartTest.idleUntil { binding.headerInclude.countText.text.toString() == "2 " + getString(R.string.available_offers) })
        binding.headerInclude.countText.performClick()
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.offerListFragment })
        val sheet = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<OfferListFragment>().single()
        val offers = OfferListFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(sheet) as OrderEditBinding
        assertTrue(StartTest.idleUntil { (offers.listItems.adapter?.itemCount ?: 0) > 0 })

        // "Have a coupon code?" opens the code field; an expired code is refused and leaves the basket without a coupon.
        offers.dividerLine.performClick()
        assertTrue(StartTest.idleUntil { offers.inputField.isShown && offers.labelSecond.isShown })
        offers.inputField.setText("SUMMER10")
        offers.labelSecond.performClick()
        idle()
        assertEquals("Apply", offers.labelSecond.text.toString())
        assertTrue(basket(basketId).coupons.isEmpty())

        offers.inputField.setText("WELCOME50")
        offers.labelSecond.performClick()
        assertTrue(StartTest.idleUntil { offers.labelSecond.text.toString() == "Remove" })
        assertEquals(listOf("WELCOME50"), basket(basketId).coupons.map { it.couponCode })
        idle()
        // The bar of the applied offer (its count, the new and the old total) lies over the sheet's rows: nothing shows through its texts.
        val decor = sheet.dialog!!.window!!.decorView
        OrderWalk.png(activity, "offers-code-applied", decor)
        val bar = decor.findViewById<View>(R.id.tvOfferAppliedCount)!!.parent as android.view.ViewGroup
        val (window, alone, at) = Triple(OrderWalk.drawn(decor), OrderWalk.drawn(bar), IntArray(2).also { bar.getLocationInWindow(it) })
        (0 until bar.childCount).map { bar.getChildAt(it) }.filter { it is TextView && it.text.isNotEmpty() }.forEach { t ->
            assertTrue((t as TextView).text.toString(), (t.left until t.right).all { x -> (t.top until t.bottom).all { y -> alone.getPixel(x, y) == window.getPixel(at[0] + x, at[1] + y) } })
        }
        offers.labelSecond.performClick()
        assertTrue(StartTest.idleUntil { basket(basketId).coupons.isEmpty() })
        idle()
        OrderWalk.png(activity, "offers-code-removed", decor)

        // Close on its small window closes the sheet. Reopened, a coupon picked from the list applies; Close on its
        // "Offer applied" window closes the sheet too, and the cart shows the discount.
        assertTrue(StartTest.idleUntil { window(sheet, R.string.offer_reward_remove_msg) != null })
        StartTest.tap(OrderWalk.text(window(sheet, R.string.offer_reward_remove_msg)!!, getString(R.string.close))!!)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        cartIdle(activity)
        assertTrue(StartTest.idleUntil { binding.headerInclude.countText.isShown })
        StartTest.tap(binding.headerInclude.countText)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.offerListFragment })
        val listed = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<OfferListFragment>().single()
        val list = (OfferListFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(listed) as OrderEditBinding).listItems
        fun pick() = DataBindingUtil.getBinding<app.databinding.ProductListBinding2>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.actionText
        assertTrue(StartTest.idleUntil { list.findViewHolderForAdapterPosition(0) != null && pick().isShown })
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(pick())
        idle()
        OrderWalk.png(activity, "offers-listed", listed.dialog!!.window!!.decorView)
        StartTest.tap(pick())
        assertTrue(StartTest.idleUntil { window(listed, R.string.offer_offer_applied_msg) != null })
        assertEquals(1, basket(basketId).coupons.size)
        val applied = window(listed, R.string.offer_offer_applied_msg)!!
        OrderWalk.png(activity, "offer-applied-window", applied)
        StartTest.tap(OrderWalk.text(applied, getString(R.string.close))!!)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment &&
            binding.promoInclude.discountValue.text.toString() == "- " + getString(R.string.rupees_symbol) + "50.00" })
        OrderWalk.png(activity, "cart-discount")
    }

    /** A code applied on the offers sheet, which is then closed: the sheet opened again shows the applied-offer bar as its own. */
    @Test
    fun theAppliedOfferBarOfASheetOpenedAgainIsThatSheets() {
        val (activity, binding, basketId) = walkToCart("Caffe Latte")
        tapRow(activity, binding.headerInclude.recyclerView, "Caffe Latte", R.id.btnplus)
        assertTrue(StartTest.idleUntil { basket(basketId).items.single().quantity == 2 })
        val sheet = { activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<OfferListFragment>().singleOrNull() }
        val bar = { open: OfferListFragment -> open.dialog?.window?.decorView?.findViewById<View>(R.id.tvOfferAppliedCount)?.takeIf { it.isShown } }
        assertTrue(StartTest.idleUntil { binding.headerInclude.countText.text.toString() == "2 " + getString(R.string.available_offers) })
        StartTest.tap(binding.headerInclude.countText)
        assertTrue(StartTest.idleUntil { sheet()?.view != null })
        val first = sheet()!!
        val offers = OfferListFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(first) as OrderEditBinding
        StartTest.tap(offers.dividerLine)
        assertTrue(StartTest.idleUntil { offers.inputField.isShown })
        offers.inputField.setText("WELCOME50")
        StartTest.tap(offers.labelSecond)
        assertTrue(StartTest.idleUntil { bar(first) != null })
        StartTest.tap(offers.labelFifth)
        assertTrue(StartTest.idleUntil { sheet() == null })
        cartIdle(activity)
        assertTrue(StartTest.idleUntil { binding.headerInclude.countText.isShown })
        StartTest.tap(binding.headerInclude.countText)
        assertTrue(StartTest.idleUntil { sheet()?.let { bar(it) } != null })
        // The bar's views were made for this sheet's window, not kept from the closed one.
        val again = sheet()!!
        var made: android.content.Context? = bar(again)!!.context
        while (made != null && made !== again.dialog!!.context) made = (made as? android.content.ContextWrapper)?.baseContext
        assertTrue(made != null)
    }

    @Test
    fun aStorePickedFromNearbyGivesATakeAwayCartWhoseGatewayOrderIsPlacedAndTracks() {
        val (activity, binding, basketId) = walkToCart("Caffe Latte", saved = emptyList())
        // Take-away: no delivery address block, no packaging.
        assertEquals("mop-pickup", basket(basketId).channel)
        assertEquals(View.GONE, binding.paymentInclude.root.visibility)
        payByGateway(activity, binding)
        HyperServices.setNextStatus("charged")
        cartIdle(activity)
        binding.addressInclude.tvPlaceOrder.performClick()
        // The gateway's charge reaches the app (orders/<id> in Firestore), the order's status is COMPLETED: its tracking opens.
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        val track = DataBindingUtil.getBinding<TrackOrderBinding5>(activity.navHostFragment.childFragmentManager.fragments.last().requireView())!!
        assertTrue(StartTest.idleUntil { track.txtOrderstatus.text.toString() == "ORDER PLACED" })
        // The payment's pending dialog, gone, left no back-stack entry for the next back to pop with nothing to show.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        OrderWalk.png(activity, "gateway-order-tracks")
    }

    @Test
    fun afterAFailedGatewayPaymentTheCartPaysAgain() {
        val (activity, binding) = walkToCart("Caffe Latte", saved = emptyList())
        placeOrder(activity, binding)
        // The gateway answers unpaid: OK on the failure dialog leads back to the cart, whose Pay with and Place order work.
        assertTrue(StartTest.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        StartTest.tap(OrderWalk.text(ShadowDialog.getLatestDialog().window!!.decorView, getString(R.string.ok))!!)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && OrderWalk.screens(activity).last().view != null })
        val again = DataBindingUtil.getBinding<CheckoutScreenBinding>(OrderWalk.screens(activity).last().requireView())!!
        assertTrue(StartTest.idleUntil { again.headerInclude.recyclerView.adapter?.itemCount == 1 })
        payByGateway(activity, again)
        HyperServices.setNextStatus("charged")
        cartIdle(activity)
        StartTest.tap(again.addressInclude.tvPlaceOrder)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
    }

    @Test
    fun payWithTheStoredValueCardCommitsOnItAndThePlacedOrderTracks() {
        val (activity, binding) = walkToCart("Caffe Latte")
        cartIdle(activity)
        fun card() = (orderApi.getCards().blockingGet().data as MsrCardListResponseModel).msrResponse!!.first()
        val balance = card().balance!!
        // A second choice in Pay with: other payment methods first, then the card.
        payByGateway(activity, binding)
        cartIdle(activity)
        StartTest.tap(payWith(activity, binding).rVwStarbuckCards.findViewHolderForAdapterPosition(0)!!.itemView)

        // Back on the cart the chosen card pays: Place order commits on its balance and the order tracks.
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        assertEquals("*" + card().longCardNumber.toString().takeLast(4) + " " + card().cardName, binding.addressInclude.tvCardName.text.toString())
        assertTrue(binding.addressInclude.tvPlaceOrder.isEnabled)
        OrderWalk.png(activity, "cart-pay-with-card")
        val total = total(binding)
        cartIdle(activity)
        binding.addressInclude.tvPlaceOrder.performClick()
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        assertEquals(balance - total, card().balance!!, 0.001)
        val track = DataBindingUtil.getBinding<TrackOrderBinding5>(activity.navHostFragment.childFragmentManager.fragments.last().requireView())!!
        assertTrue(StartTest.idleUntil { track.txtOrderstatus.text.toString() == "ORDER PLACED" })
    }

    @Test
    fun payWithListsTheOtherCardsOneOfThemPaysAndAShortCardReloadsInItsSheet() {
        // Two more cards added on the Pay tab (an empty one, one reloaded with 500), then a latte from Andheri Metro's menu.
        OrderWalk.deviceAtAndheri()
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999995678", reload = false)
        PayTab.addCard(activity, "70009999990001", reload = true)
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        val picker = OrderWalk.picker(activity)
        OrderWalk.tab(picker, "Nearby")
        OrderWalk.storeRow(picker, "Andheri Metro").subtitleText.performClick()
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
        OrderWalk.cartFromTheMenu(activity, "Caffe Latte")
        val binding = DataBindingUtil.getBinding<CheckoutScreenBinding>(OrderWalk.screens(activity).last().requireView())!!
        cartIdle(activity)

        // Pay with: its title over two cards, the row for the third, the gateway.
        var screen = payWith(activity, binding)
        OrderWalk.png(activity, "pay-with")
        assertEquals(getString(R.string.pay_with), screen.actionText.text.toString())
        assertTrue(screen.imgBack.isShown && top(screen.actionText) < top(screen.rVwStarbuckCards))
        assertEquals(2, screen.rVwStarbuckCards.adapter!!.itemCount)
        assertEquals("You have 1 Other cards", screen.root.findViewById<TextView>(R.id.bind6)!!.text.toString())
        // A row reads picture, name over balance, tick at the end, inset from the window's edge (the binding swaps the ids).
        val row = DataBindingUtil.getBinding<app.databinding.CardBinding2>(screen.rVwStarbuckCards.findViewHolderForAdapterPosition(1)!!.itemView)!!
        val (picture, name, balance, tick) = listOf(row.secondImage, row.firstText, row.secondText, row.firstImage).map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue("$picture $name $balance $tick", picture.left > 0 && picture.right <= name.left && name.bottom <= balance.top && name.right <= tick.left && maxOf(picture.top, tick.top) < balance.top)
        assertTrue(screen.headerBar.root.isShown)
        // The empty card's row offers its reload: the link reads its word and opens the reload sheet.
        val reload = screen.rVwStarbuckCards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvReload)!!
        assertEquals(getString(R.string.reload_card), reload.text.toString())
        StartTest.tap(reload)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.reloadCardFragment && StartTest.viewOf(activity, R.id.tvCancel) != null })
        StartTest.idle(1000)
        StartTest.tap(StartTest.viewOf(activity, R.id.tvCancel)!!)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })

        // The empty card falls short at Place order: the reload sheet's chips and note lie above its bar, and a chip takes a tap.
        StartTest.tap(screen.rVwStarbuckCards.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        cartIdle(activity)
        // Place order looks the chosen card up in the cart's own card list, which the cart asks for again on the way back.
        val cart = OrderWalk.screens(activity).filterIsInstance<CartFragment>().single()
        val cards = CartFragment::class.java.getDeclaredField("msrResponse").apply { isAccessible = true }
        assertTrue(StartTest.idleUntil { (cards.get(cart) as? List<*>)?.size == 3 })
        StartTest.tap(binding.addressInclude.tvPlaceOrder)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.reloadCardFragment && (StartTest.viewOf(activity, R.id.rvHintAmountList) as? RecyclerView)?.findViewHolderForAdapterPosition(0) != null })
        StartTest.idle(1000)
        val chips = StartTest.viewOf(activity, R.id.rvHintAmountList) as RecyclerView
        val note = StartTest.viewOf(activity, R.id.tvInfoText)!!
        val bar = chips.rootView.findViewById<View>(R.id.tvPlaceOrder)!!
        // dragged up, as a user does, the sheet opens in full
        BottomSheetBehavior.from(generateSequence(note as View) { it.parent as? View }.first { it.id == com.google.android.material.R.id.design_bottom_sheet }).state = BottomSheetBehavior.STATE_EXPANDED
        StartTest.idle(1000)
        PayTab.png(activity, "cart-reload-sheet")
        assertTrue("the four amount chips read whole", (0..3).all { chips.findViewHolderForAdapterPosition(it)?.itemView?.let { c -> c.right <= chips.width } == true })
        assertTrue("the note lies under the reload bar", top(note) + note.height <= top(bar))
        StartTest.tap(chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvAmountIA)!!)
        assertTrue(StartTest.idleUntil { (StartTest.viewOf(activity, R.id.etReloadAmount) as TextView).text.toString() == "500" })
        StartTest.tap(StartTest.viewOf(activity, R.id.tvCancel)!!)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })

        // The third card, picked from Other cards, pays the order from its balance.
        cartIdle(activity)
        screen = payWith(activity, binding)
        StartTest.tap(screen.clNavigateOtherCard)
        assertTrue(StartTest.idleUntil { (StartTest.viewOf(activity, R.id.rvOtherCardList) as? RecyclerView)?.findViewHolderForAdapterPosition(2) != null })
        StartTest.idle(1000)
        StartTest.tap((StartTest.viewOf(activity, R.id.rvOtherCardList) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && binding.addressInclude.tvCardName.text.startsWith("*0001") })
        cartIdle(activity)
        val total = total(binding)
        StartTest.tap(binding.addressInclude.tvPlaceOrder)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        assertEquals(500.0 - total, PayTab.balances()["70009999990001"]!!, 0.001)

        // Another latte on the empty card: its sheet reloads 650, paid, and back on the cart the waiting order is placed on it.
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
        OrderWalk.cartFromTheMenu(activity, "Caffe Latte")
        val again = DataBindingUtil.getBinding<CheckoutScreenBinding>(OrderWalk.screens(activity).last().requireView())!!
        cartIdle(activity)
        StartTest.tap(payWith(activity, again).rVwStarbuckCards.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        cartIdle(activity)
        val due = total(again)
        StartTest.tap(again.addressInclude.tvPlaceOrder)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.reloadCardFragment && StartTest.viewOf(activity, R.id.etReloadAmount) != null })
        StartTest.idle(1000)
        (StartTest.viewOf(activity, R.id.etReloadAmount) as TextView).text = "650"
        HyperServices.setNextStatus("charged")
        PayTab.png(activity, "cart-reload-650")
        StartTest.tap(StartTest.viewOf(activity, R.id.etReloadAmount)!!.rootView.findViewById<View>(R.id.tvPlaceOrder)!!)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        OrderWalk.png(activity, "cart-reloaded-order-placed")
        assertEquals(650.0 - due, PayTab.balances()["70009999995678"]!!, 0.001)
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /** The small window the offers [sheet] shows with the message [text], while it shows. */
    private fun window(sheet: OfferListFragment, text: Int) = sheet.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }.firstOrNull { OrderWalk.text(it, getString(text)) != null }

    private fun rowView(list: androidx.recyclerview.widget.RecyclerView, position: Int, id: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById<View>(id)!! }
    }
}
