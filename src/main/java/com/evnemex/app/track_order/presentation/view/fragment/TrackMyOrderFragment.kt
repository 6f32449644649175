package com.evnemex.app.track_order.presentation.view.fragment

import android.os.CountDownTimer
import androidx.lifecycle.Observer
import app.blog.BlogContent
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import app.model.BaristaContent
import app.model.StarryContent

class ShowLoadingLambda(val fragment: TrackMyOrderFragment) {
    suspend operator fun invoke(it: CoroutineScope) {
        fragment.showLoading(true)
    }

}

/**
 * Equality and hash follow the wrapped function, so two wrappers around the same lambda count as
 * one observer.
 */
class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate() = function
    override fun onChanged(t: T) = function(t)
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()


}

class OrderDetailListToken : TypeToken<ArrayList<BaristaContent>>()
class OrderStatusListToken : TypeToken<ArrayList<StarryContent>>()

// Orders by publish date, latest first.
class OrderDescendingComparator<T> : Comparator<BlogContent> {
    override fun compare(orderStatus1: BlogContent, orderStatus2: BlogContent): Int =
        compareValues(orderStatus2.blogPublishDate, orderStatus1.blogPublishDate)
}

class OrderCountdownTimer(millisInFuture: Long, val fragment: TrackMyOrderFragment) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Holds whole seconds left: 125,000 ms gives 125, so hours 0 and minutes 2, shown as "02".
        val millis = (millisUntilFinished / (1000)).toInt()
        val hours = millis / 3600
        // Minutes left within the current hour
        val minutes = (millis - hours * 60 * 60) / 60

        // Requires binding to be non-null for as long as the timer runs.
        fragment.binding!!.timerText.text = "${fragment.getString(R.string.minutes, "%02d".format(minutes))}"
    }

    override fun onFinish() {
        // Shows "0" unpadded, unlike the "%02d" ticks.
        fragment.binding!!.timerText.text = "${fragment.getString(R.string.minutes, "0")}"
    }

}
