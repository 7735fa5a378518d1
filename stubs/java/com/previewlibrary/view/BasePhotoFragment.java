// Stand-in for ZoomPreviewPicture (not served here): one preview page loading its image through ZoomMediaLoader.
package com.previewlibrary.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.previewlibrary.wight.SmoothImageView;

/**
 * Builds its page in code: a black frame holding the photo, a hidden play button and a progress
 * bar, each found again by resource id name. Unlike the library's fragment, it has no
 * drag-to-close and no enter or exit transform.
 */
public class BasePhotoFragment extends Fragment {
    public static final String KEY_PATH = "key_item";
    public static final String KEY_SING_FILING = "isSingleFling";
    protected IThumbViewInfo beanViewInfo;
    protected ImageView imageView;
    protected View loading;
    protected View btnVideo;
    protected boolean isSingleFling;

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, IThumbViewInfo item, boolean isSingleFling) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            fragment = new BasePhotoFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATH, item);
        args.putBoolean(KEY_SING_FILING, isSingleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        SmoothImageView photo = new SmoothImageView(inflater.getContext());
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setId(idOf("photoView"));
        root.addView(photo, new FrameLayout.LayoutParams(-1, -1));
        ImageView play = new ImageView(inflater.getContext());
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setId(idOf("btnVideo"));
        play.setVisibility(View.GONE);
        root.addView(play, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ProgressBar progress = new ProgressBar(inflater.getContext());
        progress.setId(idOf("loading"));
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return root;
    }

    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", requireContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private View find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", requireContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static ImageView findImage(View v) {
        if (v instanceof SmoothImageView) return (ImageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            beanViewInfo = args.getParcelable(KEY_PATH);
            isSingleFling = args.getBoolean(KEY_SING_FILING);
        }
        View photo = find(view, "photoView");
        imageView = photo instanceof ImageView ? (ImageView) photo : findImage(view);
        loading = find(view, "loading");
        btnVideo = find(view, "btnVideo");
        if (beanViewInfo == null) return;
        final String videoUrl = beanViewInfo.getVideoUrl();
        if (btnVideo != null) {
            btnVideo.setVisibility(TextUtils.isEmpty(videoUrl) ? View.GONE : View.VISIBLE);
            btnVideo.setOnClickListener(v -> {
                if (GPreviewActivity.videoClickListener != null) {
                    GPreviewActivity.videoClickListener.onPlayerVideo(videoUrl, beanViewInfo.getUrl());
                }
            });
        }
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                if (isSingleFling && getActivity() instanceof GPreviewActivity) {
                    ((GPreviewActivity) getActivity()).transformOut();
                }
            });
            loadImage();
        }
    }

    protected void loadImage() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        String url = beanViewInfo.getUrl();
        if (loader == null || url == null) {
            if (loading != null) loading.setVisibility(View.GONE);
            return;
        }
        if (loading != null) loading.setVisibility(View.VISIBLE);
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                if (loading != null) loading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (loading != null) loading.setVisibility(View.GONE);
                if (errorDrawable != null && imageView != null) imageView.setImageDrawable(errorDrawable);
            }
        };
        if (url.toLowerCase().endsWith(".gif")) loader.displayGifImage(this, url, imageView, target);
        else loader.displayImage(this, url, imageView, target);
    }

    @Override
    public void onStop() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) loader.onStop(this);
        super.onStop();
    }
}
