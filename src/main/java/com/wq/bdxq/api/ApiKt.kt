/*
 * Exposes Api.instance as an api property on every Context.
 */
package com.wq.bdxq.api

import android.content.Context

val Context.api: Api
    get() = Api.instance
