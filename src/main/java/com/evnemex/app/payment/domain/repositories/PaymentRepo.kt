package com.evnemex.app.payment.domain.repositories

import androidx.lifecycle.LiveData
import androidx.paging.h0_2
import app.card.model.TransactionRecord
import app.card.request.AddCardRequestModel
import app.card.request.CardDefaultRequestModel
import app.card.request.CardUpdateRequestModel
import app.card.request.CommitTransactionRequestModel
import app.card.request.DeleteCardRequestModel
import app.card.request.GetSavedCardsRequestModel
import app.card.request.MsrCommitTransactionRequest
import app.card.request.MsrPastTransactionRequest
import app.card.request.PhysicalCardRequestModel
import app.card.request.ReloadInitiateRequestModel
import app.card.request.RemoveCardRequestModel
import app.card.request.TransferBalanceRequestModel
import com.google.gson.i_2
import order.OrderPaymentRequest
import app.checkout.CreateSessionRequest
import payment.request.PaymentRequest
import retrofit2.Response
import tasks.Observable2

/**
 * Each call hands back the raw Retrofit Response, so callers must check the status and read the
 * body themselves.
 */
interface PaymentRepo {
    /**
     * This is the only request method with a non-null return type, so callers can subscribe
     * without a null check.
     */
    fun getPaymentOptions(body: CreateSessionRequest): Observable2<Response<i_2>>
    /**
     * From here on, returns are nullable, so callers must null-check the stream before
     * subscribing.
     */
    fun checkPaymentStatus(body: PaymentRequest): Observable2<Response<i_2>>?
    fun retryPayment(body: OrderPaymentRequest ): Observable2<Response<i_2>>?

    fun addCard(body: AddCardRequestModel): Observable2<Response<i_2>>?
    fun sendPaymentRequest(body: CardDefaultRequestModel): Observable2<Response<i_2>>?

    fun getPagedTransactions(prev: Int, description: String): LiveData<h0_2<TransactionRecord>>

    fun addPaymentMethod(body: PhysicalCardRequestModel): Observable2<Response<i_2>>?
    fun getPaymentMethods(): Observable2<Response<i_2>>?

    fun createPayment(body: TransferBalanceRequestModel): Observable2<Response<i_2>>?
    fun submitPayment(body: OrderPaymentRequest): Observable2<Response<i_2>>?
    fun getPaymentStatus(paymentId: String): Observable2<Response<i_2>>?
    fun updatePaymentMethod(body: MsrPastTransactionRequest): Observable2<Response<i_2>>?

    fun getPaymentHistory(): Observable2<Response<i_2>>?

    fun cancelPayment(body: MsrCommitTransactionRequest): Observable2<Response<i_2>>?
    fun transferFunds(body: GetSavedCardsRequestModel): Observable2<Response<i_2>>?
    fun reloadCard(body: RemoveCardRequestModel): Observable2<Response<i_2>>?
    fun refundPayment(body: CommitTransactionRequestModel): Observable2<Response<i_2>>?

    fun getTransactionDetails(body: DeleteCardRequestModel): Observable2<Response<i_2>>?
    fun getSavedCards(): Observable2<Response<i_2>>?
    fun verifyPayment(body: ReloadInitiateRequestModel): Observable2<Response<i_2>>?
    fun submitCardReload(body: RemoveCardRequestModel): Observable2<Response<i_2>>?
    fun linkAccount(body: CardUpdateRequestModel): Observable2<Response<i_2>>?

}
