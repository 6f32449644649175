/*
 * Shows one row per subcategory name, each holding a nested, wrapping Flexbox list of that
 * subcategory's filters. Filters are looked up in categoryFilterMap by name. Every nested
 * SubCategoryFilterAdapter gets the same callback, so all filter taps reach one listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding2
import app.model2.FiltersData
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class MenuFilterAdapter(
    val categoryFilterMap: LinkedHashMap<String, LinkedHashSet<FiltersData>>,
    private val subCategoryList: ArrayList<String>,
    commonCallBack: CommonCallBack
) : RecyclerView.Adapter<MenuFilterAdapter.MenuFilterViewHolder>() {


    val callback = commonCallBack

    override fun onBindViewHolder(holder: MenuFilterViewHolder, position: Int) {
        holder.bind(subCategoryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MenuFilterViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_menu_filter, parent, false) as RecyclerListBinding2
        return MenuFilterViewHolder(binding)
    }

    override fun getItemCount(): Int = subCategoryList.size

    inner class MenuFilterViewHolder(private var itemMenuFilterBinding: RecyclerListBinding2) :
        RecyclerView.ViewHolder(itemMenuFilterBinding.root) {

        fun bind(subCategory: String?) {

            itemMenuFilterBinding.emptyText.text = subCategory

            // A new layout manager and adapter are built on every bind, so a recycled row never
            // keeps the previous subcategory's filters.
            val layoutManager = FlexboxLayoutManager(TSBApplication.getMainAppContext())
            layoutManager.flexDirection = 0
            layoutManager.flexWrap = FlexWrap.WRAP
            itemMenuFilterBinding.recyclerView.layoutManager = layoutManager
            itemMenuFilterBinding.recyclerView.itemAnimator = DefaultItemAnimator()

            val filterList: MutableList<FiltersData> = ArrayList()

            // Every name in subCategoryList must be a key in the map, or this line throws. The set
            // is copied into a list in its insertion order.
            val filterData = categoryFilterMap[subCategory]!!
            filterList.addAll(filterData)

            val productFilterAdapter = SubCategoryFilterAdapter(filterList, callback)
            itemMenuFilterBinding.recyclerView.adapter = productFilterAdapter

        }
    }
}
