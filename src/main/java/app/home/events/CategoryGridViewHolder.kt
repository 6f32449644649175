/*
 * Binds a home-feed row that shows main categories as a three-column grid, handed to a curations
 * adapter together with the shared callback.
 */
package app.home.events

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryGridBinding
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.adapter.HandpickedCurationsAdapter
import app.model2.MainCategoryResponse

class CategoryGridViewHolder(private val context: Context, private val binding: CategoryGridBinding,
                             private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * An empty list skips the setup entirely, so a recycled holder keeps its earlier grid. The
     * generic cast is unchecked, so only a null or non-ArrayList value throws inside the try;
     * wrong element types would surface later, when the adapter reads them.
     */
    fun bind(homeDataModel: HomeDataModel) {
        try {
            if (!(homeDataModel.data as ArrayList<MainCategoryResponse>).isEmpty()) {
                val layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.layoutManager = layoutManager
                val curationsAdapter = HandpickedCurationsAdapter(homeDataModel.data
                    as ArrayList<MainCategoryResponse>, 6, listener)
                binding.recyclerView.adapter = curationsAdapter
            }
        } catch (e: Exception) {
            // missing or mistyped category data is ignored
        }
    }

}
