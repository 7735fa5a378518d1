package com.wq.bdxq.home.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wq.bdxq.api.Api
import com.wq.bdxq.utils.ViewHelper

/**
 * Spacing between the product cards of a horizontal list: a wider margin before the first and
 * after the last card (the list is read live, so products added later are covered).
 */
class ProductSpacingDecoration(private val products: List<Api.Product>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val space = ViewHelper.dpToPx(parent.context, 4f)
        outRect.left = if (position == 0) space * 4 else space
        outRect.right = if (position == products.size - 1) space * 4 else space
    }
}
