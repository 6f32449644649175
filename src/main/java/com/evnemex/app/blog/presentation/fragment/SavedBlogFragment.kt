/*
 * Lists only the blog items marked saved, using a lateinit binding and BlogViewModel built once
 * per fragment instance. The first onCreateView injects, inflates, binds and calls initView, which
 * fills the empty-state view, attaches the responseState observer when none exists and requests
 * cached blogs. Later calls re-attach the observer and fetch again before returning the same root.
 * Successful COFFEE_BLOG events reach showBlogs, which installs an adapter and sets listVisibility
 * and paddingStart through the view model.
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
import com.evnemex.app.blog.presentation.adapter.CoffeeBlogListAdapter
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import app.databinding.BlogListBinding2
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.domain.state.UiEvent
import analytics.AnalyticsTracker
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import javax.inject.Inject

class SavedBlogFragment : BlankFragment() {

    private lateinit var binding: BlogListBinding2

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: BlogViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On a repeat call the view already exists, so only an observer on the new view lifecycle
        // and a fresh fetch are needed.
        if (::binding.isInitialized) {
            observeBlogs()
            viewModel.fetchCachedBlogs()
            return binding.root
        }
        // Injection must precede ViewModelProvider because daggerViewModelFactory is read there
        // and is lateinit.
        TSBApplication.getAppContext().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater,
            getLayoutId(),
            container,
            false)
        viewModel = ViewModelProvider(this,
            daggerViewModelFactory).get(BlogViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // initView runs only on the first creation; repeat calls take the early return above.
        initView()
        return binding.root

    }

    // Hook for additional setup; nothing extra is needed here
    protected fun setupExtras() {}

    protected fun initView() {

        // Sets the empty-state icon and title and hides its primary and subtitle texts before any
        // data arrives.
        showEmptyState()


        setupExtras()

        // An observer is attached only when responseState.hasObservers() is false. The fetch below runs
        // either way.
        if (viewModel.responseState.hasObservers()) {
            viewModel.responseState.removeObservers(this)
        } else {
            observeBlogs()
        }
        viewModel.fetchCachedBlogs()

    }

    private fun showEmptyState() {
        binding.emptyState.iconImage.setImageResource(R.drawable.no_internet_error_img)
        binding.emptyState.titleText.text = getString(R.string.no_data_found)
        binding.emptyState.primaryText.setVisibility(View.GONE)
        binding.emptyState.subtitleText.setVisibility(View.GONE)
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_blog_saved
    }

    /**
     * Keeps every blogContent item with isSaved true, in data order across all entries; null or
     * empty input gives an empty list.
     */
    private fun getSavedBlogs(response: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        if (response != null) {
            if (!response.response.data.isNullOrEmpty()) {
                val blogs = ArrayList<BlogContent>()

                for (cbIndex in 0 until response.response.data.size) {
                    for (attributesIndex in response.response.data
                        .get(cbIndex).attributes.blogContent.indices) {
                        if (response.response
                                .data
                                .get(cbIndex)
                                .attributes
                                .blogContent
                                .get(attributesIndex).isSaved
                        ) {
                            blogs.add(response.response
                                .data.get(cbIndex)
                                .attributes
                                .blogContent.get(attributesIndex))
                        }
                    }
                }

                return blogs
            }
        }
        return ArrayList()
    }


    // observe viewmodels
    private fun observeBlogs() {
        // Bound to viewLifecycleOwner; only SUCCESS events tagged COFFEE_BLOG reach showBlogs,
        // with the first element of data.
        viewModel.responseState.observe(viewLifecycleOwner, { event: Resource ->
            when (event.status) {

                UiEvent.SUCCESS -> {
                    if (event.error == UiEvent.COFFEE_BLOG) {
                        val response = (event.data as List<CoffeeBlogResponseModel>).get(0)
                        showBlogs(response)
                    }
                }

                else -> {
                }
            }
        })
    }


    /**
     * There is no recent-article fallback here: an empty saved list just sets listVisibility to
     * GONE and paddingStart to 0.
     */
    private fun showBlogs(response: CoffeeBlogResponseModel?) {
        val savedBlogs = this.getSavedBlogs(response)
        if (savedBlogs.isNotEmpty()) {
            binding.blogList.setLayoutManager(LinearLayoutManager(TSBApplication.getMainAppContext()))
            val adapter = CoffeeBlogListAdapter(savedBlogs, object : CoffeeBlogListAdapter.ItemClickEvent {
                override fun onItemClick(blogContent: BlogContent) {
                    // Each tap is reported to AnalyticsTracker with the item's id and title before
                    // the navigation to blogDetailsFragment.
                    AnalyticsTracker.trackOpenBlog(blogContent.id,
                        blogContent.title)
                    val bundle = Bundle()
                    bundle.putParcelable("BLOG_DATA",
                        blogContent)
                    (this@SavedBlogFragment.activity as HomeActivity).getNavController()
                        .navigate(R.id.blogDetailsFragment, bundle)
                }

            })

            binding.blogList.setAdapter(adapter)
            // List visibility is set through the view model's listVisibility value instead of
            // directly on the view.
            viewModel.listVisibility.value = View.VISIBLE
            viewModel.paddingStart.value = 8
        } else {
            viewModel.listVisibility.value = View.GONE
            viewModel.paddingStart.value = 0
        }
    }
}
