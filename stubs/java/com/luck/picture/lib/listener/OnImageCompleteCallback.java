// Stand-in for PictureSelector (not served here): loading start/end callback of an image engine load.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
