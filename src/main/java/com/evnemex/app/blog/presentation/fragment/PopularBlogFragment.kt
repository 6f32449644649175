/*
 * Shows a blog screen made of a horizontal pager of popular blogs, a horizontal row of categories,
 * a row of tag filters and a vertical list of the chosen category's blogs, narrowed to the
 * selected tags. Data arrives through three LiveData streams on BlogViewModel and through filter
 * selections stored under "BLOG_FILTER_DATA" in the current back stack entry's saved state.
 * Observers copy incoming data into the fragment's own lists and rebuild the matching adapters,
 * and filterList is what every filtering call reads through getSelectedTags. onCreateView must
 * inject and create the view model before initViews attaches observers and calls fetchCachedBlogs.
 */
package com.evnemex.app.blog.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import app.blog.BlogContent
import app.blog.BlogData
import app.blog.CoffeeBlogResponseModel
import app.blog2.BlogActionPayload
import app.converters.AppPreferences
import app.databinding.BlogBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.filter.model.CategoryWiseFilters
import app.filter.model.FiltersData
import analytics.AnalyticsTracker
import com.evnemex.app.R
import com.evnemex.app.blog.presentation.adapter.BlogCategoryListAdapter
import com.evnemex.app.blog.presentation.adapter.BlogFilterListAdapter
import com.evnemex.app.blog.presentation.adapter.CoffeeBlogListAdapter
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.PopularBlogPagerAdapter
import javax.inject.Inject

class PopularBlogFragment : BlankFragment(), View.OnClickListener {
    /**
     * Must be set by the injection in onCreateView before the ViewModelProvider call reads it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var binding: BlogBinding
    private lateinit var viewModel: BlogViewModel
    /**
     * Popular blogs last received; replaced wholesale on each COFFEE_BLOG_POPULAR_LIST event and
     * then sorted in place by showPagerBlogs.
     */
    private var pagerBlogs = arrayListOf<BlogContent>()
    private var categoryList = arrayListOf<BlogData>()
    /**
     * Tag filters on screen; every caller of showFilters passes this same list, so the adapter
     * holds the same FiltersData objects whose flags getSelectedTags reads.
     */
    private var filterList = arrayListOf<FiltersData>()
    /**
     * Blog of the latest save or remove click; the save-state observer reads it when a response
     * arrives, and reading it before any click has set it throws.
     */
    private lateinit var apiRequestBlog: BlogContent
    /**
     * Taken from a COFFEE_BLOG success; the save and remove branches pass it to
     * updateBlogSavedState and throw if it was never set.
     */
    private lateinit var coffeeBlogResponseModel: CoffeeBlogResponseModel
    /**
     * Pager index of the latest save click, used to find the view holder whose loading indicator
     * is toggled.
     */
    private var position = 0

    companion object {
        /**
         * Orders blogs by blogPublishDate from newest to oldest by comparing the second date
         * against the first: for an earlier blog A and a later blog B, compare(A, B) is positive,
         * so B sorts before A.
         */
        class BlogRankComparator : Comparator<BlogContent> {
            override fun compare(o1: BlogContent, o2: BlogContent): Int {
                return compareValues(
                    o2.blogPublishDate, o1.blogPublishDate
                )
            }
        }

        /**
         * Uses the same reversed comparison as BlogRankComparator, so it also puts the latest
         * blogPublishDate first.
         */
        class BlogRankDescComparator : Comparator<BlogContent> {
            override fun compare(o1: BlogContent, o2: BlogContent): Int {
                return compareValues(
                    o2.blogPublishDate, o1.blogPublishDate
                )
            }
        }
    }

    /**
     * Returns the selected tags in filterList order; with nothing selected the result is empty.
     */
    private fun getSelectedTags(): ArrayList<String> {
        val selectedList = arrayListOf<String>()
        filterList.forEach {
            if (it.isSelected)
                selectedList.add(it.tag)
        }

        return selectedList
    }

    /**
     * Collects each distinct tag across the given blogs in first-seen order as an unselected
     * filter; blogs tagged [a, b] and [b, c] give a, b, c, all with isSelected false.
     */
    private fun buildTagItems(value: ArrayList<BlogContent>): ArrayList<FiltersData> {
        val tagList = arrayListOf<FiltersData>()
        val tempList = arrayListOf<String>()
        value.forEach { blog ->
            blog.tagsList.forEach {
                if (!tempList.contains(it)) {
                    tempList.add(it)
                    tagList.add(FiltersData(it, false))
                }
            }
        }
        return tagList
    }

