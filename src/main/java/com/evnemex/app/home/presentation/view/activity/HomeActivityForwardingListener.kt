/*
 * ReadyCallback subclass whose overrides only call the superclass, so it behaves exactly like
 * ReadyCallback.
 */
package com.evnemex.app.home.presentation.view.activity

import listeners.ReadyCallback

class HomeActivityForwardingListener internal constructor() : ReadyCallback() {
    override fun onReady() {
        super.onReady()
    }

    override fun onResult(isWifi: Boolean) {
        super.onResult(isWifi)
    }
}
