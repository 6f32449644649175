package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import app.databinding.InputFieldBinding

/**
 * Screen with a single edit-setting action that navigates to card management.
 */
class ReloadAutoCardFragment : BlankFragment(), View.OnClickListener {

    private lateinit var binding : InputFieldBinding

    /**
     * Set the fragment layout.
     *
     * @return Layout resource id
     */
    protected override fun getLayout(): Int {
        return R.layout.fragment_reload_auto_card
    }

    /**
     * Initialize the fragment required data and views.
     *
     * @param inflater           Inflater
     * @param container          Container
     * @param savedInstanceState Saved Instance State
     * @return Root View
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Injection runs before inflating so dependencies exist when the views are set up.
        TSBApplication.instance.appComponent.inject(this)
        // attachToRoot is false; the fragment host attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    /**
     * Called after the view has been created.
     *
     * @param view               Root view
     * @param savedInstanceState Saved Instance State
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound only here, after onCreateView has created the binding.
        initViews()
    }

    /**
     * To initialize the views.
     */
    protected override fun initViews() {
        setClickListeners()
    }

    /**
     * Bind all the click listeners to the views.
     */
    protected override fun setClickListeners() {
        binding.label.setOnClickListener(this)
    }

    /**
     * Used as callback for view click.
     *
     * @param view View that has been clicked
     */
    override fun onClick(view: View?) {
        // Only the edit-setting view is handled; other or null views do nothing.
        when (view?.id) {
            binding.label.id
             -> {
                // Uses the nav controller that owns this view's hierarchy.
                Navigation.findNavController(binding.label).navigate(R.id.action_ReloadAutoCardFragment_to_manageCardFragment)
            }
        }
    }
}
