/*
 * Placeholder RecyclerView row that binds no data; unbind does nothing.
 */
package app.search.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailTextBinding2

class EmptyViewHolder(private val binding: DetailTextBinding2) : RecyclerView.ViewHolder(binding.root) {


    fun unbind() {}
}
