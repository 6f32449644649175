/*
 * Runs the launch splash by playing one of five Lottie animations, chosen by a rotation counter
 * kept in AppPreferences that moves on each time the view is created. After injection and
 * animation choice in onCreateView, onViewCreated starts a device-ID fetch and startSplash.
 * startSplash records the host as a listener, adds the animation-end handler, clears the launch
 * flag and clears the login session. When the animation ends, a HomeActivity host is told, and
 * then the app goes to the welcome screen with the splash removed from the back stack.
 */
package com.evnemex.app.login.presentation.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.LottieLoaderBinding
import app.di.DaggerViewModelFactory
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.viewModel.SplashViewModel
import javax.inject.Inject

class SplashFragment : BlankFragment() {

    private lateinit var binding: LottieLoaderBinding
    /**
     * Set in startSplash; it stays null when the host does not implement HideBottomNavigation,
     * because the failed cast is caught.
     */
    private var mListener: HideBottomNavigation? = null
    private lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getAppContext().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(SplashViewModel::class.java)
        val prefs = AppPreferences
        // Each launch shows the next splash animation in the rotation
        when (prefs.getSplashRotationValue()) {

            1 -> {
                binding.loadingAnimation.setAnimation("splashAnim/dark_roast.json")
                prefs.setSplashRotationValue(2)

            }

            2 -> {
                binding.loadingAnimation.setAnimation("splashAnim/jungle_splash_revised.json")
                prefs.setSplashRotationValue(3)

            }
            3 -> {
                binding.loadingAnimation.setAnimation("splashAnim/kenya.json")
                prefs.setSplashRotationValue(4)

            }
            4 -> {
                binding.loadingAnimation.setAnimation("splashAnim/revised_mandala.json")
                prefs.setSplashRotationValue(5)

            }
            5 -> {
                binding.loadingAnimation.setAnimation("splashAnim/sumatra.json")
                prefs.setSplashRotationValue(1)

            }
        }

        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // requireActivity throws if the fragment is already detached; that case is caught.
            // Otherwise the window is left with the keyboard hidden and in resize mode.
            requireActivity().window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } catch (ex: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DeviceInfoUtils.fetchFirebaseInstanceId()
        startSplash()
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_splash
    }

    protected fun startSplash() {
        try {
            mListener = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }
        // The end listener is added before the session is cleared, so navigation does not depend
        // on the calls below.
        setupAnimationListener()
        TSBApplication.setLaunchFlag(false)
        viewModel.clearLoginSession()

    }

    private fun setupAnimationListener() {
        binding.loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            // The host is notified first, and navigation runs even if that call throws.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    if (activity != null) {
                        // The safe cast gives null for any other host, so onSplashFinished is then
                        // skipped.
                        val homeActivity: HomeActivity? = activity as? HomeActivity
                        homeActivity?.onSplashFinished()
                    }
                } catch (e: Exception) {
                }
                navigateToWelcome()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    private fun navigateToWelcome() {
        // Navigation waits until the fragment is at least STARTED; an animation that ends while
        // the app is in the background navigates when it returns.
        lifecycleScope.launchWhenStarted {
            try {
                // Popping up to splashFragment inclusively removes the splash, so Back from the
                // welcome screen does not show it again; navigation exceptions are caught.
                this@SplashFragment.findNavController()
                    .navigate(R.id.welcomeScreenFragment, null, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
            } catch (ex: Exception) {
            }
        }
    }
}
