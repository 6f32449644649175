/*
 * Shows a store's working hours as a list in a dialog, with a left image that closes it.
 * onCreateView inflates the binding once, reuses it on later calls and styles the dialog window.
 * onViewCreated then reads the "STOREDATA" argument, builds the adapter from its pickup hours and
 * display status, and wires the close button. Every later method uses binding!!, so it must run
 * after onCreateView.
 */
package com.evnemex.app.store.presentation.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.store.presentation.adapter.WorkingHoursAdapter

import androidx.fragment.app.DialogFragment

import app.databinding.ImageListBinding2
import store.ChannelWorkingHours
import store.GetStoreResponse

class StoreWorkingHoursFragment : DialogFragment() ,View.OnClickListener {

    private var hideBottomNavigation: HideBottomNavigation? = null
    private lateinit var workingHoursAdapter: WorkingHoursAdapter
    private var storeData: GetStoreResponse? = null
    /**
     * Kept across onCreateView calls so the view is inflated only once per fragment instance.
     */
    private var binding: ImageListBinding2? = null

    fun getLayoutId(): Int  = R.layout.working_hours_layout

    private fun setupRecyclerView(workingHoursList: ArrayList<ChannelWorkingHours>) {
        binding!!.recyclerItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the store's display status next to the hours list.
        workingHoursAdapter = WorkingHoursAdapter(workingHoursList, storeData?.storeStatusForDisplay)
        binding!!.recyclerItems.adapter = workingHoursAdapter
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A second onCreateView returns the existing root without restyling the window.
        if (binding != null) {
            return binding!!.root
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        dialog?.let {
            it.window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setDimAmount(0.8F)
                // Android requires requestFeature before the window's content is set.
                it.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        // The dialog spans the full width, and its height follows the list.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation?.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadStoreData()
        setupClickListeners()
    }

    fun loadStoreData() {
        try {
            // If the host does not implement HideBottomNavigation, the cast throws, and
            // hideBottomNavigation stays null, so onResume does nothing.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (ex: Exception) {
            // the host activity may not implement HideBottomNavigation
        }

        storeData = arguments?.getParcelable("STOREDATA")
        // With no "STOREDATA" argument, no adapter is set and the list stays empty.
        storeData?.let {
            // A store without workingHours.mopPickup shows an empty list.
            setupRecyclerView(it.workingHours?.mopPickup ?: ArrayList())
        }
    }

    fun setupClickListeners() {
        binding!!.imageLeft.setOnClickListener(this)
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            binding!!.imageLeft.id -> dismiss()
        }
    }
}
