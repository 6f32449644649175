/*
 * Drives the blog screens under Robolectric, starting each test from a guest or signed-in
 * HomeActivity and walking taps through the dashboard, the hub's inner NavHostFragment and the
 * article details screen. openHub is the shared way in: it clicks the dashboard card, idles the
 * main looper and returns the hub's inner nav host, so tests can read the inner destination. Each
 * step fires a view action, then idles the main looper or polls with idleUntil, then asserts on a
 * navigation destination, an adapter count or drawn pixel colours. The helper all gathers views of
 * one type from a view tree, and far decides whether two colours differ enough for the colour
 * checks.
 */
package com.evnemex.app.blog

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.databinding.CardItemBinding6
import app.databinding.CategoryListBinding
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.HomeDashboardJobTest.Companion.home
import com.evnemex.app.home.HomeDashboardJobTest.Companion.section
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.profile.ProfileWalk
import com.evnemex.app.store.Walk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/**
 * Blog jobs from the dashboard against the backend stand-in: the hub ("Discover more") with its articles,
 * tags and recent tab; its search; save an article and find it under Saved; "News for you" and its rows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlogJobTest {

    /**
     * The counts asserted below (six articles under All, twelve posts opened, two news rows)
     * depend on what this rule's backend serves.
     */
    @get:Rule
    val backend = BackendRule()

    /** The dashboard's "Learn about coffee" card, its "Discover more" tapped: the hub's popular page. */
    private fun openHub(activity: HomeActivity): NavHostFragment {
        // getBinding returns null when the section's view was not bound through data binding, and
        // the !! then fails the test here rather than at a later, less clear step.
        DataBindingUtil.getBinding<CardItemBinding6>(section(home(activity), 214))!!.tvDate.performClick()
        // Idling runs the navigation the click posted, so currentDestination is already updated
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coffeeBlogFragment, activity.navController.currentDestination?.id)
        // The inner host sits two fragment managers down: the activity's primary navigation
        // fragment, its first child (the hub screen), then that screen's child manager. This
        // depends on index 0 being the hub screen.
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.findFragmentById(R.id.blog_nav_host_fragment) as NavHostFragment
    }

    /**
     * Depth first: the view itself comes first if it is a T, then each child's subtree in child
     * order. A plain View yields at most one item. Hidden views are included, so callers filter on
     * isShown.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

    /**
     * Sum of the RGB channel differences, ignoring alpha; true only above 60. Example: 0x00A000
     * against 0x20C020 gives 32+32+32 = 96, so far; a step of 20 on each channel gives exactly 60,
     * so not far.
     */
    private fun far(a: Int, b: Int) =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) > 60

    @Test
    fun hubShowsTheArticlesTheirTagsAndTheRecentOnes() {
        val activity = StartTest.continueAsGuest()
        val inner = openHub(activity)
        // The inner graph opens on the popular page; the Recent tab below moves it to
        // recentBlogFragment.
        assertEquals(R.id.popularBlogFragment, inner.navController.currentDestination?.id)
        // "All" first: the six articles of the stand-in; the first tag chip leaves the one article holding it.
        val articles = activity.findViewById<RecyclerView>(R.id.rvCoffeeBlogList)!!
        val tags = activity.findViewById<RecyclerView>(R.id.rvFilter)!!
        // Both conditions are polled together, so the checks below do not run while either the
        // chip strip or the article list is still filling.
        assertTrue(idleUntil { tags.findViewHolderForAdapterPosition(0) != null && articles.adapter?.itemCount == 6 })
        // The category and tag strips show their chips side by side: each one's second chip lies inside the window.
        listOf(activity.findViewById<RecyclerView>(R.id.rvBlogCategoryList)!!, tags).forEach { strip ->
            assertTrue(strip.findViewHolderForAdapterPosition(1)?.itemView?.let { it.isShown && it.right <= strip.width } == true)
        }
        com.evnemex.app.order.OrderWalk.png(activity, "blog-hub")
        // The top post's category, title, author and read time read on the green bar.
        val bar = activity.findViewById<View>(R.id.bind2)!!
        // The pixel at (2, 2) of the bar's drawn bitmap is taken as the bar colour, so anything
        // drawn over that corner would skew the contrast check.
        val green = OrderWalk.drawn(bar).getPixel(2, 2)
        // Exactly four shown TextViews must be on the bar, each above 4.5:1 against that colour.
        // ColorUtils.calculateContrast throws if the background is not opaque, so a translucent
        // pixel here fails the test.
        assertTrue(all(bar, TextView::class.java).filter { it.isShown }.let { t -> t.size == 4 && t.all { ColorUtils.calculateContrast(it.currentTextColor, green) > 4.5 } })
        // The count is read right after this click, with no idle, so the check expects the filter
        // to act within the click itself.
        tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.text)!!.performClick()
        assertEquals(1, articles.adapter?.itemCount)

        activity.findViewById<View>(R.id.tvRecent)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.recentBlogFragment, inner.navController.currentDestination?.id)
        // The list is looked up inside the inner host's current fragment, so a recyclerView id
        // found elsewhere in the activity cannot be matched.
        val list = inner.childFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // The errorLayout is found under the list's parent and must be GONE; INVISIBLE would fail
        // the check.
        assertEquals("no empty-state over the list", View.GONE, (list.parent as View).findViewById<View>(R.id.errorLayout)!!.visibility)
    }

    /** Under each category, each post scrolled to as a swipe would bring it: it shows in the window, and its tap opens it. */
    @Test
    fun everyPostOfEachCategoryCanBeScrolledToAndOpened() {
        val activity = StartTest.continueAsGuest()
        openHub(activity)
        // Each call looks the list up again, so every step reads the RecyclerView that is attached
        // after the back navigation further down.
        fun list(id: Int) = activity.findViewById<RecyclerView>(id)!!
        assertTrue(idleUntil { list(R.id.rvBlogCategoryList).findViewHolderForAdapterPosition(0) != null && list(R.id.rvCoffeeBlogList).adapter?.itemCount == 6 })
        var opened = 0
        // The outer bound is read once from the category adapter; every category is then given up
        // to six posts.
        for (category in 0 until list(R.id.rvBlogCategoryList).adapter!!.itemCount) {
            for (post in 0 until 6) {
                // The category is chosen again on every pass, because coming back from details
                // leaves the unfiltered list of six (see the wait after back).
                list(R.id.rvBlogCategoryList).scrollToPosition(category)
                shadowOf(Looper.getMainLooper()).idle()
                StartTest.tap(list(R.id.rvBlogCategoryList).findViewHolderForAdapterPosition(category)!!.itemView.findViewById<View>(R.id.tvTitle)!!)
                val articles = list(R.id.rvCoffeeBlogList)
                // A category with fewer than six posts stops here, so the count opened is the sum
                // of min(posts, 6) over the categories.
                if (post >= articles.adapter!!.itemCount) break
                articles.scrollToPosition(post)
                shadowOf(Looper.getMainLooper()).idle()
                val row = articles.findViewHolderForAdapterPosition(post)!!.itemView
                // getGlobalVisibleRect returns false when no part of the row is on screen; the
                // isEmpty check also rejects a visible part with zero area.
                assertTrue("post $post of category $category lies outside the window", android.graphics.Rect().let { row.getGlobalVisibleRect(it) && !it.isEmpty })
                if (category == 0 && post == 5) OrderWalk.png(activity, "blog-hub-last-post")
                StartTest.tap(row)
                assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.blogDetailsFragment })
                opened++
                activity.onBackPressedDispatcher.onBackPressed()
                // The next pass must start from the hub with all six articles back, or the
                // category tap would act on the details screen or on a filtered list.
                assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.coffeeBlogFragment && list(R.id.rvCoffeeBlogList).adapter?.itemCount == 6 })
            }
        }
        // Twelve is the total of posts opened across all categories from the rule's data; a change
        // to that data changes this number.
        assertEquals(12, opened)
    }

    /** The hub's search: "cold brew" finds its article; a word with no hit shows one empty state and no stale heading. */
    @Test
    fun searchFindsArticlesByText() {
        val activity = StartTest.continueAsGuest()
        openHub(activity)
        activity.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.blogSearchFragment, activity.navController.currentDestination?.id)
        // The search field is polled for, since it exists only once the search page's view has
        // been created.
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.etSearch) != null })
        (StartTest.viewOf(activity, R.id.etSearch) as EditText).setText("cold brew")
        val list = StartTest.viewOf(activity, R.id.rVwSearch) as RecyclerView
        // Setting the text is enough to start the search; no submit action is sent.
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 1 })
        // No hit: one empty state, and the last search's heading and list go.
        (StartTest.viewOf(activity, R.id.etSearch) as EditText).setText("zzzq")
        // A single idle, not a poll: the empty state must appear within the work already queued.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Walk.text(activity, "Couldn't find matches for \"zzzq\"") != null && Walk.text(activity, "We're sorry") == null)
        // The previous heading and list must be hidden, not just emptied; a missing tvTitleMsg
        // fails at the !!.
        assertTrue(!StartTest.viewOf(activity, R.id.tvTitleMsg)!!.isShown && !list.isShown)
    }

    @Test
    fun aSavedArticleShowsUnderSaved() {
        val activity = StartTest.logInThroughUi()
        openHub(activity)
        // The green bar's top post: its saved mark shows on the green and apart from the unsaved one; a finger on its title opens it.
        val bar = activity.findViewById<View>(R.id.bind2)!!
        // A function rather than a value, so each check finds the icon again in case the bar
        // rebinds after a tap.
        fun mark() = bar.findViewById<View>(R.id.thirdIcon)!!
        assertTrue(idleUntil { mark().isShown })
        val green = OrderWalk.drawn(bar).getPixel(2, 2)
        // The icon's ink before any tap is the baseline that the unsave must restore exactly.
        val unmarked = ProfileWalk.ink(mark())
        StartTest.tap(mark())
        // The saved ink must differ by more than 60 from both the bar colour and the unsaved ink,
        // so a mark that blends into the bar fails.
        assertTrue(idleUntil { mark().isShown && far(ProfileWalk.ink(mark()), green) && far(ProfileWalk.ink(mark()), unmarked) })
        OrderWalk.png(activity, "blog-hub-saved")
        StartTest.tap(mark())
        // Exact equality: unsaving must bring back the very same colour.
        assertTrue(idleUntil { mark().isShown && ProfileWalk.ink(mark()) == unmarked })
        val title = bar.findViewById<View>(R.id.secondText)!!
        StartTest.finger(activity, title)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.blogDetailsFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.coffeeBlogFragment })
        val articles = activity.findViewById<RecyclerView>(R.id.rvCoffeeBlogList)!!
        assertTrue(idleUntil { articles.findViewHolderForAdapterPosition(0) != null })
        articles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.blogDetailsFragment, activity.navController.currentDestination?.id)
        // The article is read from the details entry's BLOG_DATA argument, so later checks use the
        // id, title and link the screen itself received.
        val blog = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<BlogContent>("BLOG_DATA")!!
        val save = activity.findViewById<View>(R.id.imgSaveBlog)!!
        assertTrue(idleUntil { save.isShown })
        // Share: the chooser with the post's link. Save and unsave: the icon's colour changes and comes back.
        StartTest.tap(activity.findViewById(R.id.imgShareBlog)!!)
        val shared = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        // The chooser wraps the share intent in EXTRA_INTENT; its EXTRA_TEXT must contain the
        // article's dynamicLink, and an article with no link fails at the !!.
        assertTrue(shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(blog.dynamicLink!!))
        OrderWalk.png(activity, "blog-details-unsaved")
        val unsaved = ProfileWalk.ink(save)
        StartTest.tap(save)
        assertTrue(idleUntil { save.isShown && far(ProfileWalk.ink(save), unsaved) })
        OrderWalk.png(activity, "blog-details-saved")
        StartTest.tap(save)
        assertTrue(idleUntil { save.isShown && ProfileWalk.ink(save) == unsaved })
        // A third tap saves again, so the article ends up saved for the cache and Saved checks
        // below.
        StartTest.tap(save)
        assertTrue(idleUntil { save.isShown && far(ProfileWalk.ink(save), unsaved) })
        // The app keeps the new saved flag in its blog cache once the stand-in has the save.
        assertTrue(idleUntil { DatabaseHolder.getDatabase()!!.blogDao().getAllBlogs()!!.flatMap { it.response.data }
            .flatMap { it.attributes.blogContent }.any { it.id == blog.id && it.isSaved } })
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvSaved)!!.performClick()
        val root = activity.window.decorView
        // The whole window is searched, so the title may match any shown TextView, not only a row
        // of the Saved list.
        assertTrue(idleUntil { all(root, TextView::class.java).any { it.isShown && it.text.toString() == blog.title } })
    }

    @Test
    fun newsForYouOpensTheNewsAndItsRowsOpenTheArticle() {
        val activity = StartTest.continueAsGuest()
        val news = DataBindingUtil.getBinding<CategoryListBinding>(section(home(activity), 215))!!
        // The dashboard's news section holds two rows; the hub opened from it below must list the
        // same two.
        assertEquals(2, news.list.adapter?.itemCount)
        assertEquals("News for you", news.subtitleView.text.toString())
        assertEquals("Discover more", news.titleView.text.toString())
        StartTest.tap(com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(news.titleView))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coffeeBlogFragment, activity.navController.currentDestination?.id)
        val articles = activity.findViewById<RecyclerView>(R.id.rvCoffeeBlogList)!!
        // Reached this way, the hub lists two articles, against six when it is reached through the
        // coffee card.
        assertTrue(idleUntil { articles.adapter?.itemCount == 2 })

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The binding is fetched again after back, so the dashboard view currently shown is the
        // one tapped.
        val row = DataBindingUtil.getBinding<CategoryListBinding>(section(home(activity), 215))!!.list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.valueText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.blogDetailsFragment, activity.navController.currentDestination?.id)
        // The row opens the details screen with an article whose categoryName is "News".
        assertEquals("News", activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<BlogContent>("BLOG_DATA")!!.categoryName)
    }
}
