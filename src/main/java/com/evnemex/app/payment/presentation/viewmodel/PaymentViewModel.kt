package com.evnemex.app.payment.presentation.viewmodel

import android.annotation.SuppressLint
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import app.domain.event.Resource
import io.reactivex.disposables.Disposable
import app.domain.state.UiEvent

/**
 * ViewModel for the Payment module.
 * Handles MSR card management, card settings, and session creation.
 */
@SuppressLint("CheckResult",
    "RestrictedApi"
)

internal class PaymentViewModel {

    /**
     * Runs after an auth refresh and replays the request for the stored action. Retries read the
     * request fields held on the view model, so each field must be set before its first call or
     * the replay sends a stale or unset request.
     */
    internal class AuthRefreshHandler(
        private val action: UiEvent?,
        private val viewModel: PaymentViewModel
    ) : AuthRefreshCallback {
        /**
         * This only notifies the view model. Replaying the failed call happens separately, in
         * retryRequest.
         */
        override fun onRefreshFailed() {
            viewModel.onAuthRefreshed()
        }

        // Re-runs the request that belongs to the given action.
        override fun onRefreshSuccess() {
            // A null action, or any event not listed here, falls to the else branch and nothing is
            // retried.
            when (action) {
                UiEvent.FETCH_DIGITAL_CARD -> viewModel.fetchDigitalCard()
                UiEvent.ADD_DIGITAL_CARD -> viewModel.addDigitalCard(viewModel.addCardRequest)
                UiEvent.MSR_CARD -> viewModel.fetchMsrCards()
                UiEvent.DELETE_SAVED_CARD -> viewModel.deleteSavedCard(viewModel.deleteCardRequestModel)
                // The retry always passes 8, whatever argument the first call used.
                UiEvent.MSR_PAST_TRANSACTION -> viewModel.loadMsrPastTransactions(8)
                UiEvent.MSR_CARD_SETTING -> viewModel.saveCardSetting(viewModel.requestSaveSetting)
                UiEvent.MANAGE_CARD_SETTING -> viewModel.manageCardCheckIn(viewModel.requestManageCard)
                UiEvent.PHYSICAL_CARD -> viewModel.requestPhysicalCard(viewModel.physicalCardRequest)
                UiEvent.TANSFER_BALANCE -> viewModel.requestTransferBalance(viewModel.transferBalanceRequestModel)
                UiEvent.RELOAD_INITIATE -> viewModel.requestReloadInitiate(viewModel.reloadInitiateRequestModel)
                UiEvent.CREATE_SESSION -> viewModel.requestCreateSession(viewModel.createSessionRequest)
                UiEvent.MSR_COMMIT_TRANSACTION -> viewModel.requestMsrCommitTransaction(viewModel.commitTransactionRequestModel)
                UiEvent.COMPLETE_REGISTRATION -> viewModel.sendEventRegistration(viewModel.eventCompleteRegisterRequest)
                UiEvent.GIFTEE_DATA -> viewModel.getGifteeData(viewModel.gifteeKey)

                UiEvent.COMMIT_TRASACTION -> viewModel.commitTransaction(viewModel.commitTrasactionRequestModel)
                UiEvent.REMOVE_MSR_CARD -> viewModel.removeMsrCard(viewModel.removeCardRequest)
                UiEvent.EVENT_LIST -> viewModel.loadEventList()
                // PAYMENT_TIMEOUT and MSR_CARD_ORDER_STATUS share orderIdRequestModel, so a retry
                // uses whichever order id was stored last.
                UiEvent.PAYMENT_TIMEOUT -> viewModel.requestPaymentTimeout(viewModel.orderIdRequestModel)
                UiEvent.MSR_CARD_ORDER_STATUS -> viewModel.requestMsrCardOrderStatus(viewModel.orderIdRequestModel)
                // This reuses removeCardRequest, the same field REMOVE_MSR_CARD replays.
                UiEvent.REPORT_STOLEN_CARD -> viewModel.reportStolenCard(viewModel.removeCardRequest)
                else -> {}
            }
        }
    }

    /**
     * Local combiner for merging SAVED_CARDS and MSR_CARD Resources into a single HashMap.
     */
    private object CardResponseCombiner : (Resource, Resource) -> HashMap<UiEvent, Resource> {
        /**
         * Builds a fresh map on each call, keyed by SAVED_CARDS and MSR_CARD, so callers can read
         * both results by event.
         */
        override fun invoke(
            savedCardsResponse: Resource,
            msrCardResponse: Resource
        ): HashMap<UiEvent, Resource> {
            val mapResponse = HashMap<UiEvent, Resource>()
            mapResponse[UiEvent.SAVED_CARDS] = savedCardsResponse
            mapResponse[UiEvent.MSR_CARD] = msrCardResponse
            return mapResponse
        }
    }

    /**
     * No-op handler for a Disposable.
     */
    private object NoOpDisposableConsumer : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }



    private object NoOpDisposableConsumerTwo : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }

    private object NoOpDisposableConsumerThree : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }

    private object NoOpDisposableConsumerFour : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }
    }
    private object NoOpDisposableConsumerFive : (Disposable) -> Unit {
        override fun invoke(disposable: Disposable) {
        }

    }

}
