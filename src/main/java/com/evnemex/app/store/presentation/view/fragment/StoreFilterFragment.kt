package com.evnemex.app.store.presentation.view.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.store.presentation.adapter.AmenitiesFilterAdapter
import com.evnemex.app.store.presentation.viewModel.StoreViewModel

import androidx.navigation.fragment.findNavController

import app.databinding.SimpleListBinding
import app.di.DaggerViewModelFactory
import store.Amenities

import javax.inject.Inject

class StoreFilterFragment : BottomSheetDialogFragment() ,View.OnClickListener ,StoreItemClickCallback {

    // UI components
    private lateinit var binding: SimpleListBinding

    // Adapters
    private lateinit var storeFilterAdapter: AmenitiesFilterAdapter

    // Data
    private var filters: ArrayList<Amenities> = arrayListOf()

    // Navigation
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Gets the layout ID for this fragment.
     *
     * @return Layout resource ID
     */
    fun getLayoutId(): Int = R.layout.fragment_store_filter

    /**
     * View model and its factory from Dagger
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    lateinit var viewModel: StoreViewModel

    /**
     * Configures the bottom sheet dialog.
     *
     * @param dialog Bottom sheet dialog to configure
     * @param dialogInterface Dialog interface
     */
    private fun configureBottomSheet(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isHideable = false
        }
    }

    /**
     * Handles back key press.
     *
     * @param view View that received the key event
     * @param keyCode Key code of the event
     * @param event Key event
     * @return true if the event was consumed, false otherwise
     */
    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Back arrives as both ACTION_DOWN and ACTION_UP, so acting only on UP navigates once per
        // press. DOWN is left unconsumed.
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            findNavController().popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * Sets up the recycler view with filter items.
     *
     * @param filterList List of filter items
     */
    private fun setupRecyclerView(filterList: ArrayList<Amenities>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        storeFilterAdapter = AmenitiesFilterAdapter(filterList)
        storeFilterAdapter.setItemClickCallback(this)
        binding.recyclerView.adapter = storeFilterAdapter
    }

    /**
     * Sets up back key listener.
     */
    private fun setupBackKeyListener() {
        // A key listener only gets events while its view has focus, so the root is made focusable
        // in touch mode and takes focus here.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            handleBackKey(v, keyCode, event)
        }
    }

    /**
     * Sets up click listeners for buttons.
     */
    fun setupClickListeners() {
        binding.footer.searchImage.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
    }

    /**
     * Creates and configures the dialog.
     *
     * @param savedInstanceState Bundle containing saved state
     * @return Dialog instance
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps are ignored because the dialog is not cancelable; the key listener
        // set in setupBackKeyListener and the apply button are the ways to close it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { configureBottomSheet(dialog, it) }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.state = 3
        dialog.behavior.skipCollapsed = true
        // This is the full physical display height in pixels from system resources, not this
        // window's size.
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        return dialog
    }

    /**
     * Creates and configures the view.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param container Parent view that the fragment's UI should be attached to
     * @param savedInstanceState Bundle containing saved state
     * @return The view inflated from the layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come before the ViewModelProvider call, or reading daggerViewModelFactory
        // throws UninitializedPropertyAccessException.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(StoreViewModel::class.java)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation?.onClose()
    }

    override fun onStart() {
        super.onStart()
        val displaymetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        // This stretches the root to the display height, e.g. 2400 on a 2400 px tall screen.
        binding.root.layoutParams.height = displaymetrics.heightPixels
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFilterList()
        setupClickListeners()
        setupBackKeyListener()
    }

    /**
     * Sets up the filter list from arguments.
     */
    fun setupFilterList() {
        try {
            // If the cast fails, hideBottomNavigation stays null and onResume skips onClose.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (ex: Exception) {
            // the host activity may not implement HideBottomNavigation
        }

        binding.footer.root.setBackgroundColor(
            ContextCompat.getColor(TSBApplication.getContext(), R.color.blacks_black_100)
        )
        binding.footer.titleText.text = getString(R.string.filters)
        
        // The caller must pass "FILTER_LIST" in the arguments. A missing key throws
        // NullPointerException here.
        filters = arguments?.getParcelableArrayList<Amenities>("FILTER_LIST")!!
        setupRecyclerView(filters)
    }

    /**
     * Handles filter item toggle.
     *
     * @param position Item position
     */
    override fun onStoreItemClick(key: String?, name: String, position: Int) {
        // position indexes FindStoreFragment.filters, not this fragment's list, so that list must
        // be in the adapter's order. Nothing is toggled when it is empty.
        if (ListUtils.isNotEmpty(FindStoreFragment.getSelectedFilters())) {
            FindStoreFragment.getSelectedFilters()[position].isSelected = !FindStoreFragment.getSelectedFilters()[position].isSelected
        }
    }

    /**
     * Handles click events.
     *
     * @param view View that was clicked
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.footer.searchImage.id -> {
                findNavController().popBackStack()
            }
            binding.clearButton.id -> {
                // This clears selection on this fragment's list, then rebuilds the adapter so
                // every row shows unselected.
                filters.forEach {
                    it.isSelected = false
                }
                setupRecyclerView(filters)
                storeFilterAdapter.notifyDataSetChanged()
            }
        }
    }
}
