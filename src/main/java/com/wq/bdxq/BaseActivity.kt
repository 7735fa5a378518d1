package com.wq.bdxq

import androidx.appcompat.app.AppCompatActivity
import com.wq.bdxq.utils.ViewHelper

/**
 * Base of every screen.
 */
open class BaseActivity : AppCompatActivity() {

    fun dpToPx(dp: Int): Int = ViewHelper.dpToPx(this, dp.toFloat())
}
