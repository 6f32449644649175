package com.evnemex.app.search.presentation.view.viewHolder

import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.databinding.CardLayoutBindingBase
import app.device.CommonDataModel
import com.evnemex.app.core.common.callbacks.CommonCallBack

/** A coffee blog found by the search (view type 309); a tap opens the blog (click 309). */
class BlogViewHolder(val binding: CardLayoutBindingBase, private val listener: CommonCallBack) : RecyclerView.ViewHolder(binding.root) {

    fun bind(blog: BlogContent) {
        binding.titleText.text = blog.title
        binding.subtitleText.text = blog.shortDescription
        binding.root.setOnClickListener { listener.onCallBack(CommonDataModel(309, any = blog)) }
    }
}
