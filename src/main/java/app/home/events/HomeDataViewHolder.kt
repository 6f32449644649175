/*
 * Wraps the root view of a ShimmerListBinding2 layout as a RecyclerView row holder.
 */
package app.home.events

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerListBinding2
import com.evnemex.app.home.data.model.request.HomeDataModel

class HomeDataViewHolder(private val binding: ShimmerListBinding2) : RecyclerView.ViewHolder(binding.root) {
  fun bind(homeDataModel: HomeDataModel) {


  }
}
