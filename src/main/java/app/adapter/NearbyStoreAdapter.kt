/*
 * Lists nearby stores as radio rows that show the shop name and a whole-meter distance, with one
 * row selected at a time. Assigning storesList redraws every row. The shared selectedPosition
 * field lets each holder decide whether its radio is checked. Tapping the radio or the shop name
 * records the row and sends the callback the tapped index together with the whole list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import app.databinding.RadioOptionBinding
import app.device.CommonDataModel
import store.GetStoreResponse

class NearbyStoreAdapter(val callback: CommonCallBack) : RecyclerView.Adapter<NearbyStoreAdapter.NearbyStoreViewHolder>() {

    var storesList: List<GetStoreResponse>? = null
        @SuppressLint
        set(value) {
            // Each new list triggers a full rebind; a null or empty list gives zero rows.
            field = value
            notifyDataSetChanged()
        }

    /**
     * -1 means no row is selected yet. Only binds and taps change it.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: NearbyStoreViewHolder, position: Int) {
        if (!storesList.isNullOrEmpty()) holder.bindStore(storesList!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyStoreViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.nearby_store_item, parent, false
        ) as RadioOptionBinding

        return NearbyStoreViewHolder(binding)
    }

    override fun getItemCount(): Int = storesList?.size ?: 0

    inner class NearbyStoreViewHolder(private val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindStore(stores: GetStoreResponse, position: Int) {
            binding.subtitleText.text = stores.shopName
            // toInt truncates the distance, so 152.8 shows as 152. A null distance prints the text
            // "null".
            binding.titleText.text = "${stores.distanceFromStore?.toInt()} ${TSBApplication.getAppContext().getString(R.string.meters_away)}"

            // A store flagged isSelected claims the selection while it is bound, which updates
            // selectedPosition for rows bound after it.
            if (storesList?.get(position)?.isSelected == true) {
                binding.radioButton.isChecked = true
                selectedPosition = this.bindingAdapterPosition
            } else {
                binding.radioButton.isChecked = false
            }

            binding.radioButton.setOnClickListener {
                onSelectClick(position)
            }

            binding.subtitleText.setOnClickListener {
                onDetailsClick(position)
            }

            // The final checked state comes from selectedPosition and overrides the branch above.
            // A row that was checked before only unchecks when it is rebound.
            binding.radioButton.isChecked = this.bindingAdapterPosition == selectedPosition

        }

        private fun onSelectClick(position: Int) {
            selectPosition(position)
        }

        private fun onDetailsClick(position: Int) {
            // The radio is checked first, so the guard in selectPosition lets a tap on the name
            // select the row.
            binding.radioButton.isChecked = true
            selectPosition(position)
        }

        private fun selectPosition(position: Int) {
            // A radio click has already toggled the button before this listener runs. The row is
            // reported only when the click leaves it checked.
            if (binding.radioButton.isChecked) {
                selectedPosition = this.bindingAdapterPosition
                // source is the position captured at bind time. The list is non-null here because
                // rows exist only while storesList has items.
                callback.onCallBack(CommonDataModel(source = position, any = storesList!!))
            }
        }
    }
}
