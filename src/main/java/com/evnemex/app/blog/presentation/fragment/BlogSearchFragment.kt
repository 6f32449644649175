/*
 * Shows a full-height bottom-sheet dialog for searching cached blog posts by text. On view
 * creation it subscribes to two view-model streams and asks for cached blogs. A successful
 * COFFEE_BLOG response is passed to processCategoryResponse, and a COFFEE_BLOG_CATEGORY_LIST
 * message fills categoryList. Each edit of the input field filters categoryList into filteredBlogs
 * and switches between a results list and a no-matches panel. Tapping a result navigates to the
 * detail screen with the chosen post in a bundle.
 */
package com.evnemex.app.blog.presentation.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.blog.presentation.adapter.SearchBlogListAdapter
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.databinding.BlogDetailBindingBase
import app.di.DaggerViewModelFactory
import javax.inject.Inject
import app.blog.BlogContent
import app.blog.BlogData
import app.blog.CoffeeBlogResponseModel
import app.domain.state.UiEvent
/**
 * Serves as the click listener for four header views, and onClick tells them apart by view id.
 */
class BlogSearchFragment : BottomSheetDialogFragment(), View.OnClickListener {

    companion object

    /**
     * Both lateinit fields are assigned in onCreateView, so any method reaching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BlogDetailBindingBase
    private var context: Context? = null
    private lateinit var viewModel: BlogViewModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Overwritten with the latest input text on every change.
     */
    private var searchQuery: String = ""
    /**
     * Cleared and refilled on each text change, then handed to a fresh adapter when it is not
     * empty.
     */
    private var filteredBlogs = arrayListOf<BlogContent>()
    /**
     * Stays empty until categoryMessages delivers a list, so any query typed before then matches
     * nothing and shows the no-matches panel.
     */
    val categoryList = arrayListOf<BlogData>()

