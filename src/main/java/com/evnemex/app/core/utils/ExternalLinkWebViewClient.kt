/*
 * Sends every link the WebView tries to follow to an outside app through an ACTION_VIEW intent.
 */
package com.evnemex.app.core.utils

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evnemex.app.core.application.TSBApplication

class ExternalLinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url.toString()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Needed because the activity is started from the application context and not from an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        TSBApplication.instance.startActivity(intent)
        // Returning true stops the WebView from loading the URL itself.
        return true
    }
}
