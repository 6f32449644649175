/*
 * Shows a settings screen, built on the shared action-header layout, whose action button opens the
 * terms-of-use screen. onCreateView injects dependencies, inflates the layout, creates
 * ProfileSettingsViewModel through the injected factory and binds it. onViewCreated then styles
 * the header and registers this fragment as the click listener for the back image and the action
 * button. onClick routes those two views by id: back pops the navigation stack, and the action
 * button navigates forward with a small argument bundle.
 */
package com.evnemex.app.profile.presentation.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.evnemex.app.R
import app.base.BlankFragment
import com.evnemex.app.core.application.TSBApplication
import app.databinding.ActionHeaderBinding
import app.di.DaggerViewModelFactory
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel
import javax.inject.Inject

class DeleteAccountFragment : BlankFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: ProfileSettingsViewModel
    private lateinit var binding: ActionHeaderBinding


    private fun navigateToTermsOfUse() {
        val bundle = Bundle().apply {
            // The destination receives the integer 453 under the key "IS_FROM"; changing the key
            // or value changes what that screen is handed.
            putInt("IS_FROM", 453)
        }
        findNavController().navigate(R.id.action_deleteAccountFragment_to_termsOfUseFragment, bundle)
    }




    private fun setupToolbar() {
        binding.includedHeader.backImage.setColorFilter(
            ContextCompat.getColor(TSBApplication.appContext, R.color.blacks_black_058_secondary)
        )
        binding.includedHeader.titleText.text = getString(R.string.settings)
        binding.includedHeader.titleText.setTextColor(ContextCompat.getColor(TSBApplication.appContext,
            R.color.blacks_black_100))
        binding.includedHeader.contentLayout.setBackgroundColor(ContextCompat.getColor(TSBApplication.appContext,
            R.color.whites_white_100_primary))


    }


    /**
     * The ids are read from binding, which is set before listeners are attached, because
     * setClickListeners runs only from onViewCreated. A null view or an unregistered id matches no
     * branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.includedHeader.backImage.id -> {
                findNavController().navigateUp()
            }
            binding.actionButton.id -> {
                navigateToTermsOfUse()
            }


        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before the ViewModelProvider call, which reads the lateinit factory
        // and would throw if it were still unset.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)

        viewModel = ViewModelProvider(this, daggerViewModelFactory)[ProfileSettingsViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        setClickListeners()
    }


    override fun initViews() {
        setupToolbar()
        // LinkMovementMethod lets link spans inside the subtitle text respond to taps.
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setClickListeners() {
        binding.includedHeader.backImage.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_delete_account
    }






}
