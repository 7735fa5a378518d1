package com.wq.bdxq

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen.
 */
open class BaseActivity : AppCompatActivity()
