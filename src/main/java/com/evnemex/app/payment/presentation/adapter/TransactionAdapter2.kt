/*
 * Feeds paged transaction records into a list and turns each record into one row with a signed
 * amount, date, delivery type, details line and order number. PagingDataAdapter passes items to
 * onBindViewHolder through getItem. The DiffUtil callback decides which rows change when new data
 * arrives: rows are matched by orderId and redrawn when the records differ by equals.
 */
package com.evnemex.app.payment.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.databinding.InfoRowBinding
import app.card.model.TransactionRecord

/**
 * mContext is held for the life of the adapter and is used only for the order-number label; the
 * other strings and colours come from the application context.
 */
class TransactionAdapter2(private var mContext: Context) : PagingDataAdapter<TransactionRecord, TransactionAdapter2.TransactionViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TransactionRecord>() {
            override fun areItemsTheSame(oldItem: TransactionRecord, newItem: TransactionRecord): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(oldItem: TransactionRecord, newItem: TransactionRecord): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding: InfoRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_transction, parent, false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem can return null for a placeholder, so bind takes a nullable record and reads it
        // through safe calls.
        holder.bind(mContext, getItem(position))
    }

    class TransactionViewHolder(private var binding: InfoRowBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(context: Context?, transactions: TransactionRecord?) {

            // The match is exact and case-sensitive: a txnType of "OTHERS" gives a "- " prefix in
            // red, while "others", any other type or a null record gives "+ " in green.
            if(transactions?.txnType.equals("OTHERS")) {
              binding.titleText.text = "- " + TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + " " + transactions?.let {
                  AppUtils.formatTwoDecimals(
                      it.txnAmount)
              }
                binding.titleText.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.ui_kit_error_red))

            } else {
                binding.titleText.text = "+ " + TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + " " + transactions?.let {
                    AppUtils.formatTwoDecimals(
                       it.txnAmount)
                }
                binding.titleText.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.greens_accent_green))

            }
            binding.valueText.text = transactions?.transactionDate
            binding.subtitleText.text = transactions?.deliveryType
            // The details line falls back to reloadMsg when itemDetails is null or empty.
            binding.actionText.text = if (transactions?.itemDetails.isNullOrEmpty()) transactions?.reloadMsg.toString() else transactions?.itemDetails.toString()
            binding.hintText.text = context?.getString(R.string.order_number_) + " " + transactions?.orderId
        }


    }
}
