/*
 * Accepts a Throwable and does nothing, so the error is dropped.
 */
package com.evnemex.app.order.presentation.viewModel

object IgnoreErrorLambdaE : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { }
}
