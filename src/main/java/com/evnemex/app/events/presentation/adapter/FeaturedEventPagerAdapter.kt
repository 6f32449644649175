/*
 * Shows up to five featured events in a RecyclerView-backed pager, each page bound from an
 * EventContent through data binding. Each EventViewHolder's bind resets layout state, fills in
 * text, tags and the image, then uses the event's registration, cancellation and ongoing flags to
 * choose the status line, countdown and button text. A per-holder CountdownTimer updates the
 * status line every second until an event that starts later today begins, then switches the page
 * to the ongoing state and sets a home refresh flag in AppPreferences. Taps on the image or the
 * action button go to the ItemClickEvent listener with the event and its position.
 */
package com.evnemex.app.events.presentation.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPagerUpcomingEventsBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import zd.EventContent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.converters.AppPreferences

/**
 * Both lists and listener are public vars; the adapter reads featuredEventList on every bind and
 * tap, so it does not notify itself when the list is replaced.
 */
class FeaturedEventPagerAdapter(
    var featuredEventList: List<EventContent>,
    var listener: ItemClickEvent
) :
    RecyclerView.Adapter<FeaturedEventPagerAdapter.EventViewHolder>() {

    /**
     * All binding work is done by the holder, using the adapter position to index
     * featuredEventList.
     */
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val binding: ItemPagerUpcomingEventsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_pager_upcoming_events,
            parent,
            false
        )

        return EventViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Caps the pager at five pages: 8 events give 5 pages, 3 give 3, and an empty list gives
        // 0.
        return if (featuredEventList.size >= 5) 5 else featuredEventList.size
    }


    inner class EventViewHolder(val binding: ItemPagerUpcomingEventsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Layout state captured at inflation, restored at the start of every bind.
        private val defaultTagsVisibility = binding.rvEventTags.visibility
        private val defaultStatusVisibility = binding.txtEventStatus.visibility
        private val defaultActionText = binding.btnEventAction.text
        /**
         * One timer per holder; bind cancels it first so a recycled page stops ticking for the
         * event it showed before.
         */
        private var countdownTimer: CountdownTimer? = null

        private fun ignoreClick(view: View) {
            // Clicks on the container are intentionally ignored
        }

        /**
         * Uses the position captured when the listener was set in bind, not the holder's current
         * adapter position.
         */
        private fun onImageClick(view: View, position: Int) {
            listener.onItemClick(featuredEventList.get(position), position)
        }

        /**
         * Does the same as an image tap: both report the bound event to the listener.
         */
        private fun onDetailsClick(view: View, position: Int) {
            listener.onItemClick(featuredEventList.get(position), position)
        }

        /**
         * Tag and status visibility and the action text start from the layout's state; other
         * views keep whatever an earlier bind left unless a branch below overrides it.
         */
        fun bind(position: Int) {
            // Must run before any view is reset, or the old timer's next tick would overwrite the
            // status text of the newly bound event.
            countdownTimer?.cancel()
            countdownTimer = null
            binding.rvEventTags.visibility = defaultTagsVisibility
            binding.txtEventStatus.visibility = defaultStatusVisibility
            binding.btnEventAction.text = defaultActionText
            binding.txtEventName.text = featuredEventList[position].eventName
            // HTML is converted after trimming the raw text, and the result is trimmed again to
            // drop whitespace left by the markup.
            binding.txtEventDescription.text =
                AppUtils.fromHtml(featuredEventList[position].eventDescription?.trim())?.trim()

            val mainAppContext = TSBApplication.getMainAppContext()
            // A new horizontal layout manager and tags adapter are created on every bind.
            binding.rvEventTags.layoutManager =
                LinearLayoutManager(mainAppContext, LinearLayoutManager.HORIZONTAL, false)
            val eventTagsAdapter = EventTagsAdapter(featuredEventList[position].tagsList)
            binding.rvEventTags.adapter = eventTagsAdapter

            // Countdown to the event start time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            // Joins date and start time into a single "yyyy-MM-dd HH:mm" string;
            // SimpleDateFormat.parse throws ParseException when the text does not match that
            // pattern.
            val futureEventDate = simpleDateFormat.parse("${featuredEventList[position].eventDate} ${featuredEventList[position].eventStartTime}")
            val calender = Calendar.getInstance()
            // Milliseconds until the start; with a start at 18:30 and the time now 16:00, diff is
            // 9,000,000.
            val diff: Long = futureEventDate.time - calender.time.time
            // check for today date
            val isToday: Boolean = DateUtils.isToday(futureEventDate.time)
            // Flags are compared with == true or == false, so a null flag fails both checks and
            // suppresses the countdown.
            if (featuredEventList[position].isCancelled == false &&
                featuredEventList[position].isRegistered == true &&
                featuredEventList[position].isTxnCancelled == false && isToday && diff > 0
            ) {
                binding.rvEventTags.visibility = View.INVISIBLE
                binding.txtEventStatus.visibility = View.VISIBLE
                // Ticks every 1000 ms for diff ms; since the start is today and still ahead, diff
                // stays under one day.
                countdownTimer = CountdownTimer(diff, this)
                countdownTimer?.start()
            }

            // Media Details
            if (featuredEventList[position].eventMedia?.mediaImages?.isNullOrEmpty() == false) {
                ImageLoader.loadImage(
                    binding.imgEventImage,
                    featuredEventList[position].eventMedia?.mediaImages!![0],
                    ContextCompat.getDrawable(
                        mainAppContext,
                        R.drawable.item_placeholder_img
                    )
                )
            }

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val currentDate = Date()
            val currentDateStr: String = sdf.format(currentDate)

            if ((featuredEventList[position].eventDate)?.equals(currentDate)!!) {
                binding.rvEventTags.visibility = View.GONE
                binding.txtEventTime.text = featuredEventList[position].eventStartTime
                val eventFormat = SimpleDateFormat("hh:mm:ss", Locale.ENGLISH)
                val eventTime = eventFormat.parse(featuredEventList[position].eventStartTime)
                val systemTime = eventFormat.parse(currentDateStr)
                val timeDiffAM = systemTime.time - eventTime.time
                binding.txtEventTime.text = timeDiffAM.toString()
                binding.txtEventTime.visibility = View.VISIBLE
            }

            // Logged-in users see the event info block with the live block hidden; otherwise only
            // the info block is hidden.
            if (AppPreferences.prefModel.isLogin) {
                binding.layoutLiveEvent.visibility = View.GONE
                binding.layoutEventInfo.visibility = View.VISIBLE
            } else {
                binding.layoutEventInfo.visibility = View.GONE
            }
            // A listener is set on the container so that taps on it are consumed there and do
            // nothing.
            binding.layoutEventContainer.setOnClickListener { view -> ignoreClick(view) }
            binding.btnEventAction.setOnClickListener { view -> onDetailsClick(view, position) }
            binding.imgEventImage.setOnClickListener { view -> onImageClick(view, position) }

            // Registered events with an active transaction, and cancelled events, show "view
            // details"; all others keep the layout's default text restored above.
            if ((featuredEventList[position].isRegistered == true &&
                        featuredEventList[position].isTxnCancelled == false) ||
                featuredEventList[position].isCancelled == true) {
                binding.btnEventAction.text = mainAppContext.getText(R.string.view_details)
            }

            // An ongoing registered event overrides the earlier choices: plain status text without
            // an icon, plus a join action.
            if (featuredEventList[position].isRegistered == true &&
                featuredEventList[position].isTxnCancelled == false &&
                featuredEventList[position].isOngoing == true && featuredEventList[position].isCancelled == false) {
                binding.rvEventTags.visibility = View.INVISIBLE
                binding.txtEventStatus.visibility = View.VISIBLE
                binding.txtEventStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.txtEventStatus.text = mainAppContext.getString(R.string.on_going)
                binding.btnEventAction.text = mainAppContext.getString(R.string.join_event)
            }
        }

        /**
         * The holder reference lets the timer reach the page's views.
         */
        inner class CountdownTimer(
            millisInFuture: Long,
            private val holder: EventViewHolder
        ) :
            CountDownTimer(millisInFuture, 1000) {
            @SuppressLint
            override fun onTick(millsUntilFinished: Long) {
                // Worked tick: 9,000,000 ms left gives sec 9000, hour 2, secRemaining 1800, min 30
                // and 0 seconds, shown as " Today in 02:30:00".
                val sec = (millsUntilFinished / 1000).toInt()
                val hour = sec / 3600
                val secRemaining = sec - hour * 60 * 60
                val min = secRemaining / 60
                holder.binding.txtEventStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_clock_green_30,
                    0,
                    0,
                    0
                )
                holder.binding.txtEventStatus.text =
                    (" Today in " + String.format(
                        "%02d",
                        hour
                    ) + ":" + String.format("%02d", min)
                            + ":" + String.format("%02d", secRemaining - min * 60))
            }

            /**
             * Puts the page into the same ongoing state as the branch at the end of bind, then
             * sets isHomeRefreshRequired and hands the model to applyPrefModel.
             */
            override fun onFinish() {
                holder.binding.rvEventTags.visibility = View.INVISIBLE
                holder.binding.txtEventStatus.visibility = View.VISIBLE
                holder.binding.txtEventStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.binding.txtEventStatus.text = TSBApplication.getMainAppContext()
                    .getString(R.string.on_going)
                holder.binding.btnEventAction.text = TSBApplication.getMainAppContext()
                    .getString(R.string.join_event)
                val preferences = AppPreferences
                val prefModel = preferences.prefModel
                prefModel.isHomeRefreshRequired = true
                preferences.applyPrefModel(prefModel)
            }
        }

        /**
         * Shows either the live block or the info block; with no live event the info block becomes
         * visible again.
         */
        fun setLiveState(isHaveEvent: Boolean) {
            if (isHaveEvent) {
                binding.layoutLiveEvent.visibility = View.VISIBLE
                binding.layoutEventInfo.visibility = View.INVISIBLE
            } else {
                binding.layoutLiveEvent.visibility = View.GONE
                binding.layoutEventInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Receives the bound event and its adapter position for both image and action-button taps.
     */
    interface ItemClickEvent {
        fun onItemClick (event: EventContent, pos: Int)
    }
}
