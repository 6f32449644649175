/*
 * Shows blog cards in a RecyclerView and narrows them by tag. The adapter draws whatever is in
 * blogContent, while allBlogs holds a full copy that filterBlogs reads from. That copy is taken
 * from blogContent on the first onCreateViewHolder, or replaced through setAllBlogs. filterBlogs
 * rewrites blogContent in place and redraws every row, and a tap on a card passes its BlogContent
 * to the ItemClickEvent given at construction.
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

class CoffeeBlogListAdapter(
    blogContent: ArrayList<BlogContent>,
    listener: ItemClickEvent,
) : RecyclerView.Adapter<CoffeeBlogListAdapter.CoffeeBlogViewHolder>() {

    /**
     * This is the caller's own list object, and filterBlogs clears and refills it in place, so
     * anyone holding the reference sees the filtered contents.
     */
    val blogContent = blogContent
    val itemClickListener = listener
    /**
     * Full unfiltered set that filterBlogs reads from. If it is still empty when tags are given,
     * the filter finds nothing and blogContent ends up empty.
     */
    private val allBlogs = ArrayList<BlogContent>()

    /**
     * A blog is kept if any one of its tags is in tags. For example, tags [a] keeps a blog tagged
     * [b, a] and drops one tagged [c]. Null or empty tags restore every blog from allBlogs, unless
     * allBlogs is empty, in which case blogContent is left unchanged.
     */
    fun filterBlogs(tags: ArrayList<String>?) {
        if (tags != null && tags.isNotEmpty()) {
            val filtered = ArrayList<BlogContent>()
            allBlogs.indices.forEach { i ->
                var matched = false
                allBlogs[i].tagsList.indices.forEach { j ->
                    if (tags.contains(allBlogs[i].tagsList[j])) matched = true
                }
                if (matched) filtered.add(allBlogs[i])
            }
            blogContent.clear()
            blogContent.addAll(filtered)
        } else if (allBlogs.isNotEmpty()) {
            blogContent.clear()
            blogContent.addAll(allBlogs)
        }
        // Runs in every branch, including when nothing changed, so the whole list is redrawn each
        // call.
        notifyDataSetChanged()
    }

    interface ItemClickEvent {
        fun onItemClick(item: BlogContent)
    }

    inner class CoffeeBlogViewHolder(private val binding: CardContentBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val blog = blogContent[position]

            binding.titleText.text = blog.categoryName
            binding.actionText.text = blog.title
            binding.priceText.text = blog.blogPublishDate?.let {
                AppUtils.getPublishedTimeAgo(it)
            }
            binding.subtitleText.text = blog.authorName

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

            // A null or empty readTime drops only the time; the dot and the read label are still
            // shown.
            if (blog.readTime.isNullOrEmpty()) {
                binding.detailText.text =
                    " " + TSBApplication.mainAppContext.getString(R.string.center_dot) + " " + TSBApplication.mainAppContext.getString(R.string.read)
            } else {
                binding.detailText.text = " " + TSBApplication.mainAppContext.getString(R.string.center_dot) + " "  + "${blog.readTime} " + TSBApplication.mainAppContext.getString(R.string.read)
            }
            binding.rootLayout.setOnClickListener {
                itemClickListener.onItemClick(blogContent[position])
            }
        }
    }

    override fun onBindViewHolder(holder: CoffeeBlogViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoffeeBlogViewHolder {
        val view = DataBindingUtil.inflate<CardContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_coffee_blog,
            parent,
            false
        )
        // Fills allBlogs from blogContent only while allBlogs is still empty, so a filtered
        // list never replaces the full set.
        if (allBlogs.isEmpty()) {
            allBlogs.addAll(blogContent)
        }
        return CoffeeBlogViewHolder(view)
    }

    override fun getItemCount(): Int {
        return blogContent.size
    }

    /**
     * Replaces the full copy. While it is non-empty, onCreateViewHolder no longer seeds it from
     * blogContent.
     */
    fun setAllBlogs(blogContent: ArrayList<BlogContent>) {
        allBlogs.clear()
        allBlogs.addAll(blogContent)
    }
}
