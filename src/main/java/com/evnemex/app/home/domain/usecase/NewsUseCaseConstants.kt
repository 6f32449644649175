/*
 * Holds a private Gson instance in a companion object and nothing else.
 */
package com.evnemex.app.home.domain.usecase

import com.google.gson.Gson

class NewsUseCaseConstants {
    companion object {
        private val gson = Gson()
    }
}
