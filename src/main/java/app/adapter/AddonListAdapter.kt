/*
 * Shows a list of ModifiersItems in a RecyclerView, each row a ModifiersViewHolder built from one
 * layout and given the context and CommonCallBack so the holder can report back to the caller.
 * updateAddonList swaps in a whole new list and redraws every row. It must run before the
 * RecyclerView first asks for the count, because the list is lateinit and reading it earlier
 * throws.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddonBaseBinding
import app.model2.ModifiersItems
import app.search.viewholders.ModifiersViewHolder
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class AddonListAdapter(
    private val context: Context?,
    private val listener: CommonCallBack,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var addonDisplayModelList: List<ModifiersItems>

    @SuppressLint()
    fun updateAddonList(addonDisplayModelList: List<ModifiersItems>) {
        this.addonDisplayModelList = addonDisplayModelList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return addonDisplayModelList.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val addonViewHolder = viewHolder as ModifiersViewHolder
        addonViewHolder.bind(addonDisplayModelList[position])
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_addon_list_layout,
                viewGroup,
                false,
            )
        // The cast fails with ClassCastException unless the binding generated for
        // item_addon_list_layout is an AddonBaseBinding.
        return ModifiersViewHolder(binding as AddonBaseBinding, context, listener)
    }
}
