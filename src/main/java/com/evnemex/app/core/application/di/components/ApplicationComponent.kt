package com.evnemex.app.core.application.di.components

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

    /** BannerDetails and ScanCardFragment reach the same entry points through these. */
    fun homeComponent(): ApplicationComponent
    fun fragmentComponent(): ApplicationComponent
}
