/*
 * Lambda that reads TSBApplication.cache afresh on every call.
 */
package com.evnemex.app.home.presentation.view.activity

import com.evnemex.app.core.application.TSBApplication

internal val HomeActivityCacheProvider = { TSBApplication.cache }
