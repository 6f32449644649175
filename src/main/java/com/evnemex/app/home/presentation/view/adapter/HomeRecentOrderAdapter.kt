/*
 * Renders each recent order as a card: the last card becomes a rating prompt when rating is
 * enabled, and every other card shows a product summary, arrow buttons and a delivery countdown or
 * status. The adapter inflates one layout per holder and hands each bind the whole list, the
 * position and the current rating flag, and the holder picks its layout from those. Each holder
 * owns a CountDownTimer and a Firestore snapshot registration, and both are stopped at the start
 * of every bind, so a recycled holder stops updating text for the order it showed before. Clicks
 * go through private holder handlers, which pass absoluteAdapterPosition to the adapter's
 * BtnClickListener.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftBaseBinding
import app.model.HomeRecentOrder
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each adapter keeps its own click listener, and its holders dispatch through it. Binding also
 * copies it into the shared listener returned by getListener, cleared when the adapter is detached.
 */
class HomeRecentOrderAdapter internal constructor(private var recentOrderList: ArrayList<HomeRecentOrder>, private var ratingEnabled: Boolean, btnClickListener: BtnClickListener) : RecyclerView.Adapter<HomeRecentOrderAdapter.RecentOrderViewHolder>() {
    /**
     * Used only to open TrackOrder snapshot listeners for orders that are on the way or arriving.
     */
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Set once in init from the constructor argument. Every holder handler calls it, so it must be
     * non-null before the first click.
     */
    private var clickListener: BtnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOrderViewHolder {
        val binding: GiftBaseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.layout_recent_order_bar_dashboard, parent, false)

