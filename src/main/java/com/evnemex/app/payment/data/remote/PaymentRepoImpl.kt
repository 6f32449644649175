/*
 * Implements PaymentRepo by forwarding each call to the injected PaymentRemoteApi, its only state,
 * after building the headers that call needs. Calls that have a guest endpoint read
 * AppPreferences.prefModel.isLogin and route either to the secured path or to its unsec twin,
 * passing the same request object. Results pass through untouched and keep the api's nullability,
 * so createSession and deleteSavedCard return non-null Singles while the rest may return null.
 * Paged history is the one exception: it builds a Pager whose pages come from CartPagingSource
 * over the same api.
 */
package com.evnemex.app.payment.data.remote

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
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
import app.checkout.CreateSessionRequest
import app.converters.AppPreferences
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.payment.domain.repositories.PaymentRepo
import com.evnemex.app.payment.presentation.adapter.CartPagingSource
import javax.inject.Inject
import order.OrderStatusRequest
import payment.request.PaymentRequest
import retrofit2.Response
import io.reactivex.Single

/**
 * Thin wrapper over PaymentRemoteApi. Each method builds its own header map, so headers never
 * carry over between calls. Secured calls send AppUtils.getAuthToken() as Authorization. Guest
 * calls send AppUtils.getGuestToken() as GuestToken.
 */