    private fun observeBlogData() {
        // Observe the events from blog live data
        viewModel.categoryMessages.observe(viewLifecycleOwner) {
            when (it.action) {
                UiEvent.COFFEE_BLOG_CATEGORY_LIST -> {
                    categoryList.clear()
                    categoryList.addAll(it.data as ArrayList<BlogData>)
                    showCategories(categoryList)
                    // In the NEWS_BLOG source, filters are built here from the first category
                    // whose name contains "NEWS" ignoring case, and return@observe ends this event
                    // once found; if none matches, filterList keeps its previous contents.
                    // Otherwise the view model is asked to build tags, and a filter list is taken
                    // in only by the COFFEE_BLOG_FILTER_LIST branch.
                    if (AppPreferences.prefModel.coffeeBlogSource == "NEWS_BLOG") {
                        categoryList.forEachIndexed { idx, category ->
                            if (category.attributes.categoryName.contains("NEWS", true)) {
                                filterList.clear()
                                filterList.addAll(buildTagItems(category.attributes.blogContent))
                                showFilters(filterList)
                                return@observe
                            }
                        }
                    } else
                        viewModel.buildFilterTags(categoryList)
                }

                UiEvent.COFFEE_BLOG_FILTER_LIST -> {
                    filterList.clear()
                    filterList.addAll(it.data as ArrayList<FiltersData>)
                    showFilters(filterList)
                }

                UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER -> {
                    try {
                        // The first child of a ViewPager2 is its internal RecyclerView; the holder
                        // at the last save-click position gets its loading state from the event's
                        // Boolean. An unbound page yields null and nothing changes, and any
                        // exception from the lookup or casts is ignored.
                        if ((binding.toolbarContent.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                position
                            ) != null && (binding.toolbarContent.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                position
                            ) is PopularBlogPagerAdapter.PopularBlogViewHolder
                        ) {
                            ((binding.toolbarContent.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                position
                            ) as PopularBlogPagerAdapter.PopularBlogViewHolder).setLoading(it.data as Boolean)
                        }
                    } catch (e: Exception) {
                    }
                }
                else -> {}
            }
        }
    }

    private fun observePopularBlogs() {
        // Observe the events from blog live data
        viewModel.popularMessages.observe(viewLifecycleOwner) {
            when (it.action) {
                UiEvent.COFFEE_BLOG_POPULAR_LIST -> {
                    pagerBlogs.clear()
                    pagerBlogs.addAll(it.data as ArrayList<BlogContent>)
                    showPagerBlogs(pagerBlogs)
                }
                else -> {}
            }
        }
    }

