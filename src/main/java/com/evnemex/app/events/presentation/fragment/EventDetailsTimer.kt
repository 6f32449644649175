/*
 * Counts down the given milliseconds, doing nothing on each one-second tick, then asks the
 * fragment's view model to reload the registered event detail for the event's txnId.
 */
package com.evnemex.app.events.presentation.fragment

import android.os.CountDownTimer
import payment.request.TransactionRequest

class EventDetailsTimer(milisecond: Long, private val fragment: UpcomingEventDetailsFragment) :
    CountDownTimer(milisecond, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.viewModel.loadRegisteredEventDetail(TransactionRequest(fragment.eventContent.txnId!!))
    }
}
