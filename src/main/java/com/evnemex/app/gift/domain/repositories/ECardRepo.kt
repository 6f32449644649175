package com.evnemex.app.gift.domain.repositories

import com.google.gson.i_2
import ecard.ComposeECardRequestModel
import retrofit2.Response
import tasks.Observable2

/**
 * Takes no header map, unlike ECardRemoteApi.
 */
interface ECardRepo {
    fun getGiftCardConfig(): Observable2<Response<i_2>>

    fun initiateEGift(request: ComposeECardRequestModel): Observable2<Response<i_2>>
}
