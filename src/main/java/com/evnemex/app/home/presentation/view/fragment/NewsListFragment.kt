/*
 * Loads a page of news through SetPinViewModel when the view is created, showing a loading shimmer
 * until the observed result arrives, then fills a vertical RecyclerView with the items. Failures
 * are shown in a snackbar, and 403 goes to PermissionUtil. onCreateView must run first: it injects
 * daggerViewModelFactory and inflates binding, and setupViewModel in onViewCreated uses both.
 * Tapping the avatar image navigates up.
 */
package com.evnemex.app.home.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.databinding.HomeBinding
import app.model.NewsResponse2
import app.model.NewsResponseData
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.adapter.NewsListAdapter
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel
import javax.inject.Inject

class NewsListFragment : BlankFragment(), View.OnClickListener {

    private lateinit var binding: HomeBinding

    /**
     * Holds the items from the latest successful response, and is null until the first one
     * arrives.
     */
    var newsList: ArrayList<NewsResponseData>? = null


    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var newsViewModel: SetPinViewModel
    private lateinit var newsListadapter: NewsListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens here because setupViewModel reads daggerViewModelFactory in
        // onViewCreated, which always follows this method.
        TSBApplication.instance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated and relies only on binding, which onCreateView has
        // already set.
        setupViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(view: View?) {
        // The !! throws if the click comes with a null view.
        val i = view!!.id
        if (i == binding.avatarImage.id) {
            binding.avatarImage.findNavController().navigateUp()
        }
    }

    private fun observeNews() {
        newsViewModel.sectionLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    // The cast throws if a success event carries anything other than
                    // NewsResponse2.
                    val data = it.data as NewsResponse2
                    // A fresh list on each success replaces earlier items instead of appending to
                    // them.
                    newsList = ArrayList()
                    newsList!!.addAll(data.response.data)
                    setupRecyclerView(newsList!!)
                    binding.offersList.visibility = View.VISIBLE
                    binding.loadingShimmer.setVisibility(View.GONE);
                }
                UiEvent.FAIL_400 -> {
                    // Only the 400 branch dismisses the shared dialog before showing the snackbar.
                    AppUtils.dismissDialog()
                    CustomSnackBar.showSnackBar(view = binding.root, message = it.data.toString())
                }
                UiEvent.FAIL_403 -> {
                    PermissionUtil.handleForbiddenError(it.data.toString(), this)
                }
                else -> {
                    CustomSnackBar.showSnackBar(view = binding.root, message = it.data.toString())
                }
            }
        })
    }

    protected fun setupViewModel() {
        setupClickListeners()
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes.
        newsViewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(SetPinViewModel::class.java)
        binding.setViewModel(newsViewModel)
        // The list stays hidden and the shimmer visible until the SUCCESS branch swaps them.
        binding.offersList.visibility = View.GONE
        binding.loadingShimmer.visibility = View.VISIBLE
        // Requests the first page: offset 0 with an empty filter.
        newsViewModel.loadNews(
            pageOffSet = 0,
            searchFilterString = ""
        )
        if (newsViewModel.sectionLiveData.hasObservers())
            newsViewModel.sectionLiveData.removeObservers(this)
        else
            this.observeNews()

    }

    protected fun setupClickListeners() {
        binding.avatarImage.setOnClickListener(this)
    }

    private fun setupRecyclerView(newsList: ArrayList<NewsResponseData>) {
        // A new layout manager and adapter are attached on each successful response.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.offersList.layoutManager = layoutManager

        this.newsListadapter = NewsListAdapter(newsList)
        binding.offersList.adapter = newsListadapter
    }

    protected override fun getLayout(): Int = R.layout.fragment_news_list


    companion object


}
