package com.wq.bdxq.utils

import android.os.CountDownTimer

/**
 * Counts down from [totalSeconds] in steps of [intervalSeconds], reporting each tick (seconds
 * left, rounded up) and the finish to the [Callback]. Ticks come on the thread that called
 * [start] (the main thread in screens).
 */
class CountDownHelper(private var totalSeconds: Int, private val intervalSeconds: Int) {

    interface Callback {
        fun onTick(secondsUntilFinished: Int)
        fun onFinish()
    }

    private var callback: Callback? = null
    private var timer: CountDownTimer? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Starts (or restarts) the count from the current total. */
    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(totalSeconds * 1000L, intervalSeconds * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                callback?.onTick(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                callback?.onFinish()
            }
        }.start()
    }

    /** Starts over from [seconds]. */
    fun reset(seconds: Int) {
        totalSeconds = seconds
        start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
