package com.evnemex.app.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ProductCardBinding2
import app.databinding.SearchResultsBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model2.Images
import app.model2.MainCategoryResponse
import app.model2.SubCategory
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase
import com.evnemex.app.search.presentation.viewModel.SearchViewModel
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk
import com.evnemex.app.store.Walk.tap
import com.evnemex.app.store.Walk.text
import com.evnemex.app.store.Walk.top
import app.di2.MenuModule
import model.ProductItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import searchmodels.GlobalSearchLocalMenuModel
import searchmodels.GlobalSearchMultiModel

/** The global search from home's "Search" banner, against the stand-in's menu, events, blogs and recent searches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlobalSearchJobTest {

    @get:Rule val backend = BackendRule()

    @Before
    fun setUp() = Walk.placeNearBandra()

    /** Home -> the banner pager swiped to the search banner -> its "Search" (both again while home's sections arrive and rebuild the pager). */
    private fun openSearch(activity: HomeActivity): SearchResultsBinding {
        check(idleUntil { text(activity, "Order now") != null })
        fun swipe() {
            var pager: View = text(activity, "Order now") ?: return
            while (pager !is ViewPager2) pager = pager.parent as View
            pager.currentItem = 1
        }
        check(idleUntil {
            activity.navController.currentDestination?.id == R.id.searchFragment || false.also {
                var cta: View = text(activity, "Search") ?: return@also swipe()
                while (!cta.hasOnClickListeners()) cta = cta.parent as View
                cta.performClick()
            }
        }) { "the search screen never opens from home's banners" }
        return DataBindingUtil.getBinding(top(activity).requireView())!!
    }

    /**
     * Logged in, with a store picked on the store locator (its menu is what search finds products in) and the
     * events seen on Account -> My events (the app keeps them for search), back on home.
     */
    private fun signedInWithAStore(): HomeActivity {
        val activity = StartTest.logInThroughUi()
        Walk.orderFrom(activity, "Andheri Metro")
        // The menu shows (and is kept) before leaving it, as a user sees it: leaving sooner drops the reply unsaved.
        check(idleUntil { text(activity, "Caffe Latte") != null })
        repeat(5) { if (!StartTest.onHome(activity)) activity.onBackPressedDispatcher.onBackPressed().also { StartTest.idle(500) } }
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        tap(activity, activity.getString(R.string.my_events))
        tap(activity, "Upcoming")
        check(idleUntil { text(activity, "Latte art basics") != null })
        activity.findViewById<View>(R.id.homeFragment)!!.performClick()
        check(idleUntil { StartTest.onHome(activity) })
        return activity
    }

    @Test
    fun topCategoriesThenResultsAsYouTypeSuggestionsAndTheSearchComesBackAsRecent() {
        val activity = signedInWithAStore()
        var search = openSearch(activity)
        // Before typing: the store's top categories with their products.
        assertTrue(idleUntil { text(activity, "Butter Croissant") != null })
        // A top category shows several product cards side by side, each its picture, name and Add from the top.
        val strip = Walk.views(search.root).filterIsInstance<RecyclerView>().first { it.id == R.id.rvProduct && it.isShown }
        val cards = (0 until strip.childCount).map { DataBindingUtil.getBinding<ProductCardBinding2>(strip.getChildAt(it))!! }.filter { it.root.right <= strip.width }
        OrderWalk.png(activity, "search-top-categories")
        assertTrue(cards.size > 1)
        cards.forEach { assertTrue(it.rightIcon.height > 0 && it.rightIcon.bottom <= it.countText.top && it.countText.bottom <= it.contentLayout.top) }

        // Typing searches the store's menu; text no product matches shows the server's suggestions.
        search.globalSearch.searchEditText.setText("lat")
        assertTrue(idleUntil { text(activity, "Results for lat") != null && text(activity, "Caffe Latte") != null })
        // Add on a hit opens its customisation; back on search, new text shows its own results.
        var row: View = text(activity, "Caffe Latte")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        StartTest.tap(Walk.views(row).first { it is TextView && it.isShown && it.text.toString() == activity.getString(R.string.add_item) })
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.searchFragment })
        search.globalSearch.searchEditText.setText("croissant")
        assertTrue(idleUntil { text(activity, "Results for croissant") != null && text(activity, "Butter Croissant") != null })
        search.globalSearch.searchEditText.setText("latte art")
        tap(activity, "Latte art basics")
        assertTrue(idleUntil { text(activity, "Results for Latte art basics", exact = false) != null && text(activity, "Latte art basics") != null })

        // Next time the screen opens, the search is the first recent search.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { StartTest.onHome(activity) })
        search = openSearch(activity)
        tap(activity, "Latte art basics")
        assertTrue(idleUntil { search.globalSearch.searchEditText.text.toString() == "Latte art basics" })
    }

    @Test
    fun aGuestWithNoStoreChosenSeesTheCategoriesTheSearchKeyShowsProductsAndAPickedSuggestionItsEvent() {
        val activity = StartTest.continueAsGuest()
        val search = openSearch(activity)
        val field = search.globalSearch.searchEditText
        val listed = { name: String -> Walk.views(search.searchResultListing).firstOrNull { it is TextView && it.isShown && it.text.toString() == name } }
        // The search key right after typing (before the typed text's own search, 500 ms on): the no-store menu's products.
        // Before typing: the top categories, from the no-store menu (no "We could not find matches" while it is on its way).
        var noMatches = false
        assertTrue(idleUntil { noMatches = noMatches || text(activity, activity.getString(R.string.we_could_not_matches)) != null; text(activity, "Butter Croissant") != null })
        assertFalse(noMatches)
        StartTest.idle(1000)
        field.setText("iced")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue((1..8).any { StartTest.idle(50); Thread.sleep(20); listed("Iced Latte") != null })

        // Text nothing matches: the no-match message, and below it (not drawn over it) the try-another one, in the window.
        field.setText("zzqx")
        val second = { text(activity, "Couldn't find matches for \"zzqx\"") }
        assertTrue(idleUntil { text(activity, "We are not able to find a match for \"zzqx\"") != null && second() != null })
        OrderWalk.png(activity, "search-no-match")
        assertTrue(OrderWalk.top(search.filterBar.root) + search.filterBar.root.height <= OrderWalk.top(search.toolbar.root))
        assertTrue(OrderWalk.top(second()!!) + second()!!.height <= activity.window.decorView.height)

        // Text no product matches shows the server's suggestions; the event picked shows as a result and opens its page.
        field.setText("latte art")
        tap(activity, "Latte art basics")
        assertTrue(idleUntil { text(activity, "Results for Latte art basics", exact = false) != null && listed("Latte art basics") != null })
        var event: View = listed("Latte art basics")!!
        while (!event.hasOnClickListeners()) event = event.parent as View
        StartTest.tap(event)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
    }

    @Test
    fun aBlankSearchIsRefusedAndTheMessageComesBack() {
        val activity = StartTest.logInThroughUi()
        val factory = HomeActivity::class.java.getDeclaredField("daggerViewModelFactory").apply { isAccessible = true }.get(activity) as DaggerViewModelFactory
        val viewModel = ViewModelProvider(activity, factory)[SearchViewModel::class.java]
        viewModel.loadGlobalSearch(" ")
        assertTrue(idleUntil { viewModel.resultLiveData.value?.error == UiEvent.GLOBAL_SEARCH })
        val refused = viewModel.resultLiveData.value!!
        assertTrue(refused.status == UiEvent.FAIL_400 || refused.status == UiEvent.FAIL)
        assertEquals("Search key is required", refused.data.toString())
    }

    @Test
    fun searchDataKeywordsMatchWholeAndAProductShowsOnce() {
        val sub = SubCategory(id = 1, categoryId = 1, name = "Hot", productItems = listOf(
            ProductItems(id = 1, name = "Flat White", description = "", searchData = "Latte,Mocha"),
            ProductItems(id = 2, name = "Cortado", description = "", searchData = "Latte, Mocha"),
            ProductItems(id = 3, name = "Mocha", description = "Mocha with cream", searchData = "Mocha")))
        val menu = GlobalSearchLocalMenuModel(emptyList(), listOf(MainCategoryResponse(1, "Coffee", "", Images(), "1", listOf(sub), false)), linkedMapOf(), false, null)
        val state = GlobalSearchUseCase(MenuCartUseCase(MenuModule().provideMenuLocalRepo()))
            .searchGlobal(GlobalSearchMultiModel(searchKey = "mocha"), menu).blockingGet()
        // " Mocha" (after a comma and a space) is no keyword; Mocha matches by keyword and by name but shows once.
        assertEquals(listOf(1L, 3L), (state.data as GlobalSearchMultiModel).searchResultList!!.map { (it.data as ProductItems).id })
    }
}
