package com.evnemex.app.order

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.databinding.OrderSummaryBinding
import com.google.gson.Gson
import store.GetStoreResponse
import com.evnemex.app.R
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment
import com.evnemex.app.order.presentation.view.fragment.MenuFilterFragment
import com.evnemex.app.order.presentation.view.fragment.MenuSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 3: the menu's filter icon narrows the menu by tag; its search icon opens the search sheet; typing "latte" lists the menu's lattes, and a result opens its customisation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuSearchJobTest : MenuJobTest() {

    @Test
    fun searchTheMenuForALatte() {
        menu().requireView().findViewById<View>(R.id.searchIcon)!!.performClick()
        idle()
        val search = host.fragments.filterIsInstance<MenuSearchFragment>().single().requireView()
        allViews(search).filterIsInstance<EditText>().single().setText("latte")
        idle()
        val list = allViews(search).filterIsInstance<RecyclerView>().first()
        // Product rows only (type 104): the search results, not the top categories.
        assertTrue(list.adapter!!.itemCount > 0 && (0 until list.adapter!!.itemCount).all { list.adapter!!.getItemViewType(it) == 104 })
        assertTrue(texts(list).contains("Caffe Latte"))
        assertEquals(View.VISIBLE, list.visibility)
        // A result's add button opens the product's customisation (the store is picked: the cached store list holds it).
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { cachedStore = Gson().toJson(listOf(GetStoreResponse(shopId = "1001"))) })
        DataBindingUtil.getBinding<OrderSummaryBinding>(list.getChildAt(0))!!.collapsedView.headerInclude.titleText.performClick()
        idle()
        assertTrue(host.fragments.single() is MenuCustomizationFragment)
    }

    @Test
    fun aSearchWithoutMatchesSaysSo() {
        menu().requireView().findViewById<View>(R.id.searchIcon)!!.performClick()
        idle()
        val search = host.fragments.filterIsInstance<MenuSearchFragment>().single().requireView()
        allViews(search).filterIsInstance<EditText>().single().setText("zzz")
        idle()
        assertTrue(texts(search).contains("Couldn't find matches for \"zzz\""))
        val list = allViews(search).filterIsInstance<RecyclerView>().first()
        assertEquals(null, list.adapter)
        // Clearing the search shows the top categories again.
        search.findViewById<View>(R.id.imgClearSearch)!!.performClick()
        idle()
        assertTrue((0 until list.adapter!!.itemCount).none { list.adapter!!.getItemViewType(it) == 104 })
    }

    private fun openFilters(): View {
        menu().requireView().findViewById<View>(R.id.imgFilter)!!.performClick()
        idle()
        return host.fragments.filterIsInstance<MenuFilterFragment>().single().requireView()
    }

    private fun chip(sheet: View, tag: String) = allViews(sheet).filterIsInstance<TextView>().filter { it.text == tag }.map { it.parent as View }

    private fun menuRows() = menu().requireView().findViewById<RecyclerView>(R.id.recyclerMenu)!!

    /** Filter: the menu's filter icon opens the filter sheet; choosing "Dairy free" and closing it leaves Hot Coffee's Americano alone in Beverages. */
    @Test
    fun aChosenFilterNarrowsTheMenu() {
        val sheet = openFilters()
        chip(sheet, "Dairy free").single().performClick()
        sheet.findViewById<View>(R.id.imgBack)!!.performClick()
        idle()
        assertEquals(2, menuRows().adapter!!.itemCount)
        assertTrue(texts(menuRows()).containsAll(listOf("Hot Coffee", "Americano")) && !texts(menuRows()).contains("Caffe Latte"))
    }

    /** A tag chosen once narrows every sub category whose products hold it; "set to default" clears it and the whole menu shows again. */
    @Test
    fun aSharedTagNarrowsEverySubCategoryUntilReset() {
        var sheet = openFilters()
        chip(sheet, "Bestseller").first().performClick()
        sheet.findViewById<View>(R.id.imgBack)!!.performClick()
        idle()
        // Hot Coffee with its latte, Cold Coffee with its iced latte; Tea has no bestseller.
        assertEquals(4, menuRows().adapter!!.itemCount)
        sheet = openFilters()
        sheet.findViewById<View>(R.id.tvSetToDefault)!!.performClick()
        sheet.findViewById<View>(R.id.imgBack)!!.performClick()
        idle()
        assertEquals(9, menuRows().adapter!!.itemCount)
    }

    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
