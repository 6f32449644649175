/*
 * Shows a list of past card transactions, one row per record. The list is empty until
 * setTransactions is called, which replaces the data and redraws every row. Each row shows a
 * signed, coloured amount, the date, item details or reload message, delivery type and order
 * number, with the divider hidden on the last row.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.card.model.TransactionRecord
import app.databinding.InfoRowBinding

class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    class TransactionViewHolder(rowTransctionBinding: InfoRowBinding) : RecyclerView.ViewHolder(rowTransctionBinding.root) {
        val binding: InfoRowBinding = rowTransctionBinding
    }

    /**
     * Null means no data has been set yet; getItemCount then returns 0.
     */
    private var transactions: List<TransactionRecord>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return TransactionViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.row_transction, parent, false))
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val type = transactions?.get(position)?.txnType
        // Only the type OTHERS counts as a debit and gets "- "; any other type, and a null type,
        // gets "+ ".
        val sign = if (type.equals("OTHERS")) {
            "- "
        } else {
            "+ "
        }
        // The colour follows the sign: green for "+ ", red for "- ".
        val amountColor = if (sign == "+ ") {
            ContextCompat.getColor(TSBApplication.appContext, R.color.greens_accent_green)
        } else {
            ContextCompat.getColor(TSBApplication.appContext, R.color.ui_kit_error_red)
        }
        // For example a credit of 50 gives "+ ", the rupees_symbol string, a space, and the amount
        // as formatted by AppUtils.formatTwoDecimals.
        val amount = sign + TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + " " +
                transactions?.get(position)?.txnAmount?.let { AppUtils.formatTwoDecimals(it) }
        holder.binding.titleText.text = amount
        holder.binding.titleText.setTextColor(amountColor)
        holder.binding.valueText.text = transactions?.get(position)?.transactionDate.toString()
        // Item details are shown when present and non-empty; otherwise the reload message is
        // shown.
        val actionValue = if (!transactions?.get(position)?.itemDetails.isNullOrEmpty()) {
            transactions?.get(position)?.itemDetails.toString()
        } else {
            transactions?.get(position)?.reloadMsg.toString()
        }
        holder.binding.actionText.text = actionValue
        holder.binding.subtitleText.text = transactions?.get(position)?.deliveryType.toString()
        holder.binding.hintText.text = "${holder.itemView.context.getString(R.string.order_number_)} ${transactions?.get(position)?.orderId}"
        // itemCount - 1 is the last row, the only one without a divider.
        holder.binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    /**
     * Replaces the whole list, without diffing against the old one, and redraws every row.
     */
    fun setTransactions(msrPastTransactionList: List<TransactionRecord>) {
        this.transactions = msrPastTransactionList
        notifyDataSetChanged()
    }
}
