/*
 * Renders a basket's price summary into the checkout screen's view binding. The fragment's fields
 * hold the screen's state. bindPriceBreakdown reads a BasketItemResponseModel and chooses one of
 * two paths by its delivery type. The delivery path fills subtotal, discount, packaging, delivery
 * charge, the minimum-amount note, tax and total. The other path hides the delivery-charge row and
 * fills only subtotal, discount, tax and total. The binding must be assigned before this method
 * runs, and the total is written both to the breakdown and to the coupon section's payable amount.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.view.View
import app.base.BlankFragment
import com.starbucks.`in`.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import app.databinding.CheckoutScreenBinding
import app.model2.ApplicableOfferResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import model.DeliveryChargeModel
import model.DiscountAmountModel
import model.PackagingChargeModel
import model.SubTotalModel
import model.TaxInfoModel
import model.TotalLineModel
import app.converters.AppPreferences
import dralanix.DralanixData

/**
 * A fragment that also serves as the click listener, dialog callback and location-permission
 * delegate for the checkout screen; the only logic shown is the price breakdown binding.
 */
class CartFragment : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {

    /**
     * lateinit, so every binding access below throws UninitializedPropertyAccessException if this
     * runs before the binding is assigned.
     */
    private lateinit var binding: CheckoutScreenBinding
    private var cartSummary: CartProductItem? = null

    private var isAddressSelected: Boolean = false
    private var successDialog: SuccessDialogFragment? = null

    private var dralanixData: DralanixData? = null

    /**
     * Starts as an empty ApplicableOfferResponse instead of null, so readers need no null check.
     */
    private var applicableOffers: ApplicableOfferResponse = ApplicableOfferResponse()

    private var source: String = ""

