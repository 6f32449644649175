/*
 * Shows up to five events as cards in a RecyclerView, each with name, description, date and time,
 * a coloured label banner, an image and a price chosen by the user's tier. ItemViewHolder.bind
 * reads the item at its position from popularEventList, and reads the login state and stored
 * profile from AppPreferences. It picks the price text from the item's eventPricing entries. For a
 * registered event that starts later today, it runs a CountDownTimer owned by the holder. The
 * adapter's lifecycle callbacks cancel that timer when a row is recycled or detached, and rebind
 * on reattach so the countdown restarts from the current time.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import app.databinding.ProfileBinding4
import zd.EventContent
import app.converters.AppPreferences
import app.api.model.ProfileData
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Both properties are var and are read only at bind and click time. A replaced list or listener
 * therefore takes effect on the next bind or click, while views already bound keep their old text
 * until rebound.
 */
class OtherSimilarEventsAdapter(
    var popularEventList: List<EventContent>,
    var listener: ItemClickEvent,
) : RecyclerView.Adapter<OtherSimilarEventsAdapter.ItemViewHolder>() {

    /**
     * onEventClick is fired from the action text (valueFour) and the event image (iconThree);
     * onCardClick is fired from iconTwo.
     */
    interface ItemClickEvent {
        fun onEventClick(eventContent: EventContent)
        fun onCardClick(eventContent: EventContent)
    }

    inner class ItemViewHolder(val binding: ProfileBinding4) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds at most one timer per holder. bind cancels it before deciding whether to start a
         * new one, and the adapter cancels it on recycle and detach. A non-null value after detach
         * is how onViewAttachedToWindow knows to rebind.
         */
        var countDownTimer: CountDownTimer? = null
        @SuppressLint("ResourceAsColor", "SetTextI18n")
        fun bind(position: Int) {
            binding.valueSix.text = popularEventList[position].eventName
            // A logged-in user's profile is deserialized from the stored JSON string on every
            // bind; its tier drives the label text and every price decision below.
            val profileData = if (AppPreferences.prefModel.isLogin){
                Gson().fromJson(
                    AppPreferences.prefModel.profileData,
                    ProfileData::class.java
                )
            }else{
                // Logged-out users are treated as guest tier
                ProfileData(tier = AnalyticsEvent.Guest.toString())
            }


                // eventDate must be yyyy-MM-dd and eventStartTime must be HH:mm, since both are
                // joined with a space and parsed together. Text that doesn't match gives a null
                // date, which starts no countdown.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

                // The ParsePosition overload returns null on text it cannot parse instead of
                // throwing, so a bad date or time cannot crash the bind. The time is read in the
                // device's default time zone.
                val strDate =
                    sdf.parse("${popularEventList[position].eventDate} ${popularEventList[position].eventStartTime}", ParsePosition(0))
                val currentTime = Calendar.getInstance()
                // Milliseconds until the event starts. A null date gives 0 minus the current time,
                // which is negative, so no countdown can start.
                val timeLeft = (strDate?.time ?: 0L) - currentTime.time.time

                // Today is judged by the device clock, so only events starting later on the
                // current local day count down; the longest countdown is therefore under 24 hours.
                val isToday = strDate != null && DateUtils.isToday(strDate.time)
                // isRegistered must be exactly true and isTxnCancelled exactly false, so a null in
                // either one also keeps the timer off.
                val start =
                    popularEventList[position].isRegistered == true && popularEventList[position].isTxnCancelled == false && isToday && timeLeft > 0
                // The holder is reused across positions, so a timer left over from an earlier item
                // would keep writing into these views; it is cancelled before every rebind.
                countDownTimer?.cancel()
                countDownTimer = null
                if (start && popularEventList[position].isCancelled == false) {
                    // Ticks once per second for timeLeft milliseconds; each tick receives the
                    // remaining milliseconds as p0.
                    countDownTimer = object : CountDownTimer(timeLeft, 1000) {

                        override fun onTick(p0: Long) {
                            // Worked example: p0 = 3,725,400 gives 3725 whole seconds, hours =
                            // 3725 / 3600 = 1, remainder 125, minutes = 2, seconds = 5. The text
                            // then reads "01:02:05".
                            val timeStart = (p0.div(1000)).toInt()

                            val hours = timeStart / (60 * 60)

                            var minuteSecs = hours * 60 * 60
                            minuteSecs = timeStart - minuteSecs

                            val minutes = minuteSecs / 60



                            minuteSecs = minuteSecs - minutes * 60
                            val seconds = minuteSecs

                            // The clock icon is set again on every tick because onFinish and other
                            // binds clear or replace the compound drawable.
                            binding.valueTwo.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_clock_green_30,
                                0,
                                0,
                                0
                            )
                            val time =
                                String.format("%02d", hours) + ":" + String.format(
                                    "%02d",
                                    minutes
                                ) + ":" + String.format("%02d", seconds)
                            binding.valueTwo.text = " Today in $time"
                        }

                        // At the start time the card switches to the join action and the on-going
                        // status. isHomeRefreshRequired is then written back through a read,
                        // modify and apply of prefModel, so other screens can tell that the event
                        // list changed.
                        override fun onFinish() {
                            binding.valueFour.text =
                                TSBApplication.mainAppContext.getString(R.string.join_event)

                            binding.valueTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            binding.valueTwo.text =
                                TSBApplication.mainAppContext.getString(R.string.on_going)
                            val model = AppPreferences.prefModel
                            model.isHomeRefreshRequired = true
                            AppPreferences.applyPrefModel(model)
                        }
                    }
                    countDownTimer?.start()
                } else {
                    // With no countdown, the status line shows the event's category name instead
                    // of a time.
                    binding.valueTwo.text =
                        popularEventList[position].eventCategoryName
                }


                // The description is converted from HTML and trimmed before display.
                val eventDesc =
                    AppUtils.fromHtml(popularEventList[position].eventDescription)?.trim()
                binding.priceText.text = eventDesc

                // The subtitle is set only when both the date and the start time are non-empty. It
                // shows an abbreviated weekday, the day and an abbreviated month, then a bar and
                // the start time formatted for the device locale.
                popularEventList[position].eventDate?.let {
                    if (it.isNotEmpty() && popularEventList[position].eventStartTime?.isNotEmpty() == true) {
                        val inputDate =
                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)
                        val outputFormat = SimpleDateFormat("EE, dd MMM", Locale.ENGLISH)

                        binding.subtitleText.text =
                            "${outputFormat.format(inputDate)} | ${
                                AppUtils.formatTimeForLocale(
                                    popularEventList[position].eventStartTime?:"",
                                    TSBApplication.mainAppContext)
                            }"
                    }
                }

                binding.valueSeven.text = popularEventList[position].lableText

                // A "GOLD" value, compared without case, gives the gold header colour, and any
                // other non-empty value gives the green one. A null or empty value leaves the
                // background untouched, and a cancelled event later overrides it with red.
                if (!popularEventList[position].backgroudColour.isNullOrEmpty()) {
                    if (popularEventList[position].backgroudColour.equals(
                            "GOLD",
                            true
                        )
                    ) {
                        binding.headerLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext,
                                R.color.ui_kit_rewards_gold
                            )
                        )
                    } else {
                        binding.headerLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext,
                                R.color.greens_starbucks_green
                            )
                        )
                    }
                }


                // The user's tier is lowercased and inserted into the string resource. A guest
                // gets the guest tier name, and a missing tier gives an empty string.
                binding.valueFive.text =
                    TSBApplication.mainAppContext.getString(
                        R.string.you_are_a_gold_tier_member,
                        profileData?.tier.orEmpty().lowercase()
                    )
                // Picks one pricing entry whose tierName matches the user's tier or "ALL",
                // ignoring case, via findAny. It is null when eventPricing is null or when nothing
                // matches.
                val tierPriceList =
                    popularEventList[position].eventPricing?.stream()?.filter { tiers ->
                        tiers.tierName.equals(
                            profileData?.tier.orEmpty(),
                            ignoreCase = true
                        ) || tiers.tierName.equals("ALL", ignoreCase = true)
                    }?.findAny()?.orElse(null)
                // Null when eventPricing is null, which is neither true nor false in the checks
                // below, so null pricing fails both the "== true" and the "== false" branches.
                val isAllEventPricing = popularEventList[position].eventPricing?.any {
                    it.tierName.equals("ALL", ignoreCase = true)
                }

                val isWelcomeTierPricing = popularEventList[position].eventPricing?.any {
                    it.tierName.equals("Welcome", ignoreCase = true)
                }

                // The tier message is hidden for guests and for events that have a price for all
                // tiers.
                if(!AppPreferences.prefModel.isLogin || isAllEventPricing == true){
                    binding.valueFive.visibility = View.GONE
                } else {
                    binding.valueFive.visibility = View.VISIBLE
                }

            // Strike-through is cleared first because the holder may carry it from an earlier
            // item; the Welcome-pricing branch below adds it back.
            binding.valueThree.paintFlags =
                binding.valueThree.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // A case-sensitive substring check on the tier name.
            val isTier = profileData.tier?.contains("Welcome") == true

                // Plain price case, for Welcome-tier users, events priced for all tiers, or
                // guests. The matched entry's price shows with the rupee symbol and two decimals.
                // A missing entry or a zero price shows "Free".
                if (isTier || isAllEventPricing == true || !AppPreferences.prefModel.isLogin) {
                    binding.valueThree.setTextColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.blacks_black_100
                        )
                    )
                    binding.valueThree.typeface = ResourcesCompat.getFont(
                        TSBApplication.mainAppContext,
                        R.font.sodosans_semibold
                    )
                    // A price of exactly 0 counts as free here and in the branches below.
                    if (tierPriceList != null && tierPriceList.eventPrice > 0) {
                        binding.valueThree.text =
                            TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                                tierPriceList.eventPrice
                            )
                    } else {
                        binding.valueThree.text = "Free"
                    }
                }
                // Tiered price case: the user is logged in, the pricing list exists with no "ALL"
                // entry, and the tier is not exactly "Welcome". The pricing list is walked entry
                // by entry.
                if (AppPreferences.prefModel.isLogin && isAllEventPricing == false && profileData.tier != "Welcome") {
                    binding.valueOne.setTextColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.blacks_black_100
                        )
                    )
                    binding.valueOne.typeface = ResourcesCompat.getFont(
                        TSBApplication.mainAppContext,
                        R.font.sodosans_semibold
                    )

                    for (pricing in popularEventList[position].eventPricing!!) {
                        // Without a Welcome entry, valueThree shows the price of the first entry
                        // whose tierName equals the user's tier exactly, with case counting, and
                        // the loop stops there.
                        if (isWelcomeTierPricing == false) {
                            binding.valueThree.setTextColor(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.blacks_black_100
                                )
                            )
                            if (pricing.tierName == profileData.tier) {
                                if (pricing.eventPrice > 0) {
                                    binding.valueThree.text =
                                        TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                                            pricing.eventPrice
                                        )
                                } else {
                                    binding.valueThree.typeface = ResourcesCompat.getFont(
                                        TSBApplication.mainAppContext,
                                        R.font.sodosans_semibold
                                    )
                                    binding.valueThree.text = "Free"
                                }
                                break
                            }

                        } else {
                            // With a Welcome entry, its price is shown in valueThree as the
                            // struck-through reference price, while the user's own tier price goes
                            // into valueOne. This loop does not break, so a later matching entry
                            // overwrites an earlier one.
                            if (pricing.tierName == "Welcome") {
                                // The strike-through is added to the existing paint flags.
                                binding.valueThree.paintFlags =
                                    binding.valueThree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                if (pricing.eventPrice > 0) {
                                    binding.valueThree.text =
                                        TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                                            pricing.eventPrice
                                        )
                                } else {
                                    binding.valueThree.typeface = ResourcesCompat.getFont(
                                        TSBApplication.mainAppContext,
                                        R.font.sodosans_semibold
                                    )
                                    binding.valueThree.setTextColor(
                                        ContextCompat.getColor(
                                            TSBApplication.mainAppContext,
                                            R.color.blacks_black_100
                                        )
                                    )
                                }
                            }

                            // When the user's tier entry is found, valueOne is made visible with
                            // that price and the reference price in valueThree is struck through
                            // as well.
                            if (pricing.tierName == profileData.tier) {
                                binding.valueThree.paintFlags =
                                    binding.valueThree.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.valueOne.visibility = View.VISIBLE
                                if (pricing.eventPrice > 0) {
                                    binding.valueOne.text =
                                        TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                                            pricing.eventPrice
                                        )
                                } else {
                                    binding.valueOne.text = "Free"
                                }
                            }
                        }
                    }
                }

            if (!AppPreferences.prefModel.isLogin && isAllEventPricing == true) {
                binding.valueFive.visibility =
                    View.GONE
            }


            // valueThree is made visible again on each bind because the cancelled branch below may
            // have hidden it for an earlier item.
            binding.valueThree.visibility = View.VISIBLE
            // A cancelled event overrides the label, header colour and action text set above. The
            // price is always hidden, and titleText shows only for a registered user whose matched
            // tier price is above zero.
            if (popularEventList[position].isCancelled == true) {
                    binding.valueSeven.text =
                        TSBApplication.mainAppContext.getString(R.string.cancelled)
                    binding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            TSBApplication.mainAppContext,
                            R.color.ui_kit_error_red
                        )
                    )
                    if (tierPriceList != null && tierPriceList.eventPrice > 0 && popularEventList[position].isRegistered == true) {
                        binding.valueThree.visibility =
                            View.GONE
                        binding.titleText.visibility = View.VISIBLE
                    } else {
                        binding.valueThree.visibility =
                            View.GONE
                        binding.titleText.visibility =
                            View.GONE
                    }
                    binding.valueFour.text =
                        TSBApplication.mainAppContext.getText(R.string.view_details)
                } else if (popularEventList[position].isRegistered == true && popularEventList[position].isTxnCancelled == false) {

                    // An event flagged as ongoing shows the on-going status and the join action
                    // without a countdown; otherwise the action reads view details.
                    if (popularEventList[position].isOngoing == true) {
                        binding.valueTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        binding.valueTwo.text =
                            TSBApplication.mainAppContext.getString(R.string.on_going)
                        binding.valueFour.text =
                            TSBApplication.mainAppContext.getString(R.string.join_event)

                    } else {
                        binding.valueFour.text =
                            TSBApplication.mainAppContext.getText(R.string.view_details)
                    }
                }

                // Only the first media image is loaded. With no images, the image view shows the
                // placeholder.
                if (!popularEventList[position].eventMedia?.mediaImages.isNullOrEmpty()) {
                    // The placeholder also serves while the first image loads and if loading
                    // fails.
                    ImageLoader.loadImage(
                        binding.iconThree,
                        popularEventList[position].eventMedia?.mediaImages!![0],
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.item_placeholder_img
                        )
                    )
                } else {
                    binding.iconThree.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.item_placeholder_img
                        )
                    )
                }

                // Each listener reads popularEventList at click time by the position captured
                // during bind, so the item reported is whatever sits at that index then.
                binding.iconTwo.setOnClickListener {
                    listener.onCardClick(popularEventList[position])
                }
                binding.valueFour.setOnClickListener {
                    listener.onEventClick(popularEventList[position])
                }
                binding.iconThree.setOnClickListener {
                    listener.onEventClick(popularEventList[position])
                }

            }
        }

        /**
         * All per-row work happens in the holder's bind, which also resets the state left by the
         * row's previous item.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(position)
        }

        /**
         * Cancelling and nulling the timer means a recycled holder is not rebound by
         * onViewAttachedToWindow until onBindViewHolder gives it a new item.
         */
        override fun onViewRecycled(holder: ItemViewHolder) {
            holder.countDownTimer?.cancel()
            holder.countDownTimer = null
            super.onViewRecycled(holder)
        }

        /**
         * The timer is cancelled but its reference is kept, so the holder is marked to be rebound
         * when it returns to the window.
         */
        override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
            holder.countDownTimer?.cancel()
            super.onViewDetachedFromWindow(holder)
        }

        override fun onViewAttachedToWindow(holder: ItemViewHolder) {
            super.onViewAttachedToWindow(holder)
            val position = holder.adapterPosition
            // bind recomputes timeLeft from the current time, so a countdown paused while off
            // screen resumes at the correct remaining time. Holders without a timer are not
            // rebound.
            if (holder.countDownTimer != null && position != RecyclerView.NO_POSITION) {
                holder.bind(position)
            }
        }

        /**
         * Inflates the item layout through data binding without attaching it to the parent, as
         * RecyclerView requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding: ProfileBinding4 = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_view_other_similar_events, parent, false
            )

            return ItemViewHolder(binding)
        }

        /**
         * Caps the list at five rows: a list of 8 events shows 5, and a list of 3 shows 3.
         */
        override fun getItemCount(): Int {
            return minOf(popularEventList.size, 5)
        }

    }
