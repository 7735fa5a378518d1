// Stand-in for ZoomPreviewPicture (not served here): called when the play button of a video page is tapped.
package com.previewlibrary.loader;

public interface VideoClickListener {
    void onPlayerVideo(String videoUrl, String coverUrl);
}
