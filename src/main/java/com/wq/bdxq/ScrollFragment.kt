/*
 * A Fragment base class with empty page-change and page-reset hooks for subclasses, plus a smooth
 * scroller for RecyclerView. The scroller has a density-scaled speed and snaps the target to the
 * start on both axes.
 */
package com.wq.bdxq

import android.content.Context
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller

open class ScrollFragment : Fragment() {
    open fun onPageChanged(index: Int) {

    }

    open fun onPageReset() {

    }

    // 自定义平滑滚动器的内部类
    inner class PixelSpeedSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {

        private val speedPerDp = 10 // 滚动一英寸所需的毫秒数（可调整）

        // 计算滚动每像素所需的时间
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // With densityDpi 440, this gives 10/440 ≈ 0.0227 ms per pixel, so 440 pixels (one
            // inch) take 10 ms.
            return speedPerDp.toFloat() / displayMetrics.densityDpi // 按屏幕密度缩放
        }

        // 垂直方向对齐到起始位置
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        // 水平方向对齐到起始位置
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
