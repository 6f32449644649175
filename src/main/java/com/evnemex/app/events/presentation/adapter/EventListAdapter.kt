/*
 * Binds event cards from eventContent, the list that getItemCount and bind read, while
 * filteredEvents keeps a separate copy that filterByTags filters back into eventContent and
 * updateEvents replaces. Each bind first resets the recycled views, then may start a same-day
 * countdown, and fills in the date text, the label colour and a tier-dependent price taken from
 * the stored profile. It then applies the cancelled or ongoing state and wires the click handlers
 * that report the item and position to the listener. Each holder keeps its own CountDownTimer, so
 * it can cancel the previous event's timer when it is rebound.
 */
package com.evnemex.app.events.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.TextGroupBinding
import zd.EventContent
import app.converters.AppPreferences
import app.api.model.ProfileData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EventListAdapter(var eventContent: MutableList<EventContent>, var listener: ItemClickEvent) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    /**
     * Copy of eventContent taken at construction. Because filterByTags overwrites eventContent,
     * this copy is where the full unfiltered set is kept.
     */
    private var filteredEvents = ArrayList<EventContent>(eventContent)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = DataBindingUtil.inflate<TextGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_upcoming_event_list,
            parent,
            false
        )
        // The snapshot is filled from eventContent when a holder is inflated and no snapshot
        // exists yet.
        if (filteredEvents.isEmpty()) {
            filteredEvents.addAll(eventContent)
        }
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The count follows eventContent, the list filterByTags writes into, not filteredEvents.
        return eventContent.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateEvents(eventContent: List<EventContent>) {
        // Only the snapshot is replaced here; the rows shown still come from eventContent, which
        // receives these items on the next filterByTags call.
        filteredEvents.clear()
        filteredEvents.addAll(eventContent)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterByTags(tags: ArrayList<String>?) {
        // An event is kept when any one of its tags appears in tags. With tags ["Music"], an event
        // tagged ["Food","Music"] is kept and one tagged ["Food"] is dropped. Null or empty tags
        // restore the whole snapshot. Kept events stay in snapshot order.
        if (!tags.isNullOrEmpty()) {
            val tempList = ArrayList<EventContent>()
            for (i in 0 until filteredEvents.size) {
                var flagAdd = false
                for (j in 0 until filteredEvents[i].tagsList.size) {
                    if (tags.contains(filteredEvents[i].tagsList[j])) {
                        flagAdd = true
                    }
                }
                if (flagAdd) {
                    tempList.add(filteredEvents[i])
                }
            }
            // eventContent is the list the adapter was constructed with, so clearing and refilling
            // it also changes that caller's list.
            eventContent.clear()
            eventContent.addAll(tempList)
        } else {
            eventContent.clear()
            eventContent.addAll(filteredEvents)
        }
        notifyDataSetChanged()
    }

    inner class EventViewHolder(val binding: TextGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept on the holder so a rebind can stop the countdown started for the event this holder
         * showed before.
         */
        private var countDownTimer: CountDownTimer? = null

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val mContext = TSBApplication.getInstance()
            // Cancelling first stops an earlier countdown from writing into these views once they
            // show a different event.
            countDownTimer?.cancel()
            countDownTimer = null
            // Every view that a branch below may change is reset here, because recycled holders
            // still carry the previous event's state. The strike-through is removed by masking
            // with the inverted flag.
            binding.recyclerList.visibility = View.VISIBLE
            binding.textFour.visibility = View.GONE
            binding.textThree.visibility = View.VISIBLE
            binding.textSix.visibility = View.VISIBLE
            binding.textFive.visibility = View.GONE
            binding.textOne.visibility = View.GONE
            binding.textThree.paintFlags = binding.textThree.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.recyclerList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            val upComingEventTagAdapter = UpcomingEventTagsAdapter(eventContent[position].tagsList)
            binding.recyclerList.adapter = upComingEventTagAdapter

            // The date (yyyy-MM-dd) and start time (HH:mm) are joined with a space and parsed
            // together. If either is missing, eventDate is null and no countdown starts.
            val eventDate = if (eventContent[position].eventDate.isNullOrEmpty() || eventContent[position].eventStartTime.isNullOrEmpty()) null else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(
                "${eventContent[position].eventDate} ${eventContent[position].eventStartTime}"
            )
            val date: Calendar = Calendar.getInstance()
            // Milliseconds until the start. This is negative once the start has passed, and with a
            // null eventDate it is the negative current time.
            val timeDifference = (eventDate?.time ?: 0L) - date.time.time
            // The countdown runs only for events that are registered, not cancelled, with a
            // transaction that is not cancelled, and that start later today. The == true and ==
            // false comparisons make a null flag fail the test.
            if (eventDate != null && eventContent[position].isCancelled == false && eventContent[position].isRegistered == true && eventContent[position].isTxnCancelled == false && DateUtils.isToday(
                    eventDate.time
                ) && timeDifference > 0
            ) {
                binding.recyclerList.visibility = View.INVISIBLE
                binding.textFour.visibility = View.VISIBLE
                // Counts down to the event start, then switches the card to the ongoing state
                countDownTimer = object : CountDownTimer(timeDifference, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds split into h:m:s. For 3,725,400 ms: sec is 3725, hours 1,
                        // minutes 125 / 60 = 2, seconds 125 % 60 = 5, which displays as " Today in
                        // 01:02:05".
                        val sec = (millisUntilFinished / 1000).toInt()

                        val hours = sec / 3600
                        val minutes = (sec % 3600) / 60
                        val seconds = (sec % 3600) % 60

                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_green_30, 0, 0, 0)
                        binding.textFour.text =
                            " Today in " + String.format(
                                "%02d",
                                hours
                            ) + ":" + String.format(
                                "%02d",
                                minutes
                            ) + ":" + String.format(
                                "%02d",
                                seconds
                            )
                    }

                    override fun onFinish() {
                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                        binding.recyclerList.visibility = View.INVISIBLE
                        binding.textFour.visibility = View.VISIBLE
                        binding.textFour.text = TSBApplication.getInstance().getString(R.string.on_going)

                        binding.textTitle.text = TSBApplication.getInstance().getString(R.string.join_event)
                        // The preference model is read, its isHomeRefreshRequired is set, and then
                        // it is written back whole through applyPrefModel.
                        val model = AppPreferences.prefModel
                        model.isHomeRefreshRequired = true
                        AppPreferences.applyPrefModel(model)
                    }
                }.start()
            }

            binding.textEight.text = eventContent[position].eventName
            binding.textSeven.text = AppUtils.fromHtml(eventContent[position].eventDescription)?.trim()
            // Only the date part is parsed for the weekday, day and month text. The start time
            // goes through AppUtils.formatTimeForLocale, and the two are joined with " | ".
            if (!eventContent[position].eventDate.isNullOrEmpty() && !eventContent[position].eventStartTime.isNullOrEmpty()) {
                val dateStr = eventContent[position].eventDate
                val timeStr = eventContent[position].eventStartTime
                val myFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date2 = myFormat.parse(dateStr)
                val openDateFormat = SimpleDateFormat("EE, dd MMM", Locale.ENGLISH)
                binding.textSix.text = openDateFormat.format(date2) + " | " + AppUtils.formatTimeForLocale(
                    timeStr ?: "", mContext
                )
            }
            binding.textTwo.text = eventContent[position].lableText
            // "GOLD" matches in any case and gives the gold colour; any other non-empty value
            // gives green. A null or empty value leaves the background unchanged.
            if (!eventContent[position].backgroudColour.isNullOrEmpty()) {
                if (eventContent[position].backgroudColour.equals("GOLD", ignoreCase = true)) {
                    binding.textTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui_kit_rewards_gold))
                } else {
                    binding.textTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greens_starbucks_green))
                }
            }

            // Logged-in users get the profile parsed from stored JSON, falling back to an empty
            // ProfileData. Guests get a ProfileData whose userName comes from
            // AnalyticsEvent.Guest.
            val profileData = if (AppPreferences.prefModel.isLogin) {
                Gson().fromJson(
                    AppPreferences.prefModel.profileData,
                    ProfileData::class.java
                ) ?: ProfileData()
            } else {
                ProfileData(
                    userName = AnalyticsEvent.Guest.toString()
                )
            }

            // Picks an entry whose tierName equals the user's tier or "ALL", ignoring case.
            // findAny does not guarantee which entry is returned when both kinds match. The result
            // is null when eventPricing is null or nothing matches.
            val pricingItem =
                eventContent[position].eventPricing?.stream()?.filter { it.tierName.equals(profileData?.tier ?: "", true)
                        || it.tierName.equals("ALL", true) }
                    ?.findAny()
                    ?.orElse(null)

            // Both flags are null when eventPricing is null, so they pass neither the == true nor
            // the == false tests below.
            val isRecordExitForAll = eventContent[position].eventPricing?.any { it.tierName.equals("ALL", true) }
            val isRecordExitForWelcome = eventContent[position].eventPricing?.any { it.tierName.equals("Welcome", true) }
            // This first price pass covers tiers containing "Welcome", events with an ALL entry,
            // and guests. It shows pricingItem's price, or "Free" when there is no match or the
            // price is not above zero.
            if (profileData.tier?.contains("Welcome") == true || isRecordExitForAll == true || !AppPreferences.prefModel.isLogin) {
                if (pricingItem != null && pricingItem.eventPrice > 0.0) {
                    binding.textThree.text = mContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                        pricingItem.eventPrice
                    )
                } else {
                    binding.textThree.text = "Free"
                }
            }

            // The second pass covers logged-in users whose tier is not exactly "Welcome" and whose
            // event has no ALL entry. isRecordExitForAll == false implies eventPricing is
            // non-null, which is why the !! below holds.
            if (AppPreferences.prefModel.isLogin && isRecordExitForAll == false && profileData.tier != "Welcome") {
                binding.textThree.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blacks_black_038
                    )
                )
                for (pricing in eventContent[position].eventPricing!!) {
                    // When there is no Welcome entry, the price shown is that of the first entry
                    // whose tierName equals the user's tier exactly (case-sensitive), and the loop
                    // stops there.
                    if (isRecordExitForWelcome == false) {
                        binding.textThree.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blacks_black_100
                            )
                        )
                        if (pricing.tierName == profileData.tier) {
                            if (pricing.eventPrice > 0.0) {
                                binding.textThree.text =
                                    mContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(pricing.eventPrice)
                            } else {
                                binding.textThree.text = "Free"
                            }
                            break
                        }
                    } else {
                        // When a Welcome entry exists, the loop visits every entry, and textThree
                        // takes the Welcome price or "Free".
                        if (pricing.tierName == "Welcome") {
                            if (pricing.eventPrice > 0.0) {
                                binding.textThree.typeface = ResourcesCompat.getFont(mContext, R.font.sodosans_regular)
                                binding.textThree.text =
                                    mContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(pricing.eventPrice)
                            } else {
                                binding.textThree.text = "Free"
                                binding.textThree.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.blacks_black_100
                                    )
                                )
                            }
                        }
                        // The entry matching the user's tier sets the strike-through on textThree
                        // and puts its own price in textFive. With Welcome 500 and Gold 400 for a
                        // Gold user, 500 appears struck through beside 400.
                        if (pricing.tierName == profileData.tier) {
                            binding.textThree.typeface = ResourcesCompat.getFont(mContext, R.font.sodosans_regular)
                            // Strike-through is added to the existing paint flags.
                            binding.textThree.paintFlags = binding.textThree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            binding.textFive.visibility = View.VISIBLE
                            if (pricing.eventPrice > 0.0) {
                                binding.textFive.text =
                                    mContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(pricing.eventPrice)
                            } else {
                                binding.textFive.text = "Free"
                            }
                        }
                    }
                }
            }

            // Only the first image is loaded, with a placeholder; with no images the icon is left
            // unchanged.
            if (!eventContent[position].eventMedia?.mediaImages.isNullOrEmpty()) {
                ImageLoader.loadImage(
                    binding.icon, eventContent[position].eventMedia?.mediaImages!![0],
                    ContextCompat.getDrawable(mContext, R.drawable.item_placeholder_img)
                )
            }

            // For a cancelled event, the label becomes a red "cancelled" and the price and date
            // texts are hidden. textOne is shown only when the user is registered and pricingItem
            // has a price above zero.
            if (eventContent[position].isCancelled == true) {
                binding.textTwo.text = mContext.getString(R.string.cancelled)
                binding.textTwo.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui_kit_error_red))
                if (pricingItem != null && pricingItem.eventPrice > 0.0 && eventContent[position].isRegistered == true) {
                    binding.textThree.visibility = View.GONE
                    binding.textSix.visibility = View.GONE
                    binding.textFive.visibility = View.GONE
                    binding.textOne.visibility = View.VISIBLE
                } else {
                    binding.textThree.visibility = View.GONE
                    binding.textFive.visibility = View.GONE
                    binding.textSix.visibility = View.GONE
                    binding.textOne.visibility = View.GONE
                }
                binding.textTitle.text = mContext.getText(R.string.view_details)
            } else {
                // For an event that is not cancelled, a registered event with a live transaction
                // shows the ongoing state while isOngoing is true, and otherwise shows view
                // details. Any other event keeps its current textTitle.
                if (eventContent[position].isRegistered == true && eventContent[position].isTxnCancelled == false) {
                    if (eventContent[position].isOngoing == true) {
                        binding.recyclerList.visibility = View.INVISIBLE
                        binding.textFour.visibility = View.VISIBLE
                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.textFour.text = mContext.getString(R.string.on_going)
                        binding.textTitle.text = mContext.getString(R.string.join_event)
                    } else {
                        binding.textTitle.text = mContext.getText(R.string.view_details)
                    }
                }
            }

            binding.container.setOnClickListener {
                // Clicks on the card itself are consumed without action
            }

            // The title and the image both report the item at the position captured when this
            // holder was bound.
            binding.textTitle.setOnClickListener {
                listener.onItemClick(
                    eventContent[position],
                    position
                )
            }

            binding.icon.setOnClickListener {
                listener.onItemClick(eventContent[position], position)
            }
        }
    }

    /**
     * Receives the EventContent and its adapter position when the title or image of a card is
     * tapped.
     */
    interface ItemClickEvent {
        fun onItemClick(eventAttributes: EventContent, position: Int)
    }
}
