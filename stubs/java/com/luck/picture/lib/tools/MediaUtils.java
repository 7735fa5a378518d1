// Stand-in for PictureSelector (not served here): media size helpers.
package com.luck.picture.lib.tools;

public final class MediaUtils {
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
