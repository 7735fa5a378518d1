/*
 * Turns every non-2xx reply, and any Exception thrown further down the chain, into a new HTTP 200
 * reply. The body of that reply is a Gson-serialized Repo carrying code 520 and an error message,
 * so downstream JSON parsing gets a Repo-shaped body instead of an error status or an exception.
 */
package com.wq.bdxq.api.interceptor

import com.google.gson.Gson
import com.wq.bdxq.data.Repo
import com.wq.bdxq.utils.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 *  okhttp拦截器 对不同错误状态码进行统一处理
 */
class HttpErrorHandlerInterceptor : Interceptor {

    /**
     * The reply is tied to the original request, so OkHttp and the converter treat it as an
     * ordinary success.
     */
    private fun createResponse(chain: Interceptor.Chain, msg: String?): Response {
        val errorCode = 520
        val errorMessage = msg ?: "网络异常"
        val repoError = Repo(errorCode, errorMessage, null)
        val repoJson = Gson().toJson(repoError)

        return Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_1_0)
            .request(chain.request())
            .body(repoJson.toResponseBody(null))
            .message("")
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        try {
            response = chain.proceed(chain.request())
            Logger.logInfo("HttpErrorHandlerInterceptor",response.toString())

            var code = response.code
            if (code < 200 || code >= 300) {
                // The original is closed before it is replaced, which releases its body and
                // connection. Only its status message is still read afterwards.
                response.close()
                response = createResponse(chain, response.message)
            }

        } catch (e: Exception) {
            // Connect failures, timeouts and other exceptions become the same JSON reply, carrying
            // the exception's message or the fallback text.
            Logger.logVerbose("HttpErrorHandlerInterceptor","异常：" + e)
            response = createResponse(chain, e.message)
        }
        return response
    }
}
