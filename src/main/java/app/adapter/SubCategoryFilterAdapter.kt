/*
 * Lists filter tags as chips that can be switched on and off. A tap flips isSelected on the
 * FiltersData object itself and sends that object to commonCallBack with code 107. The adapter
 * does not bind the row again after a tap, so the chip's new style appears only when the list is
 * rebound. filters is nullable but read with !! in both getItemCount and onBindViewHolder, so it
 * must be non-null before RecyclerView first asks for the item count.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding2
import app.device.CommonDataModel
import app.model2.FiltersData
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class SubCategoryFilterAdapter(
    private val filters: List<FiltersData>?,
    val commonCallBack: CommonCallBack
) : RecyclerView.Adapter<SubCategoryFilterAdapter.SubCategoryFilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryFilterViewHolder {
        val binding: TextOnlyBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_menu_sub_cat_filter,
            parent, false
        )
        return SubCategoryFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryFilterViewHolder, position: Int) {
        holder.bind(filters!![position])
    }

    override fun getItemCount() = filters!!.size

    inner class SubCategoryFilterViewHolder(private var itemMenuSubCatFilterBinding: TextOnlyBinding2) :
        RecyclerView.ViewHolder(itemMenuSubCatFilterBinding.root) {

        // Toggles the filter and reports it with event code 107
        private fun onFilterClick(filtersData: FiltersData, view: View) {
            // Changes the shared object, so the callback and the adapter's list both see the new
            // state.
            filtersData.isSelected = !filtersData.isSelected
            commonCallBack.onCallBack(
                CommonDataModel(
                    107,
                    any = filtersData
                )
            )
        }

        fun bind(filtersData: FiltersData) {
            itemMenuSubCatFilterBinding.tvText.text = filtersData.tag
            val textView = itemMenuSubCatFilterBinding.tvText
            // A selected chip gets the light green background and primary text color; an
            // unselected chip gets the plain background and secondary text color.
            if (filtersData.isSelected) {
                textView.background = ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.text_bg_light_green
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.blacks_black_087_primary
                    )
                )
            } else {
                textView.background =
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.sub_filter_text_bg)
                textView.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.blacks_black_058_secondary
                    )
                )
            }
            // Set again on every bind so a recycled row toggles the filter it now shows.
            itemView.setOnClickListener {
                onFilterClick(filtersData, it)
            }
        }
    }
}
