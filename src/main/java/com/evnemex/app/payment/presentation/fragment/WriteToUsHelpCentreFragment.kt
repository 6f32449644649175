/*
 * Lets the user send a help-centre query: it loads query categories through the view model, lists
 * them in a dropdown, checks the comment (and, for guests, the mobile number) and submits a
 * WriteToUsRequest. onCreateView inflates the binding and builds the view model, and onViewCreated
 * then calls initViews, which attaches listeners and observers, asks for the categories and reads
 * the arguments. The "from" argument (source) decides whether a card panel or a recent-order panel
 * is shown, and which extra request fields are filled. Logged-in users submit straight from the
 * stored profile. Guests first go through validateMobileNumber, and their request is built in the
 * VALID_MOBILE_NUMBER branch of observeUiState. A successful submit opens a dialog, and confirming
 * it navigates up.
 */
package com.evnemex.app.payment.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.card.model.CardDetails
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.order.presentation.view.fragment.SuccessDialogFragment.AlertDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.rewards.presentation.adapter.SpinnerDropdownAdapter
import com.evnemex.app.rewards.presentation.fragment.AlertDialogFragment
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import app.databinding.RewardsSearchBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.converters.AppPreferences
import app.api.model.ProfileData
import ui.spinner.SpinnerDataModel
import writetous.WriteToUsRequest
import writetous.WriteToUsResponse
import javax.inject.Inject

/**
 * This fragment shows functionality to write to us help center
 */
