/*
 * Accepts a Throwable and does nothing, so the error is dropped.
 */
package com.evnemex.app.order.presentation.viewModel

object IgnoreErrorLambdaA : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { }
}