class PaymentRepoImpl @Inject
constructor(
    private val api: PaymentRemoteApi) : PaymentRepo {

    // Like most methods here, this sends Authorization only and has no guest fallback, whatever
    // the login state.
    override fun addPhysicalCard(physicalCardRequestModel: PhysicalCardRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.addPhysicalCard(header, physicalCardRequestModel)
    }

    override fun transferBalance(transferBalanceRequestModel: TransferBalanceRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.transferBalance(header, transferBalanceRequestModel)
    }

    // Uses the Rx twin of the transaction-list endpoint and returns one raw response, while
    // getPagedTransactions builds a paged stream instead.
    override fun getMsrPastTransactions(msrPastTransactionRequest: MsrPastTransactionRequest):  Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.getTransactionListRx(header, msrPastTransactionRequest)
    }

    // The card type travels as a cardType header because getGiftCard takes nothing but a header
    // map. Though the path is an unsec one, the secured Authorization token is still sent.
    override fun getDigitalCards(): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        header["cardType"] = "DIGITAL_OR_MSR_GIFT_CARD"
        return api.getGiftCard(header)
    }

    // gifteeKey also goes as a header, the only channel getGifteeDetails accepts.
    override fun getGifteeDetails(gifteeKey: String): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        header["gifteeKey"] = gifteeKey
        return api.getGifteeDetails(header)
    }

    // Status lookup for MSR card orders; getTransactionStatus below has the same shape for regular
    // orders.
    override fun getMsrCardOrderStatus(request: OrderStatusRequest): Single<Response<JsonObject>>? {
        // Login state and header values are read when this method runs, not when the result is
        // subscribed. A Single built while logged out keeps the guest endpoint and
        // GuestToken even if login happens before subscription. The same applies to commitMsrTransaction,
        // commitTransaction, createSession and getTransactionStatus.
        return if (AppPreferences.prefModel.isLogin) {
            val header = HashMap<String, String>()
            header["Authorization"] = AppUtils.getAuthToken()
            // Both branches key the status lookup on request.orderId. Only the endpoint and
            // the header differ.
            api.getSecMsrTransactionStatus(header, request.orderId)
        } else {
            val header = HashMap<String, String>()
            header["GuestToken"] = AppUtils.getGuestToken()
            api.getUnsecMsrTransactionStatus(header, request.orderId)
        }
    }

    // Plain list read, while refreshMsrCards below calls the refresh path instead. Neither one
    // touches the MSRCardListDao cache.
    override fun getMsrCards(): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.listMsrCards(header)
    }

    override fun saveMsrCardSetting(request: CardDefaultRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.updateMsrSettings(header, request)
    }

    override fun refreshMsrCards(): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.refreshMsrCards(header)
    }

    // Same login split as getMsrCardOrderStatus: the one request object goes to commitMsrPayment
    // when logged in, otherwise to commitMsrPaymentUnsec.
    override fun commitMsrTransaction(request: MsrCommitTransactionRequest): Single<Response<JsonObject>>? {
        return if (AppPreferences.prefModel.isLogin) {
            val header = HashMap<String, String>()
            header["Authorization"] = AppUtils.getAuthToken()
            api.commitMsrPayment(header, request)
        } else {
            val header = HashMap<String, String>()
            header["GuestToken"] = AppUtils.getGuestToken()
            api.commitMsrPaymentUnsec(header, request)
        }
    }

    // Pager calls the factory for the first load and after every invalidation, so each refresh
    // gets a new CartPagingSource. Paging requires this because an invalidated source cannot load
    // again. By default PagingConfig asks for three pages on the first load, 60 items for pageSize
    // 20, while the source also receives pageSize itself. cardOid is fixed for this Pager, so
    // showing another card needs a new call.
    override fun getPagedTransactions(pageSize: Int, cardOid: String): LiveData<PagingData<TransactionRecord>> {
        return Pager(
            config = PagingConfig(pageSize),
            pagingSourceFactory = {
                CartPagingSource(api, pageSize, cardOid)
            }).liveData
    }

    // Order commit: logged-in users hit api/order/v2/commit and guests hit
    // api/unsec/order/v2/commit, both with the same body.
    override fun commitTransaction(request: CommitTransactionRequestModel): Single<Response<JsonObject>>? {
        return if (AppPreferences.prefModel.isLogin) {
            val header = HashMap<String, String>()
            header["Authorization"] = AppUtils.getAuthToken()
            api.commitOrder(header, request)
        } else {
            val header = HashMap<String, String>()
            header["GuestToken"] = AppUtils.getGuestToken()
            api.commitUnsecOrder(header, request)
        }
    }

    // Both branches call non-null api methods, which lets this override return a non-null Single.
    // Making either api method nullable would break this signature.
    override fun createSession(createSessionRequest: CreateSessionRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val header = HashMap<String, String>()
            header["Authorization"] = AppUtils.getAuthToken()
            api.createOrder(header, createSessionRequest)
        } else {
            val header = HashMap<String, String>()
            header["GuestToken"] = AppUtils.getGuestToken()
            api.createUnsecPaymentOrder(header, createSessionRequest)
        }
    }

    // Reload initiation has no guest variant and always sends Authorization.
    override fun initiateReload(reloadInitiateRequestModel: ReloadInitiateRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.initiateReload(header, reloadInitiateRequestModel)
    }

    // Unlike the order and MSR commits, event registration has no guest branch and sends
    // Authorization whether or not the user is logged in.
    override fun commitEventRegistration(eventCompleteRegisterRequest: PaymentRequest): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.commitEventRegistration(header, eventCompleteRegisterRequest)
    }

    override fun initiateDigitalCard(request: AddCardRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.initiateDigitalCard(header, request)
    }

    // The CardUpdateRequestModel goes to managecard, while saveMsrCardSetting above sends
    // CardDefaultRequestModel to the settings path, so the two are separate endpoints.
    override fun manageCardSetting(request: CardUpdateRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.manageCard(header, request)
    }

    // Regular order status, with the same login split and orderId query as the MSR lookup above.
    override fun getTransactionStatus(request: OrderStatusRequest): Single<Response<JsonObject>>? {
        return if (AppPreferences.prefModel.isLogin) {
            val header = HashMap<String, String>()
            header["Authorization"] = AppUtils.getAuthToken()
            api.getTransactionStatus(header, request.orderId)
        } else {
            val header = HashMap<String, String>()
            header["GuestToken"] = AppUtils.getGuestToken()
            api.getUnsecTransactionStatus(header, request.orderId)
        }
    }

    // reportLostCard and removeMsrCard take the same RemoveCardRequestModel, so only the endpoint
    // decides whether the card is reported lost or removed.
    override fun reportLostCard(request: RemoveCardRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.reportLostCard(header, request)
    }

    override fun removeMsrCard(request: RemoveCardRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.removeMsrCard(header, request)
    }

    // A null customer id becomes an empty string, so the request still goes out as
    // .../list?customerId= with no value instead of failing here.
    override fun getSavedCards(request: GetSavedCardsRequestModel): Single<Response<JsonObject>>? {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.listCards(header, request.getCustomerId() ?: "")
    }

    // Non-null like createSession, because api.deleteCard is declared non-null.
    override fun deleteSavedCard(deleteCardRequestModel: DeleteCardRequestModel): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        header["Authorization"] = AppUtils.getAuthToken()
        return api.deleteCard(header, deleteCardRequestModel)
    }


}
