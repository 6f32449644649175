/*
 * Runs two cart flows against a local BackendServer. The first is a logged-in e-gift bought from
 * the Gift tab: it confirms, shares, and then appears as an order. The second is a guest checkout
 * form opened directly with a guest token and a basket. setUp builds the activity and also
 * OrderApiUseCase and BasketUseCase on the app's network and menu modules; cartWithLatte uses them
 * to create a basket with a latte over HTTP. openGuestForm fetches a guest token by hand, saves
 * it, makes the basket, and navigates to the form with a cart bundle. The guest tests then press
 * Place order and poll the looper until the payment destination or an error message appears.
 */
package com.evnemex.app.order

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.data.model.GuestUserCartLocalData
import app.databinding.OrderFormBinding2
import app.model2.CartProductItem
import app.model2.Store
import com.evnemex.app.login.presentation.fragment.ContinueAsGuestFragment
import com.google.gson.JsonObject
import android.provider.Settings
import app.checkout.AddItemToBasketRequest
import app.checkout.CartOptions
import app.checkout.CartSelections
import app.checkout.CreateBasketModel
import app.model2.CreateSessionResponseModel
import app.converters.AppPreferences
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model2.AddToBasketResponse
import app.model2.CreateBasketResponse
import app.model2.ProductListModel
import android.widget.TextView
import androidx.core.os.bundleOf
import com.evnemex.app.R
import android.content.Intent
import app.databinding.ReviewCardBinding
import app.databinding.LottieCardBinding
import com.evnemex.app.profile.ProfileWalk
import com.evnemex.app.rewards.RewardsDashboardJobTest
import com.evnemex.app.track_order.TrackWalk
import com.evnemex.app.start.StartTest
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import backend.BackendServer
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.start.StartTest.Companion.idleUntil
import `in`.juspay.services.HyperServices
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The cart jobs from the started app: an e-gift paid through the gateway shows its confirmation, which shares
 * its link (walked from the Gift tab); guest checkout on the guest form (opened with a guest's basket).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartJobTest {

    private lateinit var server: BackendServer
    /**
     * Built in each setUp and driven by the guest tests; the e-gift test uses the activity
     * logInThroughUi returns instead.
     */
    private lateinit var activity: HomeActivity
    /**
     * Both use cases share one menu repository over a Retrofit client built after the base URL
     * property is set.
     */
    private lateinit var orderApi: OrderApiUseCase
    private lateinit var basketApi: BasketUseCase

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        // Built only after the property is set, so anything it reads at start sees this server's
        // port.
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        val menu = MenuModule()
        val repo = menu.provideMenuRemoteRepo(menu.provideMenuRemoteApi(retrofit))
        orderApi = OrderApiUseCase(repo)
        basketApi = BasketUseCase(repo)
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    /** A basket at store 1001 holding [quantity] Caffe Latte (Grande, 230 + 40): basket id, product id, line id. */
    private fun cartWithLatte(quantity: Int): Triple<String, Long, String> {
        // Finds the latte by name across the menu's subcategories, then the Grande choice of its
        // drink-size modifier; each !! or first() fails the test if the menu lacks it.
        val menu = orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel
        val latte = menu.response!!.flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }
        val size = latte.options!!.customization!!.modifiersItems.first { it.isDrinkSize }
        val grande = size.productCustomizationItems.first { it.name == "Grande" }
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id!!
        // One selection of Grande under the size modifier, the single size a drink must carry, as
        // CartRulesTest checks.
        val added = basketApi.addItemToBasket(AddItemToBasketRequest(basketId, latte.id, quantity,
            mutableListOf(CartOptions(size.id, mutableListOf(CartSelections(grande.id, 1)))))).blockingGet()!!.data as AddToBasketResponse
        // The line id is returned for callers; openGuestForm ignores it.
        return Triple(basketId, latte.id!!, added.data!!.lineItemId!!)
    }

    @Test
    fun eGiftPaidThroughTheGatewayShowsItsConfirmationAndSharesItsLink() {
        // This local activity shadows the field built in setUp.
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.giftFragment)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<RecyclerView>(R.id.rVwCategory)?.findViewHolderForAdapterPosition(0) != null })
        val cards = activity.findViewById<RecyclerView>(R.id.rVwCategory)!!
        // clickable finds the first view with a click listener under the bound first card, which
        // may be the card itself.
        clickable(cards.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.giftMerchandiseFragment && OrderWalk.screens(activity).last().view != null })
        val compose = OrderWalk.screens(activity).last().requireView()
        // Fills the gift amount and the recipient's and sender's fields by id.
        mapOf(R.id.etCustomAmt to "1000", R.id.etRcptName to "Asha Rao", R.id.etRcptEmail to "asha@example.com", R.id.etRcptPhone to "9876500000",
            R.id.etSndrName to "Demo User", R.id.etSndrPhone to "9876543210").forEach { (id, text) -> compose.findViewById<EditText>(id)!!.setText(text) }
        // Sets the status HyperServices reports next before the tap, so the payment step ends as
        // charged and the flow goes on to confirmation.
        HyperServices.setNextStatus("charged")
        compose.findViewById<View>(R.id.tvGiftCardAddToCard)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eCardConfirmationFragment && OrderWalk.screens(activity).last().view != null })
        val confirmation = DataBindingUtil.getBinding<ReviewCardBinding>(OrderWalk.screens(activity).last().requireView())!!
        // likesText is filled after the screen shows, so the test waits for it; its text later
        // identifies this gift among orders.
        assertTrue(idleUntil { confirmation.likesText.text.isNotEmpty() })
        OrderWalk.png(activity, "egift-confirmation")

        confirmation.animationView.performClick()
        var shared: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is stored inside the wait and
        // kept once non-null.
        assertTrue(idleUntil { shared = shadowOf(activity).nextStartedActivity; shared != null })
        // The started intent is a chooser; the shared text is in the intent it wraps under
        // EXTRA_INTENT.
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://link.example/share?type=Giftcard&value="))

        // Help Centre and Back, scrolled to, leave it; the sent gift then heads Account -> Orders and opens its details.
        val card = confirmation.likesText.text.toString()
        // reveal brings the subtitle into reach before the tap, which opens Help Centre.
        StartTest.tap(RewardsDashboardJobTest.reveal(confirmation.subtitleText))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.helpCenterFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eCardConfirmationFragment && OrderWalk.screens(activity).last().view != null })
        // The binding is read again from the current screen rather than reused from before Help
        // Centre; tapping its title goes to the Gift screen.
        StartTest.tap(RewardsDashboardJobTest.reveal(DataBindingUtil.getBinding<ReviewCardBinding>(OrderWalk.screens(activity).last().requireView())!!.titleText))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.giftFragment })
        // Back on Gift goes home, as it does from the Gift tab, and leaves the confirmation behind.
        StartTest.backKey(activity)
        assertTrue(idleUntil { StartTest.onHome(activity) })
        // Row 0 of the orders list must be this gift, holding the card text kept above.
        val gift = TrackWalk.row(TrackWalk.orders(activity, 4), 0)
        assertTrue(OrderWalk.texts(gift).toString(), card in OrderWalk.texts(gift))
        StartTest.tap(DataBindingUtil.getBinding<LottieCardBinding>(gift)!!.orderCard)
        // Order details are confirmed by the recipient's name appearing anywhere in the window.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.orderDetailFragment && "Asha Rao" in ProfileWalk.texts(activity.window.decorView) })
    }

    /** A guest (token from the stand-in) with a Caffe Latte basket, on the guest form opened with that cart. */
    private fun openGuestForm(channel: String, store: Store?): OrderFormBinding2 {
        StartTest.runUntilWelcome(activity)
        // The guest token comes from a raw POST of an empty JSON object, not from the app, and is
        // read from response.guestToken.
        val connection = URL("http://127.0.0.1:${server.port()}/api/unsec/user/guest/v2/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{}".toByteArray()) }
        val token = Gson().fromJson(connection.inputStream.reader(), JsonObject::class.java).getAsJsonObject("response").get("guestToken").asString
        // Preferences are changed in place and saved: logged out, this guest token and the channel
        // under test, all set before the basket exists.
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { isLogin = false; guestToken = token; orderingChannel = channel })
        // The basket is made through setUp's use cases; its id is then saved as the app's basket.
        val (basketId, latteId, _) = cartWithLatte(1)
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { this.basketId = basketId })
        // The menu is fetched again so the full latte product can be serialised into the cart item
        // as JSON.
        val latte = (orderApi.getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel).response!!
            .flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.id == latteId }
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        // The payment screen the form hands over to is not in the build yet: a blank fragment stands in for it.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any class the factory cannot instantiate becomes an empty Fragment instead of
            // throwing, so navigation to it still completes.
            override fun instantiate(loader: ClassLoader, name: String) = runCatching { super.instantiate(loader, name) }.getOrElse { Fragment() }
        }
        val cart = GuestUserCartLocalData(store, "1001", arrayListOf(CartProductItem(productId = latteId, quantity = 1, product = Gson().toJson(latte))))
        // Goes straight to the form with the cart and a total string as arguments, skipping the
        // cart screen.
        activity.navController.navigate(R.id.continueAsGuestFragment, bundleOf("GUEST_USER_CART_DATA" to cart, "GUEST_USER_TOTAL_PRICE" to "283.50"))
        // Five 100 ms looper steps let the navigation and the form's first layout run.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val screen = host.childFragmentManager.fragments.filterIsInstance<ContinueAsGuestFragment>().single()
        // binding is private to the fragment, so it is read by reflection.
        val binding = ContinueAsGuestFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as OrderFormBinding2
        binding.etUserNameValue.setText("Asha")
        // Name and phone are shared; each test sets its own email, the field whose check differs.
        binding.etPhoneNumberValue.setText("9123456780")
        return binding
    }

    @Test
    fun guestChecksOutWithNameEmailAndMobile() {
        val binding = openGuestForm("PICKUP", null)
        binding.etEmailIDValue.setText("asha@")
        binding.includePayAndPlace.tvPlaceOrder.performClick()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // An incomplete email makes Place order show the email error instead of going on.
        assertEquals(View.VISIBLE, binding.tvEmailIDError.root.visibility)

        binding.etEmailIDValue.setText("asha@example.com")
        binding.includePayAndPlace.tvPlaceOrder.performClick()
        // Up to 300 passes of 20 ms looper time plus 10 ms of real sleep, giving the network
        // thread time; once the payment destination is current, each remaining pass does nothing.
        repeat(300) { if (activity.navController.currentDestination?.id == R.id.paymentFlowFragment) return@repeat; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals(R.id.paymentFlowFragment, activity.navController.currentDestination?.id)
        // The session handed to payment is the PAYLOAD argument; status NEW marks it as just
        // created.
        val session = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<CreateSessionResponseModel>("PAYLOAD")!!
        assertEquals("NEW", session.response!!.status)
    }

    @Test
    fun guestDeliveryOutsideTheStoreRadiusIsNotPlaced() {
        // The store is given coordinates 0.0, 0.0, which this test expects to lie outside delivery
        // range.
        val binding = openGuestForm("DELIVERY", Store(storeId = "1001", lattitude = "0.0", longitude = "0.0"))
        binding.etEmailIDValue.setText("asha@example.com")
        binding.includePayAndPlace.tvPlaceOrder.performClick()
        val message = activity.getString(R.string.delivery_service_is_currently_unavailable)
        // shows searches the whole window tree for a TextView with exactly this message.
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == message) || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        repeat(300) { if (shows(activity.window.decorView)) return@repeat; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        assertTrue(shows(activity.window.decorView))
        // Place order stays visible and the form stays current, so nothing went on to payment.
        assertEquals(View.VISIBLE, binding.includePayAndPlace.tvPlaceOrder.visibility)
        assertEquals(R.id.continueAsGuestFragment, activity.navController.currentDestination?.id)
    }

    /**
     * Depth-first: returns the view itself if it has a click listener, else the first such
     * descendant, or null when none has one.
     */
    private fun clickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
