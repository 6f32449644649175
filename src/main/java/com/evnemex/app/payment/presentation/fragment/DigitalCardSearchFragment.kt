/*
 * A full-height bottom sheet that searches the card groups passed in its arguments and lists the
 * cards that match. Each edit to the search field goes through applyQuery, which clears the shared
 * searchResults list and then either resets the screen for an empty query or runs filterCards.
 * filterCards fills that list, builds a new adapter over it, or shows the empty-state layouts when
 * nothing matches. Tapping a result passes that card to the detail screen through navigation.
 * Binding and cardGroups are set in onCreateView, so onViewCreated and everything it wires up
 * depend on that call having run first.
 */
package com.evnemex.app.payment.presentation.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.model.Attributes
import app.card.model.Cards
import app.databinding.BaseDigitalCardBinding
import app.di.DaggerViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.payment.presentation.adapter.SearchCardListAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import javax.inject.Inject

class DigitalCardSearchFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: BaseDigitalCardBinding
    private lateinit var viewModel : PaymentViewModel
    private var activity: Context? = null
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private var query : String = ""
    /**
     * Cleared on every query and refilled by filterCards; the adapter built in setupRecyclerView
     * is handed this same list object.
     */
    private val searchResults = ArrayList<Cards>()
    /**
     * Replaced in onCreateView from the "DIGITAL_CARD_LIST" argument; filterCards scans every card
     * of every group in order.
     */
    private var cardGroups = ArrayList<Attributes>()

    fun getLayoutId(): Int {
        return R.layout.fragment_digital_card_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the theme is in place when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    private fun setupBottomSheet(bottomSheetDialog : BottomSheetDialog,dialogInterface : DialogInterface) {
        // Looks up the Material sheet container; if it is not found, the behavior is left as it
        // was.
        val sheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (sheetInternal != null) {
            val behavior = BottomSheetBehavior.from(sheetInternal)
            // The sheet cannot be dragged down into the hidden state.
            behavior.isHideable = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs at show time, when the sheet view exists in the dialog.
        dialog.setOnShowListener { dialogInterface -> setupBottomSheet(dialog,dialogInterface) }
        // With both flags off, the back key and taps outside do not close the sheet, so btnBack's
        // dismiss in onClick closes it instead.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before ViewModelProvider reads daggerViewModelFactory.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = ViewModelProvider(this,daggerViewModelFactory).get(PaymentViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The !! throws a NullPointerException if the argument is missing.
        cardGroups = requireArguments().getParcelableArrayList<Attributes>("DIGITAL_CARD_LIST")!!

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = this.resources.displayMetrics
        // Sheet height is the screen height minus 100 pixels, for example 2000 becomes 1900. This
        // is reapplied on each start.
        binding.root.layoutParams.height = displayMetrics.heightPixels - 100
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchView()
        setupClickListeners()
    }

    fun setupSearchView() {
        // Cached for the LinearLayoutManager context in setupRecyclerView.
        activity = getActivity()
        setupClickListeners()
        // Both empty-state layouts start hidden until a query runs.
        binding.layoutSearch.noResultsLayout.rootLayout.visibility = View.GONE
        binding.layoutSearch.errorLayout.container.visibility = View.GONE
        // All three callbacks call applyQuery, and each call clears and rebuilds the results.
        // afterTextChanged, which reads the field's current text, runs last.
        binding.layoutSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                applyQuery(sequence.toString())
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                applyQuery(sequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
                applyQuery(binding.layoutSearch.etSearch.text.toString())
            }
        })
    }

    /**
     * For an empty query, showResults runs first to hide the empty states, and the results
     * container is hidden after it because showResults makes it visible. Any exception is
     * swallowed, so the views stay as far as the call got.
     */
    private fun applyQuery(c: String) {
        try {
            searchResults.clear()
            query = c
            val isEmptyQuery = c.isEmpty()
            if (isEmptyQuery) {
                binding.layoutSearch.btnClearSearch.visibility = View.GONE
                showResults(query)
                binding.layoutSearch.searchResultsContainer.visibility = View.GONE
            } else {
                binding.layoutSearch.btnClearSearch.visibility = View.VISIBLE
                filterCards(query)
            }
        } catch (e: Exception) {
            //skip
        }
    }

    /**
     * Fills both the no-results layout and the error layout and hides the results. The query is
     * wrapped in quotes, so abc is shown as "abc".
     */
    private fun showNoResults(query : String) {
        binding.layoutSearch.noResultsLayout.rootLayout.visibility = View.VISIBLE
        binding.layoutSearch.noResultsLayout.titleText.text = getString(R.string.we_re_sorry)
        binding.layoutSearch.noResultsLayout.subtitleText.text = getString(R.string.not_found_searched_msg,"\"$query\"")

        binding.layoutSearch.noResultsLayout.secondIcon.setImageDrawable(
            ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.ui_red_icons_close
            ))
        binding.layoutSearch.errorLayout.iconImage.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.no_internet_error_img))
        binding.layoutSearch.searchResultsContainer.visibility = View.GONE
        binding.layoutSearch.errorLayout.container.visibility = View.VISIBLE
        binding.layoutSearch.errorLayout.primaryText.visibility = View.GONE

        binding.layoutSearch.errorLayout.titleText.text = getString(R.string.could_nt_find_matches,"\"$query\"")
        binding.layoutSearch.errorLayout.subtitleText.text = getString(R.string.search_error_desc)
    }

    private fun setupRecyclerView() {
        // A new adapter is created on each matching query, always over the shared searchResults
        // list.
        binding.layoutSearch.rvCards.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val cardsList = searchResults
        val adapter = SearchCardListAdapter(cardsList, object : SearchCardListAdapter.OnItemClickEvent {
            override fun onItemClick(data: Cards, category : String?) {
                data.categoryName = category
                // The card goes to the detail screen under the "CARD_DATA" key.
                val bundle = bundleOf("CARD_DATA" to data)
                findNavController().navigate(
                    R.id.action_digitalCardSearchFragment_to_digitalCardDetailFragment,
                    bundle
                )
            }
        })
        binding.layoutSearch.rvCards.adapter = adapter
    }

    /**
     * Matching ignores case on either cardName or cardDescription. For example, the query "gold"
     * matches a card named "Gold Plus". Any group with null cards, or any card with a null name or
     * description, throws, and applyQuery swallows the exception.
     */
    private fun filterCards(query: String) {
        for (i in 0 until cardGroups.size) {
            for (j in 0 until cardGroups[i].cards!!.size) {
                if (cardGroups[i].cards!![j].cardName!!.contains(query, true) || cardGroups[i].cards!![j].cardDescription!!.contains(query, true)) {
                    // These are the same Cards objects held in cardGroups, so setting
                    // categoryName on click changes them there too.
                    searchResults.add(cardGroups[i].cards!![j])
                }
            }
        }

        // No matches leads to showNoResults, and the previous adapter stays attached but hidden.
        if(searchResults.isNotEmpty() && searchResults.size > 0) {
            showResults(query)
            setupRecyclerView()
        } else {
            showNoResults(query)
        }
    }



    private fun showResults(query: String) {
        binding.layoutSearch.noResultsLayout.rootLayout.visibility = View.GONE
        binding.layoutSearch.searchResultsContainer.visibility = View.VISIBLE
        // The query is passed with a leading space, so "gold" is formatted as " gold".
        binding.layoutSearch.searchResultsLabel.text = getString(R.string.search_results_for," $query")
        binding.layoutSearch.errorLayout.container.visibility = View.GONE
        binding.layoutSearch.errorLayout.primaryText.visibility = View.GONE
    }

    fun setupClickListeners() {
        binding.layoutSearch.btnBack.setOnClickListener(this)
        binding.layoutSearch.btnClearSearch.setOnClickListener(this)
        binding.layoutSearch.noResultsLayout.secondIcon.setOnClickListener(this)
        binding.layoutSearch.searchContainer.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Views are matched by id, and each handled view returns early.
        val id = view!!.id
        if (id == binding.layoutSearch.btnBack.id) {
            AppUtils.hideKeyboard(requireActivity())
            dismiss()
            return
        }
        if (id == binding.layoutSearch.btnClearSearch.id) {
            AppUtils.hideKeyboard(requireActivity())
            // Clearing the text fires the TextWatcher, so applyQuery("") hides the clear button
            // and the results container.
            binding.layoutSearch.etSearch.setText("")
            return
        }
        if (id == binding.layoutSearch.noResultsLayout.secondIcon.id) {
            AppUtils.hideKeyboard(requireActivity())
            // Only the no-results layout is hidden; the error layout keeps its visibility.
            binding.layoutSearch.noResultsLayout.rootLayout.visibility = View.GONE
            return
        }
        if (id == binding.layoutSearch.searchContainer.id) {
            // Tapping anywhere on the search container opens the keyboard for the text field.
            ViewUtils.showKeyboard(binding.layoutSearch.etSearch,requireActivity())
        }
    }

    companion object
}
