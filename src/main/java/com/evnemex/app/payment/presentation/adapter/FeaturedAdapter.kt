/*
 * Lists featured categories, each row showing the category name above its own vertical list of
 * cards. Every row builds a fresh CardListAdapter for that category's cards, passing down the same
 * item click handler and the category name, so card clicks from all rows reach one handler.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.filter.FeaturedCategoryModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.databinding.RecyclerBinding5

class FeaturedAdapter(
    val itemData: ArrayList<FeaturedCategoryModel>,
    val itemClickEvent: CardListAdapter.OnItemClickEvent,
) : RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder>() {

    inner class FeaturedViewHolder(private val binding: RecyclerBinding5) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each category must have attributes with a non-null cards list, since the !! throws a
         * NullPointerException otherwise.
         */
        fun bind(position: Int) {
            binding.tvEmpty.text = itemData[position].categoryName
            // A new layout manager and adapter are set on every bind, replacing whatever a
            // recycled holder showed before.
            binding.recyclerView.layoutManager = LinearLayoutManager(
                TSBApplication.appContext, RecyclerView.VERTICAL, false
            )
            binding.recyclerView.adapter = CardListAdapter(
                itemData[position].attributes?.cards!!, itemClickEvent, itemData[position].categoryName
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = DataBindingUtil.inflate(
            inflater, R.layout.item_featured_row, parent, false
        ) as RecyclerBinding5
        return FeaturedViewHolder(
            rootView
        )
    }

    override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return itemData.size
    }
}
