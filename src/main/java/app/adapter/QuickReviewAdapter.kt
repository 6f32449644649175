/*
 * Shows each string in starTag as one label row inflated from item_quick_review.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleLabelBinding
import com.evnemex.app.R

class QuickReviewAdapter(
    var starTag: ArrayList<String>
) :
    RecyclerView.Adapter<QuickReviewAdapter.QuickReviewViewHolder>() {

    inner class QuickReviewViewHolder(private val binding: SingleLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads starTag at bind time by position, so the label always comes from the list the
         * adapter holds at that moment.
         */
        fun bind(position: Int) {
            binding.label.text = starTag[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReviewViewHolder {
        return QuickReviewViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_quick_review,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: QuickReviewViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return starTag.size
    }
}
