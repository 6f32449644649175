/*
 * A shared no-argument callback that does nothing when it is invoked.
 */
package com.evnemex.app.home.presentation.view.fragment

internal object EmptyAction : Function0<Unit> {
    override fun invoke(): Unit {
        doNothing()
    }

    fun doNothing() {
    }
}
