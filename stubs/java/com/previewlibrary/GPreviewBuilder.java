// Stand-in for ZoomPreviewPicture (not served here): collects the preview options and starts GPreviewActivity.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.VideoClickListener;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the preview options as Intent extras and starts GPreviewActivity with no transition. The
 * library's builder also offers drag, fullscreen and duration options, which this stub lacks.
 */
public final class GPreviewBuilder {
    private final Activity mContext;
    private final Intent intent = new Intent();
    private VideoClickListener videoClickListener;

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGE_PATHS, new ArrayList<Parcelable>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_CLASS, fragmentClass);
        return this;
    }

    public GPreviewBuilder setOnVideoPlayerListener(VideoClickListener listener) {
        videoClickListener = listener;
        return this;
    }

    public void start() {
        GPreviewActivity.videoClickListener = videoClickListener;
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
