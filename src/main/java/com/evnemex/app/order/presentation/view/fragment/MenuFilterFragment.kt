/*
 * Shows a full-height bottom sheet that cannot be cancelled and lists filter entries grouped by
 * category, read from the MENU_FILTER_DATA argument. After the view is inflated, setupViews reads
 * the argument and builds the adapter, which reports each toggle back through onCallBack.
 * Selections are changed in place on the shared FiltersData objects, and the list is then
 * refreshed. Leaving through the back key or the back image stores null under MENU_FILTER_DATA on
 * the previous back-stack entry's saved state before navigating up.
 */
package com.evnemex.app.order.presentation.view.fragment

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
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import app.adapter.MenuFilterAdapter
import app.databinding.RecyclerListBinding3
import app.device.CommonDataModel
import app.menu.local.MenuMultiListModel
import app.model2.FiltersData

class MenuFilterFragment : BottomSheetDialogFragment, View.OnClickListener, CommonCallBack {

    constructor()

    /**
     * Stays null until setupViews reads the argument; setupRecyclerView, resetFilters and
     * onCallBack all dereference it with !!.
     */
    private var filtersData: MenuMultiListModel? = null
    /**
     * The insertion order of the LinkedHashMap decides the order of the category keys handed to
     * the adapter.
     */
    private lateinit var filteredDataMap: LinkedHashMap<String, LinkedHashSet<FiltersData>>
    /**
     * Assigned only in setupRecyclerView, so resetFilters or onCallBack running before it would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var menuFilterAdapter: MenuFilterAdapter
    private var bottomNavListener: HideBottomNavigation? = null
    val layoutId
        get() = R.layout.fragment_menu_filter
    private lateinit var binding: RecyclerListBinding3

    companion object {
        /**
         * Called from the dialog's show listener; making the behavior non-hideable stops the sheet
         * from being dragged away. The di parameter is not used.
         */
        @JvmStatic
        private fun expandBottomSheet(
            bottomSheetDialog: BottomSheetDialog,
            di: DialogInterface,
        ) {
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<FrameLayout>(it)
                behavior.isHideable = false
            }

        }

        /**
         * Consumes only the release of the back key and returns false for every other event,
         * including the back press itself, so the key is handled once. The null stored under
         * MENU_FILTER_DATA reaches the previous screen before navigateUp runs.
         */
        @JvmStatic
        private fun handleBackKey(
            fragment: MenuFilterFragment,
            di: DialogInterface,
            i: Int,
            event: KeyEvent,
        ): Boolean {
            if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set("MENU_FILTER_DATA", null)
                NavHostFragment.findNavController(fragment).navigateUp()
                return true
            }
            return false
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { di -> expandBottomSheet(bottomSheetDialog, di) }
        // Cancelling is turned off, so back and outside taps do not dismiss the dialog; back is
        // routed through the key listener instead.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        // The peek height is the whole screen height, so even a collapsed sheet would fill the
        // display.
        bottomSheetDialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        val fragment = this@MenuFilterFragment
        bottomSheetDialog.setOnKeyListener { di, i, event ->
            handleBackKey(fragment, di, i, event)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, but only when the host activity implemented
        // HideBottomNavigation.
        bottomNavListener?.onClose()
    }

    override fun onStart() {
        super.onStart()
        // Stretch the sheet to the full display height
        val metrics = DisplayMetrics()
        // Fills metrics from the default display, and the root is then forced to that pixel
        // height.
        requireActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
        binding.root.layoutParams.height = metrics.heightPixels
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setClickListeners()
    }

    fun setupViews() {
        try {
            // A host that does not implement HideBottomNavigation throws ClassCastException, which
            // is swallowed and leaves the listener null.
            bottomNavListener = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }
        arguments?.let {
            // If arguments are present, the key must be too, or !! throws.
            filtersData = it.getParcelable<MenuMultiListModel>("MENU_FILTER_DATA")!!
        }
        // Without arguments no adapter is attached, but the footer is still styled.
        if (filtersData != null) {
            setupRecyclerView()
        }
        binding.footer.root
            .setBackgroundColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.blacks_black_100
                )
            )
        binding.footer.titleText.setText(getString(R.string.filters))

    }


    private fun setupRecyclerView() {
        filteredDataMap = filtersData!!.categoryWiseFilterDataMap!!
        val layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        menuFilterAdapter =
            MenuFilterAdapter(filteredDataMap, ArrayList(filteredDataMap.keys), this)
        binding.recyclerView.adapter = menuFilterAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetFilters() {
        // Every selected entry ends up false and unselected ones are left alone: true, false
        // becomes false, false.
        val itemListData = filtersData!!.categoryWiseFilterDataMap!!
        for ((_, filterDataList) in itemListData) {
            for (filter in filterDataList) {
                if (filter.isSelected)
                    filter.isSelected = !filter.isSelected
            }
        }
        menuFilterAdapter.notifyDataSetChanged()
    }

    fun setClickListeners() {
        binding.footer.backImage.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallBack(data: CommonDataModel?) {
        data?.let {
            // Callbacks whose source is not 107 are ignored.
            if (it.source == 107) {
                // The cast throws if the payload is not a FiltersData.
                val filter = data.any as FiltersData
                // Copies the selection to every entry with a matching tag in all categories, so a
                // tag listed under two categories toggles in both.
                filtersData!!.categoryWiseFilterDataMap!!.values.forEach {
                    it.forEach { item ->
                        if (filter.tag == item.tag) {
                            item.isSelected = filter.isSelected
                        }
                    }
                }
                menuFilterAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null view gives a null id that matches neither branch. The back image behaves like the
     * back key, and the secondary text clears all selections.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when {
            viewId == binding.footer.backImage.id -> {
                NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle
                    ?.set("MENU_FILTER_DATA", null)
                NavHostFragment.findNavController(this).navigateUp()
            }
            viewId == binding.secondaryText.id -> {
                resetFilters()
            }
        }
    }

}
