/*
 * Lists stored-value cards as selectable rows, each showing the card name with its last four
 * digits, the balance, a selection checkbox and the card image. Tapping a row reports its
 * CardDetails, and tapping the reload text reports the holder's current position. Whether the
 * reload text shows depends on comparing the balance with an amount due. That amount is
 * accountInfo's total when accountInfo is given, and otherwise the decrypted payableAmount of
 * cardInfo. The adapter only draws isSelected; any change to it is left to the listener.
 */
package com.evnemex.app.order.presentation.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.card.model.CardDetails
import app.databinding.CardBinding2
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import app.security2.CryptoUtils
import app.model3.InitiateRegisterResponseModel
import app.model2.BasketResponse

/**
 * msrResponse is read by position on every bind and tap, so any change to the list needs a
 * matching notify call.
 */
class StarbuckCardAdapter(
    private val msrResponse: ArrayList<CardDetails>,
    private val accountInfo: BasketResponse?,
    private val cardInfo: InitiateRegisterResponseModel?,
    private var reloadClickListener: OnItemClickListener
) : RecyclerView.Adapter<StarbuckCardAdapter.CardViewHolder>() {

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(position, msrResponse[position])
        holder.itemView.setOnClickListener {
            // The card is looked up by the position captured at bind time.
            reloadClickListener.onCardClick(msrResponse[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = DataBindingUtil.inflate<CardBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_starbuck_card,
            parent,
            false
        )
        return CardViewHolder(binding, accountInfo, cardInfo)
    }

    override fun getItemCount(): Int {
        return msrResponse.size
    }

    inner class CardViewHolder(
        itemStarbuckCardBinding: CardBinding2,
        private val accountInfo: BasketResponse?,
        cardInfo: InitiateRegisterResponseModel?
    ) :
        RecyclerView.ViewHolder(itemStarbuckCardBinding.root) {

        private val binding: CardBinding2 = itemStarbuckCardBinding

        /**
         * Decrypted once, when the view holder is created, and reused for every card that holder
         * binds.
         */
        private val maskedCardNumber = CryptoUtils.decrypt(cardInfo?.response?.payableAmount)

        /**
         * Shows the last four characters of shortCardNumber, so 6123456789 gives "(*6789)";
         * substring needs the string to have at least four characters.
         */
        fun bind(position: Int, msrResponse: CardDetails) { binding.firstText.text = getCardName(msrResponse) + " (*" +
                    msrResponse.shortCardNumber.toString().substring(
                        msrResponse.shortCardNumber.toString().length - 4,
                        msrResponse.shortCardNumber.toString().length).toString() + ")"
            binding.secondText.text = TSBApplication.getMainAppContext().getString(R.string.current_balance) + " " +
                    TSBApplication.getMainAppContext().getString(R.string.rupees_symbol) +
                    AppUtils.formatTwoDecimals(msrResponse.balance ?: 0.0)

            // Reload is offered only when the amount to pay exceeds the card balance
            if (msrResponse.cardType == "EGIFT") {
                // EGIFT cards never show reload, whatever the amounts.
                binding.thirdText.visibility = View.GONE
            } else {
                if (accountInfo != null) {
                    // Both sides go through formatTwoDecimals and back to Double, so they are
                    // compared at the same two-decimal precision. For example, a total of 300.0
                    // against a balance of 250.0 shows reload, while 250.0 against 250.0 hides it.
                    if (AppUtils.formatTwoDecimals(accountInfo?.total?.value ?: 0.0).toDouble() > AppUtils.formatTwoDecimals(msrResponse.balance ?: 0.0).toDouble()) {
                        binding.thirdText.visibility = View.VISIBLE
                    } else {
                        binding.thirdText.visibility = View.GONE
                    }
                } else if (maskedCardNumber.isNullOrEmpty().not() && maskedCardNumber?.toDouble()!! > AppUtils.formatTwoDecimals(msrResponse.balance ?: 0.0).toDouble()) {
                    // This branch applies only when accountInfo is null; the decrypted value is
                    // parsed as a number and must exceed the balance, and a null or empty value
                    // hides reload.
                    binding.thirdText.visibility = View.VISIBLE
                } else {
                    binding.thirdText.visibility = View.GONE
                }
            }

            binding.thirdText.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the holder's
                // current place in the list.
                reloadClickListener.onReloadClick(adapterPosition)
            }

            if (msrResponse.isSelected == true) {
                // An isSelected of null is drawn as unselected.
                binding.firstImage.setImageResource(R.drawable.checked_checkbox)
            } else {
                binding.firstImage.setImageResource(R.drawable.outline_checkbox)
            }

            ImageLoader.loadImage(
                binding.secondImage,
                msrResponse.appCardImage,
                ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.item_placeholder_img))
        }

        /**
         * Picks the first non-empty value of cardName, personalizedName and cardTitle, or else an
         * empty string, in which case the row text starts directly with " (*".
         */
        private fun getCardName(msrResponse: CardDetails): String {
            return if (msrResponse.cardName.isNullOrEmpty().not()) {
                msrResponse.cardName.toString()
            } else if (msrResponse.personalizedName.isNullOrEmpty().not()) {
                msrResponse.personalizedName.toString()
            } else if (msrResponse.cardTitle.isNullOrEmpty().not()) {
                msrResponse.cardTitle.toString()
            } else {
                ""
            }
        }
    }

    /**
     * Not assigned by this adapter; each adapter instance delivers clicks to its own listener.
     */
    companion object {
        private var clickListener: OnItemClickListener? = null

        fun getClickListener(): OnItemClickListener? {
            return clickListener
        }
    }

    /**
     * onReloadClick receives a position in this adapter's list, while onCardClick receives the
     * card itself.
     */
    interface OnItemClickListener {
        fun onReloadClick(position: Int)
        fun onCardClick(msrResponse: CardDetails)
    }
}
