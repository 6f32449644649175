/*
 * Shows product filter tags as chips whose look follows each FiltersData's isSelected flag. The
 * list must be passed in through setFilterList before RecyclerView asks for the item count,
 * because it is a lateinit property. A tap only reports the row position to the callback; changing
 * isSelected and redrawing are left to the receiver.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CaptionBinding
import app.device.CommonDataModel
import app.model2.FiltersData
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ProductFilterAdapter(commonCallBack: CommonCallBack) : RecyclerView.Adapter<ProductFilterAdapter.FilterViewHolder>() {
   private lateinit var productWiseFilterList: List<FiltersData>
    val callback = commonCallBack

    override fun getItemCount(): Int = productWiseFilterList.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(productWiseFilterList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FilterViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_product_list_filter, parent, false) as CaptionBinding
        return FilterViewHolder(binding)
    }

    /**
     * Swaps the list reference without calling any notify method, so the caller must notify after
     * replacing it.
     */
    fun setFilterList(productWiseFilterList: List<FiltersData>) {
        this.productWiseFilterList = productWiseFilterList
    }

    inner class FilterViewHolder(private var binding: CaptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(filtersData: FiltersData) {
            binding.text.text = filtersData.tag

            binding.text.apply {
                // Selected chips get the light green background and primary text colour, and the
                // others get the sub-filter background and secondary colour. Both branches set
                // both values, so a recycled view never keeps the other state.
                if (filtersData.isSelected) {
                    background = ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.text_bg_light_green)
                    setTextColor(ContextCompat.getColor(TSBApplication.getMainAppContext(), R.color.blacks_black_087_primary))
                } else {
                    background = ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.sub_filter_text_bg)
                    setTextColor(ContextCompat.getColor(TSBApplication.getMainAppContext(), R.color.blacks_black_058_secondary))
                }
            }

            itemView.setOnClickListener {
                onItemClick(this, this@ProductFilterAdapter, it)
            }

        }

        private fun onItemClick(productFilterAdapter: FilterViewHolder, filterAdapter: ProductFilterAdapter, view: View) {
            // Source 106 carries adapterPosition, read at click time. It can be
            // RecyclerView.NO_POSITION if the row is being removed or the data changed without a
            // layout pass.
            filterAdapter.callback.onCallBack(CommonDataModel(source = 106, any = productFilterAdapter.adapterPosition))
        }

    }

}
