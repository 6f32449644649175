/*
 * Renders refund status entries as one stacked card. Each row shows the refund text, the update
 * time and, for the current status, a start icon. A row's position picks its margins, background
 * and dividers, so the first, middle and last rows join visually, and a lone entry becomes a fully
 * rounded card. Only the last row of a multi-entry list shows the refund message note. The inner
 * holder reads the adapter's list to learn its size.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DividerOverlayBinding
import app.order.model.RefundDetail
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication

class RefundDetailsAdapter(refundDetailsList: List<RefundDetail>) :
    RecyclerView.Adapter<RefundDetailsAdapter.RefundDetailsViewHolder>() {

    /**
     * Readable from outside, but only the adapter can replace it. Bind reads its size to pick each
     * row's shape.
     */
    var refundDetailsList: List<RefundDetail> = refundDetailsList
        private set

    /**
     * Shows the divider, close icon and title as a group; updateNote hides the same three views
     * otherwise.
     */
    private fun showNote(binding: DividerOverlayBinding) {
        binding.dividerEnd.visibility = View.VISIBLE
        binding.closeIcon.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    /**
     * The note only appears when a refund message exists. Otherwise its views are hidden.
     */
    private fun updateNote(binding: DividerOverlayBinding, refundDetail: RefundDetail) {
        if (!refundDetail.refundMessage.isNullOrEmpty()) {
            showNote(binding)
            binding.titleText.text = refundDetail.refundMessage
        } else {
            binding.dividerEnd.visibility = View.GONE
            binding.closeIcon.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: RefundDetailsViewHolder, position: Int) {
        holder.bind(position, refundDetailsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: DividerOverlayBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_refund_details, parent, false)
        return RefundDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return refundDetailsList.size
    }

    inner class RefundDetailsViewHolder(private var binding: DividerOverlayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Converts dp to px by screen density with +0.5 rounding; for example, 5 dp at density 1.5
         * gives 7.5 + 0.5 = 8 px. A view whose params are not MarginLayoutParams is left
         * unchanged. requestLayout makes the new margins take effect.
         */
        private fun applyMargins(
            view: View,
            leftDp: Int,
            topDp: Int,
            rightDp: Int,
            bottomDp: Int
        ) {
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val scale = TSBApplication.mainAppContext.resources.displayMetrics.density
                val leftPx = (leftDp * scale + 0.5f).toInt()
                val topPx = (topDp * scale + 0.5f).toInt()
                val rightPx = (rightDp * scale + 0.5f).toInt()
                val bottomPx = (bottomDp * scale + 0.5f).toInt()

                params.setMargins(leftPx, topPx, rightPx, bottomPx)
                view.requestLayout()
            }
        }

        fun bind(position: Int, refundDetails: RefundDetail) {
            binding.subtitleText.text = refundDetails.refundText
            binding.labelText.text = refundDetails.refundUpdateTime

            //Current Status Icon
            if (refundDetails.currentStatus == true) {
                binding.iconStart.visibility = View.VISIBLE
            } else {
                // A currentStatus that is null or false hides the icon.
                binding.iconStart.visibility = View.GONE
            }

            // A single entry gets 20/10/20/10 dp margins and the fully rounded background.
            // Dividers and the note are not touched in this case.
            if (refundDetailsList.size == 1) {
                applyMargins(binding.rootLayout, 20, 10, 20, 10)
                binding.rootLayout.background =
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.event_cardview_fullrounded_bg
                    )
            } else if (refundDetailsList.size > 1) {

                // For more than one entry, the checks below do not exclude each other. A row can
                // match both position > 0 and the last-row branch, and the later margins win: with
                // three entries, row 2 first gets 20/0/20/0 and then 20/0/20/10.
                if (position == 0) {
                    //Top card view background
                    applyMargins(binding.rootLayout, 20, 5, 20, 0)
                    binding.rootLayout.background =
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.events_cardview_background
                        )
                    binding.dividerBottom.visibility = View.VISIBLE
                }
                if (position > 0) {
                    //center card view background
                    applyMargins(binding.rootLayout, 20, 0, 20, 0)
                    binding.dividerTop.visibility = View.VISIBLE
                    binding.dividerBottom.visibility = View.VISIBLE
                }
                // The last row's background follows index parity to continue the alternating
                // shading. With two entries, row 1 is odd and gets the grey bottom; with three,
                // row 2 is even and gets the plain bottom. Both paths call updateNote, and the
                // bottom divider is hidden because no row follows.
                if (position == refundDetailsList.size - 1) {
                    applyMargins(binding.rootLayout, 20, 0, 20, 10)
                    //bottom card view background
                    if (position % 2 != 0) {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                TSBApplication.mainAppContext,
                                R.drawable.event_bottom_grey_bg
                            )
                        updateNote(binding, refundDetails)
                    } else {
                        binding.rootLayout.background =
                            ContextCompat.getDrawable(
                                TSBApplication.mainAppContext,
                                R.drawable.events_cardview_bottom_bg
                            )
                        updateNote(binding, refundDetails)
                    }

                    binding.dividerTop.visibility = View.VISIBLE
                    binding.dividerBottom.visibility = View.GONE
                } else {
                    // Odd rows that are not last get the dark warm neutral fill. Row 0 keeps its
                    // top background, and even middle rows get no background set here.
                    if (position % 2 != 0) {
                        binding.rootLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext,
                                R.color.neutrals_warm_neutral_dark
                            )
                        )
                    }
                }


            }

        }
    }

}
