/*
 * Shows one blog post passed in the fragment arguments: an author image, a hero image, an HTML
 * body in a WebView and a horizontal pager of video and image media with dot indicators.
 * onCreateView injects dependencies, inflates the binding and builds the view model, and
 * onViewCreated then runs initViews, which fills the views from the post. The media list, the
 * current page index and the lazily built adapter are shared by the page callback, the scroll
 * listener and the lifecycle callbacks, which pause, resume or release video playback. Save and
 * remove taps go to the view model, and their results come back through LiveData to update the
 * saved icon and the cached post.
 */
package com.evnemex.app.blog.presentation.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.blog2.BlogActionPayload
import blogdetails.video.BlogVideoAdapter
import app.base.BlankFragment
import app.blog.BlogContent
import app.blog.BlogMedia
import app.blog.BlogVideoDisplayModel
import com.evnemex.app.R
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.databinding.BlogDetailBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiState
import app.converters.AppPreferences
import app.domain.state.UiEvent
import java.util.Locale
import javax.inject.Inject

/**
 * Also serves as the click listener for the back, save and share views, and tells them apart by
 * view id in onClick.
 */
class BlogDetailsFragment : BlankFragment(), View.OnClickListener {
    /**
     * Filled by the inject call in onCreateView, which must run before the ViewModelProvider line
     * uses it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: BlogViewModel
    /**
     * Assigned in initViews from the "BLOG_DATA" argument; its isSaved flag is later changed by
     * the save-state observer.
     */
    private lateinit var blogContent: BlogContent

    private lateinit var binding: BlogDetailBinding
    /**
     * Built only when the post has at least one usable media item, so every use elsewhere first
     * checks isInitialized.
     */
    private lateinit var blogDetailsAdapter: BlogVideoAdapter
    /**
     * Holds video entries first, then image entries, so an index here matches the pager position;
     * bindContentSections clears and refills it.
     */
    val items: MutableList<BlogVideoDisplayModel> = mutableListOf()
        get() = field
    /**
     * Last page reported by onPageSelected, starting at 0; the scroll and lifecycle callbacks use
     * it to index items.
     */
    private var currentPosition = 0
    /**
     * Makes the pause run once per scroll past the footer; it is cleared again only after
     * returning to the top.
     */
    private var scrollHandled = false
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Rebuilds every dot on each call rather than toggling one. With 3 items and selectedIndex 1,
     * three inactive dots are added and the second is switched to the active drawable. With 0 or 1
     * item the dot row is hidden. For more than one item, selectedIndex must be below items.size.
     */
    private fun updateDots(selectedIndex: Int) {
        val dotsCount = items.size
        val dots = arrayOfNulls<ImageView>(dotsCount)

        // Clearing first keeps dots from piling up, since this runs on every page change.
        binding.footerBinding.contentLayout.removeAllViews()

        if (dotsCount > 1) {
            for (i in 0 until dotsCount) {
                dots[i] = ImageView(TSBApplication.mainAppContext)
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.slider_deactive_dot
                    )
                )

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes raw pixel values, so the gap does not scale with screen
                // density.
                params.setMargins(8, 0, 8, 0)
                binding.footerBinding.contentLayout.addView(dots[i], params)
            }

