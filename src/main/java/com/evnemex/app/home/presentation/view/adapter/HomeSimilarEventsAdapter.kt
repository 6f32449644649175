/*
 * Binds up to five event cards in a RecyclerView. Each card gets its name, schedule, description,
 * a coloured label, a price that depends on login state and the user's tier from AppPreferences,
 * its cancellation or registration state, an image and tap handlers. Registered events starting
 * later today get a per-holder countdown that redraws the status text every second. When the
 * countdown ends, the card switches to the ongoing state and reports to homeListener. Each timer
 * is cancelled when its holder is rebound or recycled, so a reused view never shows another
 * event's countdown.
 */
package com.evnemex.app.home.presentation.view.adapter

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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.events.presentation.adapter.OtherSimilarEventsAdapter
import app.device.CommonDataModel
import app.databinding.ProfileBinding4
import zd.EventContent
import app.model3.EventPricing
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.converters.AppPreferences
import app.api.model.ProfileData

/**
 * Adapter for the carousel of similar/suggested events shown on the
 * Home screen.
 */
class HomeSimilarEventsAdapter(
    private val items: List<EventContent>?,
    var listener: OtherSimilarEventsAdapter.ItemClickEvent,
    val homeListener: CommonCallBack
) :
    RecyclerView.Adapter<HomeSimilarEventsAdapter.EventViewHolder>() {


    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // When items is null, getItemCount returns 0, so this is never reached with a null list.
        val currentItem = items?.get(position)
        holder.bind(currentItem)
    }

    /**
     * Stops the holder's countdown before the view is reused, so an old timer cannot keep writing
     * into a card that now shows a different event.
     */
    override fun onViewRecycled(holder: EventViewHolder) {
        super.onViewRecycled(holder)
        holder.countdownTimer?.cancel()
        holder.countdownTimer = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // Inflates the shared similar-events item layout through data binding; each holder keeps
        // this binding for every later bind.
        val binding = DataBindingUtil.inflate<ProfileBinding4>(
            LayoutInflater.from(parent.context),
            R.layout.item_view_other_similar_events,
            parent,
            false
        )
        return EventViewHolder(binding)
    }

    // Shows at most five events
    override fun getItemCount() = if (items?.size ?: 0 >= 5) 5 else items?.size ?: 0

    inner class EventViewHolder(val itemBinding: ProfileBinding4) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the live countdown for the event this holder shows; it is null when no countdown
         * runs.
         */
        var countdownTimer: CountDownTimer? = null

        @SuppressLint
        fun bind(data: EventContent?) {
            // Name
            itemBinding.valueSix.text = data?.eventName
            // Date & Time
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            // Joins date and start time so the "yyyy-MM-dd HH:mm" pattern can parse them as one
            // instant.
            val inputString1 =
                "${data?.eventDate} ${data?.eventStartTime}"
            val t1: Date? =
                if (data?.eventDate == null || data?.eventStartTime == null) null else sdf.parse(inputString1)
            val calendar = Calendar.getInstance()
            val currentTime = calendar.getTime()
            val currentDateTimeInMillis = currentTime.time
            // With no parsed start time, this becomes minus the current time, which is negative,
            // so no countdown starts. Example: start at 18:00 with the clock at 17:00 gives
            // 3,600,000 ms.
            val newDifferenceInTime = (t1?.time ?: 0L) - currentDateTimeInMillis
            val isToday = DateUtils.isToday(t1?.time ?: 0L)

            // A recycled holder may still carry the previous item's timer, so it is cleared before
            // deciding whether this item needs one.
            countdownTimer?.cancel()
            countdownTimer = null
            // A countdown runs only for a registered, non-cancelled event whose transaction is not
            // cancelled and which starts later today. Otherwise the status slot shows the category
            // name.
            if (data?.isCancelled == false && data?.isRegistered == true && data?.isTxnCancelled == false && isToday && newDifferenceInTime > 0) {
                countdownTimer = EventCountdownTimer(newDifferenceInTime, this)
                countdownTimer?.start()
            } else {
                itemBinding.valueTwo.text = data?.eventCategoryName
            }
            // The description is HTML. It is converted to styled text and trimmed before it goes
            // in priceText.
            itemBinding.priceText.text = AppUtils.fromHtml(data?.eventDescription)?.trim()

            // Reformats the stored date from "yyyy-MM-dd" into a weekday abbreviation, day and
            // month abbreviation, then adds the start time formatted for the locale, separated by
            // " | ".
            if (!data?.eventDate.isNullOrEmpty() && !data?.eventStartTime.isNullOrEmpty()) {
                val date = data?.eventDate
                val time = data?.eventStartTime
                val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val parsedOriginalDate = originalFormat.parse(date)
                val targetFormat = SimpleDateFormat("EE, dd MMM", Locale.ENGLISH)

                val formattedDate = targetFormat.format(parsedOriginalDate)
                if (itemBinding.subtitleText.text == date) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val input = dateFormat.format(Date())
                    val simpleDateFormat = SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
                    val currentTime: Date = simpleDateFormat.parse(data?.eventStartTime)
                    val date1 = simpleDateFormat.parse(input)
                    val millis = date1.time - currentTime.time;
                    itemBinding.valueTwo.text = millis.toString()
                }
                itemBinding.subtitleText.text =
                    "$formattedDate | ${
                        AppUtils.formatTimeForLocale(
                            time ?: "", TSBApplication.mainAppContext
                        )
                    }"
            }
            // Sets the header label text. Its background is gold when backgroudColour equals
            // "GOLD", ignoring case, and green for any other non-empty value.
            itemBinding.valueSeven.text = data?.lableText
            if (!data?.backgroudColour.isNullOrEmpty()) {
                if (data?.backgroudColour.equals("GOLD", true)) {
                    itemBinding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext, R.color.ui_kit_rewards_gold
                        )
                    )
                } else {
                    itemBinding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext, R.color.greens_starbucks_green
                        )
                    )
                }
            }

            // A logged-in user's profile is parsed from the JSON stored in preferences. Guests get
            // a ProfileData whose tier is the Guest analytics value's string, so the tier-based
            // pricing below also works for them.
            val profileData = if (AppPreferences.prefModel.isLogin) {
                Gson().fromJson(
                    AppPreferences.prefModel.profileData, ProfileData::class.java
                )
            } else {
                ProfileData(tier = AnalyticsEvent.Guest.toString())
            }
            // Check ALL Tier
            val isAllPresent =
                data?.eventPricing?.any { it.tierName.equals("ALL", true) }

            // Check Welcome Tier
            val isWelcomePresent =
                data?.eventPricing?.any { it.tierName.equals("Welcome", true) }
            // Hidden for guests and for events priced for ALL tiers. Otherwise it is shown.
            if (!AppPreferences.prefModel.isLogin || isAllPresent == true) {
                // Hides the tier-member line for guests and for events priced for ALL tiers.
                itemBinding.valueFive.visibility = View.GONE
            } else {
                itemBinding.valueFive.visibility = View.VISIBLE
            }
            // Set tier text dynamically
            itemBinding.valueFive.text = TSBApplication.mainAppContext.getString(
                R.string.you_are_a_gold_tier_member, profileData?.tier?.lowercase() ?: ""
            )
            // Picks whichever pricing entry matches the user's tier, ignoring case, or the "ALL"
            // tier. The result is null when the event has no pricing or nothing matches.
            val eventPrice = data?.eventPricing?.stream()?.filter(
                TierFilter(
                    profileData
                )
            )?.findAny()?.orElse(null)
            // Clears only the strike-through bit and resets the text to "Free". Later branches may
            // set a strike-through, and a recycled view would otherwise keep it.
            itemBinding.valueThree.paintFlags =
                itemBinding.valueThree.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            itemBinding.valueThree.text = "Free"
            // Guests, Welcome-tier members and events with ALL pricing see a single price: the
            // matched entry's amount with the rupee symbol when it is above zero, otherwise
            // "Free".
            if (profileData.tier?.contains("Welcome") == true || isAllPresent == true || !AppPreferences.prefModel.isLogin) {
                itemBinding.valueThree.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.blacks_black_100
                    )
                )
                itemBinding.valueThree.typeface = ResourcesCompat.getFont(
                    TSBApplication.mainAppContext, R.font.sodosans_semibold
                )
                // Check if eventPrice is not null and greater than 0 first
                if (eventPrice != null && eventPrice.eventPrice > 0.0) {
                    itemBinding.valueThree.text = TSBApplication.mainAppContext.getString(
                        R.string.rupees_symbol
                    ) + AppUtils.formatTwoDecimals(eventPrice.eventPrice)
                } else {
                    itemBinding.valueThree.text = "Free"
                }

            }
            // Logged-in members of a tier other than exactly "Welcome" get tier-specific pricing.
            // isAllPresent must be false, not null, so an event with no pricing list skips this
            // block.
            if (AppPreferences.prefModel.isLogin && isAllPresent == false && profileData.tier != "Welcome") {
                itemBinding.valueOne.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.blacks_black_100
                    )
                )
                itemBinding.valueOne.typeface = ResourcesCompat.getFont(
                    TSBApplication.mainAppContext, R.font.sodosans_semibold
                )
                // Walks the pricing entries in order. Which branch runs depends on whether the
                // event also offers a Welcome price.
                for (j in data?.eventPricing.orEmpty()) {
                    // With no Welcome price, valueThree shows the entry for the user's own tier
                    // and the loop stops at the first match.
                    if (isWelcomePresent == false) {
                        itemBinding.valueThree.setTextColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext, R.color.blacks_black_100
                            )
                        )
                        if (j.tierName == profileData.tier) {
                            if (j.eventPrice > 0.0) {
                                itemBinding.valueThree.text = TSBApplication.mainAppContext.getString(
                                    R.string.rupees_symbol
                                ) + AppUtils.formatTwoDecimals(j.eventPrice)
                            } else {
                                itemBinding.valueThree.typeface = ResourcesCompat.getFont(
                                    TSBApplication.mainAppContext, R.font.sodosans_semibold
                                )
                                itemBinding.valueThree.text = "Free"
                            }
                            break
                        }
                    } else {
                        // With a Welcome price, valueThree shows the Welcome amount struck through
                        // as a reference price.
                        if (j.tierName == "Welcome") {
                            if (j.eventPrice > 0.0) {
                                itemBinding.valueThree.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                                itemBinding.valueThree.text = TSBApplication.mainAppContext.getString(
                                    R.string.rupees_symbol
                                ) + AppUtils.formatTwoDecimals(j.eventPrice)
                            } else {
                                itemBinding.valueThree.typeface = ResourcesCompat.getFont(
                                    TSBApplication.mainAppContext, R.font.sodosans_semibold
                                )
                                itemBinding.valueThree.setTextColor(
                                    ContextCompat.getColor(
                                        TSBApplication.mainAppContext, R.color.blacks_black_100
                                    )
                                )
                            }
                        }

                        // The user's own tier price goes in valueOne, and valueThree is struck
                        // through. Example: Welcome at 500 and Green at 400 for a Green member
                        // show a struck-through 500 in valueThree and 400 in valueOne.
                        if (j.tierName == profileData.tier) {
                            itemBinding.valueThree.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            itemBinding.valueOne.visibility = View.VISIBLE
                            if (j.eventPrice > 0.0) {
                                itemBinding.valueOne.text = TSBApplication.mainAppContext.getString(
                                    R.string.rupees_symbol
                                ) + AppUtils.formatTwoDecimals(j.eventPrice)
                                continue
                            } else {
                                itemBinding.valueOne.text = "Free"
                                continue
                            }
                        }
                    }
                }
            }
            // A cancelled event gets the cancelled label on a red header, and both price views are
            // hidden. titleText shows only when the matched price is above zero and the user was
            // registered.
            if (data?.isCancelled == true) {
                itemBinding.valueSeven.text = TSBApplication.mainAppContext.getString(R.string.cancelled)
                itemBinding.headerLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext, R.color.ui_kit_error_red
                    )
                )
                if (eventPrice != null && eventPrice.eventPrice > 0.0) {
                    if (data?.isRegistered == true) {
                        itemBinding.valueThree.visibility = View.GONE
                        itemBinding.valueOne.visibility = View.GONE
                        itemBinding.titleText.visibility = View.VISIBLE
                    } else {
                        itemBinding.valueThree.visibility = View.GONE
                        itemBinding.valueOne.visibility = View.GONE
                        itemBinding.titleText.visibility = View.GONE
                    }
                } else {
                    itemBinding.valueThree.visibility = View.GONE
                    itemBinding.valueOne.visibility = View.GONE
                    itemBinding.titleText.visibility = View.GONE
                }
                itemBinding.valueFour.text =
                    TSBApplication.mainAppContext.getText(R.string.view_details)
            } else {
                // Restores the price view and hides titleText, since a recycled holder may have
                // last shown a cancelled event.
                itemBinding.valueThree.visibility = View.VISIBLE
                itemBinding.titleText.visibility = View.GONE
                // Only registered users with a live transaction get an action label: "join event"
                // while the event is ongoing, "view details" otherwise.
                if (data?.isRegistered == true && data?.isTxnCancelled == false) {
                    if (data?.isOngoing == true) {
                        // Removes the clock icon that a countdown may have set before showing the
                        // ongoing text.
                        itemBinding.valueTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        itemBinding.valueTwo.compoundDrawablePadding = 3
                        itemBinding.valueTwo.text =
                            TSBApplication.mainAppContext.getString(R.string.on_going)
                        itemBinding.valueFour.text =
                            TSBApplication.mainAppContext.getString(R.string.join_event)
                    } else {
                        itemBinding.valueFour.text =
                            TSBApplication.mainAppContext.getText(R.string.view_details)
                    }
                }
            }

            // Loads only the first media image, with a placeholder drawable. When there are no
            // images, the image view is not reloaded.
            if (data?.eventMedia?.mediaImages.isNullOrEmpty().not()) {
                ImageLoader.loadImage(
                    itemBinding.iconThree,
                    data?.eventMedia?.mediaImages!![0],
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext, R.drawable.item_placeholder_img
                    )
                )
            }
            // Taps do nothing for a null item. iconTwo shares the event, while valueFour and the
            // image report an item click.
            itemBinding.iconTwo.setOnClickListener {
                if (data != null) {
                    listener.onCardClick(data)
                }
            }
            itemBinding.valueFour.setOnClickListener {
                if (data != null) {
                    listener.onEventClick(data)
                }
            }
            itemBinding.iconThree.setOnClickListener {
                if (data != null) {
                    listener.onEventClick(data)
                }
            }
        }


    }

    /**
     * Used as the stream filter for pricing. An entry passes when its tier name equals the user's
     * tier or "ALL", ignoring case.
     */
    internal inner class TierFilter(private val profileData: ProfileData?) :
        (EventPricing) -> Boolean {
        override fun invoke(j: EventPricing): Boolean =
            j.tierName.equals(profileData?.tier ?: "", true) || j.tierName.equals("ALL", true)
    }

    /**
     * Counts down to the event start, ticking every 1000 ms. It writes into the given holder's
     * binding.
     */
    inner class EventCountdownTimer(totalTimeInMillis: Long, private val holder: EventViewHolder) :
        CountDownTimer(totalTimeInMillis, 1000) {

        @SuppressLint
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into hours, minutes and seconds. Example: 3,725,400 ms
            // gives 3725 s, then 1 h with 125 s left, then 2 min with 5 s, shown as " Today in
            // 01:02:05".
            val totalSeconds = (millisUntilFinished / 1000).toInt()
            val hours = totalSeconds / 3600
            val remainingSecondsAfterHours = totalSeconds - (hours * 60 * 60)
            val episode = remainingSecondsAfterHours / 60
            // Puts the green clock icon beside the countdown text on every tick.
            holder.itemBinding.valueTwo.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_clock_green_30, 0, 0, 0
            )
            holder.itemBinding.valueTwo.text =
                " Today in ${String.format("%02d", hours)}:${String.format("%02d", episode)}:${
                    String.format(
                        "%02d", remainingSecondsAfterHours - (episode * 60)
                    )
                }"
        }

        /**
         * At the start time, the card switches to ongoing with a "join event" action, the same as
         * a bind for an ongoing event.
         */
        override fun onFinish() {
            holder.itemBinding.valueTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.itemBinding.valueTwo.text = TSBApplication.mainAppContext.getString(R.string.on_going)
            holder.itemBinding.valueFour.text = TSBApplication.mainAppContext.getString(R.string.join_event)
            // Reports code 224 with the holder's absolute adapter position to homeListener.
            homeListener.onCallBack(
                CommonDataModel(
                    224,
                    any = holder.absoluteAdapterPosition
                )
            )
        }
    }
}
