/*
 * Joins each event's date and start time with a space and parses the result with the supplied
 * format.
 */
package com.evnemex.app.home.presentation.view.fragment

import zd.EventContent
import java.text.SimpleDateFormat

// Orders events by their date and start time.
class DateTimeComparator(private val simpleDateFormat: SimpleDateFormat) : Comparator<EventContent> {

    override fun compare(o1: EventContent, o2: EventContent): Int {
        // Earlier epoch milliseconds sort first, and text the format cannot read makes parse
        // throw.
        return compareValues(
            simpleDateFormat.parse("${o1.eventDate} ${o1.eventStartTime}")?.time,
            simpleDateFormat.parse("${o2.eventDate} ${o2.eventStartTime}")?.time
        )
    }
}
