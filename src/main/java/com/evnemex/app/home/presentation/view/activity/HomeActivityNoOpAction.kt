/*
 * Lambda that does nothing, for spots that need a no-argument action.
 */
package com.evnemex.app.home.presentation.view.activity

internal val HomeActivityNoOpAction: () -> Unit = { }
