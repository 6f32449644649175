/*
 * Predicate for event pricing entries: true when tierName matches the profile's tier or ALL,
 * ignoring case; a null profile or tier counts as an empty string.
 */
package com.evnemex.app.events.presentation.fragment

import app.model3.EventPricing
import app.api.model.ProfileData

internal class ProfileMatchFilter(
    private val profileData: ProfileData?
) : Function1<EventPricing, Boolean> {

    override fun invoke(it: EventPricing): Boolean {
        return it.tierName.equals(profileData?.tier ?: "", ignoreCase = true) || it.tierName.equals(
            "ALL",
            ignoreCase = true
        )
    }
}
