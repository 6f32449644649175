package com.evnemex.app.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.OrderDetailBinding7
import app.databinding.SearchResultsBinding
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di2.MenuModule
import app.di2.NetworkModule
import app.model2.BasketItemResponseModel
import app.model2.FavouriteMenuModel
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk.addFromTheMenu
import com.evnemex.app.order.OrderWalk.text
import com.evnemex.app.order.OrderWalk.texts
import com.evnemex.app.order.OrderWalk.top
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.store.Walk
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Logged in from the start, Andheri Metro picked in the Order tab's store picker: its menu shows. */
abstract class MenuJobTest {

    @get:Rule
    val backend = BackendRule()

    protected lateinit var activity: HomeActivity

    protected val host: FragmentManager get() = activity.navHostFragment.childFragmentManager

    /** The app's own menu calls, to read what the stand-in holds for the user. */
    protected val orderApi: OrderApiUseCase get() = NetworkModule().let { network ->
        OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(
            network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor())))) })
    }

    @Before
    fun openMenu() {
        activity = OrderWalk.pickStoreFromTheOrderTab("Andheri Metro")
    }

    @After
    fun tearDown() {
        DatabaseHolder.getDatabase()!!.cartProductItemDao().deleteAllCartItems()
        AppPreferences.savePrefModel(PrefModel())
    }

    protected fun menu() = host.fragments.filterIsInstance<MenuFragment>().single()

    /** Taps Add to cart on the customisation: back on the menu, the basket bar shows the cart. */
    protected fun addToCart(customisation: View) {
        StartTest.tap(customisation.findViewById<View>(R.id.tvProductAddToCart)!!)
        assertTrue("back on the menu with the basket bar", idleUntil {
            activity.navController.currentDestination?.id == R.id.menuFragment && activity.findViewById<View>(R.id.tvViewCart)?.isShown == true })
    }
}

