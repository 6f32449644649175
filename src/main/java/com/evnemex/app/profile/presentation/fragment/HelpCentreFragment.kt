/*
 * Shows the help centre's FAQ list and keeps it filtered by the search box. onCreateView injects
 * the ViewModel factory and inflates the binding. onViewCreated then builds the ViewModel, wires
 * the views, subscribes to its responses and only then asks it to load the FAQ from the database.
 * A successful REWARD_FAQ response replaces categories, which showFaqs flattens into questions and
 * filters by the current search text. Every text change runs showFaqs again over the same
 * categories, and any non-success response hides the loading shimmer and shows a snackbar.
 */
package com.evnemex.app.profile.presentation.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.databinding.ProfileRewardsBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.reward.RewardFAQData
import app.reward.RewardsResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.profile.presentation.viewModel.HelpCenterViewModel
import com.evnemex.app.rewards.presentation.adapter.FaqAdapter
import javax.inject.Inject

/**
 * Help centre: the FAQ categories (cached in Room, refreshed from the backend), a search over their
 * questions, the customer-care number, and links to write to us and to the order history.
 * Layout fragment_help_center (HelpCenterBinding): startIcon = back, labelFive = title, labelTwo =
 * description, labelThree = phone number, labelSix = write to us, labelOne = orders link,
 * inputText / topIcon / endIcon = search, itemsList = FAQs, labelFour = no FAQs.
 */
class HelpCentreFragment : BlankFragment() {

    /**
     * Filled by the injection in onCreateView. It must be set before onViewCreated builds the
     * ViewModel from it.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    private lateinit var binding: ProfileRewardsBinding
    private lateinit var viewModel: HelpCenterViewModel
    /**
     * Categories from the last successful response. It is empty until one arrives, so typing
     * before then finds nothing and shows the empty label.
     */
    private var categories = ArrayList<RewardFAQData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs first because viewModelFactory is lateinit and is read in onViewCreated.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Lets the data-binding expressions on the bound ViewModel observe LiveData for the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[HelpCenterViewModel::class.java]
        binding.setProfileViewModel(viewModel)
        initViews()
        setClickListeners()
        viewModel.responseLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            if (resource.status == UiEvent.SUCCESS && resource.error == UiEvent.REWARD_FAQ) {
                @Suppress("UNCHECKED_CAST")
                categories = ArrayList((resource.data as List<RewardsResponseModel>).flatMap { it.response.data })
                // Reapplies whatever is already typed, so a response that arrives mid-search keeps
                // the user's filter.
                showFaqs(binding.inputText.text.toString())
            } else if (resource.status != UiEvent.SUCCESS) {
                // On the success path only showFaqs hides the shimmer, so the failure path hides
                // it here or it would stay on.
                binding.shimmerFirst.visibility = View.GONE
                CustomSnackBar.showSnackBar(view = binding.root, message = "${resource.data}")
            }
        }
        // Starts the load once the observer above is in place.
        viewModel.loadFaqFromDb()
    }

    override fun initViews() {
        binding.labelFive.text = getString(R.string.help_centre)
        binding.labelTwo.text = getString(R.string.help_centre_description)
        binding.labelThree.text = getString(R.string.help_centre_phone)
        binding.shimmerSecond.visibility = View.GONE
        // The help centre's own ViewModel loads no orders, so the recent-order strip stays hidden.
        binding.bottomLayout.visibility = View.GONE
        // headerView is nullable in this binding, so it is hidden only when present.
        binding.headerView?.root?.visibility = View.GONE
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        // Every edit filters the list again, and a null Editable counts as an empty query.
        binding.inputText.doAfterTextChanged { showFaqs(it?.toString().orEmpty()) }
    }

    override fun setClickListeners() {
        binding.startIcon.setOnClickListener { findNavController().navigateUp() }
        // Clearing the text fires the watcher, which runs showFaqs with an empty query. That
        // restores the full list and hides this icon again.
        binding.endIcon.setOnClickListener { binding.inputText.setText("") }
        binding.labelSix.setOnClickListener { findNavController().navigate(R.id.writeToUsHelpCentreFragment) }
        binding.labelOne.setOnClickListener { findNavController().navigate(R.id.recentOrderFragment) }
        binding.labelThree.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still places
            // the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.help_centre_phone))))
        }
    }

    /** All categories when the query is empty, else the matching questions with their answers open. */
    private fun showFaqs(query: String) {
        binding.shimmerFirst.visibility = View.GONE
        // Questions from all categories are flattened, then matched as case-insensitive substrings
        // of the trimmed query. A blank query trims to empty, which every question contains, so
        // all questions show. For example, " WiFi " matches "Is wifi free?". A null question
        // counts as empty text and matches only a blank query.
        val matches = categories.flatMap { it.attributes.questions }
            .filter { it.question.orEmpty().contains(query.trim(), ignoreCase = true) }
        // The adapter is rebuilt on every call. A blank query uses the "help" mode and anything
        // else uses "filter".
        binding.itemsList.adapter = FaqAdapter(matches, if (query.isBlank()) "help" else "filter")
        binding.labelFour.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
        // Checks isEmpty, not isBlank, so a query of spaces alone shows the clear icon even though
        // the list is unfiltered.
        binding.endIcon.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getLayout(): Int = R.layout.fragment_help_center
}
