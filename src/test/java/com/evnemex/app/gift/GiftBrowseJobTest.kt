/*
 * Robolectric tests that enter as a guest, open the Gift tab and check it against the backend from
 * BackendRule. Both tests start from openGifts, which switches tabs and drains the main looper.
 * One test waits for the rVwMSRList and rVwCategory lists to fill, then checks that the second
 * category chip sits within the list's width. The other opens search and types three queries:
 * "birthday" must give two hits, "zzqx" must hide the list and show the no-match text, and "thank"
 * must give one hit. Clicking that hit's title must navigate to giftMerchandiseFragment.
 */
package com.evnemex.app.gift

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextsBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Browse gift cards from the Gift tab against the backend stand-in: categories and cards; search, and a hit opens its compose screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftBrowseJobTest {

    @get:Rule
    val backend = BackendRule()

    /** Continue as guest, then the Gift tab. */
    private fun openGifts(): HomeActivity {
        val activity = StartTest.continueAsGuest()
        activity.findViewById<View>(R.id.giftFragment)!!.performClick()
        // Running the queued main-looper tasks lets the tab click's navigation finish before
        // callers look up the Gift screen's views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Collects texts depth-first. A view that is not shown drops its whole subtree, so a shown
     * layout holding a visible "A" and a GONE "B" yields ["A"]. An EditText is a TextView, so its
     * typed text is included too.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun giftScreenShowsCategoriesAndCards() {
        val activity = openGifts()
        val categories = activity.findViewById<RecyclerView>(R.id.rVwMSRList)!!
        val cards = activity.findViewById<RecyclerView>(R.id.rVwCategory)!!
        // A null adapter counts as zero items. More than one category is required because the next
        // assertion reads position 1.
        assertTrue(idleUntil { (categories.adapter?.itemCount ?: 0) > 1 && (cards.adapter?.itemCount ?: 0) > 0 })
        // Each category chip takes its own width: the second lies beside the first, inside the window.
        assertTrue(categories.findViewHolderForAdapterPosition(1)?.itemView?.let { it.isShown && it.right <= categories.width } == true)
        com.evnemex.app.order.OrderWalk.png(activity, "gift-categories")
    }

    @Test
    fun aSearchHitOpensItsComposeScreen() {
        val activity = openGifts()
        val cards = activity.findViewById<RecyclerView>(R.id.rVwCategory)!!
        assertTrue(idleUntil { (cards.adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.imgSearch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking imgSearch must navigate the activity's NavController to the search destination
        // before any typing starts.
        assertEquals(R.id.searchGiftCardFragment, activity.navController.currentDestination?.id)
        val field = StartTest.viewOf(activity, R.id.etSearch) as EditText
        val hits = StartTest.viewOf(activity, R.id.rVwSearch) as RecyclerView
        field.setText("birthday")
        shadowOf(Looper.getMainLooper()).idle()
        // Idling after setText lets the text-change filtering run, so the count reflects
        // "birthday" rather than an empty query.
        assertEquals(2, hits.adapter?.itemCount)
        // A search with no hits shows its empty state in place of the previous hits.
        field.setText("zzqx")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(hits.isShown)
        // The expected message is the string resource formatted with the query in double quotes.
        // It is searched across every shown text under the window root, not only within the list.
        assertTrue(shownTexts(field.rootView).contains(activity.getString(R.string.could_nt_find_matches, "\"zzqx\"")))
        field.setText("thank")
        // No idle follows this setText; idleUntil instead waits for both one hit and a bound
        // holder at position 0, because the next line dereferences that holder with !!.
        assertTrue(idleUntil { hits.adapter?.itemCount == 1 && hits.findViewHolderForAdapterPosition(0) != null })
        // The click goes to the item's data-binding titleText, not to the item's root view.
        DataBindingUtil.getBinding<ImageTextsBinding>(hits.findViewHolderForAdapterPosition(0)!!.itemView)!!.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.giftMerchandiseFragment, activity.navController.currentDestination?.id)
    }
}
