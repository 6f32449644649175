/*
 * Shows a row of suggested top-up amounts as selectable chips, with one chip selected at a time.
 * The fragment supplies the amount list and one click listener; each bind styles a chip from its
 * model's isSelected flag and stores the amount in the text view's tag. A click clears every flag,
 * sets the tapped one, calls the shared listener with the tapped view, then redraws the whole list
 * so the styles follow the new selection.
 */
package com.evnemex.app.payment.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import model.filter.CardAmountModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.databinding.TitleDividersBinding

class AmountSuggestionAdapter(
    val amountList: ArrayList<CardAmountModel>,
    val clickListener: View.OnClickListener,
) : RecyclerView.Adapter<AmountSuggestionAdapter.AmountSuggestionViewHolder>() {

    /**
     * Holds the binding for one chip.
     */
    inner class AmountSuggestionViewHolder(private val binding: TitleDividersBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps at most one model selected: after this runs only the tapped position has
         * isSelected set. The listener runs before the redraw, so it sees the tapped view with the
         * amount tag set in bind; notifyDataSetChanged then rebinds every row to restyle them.
         */
        private fun handleClick(adapter: AmountSuggestionAdapter, position: Int, view: View) {
            for (i in 0 until adapter.amountList.size) {
                adapter.amountList[i].isSelected = false
            }
            adapter.amountList[position].isSelected = true
            adapter.clickListener.onClick(view)
            adapter.notifyDataSetChanged()
        }

        fun bind(position: Int) {
            // Both dividers are hidden first because holders are recycled and may still show a
            // divider from an earlier position.
            binding.rightDivider.visibility = View.GONE
            binding.leftDivider.visibility = View.GONE
            // The first item shows the right divider, the last item the left one.
            when (position) {
                0 -> {
                    binding.rightDivider.visibility = View.VISIBLE
                    binding.leftDivider.visibility = View.GONE
                }

                // when takes the first matching branch, so with a single item (size 1, last index
                // 0) the item matches 0 and shows only the right divider.
                amountList.size - 1 -> {
                    binding.rightDivider.visibility = View.GONE
                    binding.leftDivider.visibility = View.VISIBLE
                }
            }
            // The tag carries the raw amount so the click listener can read it from the view it
            // receives.
            binding.titleText.tag = amountList[position].amount
            binding.titleText.text = TSBApplication.mainAppContext.getString(R.string._plus) +
                    TSBApplication.appContext.getString(R.string.rupees_symbol) + amountList[position].amount
            // The selected row gets the selected style and background, every other row the unselected ones.
            val selected = amountList[position].isSelected
            TextViewCompat.setTextAppearance(binding.titleText, if (selected) R.style.SelectedCardAmountSuggestionTheme else R.style.UnSelectedCardAmountSuggestionTheme)
            binding.titleText.background = ContextCompat.getDrawable(
                TSBApplication.appContext, if (selected) R.drawable.green_common_button_bg_16dp else R.drawable.white_button_bg
            )
            // The position captured here is the one passed to this bind call.
            binding.titleText.setOnClickListener { view -> handleClick(this@AmountSuggestionAdapter, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountSuggestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = DataBindingUtil.inflate(
            inflater, R.layout.item_card_amount_suggestion, parent, false
        ) as TitleDividersBinding
        return AmountSuggestionViewHolder(
            rootView,
            parent.context
        )
    }

    override fun onBindViewHolder(holder: AmountSuggestionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return amountList.size
    }
}
