/*
 * Clips an ImageView to a rounded rectangle and can draw a border along the same outline. The
 * attributes are read once into a four-corner radius array plus stroke width, colour and mode.
 * updatePaths turns these and the current size into two cached paths: the clip path, inset by the
 * stroke width in outside mode, and the stroke path, centred on the border. The paths depend on
 * the view's size, so onSizeChanged and every setter rebuild them. onDraw only clips and strokes
 * with these cached paths.
 */
package com.wq.bdxq.widgets.roundView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.wq.bdxq.R

/**
 * An ImageView clipped to rounded corners: `app:rd_radius` for all four, or
 * `app:rd_top_left_radius` and the other three per corner (a per-corner value wins). An optional
 * border of `app:rd_stroke_width` in `app:rd_stroke_color` follows the outline; with
 * `app:rd_stroke_mode` 1 the image is inset so the border lies outside it, otherwise (0) the
 * border is drawn over the image's edge.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Corner radii in px: top-left, top-right, bottom-right, bottom-left. */
    private val radii = FloatArray(4)
    /**
     * In px. The stroke is drawn only when both this and strokeColor are non-zero.
     */
    private var strokeWidth = 0f
    private var strokeColor = 0
    /**
     * Either STROKE_OVER_IMAGE or STROKE_OUTSIDE_IMAGE. No setter changes it after inflation.
     */
    private var strokeMode = STROKE_OVER_IMAGE

    /**
     * Both paths are rebuilt in place by updatePaths, so onDraw allocates nothing.
     */
    private val clipPath = Path()
    private val strokePath = Path()
    private val rect = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0)
        try {
            // A per-corner attribute wins. Any corner without one falls back to this shared
            // radius, and with neither set it is 0.
            val all = a.getDimension(R.styleable.RoundImageView_rd_radius, 0f)
            radii[0] = a.getDimension(R.styleable.RoundImageView_rd_top_left_radius, all)
            radii[1] = a.getDimension(R.styleable.RoundImageView_rd_top_right_radius, all)
            radii[2] = a.getDimension(R.styleable.RoundImageView_rd_bottom_right_radius, all)
            radii[3] = a.getDimension(R.styleable.RoundImageView_rd_bottom_left_radius, all)
            strokeWidth = a.getDimension(R.styleable.RoundImageView_rd_stroke_width, 0f)
            strokeColor = a.getColor(R.styleable.RoundImageView_rd_stroke_color, 0)
            strokeMode = a.getInt(R.styleable.RoundImageView_rd_stroke_mode, STROKE_OVER_IMAGE)
        } finally {
            a.recycle()
        }
    }

    /** The same radius, in px, for all four corners. */
    fun setRadius(radius: Float) {
        // The paths use the current width and height. Before layout both are 0, and onSizeChanged
        // rebuilds the paths later anyway.
        radii.fill(radius)
        updatePaths()
        invalidate()
    }

    /** Per-corner radii in px. */
    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radii[0] = topLeft
        radii[1] = topRight
        radii[2] = bottomRight
        radii[3] = bottomLeft
        updatePaths()
        invalidate()
    }

    /**
     * Keeps the current stroke mode. In outside mode a new width also moves the image's inset, so
     * both paths are rebuilt.
     */
    fun setStroke(width: Float, color: Int) {
        strokeWidth = width
        strokeColor = color
        updatePaths()
        invalidate()
    }

    /**
     * This is the first call where width and height are known, so the paths are only correct from
     * here on.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePaths()
    }

    /**
     * addRoundRect expects eight values, an x and y radius for each corner, so i / 2 maps both
     * entries to one corner. Shrinking by the inset keeps the inner curve parallel to the outer
     * one. Example: radius 12 with inset 4 gives 8. Insets larger than the radius stop at 0.
     */
    private fun cornerArray(inset: Float) = FloatArray(8) { i -> (radii[i / 2] - inset).coerceAtLeast(0f) }

    private fun updatePaths() {
        // In outside mode the clip shrinks by the whole stroke width, leaving a free band around
        // the image where the border is drawn.
        val inset = if (strokeMode == STROKE_OUTSIDE_IMAGE) strokeWidth else 0f
        rect.set(inset, inset, width - inset, height - inset)
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerArray(inset), Path.Direction.CW)
        // A stroke is centred on its path, so the path runs half a width inside the edge. Example:
        // a 100×100 view with a 4 px stroke gets a stroke rect of 2..98, and the border covers
        // exactly 0..100.
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        strokePath.reset()
        strokePath.addRoundRect(rect, cornerArray(half), Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Outside mode needs the clip even with square corners, so the image stays inside the
        // stroke's inset. With no radius and no such inset, clipping is skipped entirely.
        val rounded = radii.any { it > 0f } || strokeMode == STROKE_OUTSIDE_IMAGE && strokeWidth > 0f
        if (rounded && width > 0 && height > 0) {
            // Save and restore to the count limit the clip to the image, so the border drawn below
            // is not clipped.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
        // A colour of 0 is fully transparent, so drawing it would have no visible effect.
        if (strokeWidth > 0f && strokeColor != 0) {
            strokePaint.strokeWidth = strokeWidth
            strokePaint.color = strokeColor
            canvas.drawPath(strokePath, strokePaint)
        }
    }

    companion object {
        const val STROKE_OVER_IMAGE = 0
        const val STROKE_OUTSIDE_IMAGE = 1
    }
}
