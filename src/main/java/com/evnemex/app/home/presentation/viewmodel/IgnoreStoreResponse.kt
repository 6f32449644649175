/*
 * Callback that accepts a Resource of any type and does nothing.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.domain.event.Resource

internal object IgnoreStoreResponse : (Resource<*>) -> Unit {
    override fun invoke(e: Resource<*>) {
    }
}
