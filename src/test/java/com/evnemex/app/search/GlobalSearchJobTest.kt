package com.evnemex.app.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding3
import app.databinding.SearchResultsBinding
import com.evnemex.app.R
import com.evnemex.app.start.StartTest
import androidx.lifecycle.ViewModelProvider
import app.catalog.AutoSuggestionResponse
import app.catalog.GetTopCategoryResponse
import app.catalog.GlobalSearchResponse
import app.catalog.RecentSearchesResponse
import app.checkout.AddItemToBasketRequest
import app.checkout.CartOptions
import app.checkout.CartSelections
import app.checkout.CreateBasketModel
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di.DaggerViewModelFactory
import app.di2.BlogModule
import app.di2.EventModule
import app.di2.MenuModule
import app.di2.NetworkModule
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.domain.state.UiState
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CreateBasketResponse
import app.model2.ProductListModel
import app.model2.MainCategoryResponse
import app.model2.SubCategory
import app.model2.Images
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase
import app.model3.EventListResponseModel
import app.blog.CoffeeBlogResponseModel
import com.evnemex.app.blog.domain.usecase.BlogUseCase
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.events.domain.usecase.EventUseCase
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.domain.usecase.BasketUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.search.presentation.viewModel.SearchViewModel
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest.Companion.logInDemo
import model.ProductItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import searchmodels.GlobalSearchDisplayModel
import searchmodels.GlobalSearchLocalMenuModel
import searchmodels.GlobalSearchMultiModel
import searchmodels.SearchDisplayItem
import java.time.Duration

