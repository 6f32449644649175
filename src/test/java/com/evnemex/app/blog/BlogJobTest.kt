package com.evnemex.app.blog

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.blog.CoffeeBlogResponseModel
import app.blog.SavedCoffeeBlogResponseModel
import app.di2.NetworkModule
import backend.BackendServer
import blog.BlogRepositoryImpl
import com.evnemex.app.R
import com.evnemex.app.blog.data.remote.BlogRemoteApi
import com.evnemex.app.blog.domain.usecase.BlogUseCase
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Blog jobs from HomeActivity against the backend stand-in: the hub's tabs, and save / unsave from an article. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlogJobTest {

    private lateinit var server: BackendServer
    private lateinit var blogUseCase: BlogUseCase

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        val network = NetworkModule()
        blogUseCase = BlogUseCase(BlogRepositoryImpl(network.provideRetrofit(network.provideGson(),
            network.provideOkHttpClient(network.provideLoggingInterceptor())).create(BlogRemoteApi::class.java)))
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    /** The blog list the dashboard downloads and caches (its home ViewModel is not in the build yet). */
    private fun cacheBlogs(): CoffeeBlogResponseModel {
        val blogs = blogUseCase.getBlogList().blockingGet()!!.data as CoffeeBlogResponseModel
        DatabaseHolder.refreshDatabase()!!.blogDao().insertBlog(blogs)
        return blogs
    }

    private fun savedIds() =
        (blogUseCase.getSavedBlogList().blockingGet()!!.data as SavedCoffeeBlogResponseModel).response.blogsList

    private fun start(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        return activity
    }

    @Test
    fun hubShowsPopularThenRecentArticles() {
        cacheBlogs()
        val activity = start()
        activity.navController.navigate(R.id.coffeeBlogFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val inner = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .childFragmentManager.findFragmentById(R.id.blog_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.popularBlogFragment, inner.navController.currentDestination?.id)
        // The tag filter: "Single-origin" (the newest article's first tag) leaves one of the four articles.
        val articles = activity.findViewById<RecyclerView>(R.id.rvCoffeeBlogList)!!
        val tags = activity.findViewById<RecyclerView>(R.id.rvFilter)!!
        assertTrue(idleUntil { tags.findViewHolderForAdapterPosition(0) != null && articles.adapter?.itemCount == 4 })
        tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.text)!!.performClick()
        assertEquals(1, articles.adapter?.itemCount)

        activity.findViewById<View>(R.id.tvRecent)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.recentBlogFragment, inner.navController.currentDestination?.id)
        val list = inner.childFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun articleSaveAndUnsave() {
        val blog = cacheBlogs().response.data[0].attributes.blogContent[0]
        val activity = start()
        logInDemo()
        activity.navController.navigate(R.id.blogDetailsFragment, Bundle().apply { putParcelable("BLOG_DATA", blog) })
        shadowOf(Looper.getMainLooper()).idle()
        val save = activity.findViewById<View>(R.id.imgSaveBlog)!!
        assertEquals(View.VISIBLE, save.visibility)

        save.performClick()
        assertTrue(idleUntil { blog.id in savedIds() })
        assertTrue(idleUntil { save.visibility == View.VISIBLE })

        save.performClick()
        assertTrue(idleUntil { blog.id !in savedIds() })
        assertFalse(blog.id in savedIds())
    }
    @Test
    fun searchFindsArticlesByText() {
        cacheBlogs()
        val activity = start()
        activity.navController.navigate(R.id.coffeeBlogFragment)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.blogSearchFragment, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rVwSearch)!!
        idleUntil { false.also { shadowOf(Looper.getMainLooper()).idle() } || true }
        sheet.requireView().findViewById<android.widget.EditText>(R.id.etSearch)!!.setText("cold brew")
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 1 })
    }
}
