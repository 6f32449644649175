/*
 * Shows the user's order notifications in a list split into an ongoing section and a past section,
 * or an error panel when the list cannot be shown. The binding is inflated once and kept for the
 * fragment's lifetime, so onCreateView can run again without a new inflate. onViewCreated calls
 * initViews, which gets the ProfileViewModel, registers the observers on its resources and events
 * LiveData, and starts the fetch only on the first view creation. Results come back through
 * observeResponses into showNotifications, while connection and empty-data states come through
 * observeScreenState. onDestroy nulls both LiveData values, and both observers skip null.
 */
package com.evnemex.app.profile.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.profile.presentation.adapter.NotificationAdapter
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel
import app.databinding.ProfileListBinding
import app.di.DaggerViewModelFactory
import java.util.Locale
import javax.inject.Inject
import app.api.model.AppNotification
import app.api.model.NotificationResponseModel
import app.domain.state.UiEvent
import app.sticky.StickyHeaderDecoration

/**
 * The fragment is its own click listener; onClick handles only the toolbar back button.
 */
class NotificationListFragment : BlankFragment(), View.OnClickListener {

    private lateinit var binding: ProfileListBinding

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuse the existing binding when the view is recreated
        if (this::binding.isInitialized) {
            // A kept binding means the view is being recreated, so initViews skips the progress
            // indicator and the second fetch. It relies on LiveData redelivering the last value to
            // the new observers instead.
            alreadyInitialised = true
        } else {
            // Injection happens only here, so daggerViewModelFactory is set before initViews uses
            // it at the first view creation.
            TSBApplication.appContext.appComponent.inject(this)
            binding =
                DataBindingUtil.inflate(inflater, getLayout(), container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized) {
            // Nulling rather than removing the values works because both observers read through
            // value?.let, so a null value does nothing.
            viewModel.resources.value = null
            viewModel.events.value = null
        }
    }

