package com.evnemex.app.payment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentRoutes
import com.evnemex.app.R
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Pay -> Past transactions -> "View all": the whole list of the card's transactions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PastTransactionsListTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun viewAllListsEveryTransaction() {
        // logged in through the UI; five charged reloads of the demo card, made at the stand-in by another session of the account
        val activity = StartTest.logInThroughUi()
        repeat(5) {
            val reply = PayTab.call("api/user/msrcard/reload/v2/initiate", """{"loadAmount":"1000","cardOid":"1001"}""")
            PaymentRoutes.charged(JsonParser.parseString(reply).asJsonObject.getAsJsonArray("response")[0].asJsonObject.get("OrderId").asString)
        }
        StartTest.tap(activity.findViewById(R.id.fab)!!)
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun shown(id: Int) = views(activity.window.decorView).firstOrNull { it.id == id && it.isShown }
        assertTrue(idleUntil { shown(R.id.tvPastTransactionsTab) != null })
        // while the cards settle the tab row may go back to Pay at store: tap Past transactions again until its list is up
        assertTrue(idleUntil {
            if (shown(R.id.rVwPastTransPT) == null) shown(R.id.tvPastTransactionsTab)?.performClick()
            shown(R.id.tvViewAllPastTransLPT) != null
        })
        shown(R.id.tvViewAllPastTransLPT)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.pastTransListFragment })
        val list = activity.findViewById<RecyclerView>(R.id.rVwPastTrans)!!
        assertTrue(idleUntil { list.adapter?.itemCount == 5 })
        assertEquals(activity.getString(R.string.past_transactions), activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
