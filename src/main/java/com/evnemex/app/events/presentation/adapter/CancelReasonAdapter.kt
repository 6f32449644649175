/*
 * Shows a list of strings as single-choice radio rows and reports each newly checked row through
 * `commonCallBack`. On each bind, the radio listener is detached before the checked state is set
 * from `selectedPosition`, so binding a recycled row never fires the callback. Checking a row
 * stores its position and sends a `CommonDataModel` holding that position and the row text.
 */
package com.evnemex.app.events.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import app.databinding.RadioSelectionBinding
import app.device.CommonDataModel

class CancelReasonAdapter(private val list: List<String>, var commonCallBack: CommonCallBack) :
    RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {

    inner class CancelReasonViewHolder(private var itemBinding: RadioSelectionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(list: String, position: Int) {
            itemBinding.titleText.text = list
            // The listener is cleared first because the recycled view may still hold a listener
            // for a different row, and the checked state is set on the next line.
            itemBinding.radioButton.setOnCheckedChangeListener(null)
            // A row is checked only when its index equals `selectedPosition`, so with the initial
            // -1 every row binds unchecked.
            itemBinding.radioButton.isChecked = position == selectedPosition
            if (itemBinding.radioButton.isChecked) {
                // Once any bound row shows as checked, this flag stays true; nothing in this class
                // sets it back to false.
                hasSelection = true
            }
            itemBinding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The stored position is the live adapter position, but the callback below
                    // sends the `position` captured when the row was bound.
                    selectedPosition = bindingAdapterPosition
                    commonCallBack.onCallBack(
                        CommonDataModel(
                            position,
                            any = list
                        )
                    )
                }
            }
        }
    }

    /**
     * `RecyclerView.NO_POSITION` means no row is chosen yet. It is updated only from the radio
     * listener, not when rows are rebound.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var hasSelection = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        val binding = DataBindingUtil.inflate<RadioSelectionBinding>(
            LayoutInflater.from(parent.context), R.layout.cancel_reason_item, parent, false
        )
        return CancelReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
