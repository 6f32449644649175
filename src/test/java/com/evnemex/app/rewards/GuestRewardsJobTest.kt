package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.RewardAdapter
import com.evnemex.app.rewards.presentation.adapter.RewardFaqAdapter
import com.evnemex.app.rewards.presentation.fragment.RedeemRewardDialogFragment
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.payment.PayTab
import com.evnemex.app.order.presentation.view.adapter.ApplicableOfferListAdapter
import com.evnemex.app.order.presentation.view.fragment.CartFragment
import com.evnemex.app.order.presentation.view.fragment.OfferListFragment
import app.databinding.CheckoutScreenBinding
import app.databinding.ProductListBinding2
import backend.TestOrders
import com.evnemex.app.store.Walk
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.evnemex.app.rewards.presentation.adapter.TermsConditionsAdapter
import com.evnemex.app.rewards.presentation.fragment.RewardListFragment
import com.evnemex.app.rewards.presentation.fragment.UseRewardsFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.core.database.DatabaseHolder
import app.card.model.MsrCardListResponseModel
import com.evnemex.app.rewards.presentation.fragment.StarBucksRewardsFragment
import org.junit.Rule
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.graphics.drawable.BitmapDrawable
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractRewardDetailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** Rewards screens from HomeActivity against the backend stand-in: the guest tier rules and FAQs; a member's rewards from the rewards dashboard and Pay, used in person or in the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestRewardsJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun guestReachesTheTierRulesFromTheDashboard() {
        val activity = StartTest.continueAsGuest()
        // The dashboard's join strip: "Know more" opens the guest rewards page.
        activity.findViewById<View>(R.id.btnKnowMore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.guestRewardsFragment, activity.navController.currentDestination?.id)
        val root = activity.findViewById<View>(R.id.loader)!!.rootView
        assertTrue(idleUntil {
            lists(root).any { it.adapter is TermsConditionsAdapter && it.adapter!!.itemCount > 0 && it.isShown }
        })
        // The rewards FAQs below them.
        assertTrue(idleUntil { lists(root).any { it.adapter is RewardFaqAdapter && it.isShown && "How do I earn stars?" in texts(it) } })
        // The toolbar's back icon shows its arrow and goes back home.
        val back = activity.findViewById<View>(R.id.loader)!!.findViewById<android.widget.ImageView>(R.id.imgBack)!!
        OrderWalk.png(activity, "guest-rewards")
        assertTrue(back.drawable != null)
        StartTest.tap(back)
        assertTrue(idleUntil { StartTest.onHome(activity) })
    }

    /** The reward list's row titled [title], in the lists under [root]: its Use button opens use-a-reward; In person shows the card's barcode. */
    private fun useInPerson(activity: HomeActivity, root: View, title: String) {
        assertTrue(idleUntil { lists(root).any { l -> l.isShown && l.adapter is RewardAdapter && (0 until l.childCount).any { texts(l.getChildAt(it)).contains(title) } } })
        val list = lists(root).first { it.isShown && it.adapter is RewardAdapter }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }
        DataBindingUtil.getBinding<AbstractRewardDetailBinding>(row)!!.useButton.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.useRewardsFragment })
        StartTest.viewOf(activity, R.id.vInPersonRowClick)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.rewardInPersonFragment })
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.imgBarcode)?.background is BitmapDrawable })
        assertTrue((StartTest.viewOf(activity, R.id.llBarcode) as View).isShown)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.imgBarcode)!!.height > 0 })
        // The whole barcode lies inside the window, where the till can scan it.
        val barcode = StartTest.viewOf(activity, R.id.imgBarcode)!!
        assertTrue(idleUntil { android.graphics.Rect().let { barcode.getGlobalVisibleRect(it) && it.height() == barcode.height } })
        assertEquals("4321", (StartTest.viewOf(activity, R.id.tvBarCodeNumber) as TextView).text.toString().takeLast(4))
        // Back returns to use-a-reward once.
        StartTest.backKey(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.useRewardsFragment && Walk.dialogs(activity).lastOrNull() is UseRewardsFragment })
    }

    /** Back, on use-a-reward or the sheet Back led to, goes to [to] and stays there, a sheet showing only if [sheet]. */
    private fun backTo(activity: HomeActivity, to: Int, sheet: Boolean = false) {
        StartTest.backKey(activity)
        StartTest.idle(1000)
        assertEquals(to, activity.navController.currentDestination?.id)
        assertEquals(sheet, Walk.dialogs(activity).isNotEmpty())
    }

    @Test
    fun memberUsesARewardInPersonFromTheRewardsDashboard() {
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        assertTrue(idleUntil { find(activity.window.decorView, activity.getString(R.string.my_starbucks_rewards)) != null })
        generateSequence(find(activity.window.decorView, activity.getString(R.string.my_starbucks_rewards))) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.starBucksRewardsFragment })
        // The dashboard fetches the member's cards, which Use hands to the in-person barcode, beside the rewards: a tap waits for them.
        val dashboard = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<StarBucksRewardsFragment>().single()
        val cards = StarBucksRewardsFragment::class.java.getDeclaredField("msrCards").apply { isAccessible = true }
        assertTrue(idleUntil { (cards.get(dashboard) as MsrCardListResponseModel).msrResponse?.isNotEmpty() == true })
        useInPerson(activity, activity.window.decorView, "Free brewed coffee")
        backTo(activity, R.id.starBucksRewardsFragment)
    }

    @Test
    fun memberOpensAllRewardsFromTheDashboardsViewAllAndUsesOneInPerson() {
        val activity = StartTest.logInThroughUi()
        RewardsDashboardJobTest.openRewards(activity)
        val dashboard = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<StarBucksRewardsFragment>().single()
        val cards = StarBucksRewardsFragment::class.java.getDeclaredField("msrCards").apply { isAccessible = true }
        assertTrue(idleUntil { (cards.get(dashboard) as MsrCardListResponseModel).msrResponse?.isNotEmpty() == true &&
            lists(activity.window.decorView).any { it.adapter is RewardAdapter && it.childCount == 3 } })
        StartTest.tap(RewardsDashboardJobTest.reveal(activity.findViewById<View>(R.id.tvRewardViewAll)!!))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.rewardListFragment })
        val sheet = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<RewardListFragment>().single().requireView()
        // The WELCOME member's (10 stars): the two coupons and the one WELCOME reward, none of the GREEN or GOLD tiers.
        assertTrue(idleUntil { lists(sheet).single { it.adapter is RewardAdapter }.adapter!!.itemCount == 3 })
        useInPerson(activity, sheet, "Free brewed coffee")
        backTo(activity, R.id.rewardListFragment, sheet = true)
        backTo(activity, R.id.starBucksRewardsFragment)
    }

    @Test
    fun memberUsesARewardInTheAppThroughTheStorePickerToTheMenuAndItsCart() {
        DatabaseHolder.getDatabase()!!.storeDao().deleteAllFavorites() // stores an earlier test looked up, in the database it kept open
        OrderWalk.deviceAtAndheri()
        TestOrders.complete(server, "9876543210", 4500.0) // 90 more stars, 100 in all: the GREEN tier, its free bakery item (100) the member's
        val activity = StartTest.logInThroughUi()
        RewardsDashboardJobTest.openRewards(activity)
        val root = activity.window.decorView
        assertTrue(idleUntil { lists(root).any { it.adapter is RewardAdapter && (0 until it.childCount).any { i -> "Free bakery item" in texts(it.getChildAt(i)) } } })
        val list = lists(root).first { it.adapter is RewardAdapter }
        // The two coupons and the rewards of the WELCOME and GREEN tiers; none of GOLD.
        assertEquals(4, list.adapter!!.itemCount)
        val reward = (0 until list.childCount).map { list.getChildAt(it) }.first { "Free bakery item" in texts(it) }
        StartTest.tap(RewardsDashboardJobTest.reveal(DataBindingUtil.getBinding<AbstractRewardDetailBinding>(reward)!!.useButton))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.useRewardsFragment })
        StartTest.tap(StartTest.viewOf(activity, R.id.vOrderingRowClick)!!)
        // "Order ahead in the app" asks to confirm; no store is chosen yet and none were looked up near the device.
        assertTrue(idleUntil { Walk.dialogs(activity).lastOrNull() is RedeemRewardDialogFragment })
        StartTest.tap((Walk.dialogs(activity).last().dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val picker = OrderWalk.picker(activity)
        OrderWalk.tab(picker, "Nearby")
        StartTest.tap(OrderWalk.storeRow(picker, "Andheri Metro").subtitleText)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && OrderWalk.menuRows(activity).isNotEmpty() })

        // The cart's offers list the reward as one that applies; applied, the muffin (under Food) is free and the total drops.
        StartTest.tap(activity.findViewById<RecyclerView>(R.id.recyclerMainCategory)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(idleUntil { OrderWalk.menuRows(activity).any { "Blueberry Muffin" in texts(it.root) } })
        OrderWalk.cartFromTheMenu(activity, "Blueberry Muffin")
        val cart = CartFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(OrderWalk.screens(activity).filterIsInstance<CartFragment>().single()) as CheckoutScreenBinding
        // Of the offers, only the reward fits one muffin (160; the coupons ask 300 or more).
        assertTrue(idleUntil { cart.promoInclude.totalValue.text.isNotEmpty() && cart.headerInclude.countText.text.toString() == "1 " + activity.getString(R.string.available_offer) })
        val total = cart.promoInclude.totalValue.text.toString()
        StartTest.tap(cart.headerInclude.countText)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.offerListFragment })
        val sheet = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<OfferListFragment>().single()
        val offers = lists(sheet.requireView()).first { it.adapter is ApplicableOfferListAdapter }
        assertTrue(idleUntil { (0 until offers.childCount).any { "Free bakery item" in texts(offers.getChildAt(it)) } })
        // The sheet, dragged up, shows the reward's Apply.
        BottomSheetBehavior.from(sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!).state = BottomSheetBehavior.STATE_EXPANDED
        StartTest.idle(500)
        PayTab.png(activity, "reward-offers")
        StartTest.tap(RewardsDashboardJobTest.reveal(DataBindingUtil.getBinding<ProductListBinding2>((0 until offers.childCount).map { offers.getChildAt(it) }.first { "Free bakery item" in texts(it) })!!.actionText))
        assertTrue(idleUntil { Walk.dialogs(activity).any { activity.getString(R.string.offer_reward_applied_msg) in texts(it.requireView()) } })
        PayTab.png(activity, "reward-applied")
        // Its Close closes the sheet: the cart shows the reward applied, its total down by the muffin's 160.
        val applied = Walk.dialogs(activity).first { activity.getString(R.string.offer_reward_applied_msg) in texts(it.requireView()) }
        StartTest.tap(OrderWalk.text(applied.dialog!!.window!!.decorView, activity.getString(R.string.close))!!)
        fun amount(text: CharSequence) = text.filter { it.isDigit() || it == '.' }.toString().toDouble()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && amount(cart.promoInclude.totalValue.text) <= amount(total) - 160 })
    }

    /** A reward's "Order ahead in the app" asks to confirm; a rotation then rebuilds the screen with that question on it. */
    @Test
    fun theRedeemQuestionComesBackWhenTheScreenIsRebuilt() {
        val activity = StartTest.logInThroughUi()
        RewardsDashboardJobTest.openRewards(activity)
        val root = activity.window.decorView
        assertTrue(idleUntil { lists(root).any { it.adapter is RewardAdapter && (0 until it.childCount).any { i -> "Free brewed coffee" in texts(it.getChildAt(i)) } } })
        val list = lists(root).first { it.adapter is RewardAdapter }
        val reward = (0 until list.childCount).map { list.getChildAt(it) }.first { "Free brewed coffee" in texts(it) }
        StartTest.tap(RewardsDashboardJobTest.reveal(DataBindingUtil.getBinding<AbstractRewardDetailBinding>(reward)!!.useButton))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.useRewardsFragment })
        StartTest.tap(StartTest.viewOf(activity, R.id.vOrderingRowClick)!!)
        check(idleUntil { Walk.dialogs(activity).lastOrNull() is RedeemRewardDialogFragment })
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        assertTrue(idleUntil { Walk.dialogs(rebuilt).lastOrNull() is RedeemRewardDialogFragment })
    }

    @Test
    fun memberOpensTheRewardsListFromPayAndUsesOneInPerson() {
        TestOrders.complete(server, "9876543210", 15000.0) // 300 more stars: the GOLD tier, with a reward of each tier
        val activity = StartTest.logInThroughUi()
        // Pay's rewards row reads the coupons the dashboard keeps: Pay is tapped once home has them.
        assertTrue(idleUntil { DatabaseHolder.getDatabase()!!.orderDao().getCoupons() != null })
        StartTest.tap(activity.findViewById(R.id.fab)!!)
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvRewardViewAll)?.isShown == true })
        activity.findViewById<View>(R.id.tvRewardViewAll)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.rewardListFragment })
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<RewardListFragment>().single().requireView()
        // The whole list: the GOLD member's three rewards, of which Pay shows two.
        assertTrue(idleUntil { lists(sheet).single { it.adapter is RewardAdapter }.childCount == 3 })
        useInPerson(activity, sheet, "Free handcrafted beverage")
        backTo(activity, R.id.rewardListFragment, sheet = true)
        backTo(activity, R.id.payFragment)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
