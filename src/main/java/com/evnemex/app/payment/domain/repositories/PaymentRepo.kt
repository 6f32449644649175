/*
 * Declares the contract the payment layer uses for checkout sessions, transaction status, card
 * management, balance transfers, reloads and transaction history. Each call takes a request model
 * and returns an RxJava Single of a Retrofit Response whose body is an untyped Gson JsonObject, so
 * callers must check the HTTP status and read fields by name. The one exception is paged
 * transaction history, which is exposed as LiveData of PagingData for the UI to observe. No call
 * order is imposed by the interface itself.
 */
package com.evnemex.app.payment.domain.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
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
import com.google.gson.JsonObject
import order.OrderStatusRequest
import app.checkout.CreateSessionRequest
import payment.request.PaymentRequest
import retrofit2.Response
import io.reactivex.Single

/**
 * Every method except createSession and getPagedTransactions returns a nullable Single, so an
 * implementation may return null instead of a request.
 */
interface PaymentRepo {
    /**
     * createSession is the only Single-returning call typed non-null, so its callers can subscribe
     * without a null check.
     */
    fun createSession(body: CreateSessionRequest): Single<Response<JsonObject>>
    /**
     * A null return means no request was made, so callers must check for null before subscribing.
     */
    fun commitEventRegistration(body: PaymentRequest): Single<Response<JsonObject>>?
    fun getTransactionStatus(body: OrderStatusRequest ): Single<Response<JsonObject>>?

    fun initiateDigitalCard(body: AddCardRequestModel): Single<Response<JsonObject>>?
    fun saveMsrCardSetting(body: CardDefaultRequestModel): Single<Response<JsonObject>>?

    fun getPagedTransactions(pageSize: Int, cardOid: String): LiveData<PagingData<TransactionRecord>>

    fun addPhysicalCard(body: PhysicalCardRequestModel): Single<Response<JsonObject>>?
    fun getDigitalCards(): Single<Response<JsonObject>>?

    fun transferBalance(body: TransferBalanceRequestModel): Single<Response<JsonObject>>?
    fun getMsrCardOrderStatus(body: OrderStatusRequest): Single<Response<JsonObject>>?
    fun getGifteeDetails(paymentId: String): Single<Response<JsonObject>>?
    fun getMsrPastTransactions(body: MsrPastTransactionRequest): Single<Response<JsonObject>>?

    fun getMsrCards(): Single<Response<JsonObject>>?

    fun commitMsrTransaction(body: MsrCommitTransactionRequest): Single<Response<JsonObject>>?
    fun getSavedCards(body: GetSavedCardsRequestModel): Single<Response<JsonObject>>?
    fun reportLostCard(body: RemoveCardRequestModel): Single<Response<JsonObject>>?
    fun commitTransaction(body: CommitTransactionRequestModel): Single<Response<JsonObject>>?

    fun deleteSavedCard(body: DeleteCardRequestModel): Single<Response<JsonObject>>?
    fun refreshMsrCards(): Single<Response<JsonObject>>?
    fun initiateReload(body: ReloadInitiateRequestModel): Single<Response<JsonObject>>?
    fun removeMsrCard(body: RemoveCardRequestModel): Single<Response<JsonObject>>?
    fun manageCardSetting(body: CardUpdateRequestModel): Single<Response<JsonObject>>?

}
