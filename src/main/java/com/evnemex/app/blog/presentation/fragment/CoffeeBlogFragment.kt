/*
 * Hosts the coffee knowledge screen: a styled header plus three text tabs that swap blog lists
 * inside a nested navigation host. Creating the view injects dependencies, binds the shared
 * BlogViewModel and logs a screen view. After that, setupNavHost styles the header, wires clicks
 * and picks the starting tab. Tab clicks go through onClick to selectTab, which restyles the three
 * labels, pushes margin values into the view model and replaces the child destination. selectedTab
 * and currentDestinationId live on the fragment, so they outlast a recreated view and let the last
 * tab be restored.
 */
package com.evnemex.app.blog.presentation.fragment

import android.os.Bundle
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
import app.databinding.BlogDetailBinding3
import app.converters.AppPreferences
import app.di.DaggerViewModelFactory
import com.evnemex.app.R
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import javax.inject.Inject

class CoffeeBlogFragment : BlankFragment(), View.OnClickListener {

    /**
     * Created in onCreateView, so selectTab and setupToolbar may only run after that point.
     */
    private lateinit var binding: BlogDetailBinding3
    private lateinit var viewModel: BlogViewModel
    private lateinit var navController: NavController
    private var navHostFragment: NavHostFragment? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var bottomNavigation: HideBottomNavigation? = null

    /**
     * -1 means no tab chosen yet; clicks set 1 to 3, and setupNavHost reads this value to decide
     * whether to navigate.
     */
    private var selectedTab: Int = -1
    /**
     * The child destination currently shown, which selectTab pops before it navigates to the next
     * tab.
     */
    private var currentDestinationId = R.id.popularBlogFragment
    protected override fun getLayout(): Int = R.layout.fragment_coffee_blog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Injection must come first, because the ViewModelProvider below reads
        // daggerViewModelFactory.
        TSBApplication.appContext.appComponent.inject(this)

        binding = DataBindingUtil.inflate(
            inflater, getLayout(), container, false
        )

        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(BlogViewModel::class.java)
        binding.setBlogViewModel(viewModel)
        // Binding to the view lifecycle makes LiveData updates in the layout stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        ScreenViewLogger.logScreenView(
            AnalyticsEvent.blogs_list,
            CoffeeBlogFragment::class.simpleName
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If the cast fails, bottomNavigation stays null and the screen goes on without hiding the
        // bar.
        try {
            bottomNavigation = activity as HideBottomNavigation?
            bottomNavigation?.onClose()
        } catch (e: Exception) {
            // The host activity may not support hiding the bottom navigation
        }

        setupNavHost()
    }

    /**
     * Selects one of tabs 1 to 3, and any other value does nothing. The chosen tab sets its own
     * margin field to 0 and the other two to 8; for example, tab 2 gives defaultSpacing 8,
     * topMargin 0 and bottomMargin 8. With shouldNavigate, the current destination is popped
     * inclusively before the new one is pushed, so the child back stack holds only one tab page.
     */
    private fun selectTab(tab: Int, shouldNavigate: Boolean) {
        when (tab) {
            1 -> {
                TextViewCompat.setTextAppearance(binding.titleText, R.style.SelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.UnSelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.footerText, R.style.UnSelectedMSRTabTheme)

                viewModel.defaultSpacing.value = 0
                viewModel.topMargin.value = 8
                viewModel.bottomMargin.value = 8

                if (shouldNavigate) {
                    navController.popBackStack(currentDestinationId, true)
                    // Updated before navigate so the next tab switch pops the right destination.
                    currentDestinationId = R.id.popularBlogFragment
                    navController.navigate(R.id.popularBlogFragment)
                }
            }
            2 -> {
                TextViewCompat.setTextAppearance(binding.titleText, R.style.UnSelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.SelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.footerText,  R.style.UnSelectedMSRTabTheme)

                viewModel.defaultSpacing.value = 8
                viewModel.topMargin.value = 0
                viewModel.bottomMargin.value = 8

                if (shouldNavigate) {
                    navController.popBackStack(currentDestinationId, true)
                    currentDestinationId = R.id.recentBlogFragment
                    navController.navigate(R.id.recentBlogFragment)
                }
            }
            3 -> {
                TextViewCompat.setTextAppearance(binding.titleText, R.style.UnSelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.subtitleText, R.style.UnSelectedMSRTabTheme)
                TextViewCompat.setTextAppearance(binding.footerText, R.style.SelectedMSRTabTheme)

                viewModel.defaultSpacing.value = 8
                viewModel.topMargin.value = 8
                viewModel.bottomMargin.value = 0

                if (shouldNavigate) {
                    navController.popBackStack(currentDestinationId, true)
                    currentDestinationId = R.id.savedBlogFragment
                    navController.navigate(R.id.savedBlogFragment)
                }
            }
        }
    }

    private fun setupToolbar() {

        binding.headerBinding.backImage.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.blacks_black_058_secondary
            )
        )
        binding.headerBinding.titleText.text = getString(R.string.coffee_knowledge)
        binding.headerBinding.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.blacks_black_100
            )
        )
        binding.headerBinding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.headerBinding.searchImage.visibility = View.VISIBLE
        binding.headerBinding.searchImage.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.appContext,
                R.color.blacks_black_100
            )
        )
    }

    /**
     * Depends on the binding, so it runs from onViewCreated after onCreateView has inflated the
     * layout.
     */
    protected open fun setupNavHost() {
        setupToolbar()
        setupClickListeners()

        // The cast assumes the layout holds a NavHostFragment under blog_nav_host_fragment; a
        // missing fragment would fail here.
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.blog_nav_host_fragment) as NavHostFragment

        navController = navHostFragment!!.navController

        navHostFragment!!.navController.graph = navController.graph

        // On first setup, tab 1 is styled without navigating, so whatever the nested host shows
        // first stays on screen. On a later view creation the stored tab is restored by navigating
        // to it.
        if (selectedTab == -1) {
            selectedTab = 1
            selectTab(1, false)
        } else {
            selectTab(selectedTab, true)
        }

        // The third tab label is made visible only for logged-in users; otherwise its visibility
        // is left as the layout sets it.
        if (AppPreferences.prefModel.isLogin) {
            binding.footerText.visibility = View.VISIBLE
        }
    }

    protected open fun setupClickListeners() {
        binding.headerBinding.backImage.setOnClickListener(this)
        binding.headerBinding.searchImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
    }

    /**
     * Matches on view ids, so a null view or an unknown id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.headerBinding.backImage.id -> {
                // Back uses this fragment's own nav controller, not the nested one, so it leaves
                // the blog screen as a whole.
                findNavController().navigateUp()
            }
            binding.headerBinding.searchImage.id -> {
                (activity as HomeActivity).navController.navigate(R.id.blogSearchFragment)

            }
            binding.titleText.id -> {
                // Storing the tab first lets setupNavHost restore it if the view is recreated.
                selectedTab = 1
                selectTab(1, true)
            }
            binding.subtitleText.id -> {
                selectedTab = 2
                selectTab(2, true)
            }

            binding.footerText.id -> {
                selectedTab = 3
                selectTab(3, true)
            }
        }
    }
}
