/*
 * Lists offer names, each followed by a space and the applied label taken from the
 * application-wide context.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication

class OfferNameAdapter(val offerName: List<String>) :
    RecyclerView.Adapter<OfferNameAdapter.OfferViewHolder>() {
    /**
     * Binding goes by position and reads the name straight from the constructor list at that
     * index.
     */
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding: SingleTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_multi_offer, parent, false)
        return OfferViewHolder(binding)
    }

    /**
     * The row count follows the list given at construction, which the adapter has no way to
     * replace.
     */
    override fun getItemCount(): Int = offerName.size

    inner class OfferViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint
        fun bind(position: Int) {
            binding.titleText.text = offerName[position] + " " + TSBApplication.getMainAppContext()
                .getString(R.string.applied)
        }
    }
}
