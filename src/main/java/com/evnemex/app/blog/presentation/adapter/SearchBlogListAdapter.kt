/*
 * Shows blog search results as the same cards used by the coffee blog list, inflating
 * item_coffee_blog into a CardContentBinding. It keeps no filter state: each row is drawn straight
 * from blogContent by position. A tap passes that row's BlogContent to the ItemClickEvent supplied
 * at construction.
 */
package com.evnemex.app.blog.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.databinding.CardContentBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

class SearchBlogListAdapter(
    blogContent: ArrayList<BlogContent>,
    listener: ItemClickEvent,
) : RecyclerView.Adapter<SearchBlogListAdapter.SearchBlogViewHolder>() {

    /**
     * Held by reference to the caller's list, so changes the caller makes appear only after the
     * caller notifies the adapter.
     */
    val blogContent = blogContent
    val itemClickListener = listener

    interface ItemClickEvent {
        fun onItemClick(item: BlogContent)
    }

    inner class SearchBlogViewHolder(private val binding: CardContentBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val blog = blogContent[position]

            binding.titleText.text = blog.categoryName
            binding.actionText.text = blog.title
            // When the publish date is null, let is skipped and the text is set to null, so the
            // field shows nothing.
            binding.priceText.text = blog.blogPublishDate?.let {
                AppUtils.getPublishedTimeAgo(it)
            }
            binding.subtitleText.text = blog.authorName

            // Each image call passes a drawable from the application context along with the URL:
            // the avatar for the author image and the tier header placeholder for the blog image.
            ImageLoader.loadImage(
                binding.iconView,
                blog.appAuthorImageUrl,
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.avatar)
            )

            ImageLoader.loadImage(
                binding.imageView,
                blog.appBlogImageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.tier_header_placeholder
                )
            )

            binding.detailText.text = " " + TSBApplication.mainAppContext.getString(R.string.center_dot) + " " + "${blog.readTime} " + TSBApplication.mainAppContext.getString(R.string.read)
            // The listener captures the position given to bind and reads blogContent at that index
            // when tapped.
            binding.rootLayout.setOnClickListener {
                itemClickListener.onItemClick(blogContent[position])
            }
        }
    }

    override fun onBindViewHolder(holder: SearchBlogViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBlogViewHolder {
        val view = DataBindingUtil.inflate<CardContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_coffee_blog,
            parent,
            false
        )
        return SearchBlogViewHolder(view)
    }

    override fun getItemCount(): Int {
        return blogContent.size
    }
}
