package com.evnemex.app.core.application.di.components

import com.evnemex.app.blog.presentation.fragment.CoffeeBlogFragment
import com.evnemex.app.blog.presentation.fragment.PopularBlogFragment
import com.evnemex.app.blog.presentation.fragment.RecentBlogFragment
import com.evnemex.app.blog.presentation.fragment.SavedBlogFragment
import com.evnemex.app.blog.presentation.fragment.SavedArticles
import com.evnemex.app.blog.presentation.fragment.BlogDetailsFragment
import com.evnemex.app.blog.presentation.fragment.BlogSearchFragment
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.fragment.SplashFragment
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment

import dagger.Component

import javax.inject.Singleton

/**
 * Implemented by hand in DaggerApplicationComponent. Callers write `inject(this)`; a screen that comes
 * into the build gets one `fun inject(fragment: X)` here and its body there.
 */
@Singleton
@Component
interface ApplicationComponent{

    fun inject(activity: HomeActivity)
    fun inject(application: TSBApplication)
    fun inject(fragment: SplashFragment)
    fun inject(fragment: WelcomeScreenFragment)
    fun inject(fragment: CoffeeBlogFragment)
    fun inject(fragment: PopularBlogFragment)
    fun inject(fragment: RecentBlogFragment)
    fun inject(fragment: SavedBlogFragment)
    fun inject(fragment: SavedArticles)
    fun inject(fragment: BlogDetailsFragment)
    fun inject(fragment: BlogSearchFragment)

    /** BannerDetails and ScanCardFragment reach the same entry points through these. */
    fun homeComponent(): ApplicationComponent
    fun fragmentComponent(): ApplicationComponent
}
