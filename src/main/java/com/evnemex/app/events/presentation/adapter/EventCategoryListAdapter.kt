/*
 * Displays category labels with single selection: each row's text style and top divider follow its
 * item's isSelected flag, and only the last row hides its bottom divider. A tap on a label clears
 * every flag, sets the tapped one, tells the listener, then rebinds every row so the old and new
 * selections restyle together.
 */
package com.evnemex.app.events.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import app.databinding.TextDividersBinding
import app.model3.Attributes

/**
 * Selection state lives on the Attributes items themselves, so this adapter writes to the
 * list it was given.
 */
class EventCategoryListAdapter(var blogCategoryList: ArrayList<Attributes>, var listener: ItemClickEvent) : RecyclerView.Adapter<EventCategoryListAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<TextDividersBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_blog_category_title,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(private var binding: TextDividersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.labelText.text = blogCategoryList[position].categoryName

            // Selected rows get the selected text appearance and a visible top divider; all others
            // get the unselected appearance and no top divider.
            if (blogCategoryList[position].isSelected) {
                TextViewCompat.setTextAppearance(binding.labelText, R.style.SelectedMainCategoryTabTheme)
                binding.topDivider.visibility = View.VISIBLE
            } else {
                TextViewCompat.setTextAppearance(binding.labelText, R.style.UnSelectedMainCategoryTabTheme)
                binding.topDivider.visibility = View.GONE
            }
            // Only the final row drops its bottom divider; with 4 items, position 3 hides it and
            // positions 0 to 2 show it.
            if (blogCategoryList.size - 1 == position) {
                binding.bottomDivider.visibility = View.GONE
            } else {
                binding.bottomDivider.visibility = View.VISIBLE
            }

            binding.labelText.setOnClickListener {
                // Clearing every flag before setting one keeps at most one item selected, even if
                // the list arrived with several flags set.
                for (i in 0 until blogCategoryList.size) {
                    blogCategoryList[i].isSelected = false
                }
                blogCategoryList[position].isSelected = true
                // The value passed to the listener is the row position in blogCategoryList, and
                // the listener runs before the rows are rebound.
                listener.onCategorySelected(position)
                notifyDataSetChanged()
            }
        }
    }
    override fun getItemCount(): Int {
        return blogCategoryList.size
    }

    interface ItemClickEvent {
        fun onCategorySelected(categoryId: Int)
    }
}
