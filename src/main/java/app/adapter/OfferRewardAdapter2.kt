/*
 * Lists coupon offers as cards drawn in a fixed greyed style with a grayscale image, a footer only
 * for the "msr-reward" offer type, and an expiry line only when an end date exists. Each card's
 * details link toggles between a collapsed view and an expanded one showing the full title and
 * content. The expanded state is not stored on the offer; it lives only in the card's views and is
 * detected by comparing the link's current text with the underline_details string. Colors, strings
 * and drawables come from TSBApplication.mainAppContext rather than a passed Context.
 */
package app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductListBinding2
import app.model.CouponsListResponse
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader

class OfferRewardAdapter2(offers: ArrayList<CouponsListResponse>) : RecyclerView.Adapter<OfferRewardAdapter2.OfferViewHolder>() {

    /**
     * Readable from outside but changed only in place by updateOffers, so callers keep seeing the
     * same list object.
     */
    var offers: ArrayList<CouponsListResponse> = offers
        private set

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order_reward,
            parent,
            false
        )

        return OfferViewHolder(view as ProductListBinding2)    }

    override fun getItemCount(): Int {
        return offers.size
    }

    fun updateOffers(offers: ArrayList<CouponsListResponse>) {
        // Clears and refills the held list, then redraws every row.
        this.offers.clear()
        this.offers.addAll(offers)
        this.notifyDataSetChanged()
    }
    inner class OfferViewHolder(private val binding: ProductListBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Looks the offer up by the bound position in offers.
         */
        fun bind(position : Int) {

            val item = offers[position]

            // Sets a fixed drawable first; loadImage below then gets coffec_glass as its
            // placeholder, and the result is turned grayscale.
            binding.productImage.setImageResource(R.drawable.card_right_top_green_bg)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.blacks_black_038
                )
            )
            binding.actionText.backgroundTintList = ContextCompat.getColorStateList(
                TSBApplication.mainAppContext,
                R.color.blacks_black_038
            )
            binding.actionText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_040_secondary
                )
            )

            binding.footerText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.silver
                )
            )
            binding.footerText.backgroundTintList = ContextCompat.getColorStateList(
                TSBApplication.mainAppContext,
                R.color.taupe_gray
            )
            binding.badgeImage.imageTintList = (ContextCompat.getColorStateList(
                TSBApplication.mainAppContext,
                R.color.silver
            ))
            binding.extraText.text = item.title
            ImageLoader.loadImage(
                binding.productImage,
                item.imageUrl,
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.coffec_glass)
            )
            ImageLoader.setGrayscale(binding.productImage)

            // Only an offerType equal to "msr-reward" shows the footer; any other value, including
            // null, hides it.
            if(item.offerType == "msr-reward"){
                binding.footerContainer.visibility = View.VISIBLE
            }
            else{
                binding.footerContainer.visibility = View.GONE
            }

            // A null or empty endDate hides the expiry line. Otherwise the date, expected as
            // "yyyy-MM-dd'T'HH:mm:ss", is reformatted to "dd/MM/yyyy" and placed after the
            // expires_on text.
            if(item.endDate.isNullOrEmpty()){
                binding.priceText.visibility = View.GONE
            }
            else{
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = "${TSBApplication.mainAppContext.getString(R.string.expires_on)} ${item.endDate?.let {
                    AppUtils.reformatDate(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd/MM/yyyy"
                    )
                }}"
            }
            // content is parsed as HTML, so markup in the offer body is rendered rather than shown
            // as text.
            binding.statusText.text= AppUtils.fromHtml(item.content)
            // The assignment replaces all paint flags with the underline flag alone.
            binding.detailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            binding.detailText.setOnClickListener {
                val status = AppUtils.fromHtml(binding.detailText.text.toString())
                val details = AppUtils.fromHtml(TSBApplication.mainAppContext.getString(R.string.underline_details))
                // Both texts go through fromHtml and toString so the label compares as plain text
                // with the resource; a match means the card is currently collapsed.
                if (status.toString() == details.toString()) {
                    // Expand: a 52dp minimum height, up to 100 lines for content and title, image
                    // and expiry hidden, and the label switched to underline_done.
                    binding.statusText.minHeight = AppUtils.dpToPx(
                        52,
                        TSBApplication.mainAppContext
                    )
                    binding.statusText.maxLines = 100
                    binding.extraText.maxLines = 100
                    binding.productImage.visibility = View.GONE
                    binding.priceText.visibility = View.GONE
                    binding.detailText.text =
                        AppUtils.fromHtml(TSBApplication.mainAppContext.getString(R.string.underline_done))
                } else {
                    // Collapse: back to 32dp, two content lines, one title line and the image; the
                    // expiry line returns only when endDate is set.
                    binding.statusText.minHeight = AppUtils.dpToPx(
                        32,
                        TSBApplication.mainAppContext
                    )
                    binding.statusText.maxLines = 2
                    binding.extraText.maxLines = 1
                    binding.productImage.visibility = View.VISIBLE

                    if(!item.endDate.isNullOrEmpty()){
                        binding.priceText.visibility = View.VISIBLE
                    }

                    binding.detailText.text =
                        AppUtils.fromHtml(TSBApplication.mainAppContext.getString(R.string.underline_details))
                }
                // Reapplied after the label text changes so both states keep the underline set at
                // bind.
                binding.detailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }

        }
    }
}
