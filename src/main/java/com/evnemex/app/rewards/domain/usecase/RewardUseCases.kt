package com.evnemex.app.rewards.domain.usecase

import com.google.gson.Gson

class RewardUseCases {
    companion object {
        /**
         * One Gson instance is shared by every RewardUseCases through the companion.
         */
        private val gson = Gson()
    }
}
