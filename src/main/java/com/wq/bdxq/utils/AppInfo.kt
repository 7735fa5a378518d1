package com.wq.bdxq.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.wq.bdxq.BuildConfig
import com.wq.bdxq.DemoApplication

/**
 * The distribution channel: the manifest's UMENG_CHANNEL meta-data, else the build flavor.
 * "ceshi" is the test channel.
 */
fun getUmengChannel(): String {
    val app = DemoApplication.instance
    val channel = try {
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    return if (channel.isNullOrEmpty()) BuildConfig.FLAVOR else channel
}

/**
 * The HTTP User-Agent: app name and version, then the system's, e.g.
 * "bdxq/1.7.4 (Linux; U; Android 14; Pixel Build/…)". Only printable ASCII, as HTTP headers need.
 */
fun getUserAgent(): String {
    val system = System.getProperty("http.agent")
        ?: "Dalvik (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    return "bdxq/${BuildConfig.VERSION_NAME} $system".filter { it in ' '..'~' }
}

/** True in the app's main process (whose name is the package name). */
fun isMainProcess(): Boolean {
    val app = DemoApplication.instance
    val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
    return name == null || name == app.packageName
}

/**
 * IM system accounts. 001: the official customer service; 002: the system-notice sender (custom
 * events such as new like, login notice, new visitor); 003: the moments-like reminder.
 */
private const val SERVICE_ID_001 = "service001"
private const val SERVICE_ID_002 = "service002"
private const val SERVICE_ID_003 = "service003"

fun getServiceId001(): String = SERVICE_ID_001
fun getServiceId002(): String = SERVICE_ID_002
fun getServiceId003(): String = SERVICE_ID_003
