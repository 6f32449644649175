/*
 * Stores and reads the delivery address in the database reached through DatabaseHolder, exposing
 * the save and load as RxJava Singles and the presence check as a plain blocking call. Because
 * each Single is built with Single.create, the database work runs only when it is subscribed to,
 * on whatever scheduler the caller picks. Saving clears the stored addresses before inserting the
 * new one, so a save replaces what was there.
 */
package addressrepo

import app.api.model.DeliveryAddressResponseModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.profile.domain.repositories.AddressLocalRepo
import io.reactivex.SingleEmitter
import io.reactivex.Single

class AddressLocalRepositoryImpl : AddressLocalRepo {

    override fun saveAddress(data: DeliveryAddressResponseModel): Single<DeliveryAddressResponseModel> =
        Single.create { emitter -> saveAddressToDatabase(data, emitter) }

    override fun getAddress(): Single<DeliveryAddressResponseModel> =
        Single.create { emitter -> loadAddressFromDatabase(emitter) }

    override fun hasAddress(): Boolean =
        try {
            // A missing database, a missing DAO, no stored row and any thrown exception all give
            // false.
            DatabaseHolder.getDatabase()?.getAddressDao()?.loadAddress() != null
        } catch (e: Exception) {
            false
        }

    private fun loadAddressFromDatabase(emitter: SingleEmitter<DeliveryAddressResponseModel>) {
        try {
            val address = DatabaseHolder
                .getDatabase()
                ?.getAddressDao()
                ?.loadAddress()
            // If the database, the DAO or the row is missing, the !! throws NullPointerException,
            // which the catch sends to onError, so an empty store fails the Single rather than
            // emitting null.
            emitter.onSuccess(address!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun saveAddressToDatabase(
        data: DeliveryAddressResponseModel,
        emitter: SingleEmitter<DeliveryAddressResponseModel>
    ) {
        try {
            // If insertAddress throws after the clear has succeeded, the stored addresses are left
            // empty and the error goes to the subscriber.
            DatabaseHolder.getDatabase()?.getAddressDao()
                ?.clearAddresses()
            DatabaseHolder.getDatabase()?.getAddressDao()
                ?.insertAddress(data)
            emitter.onSuccess(data)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
