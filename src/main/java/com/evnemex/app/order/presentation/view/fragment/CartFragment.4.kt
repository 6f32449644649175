/*
 * Routes each cart LiveData event to a screen change and looks up the device location with a
 * delayed retry. Successes go to onEvent. Failures are sorted by their error tag into one of
 * several outcomes: resetting the cart list's selections, hiding cross-sell, showing zero offers,
 * replacing the cart content with the error panel, marking delivery unavailable, or a snackbar.
 * Location comes from HomeActivity first, then LocationHelper, and retryLocationRequest asks again
 * three seconds later when neither gives one. observeCartState reads binding and viewModel, so
 * both must be initialised before it is called.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BlankFragment
import app.api.model.DeliveryAddress
import app.databinding.CheckoutScreenBinding
import app.di.ViewModelFactory
import app.domain.state.UiEvent
import app.menu.local.MenuMultiListModel
import app.model2.ApplicableOfferResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import java.util.ArrayList

class CartFragment : BlankFragment(),
    View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback,
    LocationPermissionDelegate,
    CommonCallBack,
    SingleBtnDialogCallback {

    private var hasLocationPermission = false
    private var currentLocation: Location? = null
    private lateinit var addressList: ArrayList<DeliveryAddress>
    private var buttonEnabled: Boolean = true
    private lateinit var viewModel: CartViewModel
    private lateinit var binding: CheckoutScreenBinding
    private var cartResponse: BasketItemResponseModel? = null
    /**
     * Set to false whenever a failure below replaces the cart with the error panel, except in the
     * reorder branch.
     */
    private var isLoaded: Boolean = false
    private var bottomNavCallback: HideBottomNavigation? = null
    private lateinit var cartItemList: ArrayList<CartProductItem>
    private var bottomSheet: MenuMultiListModel? = null
    private lateinit var removeCartItem: CartProductItem
    private  var selectedPosition : Int = 0
    private lateinit var cartSummary: CartProductItem
    /**
     * Cleared before every location retry, so a dialog can be shown again on the next attempt.
     */
    private var isDialogShown: Boolean = false
    /**
     * Set to true only together with a loadCurrentStores request after a basket load failure.
     */
    private var isPendingRefresh: Boolean = false
    /**
     * Gates the no-internet and basket-item error panels; when false, those two errors fall
     * through to the final snackbar branch instead.
     */
    private var couponsEnabled: Boolean = false
    private lateinit var viewModelFactory: ViewModelFactory

    private var cardName: String = ""

    private var applicableOffers: ApplicableOfferResponse = ApplicableOfferResponse()

    /**
     * Starts at -1 rather than 0.
     */
    private var currentItemIndex:Int = -1

    @SuppressLint
    private fun observeCartState() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving events once the
        // fragment's view is destroyed; null events are ignored.
        viewModel.cartDataLiveData.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                when (event.status) {
                    UiEvent.SUCCESS -> {
                        onEvent(event)
                    }
                    UiEvent.FAIL -> {
                        // Every failure re-enables the button first, whichever branch then handles
                        // the error.
                        buttonEnabled = true
                        // The cast requires the cart RecyclerView's adapter to be an
                        // InstantDeliveryAdapter; any other adapter throws a ClassCastException
                        // here.
                        if (event.error == UiEvent.UPDATE_LINE_ITEM || event.error == UiEvent.UPDATED_MENU){
                            (binding.cartLayout.rvCartItems.adapter as InstantDeliveryAdapter).resetItemSelections()
                        }else if(event.error == UiEvent.DELETE_LINE_ITEM){
                            (binding.cartLayout.rvCartItems.adapter as InstantDeliveryAdapter).resetItemSelections()
                        }else if(event.error == UiEvent.GET_CROSS_SELL_PRODUCT || event.error == UiEvent.MENU_DATA){
                            // When cross-sell or menu data fails, the whole cross-sell section is
                            // hidden rather than left empty.
                            binding.crossSellLayout.crossSellContainer.visibility = View.GONE
                        }else if (event.error == UiEvent.APPLICABLE_OFFERS) {
                            setLoadingState(false)
                            // The label is built as the digit 0, a space, then the available_offer
                            // string.
                            binding.cartLayout.tvAvailableOffers.text = "0" + " " +  getString(R.string.available_offer)
                        }
                        else if (event.error == UiEvent.REORDER_CART_ERROR) {
                            setDialogVisible(false)
                            binding.errorLayout.tvErrorTitle.text = getString(R.string.oops_something_went_wrong)
                            binding.errorLayout.tvErrorMessage.text = getString(R.string.reorder_cart_creation_error)
                            binding.errorLayout.errorContainer.visibility = View.VISIBLE
                            // The error panel is shown without its action button, so the user has
                            // no retry control here.
                            binding.errorLayout.errorAction.visibility = View.GONE
                            binding.cartContent.visibility = View.GONE
                        } else if(couponsEnabled && event.error == UiEvent.NO_INTERNET_CONNECTION){
                            setDialogVisible(false)
                            isLoaded = false
                            binding.errorLayout.tvErrorTitle.text = getString(R.string.no_internet_title_on_screen)
                            binding.errorLayout.tvErrorMessage.text = getString(R.string.no_internet_msg_on_screen)
                            binding.errorLayout.errorContainer.visibility = View.VISIBLE
                            binding.errorLayout.errorAction.visibility = View.GONE
                            binding.cartContent.visibility = View.GONE
                            viewModel.setRefreshing(false)
                            // Leaves only this observer lambda; no later branch would run anyway.
                            return@observe
                        } else if (couponsEnabled && event.error == UiEvent.GET_BASKET_ITEM) {
                            setDialogVisible(false)
                            isLoaded = false
                            binding.errorLayout.tvErrorTitle.text = getString(R.string.oops_something_went_wrong)
                            // The message is whatever event.data turns into as a string, not a
                            // fixed resource.
                            binding.errorLayout.tvErrorMessage.text = event.data.toString()
                            binding.errorLayout.errorContainer.visibility = View.VISIBLE
                            binding.errorLayout.errorAction.visibility = View.GONE
                            binding.cartContent.visibility = View.GONE
                            isPendingRefresh = true
                            // After showing the error, the code asks the view model for stores and
                            // marks a refresh as pending.
                            viewModel.loadCurrentStores()
                            return@observe
                        } else if (event.error == UiEvent.GET_ACTIVE_BASKET) {
                            setDialogVisible(false)
                            isLoaded = false
                            binding.errorLayout.errorContainer.visibility = View.VISIBLE
                            binding.cartContent.visibility = View.GONE
                            // The same visibility is set twice, which is harmless.
                            binding.cartContent.visibility = View.GONE
                            isPendingRefresh = true
                            viewModel.loadCurrentStores()
                        } else if (event.error == UiEvent.SERVICE_ABILITY){
                            // A serviceability failure only updates delivery availability; the
                            // cart stays visible.
                            setDeliveryAvailability(false)
                        } else {
                            (binding.cartLayout.rvCartItems.adapter as InstantDeliveryAdapter).resetItemSelections()
                            // Any unmatched failure clears the item selections and shows
                            // event.data's text in a snackbar on the root view.
                            CustomSnackBar.showSnackBar(
                                container = binding.root,
                                text = event.data.toString()
                            )
                        }
                    }
                    else -> buttonEnabled = true
                }
            }
        }
    }

    /**
     * When the flag is false, nothing happens and no retry is scheduled.
     */
    private fun requestLocation(checkLocationPermission: Boolean) {
        if (checkLocationPermission) {
            // Any exception, including a failed cast to HomeActivity, is caught and ignored, which
            // also ends the retry chain.
            try {
                // Get the location from HomeActivity
                val homeActivity = activity as HomeActivity
                currentLocation = homeActivity.getLastLocation()

                if (currentLocation == null) {
                    // This fallback runs only when HomeActivity has no last location.
                    currentLocation = LocationHelper.getLastKnownLocation(
                        requireActivity(),
                        TSBApplication.getAppContext()
                    )
                }

                //  Ensure valid coordinates exist before triggering handleLocation
                if (currentLocation?.latitude != null) {
                    handleLocation(currentLocation!!)
                } else {
                    // Retry after 3 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The runnable runs on the main thread 3000 ms later. Each miss schedules
                        // another attempt, so lookups repeat every three seconds until a location
                        // appears or an exception occurs.
                        retryLocationRequest()
                    }, 3000)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This sets isDialogShown back to false inside lifecycleScope and then calls
     * requestLocation again.
     */
    private fun retryLocationRequest() {
        // The block is handed to lifecycleScope.d.
        lifecycleScope.d {
            isDialogShown = false
            // Passes true, so the retried call always goes into the lookup branch.
            requestLocation(true)
        }
    }

}