            // Set active dot for the selected index
            dots[selectedIndex]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.slider_active_dot
                )
            )
        } else {
            // Only hides the row; bindContentSections makes it visible again before it posts the
            // first updateDots.
            binding.footerBinding.contentLayout.visibility = View.GONE
        }
    }
    /**
     * Pauses a playing video once the scroll offset passes the footer's height. Coming back to
     * offset 0 clears the flag and resumes the video 200 ms later.
     */
    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                // Once scrolled past the media footer, pause a playing video
                if (scrollY > binding.footerBinding.root.height && !scrollHandled) {
                    // Pause video if playing video content
                    if (::blogDetailsAdapter.isInitialized && items.isNotEmpty()) {
                        // itemType 2 marks video entries, as set in bindContentSections.
                        if (items[currentPosition].itemType == 2) {
                            blogDetailsAdapter.pausePlayback()
                        }
                    }
                    // Set even when the current page is an image, so the check does not run again
                    // until the view is back at the top.
                    scrollHandled = true
                }

                // Reset the scrollHandled flag when the user scrolls back to the top
                if (scrollY == 0) {
                    // Every scroll event that lands on 0 posts its own delayed task; each task
                    // clears the flag and resumes the video if the current page is one.
                    Handler(Looper.getMainLooper()).postDelayed({
                        scrollHandled = false
                        // Resume playback if the current item is a video
                        if (::blogDetailsAdapter.isInitialized && items.isNotEmpty()) {
                            if (items[currentPosition].itemType == 2) {
                                blogDetailsAdapter.resumePlayback()
                            }
                        }
                    }, 200)
                }
            }
        )
    }

    /**
     * Reacts only to SHOW_SAVE_COFFEE_BLOG_SHIMMER, whose data is cast to Boolean; a payload of
     * any other type throws ClassCastException.
     */
    private fun observeShimmerState() {
        viewModel.categoryMessages.observe(
            viewLifecycleOwner
        ) { itemEvent: UiState ->
            val actualEvent = itemEvent.action
            when (actualEvent) {
                 UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER-> {
                    val isLoading = itemEvent.data as Boolean
                    setLoadingVisible(isLoading)
                }
                else -> {}
            }
        }
    }

    /**
     * On SUCCESS, the resource's error field names the action that finished. Save and remove
     * update isSaved, the icon and the cached post. Any other status shows data as a snackbar
     * message, and hides the shimmer only for logged-in users.
     */
    private fun observeSaveState() {
        viewModel.responseState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                UiEvent.SUCCESS -> {
                    if (resource.error == UiEvent.SAVE_COFFEE_BLOG) {
                        blogContent.isSaved = true
                        binding.imageShare.setImageResource(R.drawable.coffee_saved_icon_green)
                        viewModel.updateBlogInCache(blogContent)
                    } else if (resource.error == UiEvent.REMOVE_COFFEE_BLOG) {
                        blogContent.isSaved = false
                        binding.imageShare.setImageResource(R.drawable.news_and_article_icon)
                        viewModel.updateBlogInCache(blogContent)
                    } else if (resource.error == UiEvent.VIEW_COFFEE_BLOG) {
                        // The view result only clears the flag; the icon and the cache are left as
                        // they were.
                        blogContent.isSaved = false
                    }
                }

                else -> {
                    if (AppPreferences.prefModel.isLogin) {
                        setLoadingVisible(false)
                    }
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = resource.data.toString(),
                        activity = activity
                    )
                }
            }
        }
    }

    /**
     * Sets the shared toolbar to a white background with dark text and a dark back arrow.
     */
    private fun setupToolbar() {
        binding.contentBinding.contentLayout.setBackgroundColor(
            requireContext().getColor(
                R.color.whites_white_100_primary
            )
        )
        binding.contentBinding.titleText.setTextColor(requireContext().getColor(R.color.blacks_black_100))
        binding.contentBinding.titleText.text = getString(R.string.coffee_blog)
        binding.contentBinding.backImage.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.navigation_left_black_058_icon)
        )
    }

    /**
     * Releases any earlier player, then rebuilds items from videos and then images, skipping null
     * or empty entries. For example, videos ["a", ""] and images ["b"] give [video a, image b]. A
     * non-empty list gets a new adapter, a visible dot row and a page callback; an empty one shows
     * bannerImage instead. A null media object changes nothing.
     */
    private fun bindContentSections(appBlogMedia: BlogMedia?) {
        if (appBlogMedia != null) {
            if (::blogDetailsAdapter.isInitialized) {
                blogDetailsAdapter.releasePlayer()
            }
            items.clear()
            // Type 2 items are videos, type 1 items images
            if (appBlogMedia.mediaVideos.isNotEmpty()) {
                repeat(appBlogMedia.mediaVideos.size) { index ->
                    val item = BlogVideoDisplayModel(
                        itemType = 2,
                        data = appBlogMedia.mediaVideos[index]
                    )

                    if (!item.data.isNullOrEmpty()) {
                        items.add(item)
                    }
                }
            }

            if (appBlogMedia.mediaImages.isNotEmpty()) {
                repeat(appBlogMedia.mediaImages.size) { index ->
                    val item = BlogVideoDisplayModel(
                        itemType = 1,
                        data = appBlogMedia.mediaImages[index]
                    )

                    if (!item.data.isNullOrEmpty()) {
                        items.add(item)
                    }
                }
            }

            if (items.isNotEmpty()) {
                blogDetailsAdapter = BlogVideoAdapter(requireActivity(), items)
                binding.footerBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                binding.footerBinding.viewPager.adapter = blogDetailsAdapter
                binding.footerBinding.contentLayout.visibility = View.VISIBLE
                // The first dots are drawn 100 ms later on the main thread, with page 0 as active.
                Handler(Looper.getMainLooper()).postDelayed({
                    updateDots(0)
                }, 100)
                binding.footerBinding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Stores the position before reading items. An image page pauses playback and
                    // any other page resumes it, and then the dots are redrawn.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPosition = position
                        if (items.isNotEmpty() && items[currentPosition].itemType == 1) {
                            blogDetailsAdapter.pausePlayback()
                        } else {
                            blogDetailsAdapter.resumePlayback()
                        }
                        updateDots(position)
                    }
                })
            } else {
                binding.footerBinding.bannerImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens a text share whose body is the blogShareContent string formatted with the post's
     * dynamicLink.
     */
    private fun shareBlog() {
        AppUtils.shareText(
            requireContext(),
            getString(R.string.coffee_blogs),
            getString(
                R.string.blogShareContent,
                blogContent.dynamicLink
            )
        )
    }

    /**
     * INVISIBLE keeps the save icon's layout space while loading, so the header does not shift
     * when it comes back.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.imageShare.visibility = View.INVISIBLE
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.imageShare.visibility = View.VISIBLE
        }
    }

    /**
     * Puts a style block in front of the HTML that sets an asset font for the body. Body tags are
     * added only when missing, matched on a lowercased copy. For example, "<p>Hi</p>" becomes the
     * style block followed by "<body><p>Hi</p></body>".
     */
    fun wrapHtml(html: String): String? {
        val openBodyTag = if (!html.lowercase(Locale.getDefault()).contains("<body>")) "<body>" else ""
        val closeBodyTag =
            if (!html.lowercase(Locale.getDefault()).contains("</body")) "</body>" else ""
        return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/sodosans_light.otf\")}body {font-family: CustomFont;font-size: small;}</style>" +
                openBodyTag +
                html +
                closeBodyTag
    }

    /**
     * Sets up the toolbar, listeners and observers first, then reads the post and binds every
     * section, and adds the scroll listener last.
     */
    override fun initViews() {
        setupToolbar()
        setClickListeners()

        // If observers already exist, this removes the ones owned by the fragment itself and
        // registers none; otherwise it registers the observer.
        if (viewModel.responseState.hasObservers()) {
            viewModel.responseState.removeObservers(this)
        } else {
            observeSaveState()
        }
        if (viewModel.categoryMessages.hasObservers()) {
            viewModel.categoryMessages.removeObservers(this)
        } else {
            observeShimmerState()
        }
        // The argument is required: a missing "BLOG_DATA" entry throws at the !!, and null
        // arguments leave blogContent unset, so the next line throws.
        arguments?.let {
            blogContent =
                it.getParcelable<BlogContent>("BLOG_DATA")!!
        }
        binding.setBlogContent(blogContent)
        ImageLoader.loadImage(
            binding.imageBack,
            blogContent.appAuthorImageUrl,
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.avatar)
        )

        blogContent.appBlogMedia?.let {
            bindContentSections(it)
        }
        try {
            // toString on a null URL gives "null", which is not empty, so the loader is still
            // called; any exception here hides the hero image.
            if (blogContent.appSecondaryImageOrVideoUrl.toString().isEmpty()) {
                binding.imageHero.visibility = View.GONE
            } else {
                ImageLoader.loadImage(
                    binding.imageHero,
                    blogContent.appSecondaryImageOrVideoUrl,
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.tier_header_placeholder
                    )
                )
                binding.imageHero.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            binding.imageHero.visibility = View.GONE
        }
        // Builds a space, the center_dot string, a space, the readTime value, a space and the read
        // string.
        binding.authorText.text =
            " " + TSBApplication.mainAppContext.getString(R.string.center_dot) + " " + blogContent.readTime + " " + TSBApplication.mainAppContext.getString(
                R.string.read
            )
        binding.webView.settings.javaScriptEnabled = true
        // Giving the WebView a client makes link taps load inside it rather than in an outside
        // browser.
        binding.webView.webViewClient = WebViewClient()
        // The android_asset base URL lets asset paths in the page resolve; a null description
        // throws at the !!.
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            wrapHtml(blogContent.description!!)!!,
            "text/html; charset=UTF-8", null, "about:blank"
        )
        if (blogContent.isSaved) {
            binding.imageShare.setImageResource(R.drawable.coffee_saved_icon_green)
        } else {
            binding.imageShare.setImageResource(R.drawable.news_and_article_icon)
        }
        // The share icon is shown only when there is a link to share.
        if (blogContent.dynamicLink.isNullOrEmpty()) {
            binding.imageIcon.visibility = View.GONE
        } else {
            binding.imageIcon.visibility = View.VISIBLE
        }
        // Logged-in users see the save icon; for other users its visibility stays as the layout
        // set it.
        if (AppPreferences.prefModel.isLogin) {
            binding.imageShare.visibility = View.VISIBLE
        }
        // Add scroll listener
        setupScrollListener()
    }

    override fun setClickListeners() {
        binding.contentBinding.backImage.setOnClickListener(this)
        binding.imageShare.setOnClickListener(this)
        binding.imageIcon.setOnClickListener(this)
    }

    /**
     * Back navigates up, the save icon toggles by the current isSaved value, and the share icon
     * opens the share sheet.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.contentBinding.backImage.id -> {
                findNavController().navigateUp()
            }

            binding.imageShare.id -> {
                // The result comes back through observeSaveState, which flips isSaved and the
                // icon.
                if (blogContent.isSaved) {
                    viewModel.removeBlog(BlogActionPayload(blogContent.id.toString(), "REMOVE"))
                } else {
                    viewModel.saveBlog(BlogActionPayload(blogContent.id.toString(), "SAVE"))
                }
            }

            binding.imageIcon.id -> {
                shareBlog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must come first, because the factory is needed by the ViewModelProvider call
        // two lines below.
        TSBApplication.getInstance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Scoped to the fragment, so the same view model survives view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[BlogViewModel::class.java]
        binding.setViewModel(viewModel)
        // Lets the data-bound layout observe LiveData on this view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Logs the article screen view each time the view is created.
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.article,
            BlogDetailsFragment::class.simpleName
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the current page is a video. onDestroyView releases
        // it whenever any page is a video.
        if (::blogDetailsAdapter.isInitialized && !items.isEmpty()) {
            if (items[currentPosition].itemType == 2) {
                blogDetailsAdapter.releasePlayer()
            }
        }
    }

    /**
     * Releases the player if any page is a video, whatever page is showing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::blogDetailsAdapter.isInitialized && !items.isEmpty()) {
            if (items.any { it.itemType == 2 }) {
                blogDetailsAdapter.releasePlayer()
            }
        }
    }

    /**
     * Pauses only when the page on screen is a video.
     */
    override fun onPause() {
        super.onPause()
        if (::blogDetailsAdapter.isInitialized && !items.isEmpty()) {
            if (items[currentPosition].itemType == 2) {
                blogDetailsAdapter.pausePlayback()
            }
        }
    }

    /**
     * Casts the host activity and calls onClose on it. If the cast fails, the exception is
     * swallowed and the video resume below is skipped too.
     */
    override fun onResume() {
        super.onResume()
        try {
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
            if (::blogDetailsAdapter.isInitialized && !items.isEmpty()) {
                if (items[currentPosition].itemType == 2) {
                    blogDetailsAdapter.resumePlayback()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs after onCreateView, so the binding and view model that initViews uses already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Layout inflated by onCreateView through DataBindingUtil.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_blog_details
    }
}
