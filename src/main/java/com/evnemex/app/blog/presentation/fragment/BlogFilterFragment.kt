/*
 * Presents blog filter categories as a full-height bottom sheet whose selections are handed back
 * to the previous screen. onViewCreated calls loadArguments, which reads the filter list from the
 * arguments and only then builds the CategoryFilterAdapter over it. Selection changes from the
 * rows come back through onCallBack and are written onto the adapter's data, and the reset text
 * clears all selections. Leaving by the back key or the back image stores filters under
 * BLOG_FILTER_DATA in the previous back stack entry's saved state and pops this sheet.
 */
package com.evnemex.app.blog.presentation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding3
import app.filter.model.CategoryWiseFilters
import app.device.CommonDataModel
import app.filter.model.FiltersData
import blogdetails.video.CategoryFilterAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation

class BlogFilterFragment : BottomSheetDialogFragment() , View.OnClickListener, CommonCallBack {

    /**
     * Starts empty and is replaced by the list from the arguments. This is the list handed back on
     * close.
     */
    private var filters: ArrayList<CategoryWiseFilters> = ArrayList()
    /**
     * Stays null when the activity does not implement HideBottomNavigation.
     */
    private var listener: HideBottomNavigation? = null
    private lateinit var binding: RecyclerListBinding3
    private lateinit var blogFilterAdapter: CategoryFilterAdapter


    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        blogFilterAdapter = CategoryFilterAdapter(filters, this)
        binding.recyclerView.adapter = blogFilterAdapter
    }



    /**
     * Runs when the dialog is shown, because design_bottom_sheet is looked up at that point. If
     * the frame is found, its behavior is made non-hideable so dragging down cannot dismiss the
     * sheet. dialogInterface is not used.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            expandBottomSheet(
                dialog,
                dialogInterface
            )
        }
        // With cancelling and outside-touch dismissal off, the back key handler and the back image
        // are the ways out, and both publish filters before popping.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.setSkipCollapsed(true)
        // A peek height equal to the screen height, together with skipping the collapsed state,
        // keeps the sheet fully open.
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        dialog.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener   if(keyCode == KeyEvent.KEYCODE_BACK&&event.action == KeyEvent.ACTION_UP){
                findNavController().previousBackStackEntry?.savedStateHandle?.set("BLOG_FILTER_DATA",filters)
                findNavController().popBackStack()
                true
            }
            else{false}
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Notifies the host activity each time the sheet resumes, but only if it implements
        // HideBottomNavigation.
        listener?.onClose()
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        // Sizing the root to the display height makes the content fill the sheet, and
        // requestLayout applies the new height.
        binding.root.layoutParams.height = dm.heightPixels
        binding.root.requestLayout()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        setupClickListeners()
    }

    fun setupClickListeners()
    {
        binding.footer.backImage.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onCallBack(data: CommonDataModel?) {
        data?.let {
            // Only callbacks whose source is 107 are handled, and their payload is cast to
            // FiltersData. Every filter in every category with the same tag takes the new
            // isSelected, so a tag listed under two categories changes in both.
            if(data.source == 107)
            {
                val filterModel = data.any as FiltersData

                blogFilterAdapter.categoryWiseFiltersData.forEach {
                    it.filterList.forEach { subItem ->
                        if (filterModel.tag == subItem.tag) {
                            subItem.isSelected = filterModel.isSelected
                        }
                    }
                }
                blogFilterAdapter.notifyDataSetChanged()

            }
        }
    }

    override fun onClick(view: View?) {
        when(view?.id)
        {
            binding.footer.backImage.id->{
                findNavController().previousBackStackEntry?.savedStateHandle?.set("BLOG_FILTER_DATA",filters)
                findNavController().popBackStack()
            }
            binding.secondaryText.id->{
                resetFilters()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetFilters() {
        // Sets every selected filter to false and leaves unselected ones as they are, so all
        // selections end up cleared.
        filters.forEach { category ->
            category.filterList.forEach { filter ->
                if (filter.isSelected) {
                    filter.isSelected = !filter.isSelected
                }
            }
        }
        blogFilterAdapter.notifyDataSetChanged()
    }

    fun loadArguments() {
        try {
            // A failed cast is ignored, leaving listener null so that onResume notifies no one.
            listener = activity as HideBottomNavigation
        } catch (e: Exception) {
        }
        if (arguments != null) {
            // When arguments exist, the BLOG_FILTER_DATA list must be present, because the
            // non-null assertion throws otherwise. Without arguments, filters stays empty.
            filters =  arguments?.getParcelableArrayList("BLOG_FILTER_DATA")!!
        }
        // Must come after the assignment above, because the adapter is built over the current
        // filters list.
        setupRecyclerView()
        binding.footer.root.setBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext,R.color.blacks_black_100))
        binding.footer.titleText.text = getString(R.string.filters)
    }


    fun getLayout(): Int = R.layout.fragment_menu_filter

}
