/*
 * Shows gift categories as rows, each with its category name as a heading above a nested vertical
 * list of that category's cards built by CardDetailAdapter. onCreateViewHolder inflates
 * item_featured_row and hands each holder the adapter's own category list. onBindViewHolder passes
 * the row position and context to bind, which does all the work. A card tap logs an event and
 * navigates to the merchandise screen with the card and its category name in a Bundle.
 */
package com.evnemex.app.gift.presentation.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.analytics.GiftEventTracker
import app.databinding.RecyclerBinding5
import app.model.ecard.ECardAttributes
import app.model.ecard.ECardCards

class GiftCategoryAdapter(
    private var context: Context?,
    private var items: ArrayList<ECardAttributes>
) : RecyclerView.Adapter<GiftCategoryAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val recyclerBinding: RecyclerBinding5 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_featured_row,
            parent,
            false
        )
        return ViewHolder(recyclerBinding, items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the same list reference the adapter holds, so it can index categories by the adapter
     * position passed to bind.
     */
    class ViewHolder(
        var binding: RecyclerBinding5,
        var items: ArrayList<ECardAttributes>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, context: Context?) {
            binding.tvEmpty.text = items[position].categoryName
            val itemsList = items[position].cards
            val recyclerViewLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = recyclerViewLayoutManager
            // A fresh layout manager and adapter are set on every bind, so a recycled row never
            // shows the previous category's cards.
            binding.recyclerView.adapter =
                CardDetailAdapter(context, itemsList, object : CardDetailAdapter.OnItemClickListener {
                    override fun onItemClick(card: ECardCards, clickedPosition: Int) {
                        GiftEventTracker.logAddItemClick(
                            items[clickedPosition].categoryName.toString(),
                            GiftCategoryAdapter::class.simpleName
                        )
                        val bundle = Bundle()
                        // context must be non-null when a card is tapped, or the !! throws; the
                        // keys are string resources, so whoever reads this bundle must use the
                        // same ones.
                        bundle.putParcelable(context!!.getString(R.string.cardDetail_param), card)
                        bundle.putString(context!!.getString(R.string.cardCategory_param), items[position].categoryName)
                        try {
                            Navigation.findNavController(binding.recyclerView).navigate(
                                R.id.action_giftFragment_to_GiftMerchandiseFragment, bundle
                            )
                        } catch (e: Exception) {

                        }
                    }
                }, position)
        }

    }
}
