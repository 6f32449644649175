/*
 * Carries the menu screen's data as one Parcelable value: category and product lists, add-ons,
 * condiments, string-keyed lookup maps, filter and search data, and the store and order channel.
 * Every field has a default, so callers can set only the parts they have.
 */
package app.menu.local

import android.os.Parcelable
import app.model2.FiltersData
import app.model2.ModifiersItems
import app.model2.SearchData
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class MenuMultiListModel(

    val mainCategoryList : List<CategoryListDataModel>? = null,
    val menuDisplayModelList: List<ProductDisplayModel>? = null,
    val subCategoryList : List<CategoryListDataModel>? = null,
    val productCustomizeList: List<ProductCustomizableDisplayModel>? = null,
    val productAddonList: List<ModifiersItems>? = null,
    val productCondiments: List<ProductCondimentsDisplayModel>? = null,
    val mainCategoryProductListMap : LinkedHashMap<String, @RawValue Any>? = null,
    val subCategoryProductListMap : LinkedHashMap<String, String>? = null,
    val categoryPositionListMap : LinkedHashMap<String, String>? = null,
    val productWiseFilterDataList : LinkedHashSet<FiltersData>? = null,
    val isFilterApplied : Boolean = false,
    val filteredCategoryNames : HashSet<String> = LinkedHashSet(),
    val categoryWiseFilterDataMap : LinkedHashMap<String,LinkedHashSet<FiltersData>> ?= LinkedHashMap(),
    val searchDataMap : LinkedHashMap<String,List<SearchData>> ?= LinkedHashMap(),
    val isStoreFound: Boolean = false,
    val optionsDynamicHeight: LinkedHashMap<Int,Pair<Int,Int>> =LinkedHashMap(),
    val storeId: String? = null,
    val orderChannel: String? = null

) : Parcelable
