/*
 * Makes an activity draw edge to edge. On Android 11 and later it turns off decor fitting and lets
 * swipes reveal the system bars for a moment. On earlier versions it sets layout flags that extend
 * content behind both bars. It then makes both bars transparent and, on Android 9 and later, lets
 * content run into short-edge display cutouts.
 */
package com.wq.bdxq

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

object ImmersiveUtil {

    /**
     * 设置沉浸式模式，内容延伸到状态栏和导航栏下面，状态栏和导航栏透明
     */
    fun enableImmersiveMode(activity: Activity) {
        try {
            // The branch is needed because setDecorFitsSystemWindows and insetsController exist
            // only from API 30, and the older path relies on systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11及以上版本的实现
                // 设置窗口不适应系统窗口，内容延伸到状态栏和导航栏区域
                activity.window.setDecorFitsSystemWindows(false)

                // 获取窗口的系统栏控制器
                val controller = activity.window.insetsController
                // When insetsController is null, the swipe behavior step is skipped and the rest
                // still runs.
                controller?.let {
                    // 滑动时临时显示系统栏
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                // Android 10及以下版本的实现
                activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            
            // 设置状态栏和导航栏透明
            activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
            activity.window.navigationBarColor = android.graphics.Color.TRANSPARENT
            
            // 设置窗口布局模式，允许内容延伸到刘海区域（Android 9.0+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = activity.window.attributes
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } catch (e: Exception) {
            // Any failure is caught and logged, so the activity keeps running with whatever
            // settings were already applied.
            Log.e("ImmersiveUtil", "设置沉浸式模式失败", e)
        }
    }
}
