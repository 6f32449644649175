/*
 * Shows a confirmation dialog after an event purchase. The constructor stores the event and order
 * ID as fragment arguments, and getters read them back, so both survive when the fragment is
 * rebuilt. onCreateView inflates the layout and makes the dialog window transparent, untitled and
 * full-width. onViewCreated then wires the two tappable views and fills in the schedule, order ID
 * and event name.
 */
package com.evnemex.app.events.presentation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.databinding.OrderSummaryBinding7
import zd.EventContent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Order summary shown after an event purchase. Both tappable views report to the callback (none in a
 * dialog rebuilt after a rotation) and then close the dialog.
 */
class EventPurchasedDialogFragment(
    eventContent: EventContent = EventContent(),
    orderId: String = "",
    private val alertDialogCallback: EventConfirmationCallback? = null
) : DialogFragment(), View.OnClickListener {

    // Kept in the arguments, which the fragment manager gives back to the instance it rebuilds
    // through the no-argument constructor after a rotation or a restore.
    init {
        // Set during construction; assigning arguments again afterwards would drop both values.
        arguments = Bundle().apply {
            putParcelable("EVENT_CONTENT", eventContent)
            putString("ORDER_ID", orderId)
        }
    }

    /**
     * Read again on every access rather than cached; the !! throws if the parcelable is missing.
     */
    private val eventContent: EventContent get() = requireArguments().getParcelable("EVENT_CONTENT")!!
    /**
     * Falls back to an empty string when the key is absent.
     */
    private val orderId: String get() = requireArguments().getString("ORDER_ID", "")

    lateinit var binding: OrderSummaryBinding7

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both listeners share this method and branch on view id; taps on any other view fall
            // through with no effect.
            binding.statusIcon.id -> {
                alertDialogCallback?.onCloseClicked()
                dismiss()
            }
            binding.noteText.id -> {
                alertDialogCallback?.onConfirmClicked()
                dismiss()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature must run before the window's content is set, which is why it
                // happens here during view creation.
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        val eventDate = eventContent.eventDate
        val eventStartTime = eventContent.eventStartTime
        // The stored date must match yyyy-MM-dd or parse throws ParseException; the output pattern
        // turns it into an abbreviated weekday, a two-digit day and an abbreviated month name.
        val input: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = input.parse(eventDate)
        val output = SimpleDateFormat("EE, dd MMM")
        // A null start time is passed to the formatter as an empty string.
        binding.countText.setText("Scheduled for: " + output.format(date) + " | " + AppUtils.formatTimeForLocale(eventStartTime ?: "", TSBApplication.mainAppContext))
        binding.titleText.text = "Order ID- " + orderId
        binding.dateText.text = "You have registered for our ${eventContent.eventName}"

    }

    fun setClickListeners() {
        binding.statusIcon.setOnClickListener(this)
        binding.noteText.setOnClickListener(this)
    }

    private fun getLayoutId(): Int = R.layout.pop_up_congratulations_events

    interface EventConfirmationCallback {
        fun onConfirmClicked()
        fun onCloseClicked()
    }
}
