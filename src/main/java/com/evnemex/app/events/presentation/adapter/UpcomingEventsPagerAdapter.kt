/*
 * Declares an empty `ItemClickEvent` interface nested inside an interface that has no members.
 */
package com.evnemex.app.events.presentation.adapter

interface UpcomingEventsPagerAdapter {

    interface ItemClickEvent
}
