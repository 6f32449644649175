package com.evnemex.app.order

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderActivityBinding
import app.databinding.OrderSummaryBinding
import app.databinding.SingleButtonDialogBinding
import app.converters.AppPreferences
import backend.BackendServer
import backend.Reply
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.order.OrderWalk.texts
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment
import com.evnemex.app.order.presentation.view.fragment.MenuFilterFragment
import com.evnemex.app.order.presentation.view.fragment.MenuSearchFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** The menu's filter icon narrows the menu by tag; its search icon opens the search sheet; typing "latte" lists the menu's lattes, and a result opens its customisation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuSearchJobTest : MenuJobTest() {

    private fun rows(list: RecyclerView) = list.adapter.let { if (it == null) emptyList() else (0 until it.itemCount).map { i -> it.getItemViewType(i) } }

    /** The search sheet, once it lists the top categories (rows of type 102): Beverages and Food. */
    private fun openSearch(): View {
        menu().requireView().findViewById<View>(R.id.searchIcon)!!.performClick()
        assertTrue(idleUntil { host.fragments.filterIsInstance<MenuSearchFragment>().singleOrNull()?.view?.let { rows(list(it)) == listOf(102, 102) } == true })
        val search = host.fragments.filterIsInstance<MenuSearchFragment>().single().requireView()
        assertTrue(texts(list(search)).containsAll(listOf("Beverages", "Caffe Latte", "Food", "Butter Croissant")))
        return search
    }

    private fun list(search: View) = DataBindingUtil.getBinding<OrderActivityBinding>(search)!!.orderList

    /** "latte", typed as soon as the sheet opens (its top categories held on their way): its three products show, and stay as the top categories arrive; Add on one opens its customisation. */
    @Test
    fun searchTheMenuForALatte() {
        @Suppress("UNCHECKED_CAST")
        val topCategories = (BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(backend.server)
            as Map<String, BackendServer.Handler>).getValue("GET api/menu/top/category/v1/list")
        val held = CountDownLatch(1)
        val answered = AtomicBoolean()
        backend.server.route("GET", "api/menu/top/category/v1/list") { held.await(20, TimeUnit.SECONDS); topCategories.handle(it).also { answered.set(true) } }
        StartTest.tap(menu().requireView().findViewById(R.id.searchIcon)!!)
        assertTrue(idleUntil { host.fragments.filterIsInstance<MenuSearchFragment>().singleOrNull()?.view != null })
        val sheet = host.fragments.filterIsInstance<MenuSearchFragment>().single()
        val search = sheet.requireView()
        allViews(search).filterIsInstance<EditText>().single().setText("latte")
        val list = list(search)
        assertTrue(idleUntil { rows(list) == listOf(104, 104, 104) && list.isShown })
        // They stay as the top categories arrive.
        held.countDown()
        assertTrue(idleUntil { answered.get() })
        assertTrue((1..20).all { StartTest.idle(50); Thread.sleep(10); list.isShown })
        OrderWalk.png(activity, "menu-search-latte", sheet.dialog!!.window!!.decorView)
        assertEquals(listOf(104, 104, 104), rows(list))
        assertTrue(texts(list).containsAll(listOf("Caffe Latte", "Iced Latte", "Chai Tea Latte")))
        assertEquals("Search results for latte", texts(search).first { it.startsWith("Search results") })
        // A result's add button opens the product's customisation (the store picked in the picker).
        StartTest.tap(DataBindingUtil.getBinding<OrderSummaryBinding>(list.getChildAt(0))!!.collapsedView.headerInclude.titleText)
        assertTrue(idleUntil { host.fragments.singleOrNull() is MenuCustomizationFragment })
    }

    @Test
    fun aSearchWithoutMatchesSaysSo() {
        val search = openSearch()
        allViews(search).filterIsInstance<EditText>().single().setText("pizza")
        assertTrue(idleUntil { texts(search).contains("Couldn't find matches for \"pizza\"") })
        assertTrue(rows(list(search)).none { it == 104 })
        // Clearing the search shows the top categories again.
        search.findViewById<View>(R.id.imgClearSearch)!!.performClick()
        assertTrue(idleUntil { rows(list(search)) == listOf(102, 102) && list(search).isShown })
    }

    /** The stand-in's cohort content with a barista message for the search ("Global Search"), loaded again on home: back on the menu, its search sheet shows the message after the top categories. */
    @Test
    fun theSearchSheetShowsTheBaristasMessage() {
        @Suppress("UNCHECKED_CAST")
        val cohort = (BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(backend.server)
            as Map<String, BackendServer.Handler>).getValue("GET api/cms/cohort/content/v3/get")
        backend.server.route("GET", "api/cms/cohort/content/v3/get") { req -> cohort.handle(req).also {
            (Reply::class.java.getDeclaredField("json").apply { isAccessible = true }.get(it) as JsonObject).getAsJsonObject("response")
                .getAsJsonArray("baristaContent").add(JsonParser.parseString("""{"screenName": "Global Search", "content": [{"id": 2, "baristaName": "Ravi",
                    "baristaContent": "Try the Caffe Latte with oat milk.", "baristaStartDate": "2024-01-01", "baristaEndDate": "2099-12-31", "isBaristaMessageActive": true}]}"""))
        } }
        activity.findViewById<View>(R.id.homeFragment)!!.performClick()
        assertTrue(idleUntil { StartTest.onHome(activity) && AppPreferences.prefModel.baristaContent?.contains("Global Search") == true })
        activity.findViewById<View>(R.id.menuFragment)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })
        menu().requireView().findViewById<View>(R.id.searchIcon)!!.performClick()
        assertTrue(idleUntil { host.fragments.filterIsInstance<MenuSearchFragment>().singleOrNull()?.view?.let { rows(list(it)) == listOf(102, 102, 103) } == true })
        val sheet = host.fragments.filterIsInstance<MenuSearchFragment>().single()
        list(sheet.requireView()).scrollToPosition(2)
        assertTrue(idleUntil { texts(list(sheet.requireView())).contains("Try the Caffe Latte with oat milk.") })
        OrderWalk.png(activity, "menu-search-barista", sheet.dialog!!.window!!.decorView)
    }

    /** A latte in the cart: the search sheet's basket bar names it; Back leaves the menu's basket bar showing, and its View cart opens the cart. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun backFromTheSearchKeepsTheMenusBasketBar() {
        addToCart(OrderWalk.addFromTheMenu(activity, "Caffe Latte"))
        StartTest.tap(menu().requireView().findViewById(R.id.searchIcon)!!)
        assertTrue(idleUntil { host.fragments.any { it is MenuSearchFragment } && StartTest.viewOf(activity, R.id.tvViewCart)?.isShown == true })
        assertTrue("the sheet's bar names the latte", idleUntil { texts(StartTest.viewOf(activity, R.id.tvViewCart)!!.parent as View).contains("Caffe Latte") })
        OrderWalk.png(activity, "menu-search-basket-bar", host.fragments.filterIsInstance<MenuSearchFragment>().single().dialog!!.window!!.decorView)
        StartTest.backKey(activity)
        assertTrue("the menu's basket bar shows again", idleUntil { host.fragments.none { it is MenuSearchFragment } && activity.findViewById<View>(R.id.tvViewCart)?.isShown == true })
        OrderWalk.png(activity, "menu-after-search")
        StartTest.tap(activity.findViewById(R.id.tvViewCart)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
    }

    /** A latte in the cart from another store (Colaba Causeway, 1001) than the menu's (Andheri Metro): View cart, on the menu's basket bar and on the search sheet's, first asks to change the store; cancelled on the sheet, the cart opens. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun viewCartWithACartFromAnotherStoreAsksToChangeTheStore() {
        addToCart(OrderWalk.addFromTheMenu(activity, "Caffe Latte"))
        val dao = DatabaseHolder.getDatabase()!!.cartProductItemDao()
        dao.listAllCartItems().forEach { dao.updateCartItemRecord(it.copy(storeId = 1001)) }
        val asked = { idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.store_change_message)) } }
        val cancel = { DataBindingUtil.getBinding<SingleButtonDialogBinding>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.imageThird.performClick() }
        StartTest.tap(activity.findViewById(R.id.tvViewCart)!!)
        assertTrue("the menu's View cart asks", asked())
        cancel()
        StartTest.tap(menu().requireView().findViewById(R.id.searchIcon)!!)
        assertTrue(idleUntil { host.fragments.any { it is MenuSearchFragment } && StartTest.viewOf(activity, R.id.tvViewCart)?.isShown == true })
        StartTest.tap(StartTest.viewOf(activity, R.id.tvViewCart)!!)
        assertTrue("the sheet's View cart asks", asked())
        cancel()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
    }

    /** A cappuccino and a latte in the cart: the sheet's Beverages card shows the latte's count; "capp" finds the cappuccino with its count (minus / count / plus), and its plus (Repeat last) makes it 2, the basket bar 3. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun aProductInTheCartShowsItsCountInTheSearch() {
        for (product in listOf("Cappuccino", "Caffe Latte")) addToCart(OrderWalk.addFromTheMenu(activity, product))
        StartTest.tap(menu().requireView().findViewById(R.id.searchIcon)!!)
        assertTrue(idleUntil { host.fragments.filterIsInstance<MenuSearchFragment>().singleOrNull()?.view?.let { OrderWalk.text(list(it), "Caffe Latte") } != null })
        val search = host.fragments.filterIsInstance<MenuSearchFragment>().single()
        val card = generateSequence(OrderWalk.text(list(search.requireView()), "Caffe Latte")) { it.parent as? View }.first { it.parent is RecyclerView }
        assertTrue("the card's latte shows its count", OrderWalk.text(card, "1")?.isShown == true && OrderWalk.text(card, "Add")?.isShown != true)
        allViews(search.requireView()).filterIsInstance<EditText>().single().setText("capp")
        val hit = { DataBindingUtil.getBinding<OrderSummaryBinding>(list(search.requireView()).getChildAt(0))!!.collapsedView.headerInclude }
        assertTrue(idleUntil { rows(list(search.requireView())) == listOf(104) && list(search.requireView()).childCount == 1 && hit().subtitleText.isShown })
        assertTrue("minus / 1 / plus", hit().subtitleText.text.toString() == "1" && hit().iconImage.isShown && hit().arrowImage.isShown && !hit().titleText.isShown)
        OrderWalk.png(activity, "menu-search-in-cart", search.dialog!!.window!!.decorView)
        StartTest.tap(hit().arrowImage)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvRepeatLast)?.isShown == true })
        StartTest.tap(StartTest.viewOf(activity, R.id.tvRepeatLast)!!)
        assertTrue(idleUntil { hit().subtitleText.text.toString() == "2" && texts(StartTest.viewOf(activity, R.id.tvViewCart)!!.parent as View).contains(activity.getString(R.string.items_added, 3)) })
        OrderWalk.png(activity, "menu-search-in-cart-plus", search.dialog!!.window!!.decorView)
        // Its minus takes one off again.
        StartTest.tap(hit().iconImage)
        assertTrue(idleUntil { hit().subtitleText.text.toString() == "1" && texts(StartTest.viewOf(activity, R.id.tvViewCart)!!.parent as View).contains(activity.getString(R.string.items_added, 2)) })
    }

    private fun openFilters(): View {
        menu().requireView().findViewById<View>(R.id.imgFilter)!!.performClick()
        assertTrue(idleUntil { host.fragments.filterIsInstance<MenuFilterFragment>().singleOrNull()?.view != null })
        return host.fragments.filterIsInstance<MenuFilterFragment>().single().requireView()
    }

    private fun chip(sheet: View, tag: String) = allViews(sheet).filterIsInstance<TextView>().filter { it.text == tag }.map { it.parent as View }

    private fun menuRows() = menu().requireView().findViewById<RecyclerView>(R.id.recyclerMenu)!!

    private fun closeFilters(sheet: View) {
        sheet.findViewById<View>(R.id.imgBack)!!.performClick()
        assertTrue(idleUntil { host.fragments.none { it is MenuFilterFragment } })
    }

    /** Filter: the menu's filter icon opens the filter sheet; choosing "Dairy free" and closing it leaves Hot Coffee's Americano alone in Beverages. */
    @Test
    fun aChosenFilterNarrowsTheMenu() {
        val sheet = openFilters()
        chip(sheet, "Dairy free").single().performClick()
        closeFilters(sheet)
        assertEquals(2, menuRows().adapter!!.itemCount)
        assertTrue(texts(menuRows()).containsAll(listOf("Hot Coffee", "Americano")) && !texts(menuRows()).contains("Caffe Latte"))
    }

    /** A tag chosen once narrows every sub category whose products hold it; "set to default" clears it and the whole menu shows again. */
    @Test
    fun aSharedTagNarrowsEverySubCategoryUntilReset() {
        var sheet = openFilters()
        chip(sheet, "Bestseller").first().performClick()
        closeFilters(sheet)
        // Hot Coffee with its latte, Cold Coffee with its iced latte; Tea has no bestseller.
        assertEquals(4, menuRows().adapter!!.itemCount)
        sheet = openFilters()
        sheet.findViewById<View>(R.id.tvSetToDefault)!!.performClick()
        closeFilters(sheet)
        assertEquals(9, menuRows().adapter!!.itemCount)
    }

    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
