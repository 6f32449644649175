/*
 * Shows blog categories as tab-like labels in a RecyclerView and keeps a single selection among
 * them. Each bind styles a row from its item's isSelected flag and hides the bottom divider on the
 * last row. A tap clears every flag, sets the tapped one, reports the position to the listener and
 * redraws the whole list. The adapter changes the caller's list in place, so the caller sees the
 * new selection.
 */
package com.evnemex.app.blog.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogData
import com.evnemex.app.R
import java.util.ArrayList
import app.databinding.TextDividersBinding

class BlogCategoryListAdapter(
    val blogCategoryList: ArrayList<BlogData>,
    val listener: ItemClickEvent
) :
    RecyclerView.Adapter<BlogCategoryListAdapter.CategoryViewHolder>() {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_blog_category_title,
            parent,
            false
        ) as TextDividersBinding
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return blogCategoryList.size
    }

    inner class CategoryViewHolder(private val binding: TextDividersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.apply {
                labelText.text = blogCategoryList[position].attributes.categoryName
                if (blogCategoryList[position].attributes.isSelected) {
                    TextViewCompat.setTextAppearance(labelText, R.style.SelectedMainCategoryTabTheme)
                    topDivider.visibility = View.VISIBLE
                } else {
                    TextViewCompat.setTextAppearance(labelText, R.style.UnSelectedMainCategoryTabTheme)
                    topDivider.visibility = View.GONE
                }
                // The last row has no bottom divider, so with 4 categories only position 3 hides
                // it.
                if (blogCategoryList.size - 1 == position) {
                    bottomDivider.visibility = View.GONE
                } else {
                    bottomDivider.visibility = View.VISIBLE
                }
                // The listener captures the bound position. Clearing all flags before setting one
                // leaves exactly one category selected, and notifyDataSetChanged rebinds every row
                // so the previously selected row loses its style.
                labelText.setOnClickListener {
                    for (j in blogCategoryList.indices) {
                        blogCategoryList[j].attributes.isSelected = false
                    }
                    blogCategoryList[position].attributes.isSelected = true
                    listener.onItemClick(position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface ItemClickEvent {
        fun onItemClick(position: Int)
    }
}
