/*
 * Lists one category's filter tags as tappable chips and reports taps to a shared callback. bind
 * styles each chip from FiltersData.isSelected, with a light green background and primary text
 * when selected and the secondary style otherwise. A tap flips isSelected on the data object
 * itself, then sends that object to CommonCallBack inside a CommonDataModel built with 107. This
 * adapter issues no notify call, so redrawing the chip after a tap is up to whoever handles the
 * callback.
 */
package blogdetails.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding2
import app.device.CommonDataModel
import app.filter.model.FiltersData
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class SubCategoryFilterAdapter(
    private val filterList: ArrayList<FiltersData>,
    val commonCallBack: CommonCallBack
) :
    RecyclerView.Adapter<SubCategoryFilterAdapter.SubCategoryViewHolder>() {


    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        holder.bind(this.filterList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubCategoryFilterAdapter.SubCategoryViewHolder {
        val itemBinding2: TextOnlyBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_menu_sub_cat_filter,
            parent,
            false
        )
        return SubCategoryViewHolder(itemBinding2)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    inner class SubCategoryViewHolder(private var binding: TextOnlyBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(filtersData: FiltersData) {
            binding.tvText.text = filtersData.tag
            val tv = binding.tvText
            // Both branches set the background and the text colour, because a recycled view would
            // otherwise keep the style of the tag it showed before.
            if (filtersData.isSelected) {
                tv.background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.text_bg_light_green
                    )
                tv.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.blacks_black_087_primary
                    )
                )
            } else {
                tv.background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.sub_filter_text_bg
                    )
                tv.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.blacks_black_058_secondary
                    )
                )
            }

            // The listener is replaced on every bind, so a reused view acts on its current
            // FiltersData rather than an earlier one.
            itemView.setOnClickListener() {
                onFilterClick(filtersData, this@SubCategoryFilterAdapter, it)
            }
        }

        private fun onFilterClick(
            filtersData: FiltersData,
            adapter: SubCategoryFilterAdapter,
            view: View
        ) {
            // The callback comes from the adapter argument, which here is always the enclosing
            // adapter.
            val mCommonCallBack = adapter.commonCallBack

            // Flipped before the callback so the receiver sees the new state, e.g. false becomes
            // true on the first tap and false again on the second.
            filtersData.isSelected = !filtersData.isSelected
            val commonDataModel = CommonDataModel(107, any = filtersData)
            mCommonCallBack.onCallBack(commonDataModel)

        }
    }
}
