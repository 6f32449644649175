/*
 * Lists delivery addresses as rows and sends user actions back through an AddressCallback. The
 * selectable and hideActions flags fix, for the whole list, whether a row shows a radio button,
 * edit and delete details, or neither. Each row builds its label from the address type and joins
 * the non-empty address parts into one line. Edit passes the address, delete passes a request
 * holding only the address oid, and selection passes the row's adapter position, so the listener
 * must update isSelected and rebind.
 */
package com.evnemex.app.profile.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.AddressCallback
import app.databinding.RadioOptionBinding2
import app.api.model.DeliveryAddress
import app.request.DeleteAddressRequestModel
import java.util.ArrayList

class AddressListAdapter(
    val listener: AddressCallback,
    addressList: ArrayList<DeliveryAddress>,
    private val selectable: Boolean,
    private val hideActions: Boolean,
) :
    RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * The adapter reads this list as given and has no method to replace it or notify changes.
     */
    private var addresses: ArrayList<DeliveryAddress> = addressList
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {
        val binding = DataBindingUtil.inflate<RadioOptionBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_my_address,
            parent,
            false
        )
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class AddressViewHolder(private val binding: RadioOptionBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(address: DeliveryAddress?) {

            // There are three modes. Selectable shows only the radio button. Not selectable with
            // hideActions hides both the radio button and the details. Not selectable without
            // hideActions shows only the details. A null isSelected leaves the radio unchecked.
            if (selectable) {
                binding.radioButton.visibility = View.VISIBLE
                binding.detailsGroup.visibility = View.GONE
                binding.radioButton.isChecked = address?.isSelected ?: false
            } else {
                if (hideActions) {
                    binding.radioButton.visibility = View.GONE
                    binding.detailsGroup.visibility = View.GONE
                } else {
                    binding.radioButton.visibility = View.GONE
                    binding.detailsGroup.visibility = View.VISIBLE
                }
            }


            // "OTHER" addresses show their custom label when one is set
            if (address?.addressType.equals("OTHER", ignoreCase = true).not()) {
                binding.labelText.text = address?.addressType
            } else {
                // For example, addressType "Other" with customAddressType "home" gives the label
                // "HOME", and an empty custom name falls back to "Other". A null address takes the
                // first branch and sets a null label.
                val houseHoldName = address?.customAddressType
                if (houseHoldName.isNullOrEmpty()) {
                    binding.labelText.text = address?.addressType
                } else {
                    binding.labelText.text = houseHoldName.uppercase()
                }
            }
            // The parts are joined with ", " in a fixed order: house number, address, landmark,
            // other details; an empty part (an optional landmark) is left out.
            binding.priceText.text = listOf(address?.houseNo, address?.address, address?.landMark,
                address?.otherAddressDetails).filterNot { it.isNullOrEmpty() }.joinToString(", ")
            // In this row subtitleText is the edit action and titleText the delete action.
            binding.subtitleText.setOnClickListener {
                listener.onEditAddress(address)
            }
            binding.titleText.setOnClickListener {
                val deleteAddressRequestModel = DeleteAddressRequestModel()
                deleteAddressRequestModel.deliveryAddressOid = address?.deliveryAddressOid
                listener.onDeleteAddress(deleteAddressRequestModel)
            }
            binding.radioButton.setOnClickListener {
                // The tap is undone at once. The radio only shows checked after the listener
                // updates isSelected and the row is bound again.
                binding.radioButton.isChecked = false
                // The position is read when the tap happens, not captured at bind, so it follows
                // moves. It is RecyclerView.NO_POSITION (-1) if the item was removed before the
                // tap.
                listener.onAddressSelected(bindingAdapterPosition)
            }

            // A tap anywhere on the row also selects, in every mode, including when the radio
            // button is hidden.
            binding.root.setOnClickListener {
                listener.onAddressSelected(bindingAdapterPosition)
            }
        }
    }
}