/**
 * Ordering from the menu: Add on a menu row opens the product's customisation with every size and milk of the
 * stand-in's menu; the chosen ones price the drink and go to the cart, and the basket bar opens the cart. From the
 * customisation: favourite the drink; a product out of stock at the store cannot be added.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
class MenuCustomizationJobTest : MenuJobTest() {

    @Test
    fun customiseALatteAddItAndOpenTheCartFromTheBasketBar() {
        val customisation = addFromTheMenu(activity, "Caffe Latte")
        assertTrue(texts(customisation).containsAll(listOf("Tall", "Grande", "Venti", "Whole milk", "Skimmed milk", "Oat milk", "Almond milk")))
        val sheets = DataBindingUtil.getBinding<OrderDetailBinding7>(customisation)!!
        val summaries = listOf("Grande", "Oat milk").map { text(customisation, it)!!.performClick(); sheets.sliderSection.thirdText.text.trim() }
        assertEquals("the Customise tab names the choices just made", listOf("Grande, Whole milk", "Grande, Oat milk"), summaries)
        idleUntil { false }
        OrderWalk.png(activity, "customisation")
        val add = customisation.findViewById<View>(R.id.tvProductAddToCart)!!
        assertNotEquals("Add to cart stands out from its bar", OrderWalk.drawn(add).getPixel(2, add.height / 2), OrderWalk.drawn(sheets.headerSection.root).let { it.getPixel(it.width - 1, it.height - 1) })
        assertFalse("an ordinary drink has no Place order (buy now is the subscription's)", customisation.findViewById<View>(R.id.tvPlaceOrder)!!.isShown)
        // 230 + 40 (Grande) + 50 (oat milk)
        assertTrue(texts(customisation).contains("320.00"))
        addToCart(customisation)
        OrderWalk.png(activity, "basket-bar")
        assertTrue(texts(activity.findViewById<TextView>(R.id.tvViewCart)!!.parent as View).containsAll(listOf("1 item added", "Caffe Latte")))

        activity.findViewById<View>(R.id.tvViewCart)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment &&
            texts(host.fragments.last().requireView()).containsAll(listOf("Caffe Latte", "Grande, Oat milk", "₹320.00")) })
        OrderWalk.png(activity, "cart")
    }

    /** A latte in the cart, the menu scrolled to its end: a finger on Beverages' last Add (Chai Tea Latte) reaches it above the basket bar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun theLastAddIsAboveTheBasketBar() {
        addToCart(addFromTheMenu(activity, "Caffe Latte"))
        val scroll = activity.findViewById<View>(R.id.recyclerMenu)!!.parent.parent as androidx.core.widget.NestedScrollView
        scroll.fullScroll(View.FOCUS_DOWN)
        assertTrue(idleUntil { !scroll.canScrollVertically(1) })
        OrderWalk.png(activity, "menu-end")
        StartTest.finger(activity, OrderWalk.menuRows(activity).last { texts(it.root).contains("Chai Tea Latte") }.collapsedView.headerInclude.titleText)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment })
    }

    /** The option sheets stack as tabs: each tab opens its sheet over the page (Add-ons over the sizes and milks, whose tab stays shown) and closes it again. */
    @Test
    fun theOptionSheetsOpenAndCloseFromTheirTabs() {
        val customisation = addFromTheMenu(activity, "Caffe Latte")
        val sheets = DataBindingUtil.getBinding<OrderDetailBinding7>(customisation)!!
        val options = BottomSheetBehavior.from(sheets.sliderSection.root)
        val addons = BottomSheetBehavior.from(sheets.footerSection.root)
        fun tap(tab: View, sheet: BottomSheetBehavior<*>, state: Int) {
            StartTest.idle(500)
            tab.performClick()
            assertTrue(idleUntil { sheet.state == state })
        }
        tap(sheets.sliderSection.table, options, BottomSheetBehavior.STATE_HALF_EXPANDED)
        OrderWalk.png(activity, "option-sheet")
        val oat = text(customisation, "Oat milk")!!
        assertTrue("the milks show above the stacked tabs", top(oat) + oat.height <= top(sheets.footerSection.root))
        tap(sheets.footerSection.table, addons, BottomSheetBehavior.STATE_HALF_EXPANDED)
        assertTrue(texts(sheets.footerSection.root).contains("Extra shot"))
        assertTrue("the sizes' tab title shows above the add-ons", top(sheets.footerSection.root) >= top(sheets.sliderSection.firstText) + sheets.sliderSection.firstText.height)
        tap(sheets.footerSection.table, addons, BottomSheetBehavior.STATE_COLLAPSED)
        tap(sheets.sliderSection.table, options, BottomSheetBehavior.STATE_COLLAPSED)
    }

    /** At 320x470 the Add-ons sheet shows each add-on whole (minus, count, plus, name, price); the pluses count and price the drink; the Condiments sheet shows both condiments (name, minus, count, plus on a line), their plus and minus count; Add to cart takes it at that price. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun addOnsPickedAtTheSmallWindowGoIntoTheCart() {
        val customisation = addFromTheMenu(activity, "Caffe Latte")
        val sheets = DataBindingUtil.getBinding<OrderDetailBinding7>(customisation)!!
        StartTest.idle(500)
        StartTest.tap(sheets.footerSection.table)
        assertTrue(idleUntil { BottomSheetBehavior.from(sheets.footerSection.root).state == BottomSheetBehavior.STATE_HALF_EXPANDED })
        for (addon in listOf("Extra shot", "Vanilla syrup", "Whipped cream")) {
            val row = text(sheets.footerSection.root, addon)!!.parent as View
            StartTest.tap(row.findViewById(R.id.imgAddBtn)!!)
            assertEquals(listOf("1", addon, "+ ₹"), texts(row).filter { it.isNotEmpty() }.take(3))
        }
        StartTest.tap((text(sheets.footerSection.root, "Extra shot")!!.parent as View).findViewById(R.id.imgAddBtn)!!)
        OrderWalk.png(activity, "customisation-addons")
        // 230 + 2 x 45 + 30 + 25: the cart's line costs the same
        assertTrue(texts(customisation).contains("375.00"))
        StartTest.idle(500)
        StartTest.tap(sheets.bannerSection.table)
        assertTrue(idleUntil { BottomSheetBehavior.from(sheets.bannerSection.root).state == BottomSheetBehavior.STATE_HALF_EXPANDED })
        OrderWalk.png(activity, "customisation-condiments")
        for (condiment in listOf("Cinnamon powder", "Honey")) {
            val row = text(sheets.bannerSection.root, condiment)!!.parent as View
            for (button in listOf(R.id.imgAddBtn, R.id.imgRemoveBtn, R.id.imgAddBtn)) StartTest.tap(row.findViewById(button)!!)
            assertEquals("$condiment: name, minus, count, plus on one line", listOf(condiment, "1", top(row)), texts(row).filter { it.isNotEmpty() } + top(row.findViewById(R.id.imgAddBtn)!!))
        }
        addToCart(customisation)
        StartTest.tap(activity.findViewById(R.id.tvViewCart)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && host.fragments.last().view?.let { listOf("Subtotal", "₹375.00") in texts(it).windowed(2) } == true })
    }

    /** The heart: the hearted latte reopens hearted (from its own category too), the menu shows Favourites while it is one; unhearting reaches the stand-in. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun favouriteTheLatte() {
        fun favourites() = (orderApi.getFavouriteMenu().blockingGet().data as FavouriteMenuModel).response.orEmpty().map { it.productDetails?.name }
        fun heart(customisation: View) = customisation.findViewById<ImageView>(R.id.customFavourite)!!
        fun filled(customisation: View) = heart(customisation).drawable?.constantState == ContextCompat.getDrawable(activity, R.drawable.favorite_selected_white)!!.constantState
        val categories = { activity.findViewById<View>(R.id.recyclerMainCategory)!! }
        fun back(customisation: View) {
            StartTest.tap(customisation.findViewById(R.id.imgBack)!!)
            assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
        }
        var customisation = addFromTheMenu(activity, "Caffe Latte")
        StartTest.tap(heart(customisation))
        assertTrue(idleUntil { favourites() == listOf("Caffe Latte") && filled(customisation) })
        back(customisation)
        assertEquals("Favourites", texts(categories()).first())
        OrderWalk.png(activity, "menu-favourites")
        StartTest.tap(text(categories(), "Beverages")!!)
        customisation = addFromTheMenu(activity, "Caffe Latte")
        OrderWalk.png(activity, "customisation-hearted")
        assertTrue("reopened, the latte's heart is filled", filled(customisation))
        StartTest.tap(heart(customisation))
        assertTrue(idleUntil { favourites().isEmpty() && !filled(customisation) })
        back(customisation)
        assertFalse(texts(categories()).contains("Favourites"))
        // With no favourite left, the global search still finds the latte.
        searchHomeForLatte()
    }

    /** Home -> the banner pager's search banner -> Search -> "latte": Add on the Caffe Latte result, Add to cart. */
    @Test
    fun aGlobalSearchResultGoesIntoTheCart() {
        searchHomeForLatte()
        var row: View = Walk.text(activity, "Caffe Latte")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        text(row, "Add")!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment && Walk.top(activity).view != null })
        Walk.top(activity).requireView().findViewById<View>(R.id.tvProductAddToCart)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.searchFragment })
        val line = (orderApi.getBasketItems(AppPreferences.prefModel.basketId!!).blockingGet().data as BasketItemResponseModel).response.items.single()
        assertEquals("Caffe Latte", line.name)
    }

    /** Home -> the banner pager's search banner -> Search -> "latte": the Caffe Latte result shows. */
    private fun searchHomeForLatte() {
        activity.findViewById<View>(R.id.homeFragment)!!.performClick()
        assertTrue(idleUntil { Walk.text(activity, "Order now") != null })
        var pager: View = Walk.text(activity, "Order now")!!
        while (pager !is ViewPager2) pager = pager.parent as View
        pager.currentItem = 1
        Walk.tap(activity, "Search")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.searchFragment })
        DataBindingUtil.getBinding<SearchResultsBinding>(Walk.top(activity).requireView())!!.globalSearch.searchEditText.setText("latte")
        assertTrue(idleUntil { Walk.text(activity, "Caffe Latte") != null })
    }

    @Test
    fun aProductOutOfStockAtTheStoreCannotBeAdded() {
        val customisation = addFromTheMenu(activity, "Java Chip Frappuccino")
        val add = customisation.findViewById<TextView>(R.id.tvProductAddToCart)!!
        assertEquals("Out of stock", add.text.toString())
        assertFalse(add.isEnabled)
        // Its back arrow returns to the menu.
        OrderWalk.png(activity, "customisation-out-of-stock")
        StartTest.tap(customisation.findViewById(R.id.imgBack)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment })
    }
}
