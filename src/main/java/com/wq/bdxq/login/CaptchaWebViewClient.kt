/*
 * Makes the WebView load every requested link itself and return true, so navigation stays inside
 * it.
 */
package com.wq.bdxq.login

import android.webkit.WebView
import android.webkit.WebViewClient

class CaptchaWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        view?.loadUrl(url)
        return true
    }


}
