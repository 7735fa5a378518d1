// Stand-in for PictureSelector (not served here): collects picker options and launches the picker activity for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent = new Intent();
    private ImageEngine imageEngine;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        intent.putExtra(PictureConfig.EXTRA_CHOOSE_MODE, chooseMode);
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        intent.putExtra(PictureConfig.EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(PictureConfig.EXTRA_ASPECT_RATIO_X, aspectRatioX);
        intent.putExtra(PictureConfig.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, isCompress);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        intent.putExtra(PictureConfig.EXTRA_MIN_COMPRESS_SIZE, size);
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        intent.putExtra(PictureConfig.EXTRA_COMPRESS_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        intent.putExtra(PictureConfig.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond);
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        intent.putExtra(PictureConfig.EXTRA_VIDEO_MIN_SECOND, videoMinSecond);
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        intent.putExtra(PictureConfig.EXTRA_RECORD_VIDEO_SECOND, recordVideoSecond);
        return this;
    }

    public void forResult(int requestCode) {
        forResult(requestCode, PictureSelectorActivity.class);
    }

    public void forResult(int requestCode, Class<? extends PictureSelectorActivity> activityClass) {
        Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) return;
        PictureSelectorActivity.imageEngine = imageEngine;
        intent.setClass(activity, activityClass);
        if (selector.getFragment() != null) selector.getFragment().startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
