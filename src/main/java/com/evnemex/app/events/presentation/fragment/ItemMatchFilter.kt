package com.evnemex.app.events.presentation.fragment

import eventdata.EventContent
import app.model3.RelatedEvent

internal class ItemMatchFilter(private val item: RelatedEvent) : (EventContent) -> Boolean {
    override fun invoke(eventList: EventContent): Boolean {
        // A null isCancelled does not match; only an explicit false passes.
        return eventList.eventId == item.id&&eventList.isCancelled==false
    }
}
