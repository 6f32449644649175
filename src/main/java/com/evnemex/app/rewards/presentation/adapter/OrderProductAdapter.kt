/*
 * Shows exactly three order product rows from the item_order_product layout. bind ignores its
 * position, so every row gets the same fixed product text and price.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOrderProductBindingImpl
import com.evnemex.app.R

class OrderProductAdapter : RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        return OrderProductViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_order_product, parent, false
        ))
    }

    override fun getItemCount(): Int {
        return 3
    }

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class OrderProductViewHolder(private val binding: ItemOrderProductBindingImpl) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.productName.text = "2 x Dark Chocolate Mocha"
            binding.price.text = "₹375.00"
        }
    }
}
