/*
 * Shows a web page in a WebView, using the title and address that start() puts into the launch
 * intent. Scripts, DOM storage and databases are enabled, and caching is off. Web links stay
 * inside the view, other schemes are handed to whatever app handles them, and downloads go to the
 * system download manager, which saves them in the app's external Downloads folder.
 */
package com.wq.bdxq.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication

import app.binding.ActivityWebBinding

class WebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebBinding

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.titleText.text = intent.getStringExtra("title")
        binding.toolbar.backIv.setOnClickListener { finish() }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // Every load goes to the network and ignores cached copies.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // On API 35 and up, the toolbar gets a 45dp top margin. The cast assumes the toolbar's
        // parent supplies margin layout params, and otherwise throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.toolbar.root.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin = ViewHelper.dpToPx(this@WebActivity, 45f)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Always returns true, so the WebView never navigates on its own: http(s) URLs are
            // reloaded here through loadUrl, and others, such as tel:, are sent out as intents.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (URLUtil.isNetworkUrl(url)) {
                    view.loadUrl(url)
                } else {
                    kotlin.runCatching {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector leaves resolution to the action, data
                        // and browsable category alone. If no app matches, startActivity throws
                        // and the error is only printed.
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    }.onFailure { it.printStackTrace() }
                }
                return true
            }
        }
        binding.webView.setDownloadListener(WebDownloadListener())
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Turns each download the page starts into a DownloadManager request. As a nested, not inner,
     * class it keeps no reference to the activity and uses the application instance instead.
     */
    class WebDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // Takes the text after the last '/' of the path, with any query or fragment dropped,
            // e.g. ".../files/app?x=1" gives "app". A null url throws at url!!, and the current
            // millis become the name.
            val filename: String = kotlin.runCatching {
                val path = url!!.substringBefore('?').substringBefore('#')
                path.substring(path.lastIndexOf('/') + 1)
            }.getOrElse {
                it.printStackTrace()
                System.currentTimeMillis().toString()
            }
            // ".apk" is appended only when the name has no extension, so "app" is saved as "app.apk".
            val apkFilename = if (filename.contains('.')) filename else "$filename.apk"
            val request = DownloadManager.Request(Uri.parse(url))
            // Both mobile and Wi-Fi networks are allowed, roaming included, and the notification
            // stays after the download completes.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setAllowedOverRoaming(true)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The title and description use the raw filename, while the saved file uses
            // apkFilename.
            request.setTitle(filename)
            request.setDescription("正在下载$filename")
            request.setVisibleInDownloadsUi(true)
            request.allowScanningByMediaScanner()

            // The app-specific external Downloads directory needs no storage permission and is
            // removed together with the app.
            request.setDestinationInExternalFilesDir(
                DemoApplication.instance,
                Environment.DIRECTORY_DOWNLOADS,
                apkFilename
            )

            val downloadManager = DemoApplication.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The download id returned by enqueue is discarded, so this class does not track
            // completion.
            downloadManager.enqueue(request)
            toastShortHandler("开始下载")
        }
    }
}
