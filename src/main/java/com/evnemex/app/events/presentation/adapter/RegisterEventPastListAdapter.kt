/*
 * Renders past registered events as cards and sends taps on the title or image to
 * `PastClickEvent`. Each bind fills the card's views from the event: footer label and colour, a
 * horizontal tag list, name, order id, formatted date and time, a price picked by the user's tier,
 * and the first image. The cancelled check runs last and overrides the footer and the price and
 * date views. The tier comes from profile JSON in `AppPreferences`, parsed with Gson on every
 * bind.
 */
package com.evnemex.app.events.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evnemex.app.R
import app.api.model.ProfileData
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ListScreenBinding2
import zd.EventContent
import app.model3.EventPricing
import app.converters.AppPreferences
import java.text.SimpleDateFormat
import java.util.Locale

class RegisterEventPastListAdapter(
    var registeredEventList: ArrayList<EventContent>,
    var listener: PastClickEvent
) : RecyclerView.Adapter<RegisterEventPastListAdapter.RegisteredEventViewHolder>() {

    /**
     * Receives the tapped event and the index it was bound at.
     */
    interface PastClickEvent {
        fun onEventClick(event: EventContent, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisteredEventViewHolder {
        val binding = DataBindingUtil.inflate<ListScreenBinding2>(
            LayoutInflater.from(parent.context), R.layout.item_registered_past_event, parent, false
        )
        return RegisteredEventViewHolder(binding)
    }

    override fun getItemCount(): Int {

        return registeredEventList.size
    }

    override fun onBindViewHolder(holder: RegisteredEventViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class RegisteredEventViewHolder(private val binding: ListScreenBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint
        fun bind(position: Int) {
            // A non-empty colour of "GOLD" (any case) gives the gold background, and any other
            // non-empty value gives green. A null or empty value leaves whatever background the
            // recycled view already had.
            binding.footerView.text = registeredEventList[position].lableText
            if (!registeredEventList[position].backgroudColour.isNullOrEmpty()) {
                if (registeredEventList[position].backgroudColour.equals("GOLD", true)) {
                    binding.footerView.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.ui_kit_rewards_gold
                        )
                    )
                } else {
                    binding.footerView.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.greens_starbucks_green
                        )
                    )
                }
            }

            // Both click lambdas capture the `position` passed to bind, not the holder's current
            // adapter position.
            binding.titleView.setOnClickListener {
                onDetailsClick(this@RegisterEventPastListAdapter, position, it)
            }
            binding.imageView.setOnClickListener {
                onImageClick(this@RegisterEventPastListAdapter, position, it)
            }
            // A new layout manager and tag adapter are created on every bind for the nested
            // horizontal list.
            binding.itemList.layoutManager = LinearLayoutManager(
                TSBApplication.mainAppContext,
                RecyclerView.HORIZONTAL,
                false
            )
            val tagAdapter = UpcomingEventTagsAdapter(registeredEventList[position].tagsList)
            binding.itemList.adapter = tagAdapter
            binding.statusView.text = registeredEventList[position].eventName
            binding.shareIcon.visibility = View.GONE
            binding.countView.text = TSBApplication.mainAppContext.getString(
                R.string.order_id_,
                registeredEventList[position].txnId
            )

            // The date line is written only when both date and start time are present; otherwise
            // `nameView` keeps its previous text. The date must start in yyyy-MM-dd form, because
            // `SimpleDateFormat.parse` throws when the start of the text can't be parsed. It is
            // then shown as short weekday, day and short month, joined by " | " to the twelve-hour
            // time.
            if (!registeredEventList[position].eventDate.isNullOrEmpty()
                && !registeredEventList[position].eventStartTime.isNullOrEmpty()
            ) {
                val date = registeredEventList[position].eventDate
                val time = registeredEventList[position].eventStartTime
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date1 = formatter.parse(date)
                val format = SimpleDateFormat("EE, dd MMM", Locale.ENGLISH)
                binding.nameView.text = format.format(date1) + " | " + AppUtils.toTwelveHourTime(
                    time ?: ""
                )
            }

            binding.footerView.text = registeredEventList[position].lableText
            if (!registeredEventList[position].backgroudColour.isNullOrEmpty()) {
                if (registeredEventList[position].backgroudColour.equals("GOLD", true)) {
                    binding.footerView.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.ui_kit_rewards_gold
                        )
                    )
                } else {
                    binding.footerView.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.greens_starbucks_green
                        )
                    )
                }
            }
            // Gson returns null for a null JSON string, so `profileData` can be null. Its tier
            // then falls back to an empty string, and only "ALL" pricing rows match.
            val profileData = Gson().fromJson(
                AppPreferences.prefModel.profileData,
                ProfileData::class.java
            )
            // A pricing row matches when its tier name equals the user's tier or "ALL", ignoring
            // case.
            val function: (EventPricing) -> Boolean = {
                it.tierName.equals(profileData?.tier ?: "", true) || it.tierName.equals(
                    "ALL",
                    true
                )
            }
            // `findAny` does not promise which match it returns when both a tier row and an "ALL"
            // row match. With no pricing list or no match, `price` is null.
            val eventPrice: Double?
            val price =
                registeredEventList[position].eventPricing?.stream()?.filter(function)

                    ?.findAny()?.orElse(null)
            // The price is cleared first so that a recycled view never shows the previous event's
            // amount.
            binding.priceView.text = ""
            if (price != null) {
                eventPrice = price.eventPrice
                // Price text is set only for amounts above zero. For null or zero the view stays
                // empty.
                if (eventPrice != null && eventPrice > 0.0) {
                    price.eventPrice.let {
                        binding.priceView.text = TSBApplication.mainAppContext.getString(
                            R.string.rupees_symbol
                        ) + AppUtils.formatTwoDecimals(it)
                    }
                }
            }

            // The first media image is loaded only when the list is non-empty; otherwise the image
            // view keeps its earlier content.
            if (!registeredEventList[position].eventMedia?.mediaImages.isNullOrEmpty()) {
                ImageLoader.loadImage(
                    binding.imageView,
                    registeredEventList[position].eventMedia?.mediaImages!![0],
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.item_placeholder_img)
                )
            }
            // These visibilities are reset on every bind because the cancelled branch below hides
            // them, and a recycled holder would otherwise stay hidden.
            binding.priceView.visibility = View.VISIBLE
            binding.nameView.visibility = View.VISIBLE
            binding.headerView.visibility = View.GONE
            // An event counts as cancelled if its status is "CANCELLED" in any case, or if either
            // flag is true. A null flag does not count.
            if (registeredEventList[position].txnStatus.equals("CANCELLED", true)
                || registeredEventList[position].isTxnCancelled == true
                || registeredEventList[position].isCancelled == true) {
                binding.footerView.text =
                    TSBApplication.mainAppContext.getString(R.string.cancelled)
                binding.footerView.setBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.ui_kit_error_red
                    )
                )


                // A cancelled paid event swaps the price and date for `headerView`. A cancelled
                // free or unpriced event hides all three.
                if (price != null && price.eventPrice > 0.0) {
                    binding.priceView.visibility = View.GONE
                    binding.nameView.visibility = View.GONE
                    binding.headerView.visibility = View.VISIBLE
                } else {
                    binding.priceView.visibility = View.GONE
                    binding.nameView.visibility = View.GONE
                    binding.headerView.visibility = View.GONE
                }
            }
        }

        /**
         * Both handlers ignore the view and report the list element at the captured position,
         * reading the list when the tap happens.
         */
        private fun onDetailsClick(
            adapter: RegisterEventPastListAdapter,
            position: Int,
            it: View
        ) {
            adapter.listener.onEventClick(adapter.registeredEventList[position], position)
        }

        private fun onImageClick(adapter: RegisterEventPastListAdapter, position: Int, it: View) {
            adapter.listener.onEventClick(adapter.registeredEventList[position], position)
        }
    }
}
