/*
 * Bottom sheet for choosing a cancellation reason for a registered event and submitting it.
 * readArguments reads the reason data and the event data, starts observing the view model's
 * loading and result streams, and wires the two clickable views. Picking a reason through the
 * adapter callback stores it and enables submit, which sends the cancel request. A successful
 * cancellation flags the home screen for refresh and opens a confirmation dialog; any other status
 * shows a snackbar. The sheet opens fully expanded and ignores back-press cancel and outside
 * touches.
 */
package com.evnemex.app.events.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.dialog.EventCancellationDialog
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.data.model.request.CancelRegisteredEventRequest
import com.evnemex.app.events.presentation.adapter.CancelReasonAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.device.CommonDataModel
import app.databinding.EventsListBinding
import app.di.DaggerViewModelFactory
import app.model3.CancelRegisteredEventResponse
import app.model3.Response2
import app.converters.AppPreferences
import app.domain.event.Resource
import app.domain.state.UiState
import app.domain.state.UiEvent
import javax.inject.Inject

class CancelEventReasonFragment : BottomSheetDialogFragment(), View.OnClickListener, CommonCallBack {

    lateinit var binding : EventsListBinding
    lateinit var viewModel: EventViewModel
    lateinit var adapter: CancelReasonAdapter

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * The event payload and the chosen reason both start empty; they are sent together in the
     * cancel request.
     */
    private var eventData : String = ""
    private var selectedReason : String = ""
    /**
     * Reason data read from the arguments; onCallBack indexes into its reasonsList.
     */
    private var reasonData : Response2? = null

