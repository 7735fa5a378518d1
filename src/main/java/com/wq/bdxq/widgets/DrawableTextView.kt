/*
 * Builds a TextView's four compound drawables from custom attributes, each given an explicit pixel
 * size. The constructor reads the styled attributes once, asks the private sized helper for each
 * side, and installs the results only if at least one side was declared. sized loads a drawable,
 * takes its width and height from the matching dimension attributes, falls back to the drawable's
 * own size, and stores the result in the drawable's bounds.
 */
package com.wq.bdxq.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.wq.bdxq.R

/**
 * A TextView whose compound drawables come from `app:leftDrawable`, `app:topDrawable`,
 * `app:rightDrawable` and `app:bottomDrawable`, each drawn at the size its `…DrawableWidth` /
 * `…DrawableHeight` gives (a missing one takes the drawable's own size).
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Passing defStyleAttr lets a theme's textViewStyle supply these attributes too, not just
        // the layout XML.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defStyleAttr, 0)
        try {
            val left = a.sized(R.styleable.DrawableTextView_leftDrawable,
                R.styleable.DrawableTextView_leftDrawableWidth, R.styleable.DrawableTextView_leftDrawableHeight)
            val top = a.sized(R.styleable.DrawableTextView_topDrawable,
                R.styleable.DrawableTextView_topDrawableWidth, R.styleable.DrawableTextView_topDrawableHeight)
            val right = a.sized(R.styleable.DrawableTextView_rightDrawable,
                R.styleable.DrawableTextView_rightDrawableWidth, R.styleable.DrawableTextView_rightDrawableHeight)
            val bottom = a.sized(R.styleable.DrawableTextView_bottomDrawable,
                R.styleable.DrawableTextView_bottomDrawableWidth, R.styleable.DrawableTextView_bottomDrawableHeight)
            // If none of the four attributes is set, this step is skipped, so drawables set any
            // other way stay as they are. Once one is set, all four sides are replaced and unset
            // sides become null.
            if (left != null || top != null || right != null || bottom != null) {
                // setCompoundDrawables keeps the bounds that sized stored. The intrinsic-bounds
                // variant would reset them and lose the custom sizes.
                setCompoundDrawables(left, top, right, bottom)
            }
        } finally {
            // TypedArray is pooled, so it is recycled even if reading an attribute throws.
            a.recycle()
        }
    }

    private fun TypedArray.sized(drawableIndex: Int, widthIndex: Int, heightIndex: Int): Drawable? {
        val drawable = getDrawable(drawableIndex) ?: return null
        // Drawables with no intrinsic size report -1, which becomes 0. Example: a 24×24 px icon
        // with a 16 px width attribute is drawn 16 px wide and 24 px high.
        val width = getDimensionPixelSize(widthIndex, drawable.intrinsicWidth.coerceAtLeast(0))
        val height = getDimensionPixelSize(heightIndex, drawable.intrinsicHeight.coerceAtLeast(0))
        drawable.setBounds(0, 0, width, height)
        return drawable
    }
}
