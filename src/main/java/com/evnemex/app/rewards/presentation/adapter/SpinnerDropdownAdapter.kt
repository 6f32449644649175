/*
 * Lists SpinnerDataModel entries as dropdown rows, with a check mark on selected ones, and
 * forwards taps by position to a DropdownSelectionListener. The adapter never changes isSelected
 * itself. The listener's owner must update the models and notify the adapter for the check and
 * style to move.
 */
package com.evnemex.app.rewards.presentation.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCheckItemBinding
import com.evnemex.app.R
import ui.spinner.SpinnerDataModel

class SpinnerDropdownAdapter(
    var mSpinnerDataList: ArrayList<SpinnerDataModel>,
    var listener: DropdownSelectionListener
) : RecyclerView.Adapter<SpinnerDropdownAdapter.DropdownViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder {
        val binding = DataBindingUtil.inflate<AbstractCheckItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_simple_spinner_dropdown,
            parent,
            false
        )
        return DropdownViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = mSpinnerDataList.size

    inner class DropdownViewHolder(private val binding: AbstractCheckItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the card
            // number's string form.
            binding.itemText.text = if (!TextUtils.isEmpty(mSpinnerDataList[position].title))
                mSpinnerDataList[position].title else mSpinnerDataList[position].cardNumber.toString()

            // Both branches set the text appearance and the check icon, because a recycled holder
            // may still show the previous row's state.
            if (mSpinnerDataList[position].isSelected) {
                TextViewCompat.setTextAppearance(binding.itemText, R.style.spinner_selected_item_dropdown)
                binding.checkIcon.visibility = View.VISIBLE
            } else {
                TextViewCompat.setTextAppearance(binding.itemText, R.style.spinner_un_selected_item_dropdown)
                binding.checkIcon.visibility = View.GONE
            }

            binding.itemRoot.setOnClickListener { v ->
                listener.onDropdownItemSelected(position)
            }

            // With 3 items, only position 2 hides its divider. The else branch restores the
            // divider on recycled holders.
            if(position == itemCount-1) binding.divider.visibility = View.GONE else binding.divider.visibility = View.VISIBLE
        }
    }

    interface DropdownSelectionListener {
        fun onDropdownItemSelected(position: Int)
    }
}
