/*
 * Shows a fixed set of identical rows, all inflated from the same layout and holding no item data.
 * Each row's first image acts as a switch that shows or hides the row's second image when tapped.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import app.databinding.TextImagesBinding

class CondimentsAdapter(private var context: Context?) : RecyclerView.Adapter<CondimentsAdapter.CondimentsViewHolder>() {

    override fun onBindViewHolder(holder: CondimentsViewHolder, position: Int) {
        // The listener is set again on every bind, so a recycled holder keeps one click handler
        // bound to its current binding.
        holder.bindClickListener()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CondimentsViewHolder {
        val viewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_condiments_utensils_row, parent, false
        ) as TextImagesBinding
        return CondimentsViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        // The row count is constant because the adapter keeps no backing list, so four rows always
        // appear.
        return 4
    }

    inner class CondimentsViewHolder(private val binding: TextImagesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindClickListener() {
            binding.imageFirst.setOnClickListener {
                toggleImageVisibility(it)
            }
        }

        private fun toggleImageVisibility(view: View) {
            binding.imageSecond.apply {
                // Only VISIBLE counts as shown, so a second image that is GONE or INVISIBLE
                // becomes VISIBLE on the next tap.
                visibility = if (binding.imageSecond.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
