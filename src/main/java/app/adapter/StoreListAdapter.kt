/*
 * Renders nearby stores, each row showing open or closed styling, a distance and estimated time
 * line, a favourite toggle for logged-in users and a nested horizontal amenity list. The status
 * from StoreStatusUseCase is compared, ignoring case, with localized strings. Rows are dimmed only
 * for "closed", and taps act only for "open_", so any other status shows a full-opacity row that
 * ignores taps. Favourite state is written back onto the GetStoreResponse objects, so a rebind
 * shows the latest value. setCallbacks must run before the first tap, because the click handlers
 * read both lateinit callbacks.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListLottieBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.FavouriteStoreCallback
import com.evnemex.app.core.common.callbacks.StoreClickCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import app.converters.AppPreferences
import store.GetStoreResponse

class StoreListAdapter(
    private var context: Context?,
    private val stores: ArrayList<GetStoreResponse>
) :
    RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {
    class StoreViewHolder(val binding: ListLottieBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, context: Context?, store: GetStoreResponse) {
            // Closed stores are drawn at 25% opacity and show storeMessage only when it is
            // non-empty; all other rows are fully opaque with the message hidden.
            if (StoreStatusUseCase().getStoreStatus(store)
                    .equals(TSBApplication.mainAppContext.getString(R.string.closed), true)
            ) {
                binding.rootLayout.alpha = 0.25f
                binding.descriptionText.text = store?.storeMessage
                if (store?.storeMessage.isNullOrEmpty()) {
                    binding.descriptionText.visibility = View.GONE
                } else {
                    binding.descriptionText.visibility = View.VISIBLE
                }
            } else {
                binding.rootLayout.alpha = 1.0f
                binding.descriptionText.text = store?.storeMessage
                binding.descriptionText.visibility = View.GONE
            }
            // Both favourite views are made visible first, then setFavouriteState hides the one
            // not matching the state; a null isFavorite counts as not favourite. Logged-out users
            // see neither view.
            if (AppPreferences.prefModel.isLogin) {
                binding.imageEnd.visibility = View.VISIBLE
                binding.animationView.visibility = View.VISIBLE
                setFavouriteState(store.isFavorite == true)
            } else {
                binding.imageEnd.visibility = View.GONE
                binding.animationView.visibility = View.GONE
            }
            // The leading image is always hidden and the amenity list always visible, so a
            // recycled row never keeps an earlier visibility.
            binding.imageStart.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.subtitleText.text = store?.shopName
            try {
                // If the formatted distance parses above zero, the line is distance, km_away text,
                // " | ", then estimated time; for example "0.0" fails the check and gives the
                // time-only line. Any exception thrown while formatting or parsing falls back to
                // that same time-only line.
                var distance =
                    AppUtils.formatOneDecimalCeil(store.distanceFromPos)
                if (distance.toDouble() > 0) {
                    binding.titleText.text = "" + AppUtils.formatOneDecimalCeil(store.distanceFromPos) + TSBApplication.mainAppContext.getString(
                        R.string.km_away
                    ) + " | " + TSBApplication.mainAppContext.getString(R.string.estimated_order_time) + " " + store.estimatedDeliveryTime + TSBApplication.mainAppContext.getString(
                        R.string.mins
                    )
                } else {
                    binding.titleText.text = TSBApplication.mainAppContext.getString(R.string.estimated_order_time) + " " + store.estimatedDeliveryTime + TSBApplication.mainAppContext.getString(
                        R.string.mins
                    )
                }
            } catch (e: Exception) {
                binding.titleText.text = TSBApplication.mainAppContext.getString(R.string.estimated_order_time) + " " + store.estimatedDeliveryTime + TSBApplication.mainAppContext.getString(
                    R.string.mins
                )
            }
            // A new horizontal layout manager is set on every bind. The nested adapter is either
            // replaced or cleared, so a recycled row never shows the amenities of the store it
            // showed before.
            val layoutManager = LinearLayoutManager(
                TSBApplication.mainAppContext,
                LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerView.layoutManager = layoutManager
            if (store.amenities != null) {
                val adapter = DeliveryOptionAdapter(store.amenities, context)
                binding.recyclerView.adapter = adapter
            } else {
                binding.recyclerView.adapter = null
            }
        }


        /**
         * A checked state hides the static icon, shows the animation view and plays it with
         * repeatCount 1. An unchecked state does the reverse and cancels the animation if it is
         * still running.
         */
        fun setFavouriteState(checked: Boolean) {
            if (checked) {
                binding.imageEnd.visibility = View.GONE
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.repeatCount = 1
                binding.animationView.playAnimation()
            } else {
                binding.imageEnd.visibility = View.VISIBLE
                binding.animationView.visibility = View.GONE
                // Hide the animation view and stop it if it is still running.
                if (binding.animationView.isAnimating) {
                    binding.animationView.cancelAnimation()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    /**
     * The listeners are re-set on every bind and capture the position passed here. Both favourite
     * views lead to checkfavoriteStore, and the title and subtitle lead to checkStore.
     */
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(position, context, this.stores[position])
        holder.binding.imageEnd.setOnClickListener { onFavouriteClicked(position, holder) }
        holder.binding.animationView.setOnClickListener { onFavouriteAnimationClicked(position, holder) }
        holder.binding.subtitleText.setOnClickListener { onStoreClicked(position) }
        holder.binding.titleText.setOnClickListener { onStoreNameClicked(position) }
    }

    private fun onFavouriteClicked(position: Int, holder: StoreViewHolder) {
        checkfavoriteStore(position, holder)
    }

    private fun onFavouriteAnimationClicked(position: Int, holder: StoreViewHolder) {
        checkfavoriteStore(position, holder)
    }

    private fun onStoreClicked(position: Int) {
        checkStore(position)
    }

    private fun onStoreNameClicked(position: Int) {
        checkStore(position)
    }

    /**
     * Acts only for stores whose status matches "open_". It flips the row's view first, then tells
     * favouriteStoreCallback the shopId and new value, then stores it on the model. For example, a
     * store with isFavorite null is treated as not favourite, so the first tap sets it to true.
     */
    private fun checkfavoriteStore(position: Int, holder: StoreViewHolder) {
        var storeStatusUseCase = StoreStatusUseCase()
        var storeValueNew = stores[position]
        if (storeStatusUseCase.getStoreStatus(storeValueNew)
                .equals(TSBApplication.mainAppContext.getString(R.string.open_), true)
        ) {

            if (storeValueNew.isFavorite == true) {
                holder.setFavouriteState(false)
                favouriteStoreCallback.setFavourite(storeValueNew.shopId, false)
                storeValueNew.isFavorite = false
            } else {
                holder.setFavouriteState(true)
                favouriteStoreCallback.setFavourite(storeValueNew.shopId, true)
                storeValueNew.isFavorite = true
            }

        }
    }

    /**
     * Only stores whose status matches "open_" reach storeClickCallback; taps on any other store
     * do nothing.
     */
    private fun checkStore(position: Int) {
        var storeValue = StoreStatusUseCase()
        var storeValueNew = stores[position]
        if (storeValue.getStoreStatus(storeValueNew)
                .equals(TSBApplication.mainAppContext.getString(R.string.open_), true)
        ) {
            storeClickCallback.onStoreSelected(storeValueNew)
        }
    }

    /**
     * Each row inflates item_near_store; the nested amenity adapter is attached later, in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding: ListLottieBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_near_store, parent, false
        )
        return StoreViewHolder(binding)
    }

    /**
     * Both lateinit callbacks must be set through setCallbacks before any tap, or reading them in
     * the click handlers throws UninitializedPropertyAccessException.
     */
    lateinit var storeClickCallback: StoreClickCallback
    lateinit var favouriteStoreCallback: FavouriteStoreCallback
    fun setCallbacks(
        storeClickCallback: StoreClickCallback,
        favouriteStoreCallback: FavouriteStoreCallback
    ) {
        this.storeClickCallback = storeClickCallback
        this.favouriteStoreCallback = favouriteStoreCallback
    }
}
