/*
 * Shows saved cards in a RecyclerView, one row per entry of the caller's data list. The list is
 * read by position and never changed here. bind fills each row with brand, number, an expiry line
 * and a brand icon, and onBindViewHolder also turns the row's caption into a delete trigger. A
 * caption tap hands the card token and row position to the DeleteCardCallBack and swaps the
 * caption for the shimmer as a waiting state, which lasts until the row is bound again.
 * attachDeleteCardCallBack has to be called before the first tap.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.DeleteCardCallBack
import app.databinding.ShimmerCardBinding
import app.card.model.SavedCards

class CardListAdapter2 (
    val data: ArrayList<SavedCards>
) : RecyclerView.Adapter<CardListAdapter2.CardViewHolder>() {

   /**
    * Set only through attachDeleteCardCallBack; because the property is lateinit, a caption tap
    * before that throws UninitializedPropertyAccessException.
    */
   lateinit var deleteCardCallBack : DeleteCardCallBack
   /**
    * Every onCreateViewHolder overwrites this, so it refers to the most recently inflated row;
    * each holder keeps and uses its own binding instead.
    */
   lateinit var  binding : ShimmerCardBinding
    inner class CardViewHolder(val binding: ShimmerCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.title.text = data[position].cardBrand
            binding.subtitle.text = data[position].cardNumber
            // The expiry month and year fill the valid_till format string, which is read through
            // the application-wide context rather than the row's view.
            binding.actionText.text = TSBApplication.mainAppContext.getString(
                R.string.valid_till,

                data[position].cardExpMonth,
                data[position].cardExpYear
            )

            // Brands are matched as whole strings, ignoring case, so "Mastercard" matches none of
            // them. When nothing matches, the image is cleared.
            if (data[position].cardBrand.equals("MAESTRO", true)) binding.image.setImageResource(
                R.drawable.ic_card_maestro
            )
            else if (data[position].cardBrand.equals(
                    "MASTER",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_maestro)
            else if (data[position].cardBrand.equals(
                    "VISA",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_visa)
            else if (data[position].cardBrand.equals(
                    "AMERICAN EXPRESS",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_american_express)
            else if (data[position].cardBrand.equals(
                    "RUPAY",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_rupay)
            else if (data[position].cardBrand.equals(
                    "DISCOVER",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_discover)
            else if (data[position].cardBrand.equals(
                    "JCB",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_jcb)
            else if (data[position].cardBrand.equals(
                    "Diners Club",
                    true
                )
            ) binding.image.setImageResource(R.drawable.ic_card_diners_club)
            else binding.image.setImageDrawable(null)

        }
    }
    fun attachDeleteCardCallBack(deleteCardCallBack: DeleteCardCallBack){
        this.deleteCardCallBack = deleteCardCallBack
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(position)
        // A recycled holder may still show the shimmer from an earlier tap, so each bind puts the
        // caption back in view.
        holder.binding.shimmerLayout.visibility = View.GONE
        holder.binding.caption.visibility = View.VISIBLE

        holder.binding.caption.setOnClickListener {
            // The position is the one captured when this row was bound, and the token is turned
            // into text before it is passed on.
            deleteCardCallBack.onDeleteCard(data[position].cardToken.toString(),position)
            // Show the shimmer in place of the delete caption
            with(holder.binding) {
                // onBindViewHolder resets these two views on every bind.
                this.shimmerLayout.visibility = View.VISIBLE
                caption.visibility = View.GONE

            }

        }

    }
    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        binding = DataBindingUtil.inflate(

            LayoutInflater.from(parent.context),
            R.layout.item_other_cards,
            parent,
            false
        )
        return CardViewHolder(binding)

    }

}
