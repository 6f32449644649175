/*
 * Shows a horizontal list of upcoming events in a home-screen section and handles its clicks.
 * bindEvents keeps events priced for the user's tier (Guest when logged out) or for ALL, drops
 * those already ended, sorts the rest by start with EventDateComparator and hands them to
 * HomeSimilarEventsAdapter. The holder passes itself to that adapter as the item-click listener.
 * When no event remains, the section collapses, and savedContainerParams keeps the container's
 * real layout params so a later bind can restore them.
 */
package app.home.events

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ProfileData
import app.converters.AppPreferences
import app.databinding.ListSectionBindingBase
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.events.presentation.adapter.OtherSimilarEventsAdapter
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.adapter.HomeSimilarEventsAdapter
import zd.EventContent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class UpcomingEventsViewHolder(
    private val mContext: Context,
    private val binding: ListSectionBindingBase,
    private val homeListener: CommonCallBack
) :
    RecyclerView.ViewHolder(binding.root), OtherSimilarEventsAdapter.ItemClickEvent {

    /**
     * Holds the container's params while the section is collapsed to 0x0; null means the container
     * currently has its own params.
     */
    private var savedContainerParams: ViewGroup.LayoutParams? = null


    /**
     * Sends the event as a Parcelable under EVENT_DATA to the upcoming-event detail destination.
     */
    override fun onEventClick(eventContent: EventContent) {
        val bundle = Bundle()
        bundle.putParcelable("EVENT_DATA", eventContent)
        binding.recyclerView.findNavController()
            .navigate(R.id.upcomingEventDetailsFragment, bundle)

    }

    /**
     * Shares text built from share_content around the event's dynamic link, using an empty string
     * when the link is null.
     */
    override fun onCardClick(eventContent: EventContent) {
        AppUtils.shareText(
            mContext,
            TSBApplication.mainAppContext.getString(R.string.coffee_event_details),
            TSBApplication.mainAppContext.getString(
                R.string.share_content,
                eventContent.dynamicLink ?: ""
            )
        )
    }

    fun bindEvents(homeDataModel: HomeDataModel) {
        // With null data, the views are left as they were, apart from the title click listener set
        // at the end.
        if (homeDataModel.data != null) {
            val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
            var filteredList: ArrayList<EventContent> = ArrayList()
            var upcoming: ArrayList<EventContent> = ArrayList()
            var profileData = ProfileData()
            // A logged-in user's tier comes from the stored profile JSON; if Gson returns null,
            // the default ProfileData is kept.
            if (AppPreferences.prefModel.isLogin) {
                profileData = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java) ?: profileData
            } else {
                profileData.tier = AnalyticsEvent.Guest.toString()
            }
            // The data must be an ArrayList of EventContent; any other type throws
            // ClassCastException here, outside the try below.
            val eventList = homeDataModel.data as ArrayList<EventContent>
            // Any exception while filtering leaves filteredList empty, so the section collapses.
            try {
                // Keep events priced for the user's tier or for all tiers
                val tempArray = eventList.filter {
                    it.eventPricing != null && it.eventPricing!!.isNotEmpty() && (it.eventPricing!!.any {
                        it.tierName.equals(
                            profileData.tier, ignoreCase = true
                        ) || it.tierName.equals("ALL", ignoreCase = true)
                    })

                }
                filteredList.addAll(tempArray)

            } catch (ex: Exception) {
            }

            // The pattern expects a date and a time joined by one space, which is the form built
            // below and in EventDateComparator.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

            // Keep only events that have not ended yet
            for (eventContent in filteredList) {
                val endStr = "${eventContent.eventEndDate} ${eventContent.eventEndTime}"
                // An end date and time that fails to parse skips the event.
                val date = (try { formatter.parse(endStr) } catch (e: ParseException) { null }) ?: continue
                // For example, an end two hours ahead gives 7,200,000 ms and is kept, while an end
                // now or earlier gives 0 or less and is dropped.
                val millis = date.time - Calendar.getInstance().time.time
                if (millis > 0) {
                    upcoming.add(eventContent)
                }

            }

            try {
                // Zero or one item needs no sort; a start the comparator cannot parse ends the
                // sort in the catch, and the list is shown in whatever order it is left.
                if (upcoming.size > 1)
                    upcoming.sortWith(EventDateComparator(formatter))

            } catch (e: Exception) {
            }

            if (upcoming.isNotEmpty()) {
                // Restores the params saved at the last collapse, then clears them so a later
                // collapse saves the current ones.
                savedContainerParams?.let { binding.container.layoutParams = it }
                savedContainerParams = null
                binding.container.visibility = View.VISIBLE
                binding.recyclerView.adapter = HomeSimilarEventsAdapter(upcoming, this, homeListener)
            } else {
                // Saves the params only if none are saved yet, so repeated empty binds don't store
                // the 0x0 placeholder.
                if (savedContainerParams == null) savedContainerParams = binding.container.layoutParams
                binding.container.layoutParams = RecyclerView.LayoutParams(0, 0)
                binding.container.visibility = View.GONE
            }

        }

        fun onDiscoverMoreClick() {
            binding.titleText.findNavController()
                .navigate(R.id.myEventsFragment)
        }

        // Set on every bind, replacing the title's earlier listener; a tap opens the my-events
        // destination.
        binding.titleText.setOnClickListener { v: View? ->
            onDiscoverMoreClick()
        }
    }

}
