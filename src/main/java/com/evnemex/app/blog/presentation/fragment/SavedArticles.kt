/*
 * Shows the user's saved blog articles, falling back to the newest articles when nothing is saved,
 * with a card and a back image that both navigate. onCreateView builds the binding and
 * BlogViewModel once and returns the same root on later calls. Every onResume then styles the
 * footer, wires clicks, attaches the responseState observer if none is present and asks the view
 * model for cached blogs. A successful COFFEE_BLOG event feeds showArticles, which picks the saved
 * or recent list and shows it in a CoffeeBlogListAdapter whose item taps open blogDetailsFragment
 * with the item stored under "BLOG_DATA".
 */
package com.evnemex.app.blog.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.blog.BlogContent
import app.blog.CoffeeBlogResponseModel
import com.evnemex.app.blog.presentation.adapter.CoffeeBlogListAdapter
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import app.databinding.BlogListBinding4
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.domain.state.UiEvent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import javax.inject.Inject

class SavedArticles : BlankFragment(), View.OnClickListener {

    /**
     * Nullable so onCreateView can tell a first call from a later one; it is never cleared in this
     * class, so the same view tree is returned each time.
     */
    private var binding: BlogListBinding4? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: BlogViewModel

    /**
     * Matches the tapped view by id against the card and the footer back image; any other view, or
     * a null view, falls into the empty else branch and is ignored.
     */
    override fun onClick(view: View?) {
        val id = view?.id

        when (id) {

            binding!!.cardView.id -> {
                // Uses the nav controller found from the card view itself, not the fragment's own
                // findNavController as the back branch does.
                binding!!.cardView.findNavController()
                    .navigate(R.id.action_savedArticles_to_coffeeBlogFragment)
            }

            binding!!.footer.backImage.id
            -> {
                findNavController().navigateUp()
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A later call returns the existing root unchanged, skipping injection and view model
        // setup, which already ran on the first call.
        binding?.let { return it.root }
        // Injection has to come before the ViewModelProvider call, since daggerViewModelFactory is
        // lateinit and would throw if read first.
        TSBApplication.getAppContext().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater,
            getLayoutId(),
            container,
            false)
        viewModel = ViewModelProvider(this,
            daggerViewModelFactory).get(BlogViewModel::class.java)
        binding!!.setViewModel(viewModel)
        // The binding observes the view model's LiveData with the fragment, not its view, as
        // owner.
        binding!!.setLifecycleOwner(this)
        return binding!!.root

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen re-styles the footer, re-sets
        // listeners and triggers a new cached fetch.
        setupToolbar()
    }


    protected fun setupToolbar() {

        binding!!.footer.titleText.text = getString(R.string.saved)
        binding!!.footer.titleText.setTextColor(ContextCompat
            .getColor(TSBApplication.getAppContext(),
                R.color.black))
        binding!!.footer.backImage.setColorFilter(ContextCompat
            .getColor(TSBApplication.getAppContext(),
                R.color.black))
        binding!!.footer.contentLayout.setBackgroundColor(ContextCompat
            .getColor(TSBApplication.getMainAppContext(),
                R.color.white))

        setClickListeners()

        // An observer is attached only when responseState.hasObservers() is false. The fetch below runs in
        // both cases.
        if (viewModel.responseState.hasObservers())
            viewModel.responseState.removeObservers(this)
        else
            observeViewModel()

        // The fetched data reaches the screen only through responseState, handled by
        // observeViewModel.
        viewModel.fetchCachedBlogs()


    }

    protected override fun setClickListeners() {
        binding!!.cardView.setOnClickListener(this)
        binding!!.footer.backImage.setOnClickListener(this)
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_saved_articles
    }

    // At most five articles, newest first
    private fun getRecentArticles(response: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        // Flattens the blogContent of every data entry, orders it newest first and keeps the head;
        // a null response or null or empty data gives an empty list.
        val tree: ArrayList<BlogContent>
        if (response != null) {
            if (!response.response.data.isNullOrEmpty()) {
                tree = ArrayList()
                val size = response.response.data.size

                for (index in 0 until size) {
                    tree.addAll(response.response.data.get(index).attributes.blogContent)
                }

                if (tree.size > 1) {
                    tree.sortWith(SavedArticles.RecentFirstComparator())
                }

                // Example: 7 flattened entries, once sorted, give indices 0..4, so 5 are returned;
                // with 3 entries the sorted list is returned whole.
                if (tree.size >= 5) {
                    val recent = ArrayList<BlogContent>()

                    for (i in 0..4) {
                        recent.add(tree.get(i))
                    }

                    return recent
                }

                return tree
            }
        }
        tree = ArrayList()
        return tree
    }

    /**
     * Collects, across every data entry, the blogContent items whose isSaved is true, keeping
     * their original order; a null response or empty data yields an empty list.
     */
    private fun getSavedArticles(response: CoffeeBlogResponseModel?): ArrayList<BlogContent> {
        val tree: ArrayList<BlogContent>
        if (response != null) {
            if (!response.response.data.isNullOrEmpty()) {
                tree = ArrayList()
                val size = response.response.data.size

                for (index in 0 until size) {
                    for (savedCount in response.response.data.get(index).attributes
                        .blogContent.indices) {
                        if (response.response.data
                                .get(index).attributes.blogContent.get(savedCount).isSaved
                        ) {
                            tree.add(response.response.data
                                .get(index).attributes.blogContent.get(savedCount))
                        }
                    }
                }
                return tree
            }
        }
        tree = ArrayList()
        return tree
    }


    // observe viewmodels
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. Only SUCCESS events
        // whose error field equals COFFEE_BLOG are acted on; all other statuses are ignored.
        viewModel.responseState.observe(viewLifecycleOwner, { event: Resource ->
            when (event.status) {

                UiEvent.SUCCESS -> {
                    if (event.error == UiEvent.COFFEE_BLOG) {
                        // Expects data to be a non-empty list of response models and uses only its
                        // first element; the cast is unchecked.
                        val response = (event.data as List<CoffeeBlogResponseModel>).get(0)
                        showArticles(response)
                    }
                }

                else -> {
                }
            }
        })
    }


