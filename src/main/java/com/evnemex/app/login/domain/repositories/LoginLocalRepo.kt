package com.evnemex.app.login.domain.repositories

import app.api.model.DeliveryAddressResponseModel
import tasks.Observable

/**
 * Input and emitted item share one type, DeliveryAddressResponseModel.
 */
interface LoginLocalRepo {
    fun getLocalLogin(loginModel: DeliveryAddressResponseModel): Observable<DeliveryAddressResponseModel>
}
