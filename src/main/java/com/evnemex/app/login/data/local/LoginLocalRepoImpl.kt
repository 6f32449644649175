/*
 * Wraps the address replacement in a Single that runs on the subscribing thread, emits the same
 * model it was given, and reports any exception from either DAO call as the error.
 */
package com.evnemex.app.login.data.local

import app.api.model.DeliveryAddressResponseModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.login.domain.repositories.LoginLocalRepo
import io.reactivex.Single

/**
 * Keeps the delivery addresses fetched after login in the local database, replacing the stored ones.
 */
class LoginLocalRepoImpl : LoginLocalRepo {

    override fun saveDeliveryAddress(address: DeliveryAddressResponseModel): Single<DeliveryAddressResponseModel> =
        Single.create { emitter ->
            try {
                // Clearing runs before inserting, so only this model is left; if the database is
                // null, both calls are skipped and success is still emitted.
                DatabaseHolder.getDatabase()?.getAddressDao()?.clearAddresses()
                DatabaseHolder.getDatabase()?.getAddressDao()?.insertAddress(address)
                emitter.onSuccess(address)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
}