    private fun observeScreenState() {
        viewModel.events.observe(viewLifecycleOwner) {
            viewModel.events.value?.let {
                when (it.action) {
                    // Replaces the empty-state text that showEmptyState puts into the header with
                    // the no-internet title, subtitle and icon.
                    UiEvent.NO_INTERNET_CONNECTION -> {
                        hideProgress()
                        binding.listOne.visibility = View.GONE
                        binding.clCommonError.visibility = View.VISIBLE
                        binding.headerOne.titleText.text =
                            TSBApplication.mainAppContext.getString(R.string.no_internet_title_on_screen)
                        binding.headerOne.subtitleText.text =
                            getString(R.string.no_internet_msg_on_screen)
                        binding.headerOne.subtitleText.visibility = View.VISIBLE
                        binding.headerOne.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                TSBApplication.mainAppContext, R.drawable.no_internet_error_img
                            )
                        )
                    }
                    // Shows the error panel with whatever text showEmptyState last left in the
                    // header.
                    UiEvent.NO_DATA_FOUND -> {
                        hideProgress()
                        binding.listOne.visibility = View.GONE
                        binding.clCommonError.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Set only when an existing binding is reused and never reset, so it stays true for the rest
     * of the fragment's life.
     */
    private var alreadyInitialised: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
    }

    private fun hideProgress() {
        // The tabs root layout acts as the loading indicator; initViews makes it visible before
        // fetching.
        binding.tabs.rootLayout.visibility = View.GONE
    }

    private fun observeResponses() {
        viewModel.resources.observe(viewLifecycleOwner) {
            viewModel.resources.value?.let {
                when (it.status) {
                    UiEvent.SUCCESS -> {
                        // hideProgress runs before the cast. If the data is not a
                        // NotificationResponseModel, or building the list throws, the exception is
                        // caught and the screen keeps its previous list or panel.
                        try {
                            hideProgress()
                            showNotifications(it.data as NotificationResponseModel)

                        } catch (e: Exception) {
                        }
                    }
                    UiEvent.FAIL_400 -> {
                        // Only the 400 branch also dismisses the dialog from AppUtils; every
                        // failure branch hides the progress indicator.
                        AppUtils.dismissDialog()
                        hideProgress()
                        CustomSnackBar.showSnackBar(
                            view = binding.root, message = it.data.toString(), activity = activity
                        )
                    }
                    UiEvent.FAIL_403 -> {
                        hideProgress()
                        PermissionUtil.handleForbiddenError(it.data.toString(), this)
                    }
                    else -> {
                        hideProgress()
                        CustomSnackBar.showSnackBar(
                            view = binding.root, message = it.data.toString(), activity = activity
                        )
                    }
                }
            }
        }
    }

    private fun showNotifications(it: NotificationResponseModel) {
        val notifications = it.response.notifications
        // A null list and an empty list both take the else branch and show the error panel.
        if (!notifications.isNullOrEmpty()) {
            ViewUtils.show(binding.rvNotificationAll)
            ViewUtils.hide(binding.clCommonError)
            val items = mutableListOf<Any>()

            // Split into ongoing and past orders by notification status
            val ongoingList = mutableListOf<AppNotification>()
            val pastOrderList = mutableListOf<AppNotification>()
            notifications.forEach { notification ->
                val statusCode = notification.notificationContent.orderStatus.lowercase(Locale.ROOT)
                val collected = "COLLECTED".lowercase(Locale.ROOT)
                val cancelled = "CANCELLED".lowercase(Locale.ROOT)
                val isPastOrder = statusCode == collected || statusCode == cancelled
                if (isPastOrder) {
                    // Writes the section label into each notification object itself, so the model
                    // keeps the label it was sorted under.
                    notification.notificationType = getString(R.string.past_orders)
                    pastOrderList.add(notification)
                } else {
                    notification.notificationType = getString(R.string.ongoing)
                    ongoingList.add(notification)
                }
            }

            // items mixes String headers with AppNotification rows. For example, two ongoing and
            // one collected notification give [ongoing label, n1, n2, past label, n3]. A section
            // with no entries gets no header.
            if (ongoingList.isNotEmpty()) {
                val noti: String = getString(R.string.ongoing)
                val noti1: List<AppNotification> = ongoingList
                items.add(noti)
                items.addAll(noti1)
            }

            if (pastOrderList.isNotEmpty()) {
                val myorder_orderCompleted: String = getString(R.string.past_orders)
                val noti4: MutableList<AppNotification> = pastOrderList
                items.add(myorder_orderCompleted)
                items.addAll(noti4)
            }

            // Each successful response builds a fresh layout manager and adapter, replacing
            // whatever the list showed before.
            val linearLayoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
            binding.rvNotificationAll.layoutManager = linearLayoutManager
            val notificationAdapter = NotificationAdapter(items)
            binding.rvNotificationAll.adapter = notificationAdapter
            // Repeated success responses reach this point again. The check keeps exactly one
            // StickyHeaderDecoration on the list instead of stacking a new one each time.
            val hasStickyHeader = (0 until binding.rvNotificationAll.itemDecorationCount).any {
                binding.rvNotificationAll.getItemDecorationAt(it) is StickyHeaderDecoration
            }
            if (!hasStickyHeader) {
                binding.rvNotificationAll.addItemDecoration(StickyHeaderDecoration())
            }
        } else {
            ViewUtils.hide(binding.rvNotificationAll)
            ViewUtils.show(binding.clCommonError)
        }
    }

    /**
     * Prepares the header inside the error panel as the "no notifications" state. It stays hidden
     * until a branch makes clCommonError visible.
     */
    private fun showEmptyState() {
        binding.headerOne.container.visibility = View.VISIBLE
        binding.headerOne.primaryText.visibility = View.GONE
        binding.headerOne.titleText.text = getString(R.string.no_notification_found)
        binding.headerOne.subtitleText.visibility = View.GONE
        binding.headerOne.iconImage.setImageResource(R.drawable.no_notifications_found)
    }

    override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
    }

    override fun initViews() {
        binding.toolbar.titleText.text =
            TSBApplication.mainAppContext.resources.getString(R.string.notifications)
        // Scoping the ViewModel to the fragment keeps it, and its last resources value, across
        // view recreation.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[ProfileViewModel::class.java]
        binding.setUserViewModel(viewModel)
        // When resources already has active observers, observers owned by the fragment itself are
        // removed and observeResponses is not called again. Otherwise one response observer is
        // registered.
        if (viewModel.resources.hasActiveObservers()) {
            viewModel.resources.removeObservers(this)
        } else {
            observeResponses()
        }
        observeScreenState()
        if (!alreadyInitialised) {
            binding.tabs.rootLayout.visibility = View.VISIBLE
            // Runs at most once per fragment instance because alreadyInitialised is set only on a
            // reused binding.
            viewModel.fetchNotificationsWithConnectionCheck()
        }
        showEmptyState()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // A null view gives a null id, which never equals the back button's id, so nothing
        // happens.
        if (id == binding.toolbar.backImage.id) {
            Navigation.findNavController(binding.toolbar.backImage).navigateUp()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_notification_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    companion object
}
