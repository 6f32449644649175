/*
 * Lists terms-of-use entries loaded through LoginViewModel, opens the chosen entry and routes back
 * navigation based on the fragment arguments. onCreateView injects dependencies, builds a
 * fragment-scoped view model and inflates the binding. onViewCreated then runs setupViews, which
 * requests the terms and either renders a response the view model already holds or observes
 * handleResponse. The back image and the hardware back key both lead to handleBackNavigation. Taps
 * on an entry forward selected arguments to the detail screen.
 */
package com.evnemex.app.login.presentation.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.data.model.DataObject
import app.data.model.TermsOfUseResponseModel
import app.databinding.LoginButtonBinding
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.domain.state.UiEvent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.login.presentation.adapter.TermsListAdapter
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import javax.inject.Inject

class TermsListFragment : BlankFragment(), View.OnClickListener,
    TermsListAdapter.OnTermsClick {
    private lateinit var binding: LoginButtonBinding
    private lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private fun observeTerms() {
        viewModel.handleResponse.observe(viewLifecycleOwner) { resource: Resource? ->
            when (resource?.status) {
                // Success only hides progress and renders when the payload is a
                // TermsOfUseResponseModel; any other payload type leaves the progress indicator
                // visible.
                UiEvent.SUCCESS -> if (resource.data is TermsOfUseResponseModel) {
                    viewModel.progressVisibility.value = View.GONE
                    val data = resource.data as TermsOfUseResponseModel
                    showTermsList(data.response.items)
                }

                // Both failure states show the payload's string form as the snackbar message.
                UiEvent.FAIL, UiEvent.NO_INTERNET_CONNECTION -> CustomSnackBar.showSnackBar(
                    view = binding.root,
                    message = "${resource.data}"
                )

                else -> {}
            }
        }
    }

    private fun showTermsList(terms: ArrayList<DataObject>?) {
        // A null or empty list leaves the RecyclerView without an adapter.
        if (terms != null && terms.isNotEmpty() && terms.size > 0) {
            val adapter =
                TermsListAdapter(terms, this)
            val optionsRecyclerView = binding.optionsRecyclerView
            optionsRecyclerView.layoutManager = LinearLayoutManager(TSBApplication.context)
            optionsRecyclerView.adapter = adapter
        }
    }

    /**
     * The bottom container is shown only when IS_FROM is present and equals 453. Missing
     * arguments, a missing key or any other value hide it; for example, IS_FROM = 12 hides it.
     */
    private fun updateButtonVisibility() {
        val bottomButtonContainer = binding.progressContainer
        if (arguments != null) {
            val args = arguments
            if (args != null) {
                if (args.containsKey("IS_FROM")) {
                    if (args.getInt("IS_FROM") == 453) {
                        ViewUtils.show(bottomButtonContainer)
                    } else {
                        ViewUtils.hide(bottomButtonContainer)
                    }
                } else {
                    ViewUtils.hide(bottomButtonContainer)
                }
            }
        } else {
            ViewUtils.hide(bottomButtonContainer)
        }
    }

    private fun handleBackNavigation() {

        // Branch order decides the target. Only key presence is tested for MOBILE_NUMBER and
        // EMAIL_ID, not their boolean value, so arguments holding both keys go to the
        // change-number screen.
        when {
            arguments?.containsKey("MOBILE_NUMBER") == true -> {
                findNavController().navigate(R.id.action_termsListFragment_to_changeNumberFragment)
            }

            arguments?.containsKey("EMAIL_ID") == true -> {
                findNavController().navigate(R.id.action_termsListFragment_to_changeEmailIDFragment)
            }
            arguments != null && requireArguments().getString("SOURCE") != null
                    && requireArguments().getString("SOURCE").equals("PROFILE_SETTING") -> {
                // SOURCE is passed on so the profile settings screen receives the same value.
                val bundle = Bundle().apply {
                    putString("SOURCE", requireArguments().getString("SOURCE"))
                }
                findNavController().navigate(
                    R.id.profileSettingsFragment,
                    bundle)
            }
            else -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The root view must be focusable and focused to receive key events.
     */
    private fun setupBackKeyListener() {
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleBackNavigation()
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    protected fun setupClickListeners() {
        binding.errorBinding.backImage.setOnClickListener(this)
    }

    /**
     * Only clicks on the back image are handled; other views are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.errorBinding.backImage.id) {
            handleBackNavigation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must run before the next statement, because the factory field is read there.
        TSBApplication.instance.appComponent.inject(this)
        viewModel = ViewModelProvider(
            this,
            daggerViewModelFactory
        )[LoginViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            getLayout(), container, false
        )
        binding.setViewModel(viewModel)
        // A lifecycle owner is needed so LiveData expressions in the layout, such as progress
        // visibility, refresh automatically.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Only IS_FROM, MOBILE_NUMBER and EMAIL_ID are copied, and only when present. This lets the
     * detail screen apply the same button and back-navigation rules.
     */
    override fun onTermClick(term: DataObject) {
        val args = Bundle()
        if (arguments != null) {
            val localArgs = arguments
            if (localArgs != null) {
                if (localArgs.containsKey("IS_FROM")) {
                    args.putInt("IS_FROM", localArgs.getInt("IS_FROM"))
                }
                if (localArgs.containsKey("MOBILE_NUMBER")) {
                    args.putBoolean(
                        "MOBILE_NUMBER",
                        localArgs.getBoolean("MOBILE_NUMBER")
                    )
                }

                if (localArgs.containsKey("EMAIL_ID")) {
                    args.putBoolean("EMAIL_ID", localArgs.getBoolean("EMAIL_ID"))
                }
            }
        }
        // The selected entry travels as a Parcelable under TERMS_DATA.
        args.putParcelable("TERMS_DATA", term)
        findNavController().navigate(R.id.action_termsListFragment_to_termsOfUseFragment, args)

    }

    protected fun setupViews() {
        binding.errorBinding.titleText.text =
            TSBApplication.context.getString(R.string.terms_of_use_and_privacy_policy)
        updateButtonVisibility()
        // Progress is shown before the request starts and is hidden by the observer on success.
        viewModel.progressVisibility.value = View.VISIBLE
        viewModel.termsOfUseWithInternetCheck()
        // A response already held is rendered directly, and no observer is registered in that
        // case. Otherwise the observer renders the list once a response arrives.
        if (viewModel.handleResponse.value != null) {
            showTermsList((viewModel.handleResponse.value?.data as? TermsOfUseResponseModel)?.response?.items)
        } else {
            observeTerms()
        }
        setupClickListeners()
        setupBackKeyListener()
    }

    override fun getLayout(): Int =
        R.layout.fragment_terms_list
}
