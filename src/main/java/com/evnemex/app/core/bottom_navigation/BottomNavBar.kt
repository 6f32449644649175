package com.evnemex.app.core.bottom_navigation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
import app.converters.AppPreferences
import app.databinding.BottomNavBarBinding
import com.evnemex.app.R
import com.google.android.material.navigation.NavigationBarView

/**
 * The app's bottom tab bar (layout bottom_nav_bar): Home, Order, Gift and Account tabs, each the id
 * of its start screen in the nav graph, and the round Pay button.
 */
class BottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: BottomNavBarBinding = BottomNavBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val tabs = listOf(
            R.id.homeFragment to R.string.tab_home,
            R.id.menuFragment to R.string.tab_order,
            R.id.giftFragment to R.string.tab_gift,
            R.id.accountScreenFragment to R.string.tab_account
        )
        tabs.forEachIndexed { order, (id, title) ->
            binding.navView.menu.add(Menu.NONE, id, order, title).setIcon(R.drawable.ic_tab_placeholder)
        }
        binding.navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        binding.fab.contentDescription = context.getString(R.string.tab_pay)
    }

    /**
     * Tabs switch to their screens and follow the current destination; the Pay button (and its word) opens Pay (on Pay,
     * the same Pay), for a guest the login sheet with SOURCE "PAY" (its Pay message, continue as guest; logging in goes on to Pay).
     */
    fun setupWithNavController(navController: NavController) {
        NavigationUI.setupWithNavController(binding.navView, navController)
        binding.fab.setOnClickListener { openPay(navController) }
        findViewById<View>(R.id.fabLabel)!!.setOnClickListener { binding.fab.performClick() }
    }

    /** The Pay button's way to Pay, which Pay links take too. */
    fun openPay(navController: NavController) {
        val singleTop = NavOptions.Builder().setLaunchSingleTop(true).build()
        if (AppPreferences.prefModel.isLogin) navController.navigate(R.id.payFragment, null, singleTop)
        else navController.navigate(R.id.coldLoginFragment, Bundle().apply { putString("SOURCE", "PAY") }, singleTop)
    }
}
