/*
 * Shows every news item as a row of title, content and formatted publish date, with no tap
 * handling and no row cap. The list is held as nullable but is dereferenced with !! in both
 * getItemCount and onBindViewHolder. It must therefore be non-null before the adapter is attached.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ErrorStateBinding
import app.model.NewsResponseData
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils

class NewsListAdapter(private var newsList: ArrayList<NewsResponseData>?) :
    RecyclerView.Adapter<NewsListAdapter.NewsListViewHolder>() {

    override fun onBindViewHolder(holder: NewsListViewHolder, position: Int) {
        holder.bind(position, newsList!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListViewHolder {
        val temp = NewsListViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_news_list,
                parent,
                false
            )
        )
        return temp
    }


    override fun getItemCount(): Int {
        // Returns the full size, with no five-row cap as in the other home lists.
        return newsList!!.size
    }

    class NewsListViewHolder(itemNewsListBinding: ErrorStateBinding) :
        RecyclerView.ViewHolder(itemNewsListBinding.root) {
        private var binding: ErrorStateBinding = itemNewsListBinding

        fun bind(position: Int, newsList: ArrayList<NewsResponseData>) {
            // The title goes to footerText and the content goes to titleText, matching the names
            // the layout's bindings use.
            binding.footerText.text = newsList[position].attributes.newsTitle
            binding.titleText.text = newsList[position].attributes.content
            // The date is only written when present and non-empty; otherwise the field is
            // cleared so a recycled row shows no earlier date.
            if (newsList[position].attributes.publishStartDate?.isNullOrEmpty() == false) {
                // publishStartDate passes through AppUtils.formatDisplayDate before display. The
                // !! holds because the check above has already ruled out null.
                binding.actionText.text =
                    AppUtils.formatDisplayDate(newsList[position].attributes.publishStartDate!!)
            } else {
                binding.actionText.text = ""
            }
        }
    }

}
