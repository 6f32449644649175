/*
 * Shows delivery addresses in a RecyclerView, one row per address, and reports taps back through
 * addressCallback as the row's adapter position. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the holder the address at that position. The holder then fills in a type
 * label and a joined address line and sets up the click listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.model.DeliveryAddress
import app.databinding.ProfileSummaryBinding
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.AddressCallback
import java.util.Locale

class AddressAdapter(
    private var addresses: ArrayList<DeliveryAddress>?,
    val addressCallback: AddressCallback
) :
    RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    inner class AddressViewHolder(private val binding: ProfileSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(view: View) {
            // bindingAdapterPosition is read when the tap happens, so the index passed on matches
            // the row's current place in the adapter; the callback receives an index, not the
            // address itself.
            addressCallback.onAddressSelected(bindingAdapterPosition)
        }

        fun bind(deliveryAddress: DeliveryAddress?) {

            // The "OTHER" check ignores case. For such addresses a non-empty custom type is
            // upper-cased with Locale.ROOT, so "gym" shows as "GYM" on any device locale; an empty
            // or null custom type falls back to the raw addressType.
            if (deliveryAddress?.addressType.equals("OTHER", true)) {
                if (deliveryAddress?.customAddressType.isNullOrEmpty()) {
                    binding.txtAddressType.text = deliveryAddress?.addressType

                } else binding.txtAddressType.text =
                    deliveryAddress?.customAddressType?.uppercase(Locale.ROOT)
            } else {
                binding.txtAddressType.text = deliveryAddress?.addressType
            }

            // Each part is interpolated as it is, so a null field appears as the word null inside
            // the line, e.g. "12, Main St, null, null".
            binding.txtAddress.text =
                "${deliveryAddress?.houseNo}, ${deliveryAddress?.address}, ${deliveryAddress?.landMark}, ${deliveryAddress?.otherAddressDetails}"
            binding.root.setOnClickListener(this::onItemClicked)
        }
    }

    override fun getItemCount(): Int {
        // A null address list reports zero rows, so onBindViewHolder is never asked to index into
        // it.
        return addresses?.size ?: 0
    }

    /**
     * The field is overwritten on every inflation and so refers to the most recently created row;
     * each holder works with the binding it was constructed with.
     */
    lateinit var binding: ProfileSummaryBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_delivery_address, parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses?.get(position))
    }
}
