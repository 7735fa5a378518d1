/*
 * Inspects each reply body by buffering it, inflating a copy when it is gzip-encoded, reading it
 * as text and trying to parse it as a Repo. When the Repo code is non-zero, a coroutine on the
 * main thread decides whether to show a toast and posts an OfflineEvent for code 1. The reply is
 * then rebuilt with the Repo's data set to null. Bodies that look binary, have an explicit zero
 * length, carry code 0 or fail to parse are returned unchanged.
 */
package com.wq.bdxq.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.google.gson.Gson
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.data.OfflineEvent
import com.wq.bdxq.data.Repo
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource
import org.greenrobot.eventbus.EventBus

/**
 *  okhttp拦截器，弹toast出来
 */
class ToastHandlerInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response

        response = chain.proceed(chain.request())
        val contentType = response.headers
        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        val source = responseBody.source()
        // The whole body is read into the source's buffer without being consumed, so the caller
        // can still read the original body later.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        var buffer = source.buffer
        if ("gzip".equals(contentType["Content-Encoding"], ignoreCase = true)) {
            val gzippedLength = buffer.size
            // A clone is inflated so the source buffer stays intact. From here on, buffer refers
            // to a new buffer that holds the decompressed bytes.
            GzipSource(buffer.clone()).use { gzippedResponseBody ->
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            }
        }


        val contentTypeEntity = responseBody.contentType()
        // The charset is taken from Content-Type and falls back to UTF-8.
        val charset: Charset = contentTypeEntity?.charset(StandardCharsets.UTF_8)
            ?: StandardCharsets.UTF_8

        // Bodies that look binary are returned before any JSON parsing.
        if (!buffer.isProbablyUtf8()) {

            return response
        }

        // contentLength is -1 when the length is unknown, so only an explicit zero skips parsing.
        // For example, chunked JSON is still parsed.
        if (contentLength != 0L) {//克隆缓冲区后读取，不消耗原响应体
            val result = buffer.clone().readString(charset)
            try {
                // The raw Repo class is used, so the type of data is not checked here. If parsing
                // fails, the catch below lets the original reply pass through.
                val repo = Gson().fromJson<Repo<String>>(result, Repo::class.java as Type) as Repo<String>
                Logger.logVerbose("ToastHandlerInterceptor",repo.toString())
                if (repo.code != 0) {//出错（如登录失效 1）时统一处理
                    var errMessage = repo?.message
                    // The toast decision runs later on the main thread. The rewritten reply is
                    // returned without waiting for it.
                    GlobalScope.launch(Dispatchers.Main) {
                        // Replies whose full URL string contains either endpoint name never
                        // produce a toast.
                        var isGetUserInfoById =
                            chain?.request()?.url.toString().contains("getUserInfoById")
                        var isLaunchApp = chain?.request()?.url.toString().contains("lanuchApp")
                        // dataError is null when errMessage is null, and the == true test below
                        // treats that as not a data error.
                        var dataError = errMessage?.let {
                            it.contains("数据出错") || it.contains("数据")
                        }
                        var canceledToast = errMessage?.let {
                            it.contains("Canceled") || it.lowercase(Locale.ROOT).contains("stream was reset")
                        } ?: false
                        Logger.logVerbose("ToastHandlerInterceptor","url: ${chain?.request()?.url} isGetUserInfoById: ${isGetUserInfoById} lanuchApp: ${isLaunchApp} isCanceled:${canceledToast}")
                        if (isGetUserInfoById || isLaunchApp || dataError == true || canceledToast || TextUtils.isEmpty(
                                repo.message
                            )
                        ) {
                            return@launch
                        }
                        errMessage?.let { Logger.logVerbose("ToastHandlerInterceptor","toast: $it") }

                        //无网络时提示网络不可用；有网络时超时或连接失败不弹toast
                        val cm = DemoApplication.instance
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo = cm.activeNetworkInfo
                        var toastMessage = repo.message
                        // For example, when connected, a message containing "timeout" is blanked,
                        // so no toast appears. When no network is active, the server message is
                        // replaced by the fixed unavailable-network text.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            if ("${toastMessage}".contains("timeout") || "${toastMessage}".contains("failed to connect to")) {
                                toastMessage = ""
                            }
                        } else {
                            toastMessage = "网络连接不可用，请稍后重试"
                        }
                        Logger.logInfo("ToastHandlerInterceptor","弹的toast: ${toastMessage}")
                        if (!TextUtils.isEmpty(toastMessage)) {
                            ViewHelper.showToast("${toastMessage}")
                        }
                        // Code 1 also posts an OfflineEvent with an empty string, even when the
                        // toast was blanked.
                        if (repo?.code == 1) {
                            EventBus.getDefault().post(OfflineEvent(""))

                        }
                    }
                    // Callers of a failed request see the code and message but no data. The new
                    // body is created without a media type.
                    repo.data = null
                    var repoNew = response.newBuilder()
                        .body((Gson().toJson(repo)).toResponseBody(null)).build()

                    return repoNew
                }
            } catch (e: java.lang.Exception) {
                Logger.logVerbose("ToastHandlerInterceptor","解析Json出错: ${e}")
            }
        }
        return response
    }

    /**
     * Copies at most 64 bytes into a separate buffer, leaving the receiver untouched, and decodes
     * up to 16 code points. Any control character other than whitespace, such as a 0x00 byte,
     * marks the body as binary. An empty buffer counts as text.
     */
    internal fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = size.coerceAtMost(64)
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                        codePoint
                    )
                ) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

}