class WriteToUsHelpCentreFragment : BlankFragment(), View.OnClickListener,
    SpinnerDropdownAdapter.DropdownSelectionListener ,AlertDialogCallback{

    /** Data binding object of the help centre layout **/
    private lateinit var binding : RewardsSearchBinding

    /**
     * Holds the card's personalizedName, or its cardName when there is no personalized name and
     * cardName is non-empty; it prefixes the card panel title.
     */
    private var cardName: String? = null

    /**
     * Read from the arguments only for the manage-card source; the logged-in manage-card submit
     * dereferences it with !!, so that source needs a card argument.
     */
    private var cardDetail: CardDetails? = null

    /**
     * Recreated on each setupRecyclerView call and kept so that a dropdown selection can refresh
     * it.
     */
    private var adapter: SpinnerDropdownAdapter? = null

    /**
     * Stays false until a category is picked; until then BTN_ENABLE results are ignored, so field
     * validation alone cannot change the submit button.
     */
    private var selectionMade: Boolean = false

    /** Creating a viewModel object of the type reward view model class**/
    private lateinit var viewModel: RewardsViewModel

    /**
     * Assigned when the categories load successfully; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpCentreResponse: WriteToUsResponse

    /** Dagger ViewModelProviders.Factory object stored in a variable **/
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Null when the "from" argument is missing; Kotlin's String?.equals then returns false for
     * every source comparison, so the default branches apply.
     */
    var source: String? = null
        private set
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place when
     * categories arrive.
     */
    private val items = ArrayList<SpinnerDataModel>()

    /**
     * Defaults to an empty string, which is what the request carries when no order id was passed.
     */
    private var orderNumber = ""
    private var orderDetail = ""

    /** this function is used to observe ui state **/
    private fun observeUiState() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            when (it.action) {
                // Typing in the mobile field clears a shown error: it hides the error text,
                // restores the normal bottom line, then re-runs validation.
                UiEvent.MOBILE_NUMBER_TEXT_CHANGED -> {
                    if (viewModel.writeToUsVisibility.value == View.VISIBLE) {
                        viewModel.writeToUsVisibility.value = View.GONE
                        viewModel.bottomLineDrawable.value = ContextCompat.getDrawable(TSBApplication.getInstance(),R.drawable.edittext_bottom_line)
                    }
                    updateSubmitButton()
                }
                UiEvent.COMMENT_TEXT_CHANGE -> {
                    updateSubmitButton()
                }
                // The event's data becomes the error message under the mobile field, with the
                // error-coloured bottom line.
                UiEvent.ERROR_USERNAME -> {
                    viewModel.writeToUsVisibility.value = View.VISIBLE
                    viewModel.bottomLineDrawable.value = ContextCompat.getDrawable(TSBApplication.getInstance(),R.drawable.edittext_bottom_error_line)
                    binding.includedGuestMobileUI.includedBinding.tvError.text = "${it.data}"
                }
                // Guest submit path; the order number is sent only for the recent-order source,
                // and the card-number field stays empty even for manage-card.
                UiEvent.VALID_MOBILE_NUMBER -> {

                    val mobileNumber: String = binding.includedGuestMobileUI.input.text.toString()

                    val selectedCommentType = binding.tvSelectWriteToUs.text.toString()
                    val helpCentreComment = binding.edtComment.text.toString()

                    viewModel.submitQueryCheckInternet(
                        WriteToUsRequest(
                            mobileNumber, selectedCommentType, helpCentreComment,
                            if (source.equals("RECENT_ORDER_WRITE_TO_US")) orderNumber else "", "", ""
                        )
                    )
                }
                // Carries the validation result from updateSubmitButton; it is applied only after
                // a category has been chosen.
                UiEvent.BTN_ENABLE -> {
                    if(selectionMade)
                    viewModel.updateActionButton(binding.tvSubmit, it.data as Boolean)
                }
                // Swaps the submit button and its shimmer placeholder while a request is in
                // progress.
                UiEvent.SHOW_PROGRESS -> {
                        if (it.data as Boolean) {
                            binding.shimmerSubmit.visibility = View.VISIBLE
                            binding.tvSubmit.visibility = View.GONE
                        } else {
                            binding.shimmerSubmit.visibility = View.GONE
                            binding.tvSubmit.visibility = View.VISIBLE
                        }
                }
                else -> {
                    // Nothing here
                }
            }
        }
    }

    /** this method is used to observe api results **/
    private fun observeApiResults() {
        // The status says success or failure, and the error field tells which request the result
        // belongs to.
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    if(it.error == UiEvent.GET_WRITE_TO_US){
                        helpCentreResponse = (it.data) as WriteToUsResponse
                        val list= (it.data as WriteToUsResponse).data.writeToUs?.categories
                        // Categories replace any earlier ones, and the list must be non-null
                        // when GET_WRITE_TO_US succeeds.
                        items.clear()
                        // Every category starts unselected; a null list throws here.
                        for(item in list!!){
                            items.add(SpinnerDataModel(item,false))
                        }
                        // A new adapter is built over the refilled list.
                        setupRecyclerView()
                    }

                    // The dialog receives this fragment as its callback, so confirming it reaches
                    // onConfirm.
                    if(it.error == UiEvent.SUBMIT_QUERY){
                        val message:String = getString(R.string.your_request_has_been_successfully_submitted)
                        val title = getString(R.string.continue_text)
                        val alertFragment = AlertDialogFragment(message,title,this)
                        alertFragment.show(childFragmentManager, "")
                    }
                }
                // The manage-card source always shows a fixed report-error message; every other
                // source shows the failure data.
                UiEvent.FAIL -> {
                    if(source.equals(getString(R.string.manage_card)))
                    CustomSnackBar.showSnackBar(view = binding.root, message = getString(R.string.stolen_card_report_api_error))
                    else
                    CustomSnackBar.showSnackBar(view = binding.root, message = "${it.data}")
                }
                else -> {}
            }
        }
    }

    /**
     * With no categories loaded it shows "no data found" and restores the submit button; otherwise
     * it opens or closes the dropdown and turns the arrow to 180 or 0 degrees.
     */
    private fun toggleSpinner(){
        if (items.isEmpty()) {
            binding.shimmerSubmit.visibility = View.GONE
            binding.tvSubmit.visibility = View.VISIBLE
            CustomSnackBar.showSnackBar(view = binding.root, message = TSBApplication.getInstance().getString(R.string.no_data_found))
        }else {
            if (binding.llSpinnerDropDown.visibility == View.VISIBLE) {
                binding.llSpinnerDropDown.visibility = View.GONE
                binding.ivIcontick.rotation = 0F
            } else {
                binding.llSpinnerDropDown.visibility = View.VISIBLE
                binding.ivIcontick.rotation = 180F
            }
        }
    }

    /**
     * Called once at start with the empty list and again after the categories load.
     */
    private fun setupRecyclerView(){
        binding.rvSpinner.layoutManager = LinearLayoutManager(TSBApplication.getInstance())
        adapter = SpinnerDropdownAdapter(items, this)
        binding.rvSpinner.adapter = adapter
    }

    /**
     * Chooses which fields must be filled: only the comment for logged-in users and for guests
     * from manage-card, and mobile plus comment for other guests. The result comes back as a
     * BTN_ENABLE event.
     */
    private fun updateSubmitButton(){

        val isLoggedIn= AppPreferences.prefModel.isLogin
        if(!isLoggedIn) {
            if(source.equals(getString(R.string.manage_card))) {
                viewModel.validateInputFields(
                    arrayOf<EditText>(
                        binding.edtComment
                    ),
                    UiEvent.BTN_ENABLE
                )
            }
            else
            {
                viewModel.validateInputFields(
                    arrayOf<EditText>(
                        binding.includedGuestMobileUI.input,
                        binding.edtComment
                    ),
                    UiEvent.BTN_ENABLE
                )
            }
        }
        else{
            viewModel.validateInputFields(
                arrayOf<EditText>(
                    binding.edtComment
                ),
                UiEvent.BTN_ENABLE
            )
        }



    }

    /** this method is used to to read arguments **/
    private fun readArguments() {
        // Runs last in initViews, after the category request has been made, so source is set
        // before any submit.
        if (arguments != null) {
            source=arguments?.getString(getString(R.string.from))


            orderNumber = arguments?.getString("order_id")?:""
            orderDetail = arguments?.getString("ORDER_DETAIL")?:""

           // Manage-card hides the tier section (overriding the guest setting in initViews) and
           // shows the card panel.
           if(source.equals(getString(R.string.manage_card))) {

               viewModel.tierVisibility.value = View.GONE
               cardDetail = arguments?.getParcelable<CardDetails>(TSBApplication.getInstance().getString(R.string.msrCardDetail))

               binding.viewCardDetails.rootLayout.visibility=View.VISIBLE
               cardDetail?.let { crdDetails ->
                   if (crdDetails.personalizedName.isNullOrEmpty()) {

                       crdDetails.cardName?.let { cardNameText ->
                           if (cardNameText.isNotEmpty()) {
                               this.cardName = cardNameText
                           }
                       }
                   }else{
                       this.cardName = crdDetails.personalizedName
                   }
                   // Keeps the last four characters, e.g. a short number 12345678 gives "5678".
                   val cardNum = crdDetails.shortCardNumber.toString()
                   val formattedCard = cardNum.reversed().substring(0, 4).reversed()

                   if (!cardName.isNullOrEmpty())
                       // A known name gives a title such as "Name | <card text>"; without one only
                       // the card text is shown.
                       binding.viewCardDetails.titleText.text = cardName + " | " + (getString(R.string._card_four_digit_x, formattedCard))
                   else
                       binding.viewCardDetails.titleText.text = getString(R.string._card_four_digit_x, formattedCard)

               }
               // The comment label wording is changed only for the manage-card source.
               binding.tvCommentLabel.text = getString(R.string.want_to_add_any_comment)


           }
            else if(source.equals(getString(R.string.e_card))){
               // The e-card source, like the default branch, hides the card panel.
               binding.viewCardDetails.rootLayout.visibility=View.GONE
           }else if(source.equals("RECENT_ORDER_WRITE_TO_US")){

               // The recent-order source shows the order number and the order detail text in their
               // own card.
               viewModel.recentOrderVisibility.value = View.VISIBLE
               binding.recentOrderCard.titleText.text = getString(R.string.order_number,orderNumber)
               binding.recentOrderCard.messageText.text = orderDetail
            }else{
               binding.viewCardDetails.rootLayout.visibility=View.GONE
            }

        }
    }

    /** this method is use to set click listeners on the views of the layout **/
    override fun setClickListeners() {
        // All four views go to onClick, which tells them apart by id.
        binding.titleLayout.backImage.setOnClickListener(this)
        binding.tvSelectWriteToUs.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.ivIcontick.setOnClickListener(this)
    }

    /** this method is used to bind the xml**/
    override fun getLayout(): Int = R.layout.fragment_write_us_help_center

    /** this method is used to Create the view**/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to happen before the ViewModelProvider call, because the view model is
        // built with the injected factory.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        TSBApplication.getInstance().appComponent.inject(this)
        //create object of view model in activity or fragment
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(RewardsViewModel::class.java)
        //sets the current fragment as a LifecycleOwner
        binding.lifecycleOwner = this
        // sets the ViewModel to access to our layout
        binding.setViewModel(viewModel)
        // The layout reaches the view model through the binding, with this fragment as its
        // lifecycle owner.
        return binding.getRoot()
    }

    /**this method is used to initialise the view**/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view exists by this point, so initViews can reach the binding.
        initViews()
    }

    /** this method handles the selection of a dropdown item**/
    override fun onDropdownItemSelected(position: Int) {
        // Clears every flag first so that only the picked position stays selected.
        val size:Int = items.size
        for (i in 0 until size) {
            items[i].isSelected = false
        }

        // The chosen title replaces the placeholder text and takes the selected style.
        binding.tvSelectWriteToUs.text= items[position].title
        TextViewCompat.setTextAppearance(binding.tvSelectWriteToUs, R.style.spinner_selected_item)
        items[position].isSelected=true
        adapter?.notifyDataSetChanged()
        binding.llSpinnerDropDown.visibility = View.GONE
        binding.ivIcontick.rotation = 0F
        // Marks a choice as made, then re-runs validation so that BTN_ENABLE can now set the
        // submit button.
        selectionMade = true
        updateSubmitButton()


    }
    /** this method handles clicks on the views **/
    override fun onClick(v: View?) {
        // The back arrow and the dropdown views act right away; submit depends on the login state.
        when (v?.id) {
            binding.titleLayout.backImage.id -> {
                activity?.onBackPressed()
            }
            binding.ivIcontick.id -> {
                toggleSpinner()
            }
            binding.tvSelectWriteToUs.id -> {
                toggleSpinner()
            }
            binding.tvSubmit.id -> {

                // Despite its name, this holds the login flag.
                var mobileNumber =AppPreferences.prefModel.isLogin

                if(mobileNumber){
                    // The profile is parsed from JSON stored in preferences; a missing profile or
                    // number gives "0".
                    val profile: ProfileData? = Gson().fromJson(AppPreferences.prefModel.profileData,
                        ProfileData::class.java)

                    var subStr= (profile?.mobileNumber ?: 0).toString()

                    // A stored number longer than ten characters keeps its last ten, e.g.
                    // "121234567890" becomes "1234567890". A missing profile number is sent as
                    // "0".
                    if(subStr.length > 10){
                         subStr = subStr.substring(subStr.length - 10, subStr.length)

                    }
                    // The manage-card request carries the card's short number in its fifth field;
                    // the order field stays empty.
                    if(!source.isNullOrEmpty() && source.equals(getString(R.string.manage_card))) {
                        val selectedCommentType = binding.tvSelectWriteToUs.text.toString()
                        val helpCentreComment = binding.edtComment.text.toString()

                        viewModel.submitQueryCheckInternet(
                            WriteToUsRequest(
                                subStr,
                                selectedCommentType,
                                helpCentreComment,
                                "",
                                cardDetail!!.shortCardNumber.toString(),
                                ""
                            )
                        )
                    }else if(!source.isNullOrEmpty() && source.equals("RECENT_ORDER_WRITE_TO_US")) {

                        val selectedCommentType = binding.tvSelectWriteToUs.text.toString()
                        val helpCentreComment = binding.edtComment.text.toString()

                        // The recent-order request carries orderNumber in its fourth field.
                        viewModel.submitQueryCheckInternet(WriteToUsRequest(subStr,
                            selectedCommentType,
                            helpCentreComment,
                            orderNumber,
                            "",
                            ""))
                    }
                    else{
                        val selectedCommentType = binding.tvSelectWriteToUs.text.toString()
                        val helpCentreComment = binding.edtComment.text.toString()

                        // Every other source sends only the number, category and comment, with the
                        // last three fields empty.
                        viewModel.submitQueryCheckInternet(
                            WriteToUsRequest(
                                subStr,
                                selectedCommentType,
                                helpCentreComment,
                                "",
                                "",
                                ""
                            )
                        )
                    }

                }else{

                    // Guests are checked by the view model instead; their request is built in the
                    // VALID_MOBILE_NUMBER branch of observeUiState.
                    viewModel.validateMobileNumber()

                }




                // The keyboard is hidden after either submit path.
                AppUtils.hideKeyboard(requireActivity())
            }
        }
    }
    /** this method is used to setUp the views**/
    override fun initViews() {
        // Observers are attached before getWriteToUsCheckInternet is called, and the guest tier
        // visibility is set before readArguments can override it.
        setClickListeners()
        setupRecyclerView()
        observeApiResults()
        observeUiState()
        binding.titleLayout.titleText.text = getString(R.string.help_centre)
        viewModel.getWriteToUsCheckInternet()
        val isLoggedIn = AppPreferences.prefModel.isLogin
        if(!isLoggedIn){
            // Guests see the tier section unless the manage-card source hides it again.
            viewModel.tierVisibility.value = View.VISIBLE
        }
        readArguments()
    }

    override fun onConfirm() {
        // Called from the success dialog; it leaves this screen by navigating up one level.
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Dismissing the dialog has no effect on this screen.
     */
    override fun onCancel() {}


}
