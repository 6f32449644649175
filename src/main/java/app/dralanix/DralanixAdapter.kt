/*
 * Shows a list of DralanixItem rows, each with a selection icon, a loaded photo and a caption,
 * using the dralanix_item binding layout. A tap sends code 117 with the row's position to the
 * shared listener, and the adapter itself does not change isSelected.
 */
package app.dralanix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DralanixItemBinding
import app.device.CommonDataModel
import app.model.DralanixItem
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.ImageLoader

class DralanixAdapter(private val items: List<DralanixItem>, val listener: CommonCallBack) :
    RecyclerView.Adapter<DralanixAdapter.DralanixViewHolder>() {

    override fun onBindViewHolder(holder: DralanixViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DralanixViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<DralanixItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dralanix_item,
            parent,
            false,
        )
        return DralanixViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class DralanixViewHolder(private val binding: DralanixItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DralanixItem) {
            // Both branches set an icon, so a recycled view never keeps the previous row's state.
            if (item.isSelected) {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.radio_selected))
            } else {
                binding.iconImage.setImageDrawable(ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.unchecked_circle))
            }
            // A null image or name becomes an empty string.
            ImageLoader.loadImage(binding.photoImage, item.image ?: "", null)
            binding.captionText.text = item.displayName ?: ""

            binding.root.setOnClickListener {
                onItemClick(this, this@DralanixAdapter, it)
            }
        }

        // Reports the clicked row's adapter position to the listener
        private fun onItemClick(holder: DralanixViewHolder, adapter: DralanixAdapter, view: View) {
            // The position is read at click time rather than bind time, so it follows later moves;
            // it is NO_POSITION (-1) while the row is being removed.
            adapter.listener.onCallBack(CommonDataModel(117, any = holder.bindingAdapterPosition))
        }
    }
}
