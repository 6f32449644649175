/*
 * Lists saved payment cards followed by one footer row, and treats the last entry of msrResponse
 * as the footer slot, not as a card. Each card row shows the card's name, last digits, balance,
 * update time and image. It hands reload and load-text taps to the RefreshClickListener by adapter
 * position, and the settings icon opens the manage-card screen. The footer shows either an
 * add-card layout or a maximum-limit layout, depending on how many cards come before it.
 */
package com.evnemex.app.payment.presentation.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.card.model.CardDetails
import app.databinding.RewardsDetailsBinding
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils

class SavedPaymentCardAdapter(
    val msrResponse: ArrayList<CardDetails>,
    val refreshListener: RefreshClickListener?
) : RecyclerView.Adapter<SavedPaymentCardAdapter.SavedCardViewHolder>() {

    // First non-empty of card name, personalized name and card title
    private fun CardDetails.displayName(): String {
        val primary = cardName
        val secondary = personalizedName
        val tertiary = cardTitle
        // When all three are null or empty the result is "", and bind then hides the name and
        // separator.
        return when {
            !primary.isNullOrEmpty() -> primary
            !secondary.isNullOrEmpty() -> secondary
            !tertiary.isNullOrEmpty() -> tertiary
            else -> ""
        }
    }

    inner class SavedCardViewHolder(
        private val binding: RewardsDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the elapsedRealtime of the last accepted add-card tap. Each holder keeps its own
         * value, so the 1.5 second gap applies per row, not across rows.
         */
        private var lastClickTime: Long = 0

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Every position before the last is a card row. With 4 entries, positions 0 to 2 are
            // cards and 3 is the footer. A single entry shows only the footer, and an empty list
            // binds nothing.
            if (position < msrResponse.size - 1) {
                binding.clMaxLimit.visibility = View.GONE
                binding.clAddCardLayout.visibility = View.GONE
                binding.clCardContentLayout.visibility = View.VISIBLE
                val card = msrResponse[position]
                val displayName = card.displayName()
                binding.tvCardHolderName.text = displayName
                if (displayName.isEmpty()) {
                    // INVISIBLE, unlike GONE, keeps the space these views take up.
                    binding.tvCardHolderName.visibility = View.INVISIBLE
                    binding.tvSeparator.visibility = View.INVISIBLE
                } else {
                    binding.tvCardHolderName.visibility = View.VISIBLE
                    binding.tvSeparator.visibility = View.VISIBLE
                }

                // A null shortCardNumber becomes an empty text. Only the last four characters
                // are shown, so "6012345678901234" gives "1234". A value shorter than four
                // characters is shown whole.
                val cardNumber = card.shortCardNumber?.toString() ?: ""
                val secureNumber = cardNumber.takeLast(4)

                binding.tvCardLastDigit.text = TSBApplication.mainAppContext.getString(
                    R.string._card_four_digit,
                    secureNumber
                )

                // A null balance leaves tvAmount as it was. Zero is written as the fixed text
                // "0.0" after the rupee symbol, and any other value goes through
                // AppUtils.formatTwoDecimalsRoundDown.
                val balance = card.balance
                if (balance != null) {
                    if (balance == 0.0) {
                        binding.tvAmount.text =
                            TSBApplication.appContext.getString(R.string.rupees_symbol) + "0.0"
                    } else {
                        binding.tvAmount.text =
                            TSBApplication.appContext.getString(R.string.rupees_symbol) +
                                    AppUtils.formatTwoDecimalsRoundDown(balance)
                    }
                }

                binding.tvUpdateAt.text = TSBApplication.appContext.getString(
                    R.string.update_at_input,
                    card.modifiedTime,
                    card.modifiedDate
                )

                ImageLoader.loadImage(
                    binding.imgCardImage,
                    card.appCardImage,
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.card_placeholder)
                )
                binding.imgSetting.setOnClickListener {
                    DigitalCardEventTracker.logDigitalCardEvent(
                        eventName = AnalyticsEvent.starbucks_pay_settings_click,
                        screenName = AnalyticsEvent.starbucks_pay,
                        screenClass = SavedPaymentCardAdapter::class.simpleName,
                        cardText = "",
                        categoryType = ""
                    )
                    DigitalCardEventTracker.logDigitalCardEvent(
                        eventName = AnalyticsEvent.manage_icon_click,
                        screenName = AnalyticsEvent.starbucks_pay,
                        screenClass = SavedPaymentCardAdapter::class.simpleName,
                        cardText = "",
                        categoryType = ""
                    )
                    // The bundle carries the card at the position captured at bind, under the key
                    // read from the msrCardDetail resource. It also carries the full list, footer
                    // entry included, under MSR_CARDS_DATA.
                    val mCard = Bundle()
                    mCard.putParcelable(
                        TSBApplication.mainAppContext.getString(R.string.msrCardDetail),
                        msrResponse[position]
                    )
                    mCard.putParcelableArrayList("MSR_CARDS_DATA", msrResponse)
                    // Any exception from finding the nav controller or from navigating is dropped,
                    // so a failed tap just leaves the current screen showing.
                    try {
                        Navigation.findNavController(binding.imgSetting).navigate(R.id.action_payFragment_to_manageCardFragment, mCard)
                    }catch (ignored: Exception){}
                }

                // The load text (tvLoadCard) is hidden for cards with no type and for EGIFT
                // cards.
                if (card.cardType == null || card.cardType == "EGIFT") {
                    ViewUtils.hide(binding.tvLoadCard)
                } else {
                    ViewUtils.show(binding.tvLoadCard)
                }

                // These two listeners read absoluteAdapterPosition at tap time, not the bound
                // position. That value is RecyclerView.NO_POSITION if the row has left the
                // adapter.
                binding.imgReload.setOnClickListener {
                    refreshListener?.onRefresh(absoluteAdapterPosition)
                }

                binding.tvLoadCard.setOnClickListener {
                    refreshListener?.onDelete(absoluteAdapterPosition)
                }

            } else if (position == msrResponse.size - 1) {
                // When there are at least 20 card rows ahead of the footer, the footer shows
                // clMaxLimit instead of clAddCardLayout.
                if (position >= 20) {
                    binding.clMaxLimit.visibility = View.VISIBLE
                    binding.clAddCardLayout.visibility = View.GONE
                    binding.clCardContentLayout.visibility = View.GONE
                } else {
                    binding.clMaxLimit.visibility = View.GONE
                    binding.clAddCardLayout.visibility = View.VISIBLE
                    binding.clCardContentLayout.visibility = View.GONE
                }
            } else {
                binding.clMaxLimit.visibility = View.GONE
                binding.clAddCardLayout.visibility = View.GONE
                binding.clCardContentLayout.visibility = View.VISIBLE
            }

            binding.tvAddCard.setOnClickListener {
                // Ignore repeated taps within 1.5 seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return@setOnClickListener
                // Example: after a tap accepted at 10000 ms, a tap at 11200 ms is ignored (1200 is
                // below 1500) and one at 11600 ms goes through. An ignored tap does not move
                // lastClickTime.
                lastClickTime = SystemClock.elapsedRealtime()
                val mCard = Bundle()
                mCard.putString("DIGITAL_OR_MSR_GIFT_CARD", "Digital")
                try {
                    Navigation.findNavController(binding.tvAddCard)
                        .navigate(R.id.action_payFragment_to_addCardOptionFragment, mCard)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardViewHolder {
        val binding = DataBindingUtil.inflate<RewardsDetailsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_card,
            parent,
            false
        )
        return SavedCardViewHolder(binding)
    }

    /**
     * Returning the position makes each position its own view type, so RecyclerView only recycles
     * a holder into the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return msrResponse.size
    }

    override fun onBindViewHolder(holder: SavedCardViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * onRefresh receives taps on imgReload and onDelete receives taps on tvLoadCard, each with the
     * row's adapter position.
     */
    interface RefreshClickListener {
        fun onRefresh(position: Int)
        fun onDelete(position: Int)
    }
}
