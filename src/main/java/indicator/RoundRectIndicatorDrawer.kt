/*
 * Draws the indicator as a rounded rectangle, using the inherited rect and paint with the corner
 * radii passed by the caller.
 */
package indicator

import android.graphics.Canvas
import options.IndicatorOptions

internal class RoundRectIndicatorDrawer(indicatorOptions: IndicatorOptions) :
    BaseIndicatorDrawer(indicatorOptions) {

    override fun drawIndicator(canvas: Canvas, radiusX: Float, radiusY: Float) {
        canvas.drawRoundRect(rect, radiusX, radiusY, paint)
    }
}
