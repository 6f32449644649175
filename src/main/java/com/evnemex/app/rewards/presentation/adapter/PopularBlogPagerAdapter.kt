/*
 * Binds BlogContent items to cards that show category, title, author, two images and a read-time
 * line, and reports taps to an ItemClickEvent listener. The save icon appears only when
 * AppPreferences reports a logged-in user, and its filled or unfilled image follows each item's
 * isSaved flag. After the caller handles a save, updateSavedState writes the new flag into the
 * list and rebinds every row. The icon therefore always comes from the model on the next bind, not
 * from the tap itself.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.converters.AppPreferences
import app.databinding.ShimmerCardsBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class PopularBlogPagerAdapter(
    var popularBlogList: ArrayList<BlogContent>,
    var listener: ItemClickEvent
) : RecyclerView.Adapter<PopularBlogPagerAdapter.PopularBlogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBlogViewHolder {
        val binding = DataBindingUtil.inflate<ShimmerCardsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_pager_popular_blog,
            parent,
            false
        )
        return PopularBlogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopularBlogViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = popularBlogList.size
    inner class PopularBlogViewHolder(private val binding: ShimmerCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.firstText.text = popularBlogList[position].categoryName
            binding.secondText.text = popularBlogList[position].title
            binding.thirdText.text = popularBlogList[position].authorName
            ImageLoader.loadImage(
                binding.firstIcon,
                popularBlogList[position].appAuthorImageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.avatar
                )
            )
            ImageLoader.loadImage(
                binding.secondIcon,
                popularBlogList[position].appBlogImageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.tier_header_placeholder
                )
            )
            // For a readTime of 5 this gives " <center_dot> 5 <read>": each of the four parts is
            // preceded by a single space.
            binding.fourthText.text = " " + TSBApplication.mainAppContext.getString(R.string.center_dot) + " " + popularBlogList[position].readTime + " " + TSBApplication.mainAppContext.getString(R.string.read)

            // When logged in, the shimmer is hidden and the icon is shown. When logged out, only
            // the icon is hidden, and the shimmer keeps whatever visibility the layout or
            // setLoading gave it.
            if (AppPreferences.prefModel.isLogin) {
                binding.shimmerLayout.visibility = View.GONE
                binding.thirdIcon.visibility = View.VISIBLE

                if (popularBlogList[position].isSaved)
                    binding.thirdIcon.setImageResource(R.drawable.coffee_saved_icon)
                else
                    binding.thirdIcon.setImageResource(R.drawable.coffee_icon_unfill)
            } else {
                binding.thirdIcon.visibility = View.GONE
            }

            // Both listeners capture the position passed to bind, and the save callback hands that
            // same index back together with the item.
            binding.thirdIcon.setOnClickListener { v ->
                listener.onSaveClick(popularBlogList[position], position)
            }

            binding.firstCard.setOnClickListener { v ->
                listener.onBlogClick(popularBlogList[position])
            }
        }

        /**
         * true shows the shimmer and makes the icon INVISIBLE, which keeps its space so the card
         * does not shift. false restores the logged-in look.
         */
        fun setLoading(type: Boolean) {
            if (type) {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.thirdIcon.visibility = View.INVISIBLE
            } else {
                binding.shimmerLayout.visibility = View.GONE
                binding.thirdIcon.visibility = View.VISIBLE
            }
        }
    }

    fun updateSavedState(blogContent: BlogContent, isSaved: Boolean) {
        // indexOf finds the item by equals. notifyDataSetChanged then rebinds all rows, not just
        // the one that changed.
        val index = popularBlogList.indexOf(blogContent)
        popularBlogList[index].isSaved = isSaved
        notifyDataSetChanged()
    }

    interface ItemClickEvent {
        fun onSaveClick(blogContent: BlogContent, index: Int)
        fun onBlogClick(blogContent: BlogContent)
    }
}