    // Fills the price breakdown rows (subtotal, discount, packaging, delivery,
    // minimum amount, tax and total) from the basket response.
    @SuppressLint
    private fun bindPriceBreakdown(response: BasketItemResponseModel) {
        // contains is a substring match, so any delivery type string that includes "mop-delivery"
        // takes the full delivery path below.
        val deliveryType = response.response.deliveryType
        if (deliveryType.contains("mop-delivery")) {
            // A row is hidden only when its model is absent; if the model is present but its value
            // is null, the row stays and shows the rupee symbol followed by the literal "0.0".
            if (response.response.subTotal != null) {
                val subTotalTax: SubTotalModel? = response.response.subTotal
                binding.promoInclude.subTotalLabel.text = subTotalTax?.name
                if (subTotalTax?.value != null) {
                    // The !! cannot fail here because the value was checked for null on the line
                    // above; the number is passed through AppUtils.formatTwoDecimals and prefixed
                    // with the rupee symbol.
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            subTotalTax?.value!!
                        )
                } else {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.subTotalLayout.visibility = View.GONE
            }

            if (response.response.discountAmount != null) {
                val discountAmountTax: DiscountAmountModel? =
                    response.response.discountAmount
                binding.promoInclude.discountLabel.text = discountAmountTax?.name
                if (discountAmountTax?.value != null && discountAmountTax?.value != "0".toDouble()
                ) {
                    binding.promoInclude.discountValue.text =
                        "- ".plus(getString(R.string.rupees_symbol))
                            .plus(AppUtils.formatTwoDecimals(discountAmountTax?.value ?: 0.0))
                } else {
                    // Reached for a null or zero discount; concatenating the Double 0.0 onto the
                    // symbol prints "0.0", with no minus sign.
                    binding.promoInclude.discountValue.text =
                        getString(R.string.rupees_symbol) + "0".toDouble()
                }
            } else {
                binding.promoInclude.discountLayout.visibility = View.GONE
            }

            if (response.response.packagingCharge != null) {
                // Packaging is the one row this method sets back to VISIBLE when its model is
                // present. The other rows keep whatever visibility they already had when their
                // model is non-null.
                binding.promoInclude.packagingChargeLayout.visibility = View.VISIBLE
                val packagingChargeTax: PackagingChargeModel? =
                    response.response.packagingCharge
                binding.promoInclude.packagingChargeLabel.text = packagingChargeTax?.name
                if (packagingChargeTax?.value != null) {
                    binding.promoInclude.packagingChargeValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            packagingChargeTax?.value ?: 0.0
                        )
                } else {
                    binding.promoInclude.packagingChargeValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.packagingChargeLayout.visibility = View.GONE
            }

            if (response.response.deliveryCharge != null) {
                val deliveryChargeTax: DeliveryChargeModel? =
                    response.response.deliveryCharge
                binding.promoInclude.deliveryChargeLabel.text = deliveryChargeTax?.name
                if (deliveryChargeTax?.value != null) {
                    binding.promoInclude.deliveryChargeValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            deliveryChargeTax?.value!!
                        )
                } else {
                    binding.promoInclude.deliveryChargeValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.deliveryChargeLayout.visibility = View.GONE
            }

            // The minimum-amount note needs both the coupons flag from AppPreferences and
            // isOfferApplied. If either is false, the note is hidden, whatever minAmount holds.
            if (AppPreferences.instance.getPrefModel()
                    .isCouponsEnabled && response.response.isOfferApplied
            ) {
                // A null or 0.0 minAmount hides the note, so the !! in the replacement below only
                // runs on a non-null value.
                if (response.response.minAmount != null && response.response.minAmount != 0.0) {
                    // The matched text includes the leading space, so that space is replaced along
                    // with the placeholder. A template with no space before the placeholder is
                    // left unchanged. If minAmountText is null, text is null and the TextView
                    // shows nothing.
                    val text =
                        response.response.minAmountText?.replace(
                            " {{min_amount}}",
                            AppUtils.ceilToInt(minAmount = response.response.minAmount!!).toString(),
                            false
                        )
                    binding.promoInclude.minAmountText.visibility = View.VISIBLE
                    binding.promoInclude.minAmountText.text = text
                } else {
                    binding.promoInclude.minAmountText.visibility = View.GONE
                }
            } else {
                binding.promoInclude.minAmountText.visibility = View.GONE
            }

            // Tax follows the same pattern as the subtotal: the row is hidden only when taxInfo is
            // absent, and a null value shows the symbol plus "0.0".
            if (response.response.taxInfo != null) {
                val taxInfo: TaxInfoModel? = response.response.taxInfo
                binding.promoInclude.taxLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.taxLayout.visibility = View.GONE
            }

            // The total line feeds two views. The promo breakdown total and the coupon section's
            // payable amount always get the same string.
            if (response.response.totalLine != null) {
                val taxInfo: TotalLineModel? = response.response.totalLine
                binding.promoInclude.totalLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                    // Keeps the payable amount in the coupon area equal to the breakdown total. A
                    // total of 512.0, for example, writes symbol + formatTwoDecimals(512.0) to
                    // both views.
                    binding.couponInclude.payableAmount.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                    binding.couponInclude.payableAmount.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                // When the total line is absent, only the breakdown's total row is hidden;
                // couponInclude.payableAmount is not written and keeps its previous text.
                binding.promoInclude.totalLayout.visibility = View.GONE
            }
        } else {
            //hide delivery charges layout
            binding.promoInclude.deliveryChargeLayout.visibility = View.GONE
            // On this non-delivery path the packaging row and the minimum-amount note are never
            // touched, so they keep whatever state earlier code left them in. Subtotal, discount,
            // tax and total repeat the delivery-path logic exactly.
            if (response.response.subTotal != null) {
                val subTotalTax: SubTotalModel? = response.response.subTotal
                binding.promoInclude.subTotalLabel.text = subTotalTax?.name
                if (subTotalTax?.value != null) {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            subTotalTax?.value!!
                        )
                } else {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.subTotalLayout.visibility = View.GONE
            }

            if (response.response.discountAmount != null) {
                val discountAmountTax: DiscountAmountModel? =
                    response.response.discountAmount
                binding.promoInclude.discountLabel.text = discountAmountTax?.name
                // The same non-zero test as the delivery path: only a non-null, non-zero discount
                // gets the "- " prefix.
                if (discountAmountTax?.value != null && discountAmountTax?.value != "0".toDouble()
                ) {
                    binding.promoInclude.discountValue.text =
                        "- ".plus(getString(R.string.rupees_symbol))
                            .plus(AppUtils.formatTwoDecimals(discountAmountTax?.value ?: 0.0))
                } else {
                    // A null or zero discount shows the symbol followed by "0.0", with no minus
                    // sign.
                    binding.promoInclude.discountValue.text =
                        getString(R.string.rupees_symbol) + "0".toDouble()
                }
            } else {
                binding.promoInclude.discountLayout.visibility = View.GONE
            }

            if (response.response.taxInfo != null) {
                val taxInfo: TaxInfoModel? = response.response.taxInfo
                binding.promoInclude.taxLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.taxLayout.visibility = View.GONE
            }

            // As on the delivery path, the total is copied to couponInclude.payableAmount, and a
            // null value writes "0.0" to both views.
            if (response.response.totalLine != null) {
                val taxInfo: TotalLineModel? = response.response.totalLine
                binding.promoInclude.totalLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                    binding.couponInclude.payableAmount.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                    binding.couponInclude.payableAmount.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                // Hides only the breakdown's total row; the payable amount keeps its earlier text.
                binding.promoInclude.totalLayout.visibility = View.GONE
            }
        }
    }
}
