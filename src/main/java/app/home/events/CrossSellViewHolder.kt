/*
 * Binds a horizontal product carousel on the home feed. bind hides the row when the product list
 * is empty. Otherwise it builds a new CrossSellAdapter over the items and installs a ScrollTracker
 * that reports impressions whenever scrolling stops. It also makes the subtitle send a fixed event
 * model through the listener. scrollTracker holds the listener attached most recently, so a rebind
 * detaches the old tracker before attaching a new one.
 */
package app.home.events

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CrossSellAdapter
import app.databinding.RecyclerStateBinding
import app.device.CommonDataModel
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.home.data.model.request.HomeDataModel
import model.ProductItems

class CrossSellViewHolder(private val context: Context, val binding: RecyclerStateBinding, private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {
    /***variables*/
    lateinit var searchCrossSellAdapter: CrossSellAdapter
    private var scrollTracker: ScrollTracker? = null



    fun bind(homeDataModel: HomeDataModel) {

        // The data is cast to a list of ProductItems, and an empty list hides the whole row.
        if ((homeDataModel.data as MutableList<ProductItems>).isEmpty()){
           binding.root.visibility=View.GONE

        }else{
            binding.root.visibility=View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.layoutManager = linearLayoutManager

            searchCrossSellAdapter = CrossSellAdapter(
                homeDataModel.data as MutableList<ProductItems>,
                listener,
                5,
                "Our Barista",false
            )
            binding.recyclerView.adapter = searchCrossSellAdapter
            // Removing the previous tracker keeps a recycled holder from also reporting
            // impressions for the items it showed before.
            scrollTracker?.let { binding.recyclerView.removeOnScrollListener(it) }
            scrollTracker = ScrollTracker(homeDataModel)
            binding.recyclerView.addOnScrollListener(scrollTracker!!)
            binding.subtitleText.setOnClickListener {
                onActionClicked(it)
            }
        }
    }
    /**
     * The clicked view is not used; only the fixed event model is passed on.
     */
    private fun onActionClicked(it: View?) {
        // event code 112 opens the full product list
        val commonDataModel =
            CommonDataModel(112, null, "")
        listener.onCallBack(commonDataModel)
    }

    class ScrollTracker(private val homeDataModel: HomeDataModel) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reporting only when scrolling comes to rest gives one report per scroll gesture
            // rather than one per frame.
            if (newState== RecyclerView.SCROLL_STATE_IDLE){
                // This cast relies on the LinearLayoutManager that bind installs. If items 0 to 3
                // are on screen, position 3 is sent along with the full list.
                val position = LinearLayoutManager::class.java.cast(recyclerView.layoutManager).findLastVisibleItemPosition()
                EcommerceAnalytics2.trackOurBaristaImpression(position, homeDataModel.data as MutableList<ProductItems>)
            }


        }


    }
}
