/*
 * Shows tappable amount options for a payment and reports the chosen amount to one shared
 * listener. Each row only shows the amount text; on a click the adapter marks that model as the
 * single selected one, writes the amount into the clicked view's tag, calls the listener, and then
 * redraws every row.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import model.filter.CardAmountModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.databinding.ConstraintTextBinding

class PayAmountAdapter(
    val amountList: ArrayList<CardAmountModel>,
    val clickListener: View.OnClickListener,
) : RecyclerView.Adapter<PayAmountAdapter.PayAmountViewHolder>() {

    inner class PayAmountViewHolder(private val binding: ConstraintTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Clears isSelected on every model and sets it on the tapped one, so at most one model
         * stays selected.
         */
        private fun handleClick(
            adapter: PayAmountAdapter,
            position: Int,
            view: View,
        ) {
            for (i in 0 until adapter.amountList.size) {
                adapter.amountList[i].isSelected = false
            }
            adapter.amountList[position].isSelected = true
            // The tag is set before onClick so the listener can read the chosen amount from the
            // view it gets.
            view.tag = adapter.amountList[position].amount
            adapter.clickListener.onClick(view)
            adapter.notifyDataSetChanged()
        }

        fun bind(position: Int) {
            // The label joins the _plus string, the rupees_symbol string and the amount.
            binding.amountText.text = TSBApplication.mainAppContext.getString(R.string._plus) +
                    TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + amountList[position].amount
            binding.amountText.setOnClickListener { view -> handleClick(this@PayAmountAdapter, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayAmountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = DataBindingUtil.inflate(inflater, R.layout.item_pay_amount, parent, false) as ConstraintTextBinding
        return PayAmountViewHolder(
            rootView
        )
    }

    override fun onBindViewHolder(holder: PayAmountViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return amountList.size
    }
}
