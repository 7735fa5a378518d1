// Stand-in for PictureSelector (not served here): media kinds and MIME helpers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static int getMimeType(String mimeType) {
        if (mimeType == null) return ofImage();
        if (mimeType.startsWith("video")) return ofVideo();
        if (mimeType.startsWith("audio")) return ofAudio();
        return ofImage();
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
