/*
 * Lambda that takes a nullable Void and does nothing.
 */
package com.evnemex.app.home.presentation.view.activity

internal val HomeActivityVoidCallback = { _: Void? -> }
