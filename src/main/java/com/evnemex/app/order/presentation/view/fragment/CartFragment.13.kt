/*
 * Builds the cart screen as a fragment that keeps one data-binding view for its whole life. The
 * first onCreateView injects dependencies, creates the fragment-scoped CartViewModel, binds the
 * layout and starts the cart fetch. Later calls return the same root and only mark the view as
 * reused. onViewCreated then registers the cart and home observers and sets up the views, onResume
 * refreshes the cart, and onDestroyView clears the cart LiveData. HomeViewModel is shared with the
 * host activity, which is cast to HomeActivity whenever the fragment talks to it.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BlankFragment
import com.starbucks.`in`.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.databinding.CheckoutScreenBinding
import app.di.ViewModelFactory
import javax.inject.Inject
import app.menu.local.MenuMultiListModel
import app.card.model.CardDetails
import app.model2.CartProductItem
import app.model2.ApplicableOfferResponse

class CartFragment : BlankFragment(), View.OnClickListener, SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {

    private val homeViewModel by activityViewModels<HomeViewModel>()

    @Inject
    lateinit var daggerViewModelFactory: ViewModelFactory

    private lateinit var binding: CheckoutScreenBinding
    private lateinit var viewModel: CartViewModel
    private var bottomSheet: MenuMultiListModel? = null
    private lateinit var removeCartItem: CartProductItem
    private lateinit var selectedCartItem: CartProductItem
    private var itemPosition = 0
    private var bottomNavCallback: HideBottomNavigation? = null
    private var currentLocation: Location? = null
    private var hasPendingUpdate = false
    private var isLoading = false
    private var isViewReused = false
    private lateinit var applicableOffers: ArrayList<ApplicableOfferResponse>
    private var appliedCode = ""
    private var cardDetails = CardDetails()
    /**
     * Starts as true, so onStart reports CART_SCREEN unless this flag is changed to false.
     */
    private var deliveryMode = true
    private var isOffersLoaded = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding field is only assigned inside this branch, so injection, ViewModel creation
        // and the first fetch run once per fragment instance.
        if (!::binding.isInitialized) {
            // Injection has to come first, because the next step reads the lateinit
            // daggerViewModelFactory, which would throw if it were still unset.
            TSBApplication.getInstance().getAppComponent().inject(this)

            // Get a new or existing ViewModel from the ViewModelProvider.
            viewModel = ViewModelProvider(this, daggerViewModelFactory).get(CartViewModel::class.java)

            /*
            Inflate the layout for this fragment using DataBindingUtil from ViewDataBinding
            class and set the view model property to the instance of CartViewModel.
             */
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            // The view model and lifecycle owner are bound before the root is returned, so the
            // layout's expressions can resolve and receive LiveData updates.
            binding.viewModel = viewModel
            binding.lifecycleOwner = this

            context?.theme?.applyStyle(R.style.Theme_Tsb_customer_android_NoActionBar, true)
            ScreenViewLogger.logScreenView(AnalyticsEvent.cart, CartFragment::class.simpleName)

            fetchCartData()

            return binding.root
        } else {
            // No fetch runs on this path; only the flag records that the existing root is being
            // shown again.
            isViewReused = true
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because LiveData hands its latest value to each new observer, an observer registered for
        // a later view gets null instead of the previous cart.
        viewModel.cartDataLiveData.value = null

        (activity as HomeActivity).resetSource()
    }

    override fun onResume() {
        super.onResume()
        // This flag is reset to true on every resume, before the refresh starts.
        isOffersLoaded = true
        viewModel.setRefreshing(false)
        // Each resume hides the address overlay, so it does not stay visible when the user comes
        // back to the screen.
        binding.addressInclude.overlayView.visibility = View.GONE
        refreshCartData()

        // This does nothing while no bottom-navigation callback has been set.
        bottomNavCallback?.onClose()
    }

    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).setScreenName(if (deliveryMode) "CART_SCREEN" else "HOME_SCREEN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When observers from an earlier view are still attached, remove this fragment's observers;
        // then register the observers.
        if (viewModel.uiEvent.hasObservers()) viewModel.uiEvent.removeObservers(this)
        observeCartEvents()
        if (viewModel.cartDataLiveData.hasObservers()) viewModel.cartDataLiveData.removeObservers(this)
        observeCartState()

        observeHomeData()
        observeHomeEvents()
        initViews()
    }

    /**
     * onCreateView inflates this layout id through DataBindingUtil, and the result is cast to
     * CheckoutScreenBinding.
     */
    override fun getLayout(): Int = R.layout.fragment_view_cart

}
