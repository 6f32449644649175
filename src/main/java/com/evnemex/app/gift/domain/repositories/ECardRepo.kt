/*
 * Repository contract for fetching the gift-card configuration and starting an e-gift, both
 * yielding a raw JsonObject Response; callers pass no headers.
 */
package com.evnemex.app.gift.domain.repositories

import com.google.gson.JsonObject
import ecard.ComposeECardRequestModel
import retrofit2.Response
import io.reactivex.Single

interface ECardRepo {
    fun getGiftCardConfig(): Single<Response<JsonObject>>

    fun initiateEGift(request: ComposeECardRequestModel): Single<Response<JsonObject>>
}
