/*
 * Implements the pager adapter's item-click callback with an empty body, so a click on an event
 * item triggers no action here.
 */
package com.evnemex.app.events.presentation.fragment

import com.evnemex.app.events.presentation.adapter.UpcomingEventDetailsPagerAdapter
import zd.EventContent

class ItemClickEventListener internal constructor() : UpcomingEventDetailsPagerAdapter.ItemClickEvent {
    override fun onResponse(response: EventContent, position: Int) {

    }

}
