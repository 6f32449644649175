/*
 * Shows promotional banners in a RecyclerView, pairing the top and bottom banner lists by index.
 * Each row puts topBanners[i] in the binding's secondItem layout and bottomBanners[i] in its
 * firstItem layout. The row count follows the top list only. When the bottom list runs out,
 * bindView catches the resulting IndexOutOfBoundsException and hides or blanks that half of the
 * row. Styling is chosen by substring checks on banner fields, and images load through
 * ImageLoader. A CTA tap logs a promotion event, then passes the button model to the listener with
 * source 700.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerLayoutBinding
import app.databinding.DualItemBinding
import app.device.CommonDataModel
import app.model.BannerRes
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.PromotionLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.ImageLoader

class PromotionalBannerAdapter(
        val topBanners: ArrayList<BannerRes>,
        val bottomBanners: ArrayList<BannerRes>,
        val listener: CommonCallBack
) : RecyclerView.Adapter<PromotionalBannerAdapter.PromotionalBannerViewHolder>() {

    /**
     * Applies one style to all six text views together, so switching between light and dark theme
     * restyles the title, intro, highlight, body, price title and amount at once.
     */
    private fun setTextAppearances(layout: BannerLayoutBinding,style:Int) {
        layout.bannerTitle.setTextAppearance(style)
        layout.introText.setTextAppearance(style)
        layout.highlightText.setTextAppearance(style)
        layout.bannerBody.setTextAppearance(style)
        layout.priceTitle.setTextAppearance(style)
        layout.alphaNumericAmount.setTextAppearance(style)
    }
    /**
     * Holds one top banner and one bottom banner for the same position
     */
    inner class PromotionalBannerViewHolder(itemHomePromotionalBannerBinding: DualItemBinding) : RecyclerView.ViewHolder(itemHomePromotionalBannerBinding.root) {
        private var binding = itemHomePromotionalBannerBinding
        /**
         * Binds both halves from the same position index. Resources come from
         * TSBApplication.mainAppContext, not from the item view's context.
         */
        fun bindView(position: Int) {
            val context = TSBApplication.mainAppContext
            val layout = binding.secondItem
            val textColor=topBanners[position].textColor
            // A null textColor, or one without "Light Theme", falls through to BannerDarkTheme.
            // For example, "Light Theme" selects BannerlightTheme, while null selects the dark
            // style.
            if(textColor?.contains("Light Theme") == true)
                setTextAppearances(layout,R.style.BannerlightTheme)
            else
                setTextAppearances(layout,R.style.BannerDarkTheme)


            // A ctaTheme containing "White/Light" gives black text on white_text_bg. Any other
            // value, including null, gives white text on common_button_background.
            if((topBanners[position].ctaTheme)?.contains("White/Light") == true) {
                layout.ctaButton.setTextColor(ContextCompat.getColor(context, R.color.blacks_black_100))
                layout.ctaButton.background = ContextCompat.getDrawable(context, R.drawable.white_text_bg)
            }else{
                layout.ctaButton.setTextColor(ContextCompat.getColor(context, R.color.whites_white_100_primary))
                layout.ctaButton.background = ContextCompat.getDrawable(context, R.drawable.common_button_background)
            }

            // The CTA is hidden when the button or its title is missing or empty. The text is
            // still reset to "" so a recycled row does not keep an old label.
            layout.ctaButton.visibility=
                    if (topBanners[position].ctabutton?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            layout.ctaButton.text = topBanners[position].ctabutton?.title ?: ""
            layout.bannerTitle.text = topBanners[position].bannerTitle
            layout.bannerBody.text = topBanners[position].bannerBody
            // The price row appears only when both fields are non-empty. For example, an amount of
            // "20" with a null priceTitle hides both views.
            if (topBanners[position].alphaNumericAmount.isNullOrEmpty() || topBanners[position].priceTitle.isNullOrEmpty()) {
                layout.alphaNumericAmount.visibility = View.GONE
                layout.priceTitle.visibility = View.GONE
            } else {
                layout.alphaNumericAmount.visibility = View.VISIBLE
                layout.priceTitle.visibility = View.VISIBLE
            }
            layout.alphaNumericAmount.text = topBanners[position].alphaNumericAmount ?: ""
            layout.introText.text = topBanners[position].introText
            layout.highlightText.text = topBanners[position].highlightText
            layout.priceTitle.text = topBanners[position].priceTitle ?: ""
            // The background image falls back to the green rectangular placeholder, while the side
            // image is loaded with no placeholder.
            ImageLoader.loadImage(layout.imgBannerBackground, topBanners[position].appBackgroundImageUrl ?:"",ContextCompat.getDrawable(context,R.drawable.rectangular_banner_placeholder_green))
            ImageLoader.loadImage(layout.imgBannerSideImage, topBanners[position].appSideImageUrl ?:"",null)
            // The lambda captures the bind-time position to look up the banner, but it logs
            // bindingAdapterPosition, which is read at click time. Each bind replaces the previous
            // listener.
            layout.ctaButton.setOnClickListener {
                PromotionLogger.logPromotionSelectHome(topBanners[position], bindingAdapterPosition, PromotionalBannerAdapter::class.simpleName, AnalyticsEvent.dashboard.toString())
                // The apply block runs only for a non-null ctabutton. Logging happens before this
                // check, so it happens either way, but the callback fires only when a button
                // exists.
                topBanners[position].ctabutton?.apply {
                    listener.onCallBack(CommonDataModel(source = 700, any = topBanners[position].ctabutton))
                }
            }

            // The bottom list may hold fewer banners than the top list
            try {
                // The first bottomBanners access below throws before any firstItem view is
                // touched, so a missing bottom banner leaves that half unbound and goes straight
                // to the catch branch.
                val secondLayout=binding.firstItem
             // Same theme rule as the top half: a null or non-matching textColor gives the dark
             // style.
             if(bottomBanners[position].textColor?.contains("Light Theme") == true)
                 setTextAppearances(secondLayout,R.style.BannerlightTheme)
                else
                 setTextAppearances(secondLayout,R.style.BannerDarkTheme)

                if((bottomBanners[position].ctaTheme)?.contains("White/Light") == true) {
                    secondLayout.ctaButton.setTextColor(ContextCompat.getColor(context, R.color.blacks_black_100))
                    secondLayout.ctaButton.background = ContextCompat.getDrawable(context, R.drawable.white_text_bg)
                }else{
                    secondLayout.ctaButton.setTextColor(ContextCompat.getColor(context, R.color.whites_white_100_primary))

                    secondLayout.ctaButton.background = ContextCompat.getDrawable(context, R.drawable.common_button_background)




                }
                // Same visibility and text reset as the top CTA, applied to the bottom banner.
                secondLayout.ctaButton.visibility=
                        if (bottomBanners[position].ctabutton?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                secondLayout.ctaButton.text = bottomBanners[position].ctabutton?.title ?: ""
                secondLayout.bannerTitle.text = bottomBanners[position].bannerTitle
                secondLayout.bannerBody.text = bottomBanners[position].bannerBody
                // Both price views are shown only when the bottom banner has both a non-empty
                // amount and a non-empty price title.
                if (bottomBanners[position].alphaNumericAmount.isNullOrEmpty() || bottomBanners[position].priceTitle.isNullOrEmpty()) {
                    secondLayout.alphaNumericAmount.visibility = View.GONE
                    secondLayout.priceTitle.visibility = View.GONE
                } else {
                    secondLayout.alphaNumericAmount.visibility = View.VISIBLE
                    secondLayout.priceTitle.visibility = View.VISIBLE
                }
                secondLayout.alphaNumericAmount.text = bottomBanners[position].alphaNumericAmount ?: ""
                secondLayout.introText.text = bottomBanners[position].introText
                secondLayout.highlightText.text = bottomBanners[position].highlightText
                secondLayout.priceTitle.text = bottomBanners[position].priceTitle ?: ""
                ImageLoader.loadImage(
                    secondLayout.imgBannerBackground,
                    bottomBanners[position].appBackgroundImageUrl ?: "",ContextCompat.getDrawable(context,R.drawable.rectangular_banner_placeholder_green)
                )
                ImageLoader.loadImage(
                    secondLayout.imgBannerSideImage,
                    bottomBanners[position].appSideImageUrl ?: "",null
                )
                // Like the top CTA, this captures the bind-time position for data and logs
                // bindingAdapterPosition.
                secondLayout.ctaButton.setOnClickListener {
                    PromotionLogger.logPromotionSelectHome(bottomBanners[position], bindingAdapterPosition, PromotionalBannerAdapter::class.simpleName,AnalyticsEvent.dashboard.toString())
                    bottomBanners[position].ctabutton?.apply {
                        listener.onCallBack(CommonDataModel(source = 700, any = bottomBanners[position].ctabutton))
                    }
                }
                // Makes the half visible again, since a recycled holder may have been hidden by
                // the catch branch on an earlier bind.
                secondLayout.root.visibility = View.VISIBLE


            }catch (e:IndexOutOfBoundsException){
                // An empty bottom list collapses the half with GONE. A shorter, non-empty list
                // uses INVISIBLE, which keeps the space. For example, with 3 top and 2 bottom
                // banners, row 2 shows a blank slot.
                if(bottomBanners.isEmpty())
                    binding.firstItem.root.visibility=View.GONE
                else
                    binding.firstItem.root.visibility=View.INVISIBLE
            }



        }
    }

    /**
     * On create view holder
     *
     * @param parent   parent
     * @param viewType viewtype
     * @return PromotionalBannerAdapter.PromotionalBannerViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionalBannerViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        val binding: DualItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_home_promotional_banner,
                parent,
                false
        )
        return PromotionalBannerViewHolder(binding)
    }

    /**
     * On bind view holder
     *
     * @param holder   holder
     * @param position position
     */
    override fun onBindViewHolder(holder: PromotionalBannerViewHolder, position: Int) {
        // The holder uses this single position to index both banner lists.
        holder.bindView(position)
    }

    /**
     * Get item count
     *
     * @return int
     */
    override fun getItemCount(): Int {
        // Only the top list sets the row count. For example, with 2 top and 4 bottom banners there
        // are 2 rows, and bottomBanners[2] and [3] never appear.
        return topBanners.size
    }
}
