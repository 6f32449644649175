package com.evnemex.app.order.presentation.viewModel

import app.checkout.CreateSessionRequest
import io.reactivex.SingleSource
import app.model2.InitiateTransactionResponseModel
import app.domain.event.Resource
import app.security2.CryptoUtils
import app.domain.state.UiEvent
/**
 * Sets the order id of the initiated transaction on createSessionRequest and
 * requests a session from the repository. Fails when the transaction did not succeed.
 */
internal class CreateSessionResultMapper(
    private val createSessionRequest: CreateSessionRequest,
    private val cartViewModel: com.evnemex.app.order.presentation.viewModel.CartViewModel
) : (Resource) -> SingleSource<out Resource> {
    /**
     * The request object is changed in place, so every later use of it sees the new order id.
     */
    override fun invoke(resource: Resource): SingleSource<out Resource> {
        if (resource.status == UiEvent.SUCCESS) {
            val response = resource.data as InitiateTransactionResponseModel
            // The order id is encrypted before it is stored on the request.
            createSessionRequest.orderId = CryptoUtils.encrypt(response.response?.orderID)
            return cartViewModel.basketRepository.createSession(createSessionRequest)
        } else {
            // Any status other than SUCCESS fails the chain, with the data's string form as the
            // message.
            throw Exception(resource.data.toString())
        }
    }
}
