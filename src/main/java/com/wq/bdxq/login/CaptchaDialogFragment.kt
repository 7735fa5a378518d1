/*
 * Shows a dialog that hosts a WebView with a bundled captcha page and waits for the page to report
 * a result. After the view is inflated, setupWebView turns on JavaScript, installs
 * CaptchaWebViewClient and exposes CaptchaJsBridge to the page as jsBridge. When the page calls
 * getData, the string goes to EventBus as a CaptchaResultEvent and the dialog closes.
 */
package com.wq.bdxq.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.CaptchaDialogBinding
import com.wq.bdxq.data.CaptchaResultEvent
import org.greenrobot.eventbus.EventBus

class CaptchaDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; setupWebView and the bridge read it, so neither may run before the view
     * is inflated.
     */
    lateinit var binding: CaptchaDialogBinding

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.apply {
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Cached content is ignored, so the page is loaded fresh each time the dialog opens.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            settings.javaScriptEnabled = true
            webViewClient = CaptchaWebViewClient()
            addJavascriptInterface(
                CaptchaJsBridge(), "jsBridge"
            )
            // The transparent WebView, together with the cleared window background in
            // onCreateDialog, leaves only the page's own drawing visible.
            setBackgroundColor(Color.TRANSPARENT)
            loadUrl("file:///android_asset/captcha.html")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = CaptchaDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()

    }

    // Receives the captcha result from the page and forwards it as an event
    inner class CaptchaJsBridge {
        /**
         * Runs on a WebView thread, not the main thread, so the dismissal is posted to the view's
         * queue; isAdded skips it if the fragment is already detached, and state loss is allowed
         * because the call may arrive after state was saved.
         */
        @JavascriptInterface
        fun getData(data: String) {

            Log.d("Seven", data)
            EventBus.getDefault().post(CaptchaResultEvent(data))
            binding.webView.post {
                if (isAdded) this@CaptchaDialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun show2(fm: FragmentManager) {
            CaptchaDialogFragment().show(fm, "CaptchaDialogFragment")
        }
    }

}
