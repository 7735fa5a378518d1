package com.wq.bdxq.dynamics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wq.bdxq.utils.ViewHelper

/**
 * Spacing for the 3-column media grids: a small gap on every side of each cell.
 */
class GridSpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = ViewHelper.dpToPx(parent.context, 1f)
        outRect.set(half, half, half, half)
    }
}
