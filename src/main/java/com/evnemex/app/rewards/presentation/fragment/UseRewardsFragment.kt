/*
 * Presents a bottom sheet of ways to use a reward: a close text, an in-person option and an
 * order-through-app option. The arguments supply the source, reward title and expiry date. The
 * source decides where close and back lead and which screen view is logged, and the same bundle is
 * passed on to each destination. The order option opens a confirmation dialog with this fragment
 * as its callback, and onRedeemConfirmed then goes to store selection or to the menu.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import app.databinding.IconGroupBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.RewardsEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.home.presentation.view.activity.HomeActivity

class UseRewardsFragment : BottomSheetDialogFragment(), View.OnClickListener,
    RedeemRewardDialogFragment.AlertDialogCallback {

    private lateinit var binding: IconGroupBinding
    /**
     * Keeps this default only when there are no arguments, since any arguments bundle overwrites
     * all three fields.
     */
    private var source = "STARBUCK_USE_REWARD_SCREEN"
    private var rewardsTitle = ""
    private var expiryDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog so that the sheet
        // uses the bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            expandBottomSheet(dialog, it)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
    }

    fun setupScreen() {
        setClickListeners()
        setupKeyListener()
        // A missing key makes getString return null, and toString turns that into the text "null".
        // For example, with no SOURCE key the source matches neither checked value, so close and
        // back navigate up and the loyalty screen view is logged.
        arguments?.let {
            source = requireArguments().getString("SOURCE").toString()
            rewardsTitle = requireArguments().getString("Rewards_Tittle").toString()
            expiryDate = requireArguments().getString("EXPIRY_DATE").toString()
        }
        // Any exception from logging is swallowed, so setup still completes.
        try {
            val isStarbucksPayScreen =
                source == "STARBUCK_PAY_SCREEN"
            if (isStarbucksPayScreen) {
                ScreenViewLogger.logScreenView(
                    AnalyticsEvent.starbucks_pay,
                    UseRewardsFragment::class.simpleName
                )
            } else {
                ScreenViewLogger.logScreenView(
                    AnalyticsEvent.loyalty_and_rewards,
                    UseRewardsFragment::class.simpleName
                )
            }
        } catch (ignored: Exception) {
        }
    }

    fun setClickListeners() {
        binding.textFirst.setOnClickListener(this)
        binding.viewFirst.setOnClickListener(this)
        binding.viewSecond.setOnClickListener(this)
    }

    fun getLayoutId() = R.layout.fragment_used_rewards

    /**
     * The root takes focus so that it receives key events; this needs the view to exist, which
     * holds when it is called from onViewCreated.
     */
    private fun setupKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            when {
                // Only key-up is acted on. Down events and other keys return false and pass on,
                // while back returns true and is consumed.
                event.action != KeyEvent.ACTION_UP -> false
                keyCode == KeyEvent.KEYCODE_BACK -> {
                    // From the reward list, back returns there with the current arguments instead
                    // of popping, the same as the close text.
                    if (source == "STARBUCK_REWARD_LIST_SCREEN"){
                        findNavController().navigate(
                            R.id.action_useRewardsFragment_to_rewardListFragment,
                            arguments
                        )
                    }
                    else {
                        findNavController().navigateUp()
                    }

                    true
                }
                else -> false
            }
        }
    }


    override fun onClick(view: View?) {
        when(view?.id){
            binding.textFirst.id -> {
                if (source == "STARBUCK_REWARD_LIST_SCREEN"){
                    findNavController().navigate(
                        R.id.action_useRewardsFragment_to_rewardListFragment,
                        arguments
                    )
                }
                else {
                    findNavController().navigateUp()
                }
            }

            // Logs the title and expiry date read in setupScreen, then navigates; if navigation
            // throws, the exception is swallowed and the click does nothing.
            binding.viewFirst.id -> {
                RewardsEventTracker.logRewardTitleEvent(
                    AnalyticsEvent.loyalty_and_rewards,
                    AnalyticsEvent.use_rewards_in_person_option_click,
                    UseRewardsFragment::class.simpleName,
                    rewardsTitle,
                    expiryDate
                )
                try {
                    findNavController().navigate(
                        R.id.action_useRewardsFragment_to_rewardInPersonFragment,
                        arguments
                    )
                } catch (ignored: Exception)
                {
                }
            }
            binding.viewSecond.id -> {
                RewardsEventTracker
                    .logRewardTitleEvent(
                        AnalyticsEvent.loyalty_and_rewards,
                        AnalyticsEvent.use_rewards_order_through_app_click,
                        UseRewardsFragment::class.simpleName,
                        rewardsTitle,
                        expiryDate
                    )
                // Hosted in the child fragment manager, with this fragment passed as the
                // confirmation callback.
                RedeemRewardDialogFragment(this).show(childFragmentManager, "")

            }
        }
    }

    /**
     * With no store chosen, the nearby-stores sheet opens with SOURCE set to the use-reward value;
     * neither path forwards the reward arguments.
     */
    override fun onRedeemConfirmed() {
        if (!HomeActivity.hasSelectedStore()) {
            val bundle = Bundle()
            bundle.putString("SOURCE", "STARBUCK_USE_REWARD_SCREEN")
            findNavController().navigate(R.id.nearByStoresBottomSheet, bundle)
        } else {
            findNavController().navigate(R.id.action_useRewardsFragment_to_menuFragment)
        }
    }

    companion object {
        /**
         * Turning fit-to-contents off lets the expanded sheet take the full parent height rather
         * than its content height; if the container is not found, nothing changes.
         */
        private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.isFitToContents = false
            }
        }
    }
}
