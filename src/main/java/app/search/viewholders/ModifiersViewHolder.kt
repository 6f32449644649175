/*
 * Binds a ModifiersItems directly, without a display-model wrapper, as a titled vertical list of
 * its customization items; the subtitle gives the selection hint, and the CustomizationAdapter
 * receives the group and the shared callback.
 */
package app.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CustomizationAdapter
import app.databinding.AddonBaseBinding
import app.model2.ModifiersItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ModifiersViewHolder(private val binding: AddonBaseBinding,
                          private val context: Context?,
                          private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(modifiersItems: ModifiersItems) {
        binding.titleText.text = modifiersItems.name

        // A criterion of 1 gives "select any one"; otherwise the number, such as 2, is passed as
        // "2" into the "up to" string.
        binding.subtitleText.text = if (modifiersItems.selectionCriteria == 1) context?.getString(R.string.select_any_one) else context?.getString(R.string.select_upto, modifiersItems.selectionCriteria.toString())

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val adapter = CustomizationAdapter(context, modifiersItems.productCustomizationItems, listener, modifiersItems)
        binding.recyclerView.adapter = adapter
    }
}
