/*
 * Resolves an SdkInstance through w_2 and hands each call to one shared j_2 instance. b, c and d
 * look up the instance without an app id and return silently when none is found. The other methods
 * look it up by appId and return an empty list, null or false when it is absent. onInboxOpen and
 * onRefresh still call the listener with null when there is no instance, so callers always get an
 * answer.
 */
package cards.moe

import android.content.Context
import androidx.annotation.WorkerThread
import cards.model.Card
import cards.model.CardCategory
import com.moengage.cards.core.internal.j_2
import com.moengage.cards.core.internal.k_2
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.core.internal.w_2
import executor.MainThreadExecutor
import logger.Logger
import sdk.SdkInstance

object MoECardHelper {
    /**
     * The same j_2 instance serves every call on this object.
     */
    private val b = j_2()

    private fun h(context: Context, sdkInstance: SdkInstance): Boolean {
        return k_2.e(context, sdkInstance).C()
    }

    fun b(context: Context, card: Card, value: Int) {
        val sdkInstance = w_2.e() ?: return
        return b.k(context, sdkInstance, card, value)
    }

    fun c(context: Context, card: Card) {
        val sdkInstance = w_2.e() ?: return
        return b.c(context, sdkInstance, card)
    }

    fun d(context: Context, card: Card) {
        val sdkInstance = w_2.e() ?: return
        // Wraps the single card in a one-element list.
        return b.d(context, sdkInstance, listOf(card))
    }

    fun e(context: Context, appId: String): List<String> {
        val sdkInstance = w_2.f(appId) ?: return emptyList()
        return b.f(context, sdkInstance)
    }

    /**
     * Annotated to be called off the main thread.
     */
    @WorkerThread
    fun f(context: Context, category: String, appId: String): CardCategory? {
        val sdkInstance = w_2.f(appId) ?: return null
        return b.g(context, sdkInstance, category)
    }

    fun g(context: Context, appId: String): Boolean {
        val sdkInstance = w_2.f(appId) ?: return false
        return h(context, sdkInstance)
    }

    fun onInboxOpen(
        context: Context,
        appId: String,
        listener: SyncCompleteListener
    ) {
        val sdkInstance = w_2.f(appId)
        if (sdkInstance != null) {
            return b.h(context, sdkInstance, listener)
        }
        Logger.log(1) { "CardsCore_1.6.0_MoECardHelper onInboxOpen() : Instance not found" }
        // Called synchronously on the caller's thread, unlike onRefresh, which posts to the main
        // thread.
        listener.a(null)
    }

    fun j(context: Context, appId: String) {
        val sdkInstance = w_2.f(appId) ?: return
        return b.i(sdkInstance)
    }

    fun onRefresh(
        context: Context,
        appId: String,
        listener: SyncCompleteListener
    ) {
        val sdkInstance = w_2.f(appId)
        if (sdkInstance != null) {
            return b.j(context, sdkInstance, listener)
        }
        Logger.log(1) { "CardsCore_1.6.0_MoECardHelper onRefresh() : Instance not found" }
        // Without an instance the listener is still notified, on the main thread
        MainThreadExecutor.getHandler().post {
            listener.a(null)
        }

    }
}
