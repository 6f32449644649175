/*
 * Draws each filter as a text chip whose background and text colour follow its isSelected flag.
 * Taps are reported with code 106 and the row's adapter position. The list arrives through
 * setFilters, which stores it without notifying RecyclerView, so it has to be in place before the
 * first layout.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionBinding
import app.device.CommonDataModel
import app.model2.FiltersData
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ProductFilterItemAdapter(val commonCallBack: CommonCallBack): RecyclerView.Adapter<ProductFilterItemAdapter.ProductFilterItemViewHolder>() {

    /**
     * Because this is lateinit, getItemCount and onBindViewHolder throw
     * UninitializedPropertyAccessException if setFilters has not run yet.
     */
    private lateinit var productWiseFilterList:List<FiltersData>

    override fun onBindViewHolder(holder: ProductFilterItemViewHolder, position: Int) { holder.bindFilter(productWiseFilterList[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductFilterItemViewHolder {
        val binding = DataBindingUtil.inflate<CaptionBinding>(LayoutInflater.from(parent.context), R.layout.item_product_list_filter , parent, false)
        return ProductFilterItemViewHolder(binding)
    }

    /**
     * A later call swaps the reference but redraws nothing by itself. The list object itself is
     * kept, so edits to it show up on the next bind.
     */
    fun setFilters(productWiseFilterList: List<FiltersData>) { this.productWiseFilterList = productWiseFilterList }
    override fun getItemCount() = productWiseFilterList.size

    inner class ProductFilterItemViewHolder(private var binding:CaptionBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindFilter(filtersData:FiltersData) {
            binding.text.text = filtersData.tag
            // Selected chips get the light green background with the primary text colour. Other
            // chips get the sub-filter background with the secondary colour. Both branches set
            // both values, so a recycled chip never keeps the look of the item it showed before.
            if(filtersData.isSelected){
                binding.text.background  =  ContextCompat.getDrawable(TSBApplication.mainAppContext,  R.drawable.text_bg_light_green)
                binding.text.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext , R.color.blacks_black_087_primary))
            }else{
                binding.text.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.sub_filter_text_bg)
                binding.text.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext , R.color.blacks_black_058_secondary))
            }

            // 106: a filter was tapped, the position goes along
            binding.root.setOnClickListener{ commonCallBack.onCallBack(CommonDataModel(106, any = adapterPosition)) }
        }

    }
}