/**
 * The global search jobs from the started app, signed in with the stand-in's demo account, through the SearchViewModel
 * the app's ViewModel map builds, and on the SearchFragment screen: suggestions, recent searches, mixed results and
 * their filter, the local menu search and top categories, and editing the cart from a result.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchJobTest {

    @get:Rule val backend = BackendRule()
    private lateinit var retrofit: Retrofit
    private lateinit var viewModel: SearchViewModel
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val network = NetworkModule()
        retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        logInDemo { orderingChannel = "PICKUP" }
        val factory = HomeActivity::class.java.getDeclaredField("daggerViewModelFactory").apply { isAccessible = true }.get(activity) as DaggerViewModelFactory
        viewModel = ViewModelProvider(activity, factory)[SearchViewModel::class.java]
    }

    @After
    fun tearDown() {
        DatabaseHolder.refreshDatabase()?.clearAllTables()
        AppPreferences.savePrefModel(PrefModel())
    }

    /** Runs the call and waits for the next remote result the view model posts. */
    private fun result(call: () -> Unit): Resource {
        viewModel.resultLiveData.value = null
        call()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            viewModel.resultLiveData.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    /** Runs the call and waits for the view model's event of the given kind. */
    private fun event(action: UiEvent, call: () -> Unit): UiState {
        viewModel.events.value = null
        call()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            viewModel.events.value?.takeIf { it.action == action }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $action")
    }

    private fun ok(resource: Resource, tag: UiEvent): Any {
        assertEquals("$tag: ${resource.data}", UiEvent.SUCCESS, resource.status)
        assertEquals(tag, resource.error)
        return resource.data!!
    }

    /** The menu of store 1001 cached as the screens cache it (no store picked: store 0, the pickup channel). */
    private fun cacheMenu(): ProductListModel {
        val menu = OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) })
            .getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel
        DatabaseHolder.refreshDatabase()!!.orderDao().insertMenu(menu.copy(storeID = 0, channel = AppUtils.toMopChannel("PICKUP")))
        return menu
    }

    @Test
    fun suggestionsRecentSearchesMixedResultsAndTheirFilter() {
        // Suggestions while typing: titles with a word starting with the typed text.
        val suggestions = (ok(result { viewModel.fetchAutoSuggestions("lat") }, UiEvent.AUTO_SUGGESTION) as AutoSuggestionResponse).response
        assertTrue(suggestions.containsAll(listOf("Caffe Latte", "Latte art basics")))

        // Blogs and events cached as their screens cache them; then a search mixes both kinds of result.
        DatabaseHolder.refreshDatabase()!!.blogDao().insertBlog(BlogUseCase(BlogModule().let { it.provideBlogRepo(it.provideBlogRemoteApi(retrofit)) })
            .getBlogList().blockingGet()!!.data as CoffeeBlogResponseModel)
        DatabaseHolder.refreshDatabase()!!.eventDao().insertEvent(EventUseCase(EventModule().let { it.provideEventRepo(it.provideEventRemoteApi(retrofit)) })
            .getEventList2().blockingGet()!!.data as EventListResponseModel)
        val found = ok(result { viewModel.loadGlobalSearch("cold brew") }, UiEvent.GLOBAL_SEARCH) as GlobalSearchResponse
        val mixed = event(UiEvent.SEARCHED_RESULT_LIST) {
            viewModel.fetchSearchResults(GlobalSearchMultiModel(searchResults = found.response.searchResult, searchKey = "cold brew"))
        }.data as GlobalSearchMultiModel
        assertEquals(setOf(309, 314), mixed.searchResultList!!.map { it.viewType }.toSet())
        assertEquals(setOf("CoffeeBlog", "event"), mixed.filterData!!.map { it.tag }.toSet())

        // Filter on the filter sheet: tap "event", apply; then only the events stay.
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.searchFilterFragment, bundleOf("SEARCH_DATA" to mixed))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        var chip: View = findText(sheet.requireView(), "event")!!
        while (chip.parent !is RecyclerView) chip = chip.parent as View
        chip.performClick()
        DataBindingUtil.getBinding<RecyclerListBinding3>(sheet.requireView())!!.footer.backImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chosen = sheet.requireArguments().getParcelable<GlobalSearchMultiModel>("SEARCH_DATA")!!
        assertEquals(listOf("event"), chosen.filterData!!.filter { it.isSelected }.map { it.tag })
        val filtered = event(UiEvent.SEARCHED_RESULT_LIST) {
            viewModel.fetchSearchResults(chosen.copy(isFilterApplied = true))
        }.data as GlobalSearchMultiModel
        assertEquals(listOf(314), filtered.searchResultList!!.map { it.viewType })

        // The signed-in search became the latest recent search.
        val recent = (ok(result { viewModel.loadRecentSearches() }, UiEvent.RECENT_SEARCHES) as RecentSearchesResponse).response
        assertEquals("cold brew", recent.first())
    }

    /** Job 4 on the screen: typing shows suggestions, picking one searches and lists the results. */
    @Test
    fun typingShowsSuggestionsAndPickingOneListsTheResults() {
        cacheMenu()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.searchFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        val binding = DataBindingUtil.getBinding<SearchResultsBinding>(screen.requireView())!!
        binding.globalSearch.searchEditText.setText("lat")
        var row: View = waitFor { laidOut(binding.categoriesList).let { findText(it, "Caffe Latte") } }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        waitFor { findText(laidOut(binding.searchResultListing), "Caffe Latte") }
    }

    private fun <T> waitFor(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not shown")
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it)!!, text) }
        else -> null
    }

    @Test
    fun aBlankSearchIsRefusedAndTheMessageComesBack() {
        val refused = result { viewModel.loadGlobalSearch(" ") }
        assertEquals(UiEvent.GLOBAL_SEARCH, refused.error)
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

    @Test
    fun localMenuSearchAndTopCategories() {
        cacheMenu()
        val localMenu = event(UiEvent.MENU_LOCAL_DATA) { viewModel.loadLocalMenu() }.data as GlobalSearchLocalMenuModel
        // Typing "latte" searches the cached menu by name and description.
        val typed = event(UiEvent.SEARCHED_RESULT_LIST) {
            viewModel.fetchSearchResultsWithMenu(GlobalSearchMultiModel(searchKey = "latte"), localMenu)
        }.data as GlobalSearchMultiModel
        assertEquals(setOf("Caffe Latte", "Iced Latte", "Chai Tea Latte"), typed.searchResultList!!.map { (it.data as ProductItems).name }.toSet())

        val top = ok(result { viewModel.loadTopCategories() }, UiEvent.TOP_CATEGORY) as GetTopCategoryResponse
        val section = event(UiEvent.TOP_CATEGORY) { viewModel.loadTopCategoriesLocal(top.response) }.data as GlobalSearchDisplayModel
        assertEquals(201, section.viewType)
        assertTrue((section.data as List<*>).filterIsInstance<SearchDisplayItem>().all { it.productItems.isNotEmpty() })
    }

    @Test
    fun changeAndRemoveACartProductFromTheResults() {
        val menu = cacheMenu()
        val latte = menu.response!!.flatMap { it.subcatogary.orEmpty() }.flatMap { it.productItems }.first { it.name == "Caffe Latte" }
        val orderApi = OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) })
        val basketId = (orderApi.createBasket(CreateBasketModel("PICKUP", "1001", "PICKUP")).blockingGet().data as CreateBasketResponse).response.id!!
        val size = latte.options!!.customization!!.modifiersItems.first { it.isDrinkSize }
        val added = BasketUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(retrofit)) }).addItemToBasket(AddItemToBasketRequest(
            basketId, latte.id, 2, mutableListOf(CartOptions(size.id, mutableListOf(CartSelections(size.productCustomizationItems.first().id, 1)))))
        ).blockingGet()!!.data as AddToBasketResponse
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { this.basketId = basketId })
        DatabaseHolder.refreshDatabase()!!.cartProductItemDao().insertCartItem(CartProductItem(productId = latte.id, quantity = 2,
            lineItemId = added.data!!.lineItemId, bucketId = basketId, userId = AppUtils.getUserIdOrEmpty()))

        // "-" on the result row of a line of 2: the line goes to 1 in the basket and the row's quantity follows.
        val updated = ok(result { viewModel.decreaseCartItemQuantity(latte.copy(quantity = 2)) }, UiEvent.UPDATE_LINE_ITEM) as AddToBasketResponse
        assertEquals(1, updated.data!!.quantity)
        event(UiEvent.UPDATE_PRODUCT_QUANTITY) { viewModel.applyUpdateItemResponse(updated) }

        // "-" on the last one: the line is deleted from the basket.
        ok(result { viewModel.decreaseCartItemQuantity(latte.copy(quantity = 1)) }, UiEvent.DELETE_LINE_ITEM)
    }
}