    fun getLayout(): Int {
        return R.layout.fragment_blog_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Back presses and outside taps cannot close the sheet, so within this class it closes only
     * through dismiss() in the titleText click branch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The show listener runs once the sheet view exists and makes it non-hideable, so dragging
        // down does not hide it.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val bottomSheetBehavior = dialog.behavior
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come before ViewModelProvider reads daggerViewModelFactory, or that
        // lateinit access fails.
        TSBApplication.appContext.appComponent.inject(this)
        binding =
            DataBindingUtil.inflate(
                inflater,
                getLayout(),
                container,
                false
            )
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            BlogViewModel::class.java
        )
        binding.setViewModel(viewModel)
        // Lets LiveData used in the layout's binding expressions refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers already attached are removed instead of being attached again
        if (viewModel.categoryMessages.hasObservers()) {
            viewModel.categoryMessages.removeObservers(this)
        } else {
            observeCategories()
        }
        if (viewModel.responseState.hasObservers()) {
            viewModel.responseState.removeObservers(this)
        } else {
            observeSearchResults()
        }
        // Called after the observers are attached so that emissions from this fetch reach them.
        viewModel.fetchCachedBlogs()
        initViews()
    }

    fun initViews() {
        context = activity
        setClickListeners()
        // Both panels start hidden, so nothing shows below the header until the user types.
        binding.headerBinding.emptyStateLayout.rootLayout.visibility = View.GONE
        binding.headerBinding.includedLayout.container.visibility = View.GONE
        // Only onTextChanged acts, so each edit, including the setText("") in onClick, reruns
        // onSearchQueryChanged.
        binding.headerBinding.inputField.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onSearchQueryChanged(s.toString())
            }
        })
    }

    fun setClickListeners() {
        binding.headerBinding.titleText.setOnClickListener(this)
        binding.headerBinding.imageStart.setOnClickListener(this)
        binding.headerBinding.emptyStateLayout.firstIcon.setOnClickListener(this)
        binding.headerBinding.imageEnd.setOnClickListener(this)
    }

    /**
     * Each branch hides or shows the keyboard first, except imageEnd, which only shows it.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.headerBinding.titleText.id -> {
                AppUtils.hideKeyboard(requireActivity())
                dismiss()
            }

            binding.headerBinding.imageStart.id -> {
                AppUtils.hideKeyboard(requireActivity())
                // Clearing the field fires the text watcher with an empty string, which hides this
                // clear button and the results area.
                binding.headerBinding.inputField.setText("")
            }

            binding.headerBinding.emptyStateLayout.firstIcon.id -> {
                AppUtils.hideKeyboard(requireActivity())
                // Hides only the empty-state panel and leaves includedLayout as it is.
                binding.headerBinding.emptyStateLayout.rootLayout.visibility = View.GONE
            }

            binding.headerBinding.imageEnd.id -> {
                ViewUtils.showKeyboard(binding.headerBinding.inputField, requireActivity())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // Sets the sheet height to the screen height minus 100 pixels, for example 2400 px gives
        // 2300 px. This runs in onStart, once the dialog's view is attached.
        binding.root.layoutParams.height = (displayMetrics.heightPixels - 100)
        binding.root.requestLayout()
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        // design_bottom_sheet is the Material container inside BottomSheetDialog, and the let
        // block skips the step if it is not found.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setHideable(false)
        }
    }

    /**
     * Old matches are cleared before branching, so an earlier query's results never carry over.
     */
    private fun onSearchQueryChanged(query: String) {
        try {
            filteredBlogs.clear()
            searchQuery = query
            // showSearchResults makes scrollView visible and writes the subtitle with an empty
            // query, and the next lines hide scrollView again. The net effect is a reset header
            // with no list area.
            if (query.isEmpty()) {
                // Empty query: reset the result views
                binding.headerBinding.imageStart.visibility = View.GONE
                showSearchResults(query)
                binding.headerBinding.scrollView.visibility = View.GONE
                return
            }
            binding.headerBinding.imageStart.visibility = View.VISIBLE
            filterBlogs(query)
        } catch (e: Exception) {

        }
    }

    /**
     * Walks every post of every category and adds a post when the query is a case-insensitive
     * substring of its categoryName, description, title or authorName. For example, "latte"
     * matches the title "Iced Latte Guide". Each post is added at most once per category, because
     * the || chain stops at the first match.
     */
    private fun filterBlogs(query: String) {
        for (index in categoryList.indices) {
            for (i in categoryList[index].attributes.blogContent.indices) {
                if (categoryList[index].attributes.blogContent[i].categoryName!!.contains(query, ignoreCase = true) ||
                    categoryList[index].attributes.blogContent[i].description!!
                        .contains(query, ignoreCase = true) ||
                    categoryList[index].attributes.blogContent[i].title!!.contains(
                        query,
                        ignoreCase = true
                    ) ||
                    categoryList[index].attributes.blogContent[i].authorName!!.contains(
                        query,
                        ignoreCase = true
                    )) {
                    filteredBlogs.add(categoryList[index].attributes.blogContent[i])
                }
            }

        }


        // The list is rebuilt only when something matched. Otherwise the no-matches panel is
        // shown.
        if (filteredBlogs.isNotEmpty()) {
            showSearchResults(query)
            // A new layout manager and adapter are built over filteredBlogs each time there are
            // matches.
            setupRecyclerView()
        } else {
            showNoResults(query)
        }
    }

    /**
     * Hides both the empty-state panel and the includedLayout no-matches panel. The query is
     * passed with a leading space, so "mocha" becomes " mocha" in the formatted string.
     */
    private fun showSearchResults(query: String) {
        binding.headerBinding.emptyStateLayout.rootLayout.visibility = View.GONE
        binding.headerBinding.scrollView.visibility = View.VISIBLE
        binding.headerBinding.subtitleText.text = getString(R.string.search_results_for, " ${query}")
        binding.headerBinding.includedLayout.container.visibility = View.GONE
        binding.headerBinding.includedLayout.primaryText.visibility = View.GONE
    }

    /**
     * On COFFEE_BLOG_CATEGORY_LIST, replaces the contents of categoryList and drops its first
     * entry, and other actions are ignored. The filter is not rerun, so new data affects results
     * only at the next text change.
     */
    private fun observeCategories() {
        viewModel.categoryMessages.observe(viewLifecycleOwner) {
            when (it.action) {
                UiEvent.COFFEE_BLOG_CATEGORY_LIST -> {
                    categoryList.clear()
                    categoryList.addAll(it.data as ArrayList<BlogData>)
                    categoryList.removeAt(0)
                }

                else -> {}
            }
        }
    }

    /**
     * A SUCCESS whose error field is COFFEE_BLOG takes the first response in the list and forwards
     * its data when that data is not null or empty. Any status other than SUCCESS shows the data's
     * string form in a snackbar.
     */
    private fun observeSearchResults() {
        viewModel.responseState.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    when (it.error) {
                        UiEvent.COFFEE_BLOG -> {
                            val categoryResponse = (it.data as List<CoffeeBlogResponseModel>)[0]
                            if (categoryResponse != null && !categoryResponse.response.data.isNullOrEmpty()) {
                                viewModel.processCategoryResponse(categoryResponse.response.data)
                            }
                        }

                        else -> {}
                    }
                }

                else -> {
                    CustomSnackBar.showSnackBar(view = binding.root, message = it.data.toString(), activity = activity)
                }
            }
        }
    }

    /**
     * Fills the texts of both the empty-state layout and includedLayout with the query wrapped in
     * quotes, so xyz becomes "xyz". It then hides the results area and shows the includedLayout
     * container.
     */
    private fun showNoResults(query: String) {
        binding.headerBinding.emptyStateLayout.subtitleText.text = getString(R.string.we_re_sorry)
        binding.headerBinding.emptyStateLayout.titleText.text = getString(R.string.not_found_searched_msg, "\"${query}\"")
        binding.headerBinding.emptyStateLayout.firstIcon.setImageDrawable(
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.ui_red_icons_close)
        )
        binding.headerBinding.includedLayout.iconImage.setImageDrawable(
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.no_internet_error_img)
        )
        binding.headerBinding.scrollView.visibility = View.GONE
        binding.headerBinding.includedLayout.container.visibility = View.VISIBLE
        binding.headerBinding.includedLayout.primaryText.visibility = View.GONE
        binding.headerBinding.includedLayout.titleText.text = getString(R.string.could_nt_find_matches, "\"${query}\"")
        binding.headerBinding.includedLayout.subtitleText.text = getString(R.string.search_error_desc)
    }

    /**
     * The item click puts the chosen BlogContent as a Parcelable under the key BLOG_DATA and
     * navigates through the search-to-details action.
     */
    private fun setupRecyclerView() {
        binding.headerBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val blogListAdapter = SearchBlogListAdapter(filteredBlogs, object : SearchBlogListAdapter.ItemClickEvent {
            override fun onItemClick(blogContent: BlogContent) {
                val bundle = Bundle()
                bundle.putParcelable("BLOG_DATA", blogContent)
                this@BlogSearchFragment.findNavController()
                    .navigate(R.id.action_blogSearchFragment_to_blogDetailsFragment, bundle)
            }
        })
        binding.headerBinding.recyclerView.adapter = blogListAdapter
    }

}
