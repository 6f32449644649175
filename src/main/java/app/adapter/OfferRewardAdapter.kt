/*
 * Renders offers as cards with a title, HTML content, an image, an optional expiry date and a
 * details link that expands or collapses the description. Tapping the subtitle reports the offer
 * to the listener through onOfferRemoved, but clickEnabled lets only one tap through: that offer
 * switches to a shimmer and later taps are ignored. Taps work again only after refreshOffers runs,
 * which clears every shimmer flag; setOffers and resetOffer both end by calling it. clickEnabled
 * starts false, so no tap counts until refreshOffers has run once.
 */
package app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductListBinding2
import app.model2.ApplicableOffers
import app.model2.ApplicableProductItem
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.order.domain.usecase.UsedOfferItemClickListener

/**
 * Holds a reference to the caller's list, and setOffers and resetOffer change that list in place.
 */
class OfferRewardAdapter(
    private var offers: ArrayList<ApplicableOffers>,
    var listener: UsedOfferItemClickListener
) :
    RecyclerView.Adapter<OfferRewardAdapter.OfferViewHolder>() {
    // Only one offer click is handled until the offers are refreshed
    private var clickEnabled: Boolean = false
    /**
     * Reads offers by adapter position, so it always shows the adapter's current list, including
     * changes made by setOffers.
     */
    inner class OfferViewHolder(private val binding: ProductListBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val offer = offers[position]
            binding.extraText.text = offer.title
            binding.statusText.text = AppUtils.fromHtml(offer.content)
            ImageLoader.loadImage(
                binding.productImage,
                offer.imageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.coffec_glass
                )
            )
            // Offers of type "msr-reward" get a tinted card with the footer shown; every other
            // type, including a null type, gets the neutral card with the footer hidden.
            if (offer?.offerType.equals("msr-reward")) {
                binding.productCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.starbucks_green_tints_ultralight_green
                    )
                )
                binding.footerContainer.visibility = View.VISIBLE
            } else {
                binding.productCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.neutrals_cool_neutral
                    )
                )
                binding.footerContainer.visibility = View.GONE
            }

            // A null or empty endDate hides the expiry line; toggleDetails follows the same rule
            // when it collapses the card.
            if (offer.endDate.isNullOrEmpty()) {
                binding.priceText.visibility = View.GONE
            } else {
                binding.priceText.visibility = View.VISIBLE
                // The label is followed by endDate converted from "yyyy-MM-dd'T'HH:mm:ss" to
                // "dd/MM/yyyy" by AppUtils.reformatDate.
                binding.priceText.text = TSBApplication.mainAppContext.getString(R.string.expires_on) + " "+offer.endDate?.let { AppUtils.reformatDate(it,"yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") }
            }
            // An offer waiting on a tap shows the shimmer instead of the tappable subtitle, so it
            // cannot be tapped again while in that state.
            if (offer.isShimmerShow){
                updateRewardVisibility(true, binding, offer)
            }else {
                updateRewardVisibility(false, binding, offer)
            }
            // A recycled holder starts in the collapsed state.
            binding.statusText.minHeight = AppUtils.dpToPx(32, TSBApplication.mainAppContext)
            // These values match the collapsed branch of toggleDetails, and the details text set
            // below is the label that toggleDetails treats as collapsed.
            binding.statusText.maxLines = 2
            binding.extraText.maxLines = 1
            binding.productImage.visibility = View.VISIBLE
            binding.detailText.text = AppUtils.fromHtml(TSBApplication.mainAppContext.getString(
                R.string.underline_details))
            binding.detailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Listeners are set on every bind, so a recycled holder always acts on the offer it
            // now shows.
            binding.detailText.setOnClickListener {
                toggleDetails(offer, it)
            }
            binding.subtitleText.setOnClickListener {
                // The position is taken at bind time; because each click calls
                // notifyDataSetChanged, every row is bound again and keeps a current position.
                onOfferClicked(position, it)
            }


        }


        // Switches the offer between its collapsed and expanded description
        private fun toggleDetails(offer: ApplicableOffers, it: View) {
            CartEventTracker.logCartEvent(
                AnalyticsEvent.apply_offer_details_click,
                "cart",
                OfferRewardAdapter::class.simpleName,""
            )
            // The link's own text holds the state: if it still reads "details", the card is
            // collapsed and gets expanded; otherwise it is collapsed.
            if (AppUtils.fromHtml(binding.detailText.text.toString()) == AppUtils.fromHtml(
                    TSBApplication.mainAppContext.getString(
                        R.string.underline_details)
                )
            ) {
                // Expanded state: taller description with up to 100 lines, full title, and the
                // image and expiry line hidden to make room.
                binding.statusText.minHeight = AppUtils.dpToPx(52, TSBApplication.mainAppContext)
                binding.statusText.maxLines = 100
                binding.extraText.maxLines = 100
                binding.productImage.visibility = View.GONE
                binding.priceText.visibility = View.GONE
                binding.detailText.text = AppUtils.fromHtml(
                    TSBApplication.mainAppContext.getString(R.string.underline_done))
            } else {
                binding.statusText.minHeight = AppUtils.dpToPx(32, TSBApplication.mainAppContext)
                binding.statusText.maxLines = 2
                binding.extraText.maxLines = 1
                binding.productImage.visibility = View.VISIBLE
                if (!offer.endDate.isNullOrEmpty()) {
                    binding.priceText.visibility = View.VISIBLE
                }
                binding.detailText.text = AppUtils.fromHtml(TSBApplication.mainAppContext.getString(
                    R.string.underline_details))
            }
            // Set again after each text change so the link stays underlined in both states.
            binding.detailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        }

        private fun onOfferClicked(position: Int, view: View) {
            if (clickEnabled) {
                // The flag is cleared before the listener runs, so a second tap does nothing until
                // refreshOffers is called.
                clickEnabled = false
                offers[position].isShimmerShow = true
                listener.onOfferRemoved(position, offers[position])
                // Rebinds every row so the tapped card shows its shimmer.
                notifyDataSetChanged()


            }
        }

    }

    /**
     * Inflates without attaching to parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_order_reward,
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(position)

    }

    override fun getItemCount(): Int = offers.size

    /**
     * Turns clicks back on and clears the shimmer flag on every offer, so each card shows its
     * subtitle again.
     */
    fun refreshOffers() {
        clickEnabled = true
        for (i in 0 until offers.size) {
            offers[i].isShimmerShow = false
        }
        notifyDataSetChanged()
    }
    fun disableClicks() {
        clickEnabled = false
    }
    /**
     * Copies the new offers into the existing list instead of replacing the reference, then
     * refreshes.
     */
    fun setOffers(offers: ArrayList<ApplicableOffers>) {
        this.offers.clear()
        this.offers.addAll(offers)
        refreshOffers()
    }
    /**
     * Marks the offer as not applied, hides its product part, deselects each of its items, then
     * refreshes so the offer can be tapped again.
     */
    fun resetOffer(position: Int) {
        offers[position].isOfferApplied = false
        offers[position].isProductOfferVisible = false
        for (i in 0 until offers[position].items.size) {
            (offers[position].items[i] as ApplicableProductItem).isSelected = false
        }
        refreshOffers()
    }

    private fun updateRewardVisibility(
        show: Boolean,
        binding: ProductListBinding2,
        offer: ApplicableOffers
    ) {
        // The action text stays hidden in both cases; only the shimmer and the subtitle take
        // turns.
        if (show) {
            binding.actionText.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.actionText.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
    }
}
