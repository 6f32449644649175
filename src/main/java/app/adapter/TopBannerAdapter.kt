/*
 * Renders promotional banners from a list of BannerRes. Each row's text style, button colours,
 * texts, price and images come from that banner's fields. Only the heading text acts as a button:
 * a tap logs a promotion-select analytics event and forwards the banner's ctabutton through the
 * CommonCallBack. The source string chooses which analytics category and label the event carries.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerOverlayBinding
import app.device.CommonDataModel
import app.model.BannerRes
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.PromotionLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

/**
 * topBanners is read directly by index and has no update method here. With the default empty
 * source, any value other than "E_GIFT_CARD" logs under the order and menu analytics values.
 */
class TopBannerAdapter(
    val topBanners: ArrayList<BannerRes>,
    val listener: CommonCallBack, val source: String = ""
) :
    RecyclerView.Adapter<TopBannerAdapter.BannerHolder?>() {
    override fun onBindViewHolder(holder: BannerHolder, i: Int) {
        holder.bind(i)
    }

    override fun getItemCount(): Int {
        return topBanners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_menu_promotional_banner,
            parent, false
        )
        return BannerHolder(viewDataBinding as BannerOverlayBinding)
    }

    inner class BannerHolder(private val binding: BannerOverlayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onBannerClick(
            adapter: TopBannerAdapter,
            i: Int,
            holder: BannerHolder,
            view: View
        ) {
            // A banner without ctabutton neither logs nor calls back, even though its heading
            // still has a click listener.
            if(adapter.topBanners[i].ctabutton != null) {
                // The logged position is the holder's current bindingAdapterPosition, while the
                // banner itself is looked up by the index captured at bind time.
                PromotionLogger.logPromotionSelect(adapter.topBanners[i], holder.bindingAdapterPosition,
                    TopBannerAdapter::class.simpleName,
                    if(adapter.source == "E_GIFT_CARD") AnalyticsEvent.gifts.toString() else AnalyticsEvent.order.toString(),
                    if(adapter.source == "E_GIFT_CARD") AnalyticsEvent.gift.toString() else AnalyticsEvent.Menu.toString().lowercase()
                )
                // The payload holds 700, null and the ctabutton object, not the banner or its
                // index.
                val commonDataModel = CommonDataModel(700, null, adapter.topBanners[i].ctabutton)
                adapter.listener.onCallBack(commonDataModel)
            }
        }

        fun bind(i: Int) {
            val context = TSBApplication.mainAppContext

            // These are substring checks, so a null textColor or ctaTheme falls to the else
            // branch, giving the dark style and white-on-button heading.
            if(topBanners[i].textColor?.contains("Light Theme") == true){
                applyTextAppearance(binding, R.style.BannerlightTheme)
            } else {
                applyTextAppearance(binding, R.style.BannerDarkTheme)
            }

            if(topBanners[i].ctaTheme?.contains("White/Light") == true){
                binding.headingText.setTextColor(ContextCompat.getColor(context, R.color.blacks_black_100))
                binding.headingText.background = ContextCompat.getDrawable(context, R.drawable.white_text_bg)
            } else {
                binding.headingText.setTextColor(ContextCompat.getColor(context, R.color.whites_white_100_primary))
                binding.headingText.background = ContextCompat.getDrawable(context, R.drawable.common_button_background)
            }

            binding.headingText.text = topBanners[i].ctabutton?.title?:""
            binding.footerText.text = topBanners[i].bannerTitle
            binding.priceText.text = topBanners[i].bannerBody
            binding.nameText.text = topBanners[i].highlightText
            binding.ratingText.text = topBanners[i].priceTitle?: ""
            // A null amount is formatted as 0.0 and prefixed with the rupee symbol string.
            binding.countText.text = context.getString(R.string.rupees_symbol).plus(AppUtils.formatTwoDecimals(topBanners[i].amount?:0.0))
            binding.badgeText.text = topBanners[i].introText

            // Missing URLs become empty strings. Only the background passes a placeholder
            // drawable; the side image passes null.
            ImageLoader.loadImage(binding.imgBannerBackground, topBanners[i].appBackgroundImageUrl?:"",ContextCompat.getDrawable(context,R.drawable.rectangular_banner_placeholder_green))
            ImageLoader.loadImage(binding.imgBannerSideImage, topBanners[i].appSideImageUrl?:"",null)

            binding.headingText.setOnClickListener { onBannerClick(this@TopBannerAdapter,i,this,it) }
        }
    }
    /**
     * The same style goes to the six body text views; headingText is left out because its colour
     * and background come from ctaTheme.
     */
    private fun applyTextAppearance(bannerBinding: BannerOverlayBinding,i: Int) {
        bannerBinding.footerText.setTextAppearance(i)
        bannerBinding.badgeText.setTextAppearance(i)
        bannerBinding.nameText.setTextAppearance(i)
        bannerBinding.priceText.setTextAppearance(i)
        bannerBinding.ratingText.setTextAppearance(i)
        bannerBinding.countText.setTextAppearance(i)
    }

}
