/*
 * Shows the recent blog list inside the coffee blog screen. It reads the cached blog response from
 * BlogViewModel, flattens every blog entry and sorts them newest first. The sorted entries go to a
 * list adapter, and tapping an entry opens the detail screen. The binding and view model are kept
 * across view recreation, so a later onCreateView only re-observes and refetches. An empty result
 * shows the error layout and changes the padding and corner values in the view model.
 */
package com.evnemex.app.blog.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.blog.BlogContent
import app.blog.CoffeeBlogResponseModel
import app.databinding.BlogDetailBinding2
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import analytics.AnalyticsTracker
import com.evnemex.app.R
import com.evnemex.app.blog.presentation.adapter.CoffeeBlogListAdapter
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import java.util.ArrayList
import javax.inject.Inject

class RecentBlogFragment : BlankFragment() {
    private lateinit var binding: BlogDetailBinding2
    private lateinit var viewModel: BlogViewModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    protected override fun getLayout(): Int = R.layout.fragment_blog_recent

    /**
     * Empty hook that subclasses can fill; setupViews calls it after the empty state is prepared.
     */
    protected open fun onSetupExtras() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the fragment instance is reused, the old binding is still set, so only the observer
        // and the cached fetch are renewed and the old root view is returned.
        if (::binding.isInitialized) {
            observeBlogs()
            viewModel.fetchCachedBlogs()
            return binding.getRoot()
        }
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(BlogViewModel::class.java)
        binding.setBlogViewModel(viewModel)
        // The binding follows the fragment's lifecycle, while the observer in observeBlogs follows
        // the view's lifecycle.
        binding.lifecycleOwner = this
        setupViews()
        return binding.getRoot()
    }

    protected open fun setupViews() {
        // Fills the error layout ahead of time, so it is ready if showBlogs finds nothing.
        showEmptyState()
        onSetupExtras()
        if (viewModel.responseState.hasActiveObservers()) {
            viewModel.responseState.removeObservers(this)
        } else {
            observeBlogs()
        }
        viewModel.fetchCachedBlogs()
    }

    private fun observeBlogs() {
        // Reacts only to SUCCESS events whose error field holds the COFFEE_BLOG tag; every other
        // status is ignored.
        viewModel.responseState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                UiEvent.SUCCESS -> {
                    if (resource.error == UiEvent.COFFEE_BLOG) {
                        // The data is cast to a list of response models, and only its first
                        // element is used.
                        val response: CoffeeBlogResponseModel = (resource.data as List<CoffeeBlogResponseModel>)[0]
                        showBlogs(response)
                    }
                }
                else -> {}
            }
        }
    }

    private fun showBlogs(coffeeBlogResponseModel: CoffeeBlogResponseModel?) {
        val blogs = extractBlogs(coffeeBlogResponseModel)
        // An empty list shows the error layout and hides it otherwise.
        binding.errorLayout.root.visibility = if (blogs.isEmpty()) View.VISIBLE else View.GONE

        if (!blogs.isEmpty()) {
            // A new layout manager and adapter are built on each emission, replacing the previous
            // ones.
            binding.recyclerView.setLayoutManager(LinearLayoutManager(TSBApplication.mainAppContext))
            val coffeeBlogListAdapter =
                CoffeeBlogListAdapter(blogs, object : CoffeeBlogListAdapter.ItemClickEvent {
                    override fun onItemClick(blogContent: BlogContent) {
                        AnalyticsTracker.trackOpenBlog(blogContent.id, blogContent.title)
                        val bundle = Bundle()
                        // The tapped entry is passed to blogDetailsFragment under the key
                        // BLOG_DATA.
                        bundle.putParcelable("BLOG_DATA", blogContent)
                        (activity as HomeActivity).navController.navigate(R.id.blogDetailsFragment, bundle)
                    }
                })

            binding.recyclerView.setAdapter(coffeeBlogListAdapter)
            viewModel.paddingEnd.value = 0
            viewModel.cornerRadius.value = 8
        } else {
            viewModel.paddingEnd.value = 8
            viewModel.cornerRadius.value = 0
        }
    }

    private fun extractBlogs(coffeeBlogResponseModel: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        val list = ArrayList<BlogContent>()
        // A null model, null response or null or empty data returns an empty list, and showBlogs
        // then shows the error layout.
        if (coffeeBlogResponseModel?.response?.data.isNullOrEmpty()) return list
        val totalBlogs: Int = coffeeBlogResponseModel.response.data.size

        // Flattens the blogContent lists of all data items into one list, keeping the order of the
        // items.
        for (i in 0 until totalBlogs) {
            list.addAll(coffeeBlogResponseModel.response.data.get(i).attributes.blogContent)
        }

        if (list.size > 1) {
            list.sortWith(BlogDateComparator())
        }

        return list
    }

    // Orders blogs by publish date, newest first
    private class BlogDateComparator : Comparator<BlogContent> {
        /**
         * Arguments are swapped to sort in descending order. If A has an older date than B,
         * compare(A, B) is positive, so B comes first. Because compareValues ranks null lowest,
         * entries with no date end up last.
         */
        override fun compare(lhs: BlogContent, rhs: BlogContent): Int {
            return compareValues(rhs.blogPublishDate, lhs.blogPublishDate)
        }
    }

    private fun showEmptyState() {
        // Only the icon and title are shown; the subtitle and primary action are hidden.
        binding.errorLayout.iconImage.setImageResource(R.drawable.no_internet_error_img)
        binding.errorLayout.titleText.text = getString(R.string.no_data_found)
        binding.errorLayout.subtitleText.visibility = View.GONE
        binding.errorLayout.primaryText.visibility = View.GONE
    }
}
