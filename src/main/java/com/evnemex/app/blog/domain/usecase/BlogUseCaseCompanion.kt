/*
 * Holds one shared, private Gson instance in the class's companion.
 */
package com.evnemex.app.blog.domain.usecase

import com.google.gson.Gson

class BlogUseCaseCompanion {

    companion object {
        private val gson = Gson()
    }
}
