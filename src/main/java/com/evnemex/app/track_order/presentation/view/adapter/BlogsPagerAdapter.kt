/*
 * Shows blog entries as cards in a RecyclerView and reports taps to an ItemClickEvent listener.
 * onCreateViewHolder inflates R.layout.item_blog through data binding. onBindViewHolder passes the
 * row index to BlogViewHolder.bind, which reads the entry at that index from popularBlogList.
 * popularBlogList is a var that is read at bind time, so the row count and row content follow
 * whichever list it holds then.
 */
package com.evnemex.app.track_order.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.databinding.OfferCardBinding2
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class BlogsPagerAdapter constructor(
    var popularBlogList: List<BlogContent>,
    var listener: ItemClickEvent
) : RecyclerView.Adapter<BlogsPagerAdapter.BlogViewHolder>() {

    interface ItemClickEvent {
        fun onItemClick(blogItem: BlogContent)
    }

    inner class BlogViewHolder constructor(private val binding: OfferCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is read from popularBlogList by index, so the position must be within the
         * list's current size.
         */
        fun bind(position: Int) {
            binding.subtitleText.setText(popularBlogList[position].title)
            // Null or empty short descriptions clear titleText.
            if (popularBlogList[position].shortDescription.isNullOrEmpty().not())
                binding.titleText.setText(popularBlogList[position].shortDescription)
            else
                binding.titleText.setText("")
            binding.priceText.setText(popularBlogList[position].categoryName)
            // Passes a placeholder drawable to ImageLoader along with appBlogImageUrl. The
            // drawable is resolved from the application context, not from the row's context.
            ImageLoader.loadImage(
                binding.imgLearnAboutCoffee,
                popularBlogList[position].appBlogImageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.learn_about_coffee_placeholder
                )
            )

            // The position is captured when the row is bound, so a tap reports the entry that sat
            // at that index during the last bind. Only detailText reacts to taps, not the whole
            // card.
            binding.detailText.setOnClickListener { view -> handleItemClick(position, view) }
        }

        private fun handleItemClick(position: Int, view: View) {
            listener.onItemClick(popularBlogList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogViewHolder {
        return BlogViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_blog,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        viewHolder: BlogViewHolder,
        position: Int
    ) {
        viewHolder.bind(position)
    }

    override fun getItemCount(): Int {
        return popularBlogList.size
    }
}
