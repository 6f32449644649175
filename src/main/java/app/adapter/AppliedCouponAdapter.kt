/*
 * Lists the coupons applied to a cart, one row per Coupon, with the promotion name marked as
 * applied and the discount shown as a negative rupee amount. Rows read the shared appliedCoupons
 * list by position, so changes to that list appear only after the adapter is notified.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding
import app.model2.Coupon
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import java.util.ArrayList

class AppliedCouponAdapter(val appliedCoupons: ArrayList<Coupon>) :
    RecyclerView.Adapter<AppliedCouponAdapter.CouponViewHolder>() {
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding: TwoTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_offer_cart_bill, parent, false
        )
        return CouponViewHolder(binding)
    }

    override fun getItemCount(): Int = appliedCoupons.size

    inner class CouponViewHolder(private val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int) {
            // Wraps the promotion name in curly quotes, then adds a space and the applied label,
            // read from the application-wide context rather than the item view.
            binding.description.text = "‘${appliedCoupons[pos].promotionName}’" + " " + TSBApplication.getMainAppContext()
                .getString(R.string.applied)
            binding.title.text = TSBApplication.getMainAppContext()
                .getString(R.string.rupees_symbol_with_minus) + appliedCoupons[pos].discountAmount?.toDouble()?.let {
                AppUtils.formatTwoDecimals(it)
            }.orEmpty()

        }
    }
}
