/*
 * Supplies the two pages of the card reload screen to a ViewPager2 and builds their tab views.
 * Page 0 is the manual reload form and page 1 the balance transfer form; both get the same card
 * list, card type, screen name, a new empty PartialPaymentRequest and the two flags. getTabView
 * builds a tab title view, styling only the first tab as selected.
 */
package com.evnemex.app.payment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnemex.app.R
import com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragment
import com.evnemex.app.payment.presentation.fragment.TransferBalanceFragment
import app.card.model.CardDetails
import app.payment.PartialPaymentRequest

/**
 * tabTitleList needs an entry for every position passed to getTabView; the two flags are handed
 * unchanged to whichever fragment is created.
 */
class ReloadTabsAdapter(
    private val requireActivity: FragmentActivity,
    private val tabTitleList: ArrayList<String>,
    private val cardType: Int,
    private val cardList: ArrayList<CardDetails>?,
    private val showFirstFlag: Boolean = false,
    private val showSecondFlag: Boolean = true,
) : FragmentStateAdapter(requireActivity) {

    /**
     * The page count is fixed at 2, so only positions 0 and 1 are created.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {

            0 -> ManualReloadCardFragment.newInstance(
                cardList,
                cardType,
                "PHYSICAL_CARD_SCREEN",
                PartialPaymentRequest(),
                showFirstFlag,
                showSecondFlag
            )

            1 -> TransferBalanceFragment.newInstance(
                cardList,
                cardType,
                "PHYSICAL_CARD_SCREEN",
                PartialPaymentRequest(),
                showFirstFlag,
                showSecondFlag
            )

            else -> TransferBalanceFragment()
        }
    }

    fun getTabView(position: Int): View {
        val inflater = LayoutInflater.from(requireActivity)
        // Inflating with a null root leaves the tab view without layout parameters until the tab
        // layout attaches it.
        val tab: View = inflater.inflate(R.layout.custom_tab_ui, null);
        val title = tab.findViewById<View>(R.id.tvTitleTab) as TextView
        title.text = tabTitleList[position]
        // Only the first tab gets the selected style here; other tabs keep the layout's default
        // look.
        if (position == 0) {
            TextViewCompat.setTextAppearance(title, R.style.reloadTabSelected)

        }
        return tab
    }
}
