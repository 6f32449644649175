/*
 * Hosts the my-events screen, with a toolbar and tab labels above a child navigation host that
 * switches between an upcoming list and a registered list. Dagger injection runs in onCreateView,
 * and initViews then runs from onViewCreated. initViews creates the EventViewModel, finds the
 * child NavController and picks the starting tab from the SOURCE argument and the events
 * preference. selectTab restyles the labels, sets the view model's visibility values that the
 * bound layout reads, and can replace the child destination. The back key and the toolbar back
 * image follow the same rule when the screen was opened from the cancel dialog.
 */
package com.evnemex.app.events.presentation.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.databinding.EventsGuidelineBinding
import app.di.DaggerViewModelFactory
import app.converters.AppPreferences
import javax.inject.Inject

class MyEventsFragment : BlankFragment(), View.OnClickListener {

    private lateinit var binding: EventsGuidelineBinding
    private lateinit var viewModel: EventViewModel

    private lateinit var navController: NavController
    private var navHostFragment: NavHostFragment? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Stays INVALID until a tab is picked. Because it is a field, it outlives the view, so when
     * the view is recreated initViews navigates straight back to the last chosen tab.
     */
    private var selectedTab = INVALID
    /**
     * The child destination last navigated to. selectTab pops it inclusively before navigating, so
     * the child back stack holds one tab at a time.
     */
    private var currentDestinationId: Int = R.id.upcomingFragment
    private var source = ""

