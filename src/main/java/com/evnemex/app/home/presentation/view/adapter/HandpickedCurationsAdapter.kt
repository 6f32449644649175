/*
 * Shows category tiles, each with its name and the first large image, and reports taps to the
 * CommonCallBack passed in. The inner holder reads the adapter's list and listener directly. A tap
 * logs an analytics event labelled with the category at the holder's current position, then sends
 * a CommonDataModel with source 210 carrying the category name. How many tiles appear depends on
 * both the list size and maxItems.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShapeableImageBinding2
import app.device.CommonDataModel
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenAnalytics
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.ImageLoader
import app.model2.MainCategoryResponse

class HandpickedCurationsAdapter(val list: ArrayList<MainCategoryResponse>,private val maxItems : Int,val listener: CommonCallBack) :
    RecyclerView.Adapter<HandpickedCurationsAdapter.HandpickedCurationsViewHolder>() {
    override fun onBindViewHolder(holder: HandpickedCurationsViewHolder, position: Int) {
        holder.bind(position,list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandpickedCurationsViewHolder {
        val binding = DataBindingUtil.inflate<ShapeableImageBinding2>(
            LayoutInflater.from(parent.context), R.layout.item_home_handpicked_curations, parent, false
        )
        return HandpickedCurationsViewHolder(binding)
    }

    /**
     * Lists of more than six entries show maxItems rows, and shorter lists show all of them; e.g.
     * 10 entries with maxItems 6 give 6 rows, and 4 entries give 4 rows.
     */
    override fun getItemCount(): Int {
        return if (list.size > 6) maxItems else list.size
    }

    inner class HandpickedCurationsViewHolder(itemHomeHandpickedCurationsBinding: ShapeableImageBinding2) :
        RecyclerView.ViewHolder(itemHomeHandpickedCurationsBinding.root) {
        private var binding: ShapeableImageBinding2 = itemHomeHandpickedCurationsBinding

        fun bind(position: Int, mainCategory: MainCategoryResponse) {
            binding.titleText.text = mainCategory.name
            // The placeholder is set first so a recycled tile never keeps the previous category's
            // image, and it stays when the category has no large images.
            binding.shapeImage.setImageDrawable(
                ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.product_round_placeholder)
            )
            mainCategory.images?.large?.let {
                if (!it.isNullOrEmpty()) {
                    val imageItem = mainCategory.images?.large!![0]
                    ImageLoader.loadImage(
                        binding.shapeImage, imageItem.url,
                        ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.product_round_placeholder)
                    )
                }
            }
            binding.root.setOnClickListener {
                onCategoryClick(this@HandpickedCurationsAdapter, this, mainCategory,it)
            }
        }

        private fun onCategoryClick(adapter: HandpickedCurationsAdapter, holder: HandpickedCurationsViewHolder, mainCategory: MainCategoryResponse,view : View){
            // The label comes from adapter.list at bindingAdapterPosition, while the callback
            // below uses the mainCategory captured at bind time.
            ScreenAnalytics.logScreenEvent(AnalyticsEvent.home, AnalyticsEvent.handpicked_category_click, HandpickedCurationsAdapter::class.simpleName, adapter.list[holder.bindingAdapterPosition].name.toString())
            // A null name is sent as an empty string.
            val model = CommonDataModel(
                source = 210,
                any = mainCategory.name ?: ""
            )
            adapter.listener.onCallBack(model)
        }
    }
}
