/*
 * Binds each registered event to a row showing a status icon, a label badge, a date line, the
 * price for the user's tier, a thumbnail, and either a tag strip or a live countdown to the start
 * time. RegisteredEventViewHolder.bind reads everything from registeredEventList by position and
 * sets each view, first cancelling any timer left over from the holder's previous binding. The
 * nested StartTimeCountdown rewrites labelText every second. When it finishes, it switches the row
 * to the ongoing state and sets a home-refresh flag in AppPreferences. Header and thumbnail clicks
 * both pass the event at that position to the ItemClickEvent listener.
 */
package com.evnemex.app.events.presentation.adapter

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentBindingBase
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import zd.EventContent
import app.converters.AppPreferences
import app.api.model.ProfileData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The list is held by reference, and both getItemCount and bind read from it directly.
 */
class RegisterEventListAdapter(
    val registeredEventList: ArrayList<EventContent>,
    val listener: ItemClickEvent
) : RecyclerView.Adapter<RegisterEventListAdapter.RegisteredEventViewHolder>() {

    interface ItemClickEvent {
        fun onItemClick(eventData: EventContent)
    }

    inner class RegisteredEventViewHolder(val binding: ContentBindingBase) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Timer started by the current binding, kept so that rebinding a recycled holder can
         * cancel it.
         */
        private var countdown: CountDownTimer? = null
        /**
         * Captured once from the inflated layout so each bind can restore the header text that the
         * ongoing branch or onFinish may have replaced.
         */
        private val defaultHeaderText = binding.headerText.text

        fun bind(pos: Int) {
            // Cancelling first stops a timer from an earlier binding from writing into views that
            // now show a different event.
            countdown?.cancel()
            countdown = null
            // Only a flag equal to true counts as cancelled here; null flags are treated as
            // active.
            if (!registeredEventList[pos].txnStatus.equals("CANCELLED", ignoreCase = true) && registeredEventList[pos].isTxnCancelled != true && registeredEventList[pos].isCancelled != true) {
                binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.ic_checked_events))
            } else {
                binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.ic_checked_events_grayed))
            }

            binding.subtitleText.text = registeredEventList[pos].lableText
            val backgroundColor = registeredEventList[pos].backgroudColour
            // A null or empty colour leaves the background unchanged, and any value other than
            // GOLD gives green.
            if (!backgroundColor.isNullOrEmpty()) {
                if (backgroundColor.equals("GOLD", ignoreCase = true)) {
                    binding.subtitleText.setBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.ui_kit_rewards_gold))
                } else {
                    binding.subtitleText.setBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.greens_starbucks_green))
                }
            }

            // Both listeners capture the position passed to bind, not the holder's current adapter
            // position.
            binding.headerText.setOnClickListener { onEventClicked(pos) }
            binding.leftIcon.setOnClickListener { onEventImageClicked(pos) }
            binding.headerText.text = defaultHeaderText

            // The event date and the start time are joined with a space and parsed together, so
            // the start time must be in HH:mm form.
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            var eventDate: Date

            if (registeredEventList[pos].eventDate != null && registeredEventList[pos].eventStartTime != null) {
                eventDate = formatter.parse(registeredEventList[pos].eventDate + " " + registeredEventList[pos].eventStartTime )
                val calendar = Calendar.getInstance()
                // Milliseconds until the start, positive while it is still ahead. For example, a
                // start at 18:30 checked at 17:00 gives 5,400,000.
                val diff = eventDate.time - calendar.time.time
                val isTdy = DateUtils.isToday(eventDate.time)
                /**
                 * Unless both the transaction and the event are known not to be cancelled,
                 * the tags list is shown instead of the countdown timer
                 */
                if (registeredEventList[pos].isTxnCancelled != false || registeredEventList[pos].isCancelled != false) {
                    bindInnerList(pos)
                } else /**If the event starts later today, show the countdown timer*/if (!registeredEventList[pos].txnStatus.isNullOrEmpty() && !registeredEventList[pos].txnStatus.equals("CANCELLED", ignoreCase = true) && isTdy && diff > 0) {
                    binding.itemsList.visibility = View.INVISIBLE
                    binding.labelText.visibility = View.VISIBLE
                    // The timer runs for diff milliseconds and ticks once per second.
                    countdown = StartTimeCountdown(diff, this).also { it.start() }
                } else {
                    bindInnerList(pos)
                }
            } else {
                bindInnerList(pos)
            }

            binding.footerText.text = registeredEventList[pos].eventName
            binding.actionText.text = TSBApplication.mainAppContext.getString(R.string.order_id_, registeredEventList[pos].txnId)

            // The detail line is written only when both the date and the start time are non-empty;
            // otherwise it keeps whatever text the view had before.
            if (registeredEventList[pos].eventDate.isNullOrEmpty().not() && registeredEventList[pos].eventStartTime.isNullOrEmpty().not()) {
                val eventStartTime = registeredEventList[pos].eventStartTime
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(registeredEventList[pos].eventDate)
                val dayFormatter: DateFormat = SimpleDateFormat("EE, dd MMM", Locale.ENGLISH)
                // Produces a short day name, the day number and a month abbreviation, then " | "
                // and the start time as formatted by AppUtils.
                binding.detailText.text = dayFormatter.format(date) + " | " + AppUtils.formatTimeForLocale(eventStartTime ?: "", TSBApplication.mainAppContext)
            }

            // The profile JSON is parsed from preferences on every bind, and a null profile
            // matches only the ALL tier.
            val profileData = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
            // Keeps any pricing entry whose tierName matches the user's tier or ALL, ignoring
            // case. A null pricing list or no match gives null.
            val filteredDataList = registeredEventList[pos].eventPricing?.stream()
                ?.filter { it.tierName.equals(profileData?.tier ?: "", true) || it.tierName.equals("ALL", true) }
                ?.findAny()
                ?.orElse(null)

            // A zero or negative price, or no matching entry, clears priceText.
            if (filteredDataList != null && filteredDataList.eventPrice > 0) {
                binding.priceText.text = TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(filteredDataList.eventPrice)
            } else {
                binding.priceText.text = ""
            }
            val imageList: List<String>? = registeredEventList[pos].eventMedia?.mediaImages
            // With no images, leftIcon keeps its previous drawable.
            if (!imageList.isNullOrEmpty())
                ImageLoader.loadImage(binding.leftIcon, imageList[0], ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.item_placeholder_img));
            // These visibilities are reset on every bind because the cancelled branch below may
            // hide them.
            binding.priceText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE

            // A cancelled event overrides the subtitle text and colour set above.
            if (registeredEventList[pos].txnStatus.equals("CANCELLED", ignoreCase = true) || registeredEventList[pos].isTxnCancelled == true || registeredEventList[pos].isCancelled == true) {
                binding.subtitleText.text = TSBApplication.mainAppContext.getString(R.string.cancelled)
                binding.subtitleText.setBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.ui_kit_error_red))
                // A cancelled event with no positive price hides all three views, while a paid one
                // shows only titleText.
                if (filteredDataList == null || filteredDataList.eventPrice <= 0) {
                    binding.priceText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.priceText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }
            } else if (registeredEventList[pos].isOngoing == true) {
                binding.itemsList.visibility = View.INVISIBLE
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.labelText.text = TSBApplication.mainAppContext.getString(R.string.on_going)
                binding.headerText.text = TSBApplication.mainAppContext.getString(R.string.join_event)
            }
        }

        private fun onEventClicked(pos: Int) {
            listener.onItemClick(registeredEventList[pos])
        }

        private fun onEventImageClicked(pos: Int) {
            listener.onItemClick(registeredEventList[pos])
        }

        /**
         * A new horizontal layout manager and tag adapter are created on each call.
         */
        private fun bindInnerList(pos: Int) {
            binding.itemsList.visibility = View.VISIBLE
            binding.labelText.visibility = View.GONE
            binding.itemsList.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext, LinearLayoutManager.HORIZONTAL, false)
            val adapter = UpcomingEventTagsAdapter(registeredEventList[pos].tagsList)
            binding.itemsList.adapter = adapter
        }

        private inner class StartTimeCountdown(millisInFuture: Long, holder: RegisteredEventViewHolder) : CountDownTimer(millisInFuture, 1000) {
            private val holder: RegisteredEventViewHolder

            override fun onTick(millisUntilFinished: Long) {
                // For example, 5,400,000 ms gives 5400 s, so hours is 1, tempMint is 1800 and
                // minutes is 30. The remainder of 0 seconds gives " Today in 01:30:00".
                val seconds = (millisUntilFinished / 1000).toInt()
                val hours = seconds / (60 * 60)
                val tempMint = seconds - hours * 60 * 60
                val minutes = tempMint / 60
                holder.binding.labelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_green_30, 0, 0, 0)
                holder.binding.labelText.text = " Today in " + String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", tempMint - minutes * 60)
            }

            override fun onFinish() {
                holder.binding.labelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.binding.labelText.text = TSBApplication.mainAppContext.getString(R.string.on_going)
                holder.binding.headerText.text = TSBApplication.mainAppContext.getString(R.string.join_event)

                // The model is changed and then applied back, so the flag persists for a later
                // home-screen refresh check.
                val appPrefModel = AppPreferences.prefModel
                appPrefModel.isHomeRefreshRequired = true
                AppPreferences.applyPrefModel(appPrefModel)
            }

            init {
                this.holder = holder
            }
        }
    }

    /**
     * Inflates item_registered_event through data binding without attaching it to the parent,
     * which RecyclerView does itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisteredEventViewHolder {
        return RegisteredEventViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_registered_event, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RegisteredEventViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return registeredEventList.size
    }
}
