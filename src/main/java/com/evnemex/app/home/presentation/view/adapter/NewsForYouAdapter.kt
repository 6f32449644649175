/*
 * Shows up to five blog cards, each with a title, an HTML subtitle and an image, and opens the
 * blog details screen when the title is tapped. The holder only fills the views. The adapter adds
 * the tap handler at bind time and passes the whole BlogContent to navigation.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.databinding.CardItemBinding5
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenAnalytics
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

class NewsForYouAdapter(private var newsList: ArrayList<BlogContent>) :
    RecyclerView.Adapter<NewsForYouAdapter.NewsForYouViewHolder>() {

    /**
     * Rebinding replaces the tap listener, so each card opens the item at the position it was last
     * bound to.
     */
    override fun onBindViewHolder(holder: NewsForYouViewHolder, position: Int) {
        holder.bind(position, newsList)
        holder.binding.valueText.setOnClickListener {
            // The tap logs the item's title as a click event before navigating, so the event is
            // recorded even if navigation fails.
            ScreenAnalytics.logScreenEvent(
                AnalyticsEvent.home,
                AnalyticsEvent.know_more_news_click,
                NewsForYouAdapter::class.simpleName,
                newsList[position].title.toString()
            )
            val bundle = Bundle()
            // The tapped item goes to the details screen as a parcelable under "BLOG_DATA".
            bundle.putParcelable("BLOG_DATA", newsList[position])
            holder.binding.valueText.findNavController().navigate(R.id.blogDetailsFragment, bundle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsForYouViewHolder {
        val temp = NewsForYouViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_news_for_you,
                parent,
                false
            )
        )
        return temp
    }


    /**
     * The list is capped at five cards, so 8 blogs show 5 and 3 show 3. Items past the fifth are
     * never shown by this adapter.
     */
    override fun getItemCount(): Int {
        return if(newsList.size <= 5){
            newsList.size
        }else {
            5
        }
    }

    class NewsForYouViewHolder(itemNewsForYouBinding: CardItemBinding5) :
        RecyclerView.ViewHolder(itemNewsForYouBinding.root) {
        var binding: CardItemBinding5 = itemNewsForYouBinding
            private set

        fun bind(position: Int, newsList: ArrayList<BlogContent>) {
            binding.valueText.text = newsList[position].title
            // The subtitle is written for a non-empty description and cleared otherwise, so a
            // recycled card never keeps the earlier item's subtitle.
            if (newsList[position].shortDescription?.isNullOrEmpty() == false) {
                // shortDescription is rendered as HTML through AppUtils.fromHtml rather than shown
                // as raw text.
                binding.subtitleText.text =
                    AppUtils.fromHtml(newsList[position].shortDescription)
            } else {
                binding.subtitleText.text = ""
            }
            // The image is loaded through ImageLoader with the news placeholder drawable, which is
            // taken from the application context rather than the card's own context.
            ImageLoader.loadImage(
                binding.iconImage,
                newsList[position].appBlogImageUrl,
                ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.news_placeholder
                    )
            )
        }
    }

}
