package com.evnemex.app.order

import android.view.View
import android.widget.TextView
import app.converters.AppPreferences
import com.evnemex.app.R
import com.evnemex.app.order.OrderWalk.addFromTheMenu
import com.evnemex.app.order.OrderWalk.texts
import com.evnemex.app.order.OrderWalk.top
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import app.databinding.OrderFormBinding2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A guest orders: Continue as guest, the Order tab's store picker, the menu (with the guest token it asks for), Add, Add to cart; the cart's Continue to pay asks to log in, and Continue as guest there opens the guest details form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
class GuestOrderJobTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aGuestAddsALatteToTheCartFromTheOrderTab() {
        val activity = OrderWalk.pickStoreFromTheOrderTab("Andheri Metro", guest = true)
        assertFalse(AppPreferences.prefModel.isLogin)
        addFromTheMenu(activity, "Caffe Latte").findViewById<View>(R.id.tvProductAddToCart)!!.performClick()
        assertTrue("back on the menu with the basket bar", idleUntil {
            activity.navController.currentDestination?.id == R.id.menuFragment && activity.findViewById<View>(R.id.tvViewCart)?.isShown == true })
        OrderWalk.png(activity, "guest-basket-bar")
        assertTrue(texts(activity.findViewById<TextView>(R.id.tvViewCart)!!.parent as View).containsAll(listOf("1 item added", "Caffe Latte")))
        // The guest's cart offers Continue to pay (to log in) alone, with no Place order.
        StartTest.tap(activity.findViewById(R.id.tvViewCart)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && activity.findViewById<View>(R.id.tvContinueWithPay)?.isShown == true })
        StartTest.idle(1000)
        OrderWalk.png(activity, "guest-cart")
        assertFalse(activity.findViewById<View>(R.id.tvPlaceOrder)!!.isShown)
        StartTest.tap(activity.findViewById(R.id.tvContinueWithPay)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.coldLoginFragment && StartTest.viewOf(activity, R.id.tvContinueAsGuest)?.isShown == true })
        // Continue as guest there opens the guest details form: its fields lie one under another, its back icon is drawn.
        StartTest.idle(2000)
        StartTest.tap(StartTest.viewOf(activity, R.id.tvContinueAsGuest)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.continueAsGuestFragment && OrderWalk.screens(activity).last().view != null })
        val form = DataBindingUtil.getBinding<OrderFormBinding2>(OrderWalk.screens(activity).last().requireView())!!
        form.etPhoneNumberValue.setText("9123456780")
        StartTest.idle(500)
        OrderWalk.png(activity, "guest-form")
        assertTrue("the e-mail label lies under the mobile field", top(form.tvEmailIDLabel) >= top(form.etPhoneNumberValue) + form.etPhoneNumberValue.height)
        val back = OrderWalk.drawn(form.toolbar.backImage)
        assertTrue("the back icon is drawn dark on the white bar", (0 until back.width).any { x -> (0 until back.height).any { y -> Color.luminance(back.getPixel(x, y)) < 0.5f && Color.alpha(back.getPixel(x, y)) > 0 } })
    }
}
