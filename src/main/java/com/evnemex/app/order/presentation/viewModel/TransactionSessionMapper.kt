package com.evnemex.app.order.presentation.viewModel

import app.model2.InitiateTransactionResponseModel
import app.security2.CryptoUtils
import io.reactivex.SingleSource
import app.checkout.CreateSessionRequest
import app.domain.event.Resource

class TransactionSessionMapper(
    private val createSessionRequest: CreateSessionRequest,
    private val viewModel: OrderMenuViewModel
) : (Resource) -> SingleSource<out Resource> {

    /**
     * Precondition: it.data must be an InitiateTransactionResponseModel, or the cast throws. The
     * order id is set on the shared request before the session call.
     */
    override fun invoke(it: Resource): SingleSource<out Resource> {
        val response = (it.data as InitiateTransactionResponseModel).getResponse()
        createSessionRequest.orderId = CryptoUtils.getOrderId(response?.orderID)
        return viewModel.createSessionUseCase.createSession(createSessionRequest)
    }
}
