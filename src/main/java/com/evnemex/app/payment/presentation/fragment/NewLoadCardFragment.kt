package com.evnemex.app.payment.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.evnemex.app.R
import app.base.BlankFragment
import app.card.model.CardDetails
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.snackbar.ReloadSnackbar
import app.databinding.PagerScreenBindingBase
import com.evnemex.app.payment.presentation.adapter.ReloadTabsAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Hosts the new Manual Reload and Transfer Balance screen.
 * The fragment renders a toolbar, a pager and custom tab selectors.
 */
class NewLoadCardFragment : BlankFragment(), View.OnClickListener {
    /**
     * Cards passed in the arguments; "Transfer Balance" is disabled when only one card is present.
     */
    private var cards: ArrayList<CardDetails>? = null

    /**
     * Position of the card the user tapped.
     */
    private var clickPosition = 0
    private lateinit var binding: PagerScreenBindingBase

    /**
     * The hosting activity's bottom navigation controller, hidden while this screen is shown.
     */
    private var bottomNavigation: HideBottomNavigation? = null
    /**
     * Arguments are read once per instance here, not each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the selected card position and the card list.
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            cards = requireArguments().getParcelableArrayList("MSR_CARDS_DATA")
        }
    }

    /**
     * Injects dependencies and inflates the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bring back the bottom navigation when leaving this screen.
        showBottomNavigation()
    }

    /**
     * Repeated here so the snackbar and navigation are restored even if onDestroyView did not run.
     * When both run, the call happens twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        showBottomNavigation()
    }

    /**
     * The snackbar is dismissed first. Any exception from the host's onOpen is swallowed so
     * teardown always continues.
     */
    private fun showBottomNavigation() {
        ReloadSnackbar.dismissDelayed()
        try {
            bottomNavigation?.onOpen()
        } catch (_: Exception) {
        }
    }

    /**
     * Configures the adapter for the two reload tabs and enables swiping and the
     * Transfer Balance tab only when there are at least two cards.
     */
    private fun setupViewPager() {
        val tabTitleList = arrayListOf(getString(R.string.manual_reload), getString(R.string.transfer_balance))

        //View Pager
        val adapter = ReloadTabsAdapter(requireActivity(), tabTitleList, clickPosition, cards,
            showFirstFlag = true, showSecondFlag = false
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Swipes pass the new position to updateTabSelection, the same path taps use, so the
        // custom tab styles stay in step with the pager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabSelection(position)
            }
        })
        //To disable swipe if single card and also disable the second tab(Transfer Balance)
        if (cards != null && cards!!.size < 2) {
            binding.viewPager.isUserInputEnabled = false
            binding.subtitleText.isClickable = false
            binding.subtitleText.isEnabled = false
            showSnackbarAndHideNavigation()
        } else {
            binding.viewPager.isUserInputEnabled = true
            binding.subtitleText.isClickable = true
            binding.subtitleText.isEnabled = true
            showSnackbarAndHideNavigation()
        }
    }

    private fun setupKeyListener() {
        // The root view must be focusable and focused to receive key events. Reacting only to
        // ACTION_UP keeps one back press from navigating twice.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
                true
            } else {
                false
            }
        }
    }

    private fun navigateBack() {
        val navController = findNavController()
        navController.navigateUp()
    }

    private fun setupToolbar() {
        binding.headerBinding.backImage.setColorFilter(ContextCompat.getColor(TSBApplication.appContext, R.color.blacks_black_058_secondary))
        binding.headerBinding.titleText.text = getString(R.string.load_card)
        binding.headerBinding.titleText.setTextColor(
            ContextCompat.getColor(TSBApplication.appContext, R.color.blacks_black_100)
        )
        binding.headerBinding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(TSBApplication.appContext, R.color.whites_white_100_primary)
        )
    }

    private fun updateTabSelection(position: Int) {
        binding.viewPager.setCurrentItem(position)

        // Positions other than 0 and 1 leave both tab styles unchanged.
        when (position) {
            0 -> {
                // First tab selected
                binding.titleText.setBackgroundResource(R.drawable.common_button_background)
                TextViewCompat.setTextAppearance(
                    binding.titleText,
                    R.style.payTabSelected
                )
                binding.subtitleText.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(
                    binding.subtitleText,
                    R.style.payTabUnSelected
                )
            }

            1 -> {
                // "Transfer Balance" tab selected
                binding.subtitleText.setBackgroundResource(R.drawable.common_button_background)
                TextViewCompat.setTextAppearance(
                    binding.subtitleText,
                    R.style.payTabSelected
                )
                binding.titleText.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(
                    binding.titleText,
                    R.style.payTabUnSelected
                )
            }
        }
    }

    /**
     * Shows the reload snackbar and hides the bottom navigation.
     */
    fun showSnackbarAndHideNavigation() {
        // requireActivity throws if the fragment is no longer attached.
        ReloadSnackbar.show(
            binding.root,
            requireActivity(),
            isAppBarView = true,
            parentShouldNotHaveBg = true
        )
        try {
            bottomNavigation?.onClose()
        } catch (_: Exception) {
        }
    }

    /**
     * Handles taps on the toolbar back button and on the two tabs.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when {
            viewId == binding.headerBinding.backImage.id -> {
                // Back button clicked
                navigateBack()
            }

            viewId == binding.titleText.id -> {
                // First tab clicked
                updateTabSelection(0)
            }

            viewId == binding.subtitleText.id -> {
                //change tab selection if card list >= 2 otherwise do nothing
                if (cards != null && cards!!.size > 1) {
                    updateTabSelection(1)
                }
            }
        }
    }

    protected override fun getLayout(): Int = R.layout.fragment_new_load_card
    protected override fun initViews() {
        try {
            // The cast throws if the activity does not implement HideBottomNavigation. The catch
            // then leaves bottomNavigation null, so later onOpen and onClose calls do nothing.
            bottomNavigation = activity as HideBottomNavigation?
            bottomNavigation?.onClose()
        } catch (_: Exception) {
        }
        // bottomNavigation must be assigned before setupViewPager, which calls
        // showSnackbarAndHideNavigation.
        setupToolbar()
        setClickListeners()
        setupViewPager()
        // Handle the hardware back key.
        setupKeyListener()
    }

    protected override fun setClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.headerBinding.backImage.setOnClickListener(this)
    }
}
