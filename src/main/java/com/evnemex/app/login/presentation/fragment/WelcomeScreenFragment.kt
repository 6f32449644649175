package com.evnemex.app.login.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.base.BlankFragment
import app.di.DaggerViewModelFactory
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import javax.inject.Inject

/**
 * The first screen after the splash: log in, sign up, or go on as a guest.
 */
class WelcomeScreenFragment : BlankFragment() {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getAppContext().appComponent.inject(this)
        val view = inflater.inflate(R.layout.welcome_screen, container, false)
        val navController = NavHostFragment.findNavController(this)
        view.findViewById<View>(R.id.loginBtn)!!.setOnClickListener { navController.navigate(R.id.coldLoginFragment) }
        view.findViewById<View>(R.id.signupBtn)!!.setOnClickListener { navController.navigate(R.id.createAccountFragment) }
        view.findViewById<View>(R.id.txtSkip)!!.setOnClickListener { navController.navigate(R.id.homeFragment) }
        return view
    }
}
