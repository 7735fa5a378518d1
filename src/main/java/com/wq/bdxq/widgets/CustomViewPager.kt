/*
 * Makes a ViewPager whose paging by touch can be switched off. While scrollable is false, both
 * touch hooks return false before ViewPager sees the event, so swipes are neither intercepted nor
 * turned into page moves. Code can still change pages directly.
 */
package com.wq.bdxq.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onTouchEvent(ev);
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable;
    }
}
