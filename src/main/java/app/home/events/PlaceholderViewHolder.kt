/*
 * Holds a card whose bind step leaves the inflated layout unchanged, so the card shows only what
 * the layout itself defines.
 */
package app.home.events

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardPairBinding2
import com.evnemex.app.home.data.model.request.HomeDataModel

class PlaceholderViewHolder(private val binding: CardPairBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(homeDataModel: HomeDataModel) {
        // Intentionally binds nothing
    }
}
