/*
 * Lists a store's opening hours, one row per day, and marks today's row with the store's current
 * status. Each row shows a weekday name and the formatted hours, or the closed string when
 * formatting returns an empty string. Today is found by formatting the current date as a full
 * weekday name and comparing it with the row's name. On that row the status label is shown, and it
 * turns red text on a red background only when the status equals the closed string.
 */
package com.evnemex.app.store.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelRowBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import store.ChannelWorkingHours
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The status may be null; on today's row the label then shows no text.
 */
class WorkingHoursAdapter(private val hours: ArrayList<ChannelWorkingHours>, val status: String?) :
    RecyclerView.Adapter<WorkingHoursAdapter.WorkingHoursViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WorkingHoursViewHolder {

        val binding: LabelRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_working_hours, parent, false
        )

        return WorkingHoursViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkingHoursViewHolder, position: Int) {

        val model = hours[position]
        holder.bind(model,status)

    }

    override fun getItemCount(): Int = hours.size

    class WorkingHoursViewHolder(val itemWorkingHoursBinding: LabelRowBinding) :
        RecyclerView.ViewHolder(itemWorkingHoursBinding.root) {

        fun bind(hours: ChannelWorkingHours,status: String?) {

            // A null day is passed to getWeekdayName as 0.
            itemWorkingHoursBinding.firstLabel.text = AppUtils.getWeekdayName(hours.day?:0)

            itemWorkingHoursBinding.thirdLabel.text = AppUtils.formatWorkingHours(hours).ifEmpty { TSBApplication.mainAppContext.getString(R.string.closed) }

            // With "EEEE" and an English locale the result is a full name such as "Monday", taken
            // from the device's current date and time zone. The row matches only if getWeekdayName
            // spells the day the same way.
            val dateString = SimpleDateFormat(
                "EEEE",
                Locale("en", "IN")
            ).format(Date())

            if (dateString == AppUtils.getWeekdayName(hours.day?:0)) {

                // Both the day label and the hours label of today's row take the highlight style.
                itemWorkingHoursBinding.thirdLabel.setTextAppearance(R.style.TodaysDateTheme)
                itemWorkingHoursBinding.firstLabel.setTextAppearance(R.style.TodaysDateTheme)

                itemWorkingHoursBinding.secondLabel.visibility = View.VISIBLE
                itemWorkingHoursBinding.secondLabel.text = status

                val closedText =
                    TSBApplication.mainAppContext.getString(R.string.closed)
                // Only an exact match with the closed string changes the label's colour and
                // background; any other status gets no colour change here.
                if (status == closedText) {
                    with(itemWorkingHoursBinding.secondLabel) {
                        setTextColor(
                            ContextCompat.getColor(
                                TSBApplication.mainAppContext, R.color.ui_kit_error_red
                            )
                        )
                        background =
                            ContextCompat.getDrawable(
                                TSBApplication.mainAppContext, R.drawable.red_text_bg
                            )
                    }
                }
            } else {
                // GONE hides the status label and removes it from the layout on every row except
                // today's.
                itemWorkingHoursBinding.secondLabel.visibility = View.GONE
            }
        }
    }
}
