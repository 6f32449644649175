/*
 * Serves the profile address screens on top of an injected AddressLocalRepo. Loading, saving and
 * the saved-address check pass straight through to the repo. sortByDistance sets each address's
 * distance from the user's last known location and returns a new list ordered by that distance.
 * The two validators check EditText contents inside Singles that emit a Boolean when subscribed.
 */
package com.evnemex.app.profile.domain.usecases

import android.app.Activity
import android.widget.EditText
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.domain.repositories.AddressLocalRepo
import javax.inject.Inject
import app.api.model.DeliveryAddress
import app.api.model.DeliveryAddressResponseModel
import io.reactivex.Single

class AddressUseCases @Inject constructor(private val repo: AddressLocalRepo) {

    fun hasSavedAddresses() = repo.hasAddress()

    fun getAddresses(): Single<DeliveryAddressResponseModel> {
        return repo.getAddress()
    }

    /**
     * The activity must be a HomeActivity, because the cast throws for any other Activity.
     */
    fun sortByDistance(
        addressList: ArrayList<DeliveryAddress>,
        activity: Activity
    ): ArrayList<DeliveryAddress> {
        val sortedList = ArrayList<DeliveryAddress>()
        val userLocation = (activity as HomeActivity).getLastLocation()
        for (address in addressList) {
            // A missing user location or address coordinate falls back to 0.0, so distances are
            // then measured from latitude 0, longitude 0.
            address.distance =
                AppUtils.distanceMeters(
                    userLocation?.latitude ?: 0.toDouble(),
                    userLocation?.longitude ?: 0.toDouble(),
                    address.latitude ?: 0.toDouble(),
                    address.longitude ?: 0.toDouble()
                )

            // The new list holds the same address objects, so the distances written above also
            // change the items in the caller's addressList.
            sortedList.add(address)
        }

        // Orders addresses by ascending distance, nearest first, using AddressComparator.
        sortedList.sortWith(AddressComparator())

        return sortedList
    }

    fun saveAddress(data: DeliveryAddressResponseModel): Single<DeliveryAddressResponseModel> {
        return this@AddressUseCases.repo.saveAddress(data)
    }

    fun validateFieldsFilled(arrayOfInputFields: Array<EditText>): Single<Boolean> {
        return Single.create { it.onSuccess(allFieldsFilled(arrayOfInputFields)) }
    }

    fun validateMobileAndFields(
        mobileNo: EditText,
        arrayOfInputFields: Array<EditText>
    ): Single<Boolean> {
        return Single.create {
            it.onSuccess(isMobileAndFieldsValid(mobileNo, arrayOfInputFields))
        }
    }


    /**
     * Editable.isEmpty checks the same length as the toString check in AccountUseCases. An empty
     * array yields true.
     */
    private fun allFieldsFilled(arrayOfInputFields: Array<EditText>): Boolean {
        var isFilled = true
        for (fields in arrayOfInputFields) {
            if (fields.text.isEmpty()) {
                isFilled = false
                break
            }
        }
        return isFilled
    }

    private fun isMobileAndFieldsValid(mobileNo: EditText, arrayOfInputFields: Array<EditText>): Boolean {
        var isFilled = true
        // Checks only the length and the all-zero string, so "0000000000" or a nine-character
        // entry fails before any other field is looked at.
        if (mobileNo.text.length != 10 || mobileNo.text.toString() == "0000000000") {
            isFilled = false

        } else {
            for (fields in arrayOfInputFields) {
                if (fields.text.isEmpty()) {
                    isFilled = false
                    break
                }
            }
        }
        return isFilled
    }


    /**
     * Uses compareValues, which orders a null distance before any non-null one.
     */
    internal class AddressComparator:Comparator<DeliveryAddress>{
        override fun compare(p0: DeliveryAddress, p1: DeliveryAddress): Int {
            return compareValues(p0.distance, p1.distance)
        }

    }
}
