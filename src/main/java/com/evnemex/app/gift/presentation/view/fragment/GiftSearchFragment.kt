/*
 * Runs a full-height bottom sheet that cannot be dismissed by back press or outside taps and
 * searches gift cards locally across the category list passed in its arguments. Each edit of the
 * search field goes through applyQuery, which resets the results and either hides them or calls
 * searchCategories. That method collects matching cards, tagged with their category name, then
 * shows the list through showResultsHeader and setupResultsList, or the no-match screens through
 * showNoResults. searchResults is shared state: applyQuery must replace it before each search,
 * since searchCategories only appends. Tapping a result logs an event and navigates to the
 * merchandise screen.
 */
package com.evnemex.app.gift.presentation.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.domain.state.UiConstants
import app.databinding.BaseGiftBinding
import app.model.ecard.ECardAttributes
import app.model.ecard.ECardCards
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.GiftEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.gift.presentation.view.adapter.SearchCardAdapter

class GiftSearchFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; the listeners and search methods read it, so they must run after
     * that.
     */
    private lateinit var binding: BaseGiftBinding

    private var activityContext: Context? = null

    private var searchQuery: String = ""

    /**
     * Matches for the current query; replaced by a new list in applyQuery and handed to
     * SearchCardAdapter by reference.
     */
    private var searchResults = ArrayList<ECardCards>()

    /**
     * Read once from the arguments in onCreateView and afterwards only searched.
     */
    private var categories = ArrayList<ECardAttributes>()

    fun getLayout(): Int {
        return R.layout.fragment_gift_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        arguments?.let {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Set a listener to adjust the BottomSheet behavior when it's shown
        dialog.setOnShowListener {
            expandBottomSheet(dialog, it)
        }
        // Back presses and taps outside do not close the sheet; the close button's dismiss() is
        // the way out shown here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog, it: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(sheet)
            // With hiding disabled, dragging the sheet down cannot hide it.
            behavior.isHideable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)

        // Requires the fragment to be created with arguments holding a parcelable ECardAttributes
        // list under UiConstants.ecardSearchDataKey; missing arguments or a missing list throw
        // here.
        categories = requireArguments().getParcelableArrayList<ECardAttributes>(UiConstants.ecardSearchDataKey)!!
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Sets the sheet height to the screen height less 100 pixels, so a 2000 px display gives
        // 1900 px; this runs in onStart, after the view exists, and requestLayout applies the new
        // height.
        binding.root.layoutParams.height = displayMetrics.heightPixels - 100
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews also calls setClickListeners; setOnClickListener replaces the earlier
        // listener, so each view ends up with one.
        setupViews()
        setClickListeners()
    }

    /**
     * This Method Setup views
     */
    fun setupViews() {

        activityContext = activity
        setClickListeners()

        // The error and empty states both start hidden until a search finds no match.
        binding.layoutSearch.errorState.rootLayout.visibility = View.GONE


        binding.layoutSearch.emptyState.container.visibility = View.GONE

        // All three callbacks run applyQuery, so one edit searches three times; beforeTextChanged
        // passes the text as it was before the edit, but afterTextChanged comes last and reads the
        // field, so the final results match the current text.
        binding.layoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val inputText = binding.layoutSearch.etSearch.text.toString()
                applyQuery(inputText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                applyQuery(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                applyQuery(s.toString())
            }
        })
    }

    /**
     * This method is useful for setting the click listener
     */
    fun setClickListeners() {
        binding.layoutSearch.closeButton.setOnClickListener(this)
        binding.layoutSearch.clearButton.setOnClickListener(this)
        binding.layoutSearch.errorState.firstIcon.setOnClickListener(this)
        binding.layoutSearch.searchBox.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // v must be non-null; the buttons are told apart by comparing its id with the ids of the
        // binding's views.
        if (v!!.id == binding.layoutSearch.closeButton.id) {
            AppUtils.hideKeyboard(requireActivity())
            dismiss()
        } else if (v.id == binding.layoutSearch.clearButton.id) {
            AppUtils.hideKeyboard(requireActivity())
            // Emptying the field fires the text watcher, which runs applyQuery with an empty query
            // and so hides the clear button and the results.
            binding.layoutSearch.etSearch.setText("")
        } else if (v.id == binding.layoutSearch.errorState.firstIcon.id) {
            AppUtils.hideKeyboard(requireActivity())
            // Only hides the error panel; the empty-state panel and the field's text stay as they
            // are.
            binding.layoutSearch.errorState.rootLayout.visibility = View.GONE

        } else if (v.id == binding.layoutSearch.searchBox.id) {
            ViewUtils.showKeyboard(binding.layoutSearch.etSearch, requireActivity())
        }
    }

    /**
     * Filters the categories list based on search query criteria.
     * Matches are found in card names and descriptions.
     * @param query User's search term (case-insensitive)
     */
    private fun searchCategories(query: String) {
        // Iterate through all category groups
        for (categoryIndex in categories.indices) {
            // A category with null cards, or a card with a null name or description, throws here;
            // applyQuery's catch ends that search before any display method runs, so the screen
            // keeps what the previous search showed.
            val cardsInCategory = categories[categoryIndex].cards!!

            // Check each card within the category for search matches
            for (cardIndex in cardsInCategory.indices) {
                val card = cardsInCategory[cardIndex]

                val cardName = card.cardName!!

                // Matching is a case-insensitive substring test on name or description, so the
                // query "vou" matches a card named "Gift Voucher".
                val cardMatchesQuery = cardName.contains(query, ignoreCase = true) ||
                        card.cardDescription!!.contains(query, ignoreCase = true)

                if (cardMatchesQuery) {
                    // The copy carries its category's name, which the result click uses for the
                    // event and the bundle.
                    val updatedCard = card.copy(categoryName = categories[categoryIndex].categoryName)
                    searchResults.add(updatedCard)
                }
            }
        }
        // Determine result display strategy based on match count
        if (searchResults.isNotEmpty()) {
            showResultsHeader(query)
            setupResultsList()
        } else {
            showNoResults(query)
        }
    }

    /**
     * Displays "No Results" error UI when search returns empty set.
     * @param query Search term that returned no matches
     */
    private fun showNoResults(query: String) {
        // Show error state with informative messaging
        binding.layoutSearch.errorState.rootLayout.visibility = View.VISIBLE
        // The error panel and the empty-state panel both become visible; the query is quoted, so
        // cake appears as "cake" in the messages.
        binding.layoutSearch.errorState.titleText.text = getString(R.string.we_re_sorry)
        binding.layoutSearch.errorState.subtitleText.text = getString(
            R.string.not_found_searched_msg, "\"${query}\""
        )

        // Configure error state icon
        val errorIcon = binding.layoutSearch.errorState.firstIcon
        errorIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext(),
                R.drawable.ui_red_icons_close
            )
        )

        // Hide the results and show the empty state with the no-matches message
        binding.layoutSearch.emptyState.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext(),
                R.drawable.no_internet_error_img
            )
        )
        binding.layoutSearch.resultsContainer.visibility = View.GONE
        binding.layoutSearch.emptyState.container.visibility = View.VISIBLE
        // The empty state's subtitle is hidden, so only its title and primary text carry the
        // message.
        binding.layoutSearch.emptyState.subtitleText.visibility = View.GONE
        binding.layoutSearch.emptyState.titleText.text = getString(
            R.string.could_nt_find_matches,
            "\"${query}\""
        )
        binding.layoutSearch.emptyState.primaryText.text =
            getString(R.string.search_error_desc)
    }

    /**
     * Initializes and configures the RecyclerView for displaying search results.
     * Uses vertical LinearLayoutManager for list-style presentation of matching gift cards.
     */
    private fun setupResultsList() {
        val recyclerViewLayoutManager = LinearLayoutManager(
            activityContext, RecyclerView.VERTICAL, false
        )
        binding.layoutSearch.cardsList.layoutManager = recyclerViewLayoutManager

        // Each search that finds matches builds a new adapter over the fresh searchResults list.
        binding.layoutSearch.cardsList.adapter = SearchCardAdapter(
            activityContext, searchResults, object : SearchCardAdapter.OnItemClickListener {
                override fun onItemClicked(giftCard: ECardCards) {
                    try {
                        // The event also records the text in the search field at the moment of the
                        // tap.
                        GiftEventTracker.logAddItemClick(
                            giftCard.categoryName.toString(),
                            GiftSearchFragment::class.simpleName,
                            binding.layoutSearch.etSearch.text.toString()
                        )
                        AppUtils.hideKeyboard(requireActivity())

                        // Uses the same resource-string keys as GiftCategoryAdapter, so the
                        // merchandise screen gets the card and its category name the same way from
                        // both routes.
                        val updatedBundle = Bundle().apply {
                            putParcelable(getString(R.string.cardDetail_param), giftCard)
                            putString(getString(R.string.cardCategory_param), giftCard.categoryName)
                        }
                        findNavController().navigate(
                            R.id.action_giftSearchFragment_to_GiftMerchandiseFragment, updatedBundle
                        )
                    } catch (exception: Exception) {
                    }
                }
            })

    }

    /**
     * Shows the results container with its header text and hides
     * the error and empty states.
     * @param query User's search query term (raw input)
     */
    private fun showResultsHeader(query: String) {
        binding.layoutSearch.errorState.rootLayout.visibility = View.GONE

        binding.layoutSearch.resultsContainer.visibility = View.VISIBLE
        // The query gets a leading space before formatting, so gift is passed as " gift".
        binding.layoutSearch.resultsHeaderText.text = getString(
            R.string.search_results_for, " $query"
        )

        binding.layoutSearch.emptyState.container.visibility = View.GONE
        binding.layoutSearch.emptyState.subtitleText.visibility = View.GONE
    }

    /**
     * Resets the results and searches for the given query,
     * or hides the results when the query is empty.
     * @param query Current text of the search field
     */
    private fun applyQuery(query: String) {
        try {
            // A new list each time is needed because searchCategories only appends; reusing the
            // old one would mix in matches from earlier queries.
            searchResults = ArrayList()
            searchQuery = query
            if (query.isNotEmpty()) {
                binding.layoutSearch.clearButton.visibility = View.VISIBLE
                searchCategories(query)
            } else {
                binding.layoutSearch.clearButton.visibility = View.GONE
                // With an empty query, showResultsHeader is reused just to hide the error and
                // empty states, then the results container is hidden again, leaving a blank sheet.
                showResultsHeader(query)
                binding.layoutSearch.resultsContainer.visibility = View.GONE
            }
        } catch (exception: Exception) {
        }
    }

    companion object
}
