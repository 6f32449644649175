/*
 * Shows notifications grouped under section headers in one mixed list. String items become header
 * rows and every other item becomes a notification card. Binding checks both the holder type and
 * the item type, so an item that matches neither pair leaves its row unbound. A card shows the
 * subject, content, time and an unread marker. Its action text, shown only for "MOP" transactions,
 * navigates through the NavController to order details, event details or order tracking. Which
 * screen it opens depends in turn on notificationType, activityType and orderStatus.
 */
package com.evnemex.app.profile.presentation.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.domain.state.UiConstants
import app.databinding.CardOverviewBinding
import app.databinding.TextAndViewBinding
import app.api.model.AppNotification
import app.sticky.StickyHeaderViewHolder

class NotificationAdapter(private var items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    // 0 = section header (String), 1 = notification row
    override fun getItemViewType(position: Int): Int {
        // Any item that is not a String gets type 1, including items that are not AppNotification;
        // such a row is inflated as a card but never bound.
        return if (items[position] is String) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                if (item is String) {
                    holder.bindTitle(item)
                }
            }

            is NotificationViewHolder -> {
                if (item is AppNotification) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only 0 gives a header; any other view type value inflates a notification card.
        return if (viewType == 0) {
            val title = DataBindingUtil.inflate<TextAndViewBinding>(
                inflater,
                R.layout.item_notification_header,
                parent,
                false
            )
            HeaderViewHolder(title)
        } else {
            val binding = DataBindingUtil.inflate<CardOverviewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_notification,
                parent,
                false
            )
            NotificationViewHolder(binding)
        }
    }

    /**
     * Header rows use StickyHeaderViewHolder as their base and only show the section title.
     */
    inner class HeaderViewHolder(private val binding: TextAndViewBinding) :
        StickyHeaderViewHolder(binding.root) {
        fun bindTitle(headerTitle: String) {
            binding.textView.text = headerTitle
        }

    }

    inner class NotificationViewHolder(private val binding: CardOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(appNotification: AppNotification) {
            // Subject, content and createdTime are shown exactly as received; labelThree always
            // shows the "orders" string.
            binding.labelTwo.text = appNotification.notificationContent.subject
            binding.priceText.text = appNotification.notificationContent.content
            binding.titleText.text = appNotification.createdTime
            binding.labelThree.text = TSBApplication.mainAppContext.getString(R.string.orders)
            // labelOne is hidden here and set again at the end of bind, to visible for unread or
            // INVISIBLE otherwise, so after bind it is never GONE and always keeps its space.
            binding.labelOne.visibility = View.GONE
            // The txnType match ignores case. The click listener below is set even when the action
            // text is hidden.
            if (appNotification.notificationContent.txnType.equals("MOP", true)) {
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            // notificationType is compared with the localised string resource exactly, including
            // case, so the match depends on the device language.
            if (appNotification.notificationType == TSBApplication.mainAppContext.getString(R.string.past_orders)) {
                binding.subtitleText.text =
                    TSBApplication.mainAppContext.getString(R.string.view_details)
            } else {
                binding.subtitleText.text =
                    TSBApplication.mainAppContext.getString(R.string.view_status)
            }

            binding.subtitleText.setOnClickListener {
                // Reload-success notifications do nothing when tapped. A null activityType does
                // not equal the string, so it goes on to the checks below. The branches below are
                // tried in order and the first match wins.
                if (appNotification.activityType.equals("RELOAD_REQUEST_SUCCESS", true).not()) {
                    val orderId = appNotification.notificationContent.orderId
                    // Past orders go to order details with an empty date, total and item count.
                    if (appNotification.notificationType == TSBApplication.mainAppContext.getString(
                            R.string.past_orders
                        )
                    ) {
                        val bundle = Bundle()
                        bundle.putString("orderId", orderId)
                        bundle.putString(UiConstants.orderDateKey, "")
                        bundle.putString(UiConstants.orderTotalKey, "")
                        bundle.putString(UiConstants.orderTotalItemKey, "")
                        binding.subtitleText.findNavController().navigate(
                            R.id.action_notification_to_orderDetailFragment, bundle
                        )
                    } else if (appNotification.activityType?.equals(
                            "EVENT_ORDER_PURCHASED",
                            true
                        ) == true
                        || appNotification.activityType?.equals(
                            "EVENT_ORDER_CANCELLED",
                            true
                        ) == true
                        || appNotification.activityType?.equals(
                            "EVENT_ADMIN_CANCELLED",
                            true
                        ) == true
                    ) {
                        // Event purchase and cancellation types open event details under the key
                        // "TXN_ID". For example, activityType "event_order_cancelled" matches,
                        // because case is ignored.
                        val bundle = Bundle()
                        bundle.putString("TXN_ID", orderId)
                        binding.subtitleText.findNavController().navigate(
                            R.id.action_notification_to_eventDetailsFragment,
                            bundle
                        )
                    } else if (appNotification.activityType?.equals(
                            "DIGITAL_CARD_PURCHASE_SUCCESS",
                            true
                        ) == true ||
                        appNotification.activityType?.equals(
                            "GIFT_CARD_PURCHASE_FAILURE",
                            true
                        ) == true
                        ||
                        appNotification.activityType?.equals("GIFT_CARD_PURCHASE", true) == true
                    ) {
                        // Digital or gift card types also open order details, with order_type
                        // "MSR" added.
                        val bundle = Bundle()
                        bundle.putString("orderId", orderId)
                        bundle.putString("order_type", "MSR")
                        bundle.putString(UiConstants.orderDateKey, "")
                        bundle.putString(UiConstants.orderTotalKey, "")
                        bundle.putString(UiConstants.orderTotalItemKey, "")
                        binding.subtitleText.findNavController().navigate(
                            R.id.action_notification_to_orderDetailFragment, bundle
                        )
                    } else if (appNotification.notificationContent.orderStatus.equals("Collected", true) || appNotification.notificationContent.orderStatus.equals("COMPLETED", true) || appNotification.notificationContent.orderStatus == "Delivered") {
                        // "Collected" and "COMPLETED" match in any case, but "Delivered" must
                        // match exactly. For example, "delivered" falls through to the tracking
                        // screen.
                        val bundle = Bundle()
                        bundle.putString("orderId", orderId)
                        bundle.putString(UiConstants.orderDateKey, "")
                        bundle.putString(UiConstants.orderTotalKey, "")
                        bundle.putString(UiConstants.orderTotalItemKey, "")
                        binding.subtitleText.findNavController().navigate(
                            R.id.action_notification_to_orderDetailFragment, bundle
                        )
                    } else {
                        // Every remaining case opens order tracking. The key for the source marker
                        // is itself read from a string resource, so it follows the device
                        // language.
                        binding.subtitleText.findNavController().navigate(
                            R.id.action_notification_to_trackMyOrderFragment,
                            Bundle().apply {
                                putString("orderId", orderId)
                                putString(
                                    TSBApplication.mainAppContext.getString(R.string.from),
                                    TSBApplication.mainAppContext.getString(R.string.param_order)
                                )
                                putString("SOURCE", "NOTIFICATION_LIST")
                            }
                        )
                    }
                }
            }

            // Only a status equal to the localised "unread" string shows the marker; null or any
            // other value hides it.
            if (appNotification.status != null && appNotification.status ==
                TSBApplication.mainAppContext.getString(R.string.unread)
            ) {
                binding.labelOne.visibility = View.VISIBLE
            } else {
                binding.labelOne.visibility = View.INVISIBLE
            }
        }
    }
}