    private fun observeSaveState() {
        //Observe the event of save and remove saved coffee blog responses
        viewModel.responseState.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    // On SUCCESS the error field names which request finished. Save and remove
                    // update both the pager adapter and the view model's cached response for the
                    // blog recorded at click time.
                    if (it.error == UiEvent.SAVE_COFFEE_BLOG) {
                        (binding.toolbarContent.vpPopularBlogPager.adapter as PopularBlogPagerAdapter)
                            .updateSavedState(apiRequestBlog, true)
                        viewModel.updateBlogSavedState(
                            coffeeBlogResponseModel,
                            apiRequestBlog,
                            true
                        )
                    } else if (it.error == UiEvent.REMOVE_COFFEE_BLOG) {
                        (binding.toolbarContent.vpPopularBlogPager.adapter as PopularBlogPagerAdapter)
                            .updateSavedState(apiRequestBlog, false)
                        viewModel.updateBlogSavedState(
                            coffeeBlogResponseModel,
                            apiRequestBlog,
                            false
                        )
                    } else if (it.error == UiEvent.COFFEE_BLOG) {
                        // Only the first response model is kept, so an empty list would make this
                        // index throw; categories are processed only when its data is non-empty.
                        coffeeBlogResponseModel = (it.data as List<CoffeeBlogResponseModel>)[0]
                        if (!coffeeBlogResponseModel.response.data
                                .isNullOrEmpty()
                        ) {
                            viewModel.processCategoryResponse(
                                coffeeBlogResponseModel.response.data
                            )
                        }
                    }
                }
                else -> {
                    // Any status other than SUCCESS clears the loading indicator on the clicked
                    // page, only for logged-in users, then shows a snackbar with data's text; null
                    // data shows as "null", since Kotlin's toString on null returns that.
                    if (AppPreferences.prefModel.isLogin) {
                        try {
                            if ((binding.toolbarContent.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                    position
                                ) != null && (binding.toolbarContent.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                    position
                                ) is PopularBlogPagerAdapter.PopularBlogViewHolder
                            ) {
                                ((binding.toolbarContent.vpPopularBlogPager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                    position
                                ) as PopularBlogPagerAdapter.PopularBlogViewHolder).setLoading(false)
                            }
                        } catch (e: Exception) {
                        }
                    }

                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = it.data.toString(),
                        activity = activity
                    )
                }
            }
        }
    }

    private fun observeFilterData() {
        // Requires the host activity to be HomeActivity, otherwise the cast throws. Each value the
        // filter screen places under this key in the current entry's saved state is applied to
        // filterList.
        val backstackEntry = (activity as HomeActivity).navController.currentBackStackEntry
        backstackEntry?.savedStateHandle?.getLiveData<ArrayList<CategoryWiseFilters>>(
            "BLOG_FILTER_DATA"
        )?.observe(viewLifecycleOwner) {
            updateFilterSelection(it)
        }

        // When the view is destroyed, the value under the same key is removed from whichever entry
        // is previous at that moment, looked up then rather than captured here; the removed value
        // is not used.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                val pastStoredObj = (activity as HomeActivity).navController.previousBackStackEntry
                    ?.savedStateHandle?.remove<ArrayList<CategoryWiseFilters>>(
                        "BLOG_FILTER_DATA"
                    )
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun showCategories(data: ArrayList<BlogData>) {
        if (data.isNotEmpty()) {
            // Marks and shows one category: in NEWS_BLOG mode the first whose name contains "NEWS"
            // ignoring case, and if none does nothing is marked and the blog list is left as it
            // was; otherwise the first category.
            if (AppPreferences.prefModel.coffeeBlogSource == "NEWS_BLOG") {
                for (index in data.indices) {
                    if (data[index].attributes.categoryName.contains("NEWS", true)) {
                        data[index].attributes.isSelected = true
                        showCoffeeBlogList(data[index].attributes.blogContent)
                        break
                    }
                }
            } else {
                data[0].attributes.isSelected = true
                showCoffeeBlogList(data[0].attributes.blogContent)
            }

            // The categories go into binding.postList as a horizontal list.
            val layoutManager =
                LinearLayoutManager(TSBApplication.appContext, RecyclerView.HORIZONTAL, false)
            binding.postList.layoutManager = layoutManager
            val adapter = BlogCategoryListAdapter(data, object :
                BlogCategoryListAdapter.ItemClickEvent {
                // Resets the current blog list's tag filter, rebuilds unselected filters from the
                // tapped category's blogs and shows its blogs; the new filters are all unselected,
                // so showCoffeeBlogList filters with an empty tag list. The try ignores a missing
                // or different adapter.
                override fun onItemClick(idx: Int) {
                    try {
                        (binding.categoryList.adapter as CoffeeBlogListAdapter).filterBlogs(null)
                    } catch (e: Exception) {
                    }
                    filterList.clear()
                    filterList.addAll(buildTagItems(data[idx].attributes.blogContent))
                    showFilters(filterList)
                    showCoffeeBlogList(data[idx].attributes.blogContent)
                }
            })
            binding.postList.adapter = adapter
            // Clearing first keeps repeated calls from stacking one scroll listener per call.
            binding.postList.clearOnScrollListeners()
            binding.postList.addOnScrollListener(RemainingCountScrollListener(layoutManager))
            // With categories endMargin is 0 and paddingTop 8; with none they are 8 and 0.
            viewModel.endMargin.value = 0
            viewModel.paddingTop.value = 8
        } else {
            viewModel.endMargin.value = 8
            viewModel.paddingTop.value = 0
        }
    }

    /**
     * Shows in titleText how many categories lie beyond the visible ones, hiding it when none
     * remain.
     */
    inner class RemainingCountScrollListener(private val layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // firstVisibleItemIndex holds the attached child count and totalVisibleItems holds the
            // first visible position, despite their names.
            val firstVisibleItemIndex = layoutManager.childCount
            val totalItems = layoutManager.itemCount
            val totalVisibleItems = layoutManager.findFirstVisibleItemPosition()

            // Remaining count of elements to hide
            val remainingCount = totalItems - (firstVisibleItemIndex + totalVisibleItems)

            // With no items, titleText keeps whatever visibility it had.
            if (totalItems != 0) {
                if (remainingCount == 0) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = getString(R.string._plus) + remainingCount
                }
            }
        }
    }

    private fun showCoffeeBlogList(data: ArrayList<BlogContent>) {
        binding.categoryList.layoutManager = LinearLayoutManager(TSBApplication.appContext)
        // Sorting mutates the passed list in place, which is the category's own blogContent, so
        // the stored category's order changes too.
        if (data.size > 1) {
            data.sortWith(BlogRankComparator())
        }
        // A new adapter replaces the old one on each call, and the current tag selection is
        // applied right after setAllBlogs.
        val adapter = CoffeeBlogListAdapter(
            data,
            object : CoffeeBlogListAdapter.ItemClickEvent {
                // Records an analytics open event, then opens the details screen with the blog
                // parceled under "BLOG_DATA".
                override fun onItemClick(data: BlogContent) {
                    AnalyticsTracker.trackOpenBlog(data.id, data.title)
                    val bundle = Bundle()
                    bundle.putParcelable("BLOG_DATA", data)
                    (activity as HomeActivity).navController.navigate(R.id.blogDetailsFragment, bundle)
                }
            }
        )
        binding.categoryList.adapter = adapter
        adapter.setAllBlogs(data)

        (binding.categoryList.adapter as CoffeeBlogListAdapter).filterBlogs(getSelectedTags())
    }

    private fun showFilters(data: ArrayList<FiltersData>) {
        // An empty list hides the header and tag row instead of setting an adapter.
        if (data.isNotEmpty()) {
            binding.tagList.layoutManager =
                LinearLayoutManager(TSBApplication.appContext, RecyclerView.HORIZONTAL, false)
            val adapter =
                BlogFilterListAdapter(data, object : BlogFilterListAdapter.ItemClickEvent {
                    // Sends the clicked filter's selection to the view model and re-filters the
                    // blog list from filterList; the try ignores a missing blog adapter.
                    override fun onItemClick(idx: Int, filter: FiltersData) {
                        viewModel.setFilterTagSelected(filter.tag, filter.isSelected)
                        try {
                            (binding.categoryList.adapter as CoffeeBlogListAdapter).filterBlogs(
                                getSelectedTags()
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
            binding.tagList.adapter = adapter

            //Show header and filter list
            binding.headerImage.visibility = View.VISIBLE
            binding.tagList.visibility = View.VISIBLE
        } else {
            //Hide header and filter list
            binding.headerImage.visibility = View.GONE
            binding.tagList.visibility = View.GONE
        }
    }

    /**
     * Copies isSelected from each incoming filter onto every filterList entry with the same tag;
     * unknown tags are ignored, unmentioned filters keep their state, and a tag repeated across
     * categories takes its last value. Then re-filters blogs and redraws chips where adapters
     * exist.
     */
    private fun updateFilterSelection(data: ArrayList<CategoryWiseFilters>) {
        data.forEachIndexed { categoryIdx, category ->
            category.filterList.forEachIndexed { filterIdx, filter ->
                filterList.forEachIndexed { mainIndex, value ->
                    if (filter.tag == value.tag) {
                        filterList[mainIndex].isSelected = filter.isSelected
                    }
                }
            }
        }
        if (binding.categoryList.adapter != null)
            (binding.categoryList.adapter as CoffeeBlogListAdapter).filterBlogs(
                getSelectedTags()
            )
        if (binding.tagList.adapter != null)
            (binding.tagList.adapter as BlogFilterListAdapter).notifyDataSetChanged()
    }

    private fun showPagerBlogs(data: ArrayList<BlogContent>) {
        // An empty list hides the whole popular container and leaves the pager adapter as it was.
        if (data.isNotEmpty()) {
            if (data.size > 1) {
                data.sortWith(BlogRankDescComparator())
            }
            binding.toolbarContent.vpPopularBlogPager.adapter = PopularBlogPagerAdapter(
                data,
                object : PopularBlogPagerAdapter.ItemClickEvent {
                    override fun onBlogClick(data: BlogContent) {
                        val bundle = Bundle()
                        bundle.putParcelable("BLOG_DATA", data)
                        (activity as HomeActivity).navController.navigate(R.id.blogDetailsFragment, bundle)
                    }

                    override fun onSaveClick(data: BlogContent, idx: Int) {
                        // Only the latest click is remembered; a second click before the first
                        // response overwrites position and apiRequestBlog, so both responses then
                        // act on the second blog.
                        position = idx
                        apiRequestBlog = data
                        val isSaved = data.isSaved
                        // A saved blog sends a "REMOVE" payload and an unsaved one a "SAVE"
                        // payload, each carrying the blog id as a string.
                        if (isSaved)
                            viewModel.removeBlog(
                                BlogActionPayload(
                                    data.id.toString(),
                                    "REMOVE"
                                )
                            )
                        else
                            viewModel.saveBlog(BlogActionPayload(data.id.toString(), "SAVE"))
                    }
                }
            )
            binding.toolbarContent.vpPopularBlogPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            val pageIndicator: UnderlinePageIndicator = binding.toolbarContent.pageIndicator
            // Bound after the adapter is set, so the indicator follows the new pages.
            pageIndicator.setViewPager(binding.toolbarContent.vpPopularBlogPager)
            binding.toolbarContent.popularBlogContainer.visibility = View.VISIBLE
        } else {
            binding.toolbarContent.popularBlogContainer.visibility = View.GONE
        }
    }

    /**
     * Fills the empty-state view with the no-internet image and no-data title and hides its two
     * secondary texts; it does not change the empty-state view's own visibility.
     */
    private fun showErrorState() {
        // Show offline error msg
        binding.emptyState.iconImage.setImageResource(R.drawable.no_internet_error_img)
        binding.emptyState.titleText.text = getString(R.string.no_data_found)
        binding.emptyState.primaryText.visibility = View.GONE
        binding.emptyState.subtitleText.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        //Not in use
    }

    /**
     * Runs on every onCreateView. For each of the three streams a new observer is registered only
     * when the stream has none; otherwise removeObservers is called with the fragment as owner and
     * nothing is registered in that call. The filter observer is attached every time.
     */
    override fun initViews() {
        // Observers to observe events from the livedata's in viewmodel.
        showErrorState()

        // Observer that observes alt data for the blogs
        if (viewModel.categoryMessages.hasObservers()) viewModel.categoryMessages.removeObservers(this)
        else observeBlogData()

        // Observer that observes alt data for the popular blogs
        if (viewModel.popularMessages.hasObservers()) viewModel.popularMessages.removeObservers(this)
        else observePopularBlogs()

        // Observers that observes event on save/unsave the blog
        if (viewModel.responseState.hasObservers()) viewModel.responseState.removeObservers(this)
        else observeSaveState()

        // Observers that observes event on selection of filter
        observeFilterData()

        // Called only after all observers are attached.
        viewModel.fetchCachedBlogs()
        setClickListeners()
    }

    /**
     * Header image clicks reach onClick, which does nothing.
     */
    override fun setClickListeners() {
        // Setup UI listeners or callbacks
        binding.headerImage.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created only once per fragment instance. When the view is re-created, the
        // same root view and view model are reused, and the observers are registered again for
        // the new view lifecycle.
        if (!this::binding.isInitialized) {
            // Must run first, because the ViewModelProvider call below reads
            // daggerViewModelFactory.
            TSBApplication.instance.appComponent.inject(this)

            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)

            viewModel = ViewModelProvider(
                this,
                daggerViewModelFactory
            ).get(BlogViewModel::class.java)

            binding.setViewModel(viewModel)
            // The binding's lifecycle owner is the fragment itself, while the observers above use
            // viewLifecycleOwner.
            binding.setLifecycleOwner(this)
        }

        // Call to setup all observers/callbacks interacting with viewModel
        initViews()

        // The onCreateView method is called when Fragment should create its View object hierarchy,
        // either dynamically or via XML layout inflation.
        return binding.root
    }

    /**
     * Layout that onCreateView inflates on first creation.
     */
    override fun getLayout(): Int = R.layout.fragment_blog_popular
}
