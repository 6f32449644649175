/*
 * Shows a paged list of recent order transactions as cards and sends taps on them to a listener
 * supplied by the host screen. Rows are matched by txnId when pages change. Each ViewHolder first
 * fills the fields every card shares, then branches on txnType into an MSR, EVENT or default
 * layout that sets the status pill's text and colour. The click handlers sit in a nested companion
 * and reach the listener through a weak reference kept in the outer companion, which every bind
 * and every tap refreshes from the owning adapter. The pill's visible label later decides which
 * listener method a tap calls, and a favourite tap flips the item's own favorite flag.
 */
package com.evnemex.app.profile.presentation.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.api.model.RecentOrderTransaction
import app.databinding.LottieCardBinding
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils
import java.util.Locale
import java.lang.ref.WeakReference

/**
 * Paged adapter: rows come from PagingData and are compared through diffCallback, so a new page
 * only rebinds rows that are new or whose contents differ from the old row with the same txnId.
 */
class RecentOrderAdapter(
    addItemClickListener: OnItemClickListener
) : PagingDataAdapter<RecentOrderTransaction, RecentOrderAdapter.ViewHolder>(diffCallback) {

    /**
     * Host callbacks. onOrderClick serves banner taps on non-event rows, the MSR pill, and every
     * default pill label except track. onTrackClick serves only a default pill reading track.
     * onFavouriteClick serves both heart views. onEventClick serves banner taps on EVENT rows and
     * the event pill.
     */
    interface OnItemClickListener {
        fun onOrderClick(item: RecentOrderTransaction)
        fun onTrackClick(item: RecentOrderTransaction)
        fun onFavouriteClick(item: RecentOrderTransaction)
        fun onEventClick(item: RecentOrderTransaction)
    }

    /**
     * The adapter holds this listener strongly, while the companion keeps only a weak copy of it.
     */
    private val onItemClickListener = addItemClickListener

    companion object {

        //------------------------------
        // CLICK LISTENER
        //------------------------------
        private var clickListener: WeakReference<OnItemClickListener>? = null
        /**
         * Returns null until some adapter has bound its first row. After that it returns the
         * listener of whichever adapter most recently bound a row or handled a click, while that
         * listener is still alive.
         */
        fun listener(): OnItemClickListener? = clickListener?.get()

        //------------------------------
        // DIFF CALLBACK
        //------------------------------
        private val diffCallback = object : DiffUtil.ItemCallback<RecentOrderTransaction>() {
            override fun areItemsTheSame(
                oldItem: RecentOrderTransaction,
                newItem: RecentOrderTransaction
            ): Boolean {
                // Identity is the transaction id alone, so two objects with the same txnId count
                // as one row that moved or changed.
                return oldItem.txnId == newItem.txnId
            }

            override fun areContentsTheSame(
                oldItem: RecentOrderTransaction,
                newItem: RecentOrderTransaction
            ): Boolean {
                // Contents compare through RecentOrderTransaction's equals, so a row is rebound
                // only when equals reports a difference.
                return oldItem == newItem
            }
        }

    }

    //------------------------------
    // VIEW HOLDER FUNCTIONS
    //------------------------------

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is copied into the companion on every bind so the static click handlers
        // below can reach it without holding the adapter. Each click first copies in the listener
        // of the row's own adapter, so rows of different adapters reach their own listener.
        clickListener = WeakReference(onItemClickListener)
        // getItem returns null for a placeholder that is still loading; bind is then skipped and
        // the recycled holder keeps whatever it showed last.
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row_recent_order layout is inflated through data binding without attaching, because
        // RecyclerView adds the row itself.
        val rowRecentOrderBinding: LottieCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_recent_order,
            parent,
            false
        )
        return ViewHolder(rowRecentOrderBinding)
    }

    //------------------------------
    // VIEW HOLDER
    //------------------------------
    class ViewHolder(private val binding: LottieCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Order matters here. Shared fields are set first, then the type branch may overwrite some
         * of them, such as the amount for free events. Last, the banner click is attached. Holders
         * are recycled, so each branch must set every view it uses, or a row would keep the
         * previous row's pill text, colour or hearts.
         */
        @SuppressLint()
        fun bind(recentOrderTransaction: RecentOrderTransaction) {
            // The date is shown exactly as the transaction supplies it.
            binding.subtitleText.text = recentOrderTransaction.txnDate

            //------------------------------
            // TOTAL ORDER AMOUNT
            //------------------------------
            binding.statusText.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol) +
                    AppUtils.formatTwoDecimals(recentOrderTransaction.totalOrderAmount)

            //------------------------------
            // BIND THE VIEWS
            //------------------------------
            when {
                // The type match ignores case, so "msr" and "Msr" both take the MSR layout. The
                // POS checks in bindDefault are case-sensitive.
                recentOrderTransaction.txnType.equals("MSR", ignoreCase = true) -> {
                    bindMsr(recentOrderTransaction = recentOrderTransaction)
                }
                // For example, "Event" and "EVENT" both go to bindEvent, which then overwrites the
                // image, the footer and possibly the amount.
                recentOrderTransaction.txnType.equals("EVENT", ignoreCase = true) -> {
                    bindEvent(recentOrderTransaction = recentOrderTransaction)
                }
                else  -> {
                    // Every other type lands here, including POS, subscriptions and ordinary
                    // orders.
                    bindDefault(recentOrderTransaction = recentOrderTransaction)
                }
            }

            //------------------------------
            // CLICK LISTENER
            //------------------------------
            try {
                // Stores the row's absolute adapter position as the card's tag at bind time.
                binding.orderCard.tag = absoluteAdapterPosition
                // A card tap refreshes the shared listener from this row's adapter, then
                // onBannerClick picks onEventClick or onOrderClick from txnType.
                binding.orderCard.setOnClickListener { view ->
                    syncListener()
                    onBannerClick(recentOrderTransaction, view)
                }
            } catch (e: Exception) {
            }


        }

        /**
         * MSR card. The order number is the raw txnId, whereas the other layouts pass it through
         * formatOrderId. The image comes from appCardImage and the footer shows cardName. The pill
         * always calls onOrderClick, whether it reads Details or Cancelled.
         */
        private fun bindMsr(recentOrderTransaction: RecentOrderTransaction) {
            //------------------------------
            // HIDE THE LIKE FUNCTION
            //------------------------------
            ViewUtils.hide(binding.imgVwLike)
            ViewUtils.hide(binding.lavLike)

            //------------------------------
            // SET ORDER TEXT
            //------------------------------
            binding.detailText.text = TSBApplication.mainAppContext.getString(
                R.string.order_no,
                recentOrderTransaction.txnId
            )

            //------------------------------
            // LOAD THE IMAGE
            //------------------------------
            ImageLoader.loadImage(
                binding.ivproduct,
                recentOrderTransaction.appCardImage?:"",
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.square_item_placeholder
                )
            )

            //------------------------------
            // CARD NAME
            //------------------------------
            binding.footerText.text = recentOrderTransaction?.cardName?:""

            //------------------------------
            // DELIVERY TYPE
            //------------------------------
            if(!recentOrderTransaction?.deliveryType.isNullOrEmpty()) {
                // A non-empty deliveryType is shown as given.
                binding.priceText.text = recentOrderTransaction?.deliveryType
            } else {
                // A null or empty delivery type falls back to the instant delivery label.
                binding.priceText.text = TSBApplication.mainAppContext.getString(R.string.instant_delivery)
            }

            //------------------------------
            // STATUS
            //------------------------------
            binding.titleText.text = TSBApplication.mainAppContext.getString(R.string.details)
            // The green Details style is set on every bind before the cancel check, so a recycled
            // holder never keeps the black Cancelled style from an earlier row.
            binding.titleText.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_accent_green
            ))

            // Both sides are lowercased, so "Cancelled" and "CANCELLED" both match. A null status
            // leaves the Details pill unchanged.
            if (recentOrderTransaction?.txnStatus?.lowercase(Locale.ROOT) == "CANCELLED".lowercase(Locale.ROOT)) {
                binding.titleText.text = TSBApplication.mainAppContext.getString(R.string.cancelled)
                binding.titleText.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.blacks_black_100
                        )
                    )
            }

            //------------------------------
            // CLICK LISTENER
            //------------------------------
            try {
                // onBindViewHolder stores the listener just before it calls bind, so this check
                // normally sees the current adapter's listener.
                if (listener() != null) {
                    binding.titleText.tag = absoluteAdapterPosition
                    binding.titleText.setOnClickListener { view ->
                        syncListener()
                        // The pill sends every MSR row to onOrderClick, whatever its label.
                        onOrderDetailsClick(recentOrderTransaction, view)
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * EVENT card. It shows a fixed event image, a formatted order number, the eventName footer
         * and the instant delivery label. It may replace the amount with the free label. Its pill
         * always calls onEventClick.
         */
        private fun bindEvent(recentOrderTransaction: RecentOrderTransaction) {
            //------------------------------
            // HIDE THE LIKE FUNCTION
            //------------------------------
            ViewUtils.hide(binding.imgVwLike)
            ViewUtils.hide(binding.lavLike)

            //------------------------------
            // SET ORDER TEXT
            //------------------------------
            val formattedOrderId = AppUtils.formatOrderId(recentOrderTransaction.txnId)
            // formatOrderId is applied here, unlike the raw id in the MSR layout.
            binding.detailText.text = TSBApplication.mainAppContext.getString(
                R.string.order_no,
                formattedOrderId
            )

            //------------------------------
            // EVENT NAME
            //------------------------------

            binding.footerText.text = recentOrderTransaction.eventName?:""

            //------------------------------
            // DELIVERY TYPE
            //------------------------------
            binding.priceText.text =
                TSBApplication.mainAppContext.getString(R.string.instant_delivery)

            //------------------------------
            // STATUS
            //------------------------------
            binding.ivproduct.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.img_event_cart_group
                )
            )
            // Clears the image view's background so only the event drawable shows.
            binding.ivproduct.background = null
            // The green Details pill is the default; the cancel check below can replace it.
            binding.titleText.text = TSBApplication.mainAppContext.getString(R.string.details)
            binding.titleText.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.greens_accent_green
                )
            )

            // This overwrites the rupee amount that bind set before branching. A total of 0.0, or
            // any negative value, shows the free label instead of a zero amount.
            if (recentOrderTransaction.totalOrderAmount <= 0.0) {
                binding.statusText.text = TSBApplication.mainAppContext.getString(R.string.free)
            }

            try {
                // When txnStatus is null, the !! throws and the empty catch swallows it, so the
                // row keeps the green Details pill set above.
                if (recentOrderTransaction.txnStatus!!.lowercase(Locale.ROOT) == "CANCELLED".lowercase(Locale.ROOT)) {
                    binding.titleText.text = TSBApplication.mainAppContext.getString(R.string.cancelled)
                    binding.titleText.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext,
                                R.color.blacks_black_100
                            )
                        )
                }
            } catch (e: Exception) {
            }

            //------------------------------
            // CLICK LISTENER
            //------------------------------
            try {
                // The handler is attached only while a listener is present, using the reference
                // that onBindViewHolder just stored.
                if (listener() != null) {
                    binding.titleText.apply {
                        // Stores this row's position as the pill's tag, as the other click targets
                        // do.
                        tag = absoluteAdapterPosition

                        setOnClickListener { view ->
                            syncListener()
                            // The event pill always calls onEventClick, even when it reads
                            // Cancelled.
                            onEventDetailsClick(recentOrderTransaction, view)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Default card for every type other than MSR and EVENT. The parameter is nullable, and
         * with null only the order text, image and footer are set. The status block and the click
         * binding are skipped.
         */
        private fun bindDefault(recentOrderTransaction: RecentOrderTransaction?) {
            //------------------------------
            // SET ORDER TEXT
            //------------------------------
            val formattedOrderId = recentOrderTransaction?.let {
                // With a null transaction this gives null, which then goes into the order_no
                // format.
                AppUtils.formatOrderId(it.txnId)
            }

            // The formatted id fills the order number line.
            binding.detailText.text = TSBApplication.mainAppContext.getString(
                R.string.order_no,
                formattedOrderId
            )

            try {
                // An empty items list passes a null url, so the placeholder replaces the previous
                // picture.
                ImageLoader.loadImage(
                    binding.ivproduct,
                    recentOrderTransaction?.items?.firstOrNull()?.imageUrl,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.square_item_placeholder
                    )
                )
            } catch (e: Exception) {
            }

            //------------------------------
            // PRODUCT NAMES
            //------------------------------
            val productNames = recentOrderTransaction?.productNames?.joinToString(",")?:""
            // Names are joined with a bare comma, so ["Latte", "Muffin"] shows as "Latte,Muffin".
            // A null list shows an empty footer.
            binding.footerText.text = productNames

            // Everything below needs a real transaction, because it reads its flags and status.
            if (recentOrderTransaction != null) {
                //------------------------------
                // SUBSCRIPTION FLAG
                //------------------------------
                when {
                    // Subscription rows hide the hearts and use the Details or Cancelled pill, as
                    // MSR does. Their pill taps still go through onActionClick, where both labels
                    // lead to onOrderClick.
                    recentOrderTransaction.subscription -> {
                        ViewUtils.hide(binding.imgVwLike)
                        ViewUtils.hide(binding.lavLike)

                        // Subscriptions always show the instant delivery label, whatever
                        // deliveryType holds.
                        binding.priceText.text =
                            TSBApplication.mainAppContext.getString(R.string.instant_delivery)
                        binding.titleText.text =
                            TSBApplication.mainAppContext.getString(R.string.details)
                        binding.titleText.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.greens_accent_green
                                )
                            )
                        // This is the same case-insensitive cancel test as in the MSR layout; a
                        // null status keeps Details.
                        if (recentOrderTransaction.txnStatus?.lowercase(Locale.ROOT) == "CANCELLED".lowercase(
                                Locale.ROOT
                            )
                        ) {
                            binding.titleText.text =
                                TSBApplication.mainAppContext.getString(R.string.cancelled)
                            binding.titleText.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        TSBApplication.mainAppContext,
                                        R.color.blacks_black_100
                                    )
                                )
                        }

                    }
                    else -> {
                        // Both heart views are shown first, and updateLikeState then hides
                        // whichever one does not match the favorite flag.
                        ViewUtils.show(binding.imgVwLike)
                        ViewUtils.show(binding.lavLike)

                        //------------------------------
                        // LIKE FUNCTION
                        //------------------------------
                        updateLikeState(recentOrderTransaction.favorite)

                        //------------------------------
                        // ITEMS COUNT
                        //------------------------------
                        var itemsCount = TSBApplication.mainAppContext.getString(R.string.items)
                        // Exactly one line item uses the singular label; 0, 2 or any other count
                        // uses the plural.
                        if (recentOrderTransaction.nofLineItems == 1) {
                            itemsCount = TSBApplication.mainAppContext.getString(R.string.item)
                        }

                        // This POS test is case-sensitive: "POS" shows the in-store label, while
                        // "pos" falls back to deliveryType.
                        val deliveryText: String = if (recentOrderTransaction.txnType == "POS") {
                            TSBApplication.mainAppContext.getString(R.string.in_store)
                        } else {
                            recentOrderTransaction.deliveryType
                        }
                        // For example, 3 line items with a deliveryType of "Pickup" give "3 <items
                        // label> • Pickup".
                        val html =
                            "${recentOrderTransaction.nofLineItems} $itemsCount • $deliveryText"
                        // The text passes through Html.fromHtml, so any HTML markup inside
                        // deliveryType is parsed rather than shown literally.
                        binding.priceText.text =
                            Html.fromHtml(
                                html,
                                Html.FROM_HTML_MODE_COMPACT
                            )

                        //------------------------------
                        // ORDER STATUS
                        //------------------------------
                        binding.titleText.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.greens_accent_green
                                )
                            )

                        // The status is lowercased once for the checks below; a null status
                        // matches none of them and ends in the Track branch.
                        val txnStatus = recentOrderTransaction?.txnStatus?.lowercase(Locale.ROOT)
                        // Four statuses count as completed, in any letter case; for example,
                        // "DELIVERED" and "Delivered" both give Reorder.
                        val isOrderCompleted =
                            txnStatus == "COMPLETED".lowercase(Locale.ROOT) ||
                                    txnStatus == "COLLECTED".lowercase(Locale.ROOT) ||
                                    txnStatus == "Delivered".lowercase(Locale.ROOT) ||
                                    txnStatus == "ORDER PICKED".lowercase(Locale.ROOT)

                        // The pill's label is chosen here, and onActionClick later maps that label
                        // to a listener call, so the two places must use the same strings.
                        when {
                            isOrderCompleted -> {

                                binding.titleText.text =
                                    TSBApplication.mainAppContext.getString(R.string.reorder)
                                binding.titleText.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            TSBApplication.mainAppContext,
                                            R.color.greens_accent_green
                                        )
                                    )
                            }
                            // A cancelled order hides both hearts, so it cannot be favourited from
                            // this card.
                            txnStatus == "CANCELLED".lowercase(Locale.ROOT) -> {

                                ViewUtils.hide(binding.imgVwLike)
                                ViewUtils.hide(binding.lavLike)

                                // A refunded cancellation shows the green Refunded pill; otherwise
                                // the pill reads Cancelled in black.
                                if (recentOrderTransaction?.isRefunded == true) {
                                    binding.titleText.text =
                                        TSBApplication.mainAppContext.getString(R.string.refunded_text)
                                    binding.titleText.backgroundTintList =
                                        ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                TSBApplication.mainAppContext,
                                                R.color.greens_accent_green
                                            )
                                        )
                                } else {
                                    binding.titleText.text =
                                        TSBApplication.mainAppContext.getString(R.string.cancelled)
                                    binding.titleText.backgroundTintList =
                                        ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                TSBApplication.mainAppContext,
                                                R.color.blacks_black_100
                                            )
                                        )
                                }
                            }
                            else -> {
                                // Any status that is not completed or cancelled, including null,
                                // shows Track and routes to onTrackClick.
                                binding.titleText.text =
                                    TSBApplication.mainAppContext.getString(R.string.track)
                                binding.titleText.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            TSBApplication.mainAppContext,
                                            R.color.greens_accent_green
                                        )
                                    )
                            }
                        }
                        // This runs after the status branch and overrides it. POS rows always hide
                        // the hearts and show a green Details pill, whatever their status.
                        if (recentOrderTransaction.txnType == "POS") {
                            ViewUtils.hide(binding.imgVwLike)
                            ViewUtils.hide(binding.lavLike)
                            binding.titleText.text =
                                TSBApplication.mainAppContext.getString(R.string.details)
                            binding.titleText.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        TSBApplication.mainAppContext,
                                        R.color.greens_accent_green
                                    )
                                )
                        }
                    }
                }
            }

            //------------------------------
            // BIND THE CLICK LISTENERS
            //------------------------------
            if (recentOrderTransaction != null) {
                // Click handlers are attached on every bind, replacing those of the row this
                // holder showed before.
                bindClickListeners(recentOrderTransaction)
            }
        }

        /**
         * imgVwLike is the static heart shown when not favourited, and lavLike is the animated
         * heart shown when favourited. Exactly one of them is visible after each call.
         */
        private fun updateLikeState(favorite: Boolean) {
            if (favorite) {
                binding.imgVwLike.visibility = View.GONE
                binding.lavLike.visibility = View.VISIBLE
                // The Lottie heart plays, then repeats once.
                binding.lavLike.repeatCount = 1
                binding.lavLike.playAnimation()
            } else {
                binding.imgVwLike.visibility = View.VISIBLE
                binding.lavLike.visibility = View.GONE
                // Stopping the animation on unfavourite keeps a hidden, still-running animation
                // from carrying over when the holder is recycled.
                if (binding.lavLike.isAnimating) {
                    binding.lavLike.cancelAnimation()
                }
            }
        }

        /**
         * bindingAdapter is the adapter that bound this holder. Copying its listener into the
         * companion makes the static handlers below act on that adapter's host. If the cast fails,
         * the previous reference stays.
         */
        private fun syncListener() {
            (bindingAdapter as? RecentOrderAdapter)?.let {
                clickListener = WeakReference(it.onItemClickListener)
            }
        }

        /**
         * Attaches handlers to both hearts and to the pill, all inside one listener check; any
         * exception is swallowed.
         */
        private fun bindClickListeners(recentOrderTransaction: RecentOrderTransaction) {
            try {
                if (listener() != null) {
                    //------------------------------
                    // FAVOURITE CLICK
                    //------------------------------
                    binding.imgVwLike.apply {
                        tag = absoluteAdapterPosition
                        setOnClickListener { view ->
                            syncListener()
                            // Passes the holder so the handler can redraw the heart for this row.
                            onFavouriteClick(recentOrderTransaction, this@ViewHolder, view)
                        }
                    }

                    //------------------------------
                    // FAVOURITE HEART
                    //------------------------------
                    binding.lavLike.apply {
                        tag = absoluteAdapterPosition
                        setOnClickListener { view ->
                            syncListener()
                            // The animated heart toggles the same way as the outline heart but
                            // logs no analytics.
                            onLikeAnimationClick(recentOrderTransaction, this@ViewHolder, view)
                        }
                    }

                    //------------------------------
                    // CLICK LISTENER
                    //------------------------------
                    binding.titleText.apply {
                        tag = absoluteAdapterPosition
                        setOnClickListener { view ->
                            syncListener()
                            // onActionClick reads the pill's current label to decide between track
                            // and order.
                            onActionClick(this@ViewHolder, recentOrderTransaction, view)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * These handlers are static, so they cannot read the adapter's field and reach the host
         * only through listener().
         */
        companion object {
            private fun onBannerClick(
                recentOrderTransaction: RecentOrderTransaction,
                view: View
            ) {
                // The banner analytics event is logged before dispatch, even when no listener is
                // present.
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.recent_order,
                    AnalyticsEvent.recent_order_banner_click,
                    RecentOrderAdapter::class.simpleName
                )
                // With no listener, the tap does nothing beyond logging the event.
                listener()?.apply {
                    if (recentOrderTransaction.txnType.equals("EVENT", true)) {
                        onEventClick(recentOrderTransaction)
                    } else {
                        onOrderClick(recentOrderTransaction)
                    }
                }
            }

            private fun onEventDetailsClick(
                recentOrderTransaction: RecentOrderTransaction,
                view: View
            ) {
                // Reads the shared listener, which the tap refreshed just before this call.
                listener()!!.onEventClick(recentOrderTransaction)
            }

            private fun onOrderDetailsClick(
                recentOrderTransaction: RecentOrderTransaction,
                view: View
            ) {
                // Uses the listener that syncListener set just before this call.
                listener()!!.onOrderClick(recentOrderTransaction)
            }

            /**
             * The favourite tap logs a screen event, reports the first item to AnalyticsTracker,
             * calls the host, then flips the flag on the item object and redraws the heart. The
             * host is called before the flip, so it reads the value from before the tap, such as
             * false when the user is adding a favourite.
             */
            private fun onFavouriteClick(
                recentOrderTransaction: RecentOrderTransaction,
                viewHolder: ViewHolder,
                view: View
            ) {

                ScreenEventLogger.logEvent(
                    AnalyticsEvent.recent_order,
                    AnalyticsEvent.recent_order_favourites_click,
                    RecentOrderAdapter::class.simpleName
                )

                // Only the first item is reported, with its id turned into a string.
                if (!recentOrderTransaction.items.isNullOrEmpty()) {
                    AnalyticsTracker.trackAddToFavourite(
                        recentOrderTransaction.items[0].id.toString(),
                        recentOrderTransaction.items[0].name
                    )
                }

                listener()!!.onFavouriteClick(recentOrderTransaction)
                // The flag lives on the shared item object, so the next bind of this row shows the
                // new state without any reload.
                if (recentOrderTransaction.favorite) {
                    viewHolder.updateLikeState(false)
                    recentOrderTransaction.favorite = false
                } else {
                    viewHolder.updateLikeState(true)
                    recentOrderTransaction.favorite = true
                }
            }

            private fun onLikeAnimationClick(
                recentOrderTransaction: RecentOrderTransaction,
                viewHolder: ViewHolder,
                view: View
            ) {
                // This duplicates onFavouriteClick without the analytics, so a tap on either heart
                // view gives the same toggle.
                listener()!!.onFavouriteClick(recentOrderTransaction)
                if (recentOrderTransaction.favorite) {
                    viewHolder.updateLikeState(false)
                    recentOrderTransaction.favorite = false
                } else {
                    viewHolder.updateLikeState(true)
                    recentOrderTransaction.favorite = true
                }
            }

            /**
             * Dispatch depends on the visible label compared with the resource strings. Track
             * calls onTrackClick; Reorder and Cancelled log the reorder event and call
             * onOrderClick. Details, Refunded and any other label call onOrderClick without
             * logging.
             */
            private fun onActionClick(
                viewHolder: ViewHolder,
                recentOrderTransaction: RecentOrderTransaction,
                view: View
            ) {
                // The label is read when the tap happens, so it reflects the last bind of this
                // holder.
                val action = viewHolder.binding.titleText.text.toString()

                when (action) {
                    TSBApplication.mainAppContext.getString(R.string.track) -> {
                        ScreenEventLogger.logEvent(
                            AnalyticsEvent.recent_order,
                            AnalyticsEvent.recent_order_track_click,
                            RecentOrderAdapter::class.simpleName
                        )
                        listener()!!.onTrackClick(recentOrderTransaction)
                    }
                    TSBApplication.mainAppContext.getString(R.string.reorder),
                    TSBApplication.mainAppContext.getString(R.string.cancelled) -> {
                        ScreenEventLogger.logEvent(
                            AnalyticsEvent.recent_order,
                            AnalyticsEvent.recent_order_reorder_click,
                            RecentOrderAdapter::class.simpleName
                        )
                        listener()!!.onOrderClick(recentOrderTransaction)
                    }
                    else -> {
                        // Labels such as Details and Refunded end here and open the order without
                        // an analytics event.
                        listener()!!.onOrderClick(recentOrderTransaction)
                    }
                }
            }

        }

    }

}