        return RecentOrderViewHolder(binding)
    }

    /**
     * Each bind overwrites the companion listener, so when several adapters exist, the one that
     * bound an item most recently is the one getListener returns.
     */
    override fun onBindViewHolder(holder: RecentOrderViewHolder, position: Int) {
        holder.bind(position, recentOrderList, ratingEnabled)
        // Sets the shared listener that getListener reads.
        listener = clickListener
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the shared listener only if it still points at this adapter's listener, so a
        // listener set later by another adapter is kept.
        if (listener === clickListener) listener = null
    }

    /**
     * Only stores the flag, with no notify call, so the change shows only on items bound
     * afterwards.
     */
    fun setRatingEnabled(ratingEnabled: Boolean) {
        this.ratingEnabled = ratingEnabled
    }

    override fun getItemCount(): Int {
        return recentOrderList.size
    }

    /**
     * Inner so the click handlers can reach the adapter's clickListener and the bind can reach
     * firestore.
     */
    inner class RecentOrderViewHolder(val binding: GiftBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        private var timer: CountDownTimer? = null
        private var registration: ListenerRegistration? = null

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, recentOrderList: ArrayList<HomeRecentOrder>, ratingEnabled: Boolean) {
            // A recycled holder may still have a running countdown or live listener from its
            // previous order. Stopping them first keeps old callbacks from writing into this card.
            timer?.cancel()
            timer = null
            registration?.remove()
            registration = null
            // The rating layout applies only to the last position, and only while rating is
            // enabled. For example, with 3 orders it applies only at position 2.
            if (ratingEnabled && position == recentOrderList.size - 1) {
                AppUtils.setViewMarginsDp(binding.detailLayout, 0, 0, 0, 15)
                AppUtils.setViewMarginsDp(binding.closeImage, 0, 0, 0, 15)
                AppUtils.setViewMarginsDp(binding.messageText, 0, 0, 0, 15)
                AppUtils.setViewMarginsDp(binding.iconImage, 0, 0, 0, 15)
                binding.messageText.text = TSBApplication.mainAppContext.getString(R.string.rate_order)
                binding.imageView.visibility = View.GONE
                binding.closeImage.visibility = View.VISIBLE
                binding.viewDetailsText.text = TSBApplication.mainAppContext.getString(R.string.rate_your_previous_order)
                val txnId = recentOrderList[position].txnId
                // Part of the transaction id shown to the user
                val shortenedId = txnId.substring(txnId.length - 14, txnId.length - 8)
                // For a 20-character id, the substring covers indices 6 through 11, which are six
                // characters formatted into the prompt.
                binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.rate_your_order_now_, shortenedId)
                // The close button is wired only here. The other branch hides it.
                binding.closeImage.setOnClickListener { onCancelRatingClick(it) }
            } else {
                binding.closeImage.visibility = View.GONE
                // imageView triggers onNextClick and iconImage triggers onPreviousClick. A single
                // card hides both, the first card shows only next, the last shows only previous,
                // and middle cards show both. INVISIBLE keeps the space the arrows take.
                if (recentOrderList.size == 1) {
                    binding.imageView.visibility = View.INVISIBLE
                    binding.iconImage.visibility = View.INVISIBLE
                } else if (recentOrderList.size > 1) {
                    if (position == 0) {
                        binding.imageView.visibility = View.VISIBLE
                        binding.iconImage.visibility = View.INVISIBLE
                    } else if (position == recentOrderList.size - 1) {
                        binding.imageView.visibility = View.INVISIBLE
                        binding.iconImage.visibility = View.VISIBLE
                    } else {
                        binding.imageView.visibility = View.VISIBLE
                        binding.iconImage.visibility = View.VISIBLE
                    }
                }
                // This label is also what onActionClick compares against to choose the callback,
                // so the text decides the action.
                if(recentOrderList[position].isViewCart)
                    binding.messageText.text = TSBApplication.mainAppContext.getString(R.string.view_cart)
                else
                    binding.messageText.text = TSBApplication.mainAppContext.getString(R.string.view_status)

                val sb = StringBuilder()
                var productCount = 0
                var tempLength = 0
                var firstProductName = ""
                // Sorting by length puts the shortest name first, and that name becomes
                // firstProductName.
                for ((counter, item) in recentOrderList[position].productNames.sortedBy { it?.length }.withIndex()) {
                    if (item != null) {
                        if (counter == 0) {
                            firstProductName = item
                        }
                        // The first item pushes tempLength past its own length, so every later
                        // item is counted. For example, Tea, Milk and Bread give firstProductName
                        // "Tea" (tempLength 5), then Milk and Bread raise productCount to 2, which
                        // shows "+ 2 more".
                        if (tempLength < firstProductName.length) {
                            tempLength += item.length + 2
                        } else {
                            productCount++
                        }
                        sb.append(item).append(", ")
                    }
                }
                var counter = ""
                if(productCount >= 1){
                    counter = "+ $productCount ${TSBApplication.mainAppContext.getString(R.string.more)}"
                }
                // The full comma-separated list is set first so the layout pass below can measure
                // how many lines it takes.
                binding.viewDetailsText.text = AppUtils.removeTrailingComma(sb.trim().toString())
                // The callback runs after the next layout. It unregisters itself first so it runs
                // only once per bind, even when later layouts happen.
                binding.viewDetailsText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        try {
                            binding.viewDetailsText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // In both branches the text is replaced by the first name plus the
                            // count label. When the full list wrapped and there is no count, a
                            // three-dots form of the first name is used instead of the bare name.
                            if (binding.viewDetailsText.lineCount > 1) {
                                binding.viewDetailsText.text = if (productCount > 0) {
                                    TSBApplication.mainAppContext.getString(R.string.with_product_count_three_dots, firstProductName, counter)
                                } else {
                                    TSBApplication.mainAppContext.getString(R.string.without_product_count_three_dots, firstProductName)
                                }
                            } else {
                                binding.viewDetailsText.text = if (productCount > 0) {
                                    TSBApplication.mainAppContext.getString(R.string.with_product_count_three_dots, firstProductName, counter)
                                } else {
                                    firstProductName
                                }
                            }
                        } catch (_: Exception) {

                        }
                    }
                })

                // Delivery orders show a countdown and a status title. Every other type shows an
                // amount or a status in the else branch.
                if(recentOrderList[position].deliveryType.equals("DELIVERY", ignoreCase = true)){
                    // A null ETA is treated as 0. Values are zero-padded, so 5 becomes "05".
                    val minutesString = String.format("%02d", recentOrderList[position].deliveryETA ?: 0)
                    binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.arriving_in) + TSBApplication.mainAppContext.getString(R.string.minutes, minutesString)
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = recentOrderList[position].txnStatus
                    val serverTime = recentOrderList[position].serverTime
                    if(!serverTime.isNullOrEmpty()){
                        val orderTime = recentOrderList[position].orderTime
                        if(!orderTime.isNullOrEmpty()){
                            // ETA minutes are turned into milliseconds. For example, 30 becomes
                            // 1,800,000.
                            val deliveryETA = ((recentOrderList[position].deliveryETA ?: 0) * 60000).toLong()
                            var millisInFuture: Long = deliveryETA
                            try {
                                // Remaining time: ETA minus the time elapsed since the order was placed
                                val actualETA = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                                // If either time fails to parse, the catch leaves millisInFuture
                                // at the full ETA.
                                val oti = actualETA.parse(orderTime).time
                                val ati = actualETA.parse(serverTime).time
                                val diff = ati - oti
                                // For example, with a 30-minute ETA, an order at 12:00:00 and a
                                // server time of 12:10:00, diff is 600,000 and 1,200,000 ms
                                // remain, which is 20 minutes. An overdue order is clamped to 0.
                                millisInFuture = deliveryETA - diff
                                if (millisInFuture < 0) {
                                    millisInFuture = 0
                                }
                            } catch (_: Exception) {
                            }

                            // Ticks every second from the remaining time. It is kept in the timer
                            // field so the next bind or a Firestore update can cancel it.
                            timer = object : CountDownTimer(millisInFuture, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Whole hours are counted back in as minutes, so the total
                                    // minutes are displayed. For example, 3900 s shows "65".
                                    val totalSeconds = (millisUntilFinished / 1000).toInt()
                                    val hours = totalSeconds / 3600
                                    val minutes = (hours * 60) + (totalSeconds - (hours * 60 * 60)) / 60
                                    binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.arriving_in) + TSBApplication.mainAppContext.getString(R.string.minutes, String.format("%02d", minutes))
                                }

                                override fun onFinish() {
                                    // The template "${0}" evaluates to the string "0".
                                    binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.arriving_in) + TSBApplication.mainAppContext.getString(R.string.minutes, "${0}")
                                }
                            }.start()
                        }
                        else
                            binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.minutes_away, "0")
                    } else
                        binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.minutes_away, "0")

                    // The live Firestore listener is attached only for these two statuses. Other
                    // delivery statuses keep the local countdown.
                    if(recentOrderList[position].txnStatus.equals("On the way", ignoreCase = true) || recentOrderList[position].txnStatus.equals("Arriving", ignoreCase = true)) {
                        // The Activity-scoped overload detaches the listener when homeActivity
                        // stops. It is also stored so the next bind can remove it.
                        registration = firestore.collection("TrackOrder")
                                .document(recentOrderList[position].txnId ?: "")
                                .addSnapshotListener(TSBApplication.homeActivity) { value, _ ->
                                    if (value != null && value.exists()) {
                                        val map = value.data
                                        if (map != null) {
                                            // Server data replaces the local estimate, so the
                                            // countdown is stopped to keep its ticks from
                                            // overwriting dropETA.
                                            timer?.cancel()

                                            if(map["dropETA"] != null) {
                                                // dropETA is passed as-is into the minutes format
                                                // argument.
                                                binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.arriving_in) + TSBApplication.mainAppContext.getString(R.string.minutes, map["dropETA"])
                                            } else {
                                                binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.arriving_in) + TSBApplication.mainAppContext.getString(R.string.minutes, "${0}")
                                            }
                                        }
                                    }
                                }
                    }
                }else{
                    // Cart entries show the formatted order total after the currency symbol. Other
                    // non-delivery orders show their status text.
                    if(recentOrderList[position].isViewCart)
                        binding.scheduleText.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(recentOrderList[position].totalOrderAmount)
                    else
                        binding.scheduleText.text = recentOrderList[position].txnStatus
                }
            }

            // These are rewired on every bind whatever the arrows' visibility, so a visible arrow
            // always reports the current position.
            binding.imageView.setOnClickListener { onNextClick(it) }
            binding.iconImage.setOnClickListener { onPreviousClick(it) }
            binding.messageText.setOnClickListener { onActionClick(it) }
        }

        private fun onCancelRatingClick(view: View) {
            // The position is read at click time rather than captured at bind, so it follows later
            // moves in the adapter.
            clickListener.onCancelRatingClick(absoluteAdapterPosition)
        }

        private fun onNextClick(view: View) {
            clickListener.onNextClick(absoluteAdapterPosition)
        }

        private fun onPreviousClick(view: View) {
            clickListener.onPreviousClick(absoluteAdapterPosition)
        }

        /**
         * Dispatch depends on the label bind wrote, compared with the localized resource strings.
         * Any label that is neither rate nor cart falls through to view status.
         */
        private fun onActionClick(view: View) {
            if (binding.messageText.text.toString() == TSBApplication.mainAppContext.getString(R.string.rate_order)) {
                clickListener.onRateOrderClick(absoluteAdapterPosition)
            }else if (binding.messageText.text.toString() == TSBApplication.mainAppContext.getString(R.string.view_cart)) {
                clickListener.onViewCartClick(absoluteAdapterPosition)
            } else {
                clickListener.onViewStatusClick(absoluteAdapterPosition)
            }
        }
    }

    /**
     * Returning the position makes every position its own view type, so RecyclerView reuses a
     * holder only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Every callback receives the adapter position of the card that was clicked.
     */
    interface BtnClickListener {
        fun onViewStatusClick(position: Int)
        fun onNextClick(position: Int)
        fun onCancelRatingClick(position: Int)
        fun onViewCartClick(position: Int)
        fun onRateOrderClick(position: Int)
        fun onPreviousClick(position: Int)
    }

    companion object {
        /**
         * Shared by all adapter instances. It is written in onBindViewHolder and cleared in
         * onDetachedFromRecyclerView.
         */
        private var listener: BtnClickListener? = null

        fun getListener(): BtnClickListener? {
            return listener
        }
    }

    /**
     * Runs at construction, after the property initializers above, so clickListener is set before
     * any holder exists.
     */
    init {
        this.clickListener = btnClickListener
    }
}
