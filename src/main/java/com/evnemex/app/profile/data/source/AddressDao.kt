package com.evnemex.app.profile.data.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.api.model.DeliveryAddressResponseModel

/**
 * Only the row with id 0 is ever read back, so one address is treated as the current one.
 */
@Dao
interface AddressDao {

    /**
     * Inserts the address.
     */
    @Insert
    fun insertAddress(params: DeliveryAddressResponseModel)

    /**
     * Loads and returns the address.
     */
    @Query("SELECT * FROM database_address WHERE id  = 0")
    fun loadAddress(): DeliveryAddressResponseModel

    /**
     * Deletes all stored addresses.
     */
    @Query("DELETE FROM database_address")
    fun clearAddresses()
}
