/*
 * Predicate that accepts an event only when its eventId equals the related event's id and
 * isCancelled is exactly false, so a null isCancelled is rejected.
 */
package com.evnemex.app.events.presentation.fragment

import zd.EventContent
import app.model3.RelatedEvents

internal class ItemMatchFilter(private val item: RelatedEvents) : (EventContent) -> Boolean {
    override fun invoke(eventList: EventContent): Boolean {
        return eventList.eventId == item.id&&eventList.isCancelled==false
    }
}
