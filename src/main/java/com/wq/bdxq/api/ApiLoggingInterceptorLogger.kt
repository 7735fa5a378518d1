/*
 * Sends OkHttp logging-interceptor messages to Logger.logInfo, but only when getUmengChannel()
 * returns "ceshi". Messages on other channels are dropped.
 */
package com.wq.bdxq.api

import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.getUmengChannel
import okhttp3.logging.HttpLoggingInterceptor

class ApiLoggingInterceptorLogger : HttpLoggingInterceptor.Logger{
    override fun log(message: String) {
        val umengChannel = getUmengChannel()
        if(umengChannel == "ceshi")
        Logger.logInfo("HttpLoggingInterceptor", message)
    }
}
