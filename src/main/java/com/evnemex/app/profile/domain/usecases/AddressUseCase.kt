/*
 * Turns repository calls for delivery addresses, store lookup and basket deletion into Resource
 * values that callers receive as RxJava Singles. Each public method passes its raw
 * Response<JsonObject> through handleResponse along with a UiEvent tag. The status code decides
 * whether the response is parsed as a success, parsed as a bad request, reported as an auth
 * failure or replaced by a generic error. parseSuccessResponse uses the tag to choose the model
 * class, so a new call needs both its own tag and a matching branch there.
 */
package com.evnemex.app.profile.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import app.api.model.AddAddressResponseModel
import app.api.model.DeleteAddressResponseModel
import app.api.model.DeliveryAddressResponseModel
import app.api.model.UpdateResponse
import app.domain.request.StoreRequest
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import app.data.model.ErrorResponse
import app.device.SuccessResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.state.UiEvent
import com.evnemex.app.profile.domain.repositories.AddressRepo
import app.request.AddAddressRequestModel
import app.request.DeleteAddressRequestModel
import app.request.UpdateAddressRequestModel
import store.GetStoreResponseModel
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class AddressUseCase @Inject constructor(private val repository: AddressRepo): BaseUseCase() {

    fun addAddress(addAddressRequestModel: AddAddressRequestModel): Single<Resource?> {
        // This goes through repository.saveAddress. Tagging it ADD_ADDRESS makes the body parse
        // as AddAddressResponseModel.
        return repository.saveAddress(addAddressRequestModel)
            .map { response ->
                handleResponse(
                    response,
                    UiEvent.ADD_ADDRESS
                )
            }
    }

    /**
     * Tagging the result DELETE_ADDRESS makes a 200 body parse as DeleteAddressResponseModel.
     */
    fun deleteAddress(deleteAddressRequestModel: DeleteAddressRequestModel): Single<Resource?> {
        return repository.deleteAddress(deleteAddressRequestModel).map { response ->
            handleResponse(
                response,
                UiEvent.DELETE_ADDRESS
            )
        }
    }

    /**
     * The basket is removed through repository.deleteCart, and under DELETE_BASKET a 200 body
     * parses as the generic SuccessResponse.
     */
    fun deleteBasket(basketId: String): Single<Resource?> {
        return repository.deleteCart(basketId)
            .map { response ->
                handleResponse(
                    response,
                    UiEvent.DELETE_BASKET
                )
            }
    }

    /**
     * Under UPDATE_ADDRESS, a 200 body parses as UpdateResponse.
     */
    fun updateAddress(updateAddressRequestModel: UpdateAddressRequestModel): Single<Resource?> {
        return repository.updateAddress(updateAddressRequestModel)
            .map { response ->
                handleResponse(
                    response,
                    UiEvent.UPDATE_ADDRESS
                )
            }
    }

    fun getStore(getStoreRequest: StoreRequest): Single<Resource?> {
        // This goes through repository.getStore. GET_STORE makes the body parse as
        // GetStoreResponseModel.
        return repository.getStore(getStoreRequest).map { response ->
            handleResponse(
                response,
                UiEvent.GET_STORE
            )
        }
    }

    fun getUsersDeliveryAddress(): Single<Resource?> {
        // Under GET_DELIVERY_ADDRESS, a 200 body parses as DeliveryAddressResponseModel.
        return repository.fetchAddresses().map { response -> handleResponse(response, UiEvent.GET_DELIVERY_ADDRESS) }
    }

    /**
     * Connectivity comes straight from NetworkUtils, with nothing here that depends on this use
     * case.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    companion object {
        // One Gson instance serves every instance of the class, and only parseSuccessResponse uses
        // it; parseErrorResponse builds its own.
        val gson = Gson()
    }

    /**
     * Only reached for status 200. A tag with no branch here yields null instead of a parsed
     * model.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (status) {
            UiEvent.GET_DELIVERY_ADDRESS -> {
                val successResponse = gson.fromJson(response.body(), DeliveryAddressResponseModel::class.java)
                Resource.factory.success(successResponse, status)
            }
            UiEvent.ADD_ADDRESS -> {
                val successResponse = gson.fromJson(response.body(), AddAddressResponseModel::class.java)
                Resource.factory.success(successResponse, status)
            }
            UiEvent.DELETE_ADDRESS -> {
                val successResponse = gson.fromJson(response.body(), DeleteAddressResponseModel::class.java)
                Resource.factory.success(successResponse, status)
            }
            UiEvent.UPDATE_ADDRESS -> {
                val successResponse = gson.fromJson(response.body(), UpdateResponse::class.java)
                Resource.factory.success(successResponse, status)
            }
            UiEvent.GET_STORE -> {
                val successResponse = gson.fromJson(response.body(), GetStoreResponseModel::class.java)
                Resource.factory.success(successResponse, status)
            }
            UiEvent.DELETE_BASKET -> {
                val successResponse = gson.fromJson(response.body(), SuccessResponse::class.java)
                Resource.factory.success(successResponse, status)
            }

            else -> null
        }
    }

    /**
     * The tag is passed through so the caller can tell which request lost authorization.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource {
        return Resource.factory.authFail(status)
    }

    /**
     * Every code other than 200, 400 and 401 ends here. For example, a 204 or a 500 both give the
     * default_error text rather than a parsed body.
     */
    override fun defaultError(status: UiEvent): Resource? {
        return Resource.factory.fail((TSBApplication.appContext.getString(R.string.default_error)), status)
    }

    /**
     * The codes are matched exactly, so other 2xx successes such as 201 are treated as errors by
     * defaultError.
     */
    private fun handleResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return when (response.code()) {
            200 -> parseSuccessResponse(response, status)
            400 -> parseErrorResponse(response, status)
            401 -> handleUnauthorized(status)
            else -> defaultError(status)
        }
    }

    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return try {
            // A missing error body throws on the non-null assertion, and the catch below turns
            // that into the generic failure.
            val errorBodyStr = response.errorBody()!!.string()
            val errorResponse = Gson().fromJson(errorBodyStr, ErrorResponse::class.java)
            // Only the first entry of the server's message list is used. If that entry is null the
            // message falls back to default_error, and an empty list throws and is caught below.
            val errorMessage = errorResponse.response[0]
                ?: TSBApplication.appContext.getResources().getString(R.string.default_error)
            // The formatter receives the raw body as well, so it can draw on more than the first
            // message.
            val displayMessage = ErrorMessageFormatter.format(errorMessage, errorBodyStr)
            Resource.factory.failBadRequest(displayMessage, status)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
            Resource.factory.fail((TSBApplication.appContext.getResources().getString(R.string.default_error)), status)
        }
    }

}