    /**
     * Saved articles take priority; recent articles, together with the subtitle, appear only when
     * none are saved, and both views are hidden when both lists are empty.
     */
    private fun showArticles(response: CoffeeBlogResponseModel?) {
        val savedList = this.getSavedArticles(response)
        if (savedList.isNotEmpty()) {
            // Orientation 1 is LinearLayoutManager's vertical constant, not reversed.
            binding!!.itemsRecycler.setLayoutManager(LinearLayoutManager(
                this.activity,
                1,
                false))
            val adapter =
                CoffeeBlogListAdapter(savedList, object : CoffeeBlogListAdapter.ItemClickEvent {
                    override fun onItemClick(blogContent: BlogContent) {
                        // The tapped item travels as a Parcelable under "BLOG_DATA"; navigation
                        // goes through HomeActivity's controller, so the cast throws if the
                        // fragment is hosted by another activity.
                        val bundle = Bundle()
                        bundle.putParcelable("BLOG_DATA",
                            blogContent)
                        (this@SavedArticles.activity as HomeActivity).getNavController()
                            .navigate(R.id.blogDetailsFragment,
                                bundle)
                    }

                })

            binding!!.itemsRecycler.setAdapter(adapter)
            binding!!.itemsRecycler.setVisibility(View.VISIBLE)
            // paddingStart is 8 only while the saved list shows; the else branch resets it to 0.
            viewModel.paddingStart.value = 8
        } else {
            val recentList = this.getRecentArticles(response)
            if (recentList.isNotEmpty()) {
                binding!!.itemsRecycler.setLayoutManager(LinearLayoutManager(
                    this.activity,
                    1,
                    false))
                val adapter = CoffeeBlogListAdapter(recentList, object : CoffeeBlogListAdapter.ItemClickEvent {
                    override fun onItemClick(blogContent: BlogContent) {
                        val bundle = Bundle()
                        bundle.putParcelable("BLOG_DATA",
                            blogContent)
                        (this@SavedArticles.activity as HomeActivity).getNavController()
                            .navigate(R.id.blogDetailsFragment,
                                bundle)
                    }

                })

                binding!!.itemsRecycler.setAdapter(adapter)
                binding!!.subtitleText.setVisibility(View.VISIBLE)
                binding!!.itemsRecycler.setVisibility(View.VISIBLE)
            } else {
                binding!!.subtitleText.setVisibility(View.GONE)
                binding!!.itemsRecycler.setVisibility(View.GONE)
            }

            // Applies both when the recent list is shown and when everything is hidden.
            viewModel.paddingStart.setValue(
                0)
        }
    }

    /**
     * Sorts by blogPublishDate descending by swapping the arguments to compareValues; if dates can
     * be null, those entries sort last.
     */
    private class RecentFirstComparator : Comparator<BlogContent> {
        override fun compare(o1: BlogContent, o2: BlogContent): Int {
            return compareValues(o2.blogPublishDate,
                o1.blogPublishDate)
        }
    }
}
