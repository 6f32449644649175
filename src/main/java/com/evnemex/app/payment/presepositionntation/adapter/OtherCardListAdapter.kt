/*
 * Lists stored-value cards in a RecyclerView, one row per CardDetails, each bound through
 * ProductBinding on item_other_card. A row shows a display name with a masked card number, the
 * balance after the rupees_symbol string, a marker for the default card, and a highlight when its
 * position equals selectedPosition, which is fixed at construction. A tap passes the row's
 * position to OnOtherCardClick.onClick2.
 */
package com.evnemex.app.payment.presepositionntation.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.card.model.CardDetails
import app.databinding.ProductBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils

class OtherCardListAdapter(
    val msrData: ArrayList<CardDetails>,
    val selectedPosition: Int,
    private val onItemClickListener: OnOtherCardClick
) : RecyclerView.Adapter<OtherCardListAdapter.OtherCardViewHolder>() {

    interface OnOtherCardClick {
        fun onClick2(position: Int)
    }
    /**
     * Assigned from onItemClickListener on each bind; the click handlers call through it.
     */
    private var mListener: OnOtherCardClick? = null

    /**
     * Display name for a card.
     * Priority: cardName > personalizedName > cardTitle
     */
    private fun buildContentDescription(card: CardDetails): String {
        // The first non-empty of the three wins. For example, a null cardName and a
        // personalizedName of "Gift" give "Gift"; if all three are empty, the result is "".
        return when {
            !card.cardName.isNullOrEmpty() -> card.cardName!!
            !card.personalizedName.isNullOrEmpty() -> card.personalizedName!!
            !card.cardTitle.isNullOrEmpty() -> card.cardTitle!!
            else -> ""
        }
    }

    override fun getItemCount(): Int {
        return msrData.size
    }

    override fun onBindViewHolder(holder: OtherCardViewHolder, position: Int) {
        holder.bind(position)
        mListener = onItemClickListener
        // The lambda captures the position given to this bind, and that is the position reported
        // on a tap.
        holder.itemView.setOnClickListener { v: View? ->
            mListener?.onClick2(
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherCardViewHolder {
        val binding: ProductBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_other_card, parent, false
        )
        return OtherCardViewHolder(binding)
    }


    inner class OtherCardViewHolder(private val binding: ProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind changes them, so a recycled row can
         * restore the layout's own fonts and background.
         */
        private val defaultPriceTypeface = binding.priceText.typeface
        private val defaultTitleTypeface = binding.titleText.typeface
        private val defaultBackgroundState = binding.rootLayout.background?.constantState

        fun bind(position: Int) {
            binding.setViewModel(msrData[position])

            val card = msrData[position]
            val contentDescription = buildContentDescription(card)
            val cardNumberStr = card.shortCardNumber.toString()
            // Text under five characters gives an empty number. "123456789" becomes "XX 6789", and
            // "1234" becomes "".
            val cardNumber = if (cardNumberStr.isEmpty() || cardNumberStr.length < 5) "" else "XX ${cardNumberStr.substring(cardNumberStr.length - 4)}"

            // Label: "CardName | XX 1234" or just "XX 1234" if no name
            val accessibilityLabel = if (!TextUtils.isEmpty(contentDescription)) {
                "$contentDescription | $cardNumber"
            } else {
                cardNumber
            }
            // When a name is present but the number is empty, the label ends in the separator. For
            // example, "Gift" with an empty number gives "Gift | ".
            binding.priceText.text = accessibilityLabel
            // A null balance leaves only the rupees_symbol text. Otherwise
            // AppUtils.formatTwoDecimals formats the balance as a Double.
            binding.titleText.text = TSBApplication.getMainAppContext().getString(R.string.rupees_symbol) +
                (card.balance?.let { AppUtils.formatTwoDecimals(it.toDouble()) } ?: "")
            // A null isDefaultCard is treated as not default, which hides the marker.
            if (card.isDefaultCard == true) {
                binding.descriptionText.visibility = View.VISIBLE
            } else {
                binding.descriptionText.visibility = View.GONE
            }
            // selectedPosition is fixed when the adapter is built, so changing the highlight needs
            // a new adapter. Unselected rows get back the layout's own font and background.
            if (selectedPosition == position) {
                val semibold = itemView.resources.getFont(R.font.sodosans_semibold)
                binding.priceText.typeface = semibold
                binding.titleText.typeface = semibold

                // Colour Changing of Background of Selected Cards
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext(),
                        R.color.msr_listing_background
                    )
                )

                binding.rightImage.visibility = View.VISIBLE
            } else {
                binding.priceText.typeface = defaultPriceTypeface
                binding.titleText.typeface = defaultTitleTypeface
                // newDrawable builds a fresh drawable from the saved state, so recycled rows do
                // not share one instance. A layout with no background gets null.
                binding.rootLayout.background = defaultBackgroundState?.newDrawable()
                binding.rightImage.visibility = View.GONE
            }
        }
    }
}
