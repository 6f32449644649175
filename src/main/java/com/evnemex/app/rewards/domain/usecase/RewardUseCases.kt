package com.evnemex.app.rewards.domain.usecase

import com.google.gson.c_2

class RewardUseCases {
    companion object {
        /**
         * One c_2 instance is shared by every RewardUseCases through the companion.
         */
        private val gson = c_2()
    }
}
