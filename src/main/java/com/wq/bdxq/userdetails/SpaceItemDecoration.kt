package com.wq.bdxq.userdetails

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wq.bdxq.utils.ViewHelper

/**
 * A gap between neighbouring items of a horizontal strip (the profile's album row); none before
 * the first item.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = ViewHelper.dpToPx(parent.context, 8f)
        }
    }
}
