/*
 * Integer values for a mode flag: 0 means disabled and 1 means enabled.
 */
package com.wq.bdxq.data.remote

const val YongerModeDisable = 0
const val YongerModeEnable = 1