    // Coming from the cancel dialog, back returns to the account screen or home instead of popping.
    private fun setupBackKeyListener() {
        // The root view must be focusable and hold focus for setOnKeyListener to receive the back
        // key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (arguments != null && requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE")
                        .equals("EVENT_CANCEL_DIALOG")
                ) {
                    if (arguments != null && requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
                        // Returns to the existing account screen and keeps it (inclusive false).
                        // The else branch pushes home onto the stack instead.
                        findNavController().popBackStack(R.id.accountScreenFragment, false)
                    } else {
                        findNavController().navigate(R.id.homeFragment)
                    }
                    // Returning true consumes the key so the activity's own back handling does not
                    // also run.
                    return@setOnKeyListener true
                }
                findNavController().navigateUp()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * With navigate false, only labels and visibilities change; with true, the child destination
     * is replaced as well. footerText is the upcoming label and titleText the registered label,
     * while subtitleText is always styled unselected.
     */
    private fun selectTab(tab: Int, navigate: Boolean) {
        when (tab) {
            TAB_UPCOMING -> {
                selectedTab = tab
                TextViewCompat.setTextAppearance(binding.footerText, R.style.SelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.titleText, R.style.UnSelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.UnSelectedMSRTabTheme)
                // The layout reads these values through setViewModel: the upcoming tab shows the
                // main progress indicator and the registered tab shows the card loading one.
                viewModel.mainProgressVisibility.value = View.VISIBLE
                viewModel.cardLoadingVisibility.value = View.GONE
                viewModel.featuredVisibility.value = View.GONE
                val bundle = Bundle()
                // Only the upcoming destination receives IS_FROM_ACCOUNT; the registered
                // destination is opened with no arguments.
                if (arguments != null && requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
                    bundle.putBoolean("IS_FROM_ACCOUNT", true)
                }
                if (navigate) {
                    navController.popBackStack(
                        currentDestinationId,
                        true
                    )
                    currentDestinationId =
                        R.id.upcomingFragment
                    navController.navigate(
                        R.id.upcomingFragment,
                        bundle
                    )
                }
            }
            TAB_REGISTERED -> {
                selectedTab =
                    tab
                TextViewCompat.setTextAppearance(binding.footerText, R.style.UnSelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.titleText, R.style.SelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.UnSelectedMSRTabTheme)
                viewModel.mainProgressVisibility.value = View.GONE
                viewModel.cardLoadingVisibility.value = View.VISIBLE
                viewModel.featuredVisibility.value = View.GONE
                if (navigate) {
                    navController.popBackStack(currentDestinationId, true)
                    currentDestinationId = R.id.registeredFragment
                    navController.navigate(R.id.registeredFragment)
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.cardItem.backImage.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.blacks_black_058_secondary
            )
        )
        binding.cardItem.titleText.text =
            getString(R.string.my_events)
        binding.cardItem.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.blacks_black_100
            )
        )
        binding.cardItem.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.cardItem.searchImage.setVisibility(View.VISIBLE)
        binding.cardItem.searchImage.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.blacks_black_100
            )
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.cardItem.backImage.id ->
                if (arguments != null && requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE")
                        .equals("EVENT_CANCEL_DIALOG")
                ) {
                    if (arguments != null && requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
                        findNavController().popBackStack(R.id.accountScreenFragment, false)
                    } else {
                        findNavController().navigate(R.id.homeFragment)
                    }
                } else {
                    findNavController().navigateUp()
                }

            // Uses the activity's NavController rather than the child one, so search opens outside
            // this screen; the cast throws if the host is not a HomeActivity.
            binding.cardItem.searchImage.id -> {
                (activity as HomeActivity)?.navController?.navigate(R.id.eventSearchFragment)
            }

            // Tapping a label pops the current child destination and reopens the chosen one, even
            // when that tab is already showing.
            binding.footerText.id -> {
                selectedTab = TAB_UPCOMING
                selectTab(TAB_UPCOMING, true)
            }

            binding.titleText.id -> {
                selectedTab = TAB_REGISTERED
                selectTab(TAB_REGISTERED, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before initViews, which needs daggerViewModelFactory to build the view model.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.profile,
            MyEventsFragment::class.simpleName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If the host does not implement HideBottomNavigation, the cast throws and the catch
            // leaves the field null; otherwise onClose is called.
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
        } catch (ignored: Exception) {
        }
        initViews()
    }

    protected override fun initViews() {
        setupToolbar()
        setupClickListeners()
        // Must exist before the first selectTab call below, which writes its visibility values.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            EventViewModel::class.java
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The child host is found by id in the inflated layout; the !! on the next line fails if
        // it is absent.
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.my_events_nav_graph) as NavHostFragment
        navController = navHostFragment!!.navController
        source = arguments?.getString("SOURCE") ?: ""
        // Arriving from event detail or the account screen preselects the registered tab, but only
        // when events are enabled. SOURCE is then removed so a later view recreation does not
        // apply it again; selectedTab keeps the choice instead.
        if (AppPreferences.prefModel.isEventsEnabled() && source.isNotEmpty() && (source == "VIEW_EVENT_DETAIL" || source == "ACCOUNT_SCREEN")) {
            selectedTab = TAB_REGISTERED
            val arguments: Bundle? = arguments
            arguments?.remove("SOURCE")
        }
        // A first open with no preselection only restyles for the upcoming tab and leaves the
        // child host on the destination it opened with. From event detail, selectedTab is 2, so
        // selectTab(2, true) pops upcomingFragment and navigates to registeredFragment.
        if (selectedTab == INVALID) {
            selectedTab = TAB_UPCOMING
            selectTab(TAB_UPCOMING, false)
        } else selectTab(selectedTab, true)
        // With events enabled, subtitleText is hidden but keeps its space and the registered label
        // is shown; with events disabled, the registered label is removed from the layout.
        if (AppPreferences.prefModel.isEventsEnabled()) {
            binding.subtitleText.setVisibility(View.INVISIBLE)
        }
        if (AppPreferences.prefModel.isEventsEnabled()) {
            binding.titleText.visibility = View.VISIBLE
        } else binding.titleText.visibility = View.GONE
        // Set last, once the view exists; it reads SOURCE again on every back press.
        setupBackKeyListener()
    }

    protected fun setupClickListeners() {
        binding.cardItem.backImage.setOnClickListener(this)
        binding.cardItem.searchImage.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_my_events
    }

    companion object {
        /**
         * INVALID means no tab has been chosen yet. selectTab acts only on the two tab values, and
         * any other value leaves everything unchanged.
         */
        private const val INVALID = -1
        private const val TAB_UPCOMING = 1
        private const val TAB_REGISTERED = 2
    }
}
