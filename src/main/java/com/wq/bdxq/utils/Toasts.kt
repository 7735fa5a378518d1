package com.wq.bdxq.utils

import android.os.Handler
import android.os.Looper

/**
 * Shows [this] as a short toast through [ViewHelper.showToast], on the main thread even when
 * called from another one. Serves `toastShortHandler("…")`, `"…".toastShortHandler()` and
 * `toastShortHandler.invoke("…")`.
 */
val toastShortHandler: String.() -> Unit = {
    val text = this
    if (Looper.myLooper() == Looper.getMainLooper()) {
        ViewHelper.showToast(text)
    } else {
        Handler(Looper.getMainLooper()).post { ViewHelper.showToast(text) }
    }
}

