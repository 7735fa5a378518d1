// Stand-in for ZoomPreviewPicture (not served here): one previewable image (url, thumb bounds, optional video).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
