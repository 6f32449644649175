/*
 * Orders ECardAttributes by ascending sortOrder; both items and their sortOrder must be non-null.
 */
package com.evnemex.app.gift.presentation.view.fragment

import app.model.ecard.ECardAttributes

class ItemOrderComparator : Comparator<ECardAttributes?> {
    override fun compare(o1: ECardAttributes?, o2: ECardAttributes?): Int {
        return o1!!.sortOrder!! - o2!!.sortOrder!!
    }
}
