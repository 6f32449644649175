/*
 * Shows filter categories as a list where each row has a heading and its own nested list of
 * wrapping tag chips. Each bind builds a fresh FlexboxLayoutManager and SubCategoryFilterAdapter
 * for that row's filterList. Every inner adapter gets the same CommonCallBack, so chip taps from
 * all categories reach one listener. This adapter holds no selection state; selection lives on the
 * FiltersData objects it passes down.
 */
package blogdetails.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding2
import app.filter.model.CategoryWiseFilters
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class CategoryFilterAdapter(
    val categoryWiseFiltersData: ArrayList<CategoryWiseFilters>,
    val commonCallBack: CommonCallBack
) :
    RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder>() {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(this.categoryWiseFiltersData[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryFilterAdapter.CategoryViewHolder {
        val itemBinding2: RecyclerListBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_menu_filter,
            parent,
            false
        )
        return CategoryViewHolder(itemBinding2)
    }

    override fun getItemCount(): Int {
        return categoryWiseFiltersData.size
    }

    inner class CategoryViewHolder(private var binding: RecyclerListBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(categoryListDataModel: CategoryWiseFilters) {
            binding.emptyText.text = categoryListDataModel.categoryName
            // Built on the application context rather than the parent view's context.
            val manager = FlexboxLayoutManager(TSBApplication.mainAppContext)
            // Zero is the row direction in the Flexbox API, so chips run along a line and wrap
            // onto the next one when full.
            manager.setFlexDirection(0)
            manager.setFlexWrap(FlexWrap.WRAP)
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            // A new inner adapter on every bind means a recycled row drops the previous category's
            // chips; the filterList reference is handed over as is, so toggles made inside change
            // this adapter's data too.
            binding.recyclerView.adapter =
                SubCategoryFilterAdapter(categoryListDataModel.filterList, commonCallBack)
        }
    }

}
