/*
 * Sorts EventContent items earliest first by parsing each item's eventDate and eventStartTime,
 * joined by one space, with the given format; any other argument type fails the cast.
 */
package com.evnemex.app.events.presentation.fragment

import java.text.SimpleDateFormat
import zd.EventContent

class DateTimeComparator(private val format: SimpleDateFormat) : Comparator<Any> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return compareValues(
            format.parse("${(obj1 as EventContent).eventDate} ${obj1.eventStartTime}")?.time,
            format.parse("${(obj2 as EventContent).eventDate} ${obj2.eventStartTime}")?.time
        )
    }
}
