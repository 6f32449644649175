/*
 * Orders events by start, parsing each event's date and start time joined by a space with the
 * given formatter and comparing epoch milliseconds.
 */
package app.home.events

import zd.EventContent
import java.text.SimpleDateFormat

internal class EventDateComparator(private val formatter: SimpleDateFormat) :
    java.util.Comparator<EventContent> {
    override fun compare(o1: EventContent, o2: EventContent): Int {
        val str1 = "${o1.eventDate} ${o1.eventStartTime}"
        val strTwo = "${o2.eventDate} ${o2.eventStartTime}"
        // A string the formatter cannot parse makes compare throw ParseException.
        return compareValues(
            formatter.parse(str1).time, formatter.parse(
                strTwo
            ).time
        )

    }
}
