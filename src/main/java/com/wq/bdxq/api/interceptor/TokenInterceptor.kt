/*
 * Adds app-identity and device-identity headers to every outgoing request. When a stored token
 * exists, it also adds an x-access-token header. The token is read synchronously from the
 * application's tokenFlow before the request proceeds.
 */
package com.wq.bdxq.api.interceptor

import com.wq.bdxq.DemoApplication
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.utils.getUmengChannel
import com.wq.bdxq.utils.getUserAgent
import com.wq.bdxq.utils.DeviceIdGenerator
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds OkHttp's calling thread until tokenFlow emits or completes. An empty
        // flow or a null token yields null, and the request is then sent without x-access-token.
        val token: String? = runBlocking {
            DemoApplication.instance.tokenFlow.firstOrNull()?.token
        }
        val original: Request = chain.request()

        val builder = original.newBuilder()
        builder.addHeader("app-platform", "android")
        builder.addHeader("app-version", "1.7.4")
        builder.addHeader("channel", getUmengChannel())
        val OAID: String = DeviceIdGenerator.getOAID()
        builder.addHeader("oaid", OAID)
        val hwOaid: String = DemoApplication.getHwOaid()
        builder.addHeader("hwOaid", hwOaid)
        val imei: String = DeviceIdGenerator.getUniqueID(DemoApplication.instance)
        builder.addHeader("imei", imei)
        // addHeader appends rather than replaces, so without this removal the request would carry
        // two User-Agent values.
        builder.removeHeader("User-Agent")
        builder.addHeader("User-Agent", getUserAgent())
        builder.addHeader("package-name", DemoApplication.instance.packageName)
        return if (token != null) {
            chain.proceed(
                builder.addHeader("x-access-token", token)
                    .build()
            )
        } else {
            chain.proceed(builder.build())
        }
    }
}
