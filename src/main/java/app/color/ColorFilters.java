/*
 * Builds a BlendModeColorFilter that blends one color into drawing with the given BlendMode.
 */
package app.color;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilters {

    /**
     * 混合效果
     */
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
