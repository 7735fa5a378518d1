/*
 * Wraps android.util.Log so that each message is written only in debug builds. "Orlan" is the
 * default tag. The Args variants always use that tag and append their varargs as rendered by
 * contentToString.
 */
package com.wq.bdxq.utils

import android.util.Log
import com.wq.bdxq.BuildConfig

object Logger {
    fun logError(TAG: String = "Orlan", msg: String) {
        if (BuildConfig.DEBUG)
            Log.e(TAG, msg)
    }

    fun logWarning(TAG: String= "Orlan", msg: String) {
        if (BuildConfig.DEBUG)
            Log.w(TAG, msg)
    }

    fun logInfo(TAG: String= "Orlan", msg: String) {
        if (BuildConfig.DEBUG)
            Log.i(TAG, msg)
    }

    fun logInfoArgs(msg: String,vararg args:Any?) {
        if (BuildConfig.DEBUG)
            // For example, logInfoArgs("load", 1, null) logs "load:: [1, null]". A null or empty
            // vararg still prints brackets.
            Log.i("Orlan", "${msg}:: ${args.contentToString()}")
    }

    fun logDebug(TAG: String= "Orlan", msg: String) {
        if (BuildConfig.DEBUG)
            Log.d(TAG, msg)
    }

    fun logDebugArgs(msg: String,vararg args:Any?) {
        if (BuildConfig.DEBUG)
            Log.d("Orlan", "${msg}:: ${args.contentToString()}")
    }

    fun logVerbose(TAG: String= "Orlan", msg: String) {
        if (BuildConfig.DEBUG)
            Log.v(TAG, msg)
    }

    fun logVerboseArgs(msg: String,vararg args:Any?) {
        if (BuildConfig.DEBUG)
            Log.v("Orlan", "${msg}:: ${args.contentToString()}")
    }
}
