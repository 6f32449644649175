/*
 * Lambda that creates a new Handler bound to the main looper on each call.
 */
package com.evnemex.app.home.presentation.view.activity

import android.os.Handler
import android.os.Looper

internal val HomeActivityMainHandlerProvider: () -> Handler = { Handler(Looper.getMainLooper()) }
