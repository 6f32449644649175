/*
 * Shows a grid or list of avatar images from URL strings. Each row loads its image through
 * ImageLoader, using a different placeholder drawable when the URL is empty. Every image shares
 * one click listener from the caller, and each image view's tag carries its URL.
 */
package com.evnemex.app.profile.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ShapeableImageBinding3
import java.util.ArrayList

class AvatarAdapter(
    private val avatarImages: ArrayList<String>,
    private val clickListener: View.OnClickListener
) :
    RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {
    private var context: Context? = null
    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val avatarUrl = avatarImages[position]
        holder.bind(avatarUrl)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AvatarViewHolder {
        val binding = DataBindingUtil.inflate<ShapeableImageBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.profile_picture_template_item,
            parent,
            false
        )
        context = parent.context
        return AvatarViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return avatarImages.size
    }

    inner class AvatarViewHolder(private val binding: ShapeableImageBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imageUrl: String) {
            // The URL is put on the view's tag so a listener that only receives the clicked view
            // can read which avatar it is.
            binding.imageView.tag = imageUrl
            // With an empty URL the circle placeholder drawable is passed. Any other URL passes
            // the default avatar drawable as the third argument.
            if (imageUrl.isEmpty()) {
                ImageLoader.loadImage(
                    binding.imageView,
                    imageUrl,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.circle_item_placeholder
                    )
                )
            } else {
                ImageLoader.loadImage(
                    binding.imageView,
                    imageUrl,
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.avatar)
                )
            }
            // The same listener instance is set on every row, so the view's tag is the only thing
            // that tells rows apart.
            binding.imageView.setOnClickListener(clickListener)
        }
    }
}