    private fun observeViewState() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer { response: UiState ->
            when (response.action) {
                // The SHOW_SHIMMER payload is cast to Boolean and drives the loading state; all
                // other actions are ignored.
                UiEvent.SHOW_SHIMMER -> setLoading(response.data as Boolean)
                else -> {}
            }
        })
    }

    private fun observeCancelResult(){
        // The observer is tied to the view's lifecycle and removed with the view.
        viewModel.responseStatus.observe(viewLifecycleOwner, Observer { response: Resource ->
            when(response.status){
                UiEvent.SUCCESS -> {
                    // A success is acted on only when its error field equals
                    // CANCEL_REGISTERED_EVENT; other successes leave the loading state unchanged.
                    if (response.error == UiEvent.CANCEL_REGISTERED_EVENT){
                        (activity as HomeActivity).refreshBottomTabs()
                        // Persists a flag so the home screen reloads; the preference model is
                        // read, changed and saved back.
                        val userData = AppPreferences.prefModel
                        userData.isHomeRefreshRequired = true
                        AppPreferences.savePrefModel(userData)

                        val data = response.data as CancelRegisteredEventResponse
                        setLoading(false)
                        // Passes the event data, the response's response field and the entry-point
                        // flag from isFromAccount.
                        val dialog = EventCancellationDialog(eventData,data.response, isFromAccount())
                        dialog.show(requireActivity().supportFragmentManager,"TAG")
                    }
                }

                // Both failure codes, and every other status, end loading and show the data's
                // string form in a snackbar.
                UiEvent.FAIL_400,
                UiEvent.FAIL ->{
                    setLoading(false)
                    CustomSnackBar.showSnackBar(view = binding.root, message = response.data.toString())
                }

                else ->{
                    setLoading(false)
                    CustomSnackBar.showSnackBar(view = binding.root, message = response.data.toString())
                }
            }
        })
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog,di: DialogInterface) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        bottomSheet?.let { v ->
            val behavior = BottomSheetBehavior.from(v)
            // Turning off hiding and forcing STATE_EXPANDED opens the sheet at full height; the
            // layout request on the sheet's grandparent applies the change.
            behavior.isHideable = false

            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            v.parent.parent.requestLayout()
            bottomSheetDialog.behavior.skipCollapsed = false
        }
    }

    private fun setupAdapter(list : List<String>){
        adapter = CancelReasonAdapter(list,this)
        binding.recyclerView.adapter = adapter
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // registerVisibility lives in the view model that is handed to the binding. The submit
            // button becomes INVISIBLE rather than GONE, so it keeps its space while loading.
            viewModel.registerVisibility.value = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            viewModel.registerVisibility.value = View.GONE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    fun readArguments(){
        if(arguments != null){
            if(requireArguments().getString("SOURCE") != null) {
                val source = requireArguments().getString("SOURCE")
                if(source.equals("EVENT_DETAILS")){
                    reasonData = requireArguments().getParcelable<Response2>("EVENT_REASON_DATA")
                    eventData = requireArguments().getString("EVENT_DATA") ?: ""
                    // The cast expects reasonsList to be a list of strings. The adapter reports
                    // picks back through this fragment's onCallBack.
                    setupAdapter(reasonData?.data?.reasonsList as List<String>)
                }
            }
        }

        // Observers are added only when the stream has no active ones; otherwise the observers
        // owned by this fragment are removed instead.
        if(viewModel.uiState.hasActiveObservers())
            viewModel.uiState.removeObservers(this)
        else
            observeViewState()

        if(viewModel.responseStatus.hasActiveObservers())
            viewModel.responseStatus.removeObservers(this)
        else
            observeCancelResult()

        setClickListeners()
    }

    /**
     * Returns true when IS_FROM_ACCOUNT is set and otherwise the value of IS_FROM_UPCOMING. Absent
     * keys read as false, so when neither flag is set the result is false.
     */
    fun isFromAccount() : Boolean{
        return if(arguments != null){
            if(requireArguments().getBoolean("IS_FROM_ACCOUNT")){
                requireArguments().getBoolean("IS_FROM_ACCOUNT")
            } else{
                requireArguments().getBoolean("IS_FROM_UPCOMING")
            }
        } else
            requireArguments().getBoolean("IS_FROM_UPCOMING")
    }

    override fun onCallBack(data: CommonDataModel?) {
        // The callback's source is used as the index of the chosen reason. The list is redrawn so
        // the adapter can show the pick, and submit becomes enabled.
        selectedReason = reasonData?.data?.reasonsList?.get(data?.source!!).toString()
        adapter.notifyDataSetChanged()
        updateButtonState(binding.submitBtn, true)
    }

    fun setClickListeners(){
        binding.tvSubtitle.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The subtitle works as a back control and pops this destination.
            binding.tvSubtitle.id ->{
                findNavController().navigateUp()
            }

            binding.submitBtn.id ->{
                // The request is sent only for the EVENT_DETAILS source, with the reason picked
                // most recently.
                if(requireArguments().getString("SOURCE") != null) {
                    val source = requireArguments().getString("SOURCE")
                    if(source.equals("EVENT_DETAILS")){
                        viewModel.cancelRegisteredEvent(CancelRegisteredEventRequest(selectedReason,eventData))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion runs each time the dialog is shown.
        dialog.setOnShowListener { di: DialogInterface -> expandBottomSheet(dialog,di) }
        // Back presses and outside touches do not cancel the sheet.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Injection must run before the factory is used below, because daggerViewModelFactory is a
        // lateinit field.
        TSBApplication.instance.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.event_cancellation_reason_layout, container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(EventViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Argument handling runs here because the observers it registers use viewLifecycleOwner,
        // which exists only once the view is created.
        readArguments()
    }

    /**
     * The enabled and disabled states differ in clickability, text colour and background drawable.
     */
    fun updateButtonState(actionButton: TextView, enabled: Boolean) {
        if (enabled) {
            actionButton.isEnabled = true
            actionButton.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext,R.color.whites_white_100_primary))
            actionButton.background = ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.common_button_background)
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext,R.color.whites_white_040_secondary))
            actionButton.background = ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.in_active_button_background)
        }
    }
}
