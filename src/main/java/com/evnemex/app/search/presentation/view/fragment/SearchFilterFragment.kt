/*
 * Shows a full-height bottom sheet listing search filters from the GlobalSearchMultiModel passed
 * under the SEARCH_DATA argument, and lets the user toggle or clear selections. Setup runs in
 * onViewCreated after the binding exists: initViews reads the arguments and builds the list, then
 * click listeners are attached. Taps arrive from ProductFilterAdapter through onCallBack and flip
 * isSelected in place on the model's own items. Leaving through the footer back image or the
 * hardware back key stores null under SEARCH_FILTER_UPDATE on the previous back stack entry and
 * pops the navigation stack.
 */
package com.evnemex.app.search.presentation.view.fragment

import android.annotation.SuppressLint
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import app.databinding.RecyclerListBinding3
import app.device.CommonDataModel
import app.model2.FiltersData
import searchmodels.GlobalSearchMultiModel
import app.search.ui.ProductFilterAdapter

class SearchFilterFragment : BottomSheetDialogFragment(), View.OnClickListener, CommonCallBack {
    private lateinit var binding: RecyclerListBinding3
    private var searchData: GlobalSearchMultiModel = GlobalSearchMultiModel()
    private var hideBottomNavigation: HideBottomNavigation? = null
    private lateinit var globalSearchDetailFilterAdapter: ProductFilterAdapter
    /**
     * Holds the same list object as searchData.filterData, so changes made through either
     * reference are seen by both and by the adapter.
     */
    private lateinit var filterData: List<FiltersData>


    private fun setupRecyclerView() {
        filterData = searchData?.filterData!!
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        globalSearchDetailFilterAdapter = ProductFilterAdapter(filterData, this)
        binding.recyclerView.adapter = globalSearchDetailFilterAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetSelections() {
        val list = searchData?.filterData
        for (element in list!!) {
            if (element.isSelected) {
                // Only selected items are flipped, so after the loop every item is unselected.
                element.isSelected = !element.isSelected
            }
        }
        globalSearchDetailFilterAdapter.notifyDataSetChanged()
    }

    fun setClickListeners() {
        binding.footer.backImage.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallBack(data: CommonDataModel?) {
        data?.run {
            // Source 106 carries the position of the tapped filter item
            if (source == 106) {
                // A payload that is not an Int falls back to position 0.
                val pos = (any as? Int) ?: 0
                filterData[pos].isSelected = !filterData[pos].isSelected
                val filterDataVal = filterData[pos]
                // Copies the new state to every item sharing the tapped item's tag; for example,
                // toggling position 2 with tag x to true also marks any other item tagged x as
                // selected.
                searchData?.filterData!!.forEach { item ->
                       if (filterDataVal.tag==item.tag) {
                           item.isSelected = filterDataVal.isSelected
                       }
                }
                globalSearchDetailFilterAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.footer.backImage.id -> {
                // Writes null under this key on the previous entry before popping, the same as the
                // back key handler in onCreateDialog.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "SEARCH_FILTER_UPDATE",
                        null
                )
                findNavController().popBackStack()
            }

            binding.secondaryText.id -> {
                resetSelections()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { setupBottomSheet(dialog, it) }
        // Prevent dialog dismissal on back press or outside touch
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Configure the sheet behavior
        dialog.behavior.setState(3)
        dialog.behavior.skipCollapsed = true
        // The peek height is the whole screen height in pixels, taken from the system display
        // metrics.
        dialog.behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        // Back is acted on only at ACTION_UP and returns true to consume it; the ACTION_DOWN of
        // the same press and all other keys return false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "SEARCH_FILTER_UPDATE",
                        null
                )
                findNavController().popBackStack()
                true
            } else {
                false
            }
        }
        return dialog
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Disabling hide stops the sheet from being dragged away, in line with the
            // non-cancelable dialog.
            behavior.isHideable = false
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    fun getLayout(): Int {
        return R.layout.fragment_menu_filter
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is null when the host activity does not implement
        // HideBottomNavigation, in which case nothing happens here.
        hideBottomNavigation?.onClose()
    }


    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        // Metrics come from the activity's default display, unlike the peek height in
        // onCreateDialog, which uses system resources.
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Set the desired height for the root view
        val layoutParams = binding.root.layoutParams
        layoutParams.height = displayMetrics.heightPixels
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
    }

    fun initViews() {
        try {
            // A host activity that does not implement HideBottomNavigation makes this cast throw,
            // and the empty catch leaves the field null.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }
        arguments?.run {
            // Throws if arguments exist without a SEARCH_DATA parcel; with no arguments, the
            // default empty model is kept.
            searchData =  getParcelable("SEARCH_DATA")!!
        }
        if (searchData != null) {
            setupRecyclerView()
        }
        binding.footer.root.setBackgroundColor(
                ContextCompat.getColor(
                        TSBApplication.getInstance(),
                        R.color.blacks_black_100
                )
        )

        binding.footer.titleText.text=getString(R.string.filters)
    }


}
