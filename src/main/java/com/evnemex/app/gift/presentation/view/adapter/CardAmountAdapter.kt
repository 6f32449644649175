/*
 * Shows a row of amount labels, one per MsrListData item, each styled as a white button with white
 * text. Each label's text is the _plus string, then the rupee symbol, then the item's name. A tap
 * reports the holder's current adapter position to the AmountClickListener, which onBindViewHolder
 * attaches to the holder after binding.
 */
package com.evnemex.app.gift.presentation.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.databinding.LabelBinding
import app.selection.MsrListData

/**
 * context may be declared null, but bind dereferences it with !! for the text colour, so it must
 * be non-null whenever a row is bound.
 */
class CardAmountAdapter (
    private val context: Context?,
    private var itemlist: ArrayList<MsrListData>,
    private val amountClickListener: AmountClickListener
) :
    RecyclerView.Adapter<CardAmountAdapter.AmountViewHolder>() {

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.bind(position, context, itemlist)
        // Each holder keeps the listener of the adapter that bound it.
        holder.listener = amountClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val binding = DataBindingUtil.inflate<LabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_amount,
            parent,
            false
        )
        return AmountViewHolder(binding)
    }

    override fun getItemCount(): Int = itemlist.size


     class AmountViewHolder(itemAmountBinding: LabelBinding) : RecyclerView.ViewHolder(itemAmountBinding.root) {
        private val binding = itemAmountBinding
        var listener: AmountClickListener? = null

        /**
         * For an item named "500", the label reads the _plus string, then the rupees_symbol
         * string, then "500". The background and colour are set on every bind, so a recycled row
         * keeps the same look.
         */
        @SuppressLint
        fun bind(position: Int, context: Context?, itemList: ArrayList<MsrListData>) {
            binding.label.text =
                TSBApplication.context.getString(R.string._plus)+ context?.getString(R.string.rupees_symbol) + itemList[position].name
            binding.label.background =
                ContextCompat.getDrawable(TSBApplication.context, R.drawable.white_button_bg)
            binding.label.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.whites_white_100_primary
                )
            )
            // The position is read when the tap happens, not when the row was bound, so it follows
            // later moves. It can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed.
            binding.label.setOnClickListener{
                listener?.onAmountSelected(absoluteAdapterPosition)
            }
        }
    }

    /**
     * Receives the tapped index into the adapter's list. The callee resolves the item.
     */
    interface AmountClickListener {
        fun onAmountSelected(position: Int)
    }

    companion object {
        var currentListener: AmountClickListener? = null
    }
}
