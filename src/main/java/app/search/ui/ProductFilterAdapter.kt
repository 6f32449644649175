/*
 * Puts the whole filter list into a single row. The adapter always reports one item, and binding
 * that row fills a horizontal flexbox RecyclerView with a ProductFilterItemAdapter. The same
 * CommonCallBack is handed down, so taps on single chips reach the caller through the inner
 * adapter, not through this one.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding2
import app.model2.FiltersData
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ProductFilterAdapter(private var productWiseFilterList:List<FiltersData>, val commonCallBack: CommonCallBack): RecyclerView.Adapter<ProductFilterAdapter.ProductFilterViewHolder>(){

    override fun onBindViewHolder(holder: ProductFilterViewHolder, position: Int) { holder.bindFilters(productWiseFilterList) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductFilterViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerListBinding2>(LayoutInflater.from(parent.context), R.layout.item_menu_filter , parent, false)
        return ProductFilterViewHolder(binding)
    }
    /**
     * There is exactly one row whatever the list size. An empty list still yields the row with its
     * categories label and an empty inner list.
     */
    override fun getItemCount() = 1

    inner class ProductFilterViewHolder(private var itemMenuFilterBinding:RecyclerListBinding2) : RecyclerView.ViewHolder(itemMenuFilterBinding.root){

        /**
         * Every bind builds a new FlexboxLayoutManager and a new inner adapter, so the chips are
         * rebuilt from the list held by the outer adapter rather than kept across binds.
         */
        fun bindFilters(productWiseFilterList:List<FiltersData>) {
            itemMenuFilterBinding.emptyText.text = TSBApplication.mainAppContext.getString(R.string.categories)
            val layoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
            layoutManager.flexDirection = FlexDirection.ROW
            // ROW together with NOWRAP keeps every chip on one line instead of breaking it onto
            // further lines.
            layoutManager.flexWrap = FlexWrap.NOWRAP
            itemMenuFilterBinding.recyclerView.layoutManager = layoutManager
            itemMenuFilterBinding.recyclerView.itemAnimator= DefaultItemAnimator()
            val adapter = ProductFilterItemAdapter(commonCallBack)
            itemMenuFilterBinding.recyclerView.adapter = adapter
            // The inner adapter's list is lateinit and its getItemCount reads it, so setFilters
            // has to run before the inner RecyclerView lays out.
            adapter.setFilters(productWiseFilterList)
        }

    }
}
